/*
 * Implements Triple DES (DESede) through the JCE as one shared instance, obtained from
 * getInstance. Keys come from gen3DESKey or from Base64 text via loadKeyFromBase64. Encrypt and
 * decrypt create a fresh Cipher on each call and wrap any failure in CryptException.
 */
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
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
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
            // Only the algorithm name is given, so the provider's default mode and padding apply
            // to both directions.
            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(srcBytes);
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
            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(srcBytes);
        } catch (Exception e) {
            throw new CryptException(e);                
        }

    }

    public SecretKey gen3DESKey() throws CryptException {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(Algorithm);
            
            // 168 is the key size in bits for three-key DESede.
            keyGenerator.init(168);
            return keyGenerator.generateKey();
         } catch (NoSuchAlgorithmException e) {
            // A missing algorithm returns null instead of throwing, so callers must check for
            // null.
            return null;
         }

    }

    public SecretKey loadKeyFromBase64(String base64Key)
        throws CryptException {

        byte[] bytes = Base64.decode(base64Key);
        // SecretKeySpec does not check the key length; a key of the wrong size fails at
        // cipher.init and surfaces as CryptException.
        return new SecretKeySpec(bytes,Algorithm);

    }
}
