/*
 * Holds a list of subjects, each a long id and a name. getData returns null if the list was never
 * filled.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class SubjectListBeanIn {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long Id;
        private String SubjectName;

        public long getId() {
            return Id;
        }

        public String getSubjectName() {
            return SubjectName;
        }
    }
}
