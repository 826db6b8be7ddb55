/*
 * Holds a list of sections, each with a long id, an int ParentId, and a section name and title.
 * getData returns the stored list itself, so a caller that changes it changes this object's list.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class PraciceTeachingSxunBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long Id;
        private int ParentId;
        private String SectionName;
        private String SectionTitle;

        public long getId() {
            return Id;
        }

        public int getParentId() {
            return ParentId;
        }

        public String getSectionName() {
            return SectionName;
        }

        public String getSectionTitle() {
            return SectionTitle;
        }
    }
}
