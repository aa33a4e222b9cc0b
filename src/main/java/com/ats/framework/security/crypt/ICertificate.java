/*
 * Declares parsing of certificate text into an X509Certificate, optionally with a given charset.
 */
package com.ats.framework.security.crypt;

import java.security.cert.X509Certificate;

/**
 * 证书操作
 *
 */
public interface ICertificate {

    public X509Certificate getX509Certificate(String cer);

    public X509Certificate getX509Certificate(String cer, String charSet);
}
