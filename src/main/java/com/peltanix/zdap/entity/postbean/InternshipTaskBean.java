/*
 * Mutable holder for the ids and labels of one task: case, exam, flow, department and drill type
 * ids, a title and a grade status as strings, plus a grade id as a long. It has only the default
 * constructor, so every string starts null and GradeId starts at 0 until its setter runs.
 */
package com.peltanix.zdap.entity.postbean;

public class InternshipTaskBean {

    private String CaseId;
    private String ExamId;
    /**
     * Unlike the string ids this is a primitive long, so an unset value reads as 0 rather than
     * null.
     */
    private long GradeId;
    private String DrillTypeId;
    private String FlowId;
    private String DepartmentId;
    private String Title;
    private String TopicGradeStatus;

    public String getCaseId() {
        return CaseId;
    }

    public void setCaseId(String CaseId) {
        this.CaseId = CaseId;
    }

    public String getExamId() {
        return ExamId;
    }

    public void setExamId(String ExamId) {
        this.ExamId = ExamId;
    }

    public long getGradeId() {
        return GradeId;
    }

    public void setGradeId(long GradeId) {
        this.GradeId = GradeId;
    }

    public String getDrillTypeId() {
        return DrillTypeId;
    }

    public void setDrillTypeId(String DrillTypeId) {
        this.DrillTypeId = DrillTypeId;
    }

    public String getFlowId() {
        return FlowId;
    }

    public void setFlowId(String FlowId) {
        this.FlowId = FlowId;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTopicGradeStatus() {
        return TopicGradeStatus;
    }

    public void setTopicGradeStatus(String TopicGradeStatus) {
        this.TopicGradeStatus = TopicGradeStatus;
    }
}
