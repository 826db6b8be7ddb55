/*
 * Holds a single object with a name and an integer roll-up type, and makes both the wrapper and
 * the inner object Parcelable so they can be passed between Android components. The wrapper writes
 * its DataBean as a nested parcelable, and DataBean writes its two fields in a fixed order that
 * its Parcel constructor reads back.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewCompanyInfo implements Parcelable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public NewCompanyInfo() {
    }

    protected NewCompanyInfo(Parcel in) {
        // readParcelable needs a class loader that can find DataBean; a null Data written by
        // writeParcelable reads back as null.
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Data, flags);
    }

    public static final Creator<NewCompanyInfo> CREATOR = new Creator<NewCompanyInfo>() {
        @Override
        public NewCompanyInfo createFromParcel(Parcel source) {
            return new NewCompanyInfo(source);
        }

        @Override
        public NewCompanyInfo[] newArray(int size) {
            return new NewCompanyInfo[size];
        }
    };

    public static class DataBean implements Parcelable {
        private String Name;
        private int RollUpType;

        public String getName() {
            return Name;
        }

        public int getRollUpType() {
            return RollUpType;
        }

        public DataBean() {
        }

        /**
         * Reads must follow writeToParcel's order, Name then RollUpType; a new field has to be
         * added in the same position in both methods.
         */
        protected DataBean(Parcel in) {
            this.Name = in.readString();
            this.RollUpType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Name);
            dest.writeInt(this.RollUpType);
        }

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
