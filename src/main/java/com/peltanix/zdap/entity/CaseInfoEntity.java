/*
 * Response wrapper with a Code, an untyped Msg and a DataBean holding registration, tax, contact,
 * media and bank fields together with lists of month entries and bank accounts. The class only
 * stores values; it parses no dates, amounts or ids and enforces no link between the flat bank
 * fields and the BankAccountDetail list. Fields never set keep Java defaults: null for references,
 * 0 for numbers.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/***
 * 场景化信息 实体类
 */
public class CaseInfoEntity {
    //"Code": 0,
    //    "Msg": null,
    //    "Data": {

    private int Code;
    /**
     * Msg is Object rather than String because the sample shows it as null, so reading it as text
     * needs a null check and a cast or String.valueOf.
     */
    private Object Msg;
    /**
     * Null until set; check it before calling DataBean getters.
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

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object msg) {
        Msg = msg;
    }

    /**
     * Payload type; Id and IndustryId are long because their sample values exceed int range, while
     * AccountingStandard, Taxpayer and Rate are small numbers stored as int.
     */
    public static class DataBean {
        /**
         * Id : 1455262152687140864
         * Name : guest
         * BriefName :
         * Scale :
         * IndustryId : 1547770202518925312
         * IndustryName :
         * AccountingStandard : 0
         * Taxpayer : 2
         * LegalRepresentative : 2
         * UniformCode : 3
         * RegisteredTime : 周六 01月 01日 1900年 08:00:00
         * RegisteredCapital :
         * Province : 河北省
         * City : Test
         * Address : 某些会计刷刷ing
         * PhoneNumber : 无
         * Description : TE
         * BusinessScope : 测试
         * SpecialInstructions : null
         * Rate : 3
         * LogoUrl : TEST
         * VideoUrl : TEST
         * RecommendedLanguage : TEST
         * RealDescription : TEST
         * OpeningBank : 2
         * Branch :
         * AccountNo : 2
         * CustomData :
         * RegisterType :
         * MonthDetail : [{"Id":201812,"Name":"2014-12"},{"Id":201912,"Name":"2014-12"},{"Id":202101,"Name":"2021-01"},{"Id":202102,"Name":"2021-02"},{"Id":202103,"Name":"2021-03"},{"Id":202104,"Name":"2021-04"},{"Id":202105,"Name":"2021-05"},{"Id":202106,"Name":"2021-06"},{"Id":202107,"Name":"2021-07"},{"Id":202108,"Name":"2021-08"},{"Id":202109,"Name":"2021-09"},{"Id":202110,"Name":"2021-10"},{"Id":202111,"Name":"2021-11"},{"Id":202112,"Name":"2021-12"}]
         * BankAccountDetail : [{"OpeningBank":"ICBC222","Branch":"北京支行","AccountNo":"123456789012345682"}]
         */

        private long Id;
        private String Name;
        private String BriefName;
        private String Scale;
        /**
         * IndustryId is long because the sample 1547770202518925312 is beyond the int maximum of
         * 2147483647; IndustryName is a separate string the sample leaves blank.
         */
        private long IndustryId;
        private String IndustryName;
        /**
         * AccountingStandard and Taxpayer arrive as bare integers; this class attaches no meaning
         * or validation to their values.
         */
        private int AccountingStandard;
        private int Taxpayer;
        /**
         * LegalRepresentative and UniformCode are strings even though the sample values are
         * digits, so leading zeros and long codes keep their exact text.
         */
        private String LegalRepresentative;
        private String UniformCode;
        /**
         * RegisteredTime is kept as the server's formatted text; nothing here parses it, so any
         * date arithmetic needs its own parsing with the matching format and locale.
         */
        private String RegisteredTime;
        /**
         * RegisteredCapital is text, so amounts are never summed or compared numerically here.
         */
        private String RegisteredCapital;
        /**
         * Province, City, Address and PhoneNumber are free text with no format checks.
         */
        private String Province;
        private String City;
        private String Address;
        private String PhoneNumber;
        private String Description;
        private String BusinessScope;
        /**
         * SpecialInstructions is Object because the sample has it null; its runtime type is
         * whatever was set.
         */
        private Object SpecialInstructions;
        /**
         * Rate holds whole numbers only.
         */
        private int Rate;
        private String LogoUrl;
        /**
         * LogoUrl and VideoUrl are stored unchecked as plain strings.
         */
        private String VideoUrl;
        private String RecommendedLanguage;
        private String RealDescription;
        /**
         * OpeningBank, Branch and AccountNo describe one account directly on the payload;
         * BankAccountDetail below can list more, and nothing keeps the two in agreement.
         */
        private String OpeningBank;
        private String Branch;
        /**
         * AccountNo is text, so account numbers keep any leading zero and are never treated as
         * numbers.
         */
        private String AccountNo;
        /**
         * CustomData is an opaque string stored and returned unchanged.
         */
        private String CustomData;
        private String RegisterType;
        /**
         * BackgroundImage does not appear in the sample above; it stays null unless set.
         */
        private String BackgroundImage;
        /**
         * Each entry pairs a numeric month id with a display name; the list keeps whatever order
         * it was given, as nothing here sorts it.
         */
        private List<MonthDetailBean> MonthDetail;
        /**
         * Zero or more bank accounts; null until set, so guard before iterating.
         */
        private List<BankAccountDetailBean> BankAccountDetail;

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

        public String getScale() {
            return Scale;
        }

        public void setScale(String scale) {
            Scale = scale;
        }

        public long getIndustryId() {
            return IndustryId;
        }

        public void setIndustryId(long industryId) {
            IndustryId = industryId;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public void setIndustryName(String industryName) {
            IndustryName = industryName;
        }

        public int getAccountingStandard() {
            return AccountingStandard;
        }

        public void setAccountingStandard(int accountingStandard) {
            AccountingStandard = accountingStandard;
        }

        public int getTaxpayer() {
            return Taxpayer;
        }

        public void setTaxpayer(int taxpayer) {
            Taxpayer = taxpayer;
        }

        public String getLegalRepresentative() {
            return LegalRepresentative;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            LegalRepresentative = legalRepresentative;
        }

        public String getUniformCode() {
            return UniformCode;
        }

        public void setUniformCode(String uniformCode) {
            UniformCode = uniformCode;
        }

        public String getRegisteredTime() {
            return RegisteredTime;
        }

        public void setRegisteredTime(String registeredTime) {
            RegisteredTime = registeredTime;
        }

        public String getRegisteredCapital() {
            return RegisteredCapital;
        }

        public void setRegisteredCapital(String registeredCapital) {
            RegisteredCapital = registeredCapital;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String province) {
            Province = province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getBusinessScope() {
            return BusinessScope;
        }

        public void setBusinessScope(String businessScope) {
            BusinessScope = businessScope;
        }

        public Object getSpecialInstructions() {
            return SpecialInstructions;
        }

        public void setSpecialInstructions(Object specialInstructions) {
            SpecialInstructions = specialInstructions;
        }

        public int getRate() {
            return Rate;
        }

        public void setRate(int rate) {
            Rate = rate;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }

        public String getRecommendedLanguage() {
            return RecommendedLanguage;
        }

        public void setRecommendedLanguage(String recommendedLanguage) {
            RecommendedLanguage = recommendedLanguage;
        }

        public String getRealDescription() {
            return RealDescription;
        }

        public void setRealDescription(String realDescription) {
            RealDescription = realDescription;
        }

        public String getOpeningBank() {
            return OpeningBank;
        }

        public void setOpeningBank(String openingBank) {
            OpeningBank = openingBank;
        }

        public String getBranch() {
            return Branch;
        }

        public void setBranch(String branch) {
            Branch = branch;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        public String getCustomData() {
            return CustomData;
        }

        public void setCustomData(String customData) {
            CustomData = customData;
        }

        public String getRegisterType() {
            return RegisterType;
        }

        public void setRegisterType(String registerType) {
            RegisterType = registerType;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            BackgroundImage = backgroundImage;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it change this object.
         */
        public List<MonthDetailBean> getMonthDetail() {
            return MonthDetail;
        }

        public void setMonthDetail(List<MonthDetailBean> monthDetail) {
            MonthDetail = monthDetail;
        }

        public List<BankAccountDetailBean> getBankAccountDetail() {
            return BankAccountDetail;
        }

        public void setBankAccountDetail(List<BankAccountDetailBean> bankAccountDetail) {
            BankAccountDetail = bankAccountDetail;
        }

        /**
         * In the later sample entries the id reads as year times 100 plus month, such as 202103
         * beside 2021-03, but Id and Name are stored independently and never checked against each
         * other.
         */
        public static class MonthDetailBean {
            /**
             * Id : 201812
             * Name : 2014-12
             */

            private long Id;
            private String Name;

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
        }

        /**
         * One bank account as three strings; AccountNo stays text so its digits are kept exactly
         * as received.
         */
        public static class BankAccountDetailBean {
            /**
             * OpeningBank : ICBC222
             * Branch : 北京支行
             * AccountNo : 123456789012345682
             */

            private String OpeningBank;
            private String Branch;
            private String AccountNo;

            public String getOpeningBank() {
                return OpeningBank;
            }

            public void setOpeningBank(String openingBank) {
                OpeningBank = openingBank;
            }

            public String getBranch() {
                return Branch;
            }

            public void setBranch(String branch) {
                Branch = branch;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            /**
             * Stores the value as given; no trimming, masking or format check is applied.
             */
            public void setAccountNo(String accountNo) {
                AccountNo = accountNo;
            }
        }
    }
}
