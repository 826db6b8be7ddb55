/*
 * Turns date strings parsed by TimeUtil into epoch milliseconds, a day-of-month, a "M月d日" label or
 * a days/hours/minutes duration, and formats seconds as minutes and seconds. The display methods
 * parse through parse(), which tries TimeUtil.stringToDate and then CalnerToDate, while
 * getStringToDate tries an exact pattern first.
 */
package com.peltanix.zdap.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期显示格式与时长。
 */
public class DateUtils {

    public enum DatePattern {
        /** 年-月-日 时:分:秒 */
        ALL_TIME("yyyy-MM-dd HH:mm:ss");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 按 pattern 解析成毫秒；不符合 pattern 时再按常见格式解析（例如只到分钟），都不行返回 0。
     */
    public static long getStringToDate(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        // Only the exact-pattern attempt sees the trimmed text; the fallback gets the original
        // string.
        Date d = TimeUtil.parseExact(date.trim(), pattern);
        if (d == null) {
            d = TimeUtil.stringToDate(date);
        }
        return d == null ? 0 : d.getTime();
    }

    /**
     * 日期里的"几号"，例如 "2019-09-01" → "1"；无法解析时原样返回。
     */
    public static String getDay(String date) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * "2019-09-01" → "9月1日"；无法解析时原样返回。
     */
    public static String getDayFormate(String date) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * 开始到结束的时长，例如 "1天2小时30分钟"、"45分钟"；为 0 时 "0分钟"，结束早于开始或无法解析时 ""。
     */
    public static String getTimeDifference(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null || end.before(start)) {
            return "";
        }
        // Leftover seconds are dropped. Example: 1 day 2 h 30 min = 1590 min → days 1, hours 1590
        // % 1440 / 60 = 2, mins 30.
        long minutes = (end.getTime() - start.getTime()) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        // Zero units are skipped, e.g. 1445 min → "1天5分钟"; the length check makes a zero duration
        // print "0分钟" instead of "".
        if (mins > 0 || sb.length() == 0) {
            sb.append(mins).append("分钟");
        }
        return sb.toString();
    }

    /**
     * 用时秒数转 "X分Y秒"，例如 125 → "2分5秒"，负数按 0。
     */
    public static String GetMinutes(double seconds) {
        // Fractions are truncated: 125.9 → "2分5秒"; NaN also fails the > 0 test and becomes 0.
        long total = seconds > 0 ? (long) seconds : 0;
        return total / 60 + "分" + total % 60 + "秒";
    }

    private static Date parse(String date) {
        Date d = TimeUtil.stringToDate(date);
        // Only tried when the first parser gives null; a null input skips it and returns null.
        if (d == null && date != null) {
            // "2019-09-1" 这种一位数的日
            d = TimeUtil.CalnerToDate(date);
        }
        return d;
    }
}
