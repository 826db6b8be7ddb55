package com.peltanix.zdap.entity;

import java.util.List;

public class ReviewTrainBean {
    public static class DataBean {
        public static class DtosBean {
            private long CaseId;
            private String CaseName;
            private int ModuleType;
            private List<QuestionDtosBean> QuestionDtos;

            public long getCaseId() {
                return CaseId;
            }

            public void setCaseId(long CaseId) {
                this.CaseId = CaseId;
            }

            public String getCaseName() {
                return CaseName;
            }

            public void setCaseName(String CaseName) {
                this.CaseName = CaseName;
            }

            public int getModuleType() {
                return ModuleType;
            }

            public void setModuleType(int ModuleType) {
                this.ModuleType = ModuleType;
            }

            public List<QuestionDtosBean> getQuestionDtos() {
                return QuestionDtos;
            }

            public void setQuestionDtos(List<QuestionDtosBean> QuestionDtos) {
                this.QuestionDtos = QuestionDtos;
            }

            public static class QuestionDtosBean {
                private long CaseId;
                private String CaseName;
                private int ModuleType;

                public void setCaseId(long CaseId) {
                    this.CaseId = CaseId;
                }

                public void setCaseName(String CaseName) {
                    this.CaseName = CaseName;
                }

                public void setModuleType(int ModuleType) {
                    this.ModuleType = ModuleType;
                }
            }
        }
    }
}
