/*
 * Holds a list of entries, each with an AssistacId and an Id, a SubjectCode, a SubjectName and an
 * int SubjectType.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XSubjectListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long AssistacId;
        private long Id;
        /**
         * isSel is the only field with a setter; it starts false and changes only through setSel.
         */
        private boolean isSel;
        private String SubjectCode;
        private String SubjectName;
        private int SubjectType;

        public long getAssistacId() {
            return AssistacId;
        }

        public long getId() {
            return Id;
        }

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean isSel) {
            this.isSel = isSel;
        }

        public String getSubjectCode() {
            return SubjectCode;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public int getSubjectType() {
            return SubjectType;
        }
    }
}
