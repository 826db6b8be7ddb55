/*
 * Converts server time strings to Date and splits epoch milliseconds into calendar fields.
 * stringToDate first normalizes the text: it trims it, turns T into a space and cuts off a
 * fractional-second tail. It then tries each PATTERNS entry in order through parseExact and
 * returns the first full match. CalnerToDate feeds one pattern to the same strict parser, which
 * rejects impossible dates and any unparsed trailing text.
 */
package com.peltanix.zdap.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间字符串与 Date 互转。
 */
public class TimeUtil {
    /** 依次尝试的格式；"2021-03-05T08:30:00" 中的 T 先换成空格 */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "yyyy/MM/dd"
    };

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd"（也接受 T 分隔、毫秒、/ 分隔）。
     * 整串都要匹配，null 或无法解析时返回 null。
     */
    public static Date stringToDate(String time) {
        if (time == null) {
            return null;
        }
        String s = time.trim().replace('T', ' ');
        // Only a dot after the first character counts; everything from that dot on is dropped.
        int dot = s.indexOf('.');
        if (dot > 0) {
            // 去掉毫秒 "2021-03-05 08:30:00.123"
            s = s.substring(0, dot);
        }
        // The first pattern that consumes the whole string wins; if none does, the method falls
        // through to null.
        for (String p : PATTERNS) {
            Date d = parseExact(s, p);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * 年-月-日（月、日可以是一位，如 "2021-3-5"），无法解析时返回 null。
     */
    public static Date CalnerToDate(String date) {
        if (date == null) {
            return null;
        }
        // A single M or d also parses two-digit fields, so both "2021-3-5" and "2021-03-05" match.
        return parseExact(date.trim(), "yyyy-M-d");
    }

    /**
     * 毫秒时间拆成 {年, 月(1-12), 日, 时, 分, 秒}。
     */
    public static int[] getWholeDetail(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Calendar.MONTH is zero-based, hence the +1. All fields are read in the default time
        // zone.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    static Date parseExact(String s, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict mode rejects out-of-range fields such as "2021-02-30".
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(s, pos);
        // The position check rejects partial matches: "2021-03-05 08:30:00" against "yyyy-MM-dd
        // HH:mm" stops at index 16 of 19, so it returns null.
        if (d == null || pos.getIndex() != s.length()) {
            return null;
        }
        return d;
    }
}
