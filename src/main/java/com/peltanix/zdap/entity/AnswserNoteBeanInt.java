package com.peltanix.zdap.entity;

/**
 * A row of the answer-record list: when, what, the score, and the exam to open.
 */
public interface AnswserNoteBeanInt {

    String getTime();

    String getMiddle();

    /**
     * A double so fractional scores are kept.
     */
    double getScore();

    int getExamType();

    long getGradeId();
}
