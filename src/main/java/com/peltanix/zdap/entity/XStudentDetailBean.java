/*
 * Holds a list of entries with PageCount and RecordCount alongside. Each entry has an Id, a Name,
 * a MobilePhone, a WorkNumber and an InClassTime string.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XStudentDetailBean {
    private List<DataBean> Data;
    private int PageCount;
    /**
     * PageCount and RecordCount are stored as filled; neither one is worked out from the size of
     * Data.
     */
    private int RecordCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public static class DataBean {
        private long Id;
        private String InClassTime;
        private String MobilePhone;
        private String Name;
        private String WorkNumber;

        public long getId() {
            return Id;
        }

        public String getInClassTime() {
            return InClassTime;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getName() {
            return Name;
        }

        public String getWorkNumber() {
            return WorkNumber;
        }
    }
}
