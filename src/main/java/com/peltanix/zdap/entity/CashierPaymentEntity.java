/*
 * Holds the result returned for a payment answer: a code, a message and one result record. The
 * record holds error text, image and receipt addresses, a receiving bank name, a right-answer
 * flag, a right amount and a score. writeToParcel writes the code and then the record as a whole
 * Parcelable, and the Parcel constructor reads them back in that order. The nested record writes
 * its seven fields in a fixed order and reads them back the same way.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CashierPaymentEntity implements Parcelable {

    /**
     * Msg : null
     * Code : 0
     * Data : {"ErrorWriting":"","ImgUrl":"","IsRightAnswers":true,"ReceiptUrl":"","ReceivingBankName":"","RightAmount":0,"Score":0}
     */

    private String Msg;
    private int Code;
    /**
     * A single record rather than a list, parcelled as one Parcelable value.
     */
    private DataBean Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Code);
        // writeParcelable stores the record's class name and then its fields, so the read side can
        // find DataBean.CREATOR.
        dest.writeParcelable(this.Data, flags);
    }

    public CashierPaymentEntity() {
    }

    protected CashierPaymentEntity(Parcel in) {
        this.Code = in.readInt();
        // The class loader lets the platform resolve the class name that writeParcelable stored.
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CashierPaymentEntity> CREATOR = new Parcelable.Creator<CashierPaymentEntity>() {
        @Override
        public CashierPaymentEntity createFromParcel(Parcel source) {
            return new CashierPaymentEntity(source);
        }

        @Override
        public CashierPaymentEntity[] newArray(int size) {
            return new CashierPaymentEntity[size];
        }
    };

    public static class DataBean implements Parcelable {
        /**
         * ErrorWriting :
         * ImgUrl :
         * IsRightAnswers : true
         * ReceiptUrl :
         * ReceivingBankName :
         * RightAmount : 0
         * Score : 0
         */

        private String ErrorWriting;
        private String ImgUrl;
        private boolean IsRightAnswers;
        private String ReceiptUrl;
        private String ReceivingBankName;
        /**
         * Both values are doubles, unlike the string amounts in the other cashier beans; both are
         * 0 in the sample.
         */
        private double RightAmount;
        private double Score;

        public String getErrorWriting() {
            return ErrorWriting;
        }

        public void setErrorWriting(String ErrorWriting) {
            this.ErrorWriting = ErrorWriting;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public boolean isIsRightAnswers() {
            return IsRightAnswers;
        }

        public void setIsRightAnswers(boolean IsRightAnswers) {
            this.IsRightAnswers = IsRightAnswers;
        }

        public String getReceiptUrl() {
            return ReceiptUrl;
        }

        public void setReceiptUrl(String ReceiptUrl) {
            this.ReceiptUrl = ReceiptUrl;
        }

        public String getReceivingBankName() {
            return ReceivingBankName;
        }

        public void setReceivingBankName(String ReceivingBankName) {
            this.ReceivingBankName = ReceivingBankName;
        }

        public double getRightAmount() {
            return RightAmount;
        }

        public void setRightAmount(double RightAmount) {
            this.RightAmount = RightAmount;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ErrorWriting);
            dest.writeString(this.ImgUrl);
            // true is written as byte 1 and false as 0; on read, any nonzero byte means true.
            dest.writeByte(this.IsRightAnswers ? (byte) 1 : (byte) 0);
            dest.writeString(this.ReceiptUrl);
            dest.writeString(this.ReceivingBankName);
            // RightAmount and then Score, read back with readDouble in the same order.
            dest.writeDouble(this.RightAmount);
            dest.writeDouble(this.Score);
        }

        public DataBean() {
        }

        /**
         * Reads in the write order: two strings, the flag byte, two strings, two doubles.
         */
        protected DataBean(Parcel in) {
            this.ErrorWriting = in.readString();
            this.ImgUrl = in.readString();
            this.IsRightAnswers = in.readByte() != 0;
            this.ReceiptUrl = in.readString();
            this.ReceivingBankName = in.readString();
            this.RightAmount = in.readDouble();
            this.Score = in.readDouble();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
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
