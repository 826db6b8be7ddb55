/*
 * Request body for submitting a cashier check answer. It carries the question, grade and sort
 * position, free-text answer and summary fields, a business date, assist names, an entry status
 * and a list of bookkeeping entries. It has no logic and implements neither Serializable nor
 * Parcelable, so it cannot go into an Intent or Bundle as it stands. It is filled through setters.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class CashierCheckSubmitBean {
    /**
     * "sort": 0,
     *   "gradeId": 0,
     *   "questionId": 0,
     *   "answerValue": "string",
     *   "summaryInfos": "string",
     *   "businessDate": "string",
     *   "assistNames": "string",
     *   "accountEntryStatus": 0,
     *   "accountEntryList": [
     *     {
     *       "certificateNo": "string",
     *       "certificateDate": "2019-02-28T11:41:24.773Z",
     *       "summaryInfo": "string",
     *       "subjectId": 0,
     *       "assistId": 0,
     *       "borrowAmount": "string",
     *       "creditorAmount": "string"
     *     }
     *   ]
     *
     */

    private int sort;//排序
    /**
     * The field names match the keys of the sample body above one for one, including case.
     * Renaming a field changes the key a name-based converter emits.
     */
    private long gradeId;//年级id
    private long questionId;//题目id
    private String answerValue;//收银机其他信息
    private String summaryInfos;//分录摘要
    /**
     * Plain text; no date format is enforced here.
     */
    private String businessDate;//业务日期
    private String assistNames;//其他辅助信息
    /**
     * A status number sent as is; no value is checked here.
     */
    private int accountEntryStatus;
    /**
     * The setter stores the given list itself, so later edits to that list show up in the
     * submitted body.
     */
    private List<AccountEntryListBean> accountEntryList;//分录信息
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public String getSummaryInfos() {
        return summaryInfos;
    }

    public void setSummaryInfos(String summaryInfos) {
        this.summaryInfos = summaryInfos;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getAssistNames() {
        return assistNames;
    }

    public void setAssistNames(String assistNames) {
        this.assistNames = assistNames;
    }

    public int getAccountEntryStatus() {
        return accountEntryStatus;
    }

    public void setAccountEntryStatus(int accountEntryStatus) {
        this.accountEntryStatus = accountEntryStatus;
    }

    public List<AccountEntryListBean> getAccountEntryList() {
        return accountEntryList;
    }

    public void setAccountEntryList(List<AccountEntryListBean> accountEntryList) {
        this.accountEntryList = accountEntryList;
    }

    /**
     * One bookkeeping line. Amounts and the date are strings, so the caller must format them
     * beforehand. Nothing here checks that the debit and credit sides balance.
     */
    public static class AccountEntryListBean {
        private String certificateNo;
        /**
         * In the sample this is a full timestamp with time and a zone marker, unlike the
         * dot-separated business dates in the response beans.
         */
        private String certificateDate;
        private String summaryInfo;//摘要
        /**
         * The two ids are numeric while the summary and amounts are text. Both ids are 0 in the
         * sample body.
         */
        private long subjectId;
        private long assistId;
        private String borrowAmount;//借方金额
        private String creditorAmount;//贷方金额

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getSummaryInfo() {
            return summaryInfo;
        }

        public void setSummaryInfo(String summaryInfo) {
            this.summaryInfo = summaryInfo;
        }

        public long getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(long subjectId) {
            this.subjectId = subjectId;
        }

        public String getBorrowAmount() {
            return borrowAmount;
        }

        public void setBorrowAmount(String borrowAmount) {
            this.borrowAmount = borrowAmount;
        }

        public String getCreditorAmount() {
            return creditorAmount;
        }

        public void setCreditorAmount(String creditorAmount) {
            this.creditorAmount = creditorAmount;
        }

        public String getCertificateDate() {
            return certificateDate;
        }

        public void setCertificateDate(String certificateDate) {
            this.certificateDate = certificateDate;
        }

        public long getAssistId() {
            return assistId;
        }

        public void setAssistId(long assistId) {
            this.assistId = assistId;
        }
    }
}
