/*
 * Wraps a single statistic, the total question count, under Data. The wrapper and the inner value
 * both have setters, so a caller can build or change it by hand.
 */
package com.peltanix.zdap.entity;

public class DutyTaskStaticBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int TotalQuestionCount;

        public int getTotalQuestionCount() {
            return TotalQuestionCount;
        }

        public void setTotalQuestionCount(int TotalQuestionCount) {
            this.TotalQuestionCount = TotalQuestionCount;
        }
    }
}
