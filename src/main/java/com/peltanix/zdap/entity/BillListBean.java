/*
 * Holds a list of bill questions, each with a topic name, sort order, teacher hint, answer value,
 * mark flag and attached bill files. Every nested type is Serializable too, which Java
 * serialization needs before it can write the whole list.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class BillListBean implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String AnswerValue;
        private List<BillFileListBean> BillFileList;
        private long BillQuestionId;
        private boolean IsMark;
        private int Sort;
        private String TeacherHint;
        private String TopicName;

        public String getAnswerValue() {
            return AnswerValue;
        }

        public List<BillFileListBean> getBillFileList() {
            return BillFileList;
        }

        public long getBillQuestionId() {
            return BillQuestionId;
        }

        public boolean isIsMark() {
            return IsMark;
        }

        public int getSort() {
            return Sort;
        }

        public String getTeacherHint() {
            return TeacherHint;
        }

        public String getTopicName() {
            return TopicName;
        }

        /**
         * Keeps only the file's Url; a question may list several such files.
         */
        public static class BillFileListBean implements Serializable {
            private String Url;

            public String getUrl() {
                return Url;
            }
        }
    }
}
