// Replacement for CalendarView (com.haibin.calendarview), written from the app's calls: one day
// (month 1-12), with an optional marker ("scheme") text and colour.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.Locale;

public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public Calendar() {
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Colour of this day's marker; 0 uses the view's default. */
    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** Marker text shown on this day. */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * These getters are package-private here, unlike CalendarView's public ones.
     */
    int getYear() {
        return year;
    }

    int getMonth() {
        return month;
    }

    int getDay() {
        return day;
    }

    int getSchemeColor() {
        return schemeColor;
    }

    String getScheme() {
        return scheme;
    }

    /** yyyyMMdd, e.g. 20191003: the key CalendarView.setSchemeDate looks days up by. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
