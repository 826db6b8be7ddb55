/*
 * Read-only model of a list of teacher tasks. Data holds DataBean entries, each with a task's
 * name, type, status, remark, score, group id, start and end time strings, and its classes. The
 * classes appear both as a list of ids and as ClassJsonBean id-name pairs. Nothing in the class
 * assigns the fields, so they keep their Java defaults (null, 0, 0.0) until filled from outside,
 * for example by reflection.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TaskTeacherTaskBeanList {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * ClassIds and ClassJson both describe the task's classes, and nothing here keeps them in
         * step. Code reading one should not assume the other has the same order or length.
         */
        private List<Long> ClassIds;
        private List<ClassJsonBean> ClassJson;
        private String EndTime;
        private long GroupId;
        private int HasSubjectivity;
        private String Remark;
        private double Score;
        private int ShowAnswerType;
        private int SortType;
        private String StartTime;
        private int Status;
        private String TaskName;
        private int TaskType;

        public List<Long> getClassIds() {
            return ClassIds;
        }

        public List<ClassJsonBean> getClassJson() {
            return ClassJson;
        }

        public String getEndTime() {
            return EndTime;
        }

        public long getGroupId() {
            return GroupId;
        }

        public int getHasSubjectivity() {
            return HasSubjectivity;
        }

        public String getRemark() {
            return Remark;
        }

        public double getScore() {
            return Score;
        }

        public int getShowAnswerType() {
            return ShowAnswerType;
        }

        public int getSortType() {
            return SortType;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getStatus() {
            return Status;
        }

        public String getTaskName() {
            return TaskName;
        }

        public int getTaskType() {
            return TaskType;
        }

        public static class ClassJsonBean {
            private long ClassId;
            private String ClassName;

            public long getClassId() {
                return ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            /**
             * This is the only setter in the file, so a class name can be replaced after loading
             * while ClassId stays as received.
             */
            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }
        }
    }
}
