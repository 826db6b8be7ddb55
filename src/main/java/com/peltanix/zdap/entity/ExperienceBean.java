/*
 * Wraps a single access_token string under Data; the field keeps the key's lowercase, underscored
 * name.
 */
package com.peltanix.zdap.entity;

public class ExperienceBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
