package com.peltanix.zdap.entity;

/**
 * A graded question row of the course-task statistics.
 */
public interface BKcTjBeanInt {

    long getId();

    long getTopicId();

    String getTitle();

    int getStatus();

    int getSort();

    /**
     * Score as a double, so fractional marks keep their decimals.
     */
    double getScore();

    int getQuestionType();
}
