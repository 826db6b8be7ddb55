/*
 * Wraps a Msg, a Code and a DataBean that holds a ReceiptUrl string and a double Score, all stored
 * as set with no checks.
 */
package com.peltanix.zdap.entity;

public class SubmitCashierCollectionEntity {
    /**
     * Data is null until set, so reading the receipt URL or the score needs a null check on
     * getData first.
     */
    private DataBean Data;
    private String Msg;
    private int Code;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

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

    public static class DataBean {

        private String ReceiptUrl;
        private double Score;

        public String getReceiptUrl() {
            return ReceiptUrl;
        }

        public void setReceiptUrl(String ReceiptUrl) {
            this.ReceiptUrl = ReceiptUrl;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }
    }
}
