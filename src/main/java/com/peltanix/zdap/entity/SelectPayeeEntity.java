/*
 * Response wrapper with a status Code and a list of payee entries. Each entry gives a name, bank
 * name, branch and account number, an id and an integer type code. Fields are plain storage, so a
 * missing list leaves Data null rather than empty.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class SelectPayeeEntity {

    private int Code;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * May return null; callers must check before iterating.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Kept as a String, so leading zeros and digit runs too long for a long are preserved
         * unchanged.
         */
        private String BankAccountNo;
        private String BankBranchName;
        private String BankName;
        private long Id;
        private String Name;
        /**
         * Integer code with no values defined in this class; 0 is also the unset value.
         */
        private int Type;

        public String getBankAccountNo() {
            return BankAccountNo;
        }

        public void setBankAccountNo(String BankAccountNo) {
            this.BankAccountNo = BankAccountNo;
        }

        public String getBankBranchName() {
            return BankBranchName;
        }

        public void setBankBranchName(String BankBranchName) {
            this.BankBranchName = BankBranchName;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
