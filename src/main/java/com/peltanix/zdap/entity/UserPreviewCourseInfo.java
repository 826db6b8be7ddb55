/*
 * Read-only wrapper whose Data gives one course id and name. Nothing here assigns them, so they
 * stay 0 and null until filled from outside.
 */
package com.peltanix.zdap.entity;

public class UserPreviewCourseInfo {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long CourseId;
        private String CourseName;

        public long getCourseId() {
            return CourseId;
        }

        public String getCourseName() {
            return CourseName;
        }
    }
}
