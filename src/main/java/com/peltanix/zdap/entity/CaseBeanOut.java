/*
 * Holds a list of case questions, each with an id, title, content, question type, score and a
 * HasChoose value.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class CaseBeanOut {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Content;
        private int HasChoose;
        private long Id;
        private int QuestionType;
        private double Score;
        private String Title;

        public String getContent() {
            return Content;
        }

        public int getHasChoose() {
            return HasChoose;
        }

        /**
         * HasChoose is the only field with a setter, so it is the one value a caller can change on
         * a parsed row.
         */
        public void setHasChoose(int HasChoose) {
            this.HasChoose = HasChoose;
        }

        public long getId() {
            return Id;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public double getScore() {
            return Score;
        }

        public String getTitle() {
            return Title;
        }
    }
}
