/*
 * Holds a list of records, each with certificate level and type names, a PlanName and PlanDate,
 * StartTime and EndTime, and a Score.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XCjBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String CertificateLevelName;
        private String CertificateTypeName;
        private String EndTime;
        private String PlanDate;
        private String PlanName;
        /**
         * Score is a double, so fractional values are kept; the date and time fields are plain
         * strings and are not parsed here.
         */
        private double Score;
        private String StartTime;

        public String getCertificateLevelName() {
            return CertificateLevelName;
        }

        public String getCertificateTypeName() {
            return CertificateTypeName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getPlanDate() {
            return PlanDate;
        }

        public String getPlanName() {
            return PlanName;
        }

        public double getScore() {
            return Score;
        }

        public String getStartTime() {
            return StartTime;
        }
    }
}
