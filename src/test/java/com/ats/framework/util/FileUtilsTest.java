/*
 * Checks that encodeFileName chooses an encoding for a non-ASCII file name based on the user-agent
 * string.
 */
package com.ats.framework.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void encodesFileNameForEachBrowser() throws Exception {
        String name = "报表 1.xls";
        // The first two agents get percent-encoding and the third gets a Base64 encoded-word. A
        // null agent returns the name unchanged.
        assertEquals("%E6%8A%A5%E8%A1%A8%201.xls", FileUtils.encodeFileName("Mozilla/4.0 (compatible; MSIE 8.0)", name));
        assertEquals("%E6%8A%A5%E8%A1%A8%201.xls", FileUtils.encodeFileName("Mozilla/5.0 Chrome/120.0 Safari/537.36", name));
        assertEquals("=?UTF-8?B?5oql6KGoIDEueGxz?=", FileUtils.encodeFileName("Mozilla/5.0 Gecko/20100101 Firefox/120.0", name));
        assertEquals(name, FileUtils.encodeFileName(null, name));
    }
}
