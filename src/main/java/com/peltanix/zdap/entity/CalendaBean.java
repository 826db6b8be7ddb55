/*
 * Holds a month task id and a grade id as longs, both 0 until set; long is needed because the
 * sample 1629565015580274688 exceeds the int maximum.
 */
package com.peltanix.zdap.entity;

public class CalendaBean {
    /***
     *  "MonthTaskId": 1629565015580274688,
     *     "GradeId": 11111
     * */

    private long monthTaskId;//离线式系统的monthtaskid
    private long gradeId;//离线式系统的gradeid

    public long getMonthTaskId() {
        return monthTaskId;
    }

    public void setMonthTaskId(long monthTaskId) {
        this.monthTaskId = monthTaskId;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }
}
