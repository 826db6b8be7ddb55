/*
 * Write-only model of a task's editable basics: group id, name, type, remark, start and end time
 * strings. It also lists the task's classes twice, as a ClassIds list and as ClassJson id-name
 * pairs. It has setters only, so values are read from outside the class, for example during
 * serialization.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TrainTaskEditBeanIN {
    /**
     * Nothing here checks that ClassIds and ClassJson agree, so the caller must set each of them.
     */
    private List<Long> ClassIds;
    private List<ClassJsonBean> ClassJson;
    private String EndTime;
    private long GroupId;
    private String Remark;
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

    public void setGroupId(long GroupId) {
        this.GroupId = GroupId;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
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
