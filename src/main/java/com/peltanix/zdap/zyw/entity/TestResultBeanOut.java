/*
 * Summarizes a test's progress: head count, committed count, in-progress count, a date string, a
 * total time and a list of student strings.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class TestResultBeanOut {

    /**
     * PeopleCount, CommitCount and DoingCount are independent ints. Nothing checks that committed
     * plus doing stays within the total, so 40 people with 30 committed and 15 doing is accepted.
     */
    private int PeopleCount;
    private int CommitCount;
    private int DoingCount;
    private String Date;
    /**
     * An int whose unit is not fixed by this class.
     */
    private int TotalTime;
    private List<String> Students;

    public int getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        PeopleCount = peopleCount;
    }

    public int getCommitCount() {
        return CommitCount;
    }

    public void setCommitCount(int commitCount) {
        CommitCount = commitCount;
    }

    public int getDoingCount() {
        return DoingCount;
    }

    public void setDoingCount(int doingCount) {
        DoingCount = doingCount;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(int totalTime) {
        TotalTime = totalTime;
    }

    public List<String> getStudents() {
        return Students;
    }

    public void setStudents(List<String> students) {
        Students = students;
    }
}
