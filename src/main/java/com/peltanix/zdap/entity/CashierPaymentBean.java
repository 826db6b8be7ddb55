/*
 * Request parameters around a payment question: paging values; exam, grade, position and payment
 * question ids; an amount; and a receiving bank id. A plain holder with no logic; each setter only
 * stores its value.
 */
package com.peltanix.zdap.entity;

public class CashierPaymentBean {

    /**
     * "pageIndex": 0,
     *   "pageSize": 0,
     *   "examId": 0,
     *   "gradeId": 0,
     *   "positionId": 0,
     *   "paymentQuestionId": 0,
     *   "amount": "string",
     *   "receivingBankId": 0
     */
    private int PageIndex;
    /**
     * Paging values are stored as given; nothing here checks that they are positive.
     */
    private int PageSize;
    private long ExamId;
    private long GradeId;
    private long PositionId;
    /**
     * A long here, while the collection records keep PaymentQuestionId as text, so moving a value
     * between them needs parsing.
     */
    private long PaymentQuestionId;
    /**
     * The amount stays text, so the caller decides its formatting, such as the two decimals seen
     * in the response samples.
     */
    private String Amount;
    private long ReceivingBankId;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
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

    public long getPositionId() {
        return PositionId;
    }

    public void setPositionId(long positionId) {
        PositionId = positionId;
    }

    public long getPaymentQuestionId() {
        return PaymentQuestionId;
    }

    public void setPaymentQuestionId(long paymentQuestionId) {
        PaymentQuestionId = paymentQuestionId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public long getReceivingBankId() {
        return ReceivingBankId;
    }

    public void setReceivingBankId(long receivingBankId) {
        ReceivingBankId = receivingBankId;
    }
}
