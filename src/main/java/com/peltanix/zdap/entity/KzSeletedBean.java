/*
 * Reads course lists grouped by an int Education value; each course has a name, an id and an
 * IsPreviewNow flag.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class KzSeletedBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * CourseList stays null if it was never filled, so callers should check before iterating.
         */
        private List<CourseListBean> CourseList;
        private int Education;

        public List<CourseListBean> getCourseList() {
            return CourseList;
        }

        public int getEducation() {
            return Education;
        }

        public static class CourseListBean {
            private String CourseName;
            private long Id;
            private boolean IsPreviewNow;

            public String getCourseName() {
                return CourseName;
            }

            public long getId() {
                return Id;
            }

            public boolean isIsPreviewNow() {
                return IsPreviewNow;
            }
        }
    }
}
