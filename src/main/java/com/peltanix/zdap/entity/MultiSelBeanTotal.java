/*
 * Wraps one object with three lists: knowledge point ids, questions and skills. Questions and
 * skills carry their own selection flags, so a multi-select list can mark items on the same
 * objects it displays.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class MultiSelBeanTotal {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<KnowledgePointsBean> KnowledgePoints;
        private List<QuestionListBean> QuestionList;
        private List<SkillListBean> SkillList;

        public List<KnowledgePointsBean> getKnowledgePoints() {
            return KnowledgePoints;
        }

        public List<QuestionListBean> getQuestionList() {
            return QuestionList;
        }

        public List<SkillListBean> getSkillList() {
            return SkillList;
        }

        /**
         * Knowledge points carry only a numeric id, with no name or selection flag.
         */
        public static class KnowledgePointsBean {
            private long Id;

            public long getId() {
                return Id;
            }
        }

        public static class QuestionListBean {
            /**
             * A question Id is a String while a skill Id is a long, so code comparing ids across
             * the two lists must convert one side.
             */
            private String Id;
            private String Name;
            private boolean isSel;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public boolean isSel() {
                return isSel;
            }

            public void setSel(boolean isSel) {
                this.isSel = isSel;
            }
        }

        public static class SkillListBean {
            private long Id;
            private String Name;
            /**
             * SkillListBean has two flags: isSel has no setter, while isSeleted has one, so only
             * isSeleted can be changed through this class.
             */
            private boolean isSel;
            private boolean isSeleted;

            public long getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public boolean isSel() {
                return isSel;
            }

            public boolean isSeleted() {
                return isSeleted;
            }

            public void setSeleted(boolean isSeleted) {
                this.isSeleted = isSeleted;
            }
        }
    }
}
