/*
 * Parses text certificates, such as PEM, into X509Certificate objects with the JDK X.509
 * CertificateFactory. The one-argument method decodes the text as UTF-8 and delegates. The
 * two-argument method logs and returns null instead of throwing on any failure.
 */
package com.ats.framework.security.crypt.impl;

import com.ats.framework.constant.CommonConstant;
import com.ats.framework.security.crypt.ICertificate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 证书工具类
 *
 */
public class SimpleCertificate implements ICertificate {
    private static Logger logger = LoggerFactory.getLogger(SimpleCertificate.class);

    /**
     * 获取文本pem的公钥证书
     *
     * @param cert cert
     * @return X509Certificate
     */
    public X509Certificate getX509Certificate(String cert) {
        return getX509Certificate(cert, CommonConstant.CHAR_SET_UTF8);
    }

    /**
     * 获取文本pem的公钥证书
     *
     * @param cert cert
     * @param charset 证书串编码
     * @return X509Certificate
     */
    public X509Certificate getX509Certificate(String cert, String charset) {
        // A null certificate string yields null without creating the factory.
        if (cert == null) {
            logger.error("证书对象为空");
            return null;
        }
        X509Certificate tCer = null;
        CertificateFactory tCf = null;
        InputStream tIn = null;

        try {
            // If this fails, tCf stays null and the generateCertificate call below throws. The
            // second catch then logs it, and null is returned.
            tCf = CertificateFactory.getInstance("X.509");
        } catch (Exception e) {
            logger.error("获取X509Certificate证书工厂实例失败，输入证书串为：" + cert, e);
        }
        try {
            // An unknown charset name or malformed certificate text also lands in the catch below,
            // leaving tCer null.
            tIn = new ByteArrayInputStream(cert.getBytes(charset));
            tCer = (X509Certificate) tCf.generateCertificate(tIn);
        } catch (Exception e) {
            logger.error("构建X509Certificate公钥证书失败，输入证书串为：" + cert, e);
        } finally {
            // The stream is closed whether or not parsing succeeded; a close failure is only
            // logged.
            try {
                if (tIn != null) {
                    tIn.close();
                }
            } catch (IOException e) {
                logger.error("构建X509Certificate公钥证书：关闭InputStream失败，输入证书串为：" + cert, e);
            }
        }
        return tCer;
    }
}
