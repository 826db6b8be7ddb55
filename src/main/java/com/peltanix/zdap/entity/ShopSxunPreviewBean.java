/*
 * Response wrapper with a status Code, a String Msg and a list of DataBean entries. Each entry
 * describes one section file by section, course and knowledge point, file reference and name, plus
 * integer codes for type, size, order, section type and origin. It carries the same fields as
 * SectionFilesListBean, but here SectionId, CourseId and CourseFileId are ints rather than longs,
 * while Id stays a long.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ShopSxunPreviewBean {

    private int Code;
    private String Msg;
    /**
     * Null when never set, so callers must check before iterating.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * An int, so ids above 2,147,483,647 can't be held. Copying a long SectionId from
         * SectionFilesListBean needs an explicit narrowing cast, which wraps any value past that
         * limit.
         */
        private int SectionId;
        private String SectionName;
        private String SectionTitle;
        /**
         * Same int limit and narrowing rule as SectionId.
         */
        private int CourseId;
        /**
         * A String, matching SectionFilesListBean but not SectionQuestionBean's long.
         */
        private String KnowledgePointId;
        private String File;
        private String FileName;
        private int FilesType;
        /**
         * An int, capped at 2,147,483,647 in the source's unit.
         */
        private int FileSize;
        /**
         * Ordering key kept only as data; nothing in this class sorts by it.
         */
        private int Sort;
        private int SectionType;
        /**
         * An int like SectionId, so long values from other beans need a cast and wrap past the int
         * range.
         */
        private int CourseFileId;
        private int FromType;
        /**
         * The only id in this class kept as a long.
         */
        private long Id;

        public int getSectionId() {
            return SectionId;
        }

        public void setSectionId(int SectionId) {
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

        public int getCourseId() {
            return CourseId;
        }

        public void setCourseId(int CourseId) {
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

        public int getCourseFileId() {
            return CourseFileId;
        }

        public void setCourseFileId(int CourseFileId) {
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
}
