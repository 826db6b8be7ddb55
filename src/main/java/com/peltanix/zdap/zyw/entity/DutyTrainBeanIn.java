/*
 * Stores three int values, CaseType, PageIndex and PageSize, exactly as given. There are no range
 * checks, so zero or negative values pass through, and each value reads 0 until set.
 */
package com.peltanix.zdap.zyw.entity;

public class DutyTrainBeanIn {
    private int CaseType;
    private int PageIndex;
    private int PageSize;

    public int getCaseType() {
        return CaseType;
    }

    public void setCaseType(int caseType) {
        CaseType = caseType;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
