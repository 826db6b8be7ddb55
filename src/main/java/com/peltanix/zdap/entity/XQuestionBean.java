/*
 * Holds one question response: an envelope with an int code, a msg string and a DataBean payload.
 * The payload carries one question's content, scoring, answer state and timing, plus two child
 * lists. The first list holds QuestionFileBean entries, each with a name, url, sort, score and two
 * flags. The second holds SubQuestion entries, which repeat most of the payload's scalar fields
 * but carry no lists of their own, so nesting stops one level down. Every member is a plain field
 * behind a getter/setter pair, and no method here validates, converts or links values, so the
 * order in which setters are called does not matter.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * Nothing here ties code to data: a bean with any code value may still hold data, and data, msg
 * and code stay null, null and 0 until their setters run.
 */
public class XQuestionBean {

    private DataBean data;
    private int code;
    private String msg;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned DataBean are
     * seen by every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * One question's fields. Primitive fields default to 0, 0.0 or false when no setter runs, so a
     * reader cannot tell an absent value from a real zero or false; only the String, Object and
     * List fields show absence as null.
     */
    public static class DataBean {

        private long caseId;
        private long positionId;
        private String title;
        private String content;
        private int questionType;
        private int questionContentType;
        private String topicContent;
        /**
         * Boolean fields that start with "is" get accessors named isIsX and setIsX, so JavaBeans
         * introspection derives the property name isSettled from isIsSettled, matching the field
         * name.
         */
        private boolean isSettled;
        private String answerVideoUrl;
        private double score;
        private int sort;
        private boolean isShowBorder;
        private boolean isTrap;
        private boolean isRoot;
        /**
         * Kept apart from content: neither setter touches the other field, so updating one leaves
         * the other holding its old value.
         */
        private String contentNoGzip;
        private int calculationType;
        /**
         * isCopy, isCopyBigData and isDisorder are ints despite the "is" prefix, so their
         * accessors are getIsCopy-style rather than isIsCopy-style, and any int is accepted, not
         * only 0 and 1.
         */
        private int isCopy;
        private int isCopyBigData;
        private int isDisorder;
        private long questionId;
        private int parentQuestionId;
        private boolean isCollection;
        private int answerResultStatus;
        /**
         * Typed Object here, so whatever value is set is returned untyped and a reader must check
         * the runtime type before casting; SubQuestion declares studentAnswer, studentDraftAnswer
         * and answerCompareInfo as String instead.
         */
        private Object studentAnswer;
        private Object studentDraftAnswer;
        private Object answerCompareInfo;
        private int accountEntryStatus;
        private int studentExamStatus;
        private boolean isBigDataSubmit;
        /**
         * Stored exactly as given; nothing in this class decrements it, so it holds the value from
         * the last setLeftSeconds call.
         */
        private int leftSeconds;
        private boolean isCanSubmit;
        private Object fileAnswer;
        /**
         * Typed Object like the answer fields, so its shape is whatever was assigned; it is not
         * linked to any SubQuestion or to parentQuestionId.
         */
        private Object parentContent;
        /**
         * isExistRelation and relationTopicIds are set independently, so a true flag does not
         * guarantee a non-null relationTopicIds, and a false one does not clear it.
         */
        private boolean isExistRelation;
        private Object relationTopicIds;
        private boolean qstatus;
        /**
         * Both lists are null until set, and their getters hand back the same list object, so
         * adding to or removing from a returned list changes this bean's contents.
         */
        private List<SubQuestion> subQuestion;
        private List<QuestionFileBean> questionFile;

        /**
         * No copy is made on get or set; the bean and its caller share one list.
         */
        public List<SubQuestion> getSubQuestion() {
            return subQuestion;
        }

        public void setSubQuestion(List<SubQuestion> subQuestion) {
            this.subQuestion = subQuestion;
        }



        public long getCaseId() {
            return caseId;
        }

        public void setCaseId(long caseId) {
            this.caseId = caseId;
        }

        public long getPositionId() {
            return positionId;
        }

        public void setPositionId(long positionId) {
            this.positionId = positionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getQuestionContentType() {
            return questionContentType;
        }

        public void setQuestionContentType(int questionContentType) {
            this.questionContentType = questionContentType;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public String getAnswerVideoUrl() {
            return answerVideoUrl;
        }

        public void setAnswerVideoUrl(String answerVideoUrl) {
            this.answerVideoUrl = answerVideoUrl;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * The four flags isShowBorder, isTrap, isSettled and isRoot are stored as given, and
         * setting one never changes another.
         */
        public boolean isIsShowBorder() {
            return isShowBorder;
        }

        public void setIsShowBorder(boolean isShowBorder) {
            this.isShowBorder = isShowBorder;
        }

        public boolean isIsTrap() {
            return isTrap;
        }

        public void setIsTrap(boolean isTrap) {
            this.isTrap = isTrap;
        }

        public boolean isIsSettled() {
            return isSettled;
        }

        public void setIsSettled(boolean isSettled) {
            this.isSettled = isSettled;
        }

        public boolean isIsRoot() {
            return isRoot;
        }

        public void setIsRoot(boolean isRoot) {
            this.isRoot = isRoot;
        }

        public String getContentNoGzip() {
            return contentNoGzip;
        }

        public void setContentNoGzip(String contentNoGzip) {
            this.contentNoGzip = contentNoGzip;
        }

        public int getCalculationType() {
            return calculationType;
        }

        public void setCalculationType(int calculationType) {
            this.calculationType = calculationType;
        }

        public int getIsCopy() {
            return isCopy;
        }

        public void setIsCopy(int isCopy) {
            this.isCopy = isCopy;
        }

        public int getIsCopyBigData() {
            return isCopyBigData;
        }

        public void setIsCopyBigData(int isCopyBigData) {
            this.isCopyBigData = isCopyBigData;
        }

        public int getIsDisorder() {
            return isDisorder;
        }

        public void setIsDisorder(int isDisorder) {
            this.isDisorder = isDisorder;
        }

        /**
         * The question id is a long, so ids above the int range (2147483647) keep their exact
         * value here.
         */
        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public int getParentQuestionId() {
            return parentQuestionId;
        }

        public void setParentQuestionId(int parentQuestionId) {
            this.parentQuestionId = parentQuestionId;
        }

        public boolean isIsCollection() {
            return isCollection;
        }

        public void setIsCollection(boolean isCollection) {
            this.isCollection = isCollection;
        }

        public int getAnswerResultStatus() {
            return answerResultStatus;
        }

        public void setAnswerResultStatus(int answerResultStatus) {
            this.answerResultStatus = answerResultStatus;
        }

        public Object getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(Object studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public Object getStudentDraftAnswer() {
            return studentDraftAnswer;
        }

        public void setStudentDraftAnswer(Object studentDraftAnswer) {
            this.studentDraftAnswer = studentDraftAnswer;
        }

        public Object getAnswerCompareInfo() {
            return answerCompareInfo;
        }

        public void setAnswerCompareInfo(Object answerCompareInfo) {
            this.answerCompareInfo = answerCompareInfo;
        }

        public int getAccountEntryStatus() {
            return accountEntryStatus;
        }

        public void setAccountEntryStatus(int accountEntryStatus) {
            this.accountEntryStatus = accountEntryStatus;
        }

        public int getStudentExamStatus() {
            return studentExamStatus;
        }

        public void setStudentExamStatus(int studentExamStatus) {
            this.studentExamStatus = studentExamStatus;
        }

        public boolean isIsBigDataSubmit() {
            return isBigDataSubmit;
        }

        public void setIsBigDataSubmit(boolean isBigDataSubmit) {
            this.isBigDataSubmit = isBigDataSubmit;
        }

        public int getLeftSeconds() {
            return leftSeconds;
        }

        public void setLeftSeconds(int leftSeconds) {
            this.leftSeconds = leftSeconds;
        }

        public boolean isIsCanSubmit() {
            return isCanSubmit;
        }

        public void setIsCanSubmit(boolean isCanSubmit) {
            this.isCanSubmit = isCanSubmit;
        }

        public Object getFileAnswer() {
            return fileAnswer;
        }

        public void setFileAnswer(Object fileAnswer) {
            this.fileAnswer = fileAnswer;
        }

        public Object getParentContent() {
            return parentContent;
        }

        public void setParentContent(Object parentContent) {
            this.parentContent = parentContent;
        }

        public boolean isIsExistRelation() {
            return isExistRelation;
        }

        public void setIsExistRelation(boolean isExistRelation) {
            this.isExistRelation = isExistRelation;
        }

        public Object getRelationTopicIds() {
            return relationTopicIds;
        }

        public void setRelationTopicIds(Object relationTopicIds) {
            this.relationTopicIds = relationTopicIds;
        }

        public boolean isQstatus() {
            return qstatus;
        }

        public void setQstatus(boolean qstatus) {
            this.qstatus = qstatus;
        }

        /**
         * Returns null if setQuestionFile was never called; callers that iterate must check for
         * null first.
         */
        public List<QuestionFileBean> getQuestionFile() {
            return questionFile;
        }

        public void setQuestionFile(List<QuestionFileBean> questionFile) {
            this.questionFile = questionFile;
        }

        /**
         * One attached file entry. Its sort and score are separate from the parent question's sort
         * and score, and nothing here orders or sums the entries by these fields.
         */
        public static class QuestionFileBean {

            private String name;
            private String url;
            private int sort;
            private double score;
            /**
             * isPushInvoice and isRight follow the isIsX accessor pattern, so their bean property
             * names match the field names.
             */
            private boolean isPushInvoice;
            private boolean isRight;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Stored as a double, so decimal values such as 0.1 are held as the nearest binary
             * fraction, not exactly.
             */
            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public boolean isIsPushInvoice() {
                return isPushInvoice;
            }

            public void setIsPushInvoice(boolean isPushInvoice) {
                this.isPushInvoice = isPushInvoice;
            }

            public boolean isIsRight() {
                return isRight;
            }

            public void setIsRight(boolean isRight) {
                this.isRight = isRight;
            }
        }
        /**
         * Child question entry. Its fields are declared at the end of the class, after the
         * accessors, which Java permits because method bodies may use fields declared later in the
         * class.
         */
        public static class SubQuestion {
        private int caseId;

        public int getCaseId() {
            return caseId;
        }

        public void setCaseId(int caseId) {
            this.caseId = caseId;
        }

            /**
             * answerValue, hint and fullContent exist only on SubQuestion; DataBean has no
             * matching fields or accessors.
             */
            public String getAnswerValue() {
                return answerValue;
            }

            public void setAnswerValue(String answerValue) {
                this.answerValue = answerValue;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public String getFullContent() {
                return fullContent;
            }

            public void setFullContent(String fullContent) {
                this.fullContent = fullContent;
            }

        public int getPositionId() {
            return positionId;
        }

        public void setPositionId(int positionId) {
            this.positionId = positionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getQuestionContentType() {
            return questionContentType;
        }

        public void setQuestionContentType(int questionContentType) {
            this.questionContentType = questionContentType;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        /**
         * Holds the child's own score; nothing adds child scores into the parent DataBean's score.
         */
        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isIsShowBorder() {
            return isShowBorder;
        }

        public void setIsShowBorder(boolean isShowBorder) {
            this.isShowBorder = isShowBorder;
        }

        public boolean isIsTrap() {
            return isTrap;
        }

        public void setIsTrap(boolean isTrap) {
            this.isTrap = isTrap;
        }

        public boolean isIsRoot() {
            return isRoot;
        }

        public void setIsRoot(boolean isRoot) {
            this.isRoot = isRoot;
        }

        public String getContentNoGzip() {
            return contentNoGzip;
        }

        public void setContentNoGzip(String contentNoGzip) {
            this.contentNoGzip = contentNoGzip;
        }

        public int getCalculationType() {
            return calculationType;
        }

        public void setCalculationType(int calculationType) {
            this.calculationType = calculationType;
        }

        public int getIsCopy() {
            return isCopy;
        }

        public void setIsCopy(int isCopy) {
            this.isCopy = isCopy;
        }

        public int getIsCopyBigData() {
            return isCopyBigData;
        }

        public void setIsCopyBigData(int isCopyBigData) {
            this.isCopyBigData = isCopyBigData;
        }

        public int getIsDisorder() {
            return isDisorder;
        }

        public void setIsDisorder(int isDisorder) {
            this.isDisorder = isDisorder;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public long getParentQuestionId() {
            return parentQuestionId;
        }

        public void setParentQuestionId(long parentQuestionId) {
            this.parentQuestionId = parentQuestionId;
        }

        public boolean isIsCollection() {
            return isCollection;
        }

        public void setIsCollection(boolean isCollection) {
            this.isCollection = isCollection;
        }

        public int getAnswerResultStatus() {
            return answerResultStatus;
        }

        public void setAnswerResultStatus(int answerResultStatus) {
            this.answerResultStatus = answerResultStatus;
        }

        /**
         * Unlike DataBean, the answer fields here are Strings, so readers get text directly
         * without a cast, and setting a non-String value does not compile.
         */
        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        public String getStudentDraftAnswer() {
            return studentDraftAnswer;
        }

        public void setStudentDraftAnswer(String studentDraftAnswer) {
            this.studentDraftAnswer = studentDraftAnswer;
        }

        public String getAnswerCompareInfo() {
            return answerCompareInfo;
        }

        public void setAnswerCompareInfo(String answerCompareInfo) {
            this.answerCompareInfo = answerCompareInfo;
        }

        public int getAccountEntryStatus() {
            return accountEntryStatus;
        }

        public void setAccountEntryStatus(int accountEntryStatus) {
            this.accountEntryStatus = accountEntryStatus;
        }

        public boolean isIsSettled() {
            return isSettled;
        }

        public void setIsSettled(boolean isSettled) {
            this.isSettled = isSettled;
        }

        public int getStudentExamStatus() {
            return studentExamStatus;
        }

        public void setStudentExamStatus(int studentExamStatus) {
            this.studentExamStatus = studentExamStatus;
        }

        public boolean isIsBigDataSubmit() {
            return isBigDataSubmit;
        }

        public void setIsBigDataSubmit(boolean isBigDataSubmit) {
            this.isBigDataSubmit = isBigDataSubmit;
        }

        public int getLeftSeconds() {
            return leftSeconds;
        }

        public void setLeftSeconds(int leftSeconds) {
            this.leftSeconds = leftSeconds;
        }

        public boolean isIsCanSubmit() {
            return isCanSubmit;
        }

        public void setIsCanSubmit(boolean isCanSubmit) {
            this.isCanSubmit = isCanSubmit;
        }

        public boolean isIsExistRelation() {
            return isExistRelation;
        }

        public void setIsExistRelation(boolean isExistRelation) {
            this.isExistRelation = isExistRelation;
        }

        public boolean isQstatus() {
            return qstatus;
        }

        public void setQstatus(boolean qstatus) {
            this.qstatus = qstatus;
        }

        /**
         * Plain storage for the accessors above. The child has no answerVideoUrl, fileAnswer,
         * parentContent, relationTopicIds or list fields, so a SubQuestion cannot itself hold
         * files or further sub-questions.
         */
        private int positionId;
            private String title;
            private String content;
            private int questionType;
            private int questionContentType;
            private String topicContent;
            private double score;
            private int sort;
            private boolean isShowBorder;
            private boolean isTrap;
            private boolean isSettled;
            private boolean isRoot;
            private String contentNoGzip;
            private int calculationType;
            private int isCopy;
            private int isCopyBigData;
            private int isDisorder;
            private long questionId;
            private long parentQuestionId;
            private boolean isCollection;
            private int answerResultStatus;
            private String studentAnswer;
            private String studentDraftAnswer;
            private String answerCompareInfo;
            private int accountEntryStatus;
            private int studentExamStatus;
            private boolean isBigDataSubmit;
            private int leftSeconds;
            private boolean isCanSubmit;
            private boolean isExistRelation;
            private boolean qstatus;
            /**
             * These three fields have no counterpart on the parent, so data placed here is lost if
             * a child's values are copied into a DataBean.
             */
            private String fullContent;
            private String answerValue;
            private String hint;




        }
    }
}
