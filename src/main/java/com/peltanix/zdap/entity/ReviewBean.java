/*
 * Holds one Data object with a list of short-answer questions, each with its id, name, a double
 * score and an int CheckedCount.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ReviewBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<ShortQuestionsBean> ShortQuestions;

        public List<ShortQuestionsBean> getShortQuestions() {
            return ShortQuestions;
        }

        public static class ShortQuestionsBean {
            /**
             * CheckedCount is an int kept beside the double Score, and nothing in the class ties
             * the two together.
             */
            private int CheckedCount;
            private long QuestionId;
            private String QuestionName;
            private double Score;

            public int getCheckedCount() {
                return CheckedCount;
            }

            public long getQuestionId() {
                return QuestionId;
            }

            public String getQuestionName() {
                return QuestionName;
            }

            public double getScore() {
                return Score;
            }
        }
    }
}
