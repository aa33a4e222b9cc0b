/*
 * Compresses strings into zlib-format bytes with java.util.zip.Deflater and restores them with
 * Inflater, using a charset that defaults to CommonConstant.CHAR_SET_UTF8. Both directions stream
 * through a 2048-byte buffer into a ByteArrayOutputStream. Exceptions are logged rather than
 * thrown, and the caller gets an empty result instead, so output from getCompressedBytes is meant
 * to go back through getDecompressedStr with the same charset.
 */
package com.ats.framework.security.tool;

import com.ats.framework.constant.CommonConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Compress {

    private static Logger log = LoggerFactory.getLogger(Compress.class);

    public static byte[] getCompressedBytes(String tMessage) {
        return getCompressedBytes(tMessage, CommonConstant.CHAR_SET_UTF8);
    }

    public static byte[] getCompressedBytes(String tMessage, String charset) {
        ByteArrayOutputStream compressedStream = null;
        try {
            // A null or empty message skips compression and leaves compressedStream null, so the
            // method returns a zero-length array; getDecompressedStr turns that array back into
            // the empty string.
            if (tMessage != null && !"".equals(tMessage)) {
                byte[] input = tMessage.getBytes(charset);

                Deflater compresser = new Deflater();
                compresser.setInput(input);

                // finish() marks the input as complete, so deflate flushes all buffered output and
                // finished() can become true; the got < 1 check stops the loop if a call produces
                // nothing.
                compresser.finish();
                compressedStream = new ByteArrayOutputStream();
                byte[] buf = new byte[2048];
                while (!compresser.finished()) {
                    int got = compresser.deflate(buf);
                    if (got < 1) {
                        break;
                    }
                    compressedStream.write(buf, 0, got);
                }

                compresser.end();
            }
        } catch (Exception ex) {
            log.error("", ex);
        } finally {
            if (compressedStream != null) {
                try {
                    compressedStream.close();
                } catch (IOException ioex) {
                    log.error("", ioex);
                }
            }
        }

        return compressedStream == null ? new byte[0] : compressedStream.toByteArray();
    }

    public static String getDecompressedStr(byte[] tMessage) {
        return getDecompressedStr(tMessage, CommonConstant.CHAR_SET_UTF8);
    }

    public static String getDecompressedStr(byte[] tMessage, String charset) {
        String returnStr = "";

        ByteArrayOutputStream decompressedStream = null;
        Inflater decompresser = new Inflater();
        try {
            decompresser.setInput(tMessage);
            decompressedStream = new ByteArrayOutputStream();
            byte[] buf = new byte[2048];
            while (!decompresser.finished()) {
                int got = decompresser.inflate(buf);
                // inflate returns 0 when it needs more input, as with truncated or empty data, so
                // the loop stops and the bytes decoded so far are still turned into the returned
                // string.
                if (got < 1) {
                    break;
                }
                decompressedStream.write(buf, 0, got);
            }

            returnStr = decompressedStream.toString(charset);
        } catch (Exception ex) {
            // Corrupt data (DataFormatException) or an unknown charset is logged and leaves
            // returnStr as the empty string.
            log.error("", ex);
        } finally {
            decompresser.end();
            try {
                if (decompressedStream != null) {
                    decompressedStream.close();
                }
            } catch (IOException ioex) {
                log.error("", ioex);
            }
        }

        return returnStr;
    }
}
