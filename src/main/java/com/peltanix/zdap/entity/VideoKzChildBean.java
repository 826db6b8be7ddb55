/*
 * Holds a list of entries, each with CourseId and Id, a CoverType and CoverUrl, a FileName, a
 * TeacherName and a Year. None of the fields has a setter, so only reflection can fill them. Left
 * unfilled, getData returns null and the primitive getters return 0.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class VideoKzChildBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long CourseId;
        private int CoverType;
        private String CoverUrl;
        private String FileName;
        private long Id;
        private String TeacherName;
        private int Year;

        public long getCourseId() {
            return CourseId;
        }

        public int getCoverType() {
            return CoverType;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public String getFileName() {
            return FileName;
        }

        public long getId() {
            return Id;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public int getYear() {
            return Year;
        }
    }
}
