/*
 * Holds one record tied to a course by CourseId, with a file name, cover URL, teacher name, cover
 * type, sort position and year. It is a mutable bean of plain getters and setters.
 */
package com.peltanix.zdap.entity;

/**
 * Does not implement Serializable, so ObjectOutputStream rejects it with NotSerializableException.
 * Every field defaults to 0 or null until set.
 */
public class CourseKzEntity {

    private long Id;
    private long CourseId;
    private String FileName;
    private String CoverUrl;
    private String TeacherName;
    private int CoverType;
    /**
     * Sort and Year are only stored; nothing here orders records by them.
     */
    private int Sort;
    private int Year;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String CoverUrl) {
        this.CoverUrl = CoverUrl;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public int getCoverType() {
        return CoverType;
    }

    public void setCoverType(int CoverType) {
        this.CoverType = CoverType;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }
}
