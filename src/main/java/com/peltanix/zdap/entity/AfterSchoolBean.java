/*
 * Read-only list of entries. Each entry pairs course, grade and section ids with a name and two
 * counts, DoQuestionCount and TotalQuestionCount. A bean with nothing filled returns null for Data
 * and 0 for every id and count.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class AfterSchoolBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long CourseId;
        private int DoQuestionCount;
        private long GradeId;
        private String Name;
        private long SectionId;
        private int TotalQuestionCount;

        public long getCourseId() {
            return CourseId;
        }

        public int getDoQuestionCount() {
            return DoQuestionCount;
        }

        public long getGradeId() {
            return GradeId;
        }

        public String getName() {
            return Name;
        }

        public long getSectionId() {
            return SectionId;
        }

        public int getTotalQuestionCount() {
            return TotalQuestionCount;
        }
    }
}
