/*
 * Holds two string ids, CaseId and SubjectId, set through setters only, with no getters to read
 * them back.
 */
package com.peltanix.zdap.entity;

public class AssistAccountBean {
    private String CaseId;
    private String SubjectId;

    public void setCaseId(String CaseId) {
        this.CaseId = CaseId;
    }

    public void setSubjectId(String SubjectId) {
        this.SubjectId = SubjectId;
    }
}
