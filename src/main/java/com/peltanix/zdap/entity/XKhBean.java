/*
 * Holds a list of entries plus an int PageCount. Each entry has a Name, PlanDate, Whatday and
 * EndTime strings, an int Method and an int FormalDuration.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XKhBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private String EndTime;
        /**
         * FormalDuration and Method are plain ints, so a missing value reads as 0, not null.
         */
        private int FormalDuration;
        private int Method;
        private String Name;
        private String PlanDate;
        private String Whatday;

        public String getEndTime() {
            return EndTime;
        }

        public int getFormalDuration() {
            return FormalDuration;
        }

        public int getMethod() {
            return Method;
        }

        public String getName() {
            return Name;
        }

        public String getPlanDate() {
            return PlanDate;
        }

        public String getWhatday() {
            return Whatday;
        }
    }
}
