/*
 * Parses a list of training-task cases, each with a case id, a case name and a module type. All
 * values are read-only after parsing.
 */
package com.peltanix.zdap.entity.postbean;

import java.util.List;

public class TrainTaskBeanOut {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long CaseId;
        private String CaseName;
        /**
         * ModuleType stays a raw int code; this class does not interpret it.
         */
        private int ModuleType;

        public long getCaseId() {
            return CaseId;
        }

        public String getCaseName() {
            return CaseName;
        }

        public int getModuleType() {
            return ModuleType;
        }
    }
}
