/*
 * Answer option of a question that Android can pass between components as a Parcelable. It carries
 * an id, a name, display text, a right-answer flag, a status and an answer-result status. Setters
 * fill it after the empty constructor. writeToParcel and the Parcel constructor must handle the
 * six fields in the same order and with the same types, or every later field is read from the
 * wrong bytes. CREATOR is how the platform rebuilds an instance from a parcel.
 */
package com.peltanix.zdap.zyw.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionOptionsBean implements Parcelable {
    private int AnswerResultStatus;
    private long Id;
    private String Name;
    private boolean isRight;
    private int Status;
    private String Text;

    public void setAnswerResultStatus(int AnswerResultStatus) {
        this.AnswerResultStatus = AnswerResultStatus;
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

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean isRight) {
        this.isRight = isRight;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public QuestionOptionsBean() {
    }

    /**
     * Reads in write order: int, long, string, byte, int, string. Adding a field means adding it
     * at the same position in writeToParcel.
     */
    protected QuestionOptionsBean(Parcel in) {
        this.AnswerResultStatus = in.readInt();
        this.Id = in.readLong();
        this.Name = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true.
        this.isRight = in.readByte() != 0;
        this.Status = in.readInt();
        this.Text = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AnswerResultStatus);
        dest.writeLong(this.Id);
        dest.writeString(this.Name);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Status);
        dest.writeString(this.Text);
    }

    /**
     * Parcelable requires this public static field to be named CREATOR; newArray lets the platform
     * build typed arrays of options.
     */
    public static final Creator<QuestionOptionsBean> CREATOR = new Creator<QuestionOptionsBean>() {
        @Override
        public QuestionOptionsBean createFromParcel(Parcel source) {
            return new QuestionOptionsBean(source);
        }

        @Override
        public QuestionOptionsBean[] newArray(int size) {
            return new QuestionOptionsBean[size];
        }
    };
}
