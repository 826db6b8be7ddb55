/*
 * Wraps one DataBean with an Id, a MasteryRate and a list of ItemDetailBean entries.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XQuestionDetailBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long Id;
        private List<ItemDetailBean> ItemDetail;
        private int MasteryRate;

        public long getId() {
            return Id;
        }

        public List<ItemDetailBean> getItemDetail() {
            return ItemDetail;
        }

        public int getMasteryRate() {
            return MasteryRate;
        }

        /**
         * Has the same fields as XComplexBean.DataBean.CaseDetailBean but is a separate type and
         * is not Serializable. Values therefore have to be copied field by field between the two.
         */
        public static class ItemDetailBean {
            private long GradeId;
            private long Id;
            private int MasteryRate;
            private String Name;
            private long SkillExamId;
            private int TopicCount;

            public long getGradeId() {
                return GradeId;
            }

            public long getId() {
                return Id;
            }

            public int getMasteryRate() {
                return MasteryRate;
            }

            public String getName() {
                return Name;
            }

            public long getSkillExamId() {
                return SkillExamId;
            }

            public int getTopicCount() {
                return TopicCount;
            }
        }
    }
}
