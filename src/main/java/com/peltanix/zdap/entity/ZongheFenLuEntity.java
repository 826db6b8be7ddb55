/*
 * Models one row of a form, including the question it belongs to, and makes the row Parcelable so
 * it can be passed between Android components. The outer class writes its form first, then the
 * first-row flag as a byte, then the question id and the type. FormBean writes its thirteen fields
 * in declaration order. Each Parcel constructor must read values in exactly the order its
 * writeToParcel writes them; otherwise every later value is read from the wrong position.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZongheFenLuEntity implements Parcelable {
    private FormBean form;
    /**
     * isFirstRow has a getter but no setter, so only the Parcel constructor or a field-based
     * parser ever sets it.
     */
    private boolean isFirstRow;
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

    /**
     * Leaves form and type null and questionId 0 until their setters run.
     */
    public ZongheFenLuEntity() {
    }

    protected ZongheFenLuEntity(Parcel in) {
        // writeParcelable stores a marker for null, so when form was null this returns null and
        // form may be null after a round trip. The class loader lets FormBean be found when the
        // object is rebuilt.
        this.form = in.readParcelable(FormBean.class.getClassLoader());
        // The flag travels as one byte: true is written as 1, and any non-zero byte reads back as
        // true.
        this.isFirstRow = in.readByte() != 0;
        this.questionId = in.readLong();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first because the constructor reads it first. writeParcelable also records the
        // class name so that readParcelable can rebuild the form through FormBean.CREATOR.
        dest.writeParcelable(this.form, flags);
        dest.writeByte(this.isFirstRow ? (byte) 1 : (byte) 0);
        dest.writeLong(this.questionId);
        dest.writeString(this.type);
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates the
     * array and leaves every slot null.
     */
    public static final Creator<ZongheFenLuEntity> CREATOR = new Creator<ZongheFenLuEntity>() {
        @Override
        public ZongheFenLuEntity createFromParcel(Parcel source) {
            return new ZongheFenLuEntity(source);
        }

        @Override
        public ZongheFenLuEntity[] newArray(int size) {
            return new ZongheFenLuEntity[size];
        }
    };

    /**
     * Holds the editable values of one row. The date is split into year, month and day ints. Debit
     * and credit are strings. Subject and summary each have a value string and a separate name
     * string, and there are also index, text, a number and a string list.
     */
    public static class FormBean implements Parcelable {
        /**
         * Debit and credit are strings, so the text stays as entered; no numeric check happens
         * here.
         */
        private String credit;
        private int day;
        private String debit;
        private String index;
        /**
         * The list has a getter but no setter, so it is filled only by parsing or by the Parcel
         * constructor.
         */
        private List<String> list;
        private int month;
        /**
         * number has a setter but no getter, so it can be set and parceled but not read back
         * through this class.
         */
        private int number;
        private String subject;
        private String subjectName;
        private String summary;
        private String summaryName;
        private String text;
        private int year;

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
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

        public List<String> getList() {
            return list;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setNumber(int number) {
            this.number = number;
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

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public FormBean() {
        }

        /**
         * Reads in the same order as writeToParcel below. For example, adding a field to only one
         * of the two methods shifts every later value: year would then be read from the bytes
         * meant for the new field.
         */
        protected FormBean(Parcel in) {
            this.credit = in.readString();
            this.day = in.readInt();
            this.debit = in.readString();
            this.index = in.readString();
            // Returns null when writeStringList was given null, so a null list stays null after
            // the round trip.
            this.list = in.createStringArrayList();
            this.month = in.readInt();
            this.number = in.readInt();
            this.subject = in.readString();
            this.subjectName = in.readString();
            this.summary = in.readString();
            this.summaryName = in.readString();
            this.text = in.readString();
            this.year = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString gives null back, so unset strings stay
            // unset.
            dest.writeString(this.credit);
            dest.writeInt(this.day);
            dest.writeString(this.debit);
            dest.writeString(this.index);
            // Must stay between index and month, matching the read order in the constructor.
            dest.writeStringList(this.list);
            dest.writeInt(this.month);
            dest.writeInt(this.number);
            dest.writeString(this.subject);
            dest.writeString(this.subjectName);
            dest.writeString(this.summary);
            dest.writeString(this.summaryName);
            dest.writeString(this.text);
            dest.writeInt(this.year);
        }

        /**
         * Used by readParcelable in the outer constructor to rebuild the form.
         */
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
    }
}
