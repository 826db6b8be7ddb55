package com.peltanix.zdap.entity;

import java.util.List;

/**
 * Rows of the course material list (read with fastjson from the list reply's array).
 */
public class MediaResListBean {

    /**
     * One material file. The interface's file id is CourseFileId (the file itself), its URL the
     * File key and its type the FilesType key, as in PrepFileBean.
     */
    public static class DataBean implements MediaSourceListBeanInt {

        /**
         * The setter names match the keys CourseFileId, File and FilesType so fastjson fills them.
         * The getters expose them under the interface's names.
         */
        private long CourseFileId;
        private String FileName;
        private String File;
        private int FilesType;
        private int ResourceType;
        private boolean IsFile;

        @Override
        public long getFileId() {
            return CourseFileId;
        }

        public void setCourseFileId(long CourseFileId) {
            this.CourseFileId = CourseFileId;
        }

        @Override
        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        @Override
        public String getFileUrl() {
            return File;
        }

        public void setFile(String File) {
            this.File = File;
        }

        @Override
        public int getFileType() {
            return FilesType;
        }

        public void setFilesType(int FilesType) {
            this.FilesType = FilesType;
        }

        @Override
        public int getResourceType() {
            return ResourceType;
        }

        public void setResourceType(int ResourceType) {
            this.ResourceType = ResourceType;
        }

        @Override
        public boolean isIsFile() {
            return IsFile;
        }

        public void setIsFile(boolean IsFile) {
            this.IsFile = IsFile;
        }

        /**
         * A material file is never a question.
         */
        @Override
        public boolean isQuestion() {
            return false;
        }

        /**
         * Question fields are fixed for every file row: type 0 and empty extra text.
         */
        @Override
        public int getQuestionType() {
            return 0;
        }

        @Override
        public String getExtraMsg() {
            return "";
        }

        /**
         * Returns null rather than an empty list, so check before iterating.
         */
        @Override
        public List<MediaStuUnknow.DataBean.LeaveWordListBean> getLeaveWord() {
            return null;
        }
    }
}
