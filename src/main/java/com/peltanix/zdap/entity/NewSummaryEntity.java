/*
 * Holds a list of summary entries, each with a case id, an id and a name, and makes the wrapper
 * and each entry Parcelable. The wrapper's list goes out through writeTypedList and comes back
 * through createTypedArrayList with DataBean.CREATOR, and each entry writes its three fields in
 * the order its Parcel constructor reads them.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewSummaryEntity implements Parcelable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public NewSummaryEntity() {
    }

    protected NewSummaryEntity(Parcel in) {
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

    public static final Creator<NewSummaryEntity> CREATOR = new Creator<NewSummaryEntity>() {
        @Override
        public NewSummaryEntity createFromParcel(Parcel source) {
            return new NewSummaryEntity(source);
        }

        @Override
        public NewSummaryEntity[] newArray(int size) {
            return new NewSummaryEntity[size];
        }
    };

    public static class DataBean implements Parcelable {
        /**
         * CaseId has a setter but no getter, so it survives parcelling but cannot be read through
         * this class.
         */
        private long CaseId;
        private long Id;
        private String Name;

        public void setCaseId(long CaseId) {
            this.CaseId = CaseId;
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

        public DataBean() {
        }

        /**
         * Read order must match writeToParcel: CaseId, Id, then Name; both longs use readLong, so
         * swapping them would silently exchange the two ids.
         */
        protected DataBean(Parcel in) {
            this.CaseId = in.readLong();
            this.Id = in.readLong();
            this.Name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.CaseId);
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
