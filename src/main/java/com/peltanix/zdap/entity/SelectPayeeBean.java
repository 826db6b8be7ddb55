/*
 * A request body carrying only a case id, set through its single setter.
 */
package com.peltanix.zdap.entity;

public class SelectPayeeBean {
    private long CaseId;

    public void setCaseId(long CaseId) {
        this.CaseId = CaseId;
    }
}
