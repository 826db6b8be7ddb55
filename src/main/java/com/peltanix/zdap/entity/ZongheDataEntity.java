/*
 * Carries the identifiers and state codes for one question within an exam or case, plus a list of
 * per-question answers. The outer grade id, question id and question type reappear in each nested
 * answer, and nothing here checks that they match. Accessors only store and return values.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * 作用: 综合实体类
 */

public class ZongheDataEntity {

    /**
     * 页面标识
     */
    private String groupId;
    /**
     * 考试ID
     */
    private long gradeId;
    /**
     * 案例ID
     */
    private long caseId;
    /**
     * 题库ID
     */
    private long questionId;
    /**
     * 题目类型：1建账，2:科目结构步骤化，3：摘要，4：凭证，5：记账
     */
    private int questionType;
    /**
     * 模拟考试状态: 0开始，1暂停，2结束，3退出回顾，4退出不评估
     */
    private int moduleType;
    /**
     * 考试状态: 0开始，1暂停，2结束，3退出回顾
     */
    private int examType;

    /**
     * 具体操作类型：量类的用户感知度操作 开始/结束/礼貌退出，1：点击了签到、会话
     */
    private int operationType;
    /**
     * 多选值
     */
    private List<MultiQuestionAnswersBean> multiQuestionAnswers;

    /**
     * Ids default to 0 until set, so 0 cannot be told apart from an unset id.
     */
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

    /**
     * Both state codes are plain ints. The listed codes are not enforced, so values outside them
     * are stored as given.
     */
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

    /**
     * Returns null until set. The setter keeps the caller's list reference rather than copying it,
     * so later edits to that list show here.
     */
    public List<MultiQuestionAnswersBean> getMultiQuestionAnswers() {
        return multiQuestionAnswers;
    }

    public void setMultiQuestionAnswers(List<MultiQuestionAnswersBean> multiQuestionAnswers) {
        this.multiQuestionAnswers = multiQuestionAnswers;
    }

    /**
     * Static nested, so answers can be created without an outer instance; each pairs a grade,
     * question and type with a text answer.
     */
    public static class MultiQuestionAnswersBean {
        /**
         * grade_id : 1
         * question_id : 3
         * question_type : 3
         * answer_value : 答案哈哈哈哈，改过值
         */

        private long gradeId;
        private long questionId;
        private int questionType;
        /**
         * Free text; no length or emptiness check is made.
         */
        private String answerValue;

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

    }
}
