/*
 * Holds one task's data: ids for the task, its course, original course, group, exam and grade, its
 * name and type, start and close times as strings, counts, scores, status codes, and a list of
 * ClassDetailBean entries with per-class student counts. Apart from ClassDetailBean.toString, the
 * class has no logic beyond getters and setters, so no relation between fields is enforced here,
 * for example SubmitCount against TotalStudentCount.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class TaskBeanOut {

    private String CourseName;
    private long GroupId;
    private long OriginalCourseId;
    private long ExamId;
    private int ExamStatus;
    private long GradeId;
    /**
     * ErrorCount is an int with no range check.
     */
    private int ErrorCount;
    private long Id;
    private String Name;
    private int TaskType;
    private String TaskTypeName;
    private long CourseId;
    /**
     * StartTime and CloseTime are raw strings. Comparing them or deriving a duration needs parsing
     * outside this class, and TotalMinutes is stored independently of both.
     */
    private String StartTime;
    private String CloseTime;

    /**
     * The GradeStatus field is declared further down; this getter returns 0 until setGradeStatus
     * runs.
     */
    public int getGradeStatus() {
        return GradeStatus;
    }

    public void setGradeStatus(int gradeStatus) {
        GradeStatus = gradeStatus;
    }

    private int TotalMinutes;
    private int Status;
    private String Content;
    private int Sort;
    private int TotalStudentCount;
    private int SubmitCount;
    /**
     * ClassDetail is null until it is set. The getter hands back the stored list itself, not a
     * copy.
     */
    private List<ClassDetailBean> ClassDetail;
    /**
     * The boolean accessors drop the Is prefix: isCanCheckExam and setCanCheckExam.
     */
    private boolean IsCanCheckExam;
    /**
     * ExamPaperScore and Score are doubles stored independently; nothing here limits Score to
     * ExamPaperScore.
     */
    private double ExamPaperScore;
    private double Score;

    public boolean isCanCheckExam() {
        return IsCanCheckExam;
    }

    public void setCanCheckExam(boolean canCheckExam) {
        IsCanCheckExam = canCheckExam;
    }

    public double getExamPaperScore() {
        return ExamPaperScore;
    }

    public void setExamPaperScore(double examPaperScore) {
        ExamPaperScore = examPaperScore;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public long getGroupId() {
        return GroupId;
    }

    public void setGroupId(long groupId) {
        GroupId = groupId;
    }

    /**
     * Declared apart from the other int fields; its accessors sit near the top of the class.
     */
    private int GradeStatus;

    public long getOriginalCourseId() {
        return OriginalCourseId;
    }

    public void setOriginalCourseId(long originalCourseId) {
        OriginalCourseId = originalCourseId;
    }

    public long getExamId() {
        return ExamId;
    }

    public void setExamId(long examId) {
        ExamId = examId;
    }

    public int getExamStatus() {
        return ExamStatus;
    }

    public void setExamStatus(int examStatus) {
        ExamStatus = examStatus;
    }

    public long getGradeId() {
        return GradeId;
    }

    public void setGradeId(long gradeId) {
        GradeId = gradeId;
    }

    public int getErrorCount() {
        return ErrorCount;
    }

    public void setErrorCount(int errorCount) {
        ErrorCount = errorCount;
    }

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

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String TaskTypeName) {
        this.TaskTypeName = TaskTypeName;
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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getTotalStudentCount() {
        return TotalStudentCount;
    }

    public void setTotalStudentCount(int TotalStudentCount) {
        this.TotalStudentCount = TotalStudentCount;
    }

    public int getSubmitCount() {
        return SubmitCount;
    }

    public void setSubmitCount(int SubmitCount) {
        this.SubmitCount = SubmitCount;
    }

    public List<ClassDetailBean> getClassDetail() {
        return ClassDetail;
    }

    public void setClassDetail(List<ClassDetailBean> ClassDetail) {
        this.ClassDetail = ClassDetail;
    }

    /**
     * One class row of a task: the class id, the class name and its student count.
     */
    public static class ClassDetailBean {

        private long ClassId;
        private String ClassName;
        /**
         * StudentCount is kept per class and is not summed into TotalStudentCount by this code.
         */
        private int StudentCount;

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

        public int getStudentCount() {
            return StudentCount;
        }

        public void setStudentCount(int StudentCount) {
            this.StudentCount = StudentCount;
        }

        /**
         * Returns ClassName, so converting a ClassDetailBean to a string gives the class name. It
         * returns null when ClassName was never set.
         */
        @Override
        public String toString() {
            return ClassName;
        }
    }
}
