/*
 * Flat record holding ids of an entry, its section, its course and a course file, together with a
 * file reference and name, type values, a size and a sort position. Each field is only stored and
 * returned, and the four ids are independent of one another.
 */
package com.peltanix.zdap.entity;

public class CourseMyListBeanOut {

    /**
     * Id, SectionId, CourseId and CourseFileId are longs defaulting to 0, so 0 cannot be told
     * apart from an id that was never set.
     */
    private long Id;
    private long SectionId;
    private String SectionName;
    private String SectionTitle;
    private long CourseId;
    /**
     * KnowledgePointId is a String while the other ids are longs.
     */
    private String KnowledgePointId;
    private String File;
    private String FileName;
    private int FilesType;
    /**
     * FileSize is an int, so sizes above 2147483647 cannot be held; this class fixes no unit for
     * it.
     */
    private int FileSize;
    /**
     * Sort is stored as given; ordering entries by it is left to callers, and equal values are
     * allowed.
     */
    private int Sort;
    private int SectionType;
    private long CourseFileId;
    private int FromType;

    public long getSectionId() {
        return SectionId;
    }

    public void setSectionId(long SectionId) {
        this.SectionId = SectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String SectionName) {
        this.SectionName = SectionName;
    }

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String SectionTitle) {
        this.SectionTitle = SectionTitle;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public String getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(String KnowledgePointId) {
        this.KnowledgePointId = KnowledgePointId;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String File) {
        this.File = File;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public int getFilesType() {
        return FilesType;
    }

    public void setFilesType(int FilesType) {
        this.FilesType = FilesType;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int FileSize) {
        this.FileSize = FileSize;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getSectionType() {
        return SectionType;
    }

    public void setSectionType(int SectionType) {
        this.SectionType = SectionType;
    }

    public long getCourseFileId() {
        return CourseFileId;
    }

    public void setCourseFileId(long CourseFileId) {
        this.CourseFileId = CourseFileId;
    }

    public int getFromType() {
        return FromType;
    }

    public void setFromType(int FromType) {
        this.FromType = FromType;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }
}
