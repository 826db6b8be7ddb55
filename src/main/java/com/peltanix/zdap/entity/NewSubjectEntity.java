/*
 * Holds a list of subject entries, each with an id, code, name, type and two integer flags, and
 * makes both the list wrapper and each entry Parcelable. The wrapper writes the list with
 * writeTypedList and rebuilds it through DataBean.CREATOR, which calls DataBean's Parcel
 * constructor for each element. Each entry writes its six fields in a fixed order that the
 * constructor reads back.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewSubjectEntity implements Parcelable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public NewSubjectEntity() {
    }

    protected NewSubjectEntity(Parcel in) {
        // createTypedArrayList returns null when the list was written as null, so Data can come
        // back null rather than empty.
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

    public static final Creator<NewSubjectEntity> CREATOR = new Creator<NewSubjectEntity>() {
        @Override
        public NewSubjectEntity createFromParcel(Parcel source) {
            return new NewSubjectEntity(source);
        }

        @Override
        public NewSubjectEntity[] newArray(int size) {
            return new NewSubjectEntity[size];
        }
    };

    public static class DataBean implements Parcelable {
        private long Id;
        /**
         * IsHaveCheck and IsLastNode are ints, not booleans, and have no setters, so they are
         * filled only by reflection or by the Parcel constructor.
         */
        private int IsHaveCheck;
        private int IsLastNode;
        private String SubjectCode;
        private String SubjectName;
        /**
         * SubjectType has a setter but no getter, so it can be written and parcelled but not read
         * back through this class.
         */
        private int SubjectType;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public int getIsHaveCheck() {
            return IsHaveCheck;
        }

        public int getIsLastNode() {
            return IsLastNode;
        }

        public String getSubjectCode() {
            return SubjectCode;
        }

        public void setSubjectCode(String SubjectCode) {
            this.SubjectCode = SubjectCode;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public void setSubjectType(int SubjectType) {
            this.SubjectType = SubjectType;
        }

        public DataBean() {
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them: long, int, int, String,
         * String, int; a mismatch would shift every later value.
         */
        protected DataBean(Parcel in) {
            this.Id = in.readLong();
            this.IsHaveCheck = in.readInt();
            this.IsLastNode = in.readInt();
            this.SubjectCode = in.readString();
            this.SubjectName = in.readString();
            this.SubjectType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.Id);
            dest.writeInt(this.IsHaveCheck);
            dest.writeInt(this.IsLastNode);
            dest.writeString(this.SubjectCode);
            dest.writeString(this.SubjectName);
            dest.writeInt(this.SubjectType);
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
