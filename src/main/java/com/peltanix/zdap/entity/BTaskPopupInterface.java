package com.peltanix.zdap.entity;

/**
 * A row of the task filter popup: a course (course name) or a plain option (name).
 */
public interface BTaskPopupInterface {

    long getId();

    String getCourseName();

    String getName();

    /**
     * Class, industry and direction rows all return 0 here.
     */
    int getParametersType();
}
