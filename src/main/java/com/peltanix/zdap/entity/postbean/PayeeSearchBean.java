/*
 * Holds a payee's bank account number, bank name, branch, name, id and a numeric type. It
 * implements Serializable so a payee can travel whole in an Intent or Bundle.
 */
package com.peltanix.zdap.entity.postbean;

import java.io.Serializable;

public class PayeeSearchBean implements Serializable {
    /**
     * As a string, the account number keeps its leading zeros and digits beyond the range of long.
     */
    private String BankAccountNo;
    private String BankBranchName;
    private String BankName;
    /**
     * Id and Type have setters but no getters, so this class only writes them and never reads
     * them.
     */
    private long Id;
    private String Name;
    /**
     * Type is a raw int code stored as given.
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

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
