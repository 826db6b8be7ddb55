/*
 * Forwards to android.util.Log, using the fixed tag "zdap" in the single-argument d and e.
 */
package com.peltanix.zdap.utils;

/**
 * android.util.Log 的简单包装；只传消息时用统一的 TAG。
 */
public class Log {
    public static final String TAG = "zdap";

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null
        // through.
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        // Only this method also guards the tag.
        android.util.Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
