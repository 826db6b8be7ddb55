/*
 * Groups training records under one industry: the outer bean carries the industry id and name plus
 * a list of JobTrainingListBean entries, and each entry carries its own position list, so data
 * nests industry, then training record, then position. All values pass through plain getters and
 * setters unchanged. Selection flags isSel and isSelAll appear at both the industry and the
 * training-record level but not on positions. No member copies one level's flags to another.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class JobTrainBeanIn1 {

    /**
     * IndustryId : 1
     * IndustryName : 行业1
     * JobTrainingList : [{"JobTrainingId":1,"JobTrainingName":"工种1","Score":0,"ExamId":1,"GradeId":1,"PositionList":[{"PositionId":1,"PositionName":"岗位1"}]}]
     */

    private long IndustryId;
    private String IndustryName;
    /**
     * Null until set; the setter keeps the caller's list reference rather than a copy, so later
     * edits to that list are seen through this bean.
     */
    private List<JobTrainingListBean> JobTrainingList;

    public boolean isSelAll() {
        return isSelAll;
    }

    public void setSelAll(boolean selAll) {
        isSelAll = selAll;
    }

    /**
     * Defaults to false; it has no key in the sample record, so it holds only what callers set.
     */
    private boolean isSelAll;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    private boolean isSel;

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

    public List<JobTrainingListBean> getJobTrainingList() {
        return JobTrainingList;
    }

    public void setJobTrainingList(List<JobTrainingListBean> JobTrainingList) {
        this.JobTrainingList = JobTrainingList;
    }

    public void setSelItme(boolean isSel) {
    }

    /**
     * One training record within the industry; compared with JobTrainBeanIn it adds ExamId and
     * GradeId and drops the industry fields, and its Score is a double, so the sample's 0 reads
     * back as 0.0.
     */
    public static class JobTrainingListBean {
        /**
         * JobTrainingId : 1
         * JobTrainingName : 工种1
         * Score : 0.0
         * ExamId : 1
         * GradeId : 1
         * PositionList : [{"PositionId":1,"PositionName":"岗位1"}]
         */

        private long JobTrainingId;
        private String JobTrainingName;
        private double Score;
        private long ExamId;
        /**
         * ExamId and GradeId are primitive longs, so they hold 0 until set rather than null.
         */
        private long GradeId;

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        private boolean isSel;

        public boolean isSelAll() {
            return isSelAll;
        }

        public void setSelAll(boolean selAll) {
            isSelAll = selAll;
        }

        private boolean isSelAll;
        /**
         * Positions at this level use the nested PositionListBean below, which has no isSel flag,
         * so no per-position selection can be stored in this structure.
         */
        private List<PositionListBean> PositionList;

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

        public long getExamId() {
            return ExamId;
        }

        public void setExamId(long ExamId) {
            this.ExamId = ExamId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long GradeId) {
            this.GradeId = GradeId;
        }

        public List<PositionListBean> getPositionList() {
            return PositionList;
        }

        public void setPositionList(List<PositionListBean> PositionList) {
            this.PositionList = PositionList;
        }

        /**
         * Separate from JobTrainBeanIn.PositionListBean: the two share field names but are
         * distinct types, so a List of one cannot be assigned to a List of the other without
         * copying each element.
         */
        public static class PositionListBean {
            /**
             * PositionId : 1
             * PositionName : 岗位1
             */

            private long PositionId;
            private String PositionName;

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
}
