/*
 * Groups a response status with three related objects so they can be passed together. Accessors
 * store and return references directly with no checks.
 */
package com.peltanix.zdap.entity;

/**
 * 作用: 综合查询实体类
 */

public class ZongheData {

    /**
     * 响应-状态值
     */
    private int status;
    /**
     * Like the other object fields, stays null until set. Its type resolves without an import, so
     * it lives in this same package.
     */
    private TrainingTopicsEntity trainingTopicsEntity;
    /**
     * 科目对象
     */
    private NewSubjectEntity newSubjectEntity;
    /**
     * 摘要对象
     */
    private NewSummaryEntity newSummaryEntity;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TrainingTopicsEntity getTrainingTopicsEntity() {
        return trainingTopicsEntity;
    }

    public void setTrainingTopicsEntity(TrainingTopicsEntity trainingTopicsEntity) {
        this.trainingTopicsEntity = trainingTopicsEntity;
    }

    public NewSubjectEntity getNewSubjectEntity() {
        return newSubjectEntity;
    }

    public void setNewSubjectEntity(NewSubjectEntity newSubjectEntity) {
        this.newSubjectEntity = newSubjectEntity;
    }

    public NewSummaryEntity getNewSummaryEntity() {
        return newSummaryEntity;
    }

    public void setNewSummaryEntity(NewSummaryEntity newSummaryEntity) {
        this.newSummaryEntity = newSummaryEntity;
    }


}
