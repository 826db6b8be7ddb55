/*
 * Carries a result code, a message and a list of per-course entries, each giving a course id,
 * name, image, education and type values and three question counters. All accessors store and
 * return values unchanged, so no count is derived from another.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class CourseListStuBeanOut {

    private int Code;
    private String Msg;
    /**
     * Null until setData runs; the list is kept by reference.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * CourseId is a long here, unlike the String CourseId in CourseListApp.DataBean, so
         * matching entries across the two needs a conversion.
         */
        private long CourseId;
        private String CourseName;
        private String Images;
        private int Education;
        private int CourseType;
        /**
         * The three counters default to 0 and are independent; nothing checks that DoQuestionCount
         * stays within QuestionCount, so a caller computing QuestionCount minus DoQuestionCount
         * gets -2 for values 10 and 12.
         */
        private int QuestionCount;
        private int DoQuestionCount;
        private int ErrorCount;

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long CourseId) {
            this.CourseId = CourseId;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }

        public int getEducation() {
            return Education;
        }

        public void setEducation(int Education) {
            this.Education = Education;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int CourseType) {
            this.CourseType = CourseType;
        }

        public int getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(int QuestionCount) {
            this.QuestionCount = QuestionCount;
        }

        public int getDoQuestionCount() {
            return DoQuestionCount;
        }

        public void setDoQuestionCount(int DoQuestionCount) {
            this.DoQuestionCount = DoQuestionCount;
        }

        public int getErrorCount() {
            return ErrorCount;
        }

        public void setErrorCount(int ErrorCount) {
            this.ErrorCount = ErrorCount;
        }
    }
}
