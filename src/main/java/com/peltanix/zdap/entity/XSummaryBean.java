package com.peltanix.zdap.entity;

import java.util.List;

public class XSummaryBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Id and CaseId are separate keys; each entry refers to a case through CaseId.
     */
    public static class DataBean {
        private long CaseId;
        private long Id;
        private String Name;

        public long getCaseId() {
            return CaseId;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
