/*
 * Holds a response code and a list of pairs, each linking a question id to a position id, both
 * longs.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class OtherTopicEntity {
    private int Code;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long PositionId;
        private long QuestionId;

        public long getPositionId() {
            return PositionId;
        }

        public long getQuestionId() {
            return QuestionId;
        }
    }
}
