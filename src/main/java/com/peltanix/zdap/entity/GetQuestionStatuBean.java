/*
 * Wraps a question's status reply: a test task id and an integer TopicStatus, neither with a
 * setter.
 */
package com.peltanix.zdap.entity;

public class GetQuestionStatuBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long TestTaskId;
        private int TopicStatus;

        public long getTestTaskId() {
            return TestTaskId;
        }

        public int getTopicStatus() {
            return TopicStatus;
        }
    }
}
