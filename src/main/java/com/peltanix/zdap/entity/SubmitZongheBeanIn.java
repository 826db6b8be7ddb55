/*
 * Builds a submission request with grade, question and case ids, four int type codes, a String
 * groupId and a list of MultiQuestionAnswersBean entries. Each entry carries its own answer text,
 * grade id, question id, question type and certificate number, plus a list of AccountEntryListBean
 * rows. Each row holds a certificate number and word, summary info, subject and assist ids, borrow
 * and creditor amounts as Strings, and a certificate date. The levels nest from request to entry
 * to row, and each level stores its ids separately. Nothing keeps an entry's gradeId or questionId
 * in step with the top-level ones, or a row's certificateNo in step with its entry's.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class SubmitZongheBeanIn {
    /**
     * gradeId and questionId are longs here but doubles in SubmitCheckBean, so copying from that
     * bean needs a cast that drops any fraction.
     */
    private long gradeId;
    private long questionId;

    private long caseId;
    private int operationType;//操作类型
    private int moduleType;//模块id
    private int examType;//考试类型id
    private int questionType;//试题类型
    /**
     * groupId is the only identifier kept as a String in this class, and it is null until set.
     */
    private String groupId;

    /**
     * The entry list is stored and returned by reference and is null until set, so callers must
     * set a list before adding entries to it.
     */
    private List<MultiQuestionAnswersBean> multiQuestionAnswers;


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

    public long getCaseId() {
        return caseId;
    }

    public void setCaseId(long caseId) {
        this.caseId = caseId;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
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

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<MultiQuestionAnswersBean> getMultiQuestionAnswers() {
        return multiQuestionAnswers;
    }

    public void setMultiQuestionAnswers(List<MultiQuestionAnswersBean> multiQuestionAnswers) {
        this.multiQuestionAnswers = multiQuestionAnswers;
    }

    public static class MultiQuestionAnswersBean {

        /**
         * Each entry repeats gradeId and questionId, independent of the outer fields, so an entry
         * for one question can sit under a request whose questionId names another.
         */
        private String answerValue;
        private long gradeId;
        private long questionId;
        private int questionType;
        /**
         * certificateNo is an int here and in each row, but a String in SubmitCheckEntity's
         * DataBean.
         */
        private int certificateNo;
        /**
         * The row list is kept and returned by reference and is null until set.
         */
        private List<AccountEntryListBean> accountEntryList;

        public String getAnswerValue() {
            return answerValue;
        }

        public void setAnswerValue(String answerValue) {
            this.answerValue = answerValue;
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

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(int certificateNo) {
            this.certificateNo = certificateNo;
        }

        public List<AccountEntryListBean> getAccountEntryList() {
            return accountEntryList;
        }

        public void setAccountEntryList(List<AccountEntryListBean> accountEntryList) {
            this.accountEntryList = accountEntryList;
        }

        public static class AccountEntryListBean {

            /**
             * certificateNo and certificateWord are ints with no link to the entry's
             * certificateNo, so a row with certificateNo 2 can sit under an entry with
             * certificateNo 1.
             */
            private int certificateNo;
            private String summaryInfo;
            private int subjectId;
            /**
             * subjectId and assistId are ints here, narrower than the doubles used for the same
             * names in SubmitCheckBean's rows.
             */
            private int assistId;
            /**
             * Amounts are Strings kept as entered, so "0", "" and null are all distinct values,
             * and they must be parsed before any sum.
             */
            private String borrowAmount;
            private String creditorAmount;
            /**
             * certificateDate is plain text, and no format is checked.
             */
            private String certificateDate;
            private int certificateWord;

            public int getCertificateNo() {
                return certificateNo;
            }

            public void setCertificateNo(int certificateNo) {
                this.certificateNo = certificateNo;
            }

            public String getSummaryInfo() {
                return summaryInfo;
            }

            public void setSummaryInfo(String summaryInfo) {
                this.summaryInfo = summaryInfo;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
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

            public int getCertificateWord() {
                return certificateWord;
            }

            public void setCertificateWord(int certificateWord) {
                this.certificateWord = certificateWord;
            }

            public int getAssistId() {
                return assistId;
            }

            public void setAssistId(int assistId) {
                this.assistId = assistId;
            }
        }
    }
}
