/*
 * A paged result of cases: Data holds one page of entries and PageCount the number of pages, both
 * with getters only. Each entry describes a case by id, name, logo URL, industry, type name,
 * description, course time, module type, topic count, score and position names.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class SxRelaseBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * PageCount sits on the outer object, not on an entry, and is 0 until filled.
     */
    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private long CaseId;
        private String CaseName;
        private String CourseTime;
        /**
         * CourseX is a boolean, but HasSubjectivity below is an int, so tests on HasSubjectivity
         * compare numbers.
         */
        private boolean CourseX;
        private String Description;
        private int HasSubjectivity;
        private String IndustryName;
        private String LogoUrl;
        private int ModuleType;
        /**
         * A list, so one case can carry several position names; it is null when unset.
         */
        private List<String> PositionNames;
        private double Score;
        private String SxTypeName;
        private int TopicCount;

        public long getCaseId() {
            return CaseId;
        }

        public String getCaseName() {
            return CaseName;
        }

        public String getCourseTime() {
            return CourseTime;
        }

        public boolean isCourseX() {
            return CourseX;
        }

        public String getDescription() {
            return Description;
        }

        public int getHasSubjectivity() {
            return HasSubjectivity;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public int getModuleType() {
            return ModuleType;
        }

        public List<String> getPositionNames() {
            return PositionNames;
        }

        public double getScore() {
            return Score;
        }

        public String getSxTypeName() {
            return SxTypeName;
        }

        public int getTopicCount() {
            return TopicCount;
        }
    }
}
