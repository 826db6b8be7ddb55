/*
 * Holds a reply made of an int Code, a Msg string and a DataBean payload. The payload gives one
 * question's id, result and score, plus a list of entries that carry the same three fields.
 * Getters return fields as they were set, with no checks, no copies and no defaults beyond Java's
 * zero and null.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class AfterSubmitBean {

    /**
     * Null until setData is called, so readers must handle a missing payload.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Static nested, so it can be built without an outer AfterSubmitBean.
     */
    public static class DataBean {

        private long QuestionId;
        private int AnswerResult;
        private double AnswerScore;
        /**
         * Each element repeats this class's three fields. The getter returns this same list
         * object, so edits made through it show here.
         */
        private List<MultiQuestionResultBean> MultiQuestionResult;

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        public int getAnswerResult() {
            return AnswerResult;
        }

        public void setAnswerResult(int AnswerResult) {
            this.AnswerResult = AnswerResult;
        }

        public double getAnswerScore() {
            return AnswerScore;
        }

        /**
         * The int argument is widened into the double field, so passing 3 reads back as 3.0.
         */
        public void setAnswerScore(int AnswerScore) {
            this.AnswerScore = AnswerScore;
        }

        public List<MultiQuestionResultBean> getMultiQuestionResult() {
            return MultiQuestionResult;
        }

        public void setMultiQuestionResult(List<MultiQuestionResultBean> MultiQuestionResult) {
            this.MultiQuestionResult = MultiQuestionResult;
        }

        public static class MultiQuestionResultBean {

            private long QuestionId;
            private int AnswerResult;
            private double AnswerScore;
            /**
             * Typed as Object, so nesting ends here: whatever is set is returned unchanged, and
             * callers must cast it themselves.
             */
            private Object MultiQuestionResult;

            public long getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(long QuestionId) {
                this.QuestionId = QuestionId;
            }

            public int getAnswerResult() {
                return AnswerResult;
            }

            public void setAnswerResult(int AnswerResult) {
                this.AnswerResult = AnswerResult;
            }

            public double getAnswerScore() {
                return AnswerScore;
            }

            public void setAnswerScore(double AnswerScore) {
                this.AnswerScore = AnswerScore;
            }

            public Object getMultiQuestionResult() {
                return MultiQuestionResult;
            }

            public void setMultiQuestionResult(Object MultiQuestionResult) {
                this.MultiQuestionResult = MultiQuestionResult;
            }
        }
    }
}
