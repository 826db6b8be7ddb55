/*
 * Response wrapper that returns a section's files split into two lists, CourseFileList and
 * SectionFileList, beside a status Code and an untyped Msg. Both element classes implement
 * ShowFileInt. A screen can therefore pass entries from either list through the same display code,
 * using the overridden accessors for section name, title, file, file name, files type and section
 * type. The two element classes carry the same fields and differ only in KnowledgePointId, a
 * String in one and an Object in the other. Every accessor in the file is a bare field read or
 * write.
 */
package com.peltanix.zdap.entity;

import com.peltanix.zdap.other.ShowFileInt;

import java.util.List;

public class SectionFilesListByTypeBean {

    private DataBean Data;
    private int Code;
    /**
     * Typed as Object, so its runtime type must be checked before use; null when absent.
     */
    private Object Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    /**
     * Either list is null when never set. Code that merges both into one view must check each
     * before iterating.
     */
    public static class DataBean {
        private List<CourseFileListBean> CourseFileList;
        private List<SectionFileListBean> SectionFileList;

        /**
         * Returns the field's list reference directly, so changes made through it are visible to
         * every holder of this bean.
         */
        public List<SectionFileListBean> getSectionFileList() {
            return SectionFileList;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * up here.
         */
        public void setSectionFileList(List<SectionFileListBean> sectionFileList) {
            SectionFileList = sectionFileList;
        }

        /**
         * Same direct-reference behaviour as getSectionFileList, for the course-level list.
         */
        public List<CourseFileListBean> getCourseFileList() {
            return CourseFileList;
        }

        public void setCourseFileList(List<CourseFileListBean> CourseFileList) {
            this.CourseFileList = CourseFileList;
        }

        public static class CourseFileListBean implements ShowFileInt{

            private long SectionId;
            private String SectionName;
            private String SectionTitle;
            private long CourseId;
            /**
             * A String here but an Object in SectionFileListBean, so code reading both lists can't
             * handle this field with one shared typed call.
             */
            private String KnowledgePointId;
            private String File;
            private String FileName;
            private int FilesType;


            /**
             * An int, so it caps at 2,147,483,647 in the source's unit.
             */
            private int FileSize;
            private int Sort;
            private int SectionType;
            /**
             * Separate from Id and SectionId; no code here ties the three together.
             */
            private long CourseFileId;
            private int FromType;

            /**
             * Declared apart from the other fields but accessed the same way; 0 when unset.
             */
            private long Id;

            public long getSectionId() {
                return SectionId;
            }

            public void setSectionId(long SectionId) {
                this.SectionId = SectionId;
            }

            @Override
            public String getSectionName() {
                return SectionName;
            }

            public void setSectionName(String SectionName) {
                this.SectionName = SectionName;
            }

            @Override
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

            @Override
            public String getFile() {
                return File;
            }

            public void setFile(String File) {
                this.File = File;
            }

            @Override
            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            /**
             * One of the shared display accessors. It returns the raw integer code, with no
             * mapping to a file kind in this class.
             */
            @Override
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

            @Override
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

            public void setId(long id) {
                Id = id;
            }
        }

        /**
         * Section-level counterpart of CourseFileListBean, with the same fields and the same
         * ShowFileInt accessors.
         */
        public static class SectionFileListBean implements ShowFileInt {

            private long SectionId;
            private String SectionName;
            private String SectionTitle;
            private long CourseId;
            /**
             * Typed as Object, so any incoming value keeps its runtime type. Callers must test it
             * with instanceof before using it as text or a number.
             */
            private Object KnowledgePointId;
            private String File;
            private String FileName;
            private int FilesType;

            private int FileSize;
            private int Sort;
            private int SectionType;
            private long CourseFileId;
            private int FromType;

            private long Id;

            public long getSectionId() {
                return SectionId;
            }

            public void setSectionId(long SectionId) {
                this.SectionId = SectionId;
            }

            @Override
            public String getSectionName() {
                return SectionName;
            }

            public void setSectionName(String SectionName) {
                this.SectionName = SectionName;
            }

            @Override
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

            /**
             * Returns the raw Object; null means it was never set.
             */
            public Object getKnowledgePointId() {
                return KnowledgePointId;
            }

            public void setKnowledgePointId(Object KnowledgePointId) {
                this.KnowledgePointId = KnowledgePointId;
            }

            @Override
            public String getFile() {
                return File;
            }

            public void setFile(String File) {
                this.File = File;
            }

            @Override
            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            @Override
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

            /**
             * Shared display accessor returning the stored integer unchanged; 0 if never set.
             */
            @Override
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

            /**
             * Plain long id, separate from SectionId and CourseFileId.
             */
            public long getId() {
                return Id;
            }

            public void setId(long id) {
                Id = id;
            }
        }
    }
}
