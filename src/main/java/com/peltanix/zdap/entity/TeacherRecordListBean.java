/*
 * Read-only model of review records: Data holds a TeacherReviewCount and a TeacherReviewList. Each
 * list entry carries a student's name, number and class, the answer text, attached answer files, a
 * score, a teacher comment and a review status. The list entries and their file entries implement
 * Serializable, so they can go through Java serialization on their own; the two outer classes do
 * not implement it.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherRecordListBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * TeacherReviewCount is stored apart from TeacherReviewList and need not equal the list's
         * size, because nothing here ties the two together.
         */
        private int TeacherReviewCount;
        private List<TeacherReviewListBean> TeacherReviewList;

        public int getTeacherReviewCount() {
            return TeacherReviewCount;
        }

        public List<TeacherReviewListBean> getTeacherReviewList() {
            return TeacherReviewList;
        }

        public static class TeacherReviewListBean implements Serializable {
            private String Answer;
            private String ClassName;
            private long GradeDetailId;
            private String RealName;
            private double Score;
            private List<ShortAnswerFilesBean> ShortAnswerFiles;
            private String StudentNo;
            private String TeacherComment;
            private int TeacherReviewStatus;
            /**
             * dPosition and TeacherComment are the only fields with setters, so they are the parts
             * of an entry that can change after loading. A serialized copy keeps whatever values
             * they held at that moment.
             */
            private int dPosition;

            public String getAnswer() {
                return Answer;
            }

            public String getClassName() {
                return ClassName;
            }

            public long getGradeDetailId() {
                return GradeDetailId;
            }

            public String getRealName() {
                return RealName;
            }

            public double getScore() {
                return Score;
            }

            public List<ShortAnswerFilesBean> getShortAnswerFiles() {
                return ShortAnswerFiles;
            }

            public String getStudentNo() {
                return StudentNo;
            }

            public String getTeacherComment() {
                return TeacherComment;
            }

            public void setTeacherComment(String TeacherComment) {
                this.TeacherComment = TeacherComment;
            }

            public int getTeacherReviewStatus() {
                return TeacherReviewStatus;
            }

            public int getdPosition() {
                return dPosition;
            }

            public void setdPosition(int dPosition) {
                this.dPosition = dPosition;
            }

            public static class ShortAnswerFilesBean implements Serializable {
                private String FileUrl;

                public String getFileUrl() {
                    return FileUrl;
                }
            }
        }
    }
}
