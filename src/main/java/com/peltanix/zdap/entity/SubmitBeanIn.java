/*
 * Holds an answer submission with seconds used, RalativeId, course id, exam type, question id and
 * grade id. It also holds a single AnswerValue and a list of MultiQuestionAnswersBean entries,
 * each pairing a question id and answer text with a question type. The top-level answer and the
 * per-question list can both be filled at once, and nothing here decides which one is used. Every
 * member is stored as given, with unset numbers at 0 and unset references at null.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class SubmitBeanIn {

    private long UsedSeconds;
    private long RalativeId;
    private long CourseId;
    private int ExamType;
    private long QuestionId;
    private long GradeId;
    private String AnswerValue;
    /**
     * The list is kept and returned by reference and is null until set, so the caller must tell an
     * empty list apart from an unset one.
     */
    private List<MultiQuestionAnswersBean> MultiQuestionAnswers;

    public long getUsedSeconds() {
        return UsedSeconds;
    }

    public void setUsedSeconds(long UsedSeconds) {
        this.UsedSeconds = UsedSeconds;
    }

    public long getRalativeId() {
        return RalativeId;
    }

    public void setRalativeId(long RalativeId) {
        this.RalativeId = RalativeId;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public int getExamType() {
        return ExamType;
    }

    public void setExamType(int ExamType) {
        this.ExamType = ExamType;
    }

    public long getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(long QuestionId) {
        this.QuestionId = QuestionId;
    }

    public long getGradeId() {
        return GradeId;
    }

    public void setGradeId(long GradeId) {
        this.GradeId = GradeId;
    }

    public String getAnswerValue() {
        return AnswerValue;
    }

    public void setAnswerValue(String AnswerValue) {
        this.AnswerValue = AnswerValue;
    }

    public List<MultiQuestionAnswersBean> getMultiQuestionAnswers() {
        return MultiQuestionAnswers;
    }

    public void setMultiQuestionAnswers(List<MultiQuestionAnswersBean> MultiQuestionAnswers) {
        this.MultiQuestionAnswers = MultiQuestionAnswers;
    }

    public static class MultiQuestionAnswersBean {

        private long QuestionId;
        private String AnswerValue;
        /**
         * questionType is spelled in lower case while its two sibling fields are capitalized, so
         * anything that maps fields by their exact names sees questionType, not QuestionType.
         */
        private int questionType;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        public String getAnswerValue() {
            return AnswerValue;
        }

        public void setAnswerValue(String AnswerValue) {
            this.AnswerValue = AnswerValue;
        }
    }
}
