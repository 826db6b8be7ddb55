/*
 * Pairs a course id with a case id and a name; the accessors only read and write those three
 * fields, with no checks.
 */
package com.peltanix.zdap.zyw.entity;

public class CourseAnLiBeanOut {

    private long CourseId;
    private long CaseId;
    private String Name;

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public long getCaseId() {
        return CaseId;
    }

    public void setCaseId(long CaseId) {
        this.CaseId = CaseId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
