/*
 * Read-only model of a per-task statistics response. Data holds one entry per task, each with a
 * task name and a list of per-student rows. Each row has answered and total question counts, a
 * score, a ranking, a work number, and case, exam and grade ids. The fields have getters but no
 * setters, so their values can only come from something that writes fields directly, such as Gson
 * matching these capitalized field names.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XTaskTjDetailBean {
    /**
     * Null unless the payload carries a Data key; there is no empty-list default, so callers must
     * check for null.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<StatisticalDetaiListBean> StatisticalDetaiList;
        private String TaskName;

        public List<StatisticalDetaiListBean> getStatisticalDetaiList() {
            return StatisticalDetaiList;
        }

        public String getTaskName() {
            return TaskName;
        }

        public static class StatisticalDetaiListBean {
            /**
             * AnsweredCount and TotalQuestionCount are separate counts, for example 7 answered out
             * of 10. Nothing here checks that the first is not larger than the second.
             */
            private int AnsweredCount;
            private long CaseId;
            private long ExamId;
            private long GradeId;
            private String Name;
            /**
             * Ranking is kept as text, not as a number, so it is shown exactly as received.
             */
            private String Ranking;
            private double Score;
            private int TotalQuestionCount;
            /**
             * WorkNumber is an int here, while XUserBean keeps a work number as a String.
             */
            private int WorkNumber;

            public int getAnsweredCount() {
                return AnsweredCount;
            }

            public long getCaseId() {
                return CaseId;
            }

            public long getExamId() {
                return ExamId;
            }

            public long getGradeId() {
                return GradeId;
            }

            public String getName() {
                return Name;
            }

            public String getRanking() {
                return Ranking;
            }

            public double getScore() {
                return Score;
            }

            public int getTotalQuestionCount() {
                return TotalQuestionCount;
            }

            public int getWorkNumber() {
                return WorkNumber;
            }
        }
    }
}
