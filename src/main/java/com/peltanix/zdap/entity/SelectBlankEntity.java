/*
 * Response wrapper holding a status Code and a list of DataBean entries. Each entry describes one
 * payment between a paying and a receiving bank account, with a receipt URL, an amount and a paid
 * flag. DataBean implements the adapter library's MultiItemEntity, so a multi-type list adapter
 * asks each entry for getItemType and chooses the row layout from it. That type is recomputed from
 * IsPaid on every call: unpaid entries report ITEM1, paid entries report ITEM2.
 */
package com.peltanix.zdap.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SelectBlankEntity {

    private int Code;
    /**
     * Null when never set, so callers must check before iterating.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }


    /**
     * One payment row. Besides account and bank text fields it carries the ids, amount and paid
     * flag that drive its row type.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * Private with no setter and rewritten on every getItemType call, so it never drifts from
         * IsPaid.
         */
        private int itemType;

        /**
         * Values getItemType returns: ITEM1 for an unpaid entry, ITEM2 for a paid one. An adapter
         * needs a layout registered for each.
         */
        public static final int ITEM1 = 1;
        public static final int ITEM2 = 2;

        private long ReceivingBankId;
        private String ReceivingBankName;
        /**
         * Integer code with no values defined in this class; 0 when unset.
         */
        private int Type;
        private String ReceivingBranchBank;
        private String ReceivingAccount; //收款账户
        private String ReceivingOpenBank; //收款银行账户
        /**
         * Long id stored alongside the bank fields; nothing here validates it.
         */
        private long PaymentQuestionId;
        private String PaymentOpenBank;
        private String PaymentAccount; //付款银行账户
        private String ReceiptUrl;//用户上传凭证
        private String PaymentSubBank; //付款银行支行账户

        private double PaymentAccountBalance; //合同金额
        private boolean IsPaid;//是否已经缴费

        /**
         * Read by getItemType. Changing IsPaid changes the row type the entry reports the next
         * time it is asked.
         */
        public boolean isIsPaid() {
            return IsPaid;
        }

        public void setIsPaid(boolean IsPaid) {
            this.IsPaid = IsPaid;
        }

        public String getPaymentAccount() {
            return PaymentAccount;
        }

        public void setPaymentAccount(String PaymentAccount) {
            this.PaymentAccount = PaymentAccount;
        }

        public double getPaymentAccountBalance() {
            return PaymentAccountBalance;
        }

        public void setPaymentAccountBalance(double PaymentAccountBalance) {
            this.PaymentAccountBalance = PaymentAccountBalance;
        }

        public String getPaymentOpenBank() {
            return PaymentOpenBank;
        }

        public void setPaymentOpenBank(String PaymentOpenBank) {
            this.PaymentOpenBank = PaymentOpenBank;
        }

        public long getPaymentQuestionId() {
            return PaymentQuestionId;
        }

        public void setPaymentQuestionId(long PaymentQuestionId) {
            this.PaymentQuestionId = PaymentQuestionId;
        }

        public String getPaymentSubBank() {
            return PaymentSubBank;
        }

        public void setPaymentSubBank(String PaymentSubBank) {
            this.PaymentSubBank = PaymentSubBank;
        }

        public String getReceiptUrl() {
            return ReceiptUrl;
        }

        public void setReceiptUrl(String ReceiptUrl) {
            this.ReceiptUrl = ReceiptUrl;
        }

        public String getReceivingAccount() {
            return ReceivingAccount;
        }

        public void setReceivingAccount(String ReceivingAccount) {
            this.ReceivingAccount = ReceivingAccount;
        }

        public long getReceivingBankId() {
            return ReceivingBankId;
        }

        public void setReceivingBankId(long ReceivingBankId) {
            this.ReceivingBankId = ReceivingBankId;
        }

        public String getReceivingBankName() {
            return ReceivingBankName;
        }

        public void setReceivingBankName(String ReceivingBankName) {
            this.ReceivingBankName = ReceivingBankName;
        }

        public String getReceivingBranchBank() {
            return ReceivingBranchBank;
        }

        public void setReceivingBranchBank(String ReceivingBranchBank) {
            this.ReceivingBranchBank = ReceivingBranchBank;
        }


        public String getReceivingOpenBank() {
            return ReceivingOpenBank;
        }

        public void setReceivingOpenBank(String ReceivingOpenBank) {
            this.ReceivingOpenBank = ReceivingOpenBank;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }



        /**
         * For example, an entry with IsPaid false returns 1 (ITEM1), and after setIsPaid(true) the
         * same entry returns 2 (ITEM2). A freshly built entry has IsPaid false and so reports
         * ITEM1.
         */
        @Override
        public int getItemType() {
            if (isIsPaid()) {
                itemType = ITEM2;
            } else {
                itemType = ITEM1;
            }
            return itemType;

        }

    }
}
