/*
 * Describes one question within a course section: its title, name, type, score, answer status and
 * sort position. It also holds the section, course, knowledge point, question and record ids it is
 * tied to. Beside that data it keeps isSel, a boolean selection flag stored on the bean itself.
 * Every accessor is a bare field read or write.
 */
package com.peltanix.zdap.entity;

public class SectionQuestionBean {
    private String Title;
    private int QuestionAnswerStatus;
    /**
     * A double, so fractional scores such as 2.5 are kept as given.
     */
    private double Score;
    private int QuestionType;
    /**
     * False until set. Because the flag lives on the bean, every place that reads or writes
     * selection must use the same instance.
     */
    private boolean isSel;
    private String QuetionName;
    private long SectionId;
    private long CourseId;
    private long QuestionId;
    /**
     * A long here, while the file beans keep their knowledge point id as a String or Object.
     */
    private long KnowledgePointId;
    private int Sort;
    /**
     * Separate from QuestionId; both are kept and nothing here keeps them equal.
     */
    private long Id;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getQuestionAnswerStatus() {
        return QuestionAnswerStatus;
    }

    public void setQuestionAnswerStatus(int questionAnswerStatus) {
        QuestionAnswerStatus = questionAnswerStatus;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    /**
     * Accessors are named isSel and setSel, formed from the field name without its leading "is".
     */
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getQuetionName() {
        return QuetionName;
    }

    public void setQuetionName(String quetionName) {
        QuetionName = quetionName;
    }

    public long getSectionId() {
        return SectionId;
    }

    public void setSectionId(long sectionId) {
        SectionId = sectionId;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    public long getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(long questionId) {
        QuestionId = questionId;
    }

    public long getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(long knowledgePointId) {
        KnowledgePointId = knowledgePointId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }
}
