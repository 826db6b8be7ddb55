/*
 * Presents training-case reply rows under TrainingCasesListBeanInt's names. CaseName is read as
 * the train name and LogoUrl as the image. CourseTime, TopicCount and Score are read as the
 * course, amount and score totals, and Description as the train description.
 */
package com.peltanix.zdap.entity;

/**
 * Rows of the training-case list (read with fastjson from the list reply's array). The keys are
 * those of the other training-case rows (SxRelaseBean.DataBean); the list interface gives them
 * display names.
 */
public class CourseTrainListBeanOut {

    /**
     * The outer class has no members, so it only serves as a namespace for this row type.
     */
    public static class DataBean implements TrainingCasesListBeanInt {

        /**
         * CourseTime, TopicCount and Score are kept as strings, so no number parsing or formatting
         * happens here.
         */
        private long CaseId;
        private String CaseName;
        private String LogoUrl;
        private int ModuleType;
        private String CourseTime;
        private String TopicCount;
        private String Score;
        private String Description;

        @Override
        public long getCaseId() {
            return CaseId;
        }

        /**
         * The setters use the reply's key names (setCaseName, setLogoUrl and so on). fastjson can
         * therefore fill each field by key even though the getters expose other names.
         */
        public void setCaseId(long CaseId) {
            this.CaseId = CaseId;
        }

        @Override
        public String getTrainName() {
            return CaseName;
        }

        public void setCaseName(String CaseName) {
            this.CaseName = CaseName;
        }

        @Override
        public String getImgUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        @Override
        public int getModuleType() {
            return ModuleType;
        }

        public void setModuleType(int ModuleType) {
            this.ModuleType = ModuleType;
        }

        @Override
        public String getAllCourse() {
            return CourseTime;
        }

        public void setCourseTime(String CourseTime) {
            this.CourseTime = CourseTime;
        }

        @Override
        public String getAllMount() {
            return TopicCount;
        }

        public void setTopicCount(String TopicCount) {
            this.TopicCount = TopicCount;
        }

        @Override
        public String getAllScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        @Override
        public String getTrainDesc() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }
}
