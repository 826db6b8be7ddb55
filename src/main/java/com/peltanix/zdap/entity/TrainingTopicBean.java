/*
 * Holds the ids and settings for a training topic: case, grade and group ids, a full-case marker,
 * exam and module types, and question types as strings. It only stores what is set, and its
 * primitive fields read 0 when unset.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TrainingTopicBean {

    private long caseId;
    private long gradeId;
    private long groupId;
    /**
     * An int, not a boolean, so callers compare it with a number.
     */
    private int isFullCase;
    private int examType;
    private int moduleType;
    /**
     * Question types are strings here, while TrainingTaskAllResultEntity keeps questionType as an
     * int.
     */
    private List<String> questionTypes;

    public long getCaseId() {
        return caseId;
    }

    public void setCaseId(long caseId) {
        this.caseId = caseId;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }
    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getIsFullCase() {
        return isFullCase;
    }

    public void setIsFullCase(int isFullCase) {
        this.isFullCase = isFullCase;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public List<String> getQuestionTypes() {
        return questionTypes;
    }

    public void setQuestionTypes(List<String> questionTypes) {
        this.questionTypes = questionTypes;
    }
}
