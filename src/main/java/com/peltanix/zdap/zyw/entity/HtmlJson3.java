/*
 * Holds one message with two int type markers, a Data part and a LoginData part, as plain data.
 * Its outer fields and LoginData match HtmlJson1, but these nested classes are separate types, so
 * a LoginData from one cannot be passed where the other is expected. Data here carries a type, a
 * zhangname string and a list of Data1 entries, each pairing a jie string with content.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class HtmlJson3 {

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
     * Holds the same four login values as HtmlJson1.LoginData, with TenantId as a long and Type as
     * an int. None of them is checked.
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
        private String zhangname;
        /**
         * getArray returns the same list object that was passed to setArray, and null until it is
         * set. Entries keep whatever order they were given in.
         */
        private List<Data1> array;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Data1> getArray() {
            return array;
        }

        public void setArray(List<Data1> array) {
            this.array = array;
        }

        public String getZhangname() {
            return zhangname;
        }

        public void setZhangname(String zhangname) {
            this.zhangname = zhangname;
        }

        /**
         * An entry of the array, holding jie and content as two independent strings.
         */
        public static class Data1 {

            private String jie;
            private String content;
            public String getJie() {
                return jie;
            }

            public void setJie(String jie) {
                this.jie = jie;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
