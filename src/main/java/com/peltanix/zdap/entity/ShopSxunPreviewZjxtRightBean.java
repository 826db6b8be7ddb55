/*
 * Carries a Code, a Msg and a list of DataBean section entries. Besides section id, name and
 * title, each entry adds TotalScore, TotalQuestionCount, DoQuestionCount, GradeId and Status.
 * Unlike ShopSxunPreviewZjxtLeftBean it has no paging counters. Every member is a plain stored
 * value with no checks or derived logic.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ShopSxunPreviewZjxtRightBean {

    private int Code;
    private String Msg;
    /**
     * The list is stored and returned by reference and stays null until setData is called.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * SectionId and GradeId are Strings here rather than numbers, so any numeric use needs
         * parsing by the caller.
         */
        private String SectionId;
        private String SectionName;
        private String SectionTitle;
        private double TotalScore;
        /**
         * TotalQuestionCount and DoQuestionCount are independent ints, and nothing here keeps
         * DoQuestionCount at or below TotalQuestionCount. A progress ratio such as 3 of 10 giving
         * 0.3 must be computed by the caller, who must also guard against a total of 0.
         */
        private int TotalQuestionCount;
        private int DoQuestionCount;
        private String GradeId;
        private int Status;

        public String getSectionId() {
            return SectionId;
        }

        public void setSectionId(String SectionId) {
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

        public String getGradeId() {
            return GradeId;
        }

        public void setGradeId(String GradeId) {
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
