/*
 * Read-only result whose DataBean carries an order number and a URL, both strings. Data is null
 * until it is filled.
 */
package com.peltanix.zdap.entity;

public class AppPayAiLiBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String OrderNo;
        private String Url;

        public String getOrderNo() {
            return OrderNo;
        }

        public String getUrl() {
            return Url;
        }
    }
}
