/*
 * Holds one page of a paged list. Data has the rows (id, name, creation time) and PageCount has
 * the number of pages the server reports.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XTzChildTean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        /**
         * CreateTime stays the raw string from the payload; no date parsing happens here.
         */
        private String CreateTime;
        private long Id;
        private String Name;

        public String getCreateTime() {
            return CreateTime;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
