/*
 * Holds one lesson-plan record and presents it through the teaching list interface. Each stored
 * field is returned unchanged, except that the title is taken from the lesson plan name.
 */
package com.peltanix.zdap.entity;

public class ClsTeachItemBean implements ClsTeachListBeanInt {

    private long Id;
    private String LessonPlanName;
    private long CourseId;
    /**
     * Stored and returned as a plain int; nothing here limits it to particular values.
     */
    private int IsStudentLook;
    private long SemesterId;
    private int Sort;
    private String CreateTime;
    private long TaskId;
    /**
     * TaskId and ExamId are independent longs that stay zero until set.
     */
    private long ExamId;

    @Override
    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getLessonPlanName() {
        return LessonPlanName;
    }

    public void setLessonPlanName(String LessonPlanName) {
        this.LessonPlanName = LessonPlanName;
    }

    @Override
    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    @Override
    public int getIsStudentLook() {
        return IsStudentLook;
    }

    public void setIsStudentLook(int IsStudentLook) {
        this.IsStudentLook = IsStudentLook;
    }

    @Override
    public long getSemesterId() {
        return SemesterId;
    }

    public void setSemesterId(long SemesterId) {
        this.SemesterId = SemesterId;
    }

    @Override
    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    @Override
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    @Override
    public long getTaskId() {
        return TaskId;
    }

    public void setTaskId(long TaskId) {
        this.TaskId = TaskId;
    }

    @Override
    public long getExamId() {
        return ExamId;
    }

    public void setExamId(long ExamId) {
        this.ExamId = ExamId;
    }

    /**
     * Delegates to getLessonPlanName, so setLessonPlanName is the only way to change the title.
     */
    @Override
    public String getTitle() {
        return getLessonPlanName();
    }
}
