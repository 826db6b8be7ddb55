/*
 * Wraps one DataBean holding AppId, MchId, NonceStr, OrderNo, PrepayId, Sign and Timestamp, all as
 * strings.
 */
package com.peltanix.zdap.entity;

public class WechatPayBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Timestamp is a String rather than a number, so its text is kept exactly as filled. Any field
     * that is not filled stays null.
     */
    public static class DataBean {
        private String AppId;
        private String MchId;
        private String NonceStr;
        private String OrderNo;
        private String PrepayId;
        private String Sign;
        private String Timestamp;

        public String getAppId() {
            return AppId;
        }

        public String getMchId() {
            return MchId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public String getSign() {
            return Sign;
        }

        public String getTimestamp() {
            return Timestamp;
        }
    }
}
