/*
 * Request body for creating a paper or task. Callers fill in the course, the name, start and close
 * times as strings, a time limit in minutes, counts, task settings and targets. Nearly every field
 * is write-only; only TopicUpdateYear also has a getter. ClassDetail lists class and student
 * targets, and TopicGroupDetail holds a count per question type.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class MakePaperBeanIn {
    private List<ClassDetailBean> ClassDetail;
    private String CloseTime;
    private long CourseId;
    private int DataType;
    private int ExamCount;
    private String Name;
    private String StartTime;
    private List<Long> SurveyScopeDetail;
    private int TaskExamSetting;
    private int TaskType;
    private List<TopicGroupDetailBean> TopicGroupDetail;
    private String TopicUpdateYear;
    /**
     * TotalMinutes is a long, while ExamCount and the topic counts are ints.
     */
    private long TotalMinutes;

    public void setClassDetail(List<ClassDetailBean> ClassDetail) {
        this.ClassDetail = ClassDetail;
    }

    public void setCloseTime(String CloseTime) {
        this.CloseTime = CloseTime;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public void setDataType(int DataType) {
        this.DataType = DataType;
    }

    public void setExamCount(int ExamCount) {
        this.ExamCount = ExamCount;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setSurveyScopeDetail(List<Long> SurveyScopeDetail) {
        this.SurveyScopeDetail = SurveyScopeDetail;
    }

    public void setTaskExamSetting(int TaskExamSetting) {
        this.TaskExamSetting = TaskExamSetting;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public void setTopicGroupDetail(List<TopicGroupDetailBean> TopicGroupDetail) {
        this.TopicGroupDetail = TopicGroupDetail;
    }

    public String getTopicUpdateYear() {
        return TopicUpdateYear;
    }

    public void setTopicUpdateYear(String TopicUpdateYear) {
        this.TopicUpdateYear = TopicUpdateYear;
    }

    public void setTotalMinutes(long TotalMinutes) {
        this.TotalMinutes = TotalMinutes;
    }

    /**
     * Each entry pairs a ClassId with a StudentId; both are plain longs that stay 0 when their
     * setter is not called.
     */
    public static class ClassDetailBean {
        private long ClassId;
        private long StudentId;

        public void setClassId(long ClassId) {
            this.ClassId = ClassId;
        }

        public void setStudentId(long StudentId) {
            this.StudentId = StudentId;
        }
    }

    /**
     * Holds one entry per question type with its Count; e.g. two entries, (type 1, count 5) and
     * (type 2, count 3), record 5 and 3 for those types.
     */
    public static class TopicGroupDetailBean {
        private int Count;
        private int QuestionType;

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }
    }
}
