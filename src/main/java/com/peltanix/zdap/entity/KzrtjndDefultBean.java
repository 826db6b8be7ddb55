/*
 * Reads a single default node, wrapped in Data, as an Id and a Label; no setters exist.
 */
package com.peltanix.zdap.entity;

public class KzrtjndDefultBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long Id;
        private String Label;

        public long getId() {
            return Id;
        }

        public String getLabel() {
            return Label;
        }
    }
}
