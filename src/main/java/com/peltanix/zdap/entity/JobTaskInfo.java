/*
 * Write-only holder of a task id and a flag for whether the exam can be checked; no getters exist.
 */
package com.peltanix.zdap.entity;

public class JobTaskInfo {
    private boolean IsCanCheckExam;
    private long TaskId;

    public void setIsCanCheckExam(boolean IsCanCheckExam) {
        this.IsCanCheckExam = IsCanCheckExam;
    }

    public void setTaskId(long TaskId) {
        this.TaskId = TaskId;
    }
}
