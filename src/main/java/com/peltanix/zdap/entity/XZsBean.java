/*
 * Holds a list of id and AppMap pairs. AppMap stays an unparsed string, so any structure inside it
 * is left for the caller to read.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XZsBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String AppMap;
        private long Id;

        public String getAppMap() {
            return AppMap;
        }

        public long getId() {
            return Id;
        }
    }
}
