/*
 * Gathers the fields of a question submission about a course preview: course, prepare and preview
 * ids, optional file details and the question text. Every accessor stores or returns its field
 * unchanged. There are no checks or defaults beyond Java's zero, false and null.
 */
package com.peltanix.zdap.entity;

public class CommentBeanIn {

    private long CourseId;
    private long CoursePrepareId;
    private long CoursePreviewId;
    /**
     * FileId, FileName and File are set independently; nothing here keeps them consistent with
     * each other or with IsFile.
     */
    private long FileId;
    private String FileName;
    private String File;
    /**
     * FilesType and ResourceType are plain ints whose allowed values are not checked here.
     */
    private int FilesType;
    private int ResourceType;
    /**
     * Read through isIsFile; it is false when never set.
     */
    private boolean IsFile;
    private String QuestionDescribe;

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public long getCoursePrepareId() {
        return CoursePrepareId;
    }

    public void setCoursePrepareId(long CoursePrepareId) {
        this.CoursePrepareId = CoursePrepareId;
    }

    public long getCoursePreviewId() {
        return CoursePreviewId;
    }

    public void setCoursePreviewId(long CoursePreviewId) {
        this.CoursePreviewId = CoursePreviewId;
    }

    public long getFileId() {
        return FileId;
    }

    public void setFileId(long FileId) {
        this.FileId = FileId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFile() {
        return File;
    }

    public void setFile(String File) {
        this.File = File;
    }

    public int getFilesType() {
        return FilesType;
    }

    public void setFilesType(int FilesType) {
        this.FilesType = FilesType;
    }

    public int getResourceType() {
        return ResourceType;
    }

    public void setResourceType(int ResourceType) {
        this.ResourceType = ResourceType;
    }

    public boolean isIsFile() {
        return IsFile;
    }

    public void setIsFile(boolean IsFile) {
        this.IsFile = IsFile;
    }

    public String getQuestionDescribe() {
        return QuestionDescribe;
    }

    public void setQuestionDescribe(String QuestionDescribe) {
        this.QuestionDescribe = QuestionDescribe;
    }
}
