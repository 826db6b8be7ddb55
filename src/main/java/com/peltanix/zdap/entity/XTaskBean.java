/*
 * Holds a list of entries plus an int PageCount. Each entry carries ids for a case, exam, grade
 * and certificate type and level, along with the certificate names, its classes, StartTime and
 * EndTime, a Score, and the ints ReleaseStatus and Status.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XTaskBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private long CaseId;
        private long CertificateLevelId;
        private String CertificateLevelName;
        private long CertificateTypeId;
        private String CertificateTypeName;
        /**
         * Classes appear twice: ClassesIds as a single string and ClassesNames as a list. Nothing
         * here keeps the two matched or splits the id string.
         */
        private String ClassesIds;
        private List<String> ClassesNames;
        /**
         * DisplayAnswer is a String here but an int in XTaskDetailBean.DataBean, so copying
         * between the two needs a conversion.
         */
        private String DisplayAnswer;
        private String EndTime;
        private long ExamId;
        private long GradeId;
        private long Id;
        private String Name;
        /**
         * ReleaseStatus and Status are plain ints and read as 0 when unfilled.
         */
        private int ReleaseStatus;
        private double Score;
        private String StartTime;
        private int Status;

        public long getCaseId() {
            return CaseId;
        }

        public long getCertificateLevelId() {
            return CertificateLevelId;
        }

        public String getCertificateLevelName() {
            return CertificateLevelName;
        }

        public long getCertificateTypeId() {
            return CertificateTypeId;
        }

        public String getCertificateTypeName() {
            return CertificateTypeName;
        }

        public String getClassesIds() {
            return ClassesIds;
        }

        public List<String> getClassesNames() {
            return ClassesNames;
        }

        public String getDisplayAnswer() {
            return DisplayAnswer;
        }

        public String getEndTime() {
            return EndTime;
        }

        public long getExamId() {
            return ExamId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getReleaseStatus() {
            return ReleaseStatus;
        }

        public double getScore() {
            return Score;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getStatus() {
            return Status;
        }
    }
}
