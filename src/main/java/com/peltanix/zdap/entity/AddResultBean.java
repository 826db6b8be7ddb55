/*
 * Holds exam, grade and question ids, a refusal cause text and a refusal role number, all set
 * through setters. No getters exist, so nothing in this class reads the values back.
 */
package com.peltanix.zdap.entity;

public class AddResultBean {
    private long ExamId;
    private long GradeId;
    private long QuestionId;
    private String RefusalCause;
    private int RefusalRole;

    public void setExamId(long ExamId) {
        this.ExamId = ExamId;
    }

    public void setGradeId(long GradeId) {
        this.GradeId = GradeId;
    }

    public void setQuestionId(long QuestionId) {
        this.QuestionId = QuestionId;
    }

    public void setRefusalCause(String RefusalCause) {
        this.RefusalCause = RefusalCause;
    }

    public void setRefusalRole(int RefusalRole) {
        this.RefusalRole = RefusalRole;
    }
}
