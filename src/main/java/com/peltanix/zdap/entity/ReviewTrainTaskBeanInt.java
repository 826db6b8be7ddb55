/*
 * Getter-only contract for a review-training task: score, question and case ids, case name, title
 * and type codes.
 */
package com.peltanix.zdap.entity;

public interface ReviewTrainTaskBeanInt extends BaseListBeanInt{
    double getScore();

    int getQuestionType();

    long getCaseId();

    long getQuestionId();

    String getCaseName();

    String getTitle();

    int getModuleType();


}
