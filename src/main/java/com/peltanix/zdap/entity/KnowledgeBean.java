/*
 * Reads a list of knowledge point ids; each entry holds only KnowledgePointId as a long.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class KnowledgeBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long KnowledgePointId;

        public long getKnowledgePointId() {
            return KnowledgePointId;
        }
    }
}
