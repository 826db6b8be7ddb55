/*
 * Holds a list of department entries, each a name, description and PzId read through getters only;
 * the entry class is Serializable so one entry can be passed on its own, while the list holder is
 * not.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class DepartListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String DepartmentName;
        private String Description;
        private String PzId;

        public String getDepartmentName() {
            return DepartmentName;
        }

        public String getDescription() {
            return Description;
        }

        public String getPzId() {
            return PzId;
        }
    }
}
