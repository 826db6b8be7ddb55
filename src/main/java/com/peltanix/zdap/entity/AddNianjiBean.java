package com.peltanix.zdap.entity;

/**
 * Event posted when a class is added from the class dialog: its school year and name.
 */
public class AddNianjiBean {

    private String year;
    private String className;

    /**
     * Values are fixed at construction and not checked for null.
     */
    public AddNianjiBean(String year, String className) {
        this.year = year;
        this.className = className;
    }

    public String getYear() {
        return year;
    }

    public String getClassName() {
        return className;
    }
}
