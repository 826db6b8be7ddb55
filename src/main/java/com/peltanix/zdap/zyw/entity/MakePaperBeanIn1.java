/*
 * Describes one task record as a mutable bean: name, task type, start and close times, a duration
 * in minutes, a content string, a list of ids, a list of topic groups and a list of class-and-user
 * pairings, with field names matching the keys in the sample. Values move in and out through
 * getters and setters unchanged. Two extra members, TopicYear and isCanCheckExam, sit alongside
 * the sample's keys. TopicYear is reached through accessors whose names differ from the field's.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class MakePaperBeanIn1 {

    /**
     * Id : 7
     * Name : 考试任务
     * TaskType : 2
     * StartTime : 2019-12-12 10:58:33
     * CloseTime : 2099-12-01 00:00:00
     * TotalMinutes : 10
     * Content : KSRW
     * SurveyScopeDetail : [6,7,8]
     * TopicGroupDetail : [{"QuestionType":1,"Count":10,"TotalScore":10},{"QuestionType":1,"Count":10,"TotalScore":10},{"QuestionType":5,"Count":1,"TotalScore":10}]
     * ClassDetail : [{"ClassId":1,"UserId":1},{"ClassId":1,"UserId":2},{"ClassId":1,"UserId":7},{"ClassId":1,"UserId":8}]
     */

    private long Id;
    private String Name;
    private int TaskType;
    /**
     * StartTime and CloseTime are kept as raw strings with no parsing or validation, so a caller
     * comparing them or checking TotalMinutes against them must parse them first.
     */
    private String StartTime;
    private String CloseTime;
    private long TotalMinutes;
    private String Content;
    /**
     * Boxed Long elements let the list hold nulls, unlike the primitive id fields; the sample
     * holds three ids.
     */
    private List<Long> SurveyScopeDetail;
    private List<TopicGroupDetailBean> TopicGroupDetail;
    private List<ClassDetailBean> ClassDetail;

    /**
     * Returns the TopicYear field; the accessor pair is named getTopicUpdateYear and
     * setTopicUpdateYear, so a search for the field name alone will not find these methods.
     */
    public String getTopicUpdateYear() {
        return TopicYear;
    }

    public void setTopicUpdateYear(String topicYear) {
        TopicYear = topicYear;
    }

    private String TopicYear;

    public boolean isCanCheckExam() {
        return isCanCheckExam;
    }

    public void setCanCheckExam(boolean canCheckExam) {
        isCanCheckExam = canCheckExam;
    }

    private boolean isCanCheckExam;//是否可查看试卷

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String CloseTime) {
        this.CloseTime = CloseTime;
    }

    public long getTotalMinutes() {
        return TotalMinutes;
    }

    public void setTotalMinutes(long TotalMinutes) {
        this.TotalMinutes = TotalMinutes;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public List<Long> getSurveyScopeDetail() {
        return SurveyScopeDetail;
    }

    public void setSurveyScopeDetail(List<Long> SurveyScopeDetail) {
        this.SurveyScopeDetail = SurveyScopeDetail;
    }

    public List<TopicGroupDetailBean> getTopicGroupDetail() {
        return TopicGroupDetail;
    }

    public void setTopicGroupDetail(List<TopicGroupDetailBean> TopicGroupDetail) {
        this.TopicGroupDetail = TopicGroupDetail;
    }

    public List<ClassDetailBean> getClassDetail() {
        return ClassDetail;
    }

    public void setClassDetail(List<ClassDetailBean> ClassDetail) {
        this.ClassDetail = ClassDetail;
    }

    /**
     * One group of questions by type, with a count and a total score as separate ints, for example
     * 10 questions totalling 10 points. The sample lists QuestionType 1 twice, so entries are not
     * unique by type and nothing here merges them.
     */
    public static class TopicGroupDetailBean {
        /**
         * QuestionType : 1
         * Count : 10
         * TotalScore : 10
         */

        private int QuestionType;
        private int Count;
        private int TotalScore;

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }
    }

    /**
     * Pairs a class id with a user id; the sample repeats ClassId 1 for four users, one entry per
     * user.
     */
    public static class ClassDetailBean {
        /**
         * ClassId : 1
         * UserId : 1
         */

        private long ClassId;
        private long StudentId;
        private long UserId;

        public long getClassId() {
            return ClassId;
        }

        public void setClassId(long ClassId) {
            this.ClassId = ClassId;
        }

        /**
         * The StudentId getter and setter read and write the UserId field, so the value exposed as
         * a student id is whatever UserId the entry holds.
         */
        public long getStudentId() {
            return UserId;
        }

        public void setStudentId(long UserId) {
            this.UserId = UserId;
        }
    }
}
