/*
 * Thin helper that decodes Base64 text to bytes through Commons Codec's decodeBase64.
 */
package com.ats.framework.security.tool;

/**
 * Base64编解码工具
 *
 */
public class Base64 {

    /**
     * 将标准Base64文本解码为字节
     */
    public static byte[] decode(String base64) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64);
    }
}
