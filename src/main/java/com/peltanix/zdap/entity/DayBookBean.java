/*
 * Holds a list of day-book rows that keep only a Date string each; setData lets a caller replace
 * the whole list.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class DayBookBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Date;

        public String getDate() {
            return Date;
        }
    }
}
