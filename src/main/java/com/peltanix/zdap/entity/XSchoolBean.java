/*
 * Holds a list of Id and Name entries plus an int PageCount.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XSchoolBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean implements XPpwindowBeanInt {
        private long Id;
        private String Name;
        /**
         * isSeleted is the only writable field; it starts false and changes only through
         * setSeleted.
         */
        private boolean isSeleted;

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isSeleted() {
            return isSeleted;
        }

        public void setSeleted(boolean isSeleted) {
            this.isSeleted = isSeleted;
        }
    }
}
