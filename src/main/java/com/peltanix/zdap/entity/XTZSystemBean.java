/*
 * Holds a list of entries plus an int PageCount. Each entry has an Id, a NoticeId, a Name, a
 * ReleaseTime string and an IsRead flag.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XTZSystemBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private long Id;
        /**
         * IsRead is the only field with a setter, so it can change after filling while the rest
         * stay as received.
         */
        private boolean IsRead;
        private String Name;
        private long NoticeId;
        private String ReleaseTime;

        public long getId() {
            return Id;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public String getName() {
            return Name;
        }

        public long getNoticeId() {
            return NoticeId;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }
    }
}
