package com.peltanix.zdap.entity;

import java.math.BigDecimal;

/**
 * Response wrapper with a Code, a Msg and a single DataBean payload rather than a list.
 */
public class CourseStaticBean {

    private int Code;
    private String Msg;
    private DataBean Data;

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
     * Totals for one course: the overall count, how many were done, how many were right, and a
     * ratio whose scale comes from the sender.
     */
    public static class DataBean {

        private int Total;
        private int DoCount;
        private int RightCount;
        private Double Accuracy;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public int getDoCount() {
            return DoCount;
        }

        public void setDoCount(int DoCount) {
            this.DoCount = DoCount;
        }

        public int getRightCount() {
            return RightCount;
        }

        public void setRightCount(int RightCount) {
            this.RightCount = RightCount;
        }

        /**
         * Returns a String while the setter takes a Double, so the getter and setter do not share
         * one property type.
         */
        public String getAccuracy() {
            // Accuracy is a boxed Double and the field is never given a default, so null is
            // returned until setAccuracy has been called with a non-null value. A NaN or infinite
            // value throws NumberFormatException.
            if (Accuracy == null) {
                return null;
            }
            BigDecimal b = new BigDecimal(Accuracy);
            // Rounds half-up to exactly two decimals and returns text, so 0.456 becomes "0.46", 1
            // becomes "1.00" and 0.125 becomes "0.13". The value is rounded from the binary
            // double, so an input that sits just below a half may round down.
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }

        /**
         * Stores the raw Double, which may be null. The rounding is done on read, not here.
         */
        public void setAccuracy(Double Accuracy) {
            this.Accuracy = Accuracy;
        }
    }
}
