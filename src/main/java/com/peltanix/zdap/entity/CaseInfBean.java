/*
 * Response wrapper with an int Code, a Msg string and a DataBean payload: names, sort order,
 * active and product-flow flags, regulation and role text fields, a logo string and a list of
 * PositionDtosBean entries. Nothing here checks Code, so a caller reading Data has to judge from
 * Code and Msg whether a payload is present. Any part never set stays null, 0 or false.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class CaseInfBean {
    /***
     *   "Id": 0,
     "Name": "string",
     "BriefName": "string",
     "CustomData": "string",
     "Sort": 0,
     "IsActive": true,
     "EnabledProductFlow": true,
     "ProductFlow": "string",
     "FinancialRegulation": "string",
     "AccountantOfficer": "string",
     "Cashier": "string",
     "Auditor": "string",
     "BusinessAccountant": "string",
     "TaxAccountant": "string",
     "CostAccountant": "string",
     "LogoUrl": "string",
     "PositionDtos": [
     {
     "PositionId": 0,
     "Name": "string",
     "ThumbnailText": null,
     "Remark": "string",
     "FileUrl": null
     }
     ]
     * */

    private int Code;
    private String Msg;
    /**
     * Data stays null when no payload was set, so getData can return null even for a non-null
     * wrapper.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Payload type; every field holds its Java default until set, so Sort reads 0 and IsActive
     * reads false when absent.
     */
    public static class DataBean {

        /**
         "Id": 0,
         "Name": "string",
         "BriefName": "string",
         "CustomData": "string",
         "Sort": 0,
         "IsActive": true,
         "EnabledProductFlow": true,
         "ProductFlow": "string",
         "FinancialRegulation": "string",
         "AccountantOfficer": "string",
         "Cashier": "string",
         "Auditor": "string",
         "BusinessAccountant": "string",
         "TaxAccountant": "string",
         "CostAccountant": "string",
         "LogoUrl": "string",
         * */

        private long Id;
        private String Name;
        private String BriefName;
        /**
         * CustomData is an opaque string; this class never parses it.
         */
        private String CustomData;
        /**
         * Sort is only stored; nothing in this class orders anything by it.
         */
        private int Sort;
        /**
         * IsActive and EnabledProductFlow are primitives, so a missing value cannot be told apart
         * from false.
         */
        private boolean IsActive;
        private boolean EnabledProductFlow;
        /**
         * ProductFlow is stored alongside EnabledProductFlow, but nothing here ties them together;
         * text can be present while the flag is false.
         */
        private String ProductFlow;
        /**
         * FinancialRegulation and the role fields that follow are plain text with no validation.
         */
        private String FinancialRegulation;
        private String AccountantOfficer;
        private String Cashier;
        private String Auditor;
        private String BusinessAccountant;
        private String TaxAccountant;
        private String CostAccountant;
        /**
         * LogoUrl is stored unchecked; nothing here confirms it is a link.
         */
        private String LogoUrl;
        /**
         * Null until set, so iterate only after a null check.
         */
        private List<PositionDtosBean> PositionDtos;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getBriefName() {
            return BriefName;
        }

        public void setBriefName(String briefName) {
            BriefName = briefName;
        }

        public String getCustomData() {
            return CustomData;
        }

        public void setCustomData(String customData) {
            CustomData = customData;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }

        public boolean isEnabledProductFlow() {
            return EnabledProductFlow;
        }

        public void setEnabledProductFlow(boolean enabledProductFlow) {
            EnabledProductFlow = enabledProductFlow;
        }

        public String getProductFlow() {
            return ProductFlow;
        }

        public void setProductFlow(String productFlow) {
            ProductFlow = productFlow;
        }

        public String getFinancialRegulation() {
            return FinancialRegulation;
        }

        public void setFinancialRegulation(String financialRegulation) {
            FinancialRegulation = financialRegulation;
        }

        public String getAccountantOfficer() {
            return AccountantOfficer;
        }

        public void setAccountantOfficer(String accountantOfficer) {
            AccountantOfficer = accountantOfficer;
        }

        public String getCashier() {
            return Cashier;
        }

        public void setCashier(String cashier) {
            Cashier = cashier;
        }

        public String getAuditor() {
            return Auditor;
        }

        public void setAuditor(String auditor) {
            Auditor = auditor;
        }

        public String getBusinessAccountant() {
            return BusinessAccountant;
        }

        public void setBusinessAccountant(String businessAccountant) {
            BusinessAccountant = businessAccountant;
        }

        public String getTaxAccountant() {
            return TaxAccountant;
        }

        public void setTaxAccountant(String taxAccountant) {
            TaxAccountant = taxAccountant;
        }

        public String getCostAccountant() {
            return CostAccountant;
        }

        public void setCostAccountant(String costAccountant) {
            CostAccountant = costAccountant;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made by a caller show through in
         * this object.
         */
        public List<PositionDtosBean> getPositionDtos() {
            return PositionDtos;
        }

        public void setPositionDtos(List<PositionDtosBean> positionDtos) {
            PositionDtos = positionDtos;
        }

        /**
         * 职位扩展类
         */
        public static class PositionDtosBean {
            /***
             "PositionId": 0,
             "Name": "string",
             "ThumbnailText": null,
             "Remark": "string",
             "FileUrl": null
             * */

            private long PositionId;
            private String Name;
            /**
             * ThumbnailText and FileUrl are typed Object because the sample shows them only as
             * null; a caller must check the runtime type before casting.
             */
            private Object ThumbnailText;
            private String Remark;
            private Object FileUrl;

            /**
             * Returns the position id as a long, matching the width of the payload's own Id.
             */
            public long getPositionId() {
                return PositionId;
            }

            public void setPositionId(long positionId) {
                PositionId = positionId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            /**
             * Returns whatever object was stored, possibly null; no conversion to text is done
             * here.
             */
            public Object getThumbnailText() {
                return ThumbnailText;
            }

            public void setThumbnailText(Object thumbnailText) {
                ThumbnailText = thumbnailText;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            /**
             * Like ThumbnailText, this may be null or any type, so check before use.
             */
            public Object getFileUrl() {
                return FileUrl;
            }

            public void setFileUrl(Object fileUrl) {
                FileUrl = fileUrl;
            }
        }

    }
}
