/*
 * Checks that BusinessException fills {0}-style placeholders from its arguments, and that the
 * message-and-cause constructor keeps both unchanged.
 */
package com.ats.framework.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BusinessExceptionTest {

    @Test
    public void formatsMessageAndKeepsCause() {
        // "sun" and 2 replace {0} and {1} in order.
        assertEquals("user sun not found in 2 tables", new BusinessException("user {0} not found in {1} tables", "sun", 2).getMessage());
        Exception cause = new IllegalStateException();
        BusinessException e = new BusinessException("failed", cause);
        assertEquals("failed", e.getMessage());
        assertSame(cause, e.getCause());
    }
}
