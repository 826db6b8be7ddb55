/*
 * Wraps a single entry rather than a list. It has the fields of XTaskBean.DataBean plus CaseName,
 * ExamPaperId and ExamTimeLenth, and lacks ExamId and GradeId.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XTaskDetailBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long CaseId;
        private String CaseName;
        private long CertificateLevelId;
        private String CertificateLevelName;
        private long CertificateTypeId;
        private String CertificateTypeName;
        private String ClassesIds;
        private List<String> ClassesNames;
        /**
         * DisplayAnswer is an int here, whereas XTaskBean holds it as a String; an unfilled value
         * reads as 0.
         */
        private int DisplayAnswer;
        private String EndTime;
        /**
         * XTaskBean has no ExamPaperId, only a separate ExamId, so there is no field to copy this
         * from or into.
         */
        private long ExamPaperId;
        /**
         * ExamTimeLenth is a string, so the length it holds is neither parsed nor checked here.
         */
        private String ExamTimeLenth;
        private long Id;
        private String Name;
        private int ReleaseStatus;
        /**
         * Score is a double, so fractional scores are kept; StartTime and EndTime stay unparsed
         * strings.
         */
        private double Score;
        private String StartTime;
        private int Status;

        public long getCaseId() {
            return CaseId;
        }

        public String getCaseName() {
            return CaseName;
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

        public int getDisplayAnswer() {
            return DisplayAnswer;
        }

        public String getEndTime() {
            return EndTime;
        }

        public long getExamPaperId() {
            return ExamPaperId;
        }

        public String getExamTimeLenth() {
            return ExamTimeLenth;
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
