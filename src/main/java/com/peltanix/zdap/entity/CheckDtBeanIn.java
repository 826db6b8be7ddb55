/*
 * Models a response envelope with a code, a message and one DataBean holding details of a checked
 * answer. The DataBean carries the correct answers, the user answer, two date strings, a push
 * flag, an error text, an image address, a topic type, and a correctness flag with a score. The
 * sample comment shows the payload shape with Code 1 and a null Msg. Every member is a plain
 * accessor, so nothing is validated or converted.
 */
package com.peltanix.zdap.entity;

public class CheckDtBeanIn {

    /**
     * Data : {"RightAnswers":"ABCD","UserAnswer":null,"BusinessDate":"2018-08-29 00:00:00","PushDate":"08-29 10:24","IsRightAwayPush":false,"ErrorWriting":null,"ImgUrl":null,"BillTopicType":100}
     * Code : 1
     * Msg : null
     */

    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * The sample below lists eight keys. IsRightAnswers and Score are extra fields it does not
     * show, so they stay false and 0.0 unless set.
     */
    public static class DataBean {
        /**
         * RightAnswers : ABCD
         * UserAnswer : null
         * BusinessDate : 2018-08-29 00:00:00
         * PushDate : 08-29 10:24
         * IsRightAwayPush : false
         * ErrorWriting : null
         * ImgUrl : null
         * BillTopicType : 100
         */

        private boolean IsRightAnswers;
        private double Score;

        private String RightAnswers;
        /**
         * Typed Object to match the null in the sample, so callers have to check its runtime type
         * and cast it before reading it.
         */
        private Object UserAnswer;
        /**
         * BusinessDate and PushDate are kept as raw strings in the two different layouts the
         * sample shows; nothing here parses or compares them.
         */
        private String BusinessDate;
        private String PushDate;
        private boolean IsRightAwayPush;
        private String ErrorWriting;
        private String ImgUrl;
        private int BillTopicType;

        /**
         * The getter name doubles the Is prefix, as isIsRightAnswers, because the field name
         * itself starts with Is; the same holds for isIsRightAwayPush.
         */
        public boolean isIsRightAnswers() {
            return IsRightAnswers;
        }

        public void setIsRightAnswers(boolean isRightAnswers) {
            IsRightAnswers = isRightAnswers;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }

        /**
         * An int code with no meaning assigned here; the sample shows 100.
         */
        public int getBillTopicType() {
            return BillTopicType;
        }

        public void setBillTopicType(int billTopicType) {
            BillTopicType = billTopicType;
        }

        public String getRightAnswers() {
            return RightAnswers;
        }

        public void setRightAnswers(String rightAnswers) {
            RightAnswers = rightAnswers;
        }

        public Object getUserAnswer() {
            return UserAnswer;
        }

        public void setUserAnswer(Object userAnswer) {
            UserAnswer = userAnswer;
        }

        public String getBusinessDate() {
            return BusinessDate;
        }

        public void setBusinessDate(String businessDate) {
            BusinessDate = businessDate;
        }

        public String getPushDate() {
            return PushDate;
        }

        public void setPushDate(String pushDate) {
            PushDate = pushDate;
        }

        public boolean isIsRightAwayPush() {
            return IsRightAwayPush;
        }

        public void setIsRightAwayPush(boolean isRightAwayPush) {
            IsRightAwayPush = isRightAwayPush;
        }

        public String getErrorWriting() {
            return ErrorWriting;
        }

        public void setErrorWriting(String errorWriting) {
            ErrorWriting = errorWriting;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }
}
