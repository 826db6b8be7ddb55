/*
 * Event object carrying a case type and a grade id; the one-argument constructor sets only
 * gradeId, leaving caseType at 0, and the empty constructor leaves both at 0.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 新手教学  考核选择退出-界面刷新为 未完成
 */
public class RefBean2 {

    private int caseType;
    private long gradeId;

    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
        this.caseType = caseType;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public RefBean2(long gradeId) {
        this.gradeId = gradeId;
    }

    public RefBean2() {
    }
}
