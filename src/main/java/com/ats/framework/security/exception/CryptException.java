/*
 * Checked wrapper for failures during key generation, encryption or decryption, keeping the
 * original exception as its cause.
 */
package com.ats.framework.security.exception;

import com.ats.framework.exception.BaseException;

/**
 * 加解密异常
 *
 */
public class CryptException extends BaseException {
    private static final long serialVersionUID = 5212378011937163419L;

    public CryptException(Exception excpt) {
        super(excpt);
    }

}
