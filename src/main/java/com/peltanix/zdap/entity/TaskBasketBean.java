/*
 * Holds a list of questions in a task basket, each with an id, an int type, a name, a double score
 * and an isSeleted flag. Only DataBean implements Serializable, so a single entry can be
 * serialized on its own, but the outer TaskBasketBean cannot be written with Java serialization.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class TaskBasketBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private long QuestionId;
        private int QuestionType;
        private String QuetionName;
        private double Score;
        private boolean isSeleted;

        public long getQuestionId() {
            return QuestionId;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public String getQuetionName() {
            return QuetionName;
        }

        public double getScore() {
            return Score;
        }

        public boolean isSeleted() {
            return isSeleted;
        }

        public void setSeleted(boolean isSeleted) {
            this.isSeleted = isSeleted;
        }
    }
}
