/*
 * Encodes a download file name for the requesting browser, choosing the scheme by substrings of
 * the agent text.
 */
package com.ats.framework.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtils {

    private static Logger logger = LoggerFactory.getLogger(FileUtils.class);

    public static String encodeFileName(String agent, String fileName) throws UnsupportedEncodingException {

        // Order matters because MSIE and Chrome agents also contain "Mozilla"; URLEncoder turns a
        // space into "+", which is then replaced, so "a b.txt" becomes "a%20b.txt".
        if (null != agent && -1 != agent.indexOf("MSIE")) {
            logger.debug("MSIE");
            return URLEncoder.encode(fileName, "UTF8").replace("+", "%20");
        } else if (null != agent && -1 != agent.indexOf("Chrome")) {
            logger.debug("Chrome");
            return URLEncoder.encode(fileName, "UTF8").replace("+", "%20");
        } else if (null != agent && -1 != agent.indexOf("Mozilla")) {
            logger.debug("Mozilla");
            // Other Mozilla agents get a MIME encoded-word holding the Base64 of the UTF-8 bytes;
            // a null or unmatched agent gets the name unchanged.
            return "=?UTF-8?B?" + (new String(Base64.encodeBase64(fileName.getBytes("UTF-8")))) + "?=";
        } else {
            return fileName;
        }
    }


}
