package com.peltanix.zdap.entity.postbean;

import java.io.Serializable;

/**
 * Sticky event with a position name in the form "year-name"; MainDrawerActivity splits it into
 * year and name, and the check-out pages keep their view type on it.
 */
public class PostNameBean implements Serializable {

    private String name;
    private String year;
    private int viewtype;

    public PostNameBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getViewtype() {
        return viewtype;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }
}
