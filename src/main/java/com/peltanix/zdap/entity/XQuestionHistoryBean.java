/*
 * Holds a list of entries plus an int PageCount. Each entry carries CaseId, ExamId and GradeId, a
 * CaseName, a Score, a SubmitTime string and UsedSeconds.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XQuestionHistoryBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private long CaseId;
        private String CaseName;
        private long ExamId;
        private long GradeId;
        private double Score;
        private String SubmitTime;
        /**
         * UsedSeconds is a double, so fractional seconds are kept. SubmitTime stays an unparsed
         * string.
         */
        private double UsedSeconds;

        public long getCaseId() {
            return CaseId;
        }

        public String getCaseName() {
            return CaseName;
        }

        public long getExamId() {
            return ExamId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public double getScore() {
            return Score;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public double getUsedSeconds() {
            return UsedSeconds;
        }
    }
}
