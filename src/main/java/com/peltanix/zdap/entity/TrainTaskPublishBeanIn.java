/*
 * Write-only model that bundles a TaskInfoBean of task basics with the HasSubjectivity, IsFullCase
 * and SxType ints. It also carries a list of case entries typed as
 * TaskBasketBeanOut.DataBean.TaskCaseDtosBean, so objects of that model go into the list as they
 * are, with no conversion here. All members have setters only, so values are read from outside the
 * class, for example by serialization.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TrainTaskPublishBeanIn {
    private int HasSubjectivity;
    private int IsFullCase;
    private int SxType;
    /**
     * This list holds objects of another model's nested type, so any change to
     * TaskBasketBeanOut.DataBean.TaskCaseDtosBean also changes what this model carries.
     */
    private List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean> TaskCaseInfoDtos;
    private TaskInfoBean TaskInfo;

    public void setHasSubjectivity(int HasSubjectivity) {
        this.HasSubjectivity = HasSubjectivity;
    }

    public void setIsFullCase(int IsFullCase) {
        this.IsFullCase = IsFullCase;
    }

    public void setSxType(int SxType) {
        this.SxType = SxType;
    }

    public void setTaskCaseInfoDtos(List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean> TaskCaseInfoDtos) {
        this.TaskCaseInfoDtos = TaskCaseInfoDtos;
    }

    public void setTaskInfo(TaskInfoBean TaskInfo) {
        this.TaskInfo = TaskInfo;
    }

    public static class TaskInfoBean {
        /**
         * Classes appear both as ClassIds and as ClassJson id-name pairs, and nothing here checks
         * that they match.
         */
        private List<Long> ClassIds;
        private List<ClassJsonBean> ClassJson;
        private String EndTime;
        private String Remark;
        private int ShowAnswerType;
        private int SortType;
        private String StartTime;
        private String TaskName;
        private int TaskType;

        public void setClassIds(List<Long> ClassIds) {
            this.ClassIds = ClassIds;
        }

        public void setClassJson(List<ClassJsonBean> ClassJson) {
            this.ClassJson = ClassJson;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setShowAnswerType(int ShowAnswerType) {
            this.ShowAnswerType = ShowAnswerType;
        }

        public void setSortType(int SortType) {
            this.SortType = SortType;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        /**
         * This ClassJsonBean is nested in TaskInfoBean and is a separate type from the same-named
         * classes in other models, so their objects cannot be put into this list directly.
         */
        public static class ClassJsonBean {
            private long ClassId;
            private String ClassName;

            public void setClassId(long ClassId) {
                this.ClassId = ClassId;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }
        }
    }
}
