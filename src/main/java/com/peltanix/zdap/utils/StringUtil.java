/*
 * Null-tolerant helpers that fetch trimmed text from strings, objects and TextViews, test
 * emptiness with or without trimming, and split a second count into zero-padded hours, minutes and
 * seconds.
 */
package com.peltanix.zdap.utils;

import android.widget.TextView;

/**
 * 字符串判空与取值。null 一律当作空串处理。
 */
public class StringUtil {

    /**
     * 返回去掉首尾空白的字符串，null 返回 ""。
     */
    public static String get(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * 数字等其它值转成字符串，例如 87.5 → "87.5"，null 返回 ""。
     */
    public static String get(Object o) {
        // Overload choice is by static type: a String argument goes to get(String), other types
        // such as Double land here.
        return o == null ? "" : String.valueOf(o).trim();
    }

    /**
     * 返回输入框/文本框里去掉首尾空白的文字。
     */
    public static String get(TextView tv) {
        if (tv == null || tv.getText() == null) {
            return "";
        }
        return tv.getText().toString().trim();
    }

    /**
     * null 或 "" 为空（不去空白）。
     */
    public static boolean isEmpty(String s) {
        // Whitespace counts as content here: " " is not empty, while isEmpty(" ", true) is.
        return s == null || s.length() == 0;
    }

    /**
     * trim 为 true 时只含空白的字符串也算空。
     */
    public static boolean isEmpty(String s, boolean trim) {
        if (s == null) {
            return true;
        }
        return (trim ? s.trim() : s).length() == 0;
    }

    public static boolean isEmpty(TextView tv, boolean trim) {
        if (tv == null || tv.getText() == null) {
            return true;
        }
        return isEmpty(tv.getText().toString(), trim);
    }

    public static boolean isNotEmpty(String s, boolean trim) {
        return !isEmpty(s, trim);
    }

    public static boolean isNotEmpty(TextView tv, boolean trim) {
        return !isEmpty(tv, trim);
    }

    /** 对象本身是否存在（不看其内容）。 */
    public static boolean isNotEmpty(Object o, boolean trim) {
        return o != null;
    }

    /**
     * 秒数转为 {时, 分, 秒}，各两位，例如 3725 → {"01", "02", "05"}；小数秒舍去，负数按 0。
     */
    public static String[] secToTimes(double seconds) {
        // NaN and negatives fail the > 0 test and become 0; the cast drops fractions, 59.9 → 59.
        long total = seconds > 0 ? (long) seconds : 0;
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        return new String[]{two(h), two(m), two(s)};
    }

    private static String two(long v) {
        // Pads only below 10, so hours can exceed two digits: 360000 s → "100:00:00".
        return v < 10 ? "0" + v : String.valueOf(v);
    }
}
