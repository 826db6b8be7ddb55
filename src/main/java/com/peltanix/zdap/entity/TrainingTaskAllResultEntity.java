/*
 * Models one training task topic with what is needed to show and grade it: identity and position,
 * question and calculation types, stem and content text, hint, score, stored answer, grading info,
 * choice options, attached files, knowledge points, certificate settings and a list of sub-topics.
 * Sub-topics repeat much of this shape and add payment and receiving account fields. Each
 * sub-topic uses its own nested grading class, while the topic uses the top-level one, which also
 * holds short-answer files. All types here are plain holders: setters store values as given,
 * nothing is validated or derived, and lists stay null until set.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * Silences every compiler warning for this class and all of its nested types.
 */
@SuppressWarnings("all")
public class TrainingTaskAllResultEntity {

    private long id;
    private long positionId;
    private String title;
    private String positionName;
    /**
     * Read and written by two accessor pairs, isSettled/setSettled and isIsSettled/setIsSettled.
     * Bean introspection sees two properties, settled and isSettled, both backed by this one
     * field.
     */
    private boolean isSettled;
    /**
     * Boolean flags default to false, so a freshly built entity reads as unsettled, not answerable
     * and with its answer hidden until the setters run.
     */
    private boolean isCanAnswer;
    private boolean isShowAnswer;
    private double score;
    private String answerValue;
    private String topicContent;
    private String content;
    /**
     * Primitive ints default to 0, so an unset question type or calculation type reads as 0 rather
     * than as missing.
     */
    private int questionType;
    private int calculationType;
    private String hint;
    /**
     * This resolves to the top-level GradleInfo, the variant that also holds shortAnswerFiles.
     */
    private GradleInfo gredeInfo;

    /**
     * Each list stays null until its setter runs. The setters keep the caller's list reference
     * rather than a copy, so later changes to that list show up here.
     */
    private List<SubTopicInfosBean> subTopicInfos;
    private List<ChoiceOptionsBean> choiceOptions;
    private List<TopicFilesBean> topicFiles;
    /**
     * A list of plain strings with no id attached to each entry.
     */
    private List<String> knowledgePoints;
    /**
     * Holds certificate settings such as date, word, number, quantity and role names; it is null
     * until set.
     */
    private CertificateTopicBean certificateTopic;


    /**
     * A sub-topic record that shares id, title, position, score, answer, content, question type
     * and files with the outer topic. It has no choice options, hint, knowledge points or
     * calculation type. It adds a business date, an amount, and payment and receiving account
     * fields.
     */
    public static class SubTopicInfosBean {

        /**
         * Unlike the outer topic, this field is reachable only through isSettled/setSettled, so it
         * maps to a single settled property.
         */
        private boolean isSettled;
        private long positionId;
        private String title;
        private String positionName;
        /**
         * A double like the outer topic's score; no code here adds sub-topic scores into the outer
         * score.
         */
        private double score;
        private String answerValue;
        private String topicContent;
        private String content;
        private long id;
        private int questionType;
        /**
         * Inside this class the simple name GradleInfo resolves to the nested
         * SubTopicInfosBean.GradleInfo below, which shadows the top-level one. This field
         * therefore cannot hold shortAnswerFiles.
         */
        private GradleInfo gredeInfo;
        private boolean isShowAnswer;
        private List<TopicFilesBean> topicFiles;

        private String businessDate;
        /**
         * changeAmount is a double while paymentAccountBalance is a string, so arithmetic between
         * them needs a parse first. The bank ids are primitive longs and read 0 when unset.
         */
        private double changeAmount;
        private long paymentBankId;
        private long receivingBankId;
        private String paymentAccount;
        private String paymentAccountBalance;
        private String paymentOpenBank;
        private String paymentSubBank;
        private String receivingAccount;
        private String receivingBankName;
        private String receivingBranchBank;
        private String receivingOpenBank;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public GradleInfo getGredeInfo() {
            return gredeInfo;
        }

        public void setGredeInfo(GradleInfo gredeInfo) {
            this.gredeInfo = gredeInfo;
        }

        public String getAnswerValue() {
            return answerValue;
        }

        public void setAnswerValue(String answerValue) {
            this.answerValue = answerValue;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isSettled() {
            return isSettled;
        }

        /**
         * The parameter is named settled, so the bare name isSettled refers to the field and the
         * assignment reaches it without this.
         */
        public void setSettled(boolean settled) {
            isSettled = settled;
        }

        public boolean isShowAnswer() {
            return isShowAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            isShowAnswer = showAnswer;
        }

        public long getPositionId() {
            return positionId;
        }

        public void setPositionId(long positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TopicFilesBean> getTopicFiles() {
            return topicFiles;
        }

        public void setTopicFiles(List<TopicFilesBean> topicFiles) {
            this.topicFiles = topicFiles;
        }

        public String getBusinessDate() {
            return businessDate;
        }

        public void setBusinessDate(String businessDate) {
            this.businessDate = businessDate;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(double changeAmount) {
            this.changeAmount = changeAmount;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }

        public void setPaymentAccount(String paymentAccount) {
            this.paymentAccount = paymentAccount;
        }

        public String getPaymentAccountBalance() {
            return paymentAccountBalance;
        }

        public void setPaymentAccountBalance(String paymentAccountBalance) {
            this.paymentAccountBalance = paymentAccountBalance;
        }

        public long getPaymentBankId() {
            return paymentBankId;
        }

        public void setPaymentBankId(long paymentBankId) {
            this.paymentBankId = paymentBankId;
        }

        public String getPaymentOpenBank() {
            return paymentOpenBank;
        }

        public void setPaymentOpenBank(String paymentOpenBank) {
            this.paymentOpenBank = paymentOpenBank;
        }

        public String getPaymentSubBank() {
            return paymentSubBank;
        }

        public void setPaymentSubBank(String paymentSubBank) {
            this.paymentSubBank = paymentSubBank;
        }

        public String getReceivingAccount() {
            return receivingAccount;
        }

        public void setReceivingAccount(String receivingAccount) {
            this.receivingAccount = receivingAccount;
        }

        public long getReceivingBankId() {
            return receivingBankId;
        }

        public void setReceivingBankId(long receivingBankId) {
            this.receivingBankId = receivingBankId;
        }

        public String getReceivingBankName() {
            return receivingBankName;
        }

        public void setReceivingBankName(String receivingBankName) {
            this.receivingBankName = receivingBankName;
        }

        public String getReceivingBranchBank() {
            return receivingBranchBank;
        }

        public void setReceivingBranchBank(String receivingBranchBank) {
            this.receivingBranchBank = receivingBranchBank;
        }

        public String getReceivingOpenBank() {
            return receivingOpenBank;
        }

        public void setReceivingOpenBank(String receivingOpenBank) {
            this.receivingOpenBank = receivingOpenBank;
        }

        /**
         * Has the same six string fields as the top-level GradleInfo but no shortAnswerFiles. The
         * two are distinct types, so an instance of one cannot be assigned to a field of the
         * other.
         */
        public static class GradleInfo {

            private String answer;
            private String profitLossUserAnswerValues;
            private String certificateWord;
            private String certificateNo;
            private String assistNames;
            /**
             * Kept as a string, not a number, so comparisons must use string equality.
             */
            private String answerResultStatus;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAssistNames() {
                return assistNames;
            }

            public void setAssistNames(String assistNames) {
                this.assistNames = assistNames;
            }

            public String getCertificateNo() {
                return certificateNo;
            }

            public void setCertificateNo(String certificateNo) {
                this.certificateNo = certificateNo;
            }

            public String getCertificateWord() {
                return certificateWord;
            }

            public void setCertificateWord(String certificateWord) {
                this.certificateWord = certificateWord;
            }

            public String getProfitLossUserAnswerValues() {
                return profitLossUserAnswerValues;
            }

            public void setProfitLossUserAnswerValues(String profitLossUserAnswerValues) {
                this.profitLossUserAnswerValues = profitLossUserAnswerValues;
            }

            public String getAnswerResultStatus() {
                return answerResultStatus;
            }

            public void setAnswerResultStatus(String answerResultStatus) {
                this.answerResultStatus = answerResultStatus;
            }
        }
    }

    /**
     * Grading info for the outer topic. Besides the six string fields it holds a list of
     * short-answer files typed as ImageListEntity.ImageData.
     */
    public static class GradleInfo {

        private String answer;
        private String profitLossUserAnswerValues;
        private String certificateWord;
        /**
         * certificateWord and certificateNo are strings here but ints in CertificateTopicBean, so
         * moving values between the two needs a conversion.
         */
        private String certificateNo;
        private String assistNames;
        private String answerResultStatus;
        /**
         * Null until set. The getter returns the stored list itself, so callers that change it
         * also change this entity.
         */
        private List<ImageListEntity.ImageData> shortAnswerFiles;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAssistNames() {
            return assistNames;
        }

        public void setAssistNames(String assistNames) {
            this.assistNames = assistNames;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getCertificateWord() {
            return certificateWord;
        }

        public void setCertificateWord(String certificateWord) {
            this.certificateWord = certificateWord;
        }

        public String getProfitLossUserAnswerValues() {
            return profitLossUserAnswerValues;
        }

        public void setProfitLossUserAnswerValues(String profitLossUserAnswerValues) {
            this.profitLossUserAnswerValues = profitLossUserAnswerValues;
        }

        public List<ImageListEntity.ImageData> getShortAnswerFiles() {
            return shortAnswerFiles;
        }

        public void setShortAnswerFiles(List<ImageListEntity.ImageData> shortAnswerFiles) {
            this.shortAnswerFiles = shortAnswerFiles;
        }

        public String getAnswerResultStatus() {
            return answerResultStatus;
        }

        public void setAnswerResultStatus(String answerResultStatus) {
            this.answerResultStatus = answerResultStatus;
        }
    }

    public static class ChoiceOptionsBean {

        /**
         * The primitive id reads 0 when unset, so an option without an id cannot be told from one
         * whose id is 0.
         */
        private long id;
        private String name;
        private String text;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * An attached file kept as a URL string and a name, with no check on the URL format.
     */
    public static class TopicFilesBean {

        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Certificate settings for a topic. The isDisable flags are ints, not booleans, so callers
     * compare numbers, and any unset flag reads 0. The names auditor, cashier and
     * accountingManager are strings that stay null until set.
     */
    public static class CertificateTopicBean {

        private String certificateDate;
        private long topicId;
        private int certificateWord;
        private int certificateNo;
        private int certificateQuantity;
        private int isDisableAM;
        private int isDisableCashier;
        private int isDisableCreator;

        private int isDisableAuditor;
        private String auditor;
        private String cashier;
        private String accountingManager;

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getAccountingManager() {
            return accountingManager;
        }

        public void setAccountingManager(String accountingManager) {
            this.accountingManager = accountingManager;
        }

        public String getCashier() {
            return cashier;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
        }

        public String getCertificateDate() {
            return certificateDate;
        }

        public void setCertificateDate(String certificateDate) {
            this.certificateDate = certificateDate;
        }

        public int getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(int certificateNo) {
            this.certificateNo = certificateNo;
        }

        public int getCertificateQuantity() {
            return certificateQuantity;
        }

        public void setCertificateQuantity(int certificateQuantity) {
            this.certificateQuantity = certificateQuantity;
        }

        public int getCertificateWord() {
            return certificateWord;
        }

        public void setCertificateWord(int certificateWord) {
            this.certificateWord = certificateWord;
        }

        /**
         * The is prefix is kept inside the get and set names, so bean introspection reports
         * properties named isDisableAM, isDisableAuditor and so on.
         */
        public int getIsDisableAM() {
            return isDisableAM;
        }

        public void setIsDisableAM(int isDisableAM) {
            this.isDisableAM = isDisableAM;
        }

        public int getIsDisableAuditor() {
            return isDisableAuditor;
        }

        public void setIsDisableAuditor(int isDisableAuditor) {
            this.isDisableAuditor = isDisableAuditor;
        }

        public int getIsDisableCashier() {
            return isDisableCashier;
        }

        public void setIsDisableCashier(int isDisableCashier) {
            this.isDisableCashier = isDisableCashier;
        }

        public int getIsDisableCreator() {
            return isDisableCreator;
        }

        public void setIsDisableCreator(int isDisableCreator) {
            this.isDisableCreator = isDisableCreator;
        }

        /**
         * A primitive long, so an unset topic id reads 0.
         */
        public long getTopicId() {
            return topicId;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }
    }

    /**
     * The accessors from here down belong to the outer topic's own fields and touch no sub-topic.
     */
    public GradleInfo getGredeInfo() {
        return gredeInfo;
    }

    public void setGredeInfo(GradleInfo gredeInfo) {
        this.gredeInfo = gredeInfo;
    }

    public boolean isSettled() {
        return isSettled;
    }

    public void setSettled(boolean settled) {
        isSettled = settled;
    }

    public boolean isCanAnswer() {
        return isCanAnswer;
    }

    public void setCanAnswer(boolean canAnswer) {
        isCanAnswer = canAnswer;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * A double, so a fractional score such as 2.5 keeps its fraction.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    /**
     * A second accessor pair for the same isSettled field as isSettled/setSettled above, so a
     * write through either pair is seen by both getters.
     */
    public boolean isIsSettled() {
        return isSettled;
    }

    public void setIsSettled(boolean isSettled) {
        this.isSettled = isSettled;
    }

    /**
     * Calculation type exists only on the outer topic, and sub-topics have no such field.
     */
    public int getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(int calculationType) {
        this.calculationType = calculationType;
    }

    public CertificateTopicBean getCertificateTopic() {
        return certificateTopic;
    }

    public void setCertificateTopic(CertificateTopicBean certificateTopic) {
        this.certificateTopic = certificateTopic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public List<String> getKnowledgePoints() {
        return knowledgePoints;
    }

    public void setKnowledgePoints(List<String> knowledgePoints) {
        this.knowledgePoints = knowledgePoints;
    }

    public List<TopicFilesBean> getTopicFiles() {
        return topicFiles;
    }

    public void setTopicFiles(List<TopicFilesBean> topicFiles) {
        this.topicFiles = topicFiles;
    }

    public List<ChoiceOptionsBean> getChoiceOptions() {
        return choiceOptions;
    }

    public void setChoiceOptions(List<ChoiceOptionsBean> choiceOptions) {
        this.choiceOptions = choiceOptions;
    }

    /**
     * Stores the given list reference. Passing null clears the sub-topics, and getSubTopicInfos
     * then returns null.
     */
    public void setSubTopicInfos(List<SubTopicInfosBean> subTopicInfos) {
        this.subTopicInfos = subTopicInfos;
    }

    public List<SubTopicInfosBean> getSubTopicInfos() {
        return subTopicInfos;
    }
}
