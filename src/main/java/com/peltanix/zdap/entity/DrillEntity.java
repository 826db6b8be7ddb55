/*
 * Holds a list of drill rows, each carrying only an id and a name, taken from the reply's Data
 * array.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class DrillEntity {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long Id;
        private String Name;

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
