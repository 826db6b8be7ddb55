/*
 * Response for a task basket: one Data object with a count, a group id and a list of cases, each
 * case holding its questions. Cases and questions both implement TreeSecBeanInt and form a
 * two-level tree: a case's getList returns its QuestionDtos, and a question's getList returns
 * null. Each level fills getTagsName and getRightText from its own fields and returns null or 0
 * for the other interface methods. The isSeleted flags on the two levels are separate fields, so
 * setting one never changes the other.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TaskBasketBeanOut {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int Count;
        private long GroupId;
        private List<TaskCaseDtosBean> TaskCaseDtos;

        public int getCount() {
            return Count;
        }

        public long getGroupId() {
            return GroupId;
        }

        public List<TaskCaseDtosBean> getTaskCaseDtos() {
            return TaskCaseDtos;
        }

        /**
         * Replaces the case list with the caller's own list, not a copy.
         */
        public void setTaskCaseDtos(List<TaskCaseDtosBean> TaskCaseDtos) {
            this.TaskCaseDtos = TaskCaseDtos;
        }

        public static class TaskCaseDtosBean implements TreeSecBeanInt {
            private long CaseId;
            private String CaseLogo;
            private String CaseName;
            private long GroupId;
            private int IsFullCase;
            private List<QuestionDtosBean> QuestionDtos;
            /**
             * QuestionIds has the same element type as QuestionDtos but is a separate field;
             * getList and getRightText read only QuestionDtos.
             */
            private List<QuestionDtosBean> QuestionIds;
            private boolean isSeleted;

            public void setCaseId(long CaseId) {
                this.CaseId = CaseId;
            }

            public void setCaseLogo(String CaseLogo) {
                this.CaseLogo = CaseLogo;
            }

            public String getCaseName() {
                return CaseName;
            }

            public void setCaseName(String CaseName) {
                this.CaseName = CaseName;
            }

            public long getGroupId() {
                return GroupId;
            }

            public void setIsFullCase(int IsFullCase) {
                this.IsFullCase = IsFullCase;
            }

            public List<QuestionDtosBean> getQuestionDtos() {
                return QuestionDtos;
            }

            public void setQuestionDtos(List<QuestionDtosBean> QuestionDtos) {
                this.QuestionDtos = QuestionDtos;
            }

            public void setQuestionIds(List<QuestionDtosBean> QuestionIds) {
                this.QuestionIds = QuestionIds;
            }

            public boolean isSeleted() {
                return isSeleted;
            }

            public void setSeleted(boolean isSeleted) {
                this.isSeleted = isSeleted;
            }

            /**
             * A case of the basket is a group row: its name, and how many of its questions are in the basket.
             */
            @Override
            public String getTagsName() {
                return CaseName;
            }

            @Override
            public String getSubName() {
                // A case has no sub name, rate or question id of its own, so getSubName returns
                // null and getRate and getQuestionId return 0.
                return null;
            }

            @Override
            public int getRate() {
                return 0;
            }

            @Override
            public long getQuestionId() {
                return 0;
            }

            @Override
            public List<? extends TreeSecBeanInt> getList() {
                // Returns the live QuestionDtos list, so changes made through it change this case.
                return QuestionDtos;
            }

            @Override
            public String getRightText() {
                // Counts by the size of QuestionDtos. With three questions this gives "共3题" and
                // with an empty list "共0题", but a null list gives an empty string.
                return QuestionDtos == null ? "" : "共" + QuestionDtos.size() + "题";
            }


            /**
             * The leaf rows of the tree. Unlike a case, a question returns its real id from
             * getQuestionId, which matches the interface signature.
             */
            public static class QuestionDtosBean implements TreeSecBeanInt {
                private boolean isSeleted;
                private long QuestionId;
                private String Title;
                private double Score;

                public boolean isSeleted() {
                    return isSeleted;
                }

                public void setSeleted(boolean isSeleted) {
                    this.isSeleted = isSeleted;
                }

                public long getQuestionId() {
                    return QuestionId;
                }

                public String getTitle() {
                    return Title;
                }

                public double getScore() {
                    return Score;
                }

                /**
                 * A question of the basket: its title, and its score on the right.
                 */
                @Override
                public String getTagsName() {
                    return Title;
                }

                @Override
                public String getSubName() {
                    return null;
                }

                @Override
                public int getRate() {
                    return 0;
                }

                @Override
                public List<? extends TreeSecBeanInt> getList() {
                    // Returns null rather than an empty list, so code that walks getList gets null
                    // at a question.
                    return null;
                }

                @Override
                public String getRightText() {
                    // Concatenates the double score with "分", so a score of 5 gives "5.0分" and 2.5
                    // gives "2.5分".
                    return Score + "分";
                }
            }
        }
    }
}
