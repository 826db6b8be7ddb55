/*
 * Parcelable tree of question entries: each has a title, a teacher hint, an answered flag, an id
 * and a list of file URLs. Writing the outer AccountBean writes the whole tree, because
 * writeTypedList calls each DataBean's writeToParcel, and each DataBean writes its
 * QuestionFilesBean list the same way. Every Parcel constructor reads fields in the same order and
 * types that its writeToParcel writes them. If that order drifts, values silently land in the
 * wrong fields.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AccountBean implements Parcelable {
    /**
     * No setter exists, so this is filled only by the Parcel constructor here, and a bean made
     * with the no-arg constructor returns null.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public AccountBean() {
    }

    protected AccountBean(Parcel in) {
        // createTypedArrayList reads back what writeTypedList wrote, and a list written as null
        // comes back as null.
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are packed into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.Data);
    }

    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel source) {
            return new AccountBean(source);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        private boolean IsAnswered;
        private List<QuestionFilesBean> QuestionFiles;
        private long QuestionId;
        private String TeacherHint;
        private String Title;

        public boolean isIsAnswered() {
            return IsAnswered;
        }

        public List<QuestionFilesBean> getQuestionFiles() {
            return QuestionFiles;
        }

        public long getQuestionId() {
            return QuestionId;
        }

        public String getTeacherHint() {
            return TeacherHint;
        }

        public String getTitle() {
            return Title;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The boolean travels as one byte, non-zero meaning true, matching the 1/0 byte
            // written in writeToParcel.
            this.IsAnswered = in.readByte() != 0;
            this.QuestionFiles = in.createTypedArrayList(QuestionFilesBean.CREATOR);
            // Read order is answered, files, id, hint, title. Swapping the two string reads would
            // exchange hint and title without any error.
            this.QuestionId = in.readLong();
            this.TeacherHint = in.readString();
            this.Title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must stay identical to the read order in the Parcel constructor
            // above.
            dest.writeByte(this.IsAnswered ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.QuestionFiles);
            dest.writeLong(this.QuestionId);
            dest.writeString(this.TeacherHint);
            dest.writeString(this.Title);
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

        /**
         * Leaf entry holding one file URL, written and read as a single string that may be null.
         */
        public static class QuestionFilesBean implements Parcelable {
            private String Url;

            public String getUrl() {
                return Url;
            }

            public QuestionFilesBean() {
            }

            protected QuestionFilesBean(Parcel in) {
                this.Url = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.Url);
            }

            public static final Creator<QuestionFilesBean> CREATOR = new Creator<QuestionFilesBean>() {
                @Override
                public QuestionFilesBean createFromParcel(Parcel source) {
                    return new QuestionFilesBean(source);
                }

                @Override
                public QuestionFilesBean[] newArray(int size) {
                    return new QuestionFilesBean[size];
                }
            };
        }
    }
}
