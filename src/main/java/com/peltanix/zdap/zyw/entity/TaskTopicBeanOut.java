/*
 * A per-question-type summary of topic count and combined score. It has the same three fields as
 * TaskInfBeanOut.TopicGroupDetailBean but is an unrelated type, so values must be copied field by
 * field between the two.
 */
package com.peltanix.zdap.zyw.entity;

public class TaskTopicBeanOut {
    private int QuestionType;
    private int Count;
    private double TotalScore;

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }
}
