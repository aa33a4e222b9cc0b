/*
 * Holds charset names as shared strings, such as the UTF-8 default SimpleCertificate uses to read
 * certificate text.
 */
package com.ats.framework.constant;

public class CommonConstant {
    public static String CHAR_SET_UTF8 = "UTF-8"; // UTF8编码
    public static String CHAR_SET_GBK = "GBK"; // GBK编码
    public static String CHAR_SET_GB2312 = "GB2312"; // GB2312编码
}
