/*
 * Wraps a Code, a Msg and a DataBean describing one checked answer: an int AnswerResult, a double
 * AnswerScore, a CertificateNo string, an int No, a long QuestionId and an int Status.
 */
package com.peltanix.zdap.entity;

public class SubmitCheckEntity {

    /**
     * Data is null until set, and its fields default to 0 or null. An AnswerScore of 0.0 therefore
     * reads the same whether the answer scored nothing or the field was never filled.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public static class DataBean {

        private int AnswerResult;
        private double AnswerScore;
        /**
         * CertificateNo is a String here but an int in SubmitZongheBeanIn. Matching the two needs
         * a conversion such as Integer.parseInt, which throws NumberFormatException on non-numeric
         * text.
         */
        private String CertificateNo;
        private int No;
        private long QuestionId;
        private int Status;

        public int getAnswerResult() {
            return AnswerResult;
        }

        public void setAnswerResult(int answerResult) {
            AnswerResult = answerResult;
        }

        public double getAnswerScore() {
            return AnswerScore;
        }

        public void setAnswerScore(double answerScore) {
            AnswerScore = answerScore;
        }

        public String getCertificateNo() {
            return CertificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            CertificateNo = certificateNo;
        }

        public int getNo() {
            return No;
        }

        public void setNo(int no) {
            No = no;
        }

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long questionId) {
            QuestionId = questionId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }
}
