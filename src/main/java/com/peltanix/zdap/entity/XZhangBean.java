/*
 * Holds a list response: code, msg and a list of DataBean rows. Each row has subject ids and a
 * code, certificate fields, summary, direction, stage, and numeric borrow, creditor and balance
 * amounts. The borrow and creditor amounts also have string forms, and each row carries a
 * questionId. Every member is a plain getter/setter pair: nothing computes balance from the
 * amounts, keeps the string and numeric amounts in step, or parses the date strings.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XZhangBean {

    private int code;
    private String msg;
    /**
     * Unlike the XQuestionBean and XTaskJndBean envelopes, data here is a list of rows; it is null
     * until setData runs, and getData returns that same list object.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private long subjectId;
        /**
         * Only the parent's id is stored, not a reference, so rebuilding a hierarchy means
         * matching parentSubjectId against other rows' subjectId.
         */
        private long parentSubjectId;
        /**
         * dateStr and certificateDate are kept as raw Strings in whatever format the setter
         * received; no date parsing or comparison happens here.
         */
        private String dateStr;
        private long subjectCode;
        private String certificateNo;
        /**
         * Typed Object, so the value comes back untyped and a reader must check its runtime type
         * before casting.
         */
        private Object certificateWord;
        private String subjectName;
        private String summaryInfo;
        private String direction;
        private int subjectType;
        private String stage;
        /**
         * borrowAmount, creditorAmount and balance are doubles, so decimal amounts are stored as
         * binary fractions and sums of them can differ slightly from exact decimal totals.
         */
        private double borrowAmount;
        private double creditorAmount;
        private String certificateDate;
        private double balance;
        /**
         * The string forms are set separately from borrowAmount and creditorAmount; changing a
         * double does not update its string, and the reverse also holds.
         */
        private String creditorAmountStr;
        private String borrowAmountStr;

        /**
         * A row's questionId is a plain long that is not checked against any question bean.
         */
        private long questionId;

        public long getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(long subjectId) {
            this.subjectId = subjectId;
        }

        public long getParentSubjectId() {
            return parentSubjectId;
        }

        public void setParentSubjectId(long parentSubjectId) {
            this.parentSubjectId = parentSubjectId;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public long getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(long subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public Object getCertificateWord() {
            return certificateWord;
        }

        public void setCertificateWord(Object certificateWord) {
            this.certificateWord = certificateWord;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSummaryInfo() {
            return summaryInfo;
        }

        public void setSummaryInfo(String summaryInfo) {
            this.summaryInfo = summaryInfo;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public double getBorrowAmount() {
            return borrowAmount;
        }

        public void setBorrowAmount(double borrowAmount) {
            this.borrowAmount = borrowAmount;
        }

        public double getCreditorAmount() {
            return creditorAmount;
        }

        public void setCreditorAmount(double creditorAmount) {
            this.creditorAmount = creditorAmount;
        }

        public String getCertificateDate() {
            return certificateDate;
        }

        public void setCertificateDate(String certificateDate) {
            this.certificateDate = certificateDate;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getCreditorAmountStr() {
            return creditorAmountStr;
        }

        public void setCreditorAmountStr(String creditorAmountStr) {
            this.creditorAmountStr = creditorAmountStr;
        }

        public String getBorrowAmountStr() {
            return borrowAmountStr;
        }

        public void setBorrowAmountStr(String borrowAmountStr) {
            this.borrowAmountStr = borrowAmountStr;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }
    }
}
