/*
 * Holds a single user profile. Unlike the list beans, Data is one object rather than a list. It
 * carries two ids, the name, mobile phone, ID card, photo, school, work number and a numeric user
 * type, all read-only after parsing.
 */
package com.peltanix.zdap.entity;

public class XUserBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Id and UserId are separate values, and nothing here relates one to the other.
         */
        private long Id;
        private String IdCard;
        private String IdPhoto;
        private String MobilePhone;
        private String Name;
        private String SchoolName;
        private long UserId;
        /**
         * UserType is a raw int code; this class gives no meaning to its values.
         */
        private int UserType;
        /**
         * WorkNumber is text here, while XTaskTjDetailBean rows carry it as an int.
         */
        private String WorkNumber;

        public long getId() {
            return Id;
        }

        public String getIdCard() {
            return IdCard;
        }

        public String getIdPhoto() {
            return IdPhoto;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getName() {
            return Name;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public long getUserId() {
            return UserId;
        }

        public int getUserType() {
            return UserType;
        }

        public String getWorkNumber() {
            return WorkNumber;
        }
    }
}
