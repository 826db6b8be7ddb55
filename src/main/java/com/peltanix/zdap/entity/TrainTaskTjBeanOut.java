/*
 * Read-only model of per-row grade data. Data holds a GradeDetail list whose rows give a student's
 * real name and number, class, group, case and grade ids, a score, a sort value, a status, a
 * DoCount and a QuestionCount. Only Status has a setter, so it is the one row value that can be
 * changed after loading.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TrainTaskTjBeanOut {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<GradeDetailBean> GradeDetail;

        public List<GradeDetailBean> getGradeDetail() {
            return GradeDetail;
        }

        public static class GradeDetailBean {
            private long CaseId;
            private long ClassId;
            /**
             * DoCount and QuestionCount are independent ints, and any ratio built from them, such
             * as 3 of 5, is left to the caller. QuestionCount is 0 when unset, so a caller
             * dividing by it must allow for that.
             */
            private int DoCount;
            private long GradeId;
            private long GroupId;
            private int QuestionCount;
            private String RealName;
            private double Score;
            private int Sort;
            private int Status;
            private String StudentNo;

            public long getCaseId() {
                return CaseId;
            }

            public long getClassId() {
                return ClassId;
            }

            public int getDoCount() {
                return DoCount;
            }

            public long getGradeId() {
                return GradeId;
            }

            public long getGroupId() {
                return GroupId;
            }

            public int getQuestionCount() {
                return QuestionCount;
            }

            public String getRealName() {
                return RealName;
            }

            public double getScore() {
                return Score;
            }

            public int getSort() {
                return Sort;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getStudentNo() {
                return StudentNo;
            }
        }
    }
}
