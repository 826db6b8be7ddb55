/*
 * Holds a list of tasks, each with its own id, an exam id and a grade id, a name, description,
 * target and integral, and flags for completion, payment, and whether an account set is required.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TaskListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Description;
        private long ExamId;
        private long GradeId;
        private long Id;
        /**
         * Integral is a String, not a number, so it must be parsed before any arithmetic.
         */
        private String Integral;
        /**
         * The getters for the Is-prefixed booleans are named isIsCompleted and isIsPaid, repeating
         * the prefix.
         */
        private boolean IsCompleted;
        private boolean IsPaid;
        private String Name;
        private boolean RequireAccountSet;
        private String Target;

        public String getDescription() {
            return Description;
        }

        public long getExamId() {
            return ExamId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public long getId() {
            return Id;
        }

        public String getIntegral() {
            return Integral;
        }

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
