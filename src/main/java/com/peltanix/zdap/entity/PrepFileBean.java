/*
 * Holds a status Code, a Msg and a List of DataBean records, each describing one file by its ids,
 * name, location string, type codes, flags and ordering. DataBean serves as a
 * MediaSourceListBeanInt by mapping the interface getters onto its own fields under different
 * names. It returns fixed values for the question and leave-word parts, for which it stores no
 * data.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class PrepFileBean {

    private int Code;
    private String Msg;
    /**
     * Null until setData runs; getData returns that same list, not a copy.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * For the interface, getFileUrl, getFileType and getFileId read File, FilesType and
     * CourseFileId. Renaming or changing those fields or their setters therefore changes what
     * interface callers see.
     */
    public static class DataBean implements MediaSourceListBeanInt{

        /**
         * Id is the record's own id and is not the value getFileId returns; that comes from
         * CourseFileId.
         */
        private long Id;
        private long CourseId;
        private long CoursePrepareId;
        private long CourseFileId;
        private String FileName;
        private String File;
        private int FilesType;
        private int ResourceType;
        private long ResourceBelong;
        /**
         * Read through isIsFile, which keeps the Is prefix of the field and is also the interface
         * override; defaults to false.
         */
        private boolean IsFile;
        /**
         * Held as one String, not a list; nothing here splits or parses it.
         */
        private String KnowledgePointIds;
        private String Remark;
        private int Sort;
        private String CreateTime;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long courseId) {
            CourseId = courseId;
        }

        public long getCoursePrepareId() {
            return CoursePrepareId;
        }

        public void setCoursePrepareId(long coursePrepareId) {
            CoursePrepareId = coursePrepareId;
        }

        public long getCourseFileId() {
            return CourseFileId;
        }

        public void setCourseFileId(long courseFileId) {
            CourseFileId = courseFileId;
        }

        @Override
        public String getFileName() {
            return FileName;
        }

        @Override
        public String getFileUrl() {
            return getFile();
        }

        @Override
        public int getFileType() {
            return getFilesType();
        }

        /**
         * Returns CourseFileId, not Id, so a record whose CourseFileId was never set gives 0 here
         * even when Id is set.
         */
        @Override
        public long getFileId() {
            return getCourseFileId();
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public String getFile() {
            return File;
        }

        public void setFile(String file) {
            File = file;
        }

        public int getFilesType() {
            return FilesType;
        }

        public void setFilesType(int filesType) {
            FilesType = filesType;
        }

        @Override
        public int getResourceType() {
            return ResourceType;
        }

        public void setResourceType(int resourceType) {
            ResourceType = resourceType;
        }

        public long getResourceBelong() {
            return ResourceBelong;
        }

        public void setResourceBelong(long resourceBelong) {
            ResourceBelong = resourceBelong;
        }

        @Override
        public boolean isIsFile() {
            return IsFile;
        }

        public void setIsFile(boolean isFile) {
            IsFile = isFile;
        }

        public String getKnowledgePointIds() {
            return KnowledgePointIds;
        }

        public void setKnowledgePointIds(String knowledgePointIds) {
            KnowledgePointIds = knowledgePointIds;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * The four overrides below are fixed: not a question, question type 0, an empty extra
         * message rather than null, and a null leave-word list. Callers of getLeaveWord must
         * therefore handle null.
         */
        @Override
        public boolean isQuestion() {
            return false;
        }

        @Override
        public int getQuestionType() {
            return 0;
        }

        @Override
        public String getExtraMsg() {
            return "";
        }

        @Override
        public List<MediaStuUnknow.DataBean.LeaveWordListBean> getLeaveWord() {
            return null;
        }
    }
}
