/*
 * Declares the read-only view a teaching list item must give: identifiers, title, visibility flag,
 * sort order and creation time.
 */
package com.peltanix.zdap.entity;

public interface ClsTeachListBeanInt extends BaseListBeanInt {
    long getId();

    String getTitle();
    long getCourseId();

    int getIsStudentLook();

    long getSemesterId();

    int getSort();

    String getCreateTime();

    long getTaskId();

    long getExamId();
}
