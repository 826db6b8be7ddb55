/*
 * Holds a list of exam papers, each with its own id, the id of the course it belongs to and a
 * paper name.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ExamPaperBeanList {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long CourseId;
        private long Id;
        private String PaperName;

        public long getCourseId() {
            return CourseId;
        }

        public long getId() {
            return Id;
        }

        public String getPaperName() {
            return PaperName;
        }
    }
}
