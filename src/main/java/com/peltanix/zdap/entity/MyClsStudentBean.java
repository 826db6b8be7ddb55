/*
 * Wraps a list of students in a class, each with a name, phone, work number, profession, join time
 * and user id.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class MyClsStudentBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Only DataBean is Serializable, so a single student can be written by Java serialization, for
     * example as an Android Intent extra, while the wrapper cannot; its fields are Strings and a
     * long, which serialize without extra work.
     */
    public static class DataBean implements Serializable {
        private String ClassName;
        private String InClassTime;
        private String MobilePhone;
        private String Name;
        private String ProfessionName;
        private long StudentUserId;
        private String WorkNumber;

        public String getClassName() {
            return ClassName;
        }

        public String getInClassTime() {
            return InClassTime;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getName() {
            return Name;
        }

        public String getProfessionName() {
            return ProfessionName;
        }

        public long getStudentUserId() {
            return StudentUserId;
        }

        public String getWorkNumber() {
            return WorkNumber;
        }
    }
}
