/*
 * A write-only pair of course id and user id, both strings, set only through setters.
 */
package com.peltanix.zdap.entity;

public class RecordUserCourse {
    private String CourseId;
    private String UserId;

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
