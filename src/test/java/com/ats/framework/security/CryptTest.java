/*
 * Verifies that the crypto helpers restore their input and refuse a wrong key. RSA and triple DES
 * must give the plaintext back only for the matching key. The certificate helpers must read the
 * subject, modulus and exponent of a bundled PEM file, and return null for text that is not a
 * certificate. Compression must return its input. Each test builds its own keys and objects, so
 * the tests share no state.
 */
package com.ats.framework.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ats.framework.security.crypt.impl.RSACrypt;
import com.ats.framework.security.crypt.impl.SimpleCertificate;
import com.ats.framework.security.crypt.impl.TripleDES;
import com.ats.framework.security.exception.CryptException;
import com.ats.framework.security.tool.Compress;
import com.ats.framework.util.CertInfoUnit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.SecretKey;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

public class CryptTest {

    /**
     * UTF-8 bytes that mix multibyte and ASCII characters: 4 characters of 3 bytes each plus 12
     * ASCII bytes, 24 bytes in all.
     */
    private static final byte[] TEXT = "齐天大圣 sun wu kong".getBytes(StandardCharsets.UTF_8);

    @Test
    public void rsaDecryptsWithItsOwnPrivateKeyOnly() throws CryptException {
        RSACrypt rsa = RSACrypt.getInstance();
        KeyPair pair = rsa.genKeyPair();
        byte[] encrypted = rsa.publicEncrypt(TEXT, rsa.getPublicKey(pair));
        assertArrayEquals(TEXT, rsa.privateDecrypt(encrypted, rsa.getPrivateKey(pair)));
        try {
            // A freshly generated pair holds a different private key, so this call must throw
            // CryptException; reaching fail() means the wrong key was accepted.
            rsa.privateDecrypt(encrypted, rsa.getPrivateKey(rsa.genKeyPair()));
            fail();
        } catch (CryptException expected) {
        }
    }

    @Test
    public void tripleDesDecryptsWithTheSameKeyOnly() throws CryptException {
        TripleDES des = TripleDES.getInstance();
        // Passing the generated key through Base64 and back checks that loadKeyFromBase64 rebuilds
        // a key that still decrypts what it encrypted.
        SecretKey key = des.loadKeyFromBase64(Base64.encodeBase64String(des.gen3DESKey().getEncoded()));
        assertArrayEquals(TEXT, des.decryptBy3Des(des.encryptBy3Des(TEXT, key), key));
        // fixed keys, so that the wrong key's padding check fails the same way on every run
        byte[] encrypted = des.encryptBy3Des(TEXT, des.loadKeyFromBase64("MTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0"));
        try {
            des.decryptBy3Des(encrypted, des.loadKeyFromBase64("YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnd4"));
            fail();
        } catch (CryptException expected) {
        }
    }

    @Test
    public void certificateGivesSubjectModulusAndExponent() throws Exception {
        String pem = CertInfoUnit.getX509CertString(new File(getClass().getResource("/cert/test.pem").toURI()).getPath());
        X509Certificate cert = new SimpleCertificate().getX509Certificate(pem);
        assertEquals("CN=ats-test", cert.getSubjectX500Principal().getName());
        // The modulus string from CertInfoUnit must equal the parsed public key's modulus written
        // in decimal.
        assertEquals(((RSAPublicKey) cert.getPublicKey()).getModulus().toString(), CertInfoUnit.getSRKeyN(pem));
        assertEquals("65537", CertInfoUnit.getSRKeyE(pem));
        // Input that is not a certificate yields null from both helpers rather than an exception.
        assertNull(new SimpleCertificate().getX509Certificate("no certificate"));
        assertNull(CertInfoUnit.getSRKeyN("no certificate"));
    }

    @Test
    public void compressRestoresText() {
        for (String text : new String[] { "齐天大圣孙悟空", "sun wu kong sun wu kong" }) {
            assertEquals(text, Compress.getDecompressedStr(Compress.getCompressedBytes(text)));
        }
        // An empty string yields an empty byte array.
        assertEquals(0, Compress.getCompressedBytes("").length);
    }
}
