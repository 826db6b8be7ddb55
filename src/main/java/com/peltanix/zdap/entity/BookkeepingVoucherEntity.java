/*
 * Parcelable voucher line with an index, numeric summary and subject ids and their names, debit
 * and credit text, and a list of AccountingBean id-name pairs. The outer object parcels its own
 * fields and hands the list to writeList, which parcels each AccountingBean through that class's
 * writeToParcel; reading reverses this via the two CREATOR fields. AccountingBean is also the item
 * type of the accounting list in BookkeepWebResult.FormBean.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookkeepingVoucherEntity implements Parcelable {
    /**
     * Index : 1
     * Summary : 1627299133164646400
     * SummaryName : N/A
     * Subject : 1627299133164646400
     * SubjectName : N/A
     * AccountingName : N/A
     * Debit :
     * Credit :
     * Accounting : []
     */

    private String index;
    /**
     * long because sample ids such as 1627299133164646400 are far beyond the int maximum of
     * 2147483647.
     */
    private long summary;
    private String summaryName;
    /**
     * Held as long for the same range reason as summary.
     */
    private long subject;
    private String subjectName;
    private String accountingName;
    /**
     * Debit and credit stay as the server's text and are never converted to numbers in this class.
     */
    private String debit;
    private String credit;
    private List<AccountingBean> accounting;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public long getSummary() {
        return summary;
    }

    public void setSummary(long summary) {
        this.summary = summary;
    }

    public String getSummaryName() {
        return summaryName;
    }

    public void setSummaryName(String summaryName) {
        this.summaryName = summaryName;
    }

    public long getSubject() {
        return subject;
    }

    public void setSubject(long subject) {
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

    public List<AccountingBean> getAccounting() {
        return accounting;
    }

    public void setAccounting(List<AccountingBean> accounting) {
        this.accounting = accounting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.index);
        // Summary and subject go out as 8-byte longs between the strings; reading either back with
        // readString or readInt would shift every later field.
        dest.writeLong(this.summary);
        dest.writeString(this.summaryName);
        dest.writeLong(this.subject);
        dest.writeString(this.subjectName);
        dest.writeString(this.accountingName);
        dest.writeString(this.debit);
        dest.writeString(this.credit);
        // writeList writes a count, then each AccountingBean with its class name; a null list is
        // written as a count of -1.
        dest.writeList(this.accounting);
    }

    public BookkeepingVoucherEntity() {
    }

    protected BookkeepingVoucherEntity(Parcel in) {
        this.index = in.readString();
        this.summary = in.readLong();
        this.summaryName = in.readString();
        this.subject = in.readLong();
        this.subjectName = in.readString();
        this.accountingName = in.readString();
        this.debit = in.readString();
        this.credit = in.readString();
        // readList only appends, so the list is created empty first; a list written as null
        // therefore returns as empty rather than null.
        this.accounting = new ArrayList<AccountingBean>();
        in.readList(this.accounting, AccountingBean.class.getClassLoader());
    }

    /**
     * Parcel finds this by the exact name CREATOR, so it must remain public, static and final.
     */
    public static final Creator<BookkeepingVoucherEntity> CREATOR = new Creator<BookkeepingVoucherEntity>() {
        @Override
        public BookkeepingVoucherEntity createFromParcel(Parcel source) {
            return new BookkeepingVoucherEntity(source);
        }

        @Override
        public BookkeepingVoucherEntity[] newArray(int size) {
            return new BookkeepingVoucherEntity[size];
        }
    };

    /**
     * Id-name pair; id is held as a string while summary and subject above are longs, so comparing
     * them needs a conversion.
     */
    public static class AccountingBean implements Parcelable {
        /**
         * Id : 1623730546977574912
         * Name : N/A
         */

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two strings in id, name order; the Parcel constructor reads them back in that same
            // order.
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        public AccountingBean() {
        }

        protected AccountingBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }

        /**
         * Used by readList in both BookkeepingVoucherEntity and BookkeepWebResult.FormBean to
         * rebuild each list item.
         */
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
