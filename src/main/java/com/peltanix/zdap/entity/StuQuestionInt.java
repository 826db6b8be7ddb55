/*
 * Interface that adds a student name, question content and question time, all as Strings, to
 * BaseListBeanInt.
 */
package com.peltanix.zdap.entity;

public interface StuQuestionInt extends BaseListBeanInt{
    /**
     * 学生名
     */
    String getStuName();

    /**
     * 问题内容
     */
    String getQueContent();

    /**
     * 问题时间
     */
    String getQueTime();
}
