/*
 * Reads an X.509 certificate file as text and extracts the parts of its RSA public key.
 * getX509CertString loads the file; getSRKeyN and getSRKeyE parse that text through
 * getRSAPublicKey and return the modulus and the public exponent as decimal strings. Key
 * extraction logs a failure and returns null, while file reading prints the stack trace and
 * returns whatever it has read.
 */
package com.ats.framework.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CertInfoUnit {
    private static Logger logger = LoggerFactory.getLogger(CertInfoUnit.class);

    /**
     * Returns the modulus as a base-10 BigInteger string, or null if parsing fails or the key
     * isn't RSA.
     */
    public static String getSRKeyN(String x509CertString) {
        try {
            RSAPublicKey publicKey = getRSAPublicKey(x509CertString);
            return String.valueOf(publicKey.getModulus());
        } catch (Exception e) {
            logger.error("CertInfoUnit.getSRKeyN() Method Fail. ", e);
        }
        return null;
    }

    public static String getSRKeyE(String x509CertString) {
        try {
            RSAPublicKey publicKey = getRSAPublicKey(x509CertString);
            return String.valueOf(publicKey.getPublicExponent());
        } catch (Exception e) {
            logger.error("CertInfoUnit.getSRKeyE() Method Fail. ", e);
        }
        return null;
    }

    private static RSAPublicKey getRSAPublicKey(String x509CertString) throws CertificateException {
        CertificateFactory cf = null;
        X509Certificate x509 = null;
        InputStream tIn = null;
        try {
            cf = CertificateFactory.getInstance("X.509");
            // The text is encoded with the platform default charset; CertificateFactory reads
            // either Base64 PEM or DER from the stream.
            tIn = new ByteArrayInputStream(x509CertString.getBytes());

            x509 = (X509Certificate) cf.generateCertificate(tIn);

            // A certificate with a non-RSA key throws ClassCastException here, and the public
            // callers catch it and return null.
            return (RSAPublicKey) x509.getPublicKey();
        } finally {
            if (tIn != null) {
                try {
                    tIn.close();
                } catch (IOException ioex) {
                    ;
                }
            }
        }
    }

    public static String getX509CertString(String certFilePath) {
        FileInputStream tFis = null;
        InputStreamReader tReader = null;
        BufferedReader tIn = null;

        String line;
        String result = "";
        // A null or empty path returns "" without touching the file system.
        if (certFilePath == null || "".equals(certFilePath)) {
            return "";
        }
        File tFile = new File(certFilePath);

        try {
            tFis = new FileInputStream(tFile);
            tReader = new InputStreamReader(tFis);
            tIn = new BufferedReader(tReader);
            line = "";
            // Every line, including the last, gets a trailing "\n", so the text always ends in a
            // newline; the reader uses the platform default charset.
            while ((line = tIn.readLine()) != null) {
                result += line;
                result += "\n";

            }

        } catch (FileNotFoundException e) {
            // A missing or unreadable file is reported only through printStackTrace, and the
            // method returns what was read so far, possibly "".
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (tIn != null) {
                    tIn.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (tReader != null) {
                    tReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (tFis != null) {
                    tFis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads a fixed local path and discards the result, so it only shows whether reading succeeds.
     */
    public static void main(String[] args) {
        getX509CertString("D:\\cia_04062410.cer");
    }

}
