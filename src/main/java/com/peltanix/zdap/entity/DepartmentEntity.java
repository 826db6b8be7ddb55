/*
 * Holds a list of departments, each carrying only an id and a department name, taken from the
 * reply's Data array.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class DepartmentEntity {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String DepartmentName;
        private long Id;

        public String getDepartmentName() {
            return DepartmentName;
        }

        public long getId() {
            return Id;
        }
    }
}
