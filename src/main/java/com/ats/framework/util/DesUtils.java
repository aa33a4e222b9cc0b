/*
 * Encrypts strings with DES under a built-in key and renders the ciphertext as lowercase hex;
 * decrypt reverses this. The constructor builds one encrypting Cipher and one decrypting Cipher,
 * and every later call reuses them.
 */
package com.ats.framework.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * DES加解密工具，使用默认密钥，密文为十六进制字符串
 *
 */
public class DesUtils {

    private static final String DEFAULT_KEY = "atsFrame";

    private Cipher encryptCipher;

    private Cipher decryptCipher;

    public DesUtils() throws Exception {
        javax.crypto.SecretKey key = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(DEFAULT_KEY.getBytes(StandardCharsets.UTF_8)));
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * 加密，返回十六进制密文
     */
    public String encrypt(String str) throws Exception {
        // Text is UTF-8 encoded before encryption, and each ciphertext byte becomes two hex
        // characters.
        return Hex.encodeHexString(encryptCipher.doFinal(str.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 解密十六进制密文
     */
    public String decrypt(String str) throws Exception {
        // Surrounding whitespace is trimmed first; odd-length or non-hex input makes decodeHex
        // throw.
        return new String(decryptCipher.doFinal(Hex.decodeHex(str.trim().toCharArray())), StandardCharsets.UTF_8);
    }
}
