/*
 * Typed get/put/remove access to the single private preferences file "config"; sp() is
 * package-private so SPUtils reads the same file.
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储：登录状态、token、用户信息等都保存在同一个 SharedPreferences 文件里。
 * SPUtils 读的也是这个文件。
 */
public class ShareUtils {
    /** 偏好文件名，ShareUtils 与 SPUtils 共用 */
    public static final String NAME = "config";

    static SharedPreferences sp(Context context) {
        // Going through the application context avoids holding an Activity; Android caches
        // SharedPreferences per name, so repeated calls return the same object.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value; each put is its own edit.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key with a getter of another type than it was stored with throws
        // ClassCastException.
        return sp(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * 删除一个键
     */
    public static void deleShare(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
