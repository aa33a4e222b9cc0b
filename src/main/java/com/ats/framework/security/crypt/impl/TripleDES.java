package com.ats.framework.security.crypt.impl;

import com.ats.framework.security.crypt.I3DES;
import com.ats.framework.security.exception.CryptException;
import com.ats.framework.security.tool.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES加密工具类
 *
 */
public class TripleDES implements I3DES {
    private static final TripleDES INSTANCE = new TripleDES();

    //定义加密算法,可用DES,DESede,Blowfish
    private static final String Algorithm = "DESede";

    private TripleDES() {

    }

    public static TripleDES getInstance() {
        return INSTANCE;
    }

    public byte[] encryptBy3Des(byte srcBytes[], SecretKey key)
            throws CryptException {
        try {            
            Cipher c1 = Cipher.getInstance(Algorithm);
            c1.init(Cipher.ENCRYPT_MODE, key);
            byte[] destBytes = c1.doFinal(srcBytes);
            return destBytes;
        } catch (Exception e) {
            throw new CryptException(e);
        }
    }

    /**
     * 解密
     */
    public byte[] decryptBy3Des(byte srcBytes[], SecretKey key)
            throws CryptException {
        try {
            Cipher c1 = Cipher.getInstance(Algorithm);
            c1.init(Cipher.DECRYPT_MODE, key);
            byte[] destBytes = c1.doFinal(srcBytes);
            return destBytes;
        } catch (Exception e) {
            throw new CryptException(e);                
        }

    }

    public SecretKey gen3DESKey() throws CryptException {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(Algorithm);
            
            keyGenerator.init(168);
            SecretKey key = keyGenerator.generateKey();
            
            return key;
         } catch (NoSuchAlgorithmException e) {
            return null;
         }

    }

    public SecretKey loadKeyFromBase64(String base64Key)
        throws CryptException {

        byte[] bytes = Base64.decode(base64Key);
        SecretKey secretKey = new SecretKeySpec(bytes,Algorithm);
        return secretKey;

    }
}
