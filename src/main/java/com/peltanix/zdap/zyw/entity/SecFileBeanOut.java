/*
 * Holds one file entry as plain fields with getters and setters and no other logic. The fields are
 * ids for the entry, its course, section and course file, a file reference and name, int type
 * codes, a sort order, a size, an effective date and a section name.
 */
package com.peltanix.zdap.zyw.entity;

public class SecFileBeanOut {

    private long Id;
    private long CourseId;
    private long SectionId;
    private long CourseFileId;
    private String File;
    private String FileName;
    /**
     * KnowledgePointId is a String here, while SectionCont stores a field of the same name as a
     * long. Copying between the two beans needs an explicit parse or format.
     */
    private String KnowledgePointId;
    /**
     * FilesType, SectionType and DataSourceType are int codes passed through unchanged; this class
     * defines no constants for their values.
     */
    private int FilesType;
    private int SectionType;
    private int Sort;
    private int DataSourceType;
    /**
     * EffectiveDate is kept as the raw string, with no parsing or validation in this class.
     */
    private String EffectiveDate;
    private String SectionName;

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int fileSize) {
        FileSize = fileSize;
    }

    /**
     * FileSize is an int declared after its accessors. Like every numeric field here, it is 0
     * until its setter runs.
     */
    private int FileSize;

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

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

    public long getSectionId() {
        return SectionId;
    }

    public void setSectionId(long SectionId) {
        this.SectionId = SectionId;
    }

    public long getCourseFileId() {
        return CourseFileId;
    }

    public void setCourseFileId(long CourseFileId) {
        this.CourseFileId = CourseFileId;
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

    public String getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(String KnowledgePointId) {
        this.KnowledgePointId = KnowledgePointId;
    }

    public int getFilesType() {
        return FilesType;
    }

    public void setFilesType(int FilesType) {
        this.FilesType = FilesType;
    }

    public int getSectionType() {
        return SectionType;
    }

    public void setSectionType(int SectionType) {
        this.SectionType = SectionType;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getDataSourceType() {
        return DataSourceType;
    }

    public void setDataSourceType(int DataSourceType) {
        this.DataSourceType = DataSourceType;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String EffectiveDate) {
        this.EffectiveDate = EffectiveDate;
    }
}
