/*
 * Holds question counts per type. QuestionCount and QuestionType have no setters, while
 * SeletedQCount has one and starts at 0, so it is the only value that code can change through this
 * class.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class RandomQuestionTypeBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int QuestionCount;
        private int QuestionType;
        private int SeletedQCount;

        public int getQuestionCount() {
            return QuestionCount;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public int getSeletedQCount() {
            return SeletedQCount;
        }

        public void setSeletedQCount(int SeletedQCount) {
            this.SeletedQCount = SeletedQCount;
        }
    }
}
