/*
 * Holds a status Code, a Msg and one DataBean describing a single question. The question carries
 * ids for the case, question and position, type codes, title and content, score values, the
 * student's answer and comparison text, status codes, flags, remaining seconds and counts.
 * DataBean nests a CertificateTopicBean, a list of QuestionFileBean attachments and a list of
 * RefusalRecordsBean entries; the last two each repeat a QuestionId beside their own fields.
 * Everything is plain storage: getters return fields as set, setters overwrite them, and no method
 * checks, converts or links one value to another.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class QuestionInfoEntity {

    /**
     * A single DataBean, null until setData runs; callers must test it before reading question
     * fields.
     */
    private DataBean Data;
    /**
     * Code and Msg are stored beside Data with no link between them; setting either leaves Data as
     * it was.
     */
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Every primitive here defaults to 0 or false and every reference to null. A DataBean that was
     * never filled therefore reads as question type 0, score 0.0 and a null answer.
     */
    public static class DataBean {

        /**
         * CaseId, QuestionId and PositionId are longs held side by side; nothing here checks that
         * they refer to each other.
         */
        private long CaseId;
        private long QuestionId;
        private long PositionId;
        /**
         * QuestionType, QuestionContentType and CalculationType are raw int codes with no enum
         * behind them, stored and returned unchanged.
         */
        private int QuestionType;
        private int QuestionContentType;
        private int CalculationType;
        /**
         * Some yes/no values are booleans read through isIs getters, such as isIsCollection.
         * IsCopy, IsCopyBigData and IsDisorder below are ints instead, so callers compare those to
         * numbers rather than test them directly.
         */
        private boolean IsCollection;
        private String Title;
        /**
         * Content is typed Object while TopicContent is a String; a caller reading Content must
         * cast or inspect it first.
         */
        private Object Content;
        private String TopicContent;
        /**
         * Score and AnswerScore are separate doubles and nothing here derives one from the other.
         * An answer scored 1.5 out of 2.0 needs both setScore(2.0) and setAnswerScore(1.5).
         */
        private double Score;
        private int AnswerResultStatus;
        /**
         * StudentAnswer, AnswerCompareInfo and AnswerValue are three independent strings; setting
         * one leaves the others as they were.
         */
        private String StudentAnswer;
        /**
         * DataBean has its own SummaryInfos, CertificateTopicBean has another, and
         * StandardSummaryInfos is a third; each is read and written on its own.
         */
        private String SummaryInfos;
        /**
         * CertificateNo and CertificateQuantity are separate ints; no code here keeps the number
         * within the quantity.
         */
        private int CertificateNo;
        private String AnswerCompareInfo;
        private int AccountEntryStatus;
        private String AnswerValue;
        private String Hint;
        private boolean IsSettled;
        private int Sort;
        private CertificateTopicBean CertificateTopic;
        /**
         * These int flags accept any int, not only 0 and 1; getIsCopy returns 2 unchanged if 2 was
         * set.
         */
        private int IsCopy;
        private int IsCopyBigData;
        private int IsDisorder;
        private int StudentExamStatus;
        private boolean IsBigDataSubmit;
        /**
         * An int count of seconds stored as given; nothing here decreases it, so it holds its
         * value until setLeftSeconds is called again.
         */
        private int LeftSeconds;
        private String AssistNames;
        private boolean IsReceipt;
        private String StandardSummaryInfos;
        /**
         * Typed Object like Content, so its shape is whatever the setter received.
         */
        private Object ProfitLossUserAnswerValues;
        private int CertificateQuantity;
        private double AnswerScore;
        /**
         * Both lists are null until set, and their getters return the stored lists themselves.
         */
        private List<QuestionFileBean> QuestionFile;
        private List<RefusalRecordsBean> RefusalRecords;

        public long getCaseId() {
            return CaseId;
        }

        public void setCaseId(long CaseId) {
            this.CaseId = CaseId;
        }

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        public long getPositionId() {
            return PositionId;
        }

        public void setPositionId(long PositionId) {
            this.PositionId = PositionId;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public int getQuestionContentType() {
            return QuestionContentType;
        }

        public void setQuestionContentType(int QuestionContentType) {
            this.QuestionContentType = QuestionContentType;
        }

        public int getCalculationType() {
            return CalculationType;
        }

        public void setCalculationType(int CalculationType) {
            this.CalculationType = CalculationType;
        }

        public boolean isIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(boolean IsCollection) {
            this.IsCollection = IsCollection;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public Object getContent() {
            return Content;
        }

        public void setContent(Object Content) {
            this.Content = Content;
        }

        public String getTopicContent() {
            return TopicContent;
        }

        public void setTopicContent(String TopicContent) {
            this.TopicContent = TopicContent;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public int getAnswerResultStatus() {
            return AnswerResultStatus;
        }

        public void setAnswerResultStatus(int AnswerResultStatus) {
            this.AnswerResultStatus = AnswerResultStatus;
        }

        public String getStudentAnswer() {
            return StudentAnswer;
        }

        public void setStudentAnswer(String StudentAnswer) {
            this.StudentAnswer = StudentAnswer;
        }

        public String getSummaryInfos() {
            return SummaryInfos;
        }

        public void setSummaryInfos(String SummaryInfos) {
            this.SummaryInfos = SummaryInfos;
        }

        public int getCertificateNo() {
            return CertificateNo;
        }

        public void setCertificateNo(int CertificateNo) {
            this.CertificateNo = CertificateNo;
        }

        public String getAnswerCompareInfo() {
            return AnswerCompareInfo;
        }

        public void setAnswerCompareInfo(String AnswerCompareInfo) {
            this.AnswerCompareInfo = AnswerCompareInfo;
        }

        public int getAccountEntryStatus() {
            return AccountEntryStatus;
        }

        public void setAccountEntryStatus(int AccountEntryStatus) {
            this.AccountEntryStatus = AccountEntryStatus;
        }

        public String getAnswerValue() {
            return AnswerValue;
        }

        public void setAnswerValue(String AnswerValue) {
            this.AnswerValue = AnswerValue;
        }

        public String getHint() {
            return Hint;
        }

        public void setHint(String Hint) {
            this.Hint = Hint;
        }

        public boolean isIsSettled() {
            return IsSettled;
        }

        public void setIsSettled(boolean IsSettled) {
            this.IsSettled = IsSettled;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        /**
         * Returns the nested bean or null; it is not created on first access.
         */
        public CertificateTopicBean getCertificateTopic() {
            return CertificateTopic;
        }

        public void setCertificateTopic(CertificateTopicBean CertificateTopic) {
            this.CertificateTopic = CertificateTopic;
        }

        public int getIsCopy() {
            return IsCopy;
        }

        public void setIsCopy(int IsCopy) {
            this.IsCopy = IsCopy;
        }

        public int getIsCopyBigData() {
            return IsCopyBigData;
        }

        public void setIsCopyBigData(int IsCopyBigData) {
            this.IsCopyBigData = IsCopyBigData;
        }

        public int getIsDisorder() {
            return IsDisorder;
        }

        public void setIsDisorder(int IsDisorder) {
            this.IsDisorder = IsDisorder;
        }

        public int getStudentExamStatus() {
            return StudentExamStatus;
        }

        public void setStudentExamStatus(int StudentExamStatus) {
            this.StudentExamStatus = StudentExamStatus;
        }

        public boolean isIsBigDataSubmit() {
            return IsBigDataSubmit;
        }

        public void setIsBigDataSubmit(boolean IsBigDataSubmit) {
            this.IsBigDataSubmit = IsBigDataSubmit;
        }

        public int getLeftSeconds() {
            return LeftSeconds;
        }

        public void setLeftSeconds(int LeftSeconds) {
            this.LeftSeconds = LeftSeconds;
        }

        public String getAssistNames() {
            return AssistNames;
        }

        public void setAssistNames(String AssistNames) {
            this.AssistNames = AssistNames;
        }

        public boolean isIsReceipt() {
            return IsReceipt;
        }

        public void setIsReceipt(boolean IsReceipt) {
            this.IsReceipt = IsReceipt;
        }

        public String getStandardSummaryInfos() {
            return StandardSummaryInfos;
        }

        public void setStandardSummaryInfos(String StandardSummaryInfos) {
            this.StandardSummaryInfos = StandardSummaryInfos;
        }

        public Object getProfitLossUserAnswerValues() {
            return ProfitLossUserAnswerValues;
        }

        public void setProfitLossUserAnswerValues(Object ProfitLossUserAnswerValues) {
            this.ProfitLossUserAnswerValues = ProfitLossUserAnswerValues;
        }

        public int getCertificateQuantity() {
            return CertificateQuantity;
        }

        public void setCertificateQuantity(int CertificateQuantity) {
            this.CertificateQuantity = CertificateQuantity;
        }

        public double getAnswerScore() {
            return AnswerScore;
        }

        public void setAnswerScore(double AnswerScore) {
            this.AnswerScore = AnswerScore;
        }

        /**
         * Returns the stored list unchanged, so null and an empty list stay two different states
         * for a caller.
         */
        public List<QuestionFileBean> getQuestionFile() {
            return QuestionFile;
        }

        public void setQuestionFile(List<QuestionFileBean> QuestionFile) {
            this.QuestionFile = QuestionFile;
        }

        public List<RefusalRecordsBean> getRefusalRecords() {
            return RefusalRecords;
        }

        public void setRefusalRecords(List<RefusalRecordsBean> RefusalRecords) {
            this.RefusalRecords = RefusalRecords;
        }

        /**
         * Groups one topic's signer values, their disable codes, a CertificateWord code, its own
         * SummaryInfos and a CertificateDate string. AccountingManager and Cashier are Strings but
         * Auditor and Creator are Object, so the four cannot be read the same way.
         */
        public static class CertificateTopicBean {

            private long TopicId;
            private String AccountingManager;
            private String Cashier;
            private Object Auditor;
            private Object Creator;
            /**
             * Four int codes, one per signer field above, each stored independently of whether
             * that signer is set.
             */
            private int IsDisableAM;
            private int IsDisableCashier;
            private int IsDisableAuditor;
            private int IsDisableCreator;
            /**
             * An int code with no mapping here; stored and returned unchanged.
             */
            private int CertificateWord;
            private String SummaryInfos;
            /**
             * Kept as a String; nothing here parses it as a date.
             */
            private String CertificateDate;

            public long getTopicId() {
                return TopicId;
            }

            public void setTopicId(long TopicId) {
                this.TopicId = TopicId;
            }

            public String getAccountingManager() {
                return AccountingManager;
            }

            public void setAccountingManager(String AccountingManager) {
                this.AccountingManager = AccountingManager;
            }

            public String getCashier() {
                return Cashier;
            }

            public void setCashier(String Cashier) {
                this.Cashier = Cashier;
            }

            public Object getAuditor() {
                return Auditor;
            }

            public void setAuditor(Object Auditor) {
                this.Auditor = Auditor;
            }

            public Object getCreator() {
                return Creator;
            }

            public void setCreator(Object Creator) {
                this.Creator = Creator;
            }

            public int getIsDisableAM() {
                return IsDisableAM;
            }

            public void setIsDisableAM(int IsDisableAM) {
                this.IsDisableAM = IsDisableAM;
            }

            public int getIsDisableCashier() {
                return IsDisableCashier;
            }

            public void setIsDisableCashier(int IsDisableCashier) {
                this.IsDisableCashier = IsDisableCashier;
            }

            public int getIsDisableAuditor() {
                return IsDisableAuditor;
            }

            public void setIsDisableAuditor(int IsDisableAuditor) {
                this.IsDisableAuditor = IsDisableAuditor;
            }

            public int getIsDisableCreator() {
                return IsDisableCreator;
            }

            public void setIsDisableCreator(int IsDisableCreator) {
                this.IsDisableCreator = IsDisableCreator;
            }

            public int getCertificateWord() {
                return CertificateWord;
            }

            public void setCertificateWord(int CertificateWord) {
                this.CertificateWord = CertificateWord;
            }

            public String getSummaryInfos() {
                return SummaryInfos;
            }

            public void setSummaryInfos(String SummaryInfos) {
                this.SummaryInfos = SummaryInfos;
            }

            public String getCertificateDate() {
                return CertificateDate;
            }

            public void setCertificateDate(String CertificateDate) {
                this.CertificateDate = CertificateDate;
            }
        }

        /**
         * One attachment: Url holds the location as a String while Name is typed Object.
         * QuestionId repeats the owning question's id without being checked against it.
         */
        public static class QuestionFileBean {

            private long Id;
            private Object Name;
            private String Url;
            /**
             * Only stored; the list keeps whatever order setQuestionFile received, and nothing
             * here sorts by this value.
             */
            private int Sort;
            private int Type;
            private long QuestionId;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public Object getName() {
                return Name;
            }

            public void setName(Object Name) {
                this.Name = Name;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public long getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(long QuestionId) {
                this.QuestionId = QuestionId;
            }
        }

        /**
         * One refusal entry tying ExamId, GradeId and QuestionId to a RefusalRole code and a
         * RefusalCause string. Entries keep the order given to setRefusalRecords, and duplicates
         * are not removed.
         */
        public static class RefusalRecordsBean {

            private long ExamId;
            private long GradeId;
            private long QuestionId;
            /**
             * An int code only; this class holds no mapping from it to roles.
             */
            private int RefusalRole;
            private String RefusalCause;

            public long getExamId() {
                return ExamId;
            }

            public void setExamId(long ExamId) {
                this.ExamId = ExamId;
            }

            public long getGradeId() {
                return GradeId;
            }

            public void setGradeId(long GradeId) {
                this.GradeId = GradeId;
            }

            public long getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(long QuestionId) {
                this.QuestionId = QuestionId;
            }

            public int getRefusalRole() {
                return RefusalRole;
            }

            public void setRefusalRole(int RefusalRole) {
                this.RefusalRole = RefusalRole;
            }

            public String getRefusalCause() {
                return RefusalCause;
            }

            public void setRefusalCause(String RefusalCause) {
                this.RefusalCause = RefusalCause;
            }
        }
    }
}
