/*
 * Wraps a paged response: a status code and message, paging counters, and a Data list whose
 * entries each hold a list of case records. Reaching one record takes two list steps, Data then
 * UploadCaseResponse. Every field is a plain private value behind an unchecked getter and setter,
 * named after a key in the class comment's sample. Times stay as strings and numeric fields stay
 * as the raw codes or counts. Nothing here computes one field from another or keeps the paging
 * counters consistent with the list sizes.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class OutCaseFind {

    /**
     * RecordCount : 1
     * Count : 1
     * PageCount : 1
     * PageIndex : 1
     * PageSize : 1
     * Code : 200
     * Msg : string
     * Data : [{"UploadCaseResponse":[{"Id":1,"CreateTime":"2019-10-31T17:17:20.624345+08:00","UpdateTime":"2019-10-31T17:17:20.624345+08:00","Cover":"string","ValuePoint":"string","Summary":"string","CertificateNumber":"string","Certificate":"string","FabulousWhether":true,"Fabulous":1,"RejectionTime":"2019-10-31T17:17:20.624345+08:00","ShelfTime":"2019-10-31T17:17:20.624345+08:00","CaseGrade":1,"PurchaseTime":"string","PurchaseType":1,"Status":1,"Uploads":"string","Remarks":"string","CaseStatus":0,"SubmissionTime":"string","CaseLabel":"string","Read":1,"Classification":1,"Title":"string","CaseSummary":"string","ProposedScheme":"string"}]}]
     */

    private int RecordCount;
    /**
     * RecordCount, Count, PageCount, PageIndex and PageSize are independent ints with no relation
     * enforced here; the sample sets all five to 1, a single page holding one record.
     */
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    /**
     * Response status, 200 in the sample; the bean does not interpret it, so callers decide which
     * codes count as success.
     */
    private int Code;
    private String Msg;
    /**
     * Null until set; for the sample, getData().get(0).getUploadCaseResponse().get(0) reaches the
     * single case record, and a null or empty list at either step makes that chain throw.
     */
    private List<DataBean> Data;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Wrapper around one list of case records with no fields of its own, so Data is in effect a
     * list of lists.
     */
    public static class DataBean {
        private List<UploadCaseResponseBean> UploadCaseResponse;

        public List<UploadCaseResponseBean> getUploadCaseResponse() {
            return UploadCaseResponse;
        }

        public void setUploadCaseResponse(List<UploadCaseResponseBean> UploadCaseResponse) {
            this.UploadCaseResponse = UploadCaseResponse;
        }

        /**
         * One case record; the sample lists 26 keys and the class declares one field for each,
         * every one with a paired getter and setter.
         */
        public static class UploadCaseResponseBean {
            /**
             * Id : 1
             * CreateTime : 2019-10-31T17:17:20.624345+08:00
             * UpdateTime : 2019-10-31T17:17:20.624345+08:00
             * Cover : string
             * ValuePoint : string
             * Summary : string
             * CertificateNumber : string
             * Certificate : string
             * FabulousWhether : true
             * Fabulous : 1
             * RejectionTime : 2019-10-31T17:17:20.624345+08:00
             * ShelfTime : 2019-10-31T17:17:20.624345+08:00
             * CaseGrade : 1
             * PurchaseTime : string
             * PurchaseType : 1
             * Status : 1
             * Uploads : string
             * Remarks : string
             * CaseStatus : 0
             * SubmissionTime : string
             * CaseLabel : string
             * Read : 1
             * Classification : 1
             * Title : string
             * CaseSummary : string
             * ProposedScheme : string
             */

            private long Id;
            /**
             * CreateTime, UpdateTime, RejectionTime and ShelfTime hold full timestamp strings with
             * fractional seconds and an offset in the sample, while PurchaseTime and
             * SubmissionTime are plain strings there; none are parsed, so each keeps whatever text
             * it is given.
             */
            private String CreateTime;
            private String UpdateTime;
            private String Cover;
            private String ValuePoint;
            private String Summary;
            private String CertificateNumber;
            private String Certificate;
            /**
             * FabulousWhether is a boolean and Fabulous a long, true and 1 in the sample; they are
             * stored separately and nothing here ties one to the other.
             */
            private boolean FabulousWhether;
            private long Fabulous;
            private String RejectionTime;
            private String ShelfTime;
            /**
             * CaseGrade is a long while PurchaseType, Status and CaseStatus are ints, so code that
             * moves these values between fields or into other beans needs an explicit cast when
             * narrowing a long to an int.
             */
            private long CaseGrade;
            private String PurchaseTime;
            private int PurchaseType;
            private int Status;
            private String Uploads;
            private String Remarks;
            /**
             * Status and CaseStatus are two separate int codes, 1 and 0 in the sample; this class
             * does not relate them.
             */
            private int CaseStatus;
            private String SubmissionTime;
            private String CaseLabel;
            /**
             * Read and Classification are longs, both 1 in the sample; as primitives they report 0
             * rather than null when never set, so a 0 cannot be told apart from a missing value.
             */
            private long Read;
            private long Classification;
            /**
             * Text fields such as Title, CaseSummary and ProposedScheme stay null until set,
             * unlike the numeric fields, which start at 0.
             */
            private String Title;
            private String CaseSummary;
            private String ProposedScheme;

            /**
             * Id is the only identifier on a record; duplicate ids across entries are not detected
             * here.
             */
            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getCover() {
                return Cover;
            }

            public void setCover(String Cover) {
                this.Cover = Cover;
            }

            public String getValuePoint() {
                return ValuePoint;
            }

            public void setValuePoint(String ValuePoint) {
                this.ValuePoint = ValuePoint;
            }

            public String getSummary() {
                return Summary;
            }

            public void setSummary(String Summary) {
                this.Summary = Summary;
            }

            public String getCertificateNumber() {
                return CertificateNumber;
            }

            public void setCertificateNumber(String CertificateNumber) {
                this.CertificateNumber = CertificateNumber;
            }

            public String getCertificate() {
                return Certificate;
            }

            public void setCertificate(String Certificate) {
                this.Certificate = Certificate;
            }

            /**
             * The boolean getter uses the is prefix, so JavaBeans introspection sees the property
             * as fabulousWhether.
             */
            public boolean isFabulousWhether() {
                return FabulousWhether;
            }

            public void setFabulousWhether(boolean FabulousWhether) {
                this.FabulousWhether = FabulousWhether;
            }

            public long getFabulous() {
                return Fabulous;
            }

            public void setFabulous(long Fabulous) {
                this.Fabulous = Fabulous;
            }

            public String getRejectionTime() {
                return RejectionTime;
            }

            public void setRejectionTime(String RejectionTime) {
                this.RejectionTime = RejectionTime;
            }

            public String getShelfTime() {
                return ShelfTime;
            }

            public void setShelfTime(String ShelfTime) {
                this.ShelfTime = ShelfTime;
            }

            public long getCaseGrade() {
                return CaseGrade;
            }

            public void setCaseGrade(long CaseGrade) {
                this.CaseGrade = CaseGrade;
            }

            public String getPurchaseTime() {
                return PurchaseTime;
            }

            public void setPurchaseTime(String PurchaseTime) {
                this.PurchaseTime = PurchaseTime;
            }

            public int getPurchaseType() {
                return PurchaseType;
            }

            public void setPurchaseType(int PurchaseType) {
                this.PurchaseType = PurchaseType;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getUploads() {
                return Uploads;
            }

            public void setUploads(String Uploads) {
                this.Uploads = Uploads;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public int getCaseStatus() {
                return CaseStatus;
            }

            public void setCaseStatus(int CaseStatus) {
                this.CaseStatus = CaseStatus;
            }

            public String getSubmissionTime() {
                return SubmissionTime;
            }

            public void setSubmissionTime(String SubmissionTime) {
                this.SubmissionTime = SubmissionTime;
            }

            public String getCaseLabel() {
                return CaseLabel;
            }

            public void setCaseLabel(String CaseLabel) {
                this.CaseLabel = CaseLabel;
            }

            public long getRead() {
                return Read;
            }

            public void setRead(long Read) {
                this.Read = Read;
            }

            public long getClassification() {
                return Classification;
            }

            public void setClassification(long Classification) {
                this.Classification = Classification;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getCaseSummary() {
                return CaseSummary;
            }

            public void setCaseSummary(String CaseSummary) {
                this.CaseSummary = CaseSummary;
            }

            public String getProposedScheme() {
                return ProposedScheme;
            }

            public void setProposedScheme(String ProposedScheme) {
                this.ProposedScheme = ProposedScheme;
            }
        }
    }
}
