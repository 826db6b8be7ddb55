/*
 * Describes one checked answer with entry status, answer text, assist names, a business date
 * string, grade and question ids, a sort value, summary text and a list of AccountEntryListBean
 * rows. Each row holds assist and subject ids, borrow and creditor amounts as Strings, a
 * certificate date and number, and summary info. Values are stored exactly as given. Nothing here
 * sums the rows, compares the two amount columns or checks the dates.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class SubmitCheckBean {

    private String accountEntryStatus;
    private String answerValue;
    private String assistNames;
    private String businessDate;
    /**
     * gradeId and questionId are doubles here but longs in SubmitZongheBeanIn. A double holds
     * whole numbers exactly only up to 2^53 (9007199254740992), so larger ids lose precision when
     * stored in these fields.
     */
    private double gradeId;
    private double questionId;
    /**
     * sort is stored as given with no range check, and this class does not use it to order
     * anything.
     */
    private int sort;
    private String summaryInfos;
    /**
     * The row list is stored and returned by reference and is null until set.
     */
    private List<AccountEntryListBean> accountEntryList;

    public void setAccountEntryStatus(String accountEntryStatus) {
        this.accountEntryStatus = accountEntryStatus;
    }

    public String getAccountEntryStatus() {
        return accountEntryStatus;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public String getAssistNames() {
        return assistNames;
    }

    public void setAssistNames(String assistNames) {
        this.assistNames = assistNames;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public double getGradeId() {
        return gradeId;
    }

    public void setGradeId(double gradeId) {
        this.gradeId = gradeId;
    }

    public double getQuestionId() {
        return questionId;
    }

    public void setQuestionId(double questionId) {
        this.questionId = questionId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSummaryInfos() {
        return summaryInfos;
    }

    public void setSummaryInfos(String summaryInfos) {
        this.summaryInfos = summaryInfos;
    }

    public List<AccountEntryListBean> getAccountEntryList() {
        return accountEntryList;
    }

    public void setAccountEntryList(List<AccountEntryListBean> accountEntryList) {
        this.accountEntryList = accountEntryList;
    }

    public static class AccountEntryListBean {

        /**
         * assistId and subjectId are doubles here but ints in SubmitZongheBeanIn's
         * AccountEntryListBean, so moving a row between the two needs a cast that drops any
         * fraction, turning 12.0 into 12.
         */
        private double assistId;
        /**
         * Both amounts are Strings, so the text is kept exactly as entered, including empty text,
         * and must be parsed before any arithmetic; for example, "100.50" becomes 100.50.
         */
        private String borrowAmount;
        private String certificateDate;
        private String certificateNo;
        private String creditorAmount;
        private double subjectId;
        private String summaryInfo;

        public double getAssistId() {
            return assistId;
        }

        public void setAssistId(double assistId) {
            this.assistId = assistId;
        }

        public String getBorrowAmount() {
            return borrowAmount;
        }

        public void setBorrowAmount(String borrowAmount) {
            this.borrowAmount = borrowAmount;
        }

        public String getCertificateDate() {
            return certificateDate;
        }

        public void setCertificateDate(String certificateDate) {
            this.certificateDate = certificateDate;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getCreditorAmount() {
            return creditorAmount;
        }

        public void setCreditorAmount(String creditorAmount) {
            this.creditorAmount = creditorAmount;
        }

        public double getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(double subjectId) {
            this.subjectId = subjectId;
        }

        public String getSummaryInfo() {
            return summaryInfo;
        }

        public void setSummaryInfo(String summaryInfo) {
            this.summaryInfo = summaryInfo;
        }
    }
}
