/*
 * Groups the identifiers and options for one check action: exam, grade, question, send-back reason
 * and position ids, a check type and a push flag, all stored as given through plain accessors.
 */
package com.peltanix.zdap.entity;

public class CheckDtBean {

    /**
     * ExamId : 0
     * GradeId : 0
     * BillQuestionId : 0
     * CheckBillType : 0
     * IsPushBill : true
     * SendBackReasonId : 0
     * PositionId : 0
     */
    private long SendBackReasonId;
    private long ExamId;
    private long GradeId;
    private long BillQuestionId;
    /**
     * An int code that nothing here interprets; the sample shows 0.
     */
    private int CheckBillType;
    /**
     * The accessors drop the Is prefix, so isPushBill and setPushBill read and write this field;
     * it is false until set.
     */
    private boolean IsPushBill;
    private long PositionId;

    public long getSendBackReasonId() {
        return SendBackReasonId;
    }

    public void setSendBackReasonId(long sendBackReasonId) {
        SendBackReasonId = sendBackReasonId;
    }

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

    public long getBillQuestionId() {
        return BillQuestionId;
    }

    public void setBillQuestionId(long billQuestionId) {
        BillQuestionId = billQuestionId;
    }

    public int getCheckBillType() {
        return CheckBillType;
    }

    public void setCheckBillType(int checkBillType) {
        CheckBillType = checkBillType;
    }

    public boolean isPushBill() {
        return IsPushBill;
    }

    public void setPushBill(boolean pushBill) {
        IsPushBill = pushBill;
    }

    public long getPositionId() {
        return PositionId;
    }

    public void setPositionId(long positionId) {
        PositionId = positionId;
    }
}
