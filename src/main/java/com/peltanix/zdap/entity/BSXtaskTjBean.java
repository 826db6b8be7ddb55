/*
 * Holds the task statistics reply. Data carries the counts and rates of excellent, good, qualified
 * and unqualified results and the submitted, missing and total counts. It also carries the classes
 * the task covers and GradeDetail rows, each with a student's name, number, score and status.
 * ClassDetailBean rows implement BTaskPopupInterface, so the class list can feed the task filter
 * popup without conversion. Beyond the class setters and GradeDetailBean.setStatus, nothing here
 * changes after parsing.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class BSXtaskTjBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<ClassDetailBean> ClassDetail;
        private int ExcellentNumber;
        private double ExcellentRate;
        private int GoodNumber;
        private double GoodRate;
        private List<GradeDetailBean> GradeDetail;
        /**
         * MissCount and TotalCount are floats while SubmitedCount is an int, so a ratio needs no
         * cast: for example, SubmitedCount 3 / TotalCount 4f gives 0.75f rather than integer 0.
         */
        private float MissCount;
        private int QualifiedNumber;
        private double QualifiedRate;
        private int SubmitedCount;
        private float TotalCount;
        private int UnqualifiedNumber;
        private double UnqualifiedRate;

        public List<ClassDetailBean> getClassDetail() {
            return ClassDetail;
        }

        public int getExcellentNumber() {
            return ExcellentNumber;
        }

        public double getExcellentRate() {
            return ExcellentRate;
        }

        public int getGoodNumber() {
            return GoodNumber;
        }

        public double getGoodRate() {
            return GoodRate;
        }

        public List<GradeDetailBean> getGradeDetail() {
            return GradeDetail;
        }

        public float getMissCount() {
            return MissCount;
        }

        public int getQualifiedNumber() {
            return QualifiedNumber;
        }

        public double getQualifiedRate() {
            return QualifiedRate;
        }

        public int getSubmitedCount() {
            return SubmitedCount;
        }

        public float getTotalCount() {
            return TotalCount;
        }

        public int getUnqualifiedNumber() {
            return UnqualifiedNumber;
        }

        public double getUnqualifiedRate() {
            return UnqualifiedRate;
        }

        /**
         * Adapts a class to a popup row: the id and name come straight from ClassId and ClassName,
         * and the other two popup values are constants.
         */
        public static class ClassDetailBean implements BTaskPopupInterface {
            private long ClassId;
            private String ClassName;

            public long getClassId() {
                return ClassId;
            }

            /**
             * The setters allow a class row to be built or renamed outside parsing; getId and
             * getName read the same fields, so the popup sees those changes.
             */
            public void setClassId(long ClassId) {
                this.ClassId = ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            /**
             * Shown by the task filter popup under its class name.
             */
            @Override
            public long getId() {
                return ClassId;
            }

            @Override
            public String getName() {
                return ClassName;
            }

            @Override
            public String getCourseName() {
                // Null marks this row as a plain option shown by name rather than as a course row.
                return null;
            }

            @Override
            public int getParametersType() {
                // Fixed at 0 for every class row.
                return 0;
            }
        }

        /**
         * One graded entry: the student's name and number; the case, group and grade ids; how many
         * of QuestionCount questions were done; the score, sort order and status; and an absent
         * flag.
         */
        public static class GradeDetailBean {
            private boolean IsAbsent;
            private long CaseId;
            private int DoCount;
            private long GradeId;
            private long GroupId;
            private int QuestionCount;
            private String RealName;
            private double Score;
            private int Sort;
            private int Status;
            private String StudentNo;

            public boolean isAbsent() {
                return IsAbsent;
            }

            public long getCaseId() {
                return CaseId;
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

            /**
             * This is the only setter on a grade row, so Status is the single value a caller can
             * change after parsing.
             */
            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getStudentNo() {
                return StudentNo;
            }
        }
    }
}
