/*
 * Declares what a test list item must give: ids, task name and title, status as both a code and a
 * label, a time string and the score values.
 */
package com.peltanix.zdap.entity;

public interface ClsTestStuManagerListBeanInt extends BaseListBeanInt {
    int getModuleType();
    long getCourseOrCaseId();
    long getExamId();
    long getTaskId();
    String getTaskName();
    String getTitle();
    String getStatuStr();
    int  getStatus();
    String getClsTime();
    double getTaskSource();
    double getTotalScore();
    long getGradeId();
    double getScore();
    int getOperateStatus();
}
