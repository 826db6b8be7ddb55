/*
 * Holds the two row types of a lesson's in-class resource list: file rows and question rows. Both
 * implement MediaSourceListBeanInt, and each returns fixed neutral values from the getters that do
 * not apply to it, so an adapter can bind either one the same way and branch on isQuestion(). In
 * the code shown, the setters are the only way fields get values.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * The in-class resources of a lesson: its files (FileList) and its questions (TopicList), read
 * with fastjson from the first element of the list reply's array.
 */
public class InClsResBean {

    /**
     * Declares no fields of its own; it only scopes FileListBean and TopicListBean.
     */
    public static class DataBean {

        /**
         * A file of the lesson, keyed like PrepFileBean.DataBean.
         */
        public static class FileListBean implements MediaSourceListBeanInt {

            /**
             * Filled through setCourseFileId but read through getFileId, so the JSON key and the
             * interface name differ.
             */
            private long CourseFileId;
            private String FileName;
            /**
             * File holds the file's URL and is returned by getFileUrl.
             */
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
             * A file row is never a question, so getQuestionType gives 0 and getExtraMsg an empty
             * string, not null.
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

            /**
             * Returns null rather than an empty list, so callers must check for null before
             * iterating.
             */
            @Override
            public List<MediaStuUnknow.DataBean.LeaveWordListBean> getLeaveWord() {
                return null;
            }
        }

        /**
         * A question of the lesson: its id and title stand for the file id and name, and the
         * question type is shown under the title.
         */
        public static class TopicListBean implements MediaSourceListBeanInt {

            /**
             * Id is exposed as getFileId, so question rows share the file-id slot of the
             * interface.
             */
            private long Id;
            private String Title;
            private int QuestionType;
            private String QuestionTypeName;

            @Override
            public long getFileId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            @Override
            public String getFileName() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            @Override
            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public void setQuestionTypeName(String QuestionTypeName) {
                this.QuestionTypeName = QuestionTypeName;
            }

            /**
             * Falls back to an empty string when QuestionTypeName was never set, so the label
             * under the title is never null; e.g. with the name unset the result is "".
             */
            @Override
            public String getExtraMsg() {
                return QuestionTypeName == null ? "" : QuestionTypeName;
            }

            @Override
            public boolean isQuestion() {
                return true;
            }

            /**
             * Questions carry no file, so the URL is empty, the file and resource types are 0, and
             * isIsFile is false.
             */
            @Override
            public String getFileUrl() {
                return "";
            }

            @Override
            public int getFileType() {
                return 0;
            }

            @Override
            public int getResourceType() {
                return 0;
            }

            @Override
            public boolean isIsFile() {
                return false;
            }

            /**
             * Null, as for file rows; question rows here hold no student messages.
             */
            @Override
            public List<MediaStuUnknow.DataBean.LeaveWordListBean> getLeaveWord() {
                return null;
            }
        }
    }
}
