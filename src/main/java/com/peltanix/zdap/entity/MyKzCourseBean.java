/*
 * Declares only a nested course entry with a name and an image string; the outer class holds no
 * fields.
 */
package com.peltanix.zdap.entity;

public class MyKzCourseBean {
    public static class DataBean {
        private String CourseName;
        private String Image;

        public String getCourseName() {
            return CourseName;
        }

        public String getImage() {
            return Image;
        }
    }
}
