/*
 * Holds a list of per-student records, each exposed through the StuRecBeanInt interface: name,
 * student number, an int status with its text, and a boolean preview flag.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class PreTaskStuStaticBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements StuRecBeanInt {
        private String Name;
        private String StudentNo;
        private int Status;
        private String StatusStr;
        private boolean IsViewCouPreview;

        /**
         * The interface method is called getStuNo while the backing field is StudentNo, so a
         * search for one name will not find the other.
         */
        @Override
        public String getStuNo() {
            return StudentNo;
        }

        @Override
        public String getName() {
            return Name;
        }

        @Override
        public int getStatus() {
            return Status;
        }

        @Override
        public String getStatusStr() {
            return StatusStr;
        }

        @Override
        public boolean isIsViewCouPreview() {
            return IsViewCouPreview;
        }
    }
}
