/*
 * Holds a list of questions from a response and moves it between Android components through a
 * Parcel. The outer entity carries a result code, a message and a list of question records. Each
 * question record carries its own list of attached file records, so one parcel write walks three
 * levels. At every level, writeToParcel writes the fields in a fixed order and the Parcel
 * constructor reads them back in that same order. Each level also exposes a CREATOR that the
 * platform uses to rebuild it.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CashierAuditEntity implements Parcelable {
    /**
     * Code : 0
     * Msg : null
     * Data : [{"QuestionId":5118005,"Title":"第一部分收银","TeacherHint":"1、你收银的第一部分","TopicFileIds":"142,145,148","BusinessDate":"2018.09.13","AccountEntryStatus":0,"IsAnswered":false,"QuestionFiles":[{"Id":75,"Name":"7","Url":"341c0bdf-acae-4256-ba67-dc403852770e.jpeg","Sort":1,"Type":1,"QuestionId":5118005},{"Id":78,"Name":"8","Url":"764ffc7c-cd6a-4231-ae9d-da9be9797db3.jpeg","Sort":1,"Type":1,"QuestionId":5118005},{"Id":81,"Name":"9","Url":"ffdaf082-cf0b-47e4-8050-fb58c9dac856.jpeg","Sort":1,"Type":1,"QuestionId":5118005}]},{"QuestionId":5118006,"Title":"第二部分收银","TeacherHint":"2、你收银的第二部分","TopicFileIds":"143,146,149","BusinessDate":"2018.09.13","AccountEntryStatus":0,"IsAnswered":false,"QuestionFiles":[]},{"QuestionId":5118008,"Title":"第三部分收银","TeacherHint":"3、你收银的第三部分","TopicFileIds":"144,147,150","BusinessDate":"2018.09.14","AccountEntryStatus":0,"IsAnswered":false,"QuestionFiles":[]}]
     */

    private int Code;
    private String Msg;
    /**
     * Question records in the order they were received. After unparcelling, this is a new
     * ArrayList filled from the parcel, not the list instance that was written.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are written. This holds because only
        // ints, strings and lists of these beans go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three writes must stay in this order and match the reads in the Parcel
        // constructor. The parcel holds no field names, so swapping two writes makes the reader
        // take bytes meant for another field.
        dest.writeInt(this.Code);
        dest.writeString(this.Msg);
        // writeList stores each DataBean as a tagged Parcelable value, so DataBean must keep its
        // own CREATOR for the read side to rebuild the elements.
        dest.writeList(this.Data);
    }

    public CashierAuditEntity() {
    }

    protected CashierAuditEntity(Parcel in) {
        this.Code = in.readInt();
        this.Msg = in.readString();
        // The list is created first because readList appends into an existing list rather than
        // returning one.
        this.Data = new ArrayList<DataBean>();
        // The DataBean class loader is passed so the platform can find DataBean's CREATOR by class
        // name when it rebuilds each element.
        in.readList(this.Data, DataBean.class.getClassLoader());
    }

    /**
     * The platform finds this field by its exact name through reflection. Renaming it or making it
     * non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<CashierAuditEntity> CREATOR = new Parcelable.Creator<CashierAuditEntity>() {
        @Override
        public CashierAuditEntity createFromParcel(Parcel source) {
            return new CashierAuditEntity(source);
        }

        @Override
        public CashierAuditEntity[] newArray(int size) {
            // Lets the platform allocate a typed array when a whole array of these entities is
            // parcelled.
            return new CashierAuditEntity[size];
        }
    };

    /**
     * One question: an id, a title, a hint, the ids of its topic files, a business date, an entry
     * status number, an answered flag and the attached files.
     */
    public static class DataBean implements Parcelable {
        /**
         * QuestionId : 5118005
         * Title : 第一部分收银
         * TeacherHint : 1、你收银的第一部分
         * TopicFileIds : 142,145,148
         * BusinessDate : 2018.09.13
         * AccountEntryStatus : 0
         * IsAnswered : false
         * QuestionFiles : [{"Id":75,"Name":"7","Url":"341c0bdf-acae-4256-ba67-dc403852770e.jpeg","Sort":1,"Type":1,"QuestionId":5118005},{"Id":78,"Name":"8","Url":"764ffc7c-cd6a-4231-ae9d-da9be9797db3.jpeg","Sort":1,"Type":1,"QuestionId":5118005},{"Id":81,"Name":"9","Url":"ffdaf082-cf0b-47e4-8050-fb58c9dac856.jpeg","Sort":1,"Type":1,"QuestionId":5118005}]
         */

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTeacherHint() {
            return TeacherHint;
        }

        public void setTeacherHint(String TeacherHint) {
            this.TeacherHint = TeacherHint;
        }

        /**
         * The topic file ids come back as one string, comma-separated in the sample (three ids).
         * The string is not split into numbers here.
         */
        public String getTopicFileIds() {
            return TopicFileIds;
        }

        public void setTopicFileIds(String TopicFileIds) {
            this.TopicFileIds = TopicFileIds;
        }

        /**
         * The date stays a string exactly as received; the sample uses dot-separated year, month
         * and day. It is never parsed in this class.
         */
        public String getBusinessDate() {
            return BusinessDate;
        }

        public void setBusinessDate(String BusinessDate) {
            this.BusinessDate = BusinessDate;
        }

        public int getAccountEntryStatus() {
            return AccountEntryStatus;
        }

        public void setAccountEntryStatus(int AccountEntryStatus) {
            this.AccountEntryStatus = AccountEntryStatus;
        }

        public boolean isIsAnswered() {
            return IsAnswered;
        }

        public void setIsAnswered(boolean IsAnswered) {
            this.IsAnswered = IsAnswered;
        }

        public List<QuestionFilesBean> getQuestionFiles() {
            return QuestionFiles;
        }

        public void setQuestionFiles(List<QuestionFilesBean> QuestionFiles) {
            this.QuestionFiles = QuestionFiles;
        }

        private long QuestionId;
        private String Title;
        private String TeacherHint;
        private String TopicFileIds;
        private String BusinessDate;
        private int AccountEntryStatus;
        private boolean IsAnswered;
        private List<QuestionFilesBean> QuestionFiles;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the same order the Parcel constructor reads them: id, title, hint, topic
            // ids, date, status, answered flag, files.
            dest.writeLong(this.QuestionId);
            dest.writeString(this.Title);
            dest.writeString(this.TeacherHint);
            dest.writeString(this.TopicFileIds);
            dest.writeString(this.BusinessDate);
            dest.writeInt(this.AccountEntryStatus);
            // The boolean goes in as one byte, 1 for true and 0 for false. The reader treats any
            // nonzero byte as true.
            dest.writeByte(this.IsAnswered ? (byte) 1 : (byte) 0);
            dest.writeList(this.QuestionFiles);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.QuestionId = in.readLong();
            this.Title = in.readString();
            this.TeacherHint = in.readString();
            this.TopicFileIds = in.readString();
            this.BusinessDate = in.readString();
            this.AccountEntryStatus = in.readInt();
            this.IsAnswered = in.readByte() != 0;
            // A fresh list that readList fills with QuestionFilesBean elements rebuilt through
            // their CREATOR.
            this.QuestionFiles = new ArrayList<QuestionFilesBean>();
            in.readList(this.QuestionFiles, QuestionFilesBean.class.getClassLoader());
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

        /**
         * One file attached to a question. In the sample, Url is a bare file name with an image
         * extension rather than a full address. QuestionId equals the id of the question record
         * that holds the file.
         */
        public static class QuestionFilesBean implements Parcelable {
            /**
             * Id : 75
             * Name : 7
             * Url : 341c0bdf-acae-4256-ba67-dc403852770e.jpeg
             * Sort : 1
             * Type : 1
             * QuestionId : 5118005
             */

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

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public long getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(long QuestionId) {
                this.QuestionId = QuestionId;
            }

            private long Id;
            private String Name;
            private String Url;
            private int Sort;
            private int Type;
            private long QuestionId;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Six values in a fixed sequence: long, two strings, two ints, long. The
                // constructor reads them back in exactly this sequence.
                dest.writeLong(this.Id);
                dest.writeString(this.Name);
                dest.writeString(this.Url);
                dest.writeInt(this.Sort);
                dest.writeInt(this.Type);
                dest.writeLong(this.QuestionId);
            }

            public QuestionFilesBean() {
            }

            protected QuestionFilesBean(Parcel in) {
                this.Id = in.readLong();
                this.Name = in.readString();
                this.Url = in.readString();
                this.Sort = in.readInt();
                this.Type = in.readInt();
                this.QuestionId = in.readLong();
            }

            public static final Parcelable.Creator<QuestionFilesBean> CREATOR = new Parcelable.Creator<QuestionFilesBean>() {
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
