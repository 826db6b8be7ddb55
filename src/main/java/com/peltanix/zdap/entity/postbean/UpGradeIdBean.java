/*
 * Event object carrying a grade id, fixed at construction with no setter, and a cid that starts at
 * 0 until setCid runs.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 考核测试交卷看解析，回到考核测试不刷新列表，刷新该条记录的成绩
 */
public class UpGradeIdBean {
    private long cid;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    private long gradeId;

    public UpGradeIdBean(long gradeId) {
        this.gradeId = gradeId;
    }

    public long getGradeId() {
        return gradeId;
    }
}
