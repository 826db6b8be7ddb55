/*
 * Response wrapper for a section exam request. It holds a status Code, a Msg of unfixed type, and
 * a DataBean with the section's id, name and title, total score, question counts, grade id and
 * status. Every accessor is a bare field read or write with no checks, so an unset number reads as
 * 0 and an unset reference reads as null.
 */
package com.peltanix.zdap.entity;

public class SecitonExamBeanOut {

    private DataBean Data;
    private int Code;
    /**
     * Typed as Object, so callers must check its runtime type before treating it as text; null
     * when absent.
     */
    private Object Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    /**
     * One section's exam summary. TotalQuestionCount and DoQuestionCount are stored separately, so
     * a progress figure must be derived by the caller. For example, 3 done of 10 gives 3/10.
     */
    public static class DataBean {

        private long SectionId;
        private String SectionName;
        private String SectionTitle;
        /**
         * A double, so fractional totals such as 92.5 are held as they arrive.
         */
        private double TotalScore;
        private int TotalQuestionCount;
        private int DoQuestionCount;
        private long GradeId;
        /**
         * Integer code with no values defined in this class; 0 is also what an unset field reads
         * as.
         */
        private int Status;

        public long getSectionId() {
            return SectionId;
        }

        public void setSectionId(long SectionId) {
            this.SectionId = SectionId;
        }

        public String getSectionName() {
            return SectionName;
        }

        public void setSectionName(String SectionName) {
            this.SectionName = SectionName;
        }

        public String getSectionTitle() {
            return SectionTitle;
        }

        public void setSectionTitle(String SectionTitle) {
            this.SectionTitle = SectionTitle;
        }

        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double TotalScore) {
            this.TotalScore = TotalScore;
        }

        public int getTotalQuestionCount() {
            return TotalQuestionCount;
        }

        public void setTotalQuestionCount(int TotalQuestionCount) {
            this.TotalQuestionCount = TotalQuestionCount;
        }

        public int getDoQuestionCount() {
            return DoQuestionCount;
        }

        public void setDoQuestionCount(int DoQuestionCount) {
            this.DoQuestionCount = DoQuestionCount;
        }

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long GradeId) {
            this.GradeId = GradeId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }

}
