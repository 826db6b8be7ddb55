/*
 * A Serializable list of answer records. Each record pairs a student (name, number, class name and
 * user id) with their answer text, attached files, a double score and a comment. Every nested
 * class also implements Serializable, because Java serialization needs every object in the graph
 * to be serializable. The lists are written only if their runtime types are serializable.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class ReviewDetailBean implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String AnswerValue;
        private String ClassName;
        private String Comment;
        private int GradeDetailId;
        private long GradeId;
        private double Score;
        private List<ShortAnswerFilesBean> ShortAnswerFiles;
        private String StudentName;
        private String StudentNo;
        private long UserId;

        public String getAnswerValue() {
            return AnswerValue;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getComment() {
            return Comment;
        }

        /**
         * Comment and Score are the only fields with setters, so these are the only values that
         * can be changed on a record in place.
         */
        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public int getGradeDetailId() {
            return GradeDetailId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public List<ShortAnswerFilesBean> getShortAnswerFiles() {
            return ShortAnswerFiles;
        }

        public String getStudentName() {
            return StudentName;
        }

        public String getStudentNo() {
            return StudentNo;
        }

        public long getUserId() {
            return UserId;
        }

        /**
         * Each file is held only as a URL string; the bean contains no file content.
         */
        public static class ShortAnswerFilesBean implements Serializable {
            private String FileUrl;

            public String getFileUrl() {
                return FileUrl;
            }
        }
    }
}
