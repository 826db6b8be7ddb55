/*
 * Describes one class within its school, college and profession, with a student count,
 * course-class and teacher-class ids, a school-year string and a selection flag, isSel. Accessors
 * only read and write fields, and toString yields just the class name.
 */
package com.peltanix.zdap.zyw.entity;

public class ClsBindTotalBeanOut{

    private long SchoolId;
    private String SchoolName;
    private long CollegeId;
    private String CollegeName;
    private long ProfessionId;
    private String ProfessionName;
    private long ClassId;
    private String ClassName;
    private int StudentCount;
    private long CourseClassId;
    private long TeacherClassId;
    private String SchoolYear;
    /**
     * A mutable flag that setSel writes and isSel reads. It starts false and is independent of
     * every id field.
     */
    private boolean isSel;

    public String getSchoolYear() {
        return SchoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        SchoolYear = schoolYear;
    }

    public int getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(int studentCount) {
        StudentCount = studentCount;
    }

    public long getTeacherClassId() {
        return TeacherClassId;
    }

    public void setTeacherClassId(long teacherClassId) {
        TeacherClassId = teacherClassId;
    }

    public boolean isSel() {
        return isSel;
    }

    /**
     * The parameter is named sel rather than isSel, so the bare assignment reaches the field
     * without this.
     */
    public void setSel(boolean sel) {
        isSel = sel;
    }

    public long getCourseClassId() {
        return CourseClassId;
    }

    public void setCourseClassId(long courseClassId) {
        CourseClassId = courseClassId;
    }

    public long getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(long SchoolId) {
        this.SchoolId = SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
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

    /**
     * Returns only ClassName, so anything that prints or lists this object through toString shows
     * the class name. If ClassName was never set, this returns null rather than a string.
     */
    @Override
    public String toString() {
        return ClassName;
    }
}
