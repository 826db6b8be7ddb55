/*
 * Wraps URLDecoder and URLEncoder with UTF-8. Null input and any exception both give an empty
 * string (exceptions are logged first), so callers cannot tell a failure from an empty input.
 */
package com.peltanix.zdap.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 的 URL 编解码；null 或无法解码时返回 ""。
 */
public class UrlUtil {
    private static final String ENC = "UTF-8";

    public static String getURLDecoderString(String str) {
        if (str == null) {
            return "";
        }
        try {
            // Decoding turns "+" into a space and throws on a malformed escape such as "%zz"; the
            // catch turns that into "".
            return URLDecoder.decode(str, ENC);
        } catch (Exception e) {
            Log.e("UrlUtil", "decode failed: " + e.getMessage());
            return "";
        }
    }

    public static String getURLEncoderString(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, ENC);
        } catch (Exception e) {
            Log.e("UrlUtil", "encode failed: " + e.getMessage());
            return "";
        }
    }
}
