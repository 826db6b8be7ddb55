/*
 * Carries one section's progress figures: its id, name and title, a total score, total and done
 * question counts, a grade id and a status code. The fields match SubSectionInfoListBean in
 * CourseSecBeanOut one for one, but the two types are unrelated, so values must be copied field by
 * field to move between them. The accessors only store and return, so unset numbers read as 0 and
 * unset strings as null.
 */
package com.peltanix.zdap.zyw.entity;

public class CourseSec1BeanOut {
    private long SectionId;
    private String SectionName;
    private String SectionTitle;
    private double TotalScore;
    private int TotalQuestionCount;
    private int DoQuestionCount;
    private long GradeId;
    private int Status;

    public long getSectionId() {
        return SectionId;
    }

    public void setSectionId(long sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        SectionTitle = sectionTitle;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }

    public int getTotalQuestionCount() {
        return TotalQuestionCount;
    }

    public void setTotalQuestionCount(int totalQuestionCount) {
        TotalQuestionCount = totalQuestionCount;
    }

    public int getDoQuestionCount() {
        return DoQuestionCount;
    }

    public void setDoQuestionCount(int doQuestionCount) {
        DoQuestionCount = doQuestionCount;
    }

    public long getGradeId() {
        return GradeId;
    }

    public void setGradeId(long gradeId) {
        GradeId = gradeId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
