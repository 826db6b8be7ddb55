/*
 * Holds a list of entries, each with an Attendance string, certificate level and type names, an
 * int ClassSize, an Id and a Name.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XClassBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * isSeleted is the only field with a setter. It starts false and changes only through
     * setSeleted, while the other fields stay as filled.
     */
    public static class DataBean implements XPpwindowBeanInt {
        private String Attendance;
        private String CertificateLevelName;
        private String CertificateTypeName;
        private int ClassSize;
        private long Id;
        private String Name;
        private boolean isSeleted;

        public String getAttendance() {
            return Attendance;
        }

        public String getCertificateLevelName() {
            return CertificateLevelName;
        }

        public String getCertificateTypeName() {
            return CertificateTypeName;
        }

        public int getClassSize() {
            return ClassSize;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isSeleted() {
            return isSeleted;
        }

        public void setSeleted(boolean isSeleted) {
            this.isSeleted = isSeleted;
        }
    }
}
