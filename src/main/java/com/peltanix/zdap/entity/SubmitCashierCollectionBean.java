/*
 * Carries four long ids (position, exam, grade and received question), with setters that assign
 * the fields directly. Each id starts at 0 until set, so a 0 id looks the same as an unset one.
 */
package com.peltanix.zdap.entity;

public class SubmitCashierCollectionBean {
    private long PositionId;
    private long ExamId;
    private long GradeId;
    private long ReceiveQuestionId;

    public long getExamId() {
        return ExamId;
    }

    public void setExamId(long examId) {
        ExamId = examId;
    }

    public long getGradeId() {
        return GradeId;
    }

    public void setGradeId(long gradeId) {
        GradeId = gradeId;
    }

    public long getPositionId() {
        return PositionId;
    }

    public void setPositionId(long positionId) {
        PositionId = positionId;
    }

    public long getReceiveQuestionId() {
        return ReceiveQuestionId;
    }

    public void setReceiveQuestionId(long receiveQuestionId) {
        ReceiveQuestionId = receiveQuestionId;
    }
}
