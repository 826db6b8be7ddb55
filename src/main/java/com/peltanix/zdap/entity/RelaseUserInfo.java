/*
 * Holds one Data object with a user ticket and a UserTypeChange flag. The ticket holds an access
 * token, a name, a school name and an int school type, a tenant id, and an int user type. All
 * fields have getters only and stay null or 0 until filled from outside the class.
 */
package com.peltanix.zdap.entity;

public class RelaseUserInfo {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private UserTicketBean UserTicket;
        /**
         * False when unset, which is Java's default for a boolean field.
         */
        private boolean UserTypeChange;

        public UserTicketBean getUserTicket() {
            return UserTicket;
        }

        public boolean isUserTypeChange() {
            return UserTypeChange;
        }

        public static class UserTicketBean {
            private String AccessToken;
            private String Name;
            private String SchoolName;
            private int SchoolType;
            private long TenantId;
            private int Type;

            public String getAccessToken() {
                return AccessToken;
            }

            public String getName() {
                return Name;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public int getSchoolType() {
                return SchoolType;
            }

            public long getTenantId() {
                return TenantId;
            }

            public int getType() {
                return Type;
            }
        }
    }
}
