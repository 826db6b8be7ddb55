/*
 * Holds a list of id-and-name rows and makes both the list and each row Parcelable, so the whole
 * list can travel through a Parcel. The outer writeToParcel hands the list to writeTypedList,
 * which writes each row through DataBean.writeToParcel. The Parcel constructor reads the list back
 * with createTypedArrayList and DataBean.CREATOR.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FormAbstractEntity implements Parcelable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public FormAbstractEntity() {
    }

    protected FormAbstractEntity(Parcel in) {
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If Data is null, writeTypedList writes a -1 length, and createTypedArrayList then
        // returns null, so a null list survives the round trip.
        dest.writeTypedList(this.Data);
    }

    public static final Creator<FormAbstractEntity> CREATOR = new Creator<FormAbstractEntity>() {
        @Override
        public FormAbstractEntity createFromParcel(Parcel source) {
            return new FormAbstractEntity(source);
        }

        @Override
        public FormAbstractEntity[] newArray(int size) {
            return new FormAbstractEntity[size];
        }
    };

    public static class DataBean implements Parcelable {
        private long Id;
        private String Name;

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public DataBean() {
        }

        /**
         * Reads Id and then Name, the same order writeToParcel writes them; changing the order on
         * only one side would misread every row after the first field.
         */
        protected DataBean(Parcel in) {
            this.Id = in.readLong();
            this.Name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.Id);
            dest.writeString(this.Name);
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
