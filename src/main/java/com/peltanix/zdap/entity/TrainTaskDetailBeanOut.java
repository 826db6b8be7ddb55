/*
 * Model of one training task's detail. Data holds the task's name, type, status, remark, start and
 * end time strings, a ClsTotal string, a list of cases with their module type and grade status,
 * and a ClassJson list of class id-name pairs. Unlike the read-only list models, Data and most
 * task fields have setters, so a loaded detail can be changed in place.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TrainTaskDetailBeanOut {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Replacing Data swaps the whole detail, cases and classes included; a caller still holding
     * the old DataBean keeps the old values.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private List<CaseListBean> CaseList;
        private List<ClassJsonBean> ClassJson;
        /**
         * ClsTotal is stored as a String, and nothing here derives it from ClassJson, so a change
         * made through setClassJson leaves ClsTotal as it was.
         */
        private String ClsTotal;
        private String EndTime;
        private String Remark;
        /**
         * Score, ShowAnswerType and SortType have setters but no getters here, so once set they
         * can be read only from outside the class, for example by serialization.
         */
        private double Score;
        private int ShowAnswerType;
        private int SortType;
        private String StartTime;
        private int Status;
        private String TaskName;
        private int TaskType;

        public List<CaseListBean> getCaseList() {
            return CaseList;
        }

        public List<ClassJsonBean> getClassJson() {
            return ClassJson;
        }

        public void setClassJson(List<ClassJsonBean> ClassJson) {
            this.ClassJson = ClassJson;
        }

        public String getClsTotal() {
            return ClsTotal;
        }

        public void setClsTotal(String ClsTotal) {
            this.ClsTotal = ClsTotal;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public void setShowAnswerType(int ShowAnswerType) {
            this.ShowAnswerType = ShowAnswerType;
        }

        public void setSortType(int SortType) {
            this.SortType = SortType;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        /**
         * Case entries have getters only, and DataBean has no setter for CaseList, so the case
         * list keeps the entries it was loaded with.
         */
        public static class CaseListBean {
            private long CaseId;
            private String CaseName;
            private int ModuleType;
            private int UserGradeStatus;

            public long getCaseId() {
                return CaseId;
            }

            public String getCaseName() {
                return CaseName;
            }

            public int getModuleType() {
                return ModuleType;
            }

            public int getUserGradeStatus() {
                return UserGradeStatus;
            }
        }

        /**
         * Class entries are fully settable, so a ClassJson list can be built by hand and stored
         * with setClassJson.
         */
        public static class ClassJsonBean {
            private long ClassId;
            private String ClassName;

            public long getClassId() {
                return ClassId;
            }

            public void setClassId(long ClassId) {
                this.ClassId = ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }
        }
    }
}
