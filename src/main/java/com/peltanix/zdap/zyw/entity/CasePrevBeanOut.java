/*
 * Holds one case record: audit and shelf status codes with their explanation strings, a title,
 * several text sections each paired with an image string, timestamps kept as Strings, creator and
 * updater ids, and counters and flags. Two fields, fontSize and background, start at 1 instead of
 * Java's default of 0, so a fresh object reports 1 for both until they are set. Every accessor
 * just reads or writes its field; nothing checks ranges, parses times or keeps paired fields in
 * step.
 */
package com.peltanix.zdap.zyw.entity;

public class CasePrevBeanOut {

    /**
     * Numeric code stored as given. AuditStatusExplain is a separate field that setAuditStatus
     * does not update, so both must be set together to stay consistent.
     */
    private int AuditStatus;
    private int IsDelete;
    private long CreateBy;
    /**
     * Same pattern as AuditStatus: Uppershelf holds the code and UppershelfExplain the text, and
     * neither setter touches the other.
     */
    private int Uppershelf;
    /**
     * A long that reads 0 on a new object until setId is called.
     */
    private long Id;
    /**
     * Initialized to 1 at construction, so getFontSize returns 1 for a new object; only
     * setFontSize changes it.
     */
    private int fontSize = 1;
    /**
     * Also starts at 1 rather than 0, so an object built without calling setBackground still
     * reports 1.
     */
    private int background = 1;
    private String AuditStatusExplain;
    private String UppershelfExplain;

    private String Title;
    private String Certificate;
    private String Uploads;
    private int CaseStatus;
    /**
     * The time fields here (SubmissionTime, CreateTime, UpdateTime, ShelfTime and RejectionTime)
     * are all plain Strings, so no format or ordering is enforced.
     */
    private String SubmissionTime;
    private String CaseLabel;
    private int Read;
    private int Classification;
    private String ValuePoint;
    private int CaseGrade;
    private String CaseSummary;
    private String ProposedScheme;
    private String Implementation;
    private String DecisionMakingBasis;
    private String ExecutionResult;
    /**
     * Each image string sits beside the text field of the same stem, such as CaseSummary and
     * CaseSummaryImg. The two are set independently, and one can be null while the other holds a
     * value.
     */
    private String CaseSummaryImg;
    private String ProposedSchemeImg;
    private String ImplementationImg;
    private String ExecutionResultImg;
    private String DecisionMakingBasisImg;
    private String DataUpload;
    private String CreateTime;
    private long UpdateBy;
    private String UpdateTime;
    private String ShelfTime;
    private String RejectionTime;
    private String CertificateNumber;
    /**
     * Count held as an int. FabulousWhether is a separate boolean with no link to it in this
     * class, so changing the count does not set the flag.
     */
    private int Fabulous;
    private boolean FabulousWhether;

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getValuePoint() {
        return ValuePoint;
    }

    /**
     * The parameter name starts in lowercase, so the bare assignment reaches the field without
     * this. Setters whose parameter has exactly the field's name must write this., or they would
     * only assign the parameter to itself.
     */
    public void setValuePoint(String valuePoint) {
        ValuePoint = valuePoint;
    }

    public int getCaseGrade() {
        return CaseGrade;
    }

    public void setCaseGrade(int caseGrade) {
        CaseGrade = caseGrade;
    }

    public int getFabulous() {
        return Fabulous;
    }

    public void setFabulous(int fabulous) {
        Fabulous = fabulous;
    }

    public boolean isFabulousWhether() {
        return FabulousWhether;
    }

    public void setFabulousWhether(boolean fabulousWhether) {
        FabulousWhether = fabulousWhether;
    }

    public String getShelfTime() {
        return ShelfTime;
    }

    public void setShelfTime(String shelfTime) {
        ShelfTime = shelfTime;
    }

    public String getRejectionTime() {
        return RejectionTime;
    }

    public void setRejectionTime(String rejectionTime) {
        RejectionTime = rejectionTime;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    public int getUppershelf() {
        return Uppershelf;
    }

    public void setUppershelf(int uppershelf) {
        Uppershelf = uppershelf;
    }

    public String getAuditStatusExplain() {
        return AuditStatusExplain;
    }

    public void setAuditStatusExplain(String auditStatusExplain) {
        AuditStatusExplain = auditStatusExplain;
    }

    public String getUppershelfExplain() {
        return UppershelfExplain;
    }

    public void setUppershelfExplain(String uppershelfExplain) {
        UppershelfExplain = uppershelfExplain;
    }

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        CertificateNumber = certificateNumber;
    }

    public String getCertificate() {
        return Certificate;
    }

    public void setCertificate(String certificate) {
        Certificate = certificate;
    }

    public String getUploads() {
        return Uploads;
    }

    public void setUploads(String uploads) {
        Uploads = uploads;
    }

    public int getCaseStatus() {
        return CaseStatus;
    }

    public void setCaseStatus(int caseStatus) {
        CaseStatus = caseStatus;
    }

    public String getSubmissionTime() {
        return SubmissionTime;
    }

    public void setSubmissionTime(String submissionTime) {
        SubmissionTime = submissionTime;
    }

    public String getCaseLabel() {
        return CaseLabel;
    }

    public void setCaseLabel(String caseLabel) {
        CaseLabel = caseLabel;
    }

    public int getRead() {
        return Read;
    }

    public void setRead(int read) {
        Read = read;
    }

    public int getClassification() {
        return Classification;
    }

    public void setClassification(int classification) {
        Classification = classification;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCaseSummary() {
        return CaseSummary;
    }

    public void setCaseSummary(String caseSummary) {
        CaseSummary = caseSummary;
    }

    public String getProposedScheme() {
        return ProposedScheme;
    }

    public void setProposedScheme(String proposedScheme) {
        ProposedScheme = proposedScheme;
    }

    public String getImplementation() {
        return Implementation;
    }

    public void setImplementation(String implementation) {
        Implementation = implementation;
    }

    public String getExecutionResult() {
        return ExecutionResult;
    }

    public void setExecutionResult(String executionResult) {
        ExecutionResult = executionResult;
    }

    public String getDecisionMakingBasis() {
        return DecisionMakingBasis;
    }

    public void setDecisionMakingBasis(String decisionMakingBasis) {
        DecisionMakingBasis = decisionMakingBasis;
    }

    public String getCaseSummaryImg() {
        return CaseSummaryImg;
    }

    public void setCaseSummaryImg(String caseSummaryImg) {
        CaseSummaryImg = caseSummaryImg;
    }

    public String getProposedSchemeImg() {
        return ProposedSchemeImg;
    }

    public void setProposedSchemeImg(String proposedSchemeImg) {
        ProposedSchemeImg = proposedSchemeImg;
    }

    public String getImplementationImg() {
        return ImplementationImg;
    }

    public void setImplementationImg(String implementationImg) {
        ImplementationImg = implementationImg;
    }

    public String getExecutionResultImg() {
        return ExecutionResultImg;
    }

    public void setExecutionResultImg(String executionResultImg) {
        ExecutionResultImg = executionResultImg;
    }

    public String getDecisionMakingBasisImg() {
        return DecisionMakingBasisImg;
    }

    public void setDecisionMakingBasisImg(String decisionMakingBasisImg) {
        DecisionMakingBasisImg = decisionMakingBasisImg;
    }

    public String getDataUpload() {
        return DataUpload;
    }

    public void setDataUpload(String dataUpload) {
        DataUpload = dataUpload;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    /**
     * The parameter shadows the field, so this.IsDelete is required; the setters after it use the
     * same form.
     */
    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public long getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(long CreateBy) {
        this.CreateBy = CreateBy;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public long getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(long UpdateBy) {
        this.UpdateBy = UpdateBy;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }
}
