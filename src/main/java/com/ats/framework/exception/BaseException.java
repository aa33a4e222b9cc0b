/*
 * Checked exception root wrapping a message, a cause, or both, so callers must declare or handle
 * it.
 */
package com.ats.framework.exception;

/**
 * 异常基类（受检异常）
 *
 */
public class BaseException extends Exception {
    private static final long serialVersionUID = -3207624815405383937L;

    public BaseException(String msg) {
        super(msg);
    }

    public BaseException(Exception excpt) {
        super(excpt);
    }

    public BaseException(String msg, Exception excpt) {
        super(msg, excpt);
    }

}
