/*
 * Wraps one order: id, product name and image, creation and payment times, and total and discount
 * amounts.
 */
package com.peltanix.zdap.entity;

public class OrderBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String CreateTime;
        private long Id;
        /**
         * Amounts are doubles, so sums can carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round or format them before display.
         */
        private double OrderDiscount;
        private double OrderTotal;
        private String PaymentTime;
        private String ProductImg;
        private String ProductName;

        public String getCreateTime() {
            return CreateTime;
        }

        public long getId() {
            return Id;
        }

        public double getOrderDiscount() {
            return OrderDiscount;
        }

        public double getOrderTotal() {
            return OrderTotal;
        }

        public String getPaymentTime() {
            return PaymentTime;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public String getProductName() {
            return ProductName;
        }
    }
}
