/*
 * Carries a module type, an exam type, a grade detail id, a numeric score and a teacher comment,
 * each read and written through plain accessors with no checks.
 */
package com.peltanix.zdap.entity;

public class CheckBeanIn {

    /**
     * ModuleType : 0
     * ExamType : 0
     * GradeDetailId : 0
     * Score : 0
     * TeacherComment :
     */

    private int moduleType;
    private int examType;
    private long gradeDetailId;
    /**
     * A double, so fractional values such as 7.5 are kept exactly as given; the sample comment
     * above shows 0.
     */
    private double score;
    /**
     * Stays null until set; the sample comment shows it empty.
     */
    private String teacherComment;

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public long getGradeDetailId() {
        return gradeDetailId;
    }

    public void setGradeDetailId(long gradeDetailId) {
        this.gradeDetailId = gradeDetailId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }
}
