/*
 * Holds one exam's data as a mutable bean: exam-level scores, limits and timers, one nested
 * UserGradeInfoBean result record and a list of QuestionInfoListBean entries. Every accessor reads
 * or writes its field directly, with no validation, defaults or derived values. Primitives read as
 * 0 or false, and the nested object and list read as null, until a setter runs. No setter depends
 * on another, so fields may be filled in any order.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * Each setter overwrites the previous value and nothing checks ranges, so negative scores or
 * timers are kept exactly as given.
 */
public class CourseExamBeanOut {

    private long ExamId;
    private long GradeId;
    private int StudentExamStatus;
    private double ExamScore;
    private double PassScore;
    private int TotalMinutes;
    /**
     * LeftSeconds and UsedSeconds are long while TotalMinutes is an int. No method here converts
     * or checks one against another, so keeping the three consistent falls to the code that sets
     * them.
     */
    private long LeftSeconds;
    private long UsedSeconds;
    /**
     * Null until setUserGradeInfo runs. The getter hands back the same instance, so edits made
     * through it change this bean's state.
     */
    private UserGradeInfoBean UserGradeInfo;
    /**
     * Stored by reference: setQuestionInfoList keeps the caller's list without copying and
     * getQuestionInfoList returns that same list, so adding, removing or reordering elements
     * through either side is seen by both.
     */
    private List<QuestionInfoListBean> QuestionInfoList;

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

    public int getStudentExamStatus() {
        return StudentExamStatus;
    }

    public void setStudentExamStatus(int studentExamStatus) {
        StudentExamStatus = studentExamStatus;
    }

    public double getExamScore() {
        return ExamScore;
    }

    public void setExamScore(double examScore) {
        ExamScore = examScore;
    }

    public double getPassScore() {
        return PassScore;
    }

    public void setPassScore(double passScore) {
        PassScore = passScore;
    }

    public int getTotalMinutes() {
        return TotalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        TotalMinutes = totalMinutes;
    }

    public long getLeftSeconds() {
        return LeftSeconds;
    }

    public void setLeftSeconds(long leftSeconds) {
        LeftSeconds = leftSeconds;
    }

    public long getUsedSeconds() {
        return UsedSeconds;
    }

    public void setUsedSeconds(long usedSeconds) {
        UsedSeconds = usedSeconds;
    }

    public UserGradeInfoBean getUserGradeInfo() {
        return UserGradeInfo;
    }

    public void setUserGradeInfo(UserGradeInfoBean userGradeInfo) {
        UserGradeInfo = userGradeInfo;
    }

    public List<QuestionInfoListBean> getQuestionInfoList() {
        return QuestionInfoList;
    }

    public void setQuestionInfoList(List<QuestionInfoListBean> questionInfoList) {
        QuestionInfoList = questionInfoList;
    }

    /**
     * One graded result record, held as a separate object from the outer bean. Its GradeId is its
     * own field and is never synchronized with the outer GradeId.
     */
    public static class UserGradeInfoBean {

        private long GradeId;
        private double Score;
        /**
         * UsedTime and CorrectRate are kept as text, unlike the numeric counts, so this class does
         * no formatting or parsing and any number in them stays in whatever form it was set.
         */
        private String UsedTime;
        private int CorrectCount;
        private int ErrorCount;
        private int PartRightCount;
        private int BlankCount;
        private String CorrectRate;
        private boolean IsPass;
        private int Status;

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long gradeId) {
            GradeId = gradeId;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }

        public String getUsedTime() {
            return UsedTime;
        }

        public void setUsedTime(String usedTime) {
            UsedTime = usedTime;
        }

        public int getCorrectCount() {
            return CorrectCount;
        }

        public void setCorrectCount(int correctCount) {
            CorrectCount = correctCount;
        }

        public int getErrorCount() {
            return ErrorCount;
        }

        public void setErrorCount(int errorCount) {
            ErrorCount = errorCount;
        }

        public int getPartRightCount() {
            return PartRightCount;
        }

        public void setPartRightCount(int partRightCount) {
            PartRightCount = partRightCount;
        }

        public int getBlankCount() {
            return BlankCount;
        }

        public void setBlankCount(int blankCount) {
            BlankCount = blankCount;
        }

        public String getCorrectRate() {
            return CorrectRate;
        }

        public void setCorrectRate(String correctRate) {
            CorrectRate = correctRate;
        }

        /**
         * For JavaBeans introspection this isIsPass/setIsPass pair forms a boolean property named
         * isPass, so renaming either method changes or breaks that property.
         */
        public boolean isIsPass() {
            return IsPass;
        }

        public void setIsPass(boolean isPass) {
            IsPass = isPass;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }

    /**
     * One entry in the exam's question list. Sort is only stored, so the list keeps whatever order
     * it was filled in and this class never sorts by it.
     */
    public static class QuestionInfoListBean {

        private boolean isSel;
        private long QuestionId;
        private int ParentQuestionId;
        private String Title;
        private int QuestionType;
        private int QuestionAnswerStatus;
        private double Score;
        private double AnswerScore;
        private int Sort;

        /**
         * JavaBeans introspection derives the property name sel from isSel()/setSel, not isSel,
         * even though the field itself is named isSel.
         */
        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long questionId) {
            QuestionId = questionId;
        }

        public int getParentQuestionId() {
            return ParentQuestionId;
        }

        public void setParentQuestionId(int parentQuestionId) {
            ParentQuestionId = parentQuestionId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int questionType) {
            QuestionType = questionType;
        }

        public int getQuestionAnswerStatus() {
            return QuestionAnswerStatus;
        }

        public void setQuestionAnswerStatus(int questionAnswerStatus) {
            QuestionAnswerStatus = questionAnswerStatus;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }

        public double getAnswerScore() {
            return AnswerScore;
        }

        public void setAnswerScore(double answerScore) {
            AnswerScore = answerScore;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }
    }
}
