/*
 * Parcelable row model. AnswerFenLuEntity wraps one FormBean together with two flags, a question
 * id and a type string. FormBean holds text fields plus an ArrayList of AccountingBean id/name
 * pairs. The outer object writes its FormBean with writeParcelable, and FormBean writes its list
 * with writeTypedList, so one write covers all three levels. Each Parcel constructor reads in
 * exactly the order its writeToParcel writes, so a new field must be added at the same position in
 * both.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AnswerFenLuEntity implements Parcelable {
    /**
     * May be null: writeParcelable then writes a null marker, and readParcelable returns null for
     * it.
     */
    private FormBean form;
    /**
     * isFirstRow and isdelete are each sent as one byte, 1 for true and 0 for false.
     */
    private boolean isFirstRow;
    private boolean isdelete;
    /**
     * Written with writeLong directly after the two flag bytes and read back at the same position.
     */
    private long questionId;
    private String type;

    public FormBean getForm() {
        return form;
    }

    public void setForm(FormBean form) {
        this.form = form;
    }

    public boolean isIsFirstRow() {
        return isFirstRow;
    }

    public void setIsFirstRow(boolean isFirstRow) {
        this.isFirstRow = isFirstRow;
    }

    public boolean isIsdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AnswerFenLuEntity() {
    }

    protected AnswerFenLuEntity(Parcel in) {
        // readParcelable uses FormBean's class loader to find the class named in the parcel, and
        // then its CREATOR, to rebuild the nested form.
        this.form = in.readParcelable(FormBean.class.getClassLoader());
        // The flags are read as isFirstRow and then isdelete. Reading them in the other order
        // would swap the two values without any error.
        this.isFirstRow = in.readByte() != 0;
        this.isdelete = in.readByte() != 0;
        this.questionId = in.readLong();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because neither this object nor its nested beans pack file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same flags are passed down, so the nested FormBean is written under the caller's
        // flags.
        dest.writeParcelable(this.form, flags);
        dest.writeByte(this.isFirstRow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isdelete ? (byte) 1 : (byte) 0);
        dest.writeLong(this.questionId);
        dest.writeString(this.type);
    }

    /**
     * Android looks up a public static field with exactly this name when it rebuilds the object
     * from a Parcel.
     */
    public static final Creator<AnswerFenLuEntity> CREATOR = new Creator<AnswerFenLuEntity>() {
        @Override
        public AnswerFenLuEntity createFromParcel(Parcel source) {
            return new AnswerFenLuEntity(source);
        }

        @Override
        public AnswerFenLuEntity[] newArray(int size) {
            return new AnswerFenLuEntity[size];
        }
    };

    public static class FormBean implements Parcelable {
        /**
         * Declared as ArrayList so that the ArrayList returned by createTypedArrayList can be
         * assigned without a cast.
         */
        private ArrayList<AccountingBean> accounting;
        private String accountingName;
        /**
         * credit and debit are kept as text; no parsing, number check or balance check happens in
         * this class.
         */
        private String credit;
        private String debit;
        /**
         * index is a String, so any ordering by it is text ordering unless callers parse it.
         */
        private String index;
        private String subject;
        private String subjectName;
        private String summary;
        private String summaryName;

        public ArrayList<AccountingBean> getAccounting() {
            return accounting;
        }

        public void setAccounting(ArrayList<AccountingBean> accounting) {
            this.accounting = accounting;
        }

        public String getAccountingName() {
            return accountingName;
        }

        public void setAccountingName(String accountingName) {
            this.accountingName = accountingName;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getDebit() {
            return debit;
        }

        public void setDebit(String debit) {
            this.debit = debit;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSummaryName() {
            return summaryName;
        }

        public void setSummaryName(String summaryName) {
            this.summaryName = summaryName;
        }

        public FormBean() {
        }

        protected FormBean(Parcel in) {
            // The list is read first, matching writeTypedList at the top of writeToParcel; a list
            // written as null is read back as null.
            this.accounting = in.createTypedArrayList(AccountingBean.CREATOR);
            this.accountingName = in.readString();
            this.credit = in.readString();
            this.debit = in.readString();
            this.index = in.readString();
            this.subject = in.readString();
            this.subjectName = in.readString();
            this.summary = in.readString();
            this.summaryName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the list size, or -1 for null, and then each AccountingBean
            // through its own writeToParcel.
            dest.writeTypedList(this.accounting);
            dest.writeString(this.accountingName);
            dest.writeString(this.credit);
            dest.writeString(this.debit);
            dest.writeString(this.index);
            dest.writeString(this.subject);
            dest.writeString(this.subjectName);
            dest.writeString(this.summary);
            dest.writeString(this.summaryName);
        }

        public static final Creator<FormBean> CREATOR = new Creator<FormBean>() {
            @Override
            public FormBean createFromParcel(Parcel source) {
                return new FormBean(source);
            }

            @Override
            public FormBean[] newArray(int size) {
                return new FormBean[size];
            }
        };

        /**
         * Id/name pair whose id is a String, written and read as two strings in id, name order.
         */
        public static class AccountingBean implements Parcelable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public AccountingBean() {
            }

            protected AccountingBean(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
            }

            public static final Creator<AccountingBean> CREATOR = new Creator<AccountingBean>() {
                @Override
                public AccountingBean createFromParcel(Parcel source) {
                    return new AccountingBean(source);
                }

                @Override
                public AccountingBean[] newArray(int size) {
                    return new AccountingBean[size];
                }
            };
        }
    }
}
