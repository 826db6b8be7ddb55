/*
 * Holds a graded set of topics in a form that Android can write into a Parcel, for example inside
 * a Bundle. The outer entity has a Code and a DataBean; DataBean has a grade id, a score, a
 * settled flag and a Topics list. Each topic has an answer score, grade detail id, id, type, title
 * and a SubTopics list. Every level implements Parcelable: writeToParcel writes its fields in one
 * fixed order, and the protected Parcel constructor, called by CREATOR, reads them back in that
 * same order. Nested lists go through writeTypedList and createTypedArrayList with the child
 * type's CREATOR.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainingTopicsEntity implements Parcelable {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * The no-argument constructor leaves every field at its Java default (0 or null). The Parcel
     * constructor below is the one CREATOR uses.
     */
    public TrainingTopicsEntity() {
    }

    protected TrainingTopicsEntity(Parcel in) {
        // Reads must follow writeToParcel's order exactly: the int first, then the Parcelable.
        // Swapping them would read Data's bytes as Code and misread everything after.
        this.Code = in.readInt();
        // readParcelable looks up the class name that writeParcelable stored, so it needs a class
        // loader that can see the app's classes; DataBean's own loader is passed for that. A Data
        // written as null reads back as null.
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no special contents, such as file descriptors, are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Code);
        // writeParcelable stores DataBean's class name before its fields, and that name is what
        // lets readParcelable rebuild the object.
        dest.writeParcelable(this.Data, flags);
    }

    /**
     * Android unparcels the type through a public static field named exactly CREATOR, so renaming
     * this field breaks reading.
     */
    public static final Creator<TrainingTopicsEntity> CREATOR = new Creator<TrainingTopicsEntity>() {
        @Override
        public TrainingTopicsEntity createFromParcel(Parcel source) {
            return new TrainingTopicsEntity(source);
        }

        @Override
        public TrainingTopicsEntity[] newArray(int size) {
            return new TrainingTopicsEntity[size];
        }
    };

    public static class DataBean implements Parcelable {
        private long GradeId;
        private double Score;
        private boolean IsSettled;
        private List<TopicsBean> Topics;

        public long getGradeId() {
            return GradeId;
        }

        public double getScore() {
            return Score;
        }

        public boolean isSettled() {
            return IsSettled;
        }

        public List<TopicsBean> getTopics() {
            return Topics;
        }

        public void setTopics(List<TopicsBean> Topics) {
            this.Topics = Topics;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.GradeId = in.readLong();
            this.Score = in.readDouble();
            // The flag is stored as one byte: true is written as 1, and any nonzero byte reads
            // back as true. So 1 gives true and 0 gives false.
            this.IsSettled = in.readByte() != 0;
            // createTypedArrayList rebuilds each element with TopicsBean.CREATOR. A list written
            // as null by writeTypedList comes back null, and an empty list comes back empty.
            this.Topics = in.createTypedArrayList(TopicsBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is long, double, byte, list, and the Parcel constructor above must
            // read in exactly this order. Any new field has to go in the same place in both
            // methods.
            dest.writeLong(this.GradeId);
            dest.writeDouble(this.Score);
            dest.writeByte(this.IsSettled ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.Topics);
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

        public static class TopicsBean implements Parcelable {
            /**
             * AnswerScore is a float while DataBean.Score is a double, and each is written and
             * read with its own width. The type used in writeToParcel and in the Parcel
             * constructor must therefore change together.
             */
            private float AnswerScore;
            private int GradeDetailId;
            private long Id;
            private int QuestionType;
            private List<SubTopicsBean> SubTopics;
            private String Title;

            public float getAnswerScore() {
                return AnswerScore;
            }

            public int getGradeDetailId() {
                return GradeDetailId;
            }

            public long getId() {
                return Id;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public List<SubTopicsBean> getSubTopics() {
                return SubTopics;
            }

            public String getTitle() {
                return Title;
            }

            public TopicsBean() {
            }

            protected TopicsBean(Parcel in) {
                this.AnswerScore = in.readFloat();
                this.GradeDetailId = in.readInt();
                this.Id = in.readLong();
                this.QuestionType = in.readInt();
                // SubTopics is read between QuestionType and Title because writeToParcel writes it
                // there. A null Title survives as null through writeString and readString.
                this.SubTopics = in.createTypedArrayList(SubTopicsBean.CREATOR);
                this.Title = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeFloat(this.AnswerScore);
                dest.writeInt(this.GradeDetailId);
                dest.writeLong(this.Id);
                dest.writeInt(this.QuestionType);
                dest.writeTypedList(this.SubTopics);
                dest.writeString(this.Title);
            }

            public static final Creator<TopicsBean> CREATOR = new Creator<TopicsBean>() {
                @Override
                public TopicsBean createFromParcel(Parcel source) {
                    return new TopicsBean(source);
                }

                @Override
                public TopicsBean[] newArray(int size) {
                    return new TopicsBean[size];
                }
            };

            public static class SubTopicsBean implements Parcelable {
                private int CertificateMainSubNode;
                private long Id;
                private String PositionName;
                private int QuestionType;
                private String Title;

                public int getCertificateMainSubNode() {
                    return CertificateMainSubNode;
                }

                public long getId() {
                    return Id;
                }

                public String getPositionName() {
                    return PositionName;
                }

                public int getQuestionType() {
                    return QuestionType;
                }

                public String getTitle() {
                    return Title;
                }

                public SubTopicsBean() {
                }

                protected SubTopicsBean(Parcel in) {
                    // The five reads run int, long, String, int, String, matching writeToParcel
                    // below.
                    this.CertificateMainSubNode = in.readInt();
                    this.Id = in.readLong();
                    this.PositionName = in.readString();
                    this.QuestionType = in.readInt();
                    this.Title = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.CertificateMainSubNode);
                    dest.writeLong(this.Id);
                    dest.writeString(this.PositionName);
                    dest.writeInt(this.QuestionType);
                    dest.writeString(this.Title);
                }

                public static final Creator<SubTopicsBean> CREATOR = new Creator<SubTopicsBean>() {
                    @Override
                    public SubTopicsBean createFromParcel(Parcel source) {
                        return new SubTopicsBean(source);
                    }

                    @Override
                    public SubTopicsBean[] newArray(int size) {
                        return new SubTopicsBean[size];
                    }
                };
            }
        }
    }
}
