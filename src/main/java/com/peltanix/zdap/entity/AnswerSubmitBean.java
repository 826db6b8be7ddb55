/*
 * Holds answer text, exam, module, operation and question type codes, and grade and question ids.
 * Only setters exist, so the ints stay 0 and the text stays null until set. Nothing here checks
 * the codes.
 */
package com.peltanix.zdap.entity;

public class AnswerSubmitBean {
    private String AnswerValue;
    private int ExamType;
    private long GradeId;
    private int ModuleType;
    private int OperationType;
    private long QuestionId;
    private int QuestionType;

    public void setAnswerValue(String AnswerValue) {
        this.AnswerValue = AnswerValue;
    }

    public void setExamType(int ExamType) {
        this.ExamType = ExamType;
    }

    public void setGradeId(long GradeId) {
        this.GradeId = GradeId;
    }

    public void setModuleType(int ModuleType) {
        this.ModuleType = ModuleType;
    }

    public void setOperationType(int OperationType) {
        this.OperationType = OperationType;
    }

    public void setQuestionId(long QuestionId) {
        this.QuestionId = QuestionId;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }
}
