/*
 * Holds rows of items that students marked as not understood, shown through MediaSourceListBeanInt
 * like the other media rows. Unlike those, one class covers both files and questions: IsFile
 * decides which, and each row also carries the count of students and their messages. Every field
 * the interface reads has a setter, so either a reflective reader or a caller can fill a row.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * What students marked as not understood in a lesson (read with fastjson from the list reply's
 * array): the file or question, how many students marked it, and their messages.
 */
public class MediaStuUnknow {

    public static class DataBean implements MediaSourceListBeanInt {

        private long CourseFileId;
        private String FileName;
        private String File;
        private int FilesType;
        private int ResourceType;
        private boolean IsFile;
        /**
         * QuestionType matters only for question rows, but it is returned whatever IsFile holds.
         */
        private int QuestionType;
        private int UnknowCount;
        private List<LeaveWordListBean> LeaveWordList;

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
         * A row without a file is a question.
         */
        @Override
        public boolean isQuestion() {
            // IsFile defaults to false, so a newly built row counts as a question until
            // setIsFile(true) is called.
            return !IsFile;
        }

        @Override
        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public void setUnknowCount(int UnknowCount) {
            this.UnknowCount = UnknowCount;
        }

        @Override
        public String getExtraMsg() {
            // Builds the label from the count and a fixed suffix, so it is never null; e.g.
            // UnknowCount 3 gives "3" followed by the suffix, and an unset count gives "0" and the
            // suffix.
            return UnknowCount + "人不懂";
        }

        @Override
        public List<LeaveWordListBean> getLeaveWord() {
            // Returns the stored list itself, which is null until setLeaveWordList is called; each
            // entry carries one message text.
            return LeaveWordList;
        }

        public void setLeaveWordList(List<LeaveWordListBean> LeaveWordList) {
            this.LeaveWordList = LeaveWordList;
        }

        /**
         * A question a student left on the file or question.
         */
        public static class LeaveWordListBean {

            private String Content;

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
        }
    }
}
