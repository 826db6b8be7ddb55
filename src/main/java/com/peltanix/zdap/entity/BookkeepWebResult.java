/*
 * Parcelable model of one row: an id, a type string, a first-row flag and a nested FormBean
 * holding summary, subject, debit and credit text plus a list of
 * BookkeepingVoucherEntity.AccountingBean items. Each level writes its fields to a Parcel in a
 * fixed order and is rebuilt through its own CREATOR. The outer writeParcelable call hands the
 * form to FormBean.writeToParcel, and reading goes back through FormBean.CREATOR. Fields start as
 * null or false, so getters return null for any part never set or never received.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookkeepWebResult implements Parcelable {

    /**
     *     "QuestionId": "f53729f8-e9ff-4d83-ab3c-4ed4dba33ef7",
     *     "Type": "Question",   账务，描述，问答
     *     "IsFirstRow": false,
     *     "Form": {}
     * */

    private String questionId;
    private String type;
    private boolean isFirstRow;
    /**
     * May be null; writeParcelable records a null marker for it and readParcelable then returns
     * null, so a missing form survives the round trip as null.
     */
    private FormBean form;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIsFirstRow() {
        return isFirstRow;
    }

    public void setIsFirstRow(boolean isFirstRow) {
        this.isFirstRow = isFirstRow;
    }

    public FormBean getForm() {
        return form;
    }

    public void setForm(FormBean form) {
        this.form = form;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel fields are positional. writeToParcel and the Parcel constructor must keep the
        // same order (question id, type, first-row flag, form), or every later field is read from
        // the wrong slot.
        dest.writeString(this.questionId);
        dest.writeString(this.type);
        // The boolean travels as one byte, 1 or 0, which the constructor turns back into a boolean
        // with != 0.
        dest.writeByte(this.isFirstRow ? (byte) 1 : (byte) 0);
        // writeParcelable writes FormBean's class name before its fields, which is what lets the
        // reading side locate FormBean.CREATOR.
        dest.writeParcelable(this.form, flags);
    }

    public BookkeepWebResult() {
    }

    protected BookkeepWebResult(Parcel in) {
        this.questionId = in.readString();
        this.type = in.readString();
        this.isFirstRow = in.readByte() != 0;
        // FormBean's class loader is passed so the class name written by writeParcelable can be
        // resolved to FormBean and its CREATOR.
        this.form = in.readParcelable(FormBean.class.getClassLoader());
    }

    /**
     * Parcel looks this field up by the exact name CREATOR, so it must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<BookkeepWebResult> CREATOR = new Parcelable.Creator<BookkeepWebResult>() {
        @Override
        public BookkeepWebResult createFromParcel(Parcel source) {
            return new BookkeepWebResult(source);
        }

        @Override
        public BookkeepWebResult[] newArray(int size) {
            return new BookkeepWebResult[size];
        }
    };

    /**
     * Summary and subject are strings here, while BookkeepingVoucherEntity keeps them as long, so
     * moving values between the two needs parsing.
     */
    public static class FormBean implements Parcelable {
        /**
         *     "Index": 1,
         *     "Summary": 75,
         *     "SummaryName": "收款",
         *     "Subject": 16,
         *     "SubjectName": "经营支出.直接人工",
         *     "AccountingName": "N/A",
         *     "Debit": "",
         *     "Credit": "",
         *     "Accounting": []
         * */

        private String index;
        private String summary;
        private String summaryName;
        private String subject;
        private String subjectName;
        private String accountingName;
        private String debit;
        private String credit;
        /**
         * Reuses BookkeepingVoucherEntity.AccountingBean, so any change to that class's Parcel
         * layout changes how this list is parcelled too.
         */
        private List<BookkeepingVoucherEntity.AccountingBean> accounting;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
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

        public String getAccountingName() {
            return accountingName;
        }

        public void setAccountingName(String accountingName) {
            this.accountingName = accountingName;
        }

        public String getDebit() {
            return debit;
        }

        public void setDebit(String debit) {
            this.debit = debit;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public List<BookkeepingVoucherEntity.AccountingBean> getAccounting() {
            return accounting;
        }

        public void setAccounting(List<BookkeepingVoucherEntity.AccountingBean> accounting) {
            this.accounting = accounting;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.index);
            dest.writeString(this.summary);
            dest.writeString(this.summaryName);
            dest.writeString(this.subject);
            dest.writeString(this.subjectName);
            dest.writeString(this.accountingName);
            dest.writeString(this.debit);
            dest.writeString(this.credit);
            // writeList writes the size and then each item through writeValue, which for a
            // Parcelable AccountingBean also records its class name.
            dest.writeList(this.accounting);
        }

        public FormBean() {
        }

        protected FormBean(Parcel in) {
            this.index = in.readString();
            this.summary = in.readString();
            this.summaryName = in.readString();
            this.subject = in.readString();
            this.subjectName = in.readString();
            this.accountingName = in.readString();
            this.debit = in.readString();
            this.credit = in.readString();
            // readList only appends into the list it is given, so a fresh empty ArrayList must
            // exist first; a list written as null comes back as this empty list, not null.
            this.accounting = new ArrayList<BookkeepingVoucherEntity.AccountingBean>();
            // The AccountingBean class loader lets readList resolve each item's written class name
            // to that class's CREATOR.
            in.readList(this.accounting, BookkeepingVoucherEntity.AccountingBean.class.getClassLoader());
        }

        /**
         * Used by readParcelable in the outer Parcel constructor to rebuild the form.
         */
        public static final Parcelable.Creator<FormBean> CREATOR = new Parcelable.Creator<FormBean>() {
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
