/*
 * Holds a paged list of sections. It has paging counters (RecordCount, Count, PageCount, PageIndex
 * and PageSize), a Code and Msg pair, and a list of DataBean entries, each with a numeric
 * SectionId, a name and a title. It is a mutable holder with one getter and setter per field and
 * no logic, so each value is whatever was last set. Unset ints read 0 and unset references read
 * null.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ShopSxunPreviewZjxtLeftBean {

    private int RecordCount;
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int Code;
    private String Msg;
    /**
     * The Data getter and setter pass the list reference itself, so a caller's edits to the list
     * change what this object holds; it stays null until setData is called.
     */
    private List<DataBean> Data;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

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

    /**
     * DataBean's SectionId is a long here, while ShopSxunPreviewZjxtRightBean's DataBean stores
     * SectionId as a String, so ids from the two beans must be converted before they can be
     * compared.
     */
    public static class DataBean {

        private long SectionId;
        private String SectionName;
        private String SectionTitle;

        public long getSectionId() {
            return SectionId;
        }

        public void setSectionId(long SectionId) {
            this.SectionId = SectionId;
        }

        public String getSectionName() {
            return SectionName;
        }

        public void setSectionName(String SectionName) {
            this.SectionName = SectionName;
        }

        public String getSectionTitle() {
            return SectionTitle;
        }

        public void setSectionTitle(String SectionTitle) {
            this.SectionTitle = SectionTitle;
        }
    }
}
