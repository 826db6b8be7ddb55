/*
 * Holds a single year value as a String, with no parsing or checks.
 */
package com.peltanix.zdap.zyw.entity;

public class GradeYearBean {

    private String Year;

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }
}
