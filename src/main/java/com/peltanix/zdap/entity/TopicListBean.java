/*
 * Carries a response with a numeric code, a message and a list of exam entries. Each entry ties an
 * exam to a grade, a job training and an industry by long ids, with the training and industry
 * names. It records the exam status and the student's own exam status as separate ints, pairs a
 * head count with a submitted count, and holds two scores as doubles. The class only stores
 * values: setters keep what they are given and getters return it unchanged, with no checks,
 * defaults or derived values.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TopicListBean {

    /**
     * Field names start with a capital letter, but the accessors follow JavaBean form, so bean
     * introspection reports the properties in lower case, for example code, msg and data.
     */
    private int Code;
    private String Msg;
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
        private long ExamId;
        private long GradeId;
        private int ExamStatus;
        private int StudentExamStatus;
        /**
         * Stored independently of SubmittedCount and not checked against it; any ratio of the two
         * must guard against a StudentCount of 0.
         */
        private int StudentCount;
        private int SubmittedCount;
        private long JobTrainingId;
        private String JobTrainingName;
        /**
         * Score and ExamScore are separate doubles, and neither is computed from the other here.
         */
        private double Score;
        private double ExamScore;
        private long IndustryId;
        private String IndustryName;

        public long getExamId() {
            return ExamId;
        }

        public void setExamId(long examId) {
            ExamId = examId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long gradeId) {
            GradeId = gradeId;
        }

        public int getExamStatus() {
            return ExamStatus;
        }

        public void setExamStatus(int examStatus) {
            ExamStatus = examStatus;
        }

        public int getStudentExamStatus() {
            return StudentExamStatus;
        }

        public void setStudentExamStatus(int studentExamStatus) {
            StudentExamStatus = studentExamStatus;
        }

        public int getStudentCount() {
            return StudentCount;
        }

        public void setStudentCount(int studentCount) {
            StudentCount = studentCount;
        }

        public int getSubmittedCount() {
            return SubmittedCount;
        }

        public void setSubmittedCount(int submittedCount) {
            SubmittedCount = submittedCount;
        }

        public long getJobTrainingId() {
            return JobTrainingId;
        }

        public void setJobTrainingId(long jobTrainingId) {
            JobTrainingId = jobTrainingId;
        }

        public String getJobTrainingName() {
            return JobTrainingName;
        }

        public void setJobTrainingName(String jobTrainingName) {
            JobTrainingName = jobTrainingName;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }

        public double getExamScore() {
            return ExamScore;
        }

        public void setExamScore(double examScore) {
            ExamScore = examScore;
        }

        public long getIndustryId() {
            return IndustryId;
        }

        public void setIndustryId(long industryId) {
            IndustryId = industryId;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public void setIndustryName(String industryName) {
            IndustryName = industryName;
        }
    }
}
