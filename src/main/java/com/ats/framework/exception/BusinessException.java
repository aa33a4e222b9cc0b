/*
 * Business-level exception that passes its message and cause to BaseException. The pattern
 * constructors first fill the pattern with MessageFormat, so ("order {0} missing", 42) yields
 * "order 42 missing".
 */
package com.ats.framework.exception;

import java.text.MessageFormat;

/**
 * 业务服务异常基类
 *
 */
public class BusinessException extends BaseException {
    private static final long serialVersionUID = 4511943699562765447L;


    public BusinessException(String msg) {
        super(msg);
    }

    public BusinessException(Exception excpt) {
        super(excpt);
    }

    public BusinessException(String pattern, Object... arguments) {
        super(MessageFormat.format(pattern, arguments));
    }

    public BusinessException(String msg, Exception excpt) {
        super(msg, excpt);
    }

    public BusinessException(Exception excpt, String pattern, Object... arguments) {
        super(MessageFormat.format(pattern, arguments), excpt);
    }

}
