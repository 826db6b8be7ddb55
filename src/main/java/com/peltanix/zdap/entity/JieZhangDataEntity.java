/*
 * Reads a reply whose Data object carries a single QuestionId as a long.
 */
package com.peltanix.zdap.entity;

public class JieZhangDataEntity {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long QuestionId;

        public long getQuestionId() {
            return QuestionId;
        }
    }
}
