package com.peltanix.zdap.entity;

/**
 * 作用: 记账状态实体类
 */
public class ZhangStatusEntity {

    /**
     * vouching : 0          //复核状态: 1通过 0未通过
     * manager : 1           //结账状态: 1-未结转损益  2-已结转损益 3-已决算
     * teller : 0            //记账状态：1通过, 0未通过
     * settled : 1           //是否需要结转损益 0:否 1:需要
     * accountEntryStatus : 4             //分录状态 0或1：未提交状态；  2：点击了提交凭证，分录记账未提交，凭证复核中  ;  3：点击了批准记账，凭证记账[未批准]  ;   4：点击了批准，则为批准通过的错误  ;  5：结转损益
     */
    private int vouching;
    /**
     * Codes follow the table above: 1, 2 or 3. An unset value reads as 0, which is none of them.
     */
    private int manager;
    private int teller;
    private int settled;
    /**
     * 0 and 1 both mean not submitted, so checks for that state must accept both.
     */
    private int accountEntryStatus;

    public int getAccountEntryStatus() {
        return accountEntryStatus;
    }

    public void setAccountEntryStatus(int accountEntryStatus) {
        this.accountEntryStatus = accountEntryStatus;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public int getTeller() {
        return teller;
    }

    public void setTeller(int teller) {
        this.teller = teller;
    }

    public int getVouching() {
        return vouching;
    }

    public void setVouching(int vouching) {
        this.vouching = vouching;
    }

    public int getSettled() {
        return settled;
    }

    public void setSettled(int settled) {
        this.settled = settled;
    }
}
