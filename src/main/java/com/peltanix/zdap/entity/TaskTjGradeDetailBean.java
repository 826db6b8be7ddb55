/*
 * Holds a per-question result list for a task: a wrapper with Code, Msg and a list of DataBean
 * entries, each giving a question's id, name, type, score, three counts and a
 * CenterKnowledgePointNames string. Every method stores or returns one field, with no computation
 * or validation.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TaskTjGradeDetailBean {

    private int Code;
    private String Msg;
    /**
     * Unlike the other wrappers in this package, Data is a List; it is null until set, and the
     * stored reference is returned directly, so changes made through it show in this bean.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private long QuestionId;
        private String QuestionName;
        private int QuestionType;
        private double Score;
        /**
         * TotalCount, ErrorCount and FinishCount are independent ints; nothing checks that
         * ErrorCount or FinishCount stays within TotalCount, and unset counts read as 0.
         */
        private int TotalCount;
        private int ErrorCount;
        private int FinishCount;
        /**
         * A single String, not a list; splitting it into separate names, if needed, is left to the
         * reader.
         */
        private String CenterKnowledgePointNames;

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        public String getQuestionName() {
            return QuestionName;
        }

        public void setQuestionName(String QuestionName) {
            this.QuestionName = QuestionName;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public String getCenterKnowledgePointNames() {
            return CenterKnowledgePointNames;
        }

        public void setCenterKnowledgePointNames(String CenterKnowledgePointNames) {
            this.CenterKnowledgePointNames = CenterKnowledgePointNames;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getErrorCount() {
            return ErrorCount;
        }

        public void setErrorCount(int ErrorCount) {
            this.ErrorCount = ErrorCount;
        }

        public int getFinishCount() {
            return FinishCount;
        }

        public void setFinishCount(int FinishCount) {
            this.FinishCount = FinishCount;
        }
    }
}
