/*
 * A Parcelable list of practice items, so the list can be passed between Android components. The
 * outer object writes its Data list with writeTypedList and reads it back with
 * createTypedArrayList, which hands each element to DataBean's CREATOR and writeToParcel. Each
 * DataBean writes and reads its eight fields in one fixed order.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PracticeKzSxBean implements Parcelable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public PracticeKzSxBean() {
    }

    /**
     * Rebuilds Data from a parcel that writeToParcel wrote. createTypedArrayList returns a new
     * ArrayList of DataBean, and a list written as null reads back as null.
     */
    protected PracticeKzSxBean(Parcel in) {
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

    /**
     * The Parcelable contract needs this static CREATOR to recreate instances. newArray only sizes
     * the array and leaves every slot null.
     */
    public static final Creator<PracticeKzSxBean> CREATOR = new Creator<PracticeKzSxBean>() {
        @Override
        public PracticeKzSxBean createFromParcel(Parcel source) {
            return new PracticeKzSxBean(source);
        }

        @Override
        public PracticeKzSxBean[] newArray(int size) {
            return new PracticeKzSxBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        private long CourseId;
        private int DoQuestionCount;
        private long GradeId;
        private long Id;
        private String Name;
        private long SectionId;
        private int Sort;
        private int TotalQuestionCount;

        public long getCourseId() {
            return CourseId;
        }

        public int getDoQuestionCount() {
            return DoQuestionCount;
        }

        public long getGradeId() {
            return GradeId;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public long getSectionId() {
            return SectionId;
        }

        public int getSort() {
            return Sort;
        }

        public int getTotalQuestionCount() {
            return TotalQuestionCount;
        }

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: long, int, long, long, String, long,
         * int, int. If two long reads were swapped, say Id before GradeId, each value would
         * silently land in the other field. If a type were changed, every later read would be
         * misaligned.
         */
        protected DataBean(Parcel in) {
            this.CourseId = in.readLong();
            this.DoQuestionCount = in.readInt();
            this.GradeId = in.readLong();
            this.Id = in.readLong();
            this.Name = in.readString();
            this.SectionId = in.readLong();
            this.Sort = in.readInt();
            this.TotalQuestionCount = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order and types of these writes are the wire format shared with the Parcel
            // constructor. A new field has to be added at the same position in both.
            dest.writeLong(this.CourseId);
            dest.writeInt(this.DoQuestionCount);
            dest.writeLong(this.GradeId);
            dest.writeLong(this.Id);
            dest.writeString(this.Name);
            dest.writeLong(this.SectionId);
            dest.writeInt(this.Sort);
            dest.writeInt(this.TotalQuestionCount);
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
