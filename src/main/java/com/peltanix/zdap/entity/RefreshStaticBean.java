package com.peltanix.zdap.entity;

/**
 * Event asking the statistics screens of a course to reload.
 */
public class RefreshStaticBean {

    /**
     * Fixed at construction with no setter, so each event always names the same course.
     */
    private long courseId;

    public RefreshStaticBean(long courseId) {
        this.courseId = courseId;
    }

    public long getCourseId() {
        return courseId;
    }
}
