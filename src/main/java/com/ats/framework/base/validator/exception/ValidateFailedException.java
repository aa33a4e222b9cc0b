/*
 * Business exception carrying the message of a failed parameter check, as thrown by the
 * validator's validateAll.
 */
package com.ats.framework.base.validator.exception;

import com.ats.framework.exception.BusinessException;

/**
 * 参数校验失败异常
 *
 */
public class ValidateFailedException extends BusinessException {
    private static final long serialVersionUID = 2718135478826377218L;

    public ValidateFailedException(String msg) {
        super(msg);
    }

}
