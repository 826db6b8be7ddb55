/*
 * Holds one student's user id, name and work number, plus the college, profession and class ids
 * and names, with plain accessors and no checks.
 */
package com.peltanix.zdap.zyw.entity;

public class ClsStuBeanOut{

    /**
     * Exposed through getStudentId and setStudentId rather than accessors named after
     * StudentUserId, so callers use the StudentId names to reach this field.
     */
    private long StudentUserId;
    private String Name;
    /**
     * Kept as a String, so the value is stored exactly as given, including leading zeros.
     */
    private String WorkNumber;
    private long CollegeId;
    private String CollegeName;
    private long ProfessionId;
    private String ProfessionName;
    private long ClassId;
    private String ClassName;

    /**
     * Returns StudentUserId unchanged; a new object returns 0 until setStudentId is called.
     */
    public long getStudentId() {
        return StudentUserId;
    }

    public void setStudentId(long StudentUserId) {
        this.StudentUserId = StudentUserId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getWorkNumber() {
        return WorkNumber;
    }

    public void setWorkNumber(String WorkNumber) {
        this.WorkNumber = WorkNumber;
    }

    public long getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(long CollegeId) {
        this.CollegeId = CollegeId;
    }

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String CollegeName) {
        this.CollegeName = CollegeName;
    }

    public long getProfessionId() {
        return ProfessionId;
    }

    public void setProfessionId(long ProfessionId) {
        this.ProfessionId = ProfessionId;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String ProfessionName) {
        this.ProfessionName = ProfessionName;
    }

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
