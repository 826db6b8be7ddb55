package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds a list of subjects, each with an id, a subject code and a subject name, and makes the list
 * and every row Parcelable. writeToParcel passes the list to writeTypedList, which calls each
 * row's writeToParcel. The Parcel constructor rebuilds the rows with createTypedArrayList and
 * DataBean.CREATOR. A null list is written as length -1 and comes back as null.
 */
public class FormSubjectEntity implements Parcelable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public FormSubjectEntity() {
    }

    protected FormSubjectEntity(Parcel in) {
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.Data);
    }

    public static final Creator<FormSubjectEntity> CREATOR = new Creator<FormSubjectEntity>() {
        @Override
        public FormSubjectEntity createFromParcel(Parcel source) {
            return new FormSubjectEntity(source);
        }

        @Override
        public FormSubjectEntity[] newArray(int size) {
            return new FormSubjectEntity[size];
        }
    };

    public static class DataBean implements Parcelable {
        private long Id;
        private String SubjectCode;
        private String SubjectName;

        public long getId() {
            return Id;
        }

        public String getSubjectCode() {
            return SubjectCode;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public DataBean() {
        }

        /**
         * Reads Id, SubjectCode and SubjectName in the order writeToParcel writes them. Because
         * both strings have the same type, swapping them on one side would not fail; it would
         * quietly exchange each row's code and name.
         */
        protected DataBean(Parcel in) {
            this.Id = in.readLong();
            this.SubjectCode = in.readString();
            this.SubjectName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.Id);
            dest.writeString(this.SubjectCode);
            dest.writeString(this.SubjectName);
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
