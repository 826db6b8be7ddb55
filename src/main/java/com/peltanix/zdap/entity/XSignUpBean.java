/*
 * Holds a list of records. Each record combines UserName, IdCard and MobilePhone with location
 * strings (Provinces, City, Area, Address), certificate type and level names, an Institution, plan
 * and sign-up dates, times, an AdmissionTicket, and the ints Method, Status and FormalDuration.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class XSignUpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Every field is a String or an int, so a single record can go through Java serialization on
     * its own.
     */
    public static class DataBean implements Serializable {
        private String Address;
        private String AdmissionTicket;
        private String Area;
        private String CerLevelName;
        private String CerTypeName;
        private String City;
        private String EndTime;
        private int FormalDuration;
        /**
         * IdCard and MobilePhone are strings, so leading zeros or letters are kept as given.
         */
        private String IdCard;
        private String Institution;
        /**
         * Method, Status and FormalDuration are ints and read as 0 when unfilled; all the other
         * fields read as null.
         */
        private int Method;
        private String MobilePhone;
        private String PlanDate;
        private String Provinces;
        private String SignUpDate;
        private int Status;
        private String UserName;
        private String Whatday;

        public String getAddress() {
            return Address;
        }

        public String getAdmissionTicket() {
            return AdmissionTicket;
        }

        public String getArea() {
            return Area;
        }

        public String getCerLevelName() {
            return CerLevelName;
        }

        public String getCerTypeName() {
            return CerTypeName;
        }

        public String getCity() {
            return City;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getFormalDuration() {
            return FormalDuration;
        }

        public String getIdCard() {
            return IdCard;
        }

        public String getInstitution() {
            return Institution;
        }

        public int getMethod() {
            return Method;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getPlanDate() {
            return PlanDate;
        }

        public String getProvinces() {
            return Provinces;
        }

        public String getSignUpDate() {
            return SignUpDate;
        }

        public int getStatus() {
            return Status;
        }

        public String getUserName() {
            return UserName;
        }

        public String getWhatday() {
            return Whatday;
        }
    }
}
