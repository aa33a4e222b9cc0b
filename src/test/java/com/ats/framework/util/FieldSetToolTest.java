/*
 * Captures what FieldSetTool.main prints and checks that it contains an underscored column name
 * and a #{item...} parameter placeholder.
 */
package com.ats.framework.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class FieldSetToolTest {

    @Test
    public void printsColumnAndParameterNames() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            FieldSetTool.main(new String[0]);
        } finally {
            // Restored in finally so that a failing call does not leave later output redirected.
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("sun_wu_kong"));
        assertTrue(printed.toString().contains("#{item.PersonUuid},"));
    }
}
