/*
 * Holds one course task for publishing: its id, name, type code, course id and name, start and
 * close times as strings, a minute limit, content text, a score total, a topic sort code and two
 * flags. ClassInfos lists the classes the task goes to by id and name. TopicDetail lists the
 * topics in the task, each with its own id, topic id, question type, score and title. The class
 * only stores values; it checks no times, totals or list contents.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class PublishCourseTask {

    private long Id;
    private String Name;
    private int TaskType;
    private long CourseId;
    private String CourseName;
    /**
     * StartTime and CloseTime are plain strings, so nothing here parses them or checks that the
     * start comes before the close.
     */
    private String StartTime;
    private String CloseTime;
    /**
     * Whole minutes as an int; stays 0 when never set.
     */
    private int TotalMinutes;
    private String Content;
    private boolean IsCanCheckExam;
    /**
     * TotalScore is an int while each TopicDetailBean.Score is a double, and nothing here keeps
     * them in step. Two topics of 2.5 each sum to 5.0, which the caller must convert to 5 before
     * calling setTotalScore.
     */
    private int TotalScore;
    private int TaskTopicSortType;
    /**
     * Its accessors sit above the other getters rather than with them; like IsCanCheckExam, it
     * defaults to false until set.
     */
    private boolean CanShowAnswerBeforeEnd;

    public boolean isCanShowAnswerBeforeEnd() {
        return CanShowAnswerBeforeEnd;
    }

    public void setCanShowAnswerBeforeEnd(boolean canShowAnswerBeforeEnd) {
        CanShowAnswerBeforeEnd = canShowAnswerBeforeEnd;
    }

    /**
     * Both lists stay null until set and are returned as the same references, so edits through a
     * getter change this task.
     */
    private List<ClassInfosBean> ClassInfos;
    private List<TopicDetailBean> TopicDetail;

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

    public int getTotalMinutes() {
        return TotalMinutes;
    }

    public void setTotalMinutes(int TotalMinutes) {
        this.TotalMinutes = TotalMinutes;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public boolean isIsCanCheckExam() {
        return IsCanCheckExam;
    }

    public void setIsCanCheckExam(boolean IsCanCheckExam) {
        this.IsCanCheckExam = IsCanCheckExam;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getTaskTopicSortType() {
        return TaskTopicSortType;
    }

    public void setTaskTopicSortType(int TaskTopicSortType) {
        this.TaskTopicSortType = TaskTopicSortType;
    }

    public List<ClassInfosBean> getClassInfos() {
        return ClassInfos;
    }

    public void setClassInfos(List<ClassInfosBean> ClassInfos) {
        this.ClassInfos = ClassInfos;
    }

    public List<TopicDetailBean> getTopicDetail() {
        return TopicDetail;
    }

    public void setTopicDetail(List<TopicDetailBean> TopicDetail) {
        this.TopicDetail = TopicDetail;
    }

    /**
     * One class the task targets, named by ClassId and ClassName; neither value is checked against
     * CourseId.
     */
    public static class ClassInfosBean {

        private long ClassId;
        private String ClassName;

        public long getClassId() {
            return ClassId;
        }

        public void setClassId(long ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }
    }

    /**
     * Identifies a topic entry twice: Id for the entry itself and TopicId for the topic it refers
     * to. Score is a double, so half marks such as 0.5 keep their fraction.
     */
    public static class TopicDetailBean {

        private long Id;
        private long TopicId;
        private int QuestionType;
        private double Score;
        private String Title;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public long getTopicId() {
            return TopicId;
        }

        public void setTopicId(long TopicId) {
            this.TopicId = TopicId;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
