/*
 * Read-only profile model. Data holds a user's class and school names, real name and nickname,
 * student number, phone, a photo string and a RealExpiredDate, all kept as strings. No code in the
 * class assigns them, so each is null until filled from outside.
 */
package com.peltanix.zdap.entity;

public class User {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String ClassName;
        private String MobilePhone;
        private String NickName;
        private String Photo;
        /**
         * RealExpiredDate is kept as text, so any date comparison needs parsing by the caller, and
         * the value is null when absent.
         */
        private String RealExpiredDate;
        private String RealName;
        private String SchoolName;
        private String StudentNo;
        private String WeChat;

        public String getClassName() {
            return ClassName;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getRealExpiredDate() {
            return RealExpiredDate;
        }

        public String getRealName() {
            return RealName;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getStudentNo() {
            return StudentNo;
        }

        public String getWeChat() {
            return WeChat;
        }
    }
}
