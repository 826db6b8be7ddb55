/*
 * Nested holders for training cases: a case (DtosBean) groups a list of questions
 * (QuestionDtosBean). Each question repeats its case's id, name and module type. The two outer
 * classes have no fields and serve only as namespaces. Every field has both a getter and a setter,
 * and no code here copies the case fields down into its questions, so the two copies can differ if
 * only one side is set.
 */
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

            /**
             * Stores the caller's list itself, not a copy, so later changes to that list show
             * through getQuestionDtos.
             */
            public void setQuestionDtos(List<QuestionDtosBean> QuestionDtos) {
                this.QuestionDtos = QuestionDtos;
            }

            /**
             * Implements ReviewTrainTaskBeanInt. Because it carries CaseId, CaseName and
             * ModuleType itself, a question can be used without a reference back to its DtosBean.
             */
            public static class QuestionDtosBean implements ReviewTrainTaskBeanInt {
                private long CaseId;
                private String CaseName;
                private int ModuleType;
                private long QuestionId;
                private String Title;
                /**
                 * Score is a double, so a whole score gains a decimal point in string
                 * concatenation: a score of 5 becomes "5.0".
                 */
                private double Score;
                private int QuestionType;

                public long getCaseId() {
                    return CaseId;
                }

                public String getCaseName() {
                    return CaseName;
                }

                public int getModuleType() {
                    return ModuleType;
                }

                public long getQuestionId() {
                    return QuestionId;
                }

                public void setQuestionId(long QuestionId) {
                    this.QuestionId = QuestionId;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public double getScore() {
                    return Score;
                }

                public void setScore(double Score) {
                    this.Score = Score;
                }

                public int getQuestionType() {
                    return QuestionType;
                }

                public void setQuestionType(int QuestionType) {
                    this.QuestionType = QuestionType;
                }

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
