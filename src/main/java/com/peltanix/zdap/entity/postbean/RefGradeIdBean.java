/*
 * Event object carrying one long grade id, set by the only constructor and changeable later
 * through setGradeId.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 点击考核成绩退出，刷新列表，周考核测试传递gradeId
 */
public class RefGradeIdBean {
    private long gradeId;

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public RefGradeIdBean(long gradeId) {
        this.gradeId = gradeId;
    }
}
