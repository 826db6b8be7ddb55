/*
 * Holds the result of a payee search: a list of entries, each with a name, an id, an int type, and
 * bank account, bank and branch names. No code in the class writes any field, so each one keeps
 * Java's default of null or 0 unless it is filled from outside.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class PayeeSearchEntity {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String BankAccountNo;
        private String BankBranchName;
        private String BankName;
        private long Id;
        private String Name;
        private int Type;

        public String getBankAccountNo() {
            return BankAccountNo;
        }

        public String getBankBranchName() {
            return BankBranchName;
        }

        public String getBankName() {
            return BankName;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }
    }
}
