/*
 * Wraps a single object holding one integer platform type, with read-only getters throughout.
 */
package com.peltanix.zdap.entity;

public class ModeTypeBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int PlatformType;

        public int getPlatformType() {
            return PlatformType;
        }
    }
}
