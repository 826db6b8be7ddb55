/*
 * Holds a list of collection and payment records and lets a list adapter show each record with one
 * of two row layouts. The outer entity carries a result code, the records and a public cashierType
 * number, and parcels all three in a fixed order. Each record stores amounts, balances and bank
 * fields as strings, plus a received flag and a paid flag. Each record also has an itemType that
 * getItemType recomputes from the unit name and those flags on every call. Each class parcels its
 * fields one by one, so its write and read orders must stay in step.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CashierCollectionEntity implements Parcelable {
    /**
     * Code : 0
     * Data : [{"Amount":"40000.00","BusinessDate":"2018.09.24","IsReceived":false,"PaymentAccountBalance":"200000.00","PaymentQuestionId":"5118008","PaymentOpenBank":"中国民生银行天津分行","PaymentSubBank":"中国民生银行天津市河东支行营业部","ReceiveQuestionId":5118009,"ReceivingBalance":"40000.00","ReceivingBranchBank":"中国工商银行天津分行","ReceivingOpenBank":"天津市河西管道局营业部","IsPaid":true},{"Amount":"20000.00","BusinessDate":"","IsReceived":true,"PaymentAccountBalance":"","PaymentQuestionId":"","PaymentAccount":"","PaymentOpenBank":"","PaymentSubBank":"","PaymentUnitName":"","ReceiveQuestionId":5118001,"ReceivingBalance":"20000.00","ReceivingBranchBank":"中国工商银行天津分行","ReceivingOpenBank":"天津市河西管道局营业部","IsPaid":false}]
     * cashierType : 1
     */

    private int Code;
    private List<DataBean> Data;
    /**
     * Public and set directly, without accessors. It is written and read after the record list, so
     * both sides must keep it in that position.
     */
    public int cashierType;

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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Code);
        // The record list goes in between Code and cashierType, matching the Parcel constructor's
        // read order.
        dest.writeList(this.Data);
        dest.writeInt(this.cashierType);
    }

    public CashierCollectionEntity() {
    }

    protected CashierCollectionEntity(Parcel in) {
        this.Code = in.readInt();
        // A fresh list for readList to fill. Each element is rebuilt through DataBean.CREATOR
        // using this class loader.
        this.Data = new ArrayList<DataBean>();
        in.readList(this.Data, DataBean.class.getClassLoader());
        this.cashierType = in.readInt();
    }

    public static final Creator<CashierCollectionEntity> CREATOR = new Creator<CashierCollectionEntity>() {
        @Override
        public CashierCollectionEntity createFromParcel(Parcel source) {
            return new CashierCollectionEntity(source);
        }

        @Override
        public CashierCollectionEntity[] newArray(int size) {
            return new CashierCollectionEntity[size];
        }
    };

    /**
     * One bank record. MultiItemEntity lets a multi-type adapter call getItemType to choose the
     * row layout for this record.
     */
    public static class DataBean implements MultiItemEntity, Parcelable {
        /**
         * Amount : 40000.00
         * BusinessDate : 2018.09.24
         * IsReceived : false
         * PaymentAccountBalance : 200000.00
         * PaymentQuestionId : 5118008
         * PaymentOpenBank : 中国民生银行天津分行
         * PaymentSubBank : 中国民生银行天津市河东支行营业部
         * ReceiveQuestionId : 5118009
         * ReceivingBalance : 40000.00
         * ReceivingBranchBank : 中国工商银行天津分行
         * ReceivingOpenBank : 天津市河西管道局营业部
         * IsPaid : true
         * <p>
         * Amount : 20000.00
         * BusinessDate :
         * IsReceived : true
         * PaymentAccountBalance :
         * PaymentQuestionId :
         * PaymentAccount :
         * PaymentOpenBank :
         * PaymentSubBank :
         * PaymentUnitName :
         * ReceiveQuestionId : 5118001
         * ReceivingBalance : 20000.00
         * ReceivingBranchBank : 中国工商银行天津分行
         * ReceivingOpenBank : 天津市河西管道局营业部
         * IsPaid : false
         */

        private String ReceiptUrl;
        /**
         * Amounts and balances are text with two decimals in the sample, so any arithmetic needs
         * parsing first.
         */
        private String Amount;
        private String BusinessDate;
        private boolean IsReceived;
        private String PaymentAccountBalance;
        /**
         * Text here, while ReceiveQuestionId below is a long, so matching the two needs a
         * conversion.
         */
        private String PaymentQuestionId;
        private String PaymentAccount;
        private String PaymentOpenBank;
        private String PaymentSubBank;
        private String PaymentUnitName;
        private long ReceiveQuestionId;
        private String ReceivingAccount;
        private String ReceivingBalance;
        private String ReceivingBranchBank;
        private String ReceivingOpenBank;
        private String ReceivingBankName;

        public String getReceiptUrl() {
            return ReceiptUrl;
        }

        public void setReceiptUrl(String receiptUrl) {
            ReceiptUrl = receiptUrl;
        }

        public String getReceivingBankName() {
            return ReceivingBankName;
        }

        public void setReceivingBankName(String receivingBankName) {
            ReceivingBankName = receivingBankName;
        }

        /**
         * isReceived and isIsReceived read the same field, and setReceived and setIsReceived write
         * it, so either pair gives the same result.
         */
        public boolean isReceived() {
            return IsReceived;
        }

        public void setReceived(boolean received) {
            IsReceived = received;
        }

        public String getPaymentAccountBalance() {
            return PaymentAccountBalance;
        }

        public void setPaymentAccountBalance(String paymentAccountBalance) {
            PaymentAccountBalance = paymentAccountBalance;
        }

        public String getPaymentQuestionId() {
            return PaymentQuestionId;
        }

        public void setPaymentQuestionId(String paymentQuestionId) {
            PaymentQuestionId = paymentQuestionId;
        }

        public boolean isPaid() {
            return IsPaid;
        }

        public void setPaid(boolean paid) {
            IsPaid = paid;
        }

        /**
         * Parcelled as a byte just before itemType.
         */
        private boolean IsPaid;
        /**
         * Holds the last value from getItemType. A value set through setItemType lasts only until
         * the next getItemType call.
         */
        private int itemType;

        /**
         * Not lasting: getItemType overwrites this from the record's fields on every call.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public String getBusinessDate() {
            return BusinessDate;
        }

        public void setBusinessDate(String businessDate) {
            BusinessDate = businessDate;
        }

        public boolean isIsReceived() {
            return IsReceived;
        }

        public void setIsReceived(boolean isReceived) {
            IsReceived = isReceived;
        }

        public String getPaymentAccount() {
            return PaymentAccount;
        }

        public void setPaymentAccount(String paymentAccount) {
            PaymentAccount = paymentAccount;
        }

        public String getPaymentOpenBank() {
            return PaymentOpenBank;
        }

        public void setPaymentOpenBank(String paymentOpenBank) {
            PaymentOpenBank = paymentOpenBank;
        }

        public String getPaymentSubBank() {
            return PaymentSubBank;
        }

        public void setPaymentSubBank(String paymentSubBank) {
            PaymentSubBank = paymentSubBank;
        }

        public String getPaymentUnitName() {
            return PaymentUnitName;
        }

        public void setPaymentUnitName(String paymentUnitName) {
            PaymentUnitName = paymentUnitName;
        }

        public long getReceiveQuestionId() {
            return ReceiveQuestionId;
        }

        public void setReceiveQuestionId(long receiveQuestionId) {
            ReceiveQuestionId = receiveQuestionId;
        }

        public String getReceivingAccount() {
            return ReceivingAccount;
        }

        public void setReceivingAccount(String receivingAccount) {
            ReceivingAccount = receivingAccount;
        }

        public String getReceivingBalance() {
            return ReceivingBalance;
        }

        public void setReceivingBalance(String receivingBalance) {
            ReceivingBalance = receivingBalance;
        }

        public String getReceivingBranchBank() {
            return ReceivingBranchBank;
        }

        public void setReceivingBranchBank(String receivingBranchBank) {
            ReceivingBranchBank = receivingBranchBank;
        }

        public String getReceivingOpenBank() {
            return ReceivingOpenBank;
        }

        public void setReceivingOpenBank(String receivingOpenBank) {
            ReceivingOpenBank = receivingOpenBank;
        }

        /**
         * Row type codes returned by getItemType: 2 when the deciding flag is true, 1 when it is
         * false.
         */
        public static final int ITEM1 = 1;
        public static final int ITEM2 = 2;

        /**
         * PaymentUnitName decides which flag counts: with a unit name, IsReceived decides; without
         * one, IsPaid decides. For example, a record with a unit name, IsReceived false and IsPaid
         * true gets ITEM1, because IsPaid is not read in that branch. The same record without a
         * unit name gets ITEM2. The result is stored into itemType before returning.
         */
        @Override
        public int getItemType() {
            if (!StringUtil.isEmpty(PaymentUnitName)) {
                if (isIsReceived()) {
                    itemType = ITEM2;
                } else {
                    itemType = ITEM1;
                }
            } else {
                if (isPaid()) {
                    itemType = ITEM2;
                } else {
                    itemType = ITEM1;
                }
            }
            return itemType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order: receipt URL, bank name, amount, date, received flag, payment fields,
            // receive id, receiving fields, paid flag, item type. The constructor reads exactly
            // this sequence, so a new field needs a write and a read at the same position.
            dest.writeString(this.ReceiptUrl);
            dest.writeString(this.ReceivingBankName);
            dest.writeString(this.Amount);
            dest.writeString(this.BusinessDate);
            dest.writeByte(this.IsReceived ? (byte) 1 : (byte) 0);
            dest.writeString(this.PaymentAccountBalance);
            dest.writeString(this.PaymentQuestionId);
            dest.writeString(this.PaymentAccount);
            dest.writeString(this.PaymentOpenBank);
            dest.writeString(this.PaymentSubBank);
            dest.writeString(this.PaymentUnitName);
            dest.writeLong(this.ReceiveQuestionId);
            dest.writeString(this.ReceivingAccount);
            dest.writeString(this.ReceivingBalance);
            dest.writeString(this.ReceivingBranchBank);
            dest.writeString(this.ReceivingOpenBank);
            dest.writeByte(this.IsPaid ? (byte) 1 : (byte) 0);
            // Written last and restored on read, though the next getItemType call recomputes it
            // anyway.
            dest.writeInt(this.itemType);
        }

        public DataBean() {
        }

        /**
         * Mirrors the write sequence. Each flag comes back true for any nonzero byte.
         */
        protected DataBean(Parcel in) {
            this.ReceiptUrl = in.readString();
            this.ReceivingBankName = in.readString();
            this.Amount = in.readString();
            this.BusinessDate = in.readString();
            this.IsReceived = in.readByte() != 0;
            this.PaymentAccountBalance = in.readString();
            this.PaymentQuestionId = in.readString();
            this.PaymentAccount = in.readString();
            this.PaymentOpenBank = in.readString();
            this.PaymentSubBank = in.readString();
            this.PaymentUnitName = in.readString();
            this.ReceiveQuestionId = in.readLong();
            this.ReceivingAccount = in.readString();
            this.ReceivingBalance = in.readString();
            this.ReceivingBranchBank = in.readString();
            this.ReceivingOpenBank = in.readString();
            this.IsPaid = in.readByte() != 0;
            this.itemType = in.readInt();
        }

        /**
         * The platform finds this by name when the outer entity reads its record list.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

}
