/*
 * Holds one passed-stage record: case and grade ids, name, section name, date, submit time and a
 * score. All eight fields have getter and setter pairs.
 */
package com.peltanix.zdap.entity;

public class PassGuanZEntity {
    private long CaseId;
    private String Date;
    private long GradeId;
    private String Name;
    /**
     * Two score fields exist: Score is a double and Socre is a String, each with its own
     * accessors, so setting one does not change the other; e.g. setScore(85.5) leaves getSocre()
     * as it was.
     */
    private double Score;
    private String SectionName;
    private String Socre;
    private String SubmitTime;

    public long getCaseId() {
        return CaseId;
    }

    public void setCaseId(long CaseId) {
        this.CaseId = CaseId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public long getGradeId() {
        return GradeId;
    }

    public void setGradeId(long GradeId) {
        this.GradeId = GradeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String SectionName) {
        this.SectionName = SectionName;
    }

    public String getSocre() {
        return Socre;
    }

    public void setSocre(String Socre) {
        this.Socre = Socre;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String SubmitTime) {
        this.SubmitTime = SubmitTime;
    }
}
