/*
 * Getter-only contract extending BaseListBeanInt; the course, amount and score totals are returned
 * as strings, not numbers.
 */
package com.peltanix.zdap.entity;

public interface TrainingCasesListBeanInt extends BaseListBeanInt {
    long getCaseId();

    String getImgUrl();

    int getModuleType();

    String getTrainName();

    String getAllCourse();

    String getAllMount();

    String getAllScore();

    String getTrainDesc();
}
