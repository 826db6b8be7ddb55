/*
 * Holds a list of groups. Each group has an Id, a Name, a MasteryRate and a list of CaseDetailBean
 * entries. Each entry carries its own ids, Name, MasteryRate and TopicCount.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class XComplexBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * getCaseDetail returns this same list object, so changes a caller makes to it show in the
         * bean.
         */
        private List<CaseDetailBean> CaseDetail;
        private long Id;
        private int MasteryRate;
        private String Name;

        public List<CaseDetailBean> getCaseDetail() {
            return CaseDetail;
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

        /**
         * Only this nested type implements Serializable, and it holds only primitives and a
         * String. A single entry can therefore go through Java serialization, but the enclosing
         * DataBean and XComplexBean cannot.
         */
        public static class CaseDetailBean implements Serializable {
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
