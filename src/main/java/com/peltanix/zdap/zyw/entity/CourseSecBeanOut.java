/*
 * Describes one section with its sub-sections: SectionId, SectionName and SectionTitle identify
 * it, and SubSectionInfoList holds per-sub-section scores and question counts. Three booleans
 * record the AnswerClose, Close and selection states. Callers set and read the flags
 * independently, and no method here derives one from another or from the list. Everything is plain
 * storage, so the list stays null and the flags stay false until set.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class CourseSecBeanOut {
    private boolean AnswerClose;
    private boolean Close;
    /**
     * Starts false and changes only through setSel; nothing here resets it when the sub-section
     * list is replaced.
     */
    private boolean isSel;

    public boolean isAnswerClose() {
        return AnswerClose;
    }

    public void setAnswerClose(boolean answerClose) {
        AnswerClose = answerClose;
    }

    public boolean isClose() {
        return Close;
    }

    public void setClose(boolean close) {
        Close = close;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    private long SectionId;
    private String SectionName;
    private String SectionTitle;
    private List<SubSectionInfoListBean> SubSectionInfoList;

    public long getSectionId() {
        return SectionId;
    }

    public void setSectionId(long sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        SectionTitle = sectionTitle;
    }

    public List<SubSectionInfoListBean> getSubSectionInfoList() {
        return SubSectionInfoList;
    }

    /**
     * Stores the given list reference as is, so later changes made through that reference also
     * show up in getSubSectionInfoList.
     */
    public void setSubSectionInfoList(List<SubSectionInfoListBean> subSectionInfoList) {
        SubSectionInfoList = subSectionInfoList;
    }

    /**
     * One sub-section row with the same eight fields as CourseSec1BeanOut. Being static, each row
     * exists without an enclosing section object. DoQuestionCount and TotalQuestionCount are
     * stored separately, and nothing here keeps one within the other.
     */
    public static class SubSectionInfoListBean {
        private long SectionId;
        private String SectionName;
        private String SectionTitle;
        private double TotalScore;
        private int TotalQuestionCount;
        private int DoQuestionCount;
        private long GradeId;
        private int Status;

        public long getSectionId() {
            return SectionId;
        }

        public void setSectionId(long sectionId) {
            SectionId = sectionId;
        }

        public String getSectionName() {
            return SectionName;
        }

        public void setSectionName(String sectionName) {
            SectionName = sectionName;
        }

        public String getSectionTitle() {
            return SectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            SectionTitle = sectionTitle;
        }

        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double totalScore) {
            TotalScore = totalScore;
        }

        public int getTotalQuestionCount() {
            return TotalQuestionCount;
        }

        public void setTotalQuestionCount(int totalQuestionCount) {
            TotalQuestionCount = totalQuestionCount;
        }

        public int getDoQuestionCount() {
            return DoQuestionCount;
        }

        public void setDoQuestionCount(int doQuestionCount) {
            DoQuestionCount = doQuestionCount;
        }

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long gradeId) {
            GradeId = gradeId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }
}
