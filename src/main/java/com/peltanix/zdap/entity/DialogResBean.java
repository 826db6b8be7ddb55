/*
 * Holds a list of send-back reasons, each with an id and detail text.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class DialogResBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * isSel starts false unless the reply sends that key; setSel is the only setter, so a
         * caller can mark rows as selected.
         */
        private boolean isSel;
        private String SendBackDetail;
        private long SendBackReasonId;

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean isSel) {
            this.isSel = isSel;
        }

        public String getSendBackDetail() {
            return SendBackDetail;
        }

        public long getSendBackReasonId() {
            return SendBackReasonId;
        }
    }
}
