/*
 * Holds a list of records, each with time and middle strings, a double score, an int exam type and
 * a grade id, exposed through the AnswserNoteBeanInt interface.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class RecordListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements AnswserNoteBeanInt {
        private String Time;
        private String Middle;
        private double Score;
        private int ExamType;
        private long GradeId;

        public String getTime() {
            return Time;
        }

        public String getMiddle() {
            return Middle;
        }

        public double getScore() {
            return Score;
        }

        public int getExamType() {
            return ExamType;
        }

        public long getGradeId() {
            return GradeId;
        }
    }
}
