/*
 * Wraps one page of order rows plus PageCount, the total number of pages. Each row has an order
 * id, a name, a creation time, an integer status, and total and discount amounts as doubles, all
 * read-only, so rows cannot be edited through this class.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class OrderListBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private String CreateTime;
        private String Name;
        private double OrderDiscount;
        private long OrderId;
        private int OrderStatus;
        private double OrderTotal;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getName() {
            return Name;
        }

        public double getOrderDiscount() {
            return OrderDiscount;
        }

        public long getOrderId() {
            return OrderId;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public double getOrderTotal() {
            return OrderTotal;
        }
    }
}
