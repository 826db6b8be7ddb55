/*
 * Wraps one task record: ids of a case, an exam and a grade, text fields, and flags for
 * completion, payment and whether an account set is required. No field has a setter, so values
 * arrive only through reflection.
 */
package com.peltanix.zdap.entity;

public class MonthTaskBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long CaseId;
        private String Description;
        private long ExamId;
        private long GradeId;
        /**
         * Integral is a String, not a number, so callers must parse it before any arithmetic.
         */
        private String Integral;
        private boolean IsCompleted;
        private boolean IsPaid;
        private String Name;
        private boolean RequireAccountSet;
        private String Target;

        public long getCaseId() {
            return CaseId;
        }

        public String getDescription() {
            return Description;
        }

        public long getExamId() {
            return ExamId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public String getIntegral() {
            return Integral;
        }

        /**
         * The getters keep the Is prefix of the field names, giving isIsCompleted and isIsPaid.
         */
        public boolean isIsCompleted() {
            return IsCompleted;
        }

        public boolean isIsPaid() {
            return IsPaid;
        }

        public String getName() {
            return Name;
        }

        public boolean isRequireAccountSet() {
            return RequireAccountSet;
        }

        public String getTarget() {
            return Target;
        }
    }
}
