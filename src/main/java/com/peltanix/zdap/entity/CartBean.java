/*
 * Parcelable holder of an int resId, a duty name and a current flag, written to and read from a
 * Parcel in the same three-field order.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CartBean implements Parcelable {
    private int resId;
    private String dutyName;

    private boolean isCurrent;

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is int, string, byte; the Parcel constructor must read the same order, or dutyName
        // would be read from the int's bytes.
        dest.writeInt(this.resId);
        dest.writeString(this.dutyName);
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
    }

    public CartBean() {
    }

    protected CartBean(Parcel in) {
        this.resId = in.readInt();
        this.dutyName = in.readString();
        this.isCurrent = in.readByte() != 0;
    }

    /**
     * A public static final field named CREATOR is required for Parcel to rebuild a CartBean.
     */
    public static final Parcelable.Creator<CartBean> CREATOR = new Parcelable.Creator<CartBean>() {
        @Override
        public CartBean createFromParcel(Parcel source) {
            return new CartBean(source);
        }

        @Override
        public CartBean[] newArray(int size) {
            return new CartBean[size];
        }
    };
}
