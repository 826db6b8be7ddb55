/*
 * Holds one exam as seen by a student: ids, a status, exam and pass scores, time values in minutes
 * and seconds, and a list of question entries. Each QuestionInfoListBean carries a question's ids,
 * position, title, type, answer status, full and earned score, sort value and a selection flag set
 * through setSel. Nothing here computes or checks values: outcome, remaining time and totals are
 * only stored as given.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class CoreDutyExamBeanOut {

    private long ExamId;
    /**
     * Typed as Object, like StudentGradeInfo below, so any value set is stored and returned
     * unchanged and readers must cast it themselves.
     */
    private Object RollUpType;
    private long GradeId;
    private String EnterpriseInfo;
    private int StudentExamStatus;
    /**
     * ExamScore and PassScore are separate doubles that this class never compares, so judging a
     * score of 72.5 against a pass mark of 60 is left to the caller.
     */
    private double ExamScore;
    private double PassScore;
    /**
     * TotalMinutes, LeftSeconds and UsedSeconds are stored independently. Setting one never
     * adjusts the others, so anything that tracks time must update each of them itself.
     */
    private int TotalMinutes;
    private int LeftSeconds;
    private int UsedSeconds;
    private Object StudentGradeInfo;
    /**
     * Null until set. getQuestionInfoList returns the stored list itself, not a copy, so edits
     * made through it change this object.
     */
    private List<QuestionInfoListBean> QuestionInfoList;

    public long getExamId() {
        return ExamId;
    }

    public void setExamId(long ExamId) {
        this.ExamId = ExamId;
    }

    public Object getRollUpType() {
        return RollUpType;
    }

    public void setRollUpType(Object RollUpType) {
        this.RollUpType = RollUpType;
    }

    public long getGradeId() {
        return GradeId;
    }

    public void setGradeId(long GradeId) {
        this.GradeId = GradeId;
    }

    public String getEnterpriseInfo() {
        return EnterpriseInfo;
    }

    public void setEnterpriseInfo(String EnterpriseInfo) {
        this.EnterpriseInfo = EnterpriseInfo;
    }

    public int getStudentExamStatus() {
        return StudentExamStatus;
    }

    public void setStudentExamStatus(int StudentExamStatus) {
        this.StudentExamStatus = StudentExamStatus;
    }

    public double getExamScore() {
        return ExamScore;
    }

    public void setExamScore(double ExamScore) {
        this.ExamScore = ExamScore;
    }

    public double getPassScore() {
        return PassScore;
    }

    public void setPassScore(double PassScore) {
        this.PassScore = PassScore;
    }

    public int getTotalMinutes() {
        return TotalMinutes;
    }

    public void setTotalMinutes(int TotalMinutes) {
        this.TotalMinutes = TotalMinutes;
    }

    public int getLeftSeconds() {
        return LeftSeconds;
    }

    public void setLeftSeconds(int LeftSeconds) {
        this.LeftSeconds = LeftSeconds;
    }

    public int getUsedSeconds() {
        return UsedSeconds;
    }

    public void setUsedSeconds(int UsedSeconds) {
        this.UsedSeconds = UsedSeconds;
    }

    public Object getStudentGradeInfo() {
        return StudentGradeInfo;
    }

    public void setStudentGradeInfo(Object StudentGradeInfo) {
        this.StudentGradeInfo = StudentGradeInfo;
    }

    public List<QuestionInfoListBean> getQuestionInfoList() {
        return QuestionInfoList;
    }

    public void setQuestionInfoList(List<QuestionInfoListBean> QuestionInfoList) {
        this.QuestionInfoList = QuestionInfoList;
    }

    /**
     * Static nested, so entries can be created without an exam object.
     */
    public static class QuestionInfoListBean {

        private long QuestionId;
        private int ParentQuestionId;
        private long PositionId;
        private String PositionName;
        private String Title;
        /**
         * Read through isIsOwner, the boolean getter name formed from the whole field name
         * IsOwner.
         */
        private boolean IsOwner;
        private int QuestionType;
        private int QuestionAnswerStatus;
        /**
         * Score and AnswerScore are independent doubles; neither setter limits AnswerScore to
         * Score.
         */
        private double Score;
        private double AnswerScore;
        /**
         * Only stored; nothing in this class orders entries by it.
         */
        private int Sort;

        /**
         * Not derived from the other fields; it starts false and changes only through setSel.
         */
        private boolean isSel;// 是否选中

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        public int getParentQuestionId() {
            return ParentQuestionId;
        }

        public void setParentQuestionId(int ParentQuestionId) {
            this.ParentQuestionId = ParentQuestionId;
        }

        public long getPositionId() {
            return PositionId;
        }

        public void setPositionId(long PositionId) {
            this.PositionId = PositionId;
        }

        public String getPositionName() {
            return PositionName;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public boolean isIsOwner() {
            return IsOwner;
        }

        public void setIsOwner(boolean IsOwner) {
            this.IsOwner = IsOwner;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public int getQuestionAnswerStatus() {
            return QuestionAnswerStatus;
        }

        public void setQuestionAnswerStatus(int QuestionAnswerStatus) {
            this.QuestionAnswerStatus = QuestionAnswerStatus;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public double getAnswerScore() {
            return AnswerScore;
        }

        public void setAnswerScore(double AnswerScore) {
            this.AnswerScore = AnswerScore;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }
}
