/*
 * Holds a list of entries, each with an Id, a Name, a CoverUrl and a ProblemSolvingVideoUrl.
 * Strings that are not filled read as null, and an unfilled Id reads as 0.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XCourseVideoBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String CoverUrl;
        private long Id;
        private String Name;
        private String ProblemSolvingVideoUrl;

        public String getCoverUrl() {
            return CoverUrl;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getProblemSolvingVideoUrl() {
            return ProblemSolvingVideoUrl;
        }
    }
}
