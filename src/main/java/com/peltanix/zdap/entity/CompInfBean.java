/*
 * Wraps one company record with a status code and a message. The record holds registration,
 * contact, tax and media fields, a month list and a list of bank accounts, plus one set of bank
 * fields of its own. All members are plain fields with matching getters and setters, and nothing
 * validates, converts or links them. String fields such as dates and capital therefore stay text,
 * and each list is null until set.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class CompInfBean {

    /**
     * A single record rather than a list, and null until setData is called.
     */
    private DataBean Data;
    private int Code;
    /**
     * Typed as Object, so any value type can sit here; callers must check its runtime type before
     * casting.
     */
    private Object Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public static class DataBean {

        /**
         * Zero until setId is called, as with every long field here.
         */
        private long Id;
        private String Name;
        private String BriefName;
        private String Scale;
        private long IndustryId;
        private String IndustryName;
        /**
         * AccountingStandard and Taxpayer are int codes stored as given; this class does not map
         * them to labels or restrict their range.
         */
        private int AccountingStandard;
        private int Taxpayer;
        private String LegalRepresentative;
        /**
         * Kept as a string, so any leading zeros or letters survive exactly as given.
         */
        private String UniformCode;
        /**
         * Kept as text, so any date ordering or comparison must parse it first.
         */
        private String RegisteredTime;
        /**
         * A string, not a number; any arithmetic on the capital needs the caller to parse it.
         */
        private String RegisteredCapital;
        /**
         * Province, City and Address are separate strings, and no method here combines them.
         */
        private String Province;
        private String City;
        private String Address;
        /**
         * A string, so formatting characters and leading zeros are kept.
         */
        private String PhoneNumber;
        private String Description;
        private String BusinessScope;
        /**
         * Like Msg, this is an Object whose shape depends on whatever fills it; check its type
         * before use.
         */
        private Object SpecialInstructions;
        /**
         * An int, so a fractional rate cannot be stored here.
         */
        private int Rate;
        /**
         * LogoUrl, VideoUrl and BackgroundImage are stored only as strings; nothing here checks
         * that they are links.
         */
        private String LogoUrl;
        private String VideoUrl;
        /**
         * RecommendedLanguage, Description, RealDescription and BusinessScope are free text
         * returned exactly as set.
         */
        private String RecommendedLanguage;
        private String RealDescription;
        /**
         * These top-level bank fields are independent of the entries in BankAccountDetail; setting
         * one does not update the other.
         */
        private String OpeningBank;
        private String Branch;
        private String AccountNo;
        /**
         * A free-form string passed through unchanged.
         */
        private String CustomData;
        /**
         * Held as a string, unlike the int codes for accounting standard and taxpayer.
         */
        private String RegisterType;
        private String BackgroundImage;
        /**
         * Null until set; the getter returns the same list reference, so edits to it change this
         * record.
         */
        private List<MonthDetailBean> MonthDetail;
        /**
         * Can hold several accounts, each with its own bank, branch and account number.
         */
        private List<BankAccountDetailBean> BankAccountDetail;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getBriefName() {
            return BriefName;
        }

        public void setBriefName(String BriefName) {
            this.BriefName = BriefName;
        }

        public String getScale() {
            return Scale;
        }

        public void setScale(String Scale) {
            this.Scale = Scale;
        }

        public long getIndustryId() {
            return IndustryId;
        }

        public void setIndustryId(long IndustryId) {
            this.IndustryId = IndustryId;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public void setIndustryName(String IndustryName) {
            this.IndustryName = IndustryName;
        }

        public int getAccountingStandard() {
            return AccountingStandard;
        }

        public void setAccountingStandard(int AccountingStandard) {
            this.AccountingStandard = AccountingStandard;
        }

        public int getTaxpayer() {
            return Taxpayer;
        }

        public void setTaxpayer(int Taxpayer) {
            this.Taxpayer = Taxpayer;
        }

        public String getLegalRepresentative() {
            return LegalRepresentative;
        }

        public void setLegalRepresentative(String LegalRepresentative) {
            this.LegalRepresentative = LegalRepresentative;
        }

        public String getUniformCode() {
            return UniformCode;
        }

        public void setUniformCode(String UniformCode) {
            this.UniformCode = UniformCode;
        }

        public String getRegisteredTime() {
            return RegisteredTime;
        }

        public void setRegisteredTime(String RegisteredTime) {
            this.RegisteredTime = RegisteredTime;
        }

        public String getRegisteredCapital() {
            return RegisteredCapital;
        }

        public void setRegisteredCapital(String RegisteredCapital) {
            this.RegisteredCapital = RegisteredCapital;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getBusinessScope() {
            return BusinessScope;
        }

        public void setBusinessScope(String BusinessScope) {
            this.BusinessScope = BusinessScope;
        }

        public Object getSpecialInstructions() {
            return SpecialInstructions;
        }

        public void setSpecialInstructions(Object SpecialInstructions) {
            this.SpecialInstructions = SpecialInstructions;
        }

        public int getRate() {
            return Rate;
        }

        public void setRate(int Rate) {
            this.Rate = Rate;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public String getRecommendedLanguage() {
            return RecommendedLanguage;
        }

        public void setRecommendedLanguage(String RecommendedLanguage) {
            this.RecommendedLanguage = RecommendedLanguage;
        }

        public String getRealDescription() {
            return RealDescription;
        }

        public void setRealDescription(String RealDescription) {
            this.RealDescription = RealDescription;
        }

        public String getOpeningBank() {
            return OpeningBank;
        }

        public void setOpeningBank(String OpeningBank) {
            this.OpeningBank = OpeningBank;
        }

        public String getBranch() {
            return Branch;
        }

        public void setBranch(String Branch) {
            this.Branch = Branch;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public String getCustomData() {
            return CustomData;
        }

        public void setCustomData(String CustomData) {
            this.CustomData = CustomData;
        }

        public String getRegisterType() {
            return RegisterType;
        }

        public void setRegisterType(String RegisterType) {
            this.RegisterType = RegisterType;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String BackgroundImage) {
            this.BackgroundImage = BackgroundImage;
        }

        public List<MonthDetailBean> getMonthDetail() {
            return MonthDetail;
        }

        public void setMonthDetail(List<MonthDetailBean> MonthDetail) {
            this.MonthDetail = MonthDetail;
        }

        public List<BankAccountDetailBean> getBankAccountDetail() {
            return BankAccountDetail;
        }

        public void setBankAccountDetail(List<BankAccountDetailBean> BankAccountDetail) {
            this.BankAccountDetail = BankAccountDetail;
        }

        /**
         * Holds an id and name pair per entry; no order or uniqueness is enforced among the
         * entries.
         */
        public static class MonthDetailBean {

            private long Id;
            private String Name;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * One bank account per instance. It has the same three fields as the record's top-level
         * bank fields, but stores them separately.
         */
        public static class BankAccountDetailBean {

            private String OpeningBank;
            private String Branch;
            private String AccountNo;

            public String getOpeningBank() {
                return OpeningBank;
            }

            public void setOpeningBank(String OpeningBank) {
                this.OpeningBank = OpeningBank;
            }

            public String getBranch() {
                return Branch;
            }

            public void setBranch(String Branch) {
                this.Branch = Branch;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }
        }
    }
}
