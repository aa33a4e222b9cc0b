/*
 * Generates 2048-bit RSA key pairs and encrypts with a public key or decrypts with a private key
 * through one shared singleton. Both directions go through doFinal, which builds a Cipher for the
 * algorithm named in SecurityConstant and initialises it in the requested mode. Every provider,
 * key or cipher failure is rethrown as the checked CryptException.
 */
package com.ats.framework.security.crypt.impl;

import com.ats.framework.security.constant.SecurityConstant;
import com.ats.framework.security.crypt.IRSACrypt;
import com.ats.framework.security.exception.CryptException;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * RSA加解密工具类
 *
 */
public class RSACrypt implements IRSACrypt {
    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static final RSACrypt INSTANCE = new RSACrypt();

    //密钥长度
    private static final int KEY_SIZE = 2048;

    private RSACrypt() {

    }

    public static RSACrypt getInstance() {
        return INSTANCE;
    }

    public KeyPair genKeyPair() throws CryptException {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(SecurityConstant.RSA_ALG_ID);
            keyPairGenerator.initialize(KEY_SIZE);
            return keyPairGenerator.generateKeyPair();
        } catch (Exception e) {
            throw new CryptException(e);
        }
    }

    public PublicKey getPublicKey(KeyPair keyPair) throws CryptException {
        return keyPair.getPublic();
    }

    public PrivateKey getPrivateKey(KeyPair keyPair) throws CryptException {
        return keyPair.getPrivate();
    }

    public byte[] publicEncrypt(byte[] srcBytes, PublicKey publicKey) throws CryptException {
        return doFinal(Cipher.ENCRYPT_MODE, srcBytes, publicKey);
    }

    public byte[] privateDecrypt(byte[] srcBytes, PrivateKey privateKey) throws CryptException {
        return doFinal(Cipher.DECRYPT_MODE, srcBytes, privateKey);
    }

    private byte[] doFinal(int mode, byte[] srcBytes, Key key) throws CryptException {
        try {
            // Because the Cipher is created on each call, concurrent callers never share one; a
            // Cipher carries state between init and doFinal.
            Cipher cipher = Cipher.getInstance(SecurityConstant.RSA_ALG_ID);
            cipher.init(mode, key);
            return cipher.doFinal(srcBytes);
        } catch (Exception e) {
            throw new CryptException(e);
        }
    }
}
