/*
 * Holds one message with two int type markers, a Data part and a LoginData part, as plain data
 * with no logic. The outer fields and LoginData match HtmlJson3 field for field. This Data carries
 * a type, a brief text and a trait text instead of a list.
 */
package com.peltanix.zdap.zyw.entity;

public class HtmlJson1 {

    /**
     * appType and citeType are ints stored as given; no value is checked here.
     */
    private int appType;
    private int citeType;
    private Data data;
    private LoginData loginData;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getCiteType() {
        return citeType;
    }

    public void setCiteType(int citeType) {
        this.citeType = citeType;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    /**
     * Holds the login values for the message: a token, a phone number, a tenant id and a type. All
     * are kept as plain values that nothing here checks.
     */
    public static class LoginData {

        private String AccessToken;
        private String MobilePhone;
        private long TenantId;
        private int Type;

        public String getAccessToken() {
            return AccessToken;
        }

        public void setAccessToken(String AccessToken) {
            this.AccessToken = AccessToken;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public long getTenantId() {
            return TenantId;
        }

        public void setTenantId(long TenantId) {
            this.TenantId = TenantId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }

    public static class Data {

        private int type;
        private String brief;
        private String trait;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
        public String getTrait() {
            return trait;
        }

        public void setTrait(String trait) {
            this.trait = trait;
        }

        // Accessors for the "brief" field
        public String getString() {
            return brief;
        }

        /**
         * The field and accessor names differ. Anything that finds the value by field name uses
         * brief, while anything going through the accessor pair uses the name string.
         */
        public void setString(String string) {
            this.brief = string;
        }
    }
}
