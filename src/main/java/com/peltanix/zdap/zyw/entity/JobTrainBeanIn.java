/*
 * Holds one training record as a mutable bean whose capitalised fields mirror the keys of the
 * sample record in the class comment, with a nested list of positions. Each field is private and
 * reached through its paired getter and setter, which store and return the value unchanged with no
 * checks. The isSel and isSelAll flags have no key in the sample and are read and written only
 * through their own accessors. Nothing in the class links them to the other fields or to the
 * positions' own isSel.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

/**
 * 工种列表
 */
public class JobTrainBeanIn {

    /**
     * JobTrainingId : 1
     * JobTrainingName : 工种一
     * Score : 50.0
     * IndustryId : 1
     * IndustryName : 行业一
     * PositionList : [{"PositionId":1,"PositionName":"岗位一"},{"PositionId":1,"PositionName":"岗位二"}]
     */

    private long JobTrainingId;
    private String JobTrainingName;
    private double Score;
    private long IndustryId;
    private String IndustryName;
    /**
     * Null until set; the setter stores the caller's reference and the getter returns that same
     * reference, so changes made to the returned list show up in the bean.
     */
    private List<PositionListBean> PositionList;

    public boolean isSelAll() {
        return isSelAll;
    }

    public void setSelAll(boolean selAll) {
        isSelAll = selAll;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * Both flags start false because Java zeroes boolean fields, and no other member of the class
     * reads them.
     */
    private boolean isSelAll;
    private boolean isSel;

    public long getJobTrainingId() {
        return JobTrainingId;
    }

    public void setJobTrainingId(long JobTrainingId) {
        this.JobTrainingId = JobTrainingId;
    }

    public String getJobTrainingName() {
        return JobTrainingName;
    }

    public void setJobTrainingName(String JobTrainingName) {
        this.JobTrainingName = JobTrainingName;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public long getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(long IndustryId) {
        this.IndustryId = IndustryId;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String IndustryName) {
        this.IndustryName = IndustryName;
    }

    public List<PositionListBean> getPositionList() {
        return PositionList;
    }

    public void setPositionList(List<PositionListBean> PositionList) {
        this.PositionList = PositionList;
    }

    /**
     * Entry type for PositionList; its isSel flag is independent of the outer bean's flags and
     * also starts false.
     */
    public static class PositionListBean {
        /**
         * PositionId : 1
         * PositionName : 岗位一
         */

        private long PositionId;
        private String PositionName;

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        private boolean isSel;

        public long getPositionId() {
            return PositionId;
        }

        public void setPositionId(long PositionId) {
            this.PositionId = PositionId;
        }

        public String getPositionName() {
            return PositionName;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }
    }
}
