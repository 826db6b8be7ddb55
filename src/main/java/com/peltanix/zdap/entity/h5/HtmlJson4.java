/*
 * Mutable holder for a nested payload. The top level has an app type, a router, a cite type, a
 * version and its own access token, plus two nested objects, Data and LoginData, which callers
 * build with setters and read with getters. No method validates or transforms anything: each
 * accessor reads or writes one field. Unset ints and longs stay 0, the boolean stays false, and
 * strings, lists and nested objects stay null until set. Data carries the question context and two
 * lists of the Parcelable types SubTypeBeanOut and SummaryBean.
 */
package com.peltanix.zdap.entity.h5;

import java.util.List;

public class HtmlJson4 {

    private int appType;
    private String router;
    private Data data;
    private int citeType;
    private int version;
    private LoginData loginData;
    /**
     * Separate from the AccessToken inside LoginData. Setting one leaves the other unchanged, so a
     * caller that needs both filled must set each one.
     */
    private String AccessToken;

    public String getAccessToken() {
        return AccessToken;
    }

    /**
     * The parameter is lower-case accessToken, so the bare name AccessToken on the left resolves
     * to the field without needing this.
     */
    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }


    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getCiteType() {
        return citeType;
    }

    public void setCiteType(int citeType) {
        this.citeType = citeType;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    /**
     * Question context with both a type field and a separate questionType field, each with its own
     * accessor pair. In the Data classes of HtmlJson4Temp, HtmlJson6 and HtmlJson8, by contrast,
     * getType maps onto questionType.
     */
    public static class Data {
        private String username;

        /// <summary>
        /// 学年段Id/
        /// </summary>
        private long gradeId;

        private int type;

        private int questionType;

        /// <summary>
        /// 是否显示试题/
        /// </summary>
        private boolean showtopicOranswer;

        private int showtype;

        /**
         * Reached through getSubTypeBeanOuts and setSubTypeBeanOuts, so the accessor name differs
         * from the field name. The getter returns the stored reference directly, so changes made
         * to the list through either side are visible to the other.
         */
        private List<SubTypeBeanOut> subjectList;

        /**
         * Reached through getSubmitBeanOuts and setSubmitBeanOuts. As with subjectList, the
         * reference is kept exactly as given and is null until set.
         */
        private List<SummaryBean> summaryList;

        private int examtype;

        //题号
        private long questionId;
        /**
         * caseId and sectionId are primitive longs, so an id that was never set reads as 0 rather
         * than null.
         */
        private long caseId;
        private long sectionId;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public List<SubTypeBeanOut> getSubTypeBeanOuts() {
            return subjectList;
        }

        public void setSubTypeBeanOuts(List<SubTypeBeanOut> subjectList) {
            this.subjectList = subjectList;
        }

        public List<SummaryBean> getSubmitBeanOuts() {
            return summaryList;
        }

        public void setSubmitBeanOuts(List<SummaryBean> summaryList) {
            this.summaryList = summaryList;
        }

        public int getExamtype() {
            return examtype;
        }

        public void setExamtype(int examtype) {
            this.examtype = examtype;
        }

        public long getCaseId() {
            return caseId;
        }

        public void setCaseId(long caseId) {
            this.caseId = caseId;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public long getGradeId() {
            return gradeId;
        }

        public void setGradeId(long gradeId) {
            this.gradeId = gradeId;
        }

        public boolean isShowtopicOranswer() {
            return showtopicOranswer;
        }

        public void setShowtopicOranswer(boolean showtopicOranswer) {
            this.showtopicOranswer = showtopicOranswer;
        }

        public int getShowtype() {
            return showtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }


        /**
         * Reads the separate type field, not questionType; setting one never changes the other.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Login details with capitalised field names. Each setter parameter shares its field's name,
     * so the setters need this to assign the field instead of the parameter.
     */
    public static class LoginData {
        private String AccessToken;
        private String MobilePhone;
        private long TenantId;
        private int Type;

        public String getAccessToken() {
            return AccessToken;
        }

        public void setAccessToken(String AccessToken) {
            this.AccessToken = AccessToken;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public long getTenantId() {
            return TenantId;
        }

        public void setTenantId(long TenantId) {
            this.TenantId = TenantId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }




}
