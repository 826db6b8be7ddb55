/*
 * Holds a response envelope made of an integer code, a message and a list of rows. Each row
 * carries identifiers, a name, a type and several amounts. Each amount appears twice: once as a
 * double, and once in a companion field typed String or Object. Borrow and creditor figures are
 * given for plain, current and final stages. Both levels are mutable holders with no logic.
 * Setters store what they are given and getters return it, so every value, and any agreement
 * between a double and its companion, comes from whoever fills the object.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XZhangyueBean {

    /**
     * Stays 0 until set, so an envelope whose code was never set cannot be told apart from one
     * whose code was set to 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs. The setter keeps the caller's list reference rather than a copy, so
     * later changes to that list show through getData.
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

    /**
     * Static nested, so a row can be constructed without an enclosing envelope instance.
     */
    public static class DataBean {
        /**
         * Identifier fields are long and default to 0, so 0 reads the same as a value that was
         * never set.
         */
        private long id;
        private long assistacId;
        private long subjectCode;
        private long parentId;
        private long caseId;
        private String subjectName;
        private int subjectType;
        /**
         * Each double amount defaults to 0.0 and its companion defaults to null, and nothing in
         * this class keeps the two in step.
         */
        private double borrowAmount;
        private String borrowAmountStr;
        private double creditorAmount;
        /**
         * Typed Object rather than String, so it can hold a value of any type; callers must check
         * or cast it before treating it as text.
         */
        private Object creditorAmountStr;
        private double currentBorrowAmount;
        private Object currentBorrowAmountStr;
        private double currentCreditorAmount;
        private Object currentCreditorAmountStr;
        private double finalBorrowAmount;
        private String finalBorrowAmountStr;
        private double finalCreditorAmount;
        private Object finalCreditorAmountStr;
        /**
         * Stored as int rather than boolean, so any integer is accepted, and this class gives no
         * meaning to particular values.
         */
        private int isHaveCheck;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getAssistacId() {
            return assistacId;
        }

        public void setAssistacId(long assistacId) {
            this.assistacId = assistacId;
        }

        public long getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(long subjectCode) {
            this.subjectCode = subjectCode;
        }

        public long getParentId() {
            return parentId;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public long getCaseId() {
            return caseId;
        }

        public void setCaseId(long caseId) {
            this.caseId = caseId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public double getBorrowAmount() {
            return borrowAmount;
        }

        public void setBorrowAmount(double borrowAmount) {
            this.borrowAmount = borrowAmount;
        }

        public String getBorrowAmountStr() {
            return borrowAmountStr;
        }

        public void setBorrowAmountStr(String borrowAmountStr) {
            this.borrowAmountStr = borrowAmountStr;
        }

        public double getCreditorAmount() {
            return creditorAmount;
        }

        public void setCreditorAmount(double creditorAmount) {
            this.creditorAmount = creditorAmount;
        }

        public Object getCreditorAmountStr() {
            return creditorAmountStr;
        }

        public void setCreditorAmountStr(Object creditorAmountStr) {
            this.creditorAmountStr = creditorAmountStr;
        }

        public double getCurrentBorrowAmount() {
            return currentBorrowAmount;
        }

        public void setCurrentBorrowAmount(double currentBorrowAmount) {
            this.currentBorrowAmount = currentBorrowAmount;
        }

        public Object getCurrentBorrowAmountStr() {
            return currentBorrowAmountStr;
        }

        public void setCurrentBorrowAmountStr(Object currentBorrowAmountStr) {
            this.currentBorrowAmountStr = currentBorrowAmountStr;
        }

        public double getCurrentCreditorAmount() {
            return currentCreditorAmount;
        }

        public void setCurrentCreditorAmount(double currentCreditorAmount) {
            this.currentCreditorAmount = currentCreditorAmount;
        }

        public Object getCurrentCreditorAmountStr() {
            return currentCreditorAmountStr;
        }

        public void setCurrentCreditorAmountStr(Object currentCreditorAmountStr) {
            this.currentCreditorAmountStr = currentCreditorAmountStr;
        }

        public double getFinalBorrowAmount() {
            return finalBorrowAmount;
        }

        public void setFinalBorrowAmount(double finalBorrowAmount) {
            this.finalBorrowAmount = finalBorrowAmount;
        }

        public String getFinalBorrowAmountStr() {
            return finalBorrowAmountStr;
        }

        public void setFinalBorrowAmountStr(String finalBorrowAmountStr) {
            this.finalBorrowAmountStr = finalBorrowAmountStr;
        }

        public double getFinalCreditorAmount() {
            return finalCreditorAmount;
        }

        public void setFinalCreditorAmount(double finalCreditorAmount) {
            this.finalCreditorAmount = finalCreditorAmount;
        }

        public Object getFinalCreditorAmountStr() {
            return finalCreditorAmountStr;
        }

        public void setFinalCreditorAmountStr(Object finalCreditorAmountStr) {
            this.finalCreditorAmountStr = finalCreditorAmountStr;
        }

        public int getIsHaveCheck() {
            return isHaveCheck;
        }

        public void setIsHaveCheck(int isHaveCheck) {
            this.isHaveCheck = isHaveCheck;
        }
    }
}
