/*
 * Carries one page of list results: paging counters, a status code, a message and the item list,
 * each stored and returned unchanged. The nested item type stores raw fields and also answers a
 * list-item interface by deriving values from them. The title is the preview name, the creation
 * time is the publish date, the preview id is the item's own Id, and the remark flag comes from a
 * StringUtil emptiness check. No method computes the paging numbers or checks them against the
 * list.
 */
package com.peltanix.zdap.entity;

import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class ClsPrepareStuManagerItemBean {

    private int RecordCount;
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int Code;
    private String Msg;
    /**
     * Null until setData is called; getData returns this same list reference, so a caller that
     * edits it changes this bean's contents.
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
     * Each getter marked as an override serves the interface; the plain setters fill the fields
     * those getters read.
     */
    public static class DataBean implements ClsPrepareManagerStuListBeanInt {

        private long Id;
        private long CourseId;
        private long CoursePrepareId;
        private String CoursePreviewName;
        private long ViewRecordId;
        private String Remark;
        private boolean IsViewCouPreview;
        private String PublishDate;


        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        @Override
        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long CourseId) {
            this.CourseId = CourseId;
        }

        @Override
        public long getCoursePrepareId() {
            return CoursePrepareId;
        }

        /**
         * There is no separate preview-id field: the interface's preview id is the record's Id, so
         * setId changes both values at once.
         */
        @Override
        public long getCoursePreviewId() {
            return Id;
        }

        public void setCoursePrepareId(long CoursePrepareId) {
            this.CoursePrepareId = CoursePrepareId;
        }

        @Override
        public String getCoursePreviewName() {
            return CoursePreviewName;
        }

        public void setCoursePreviewName(String CoursePreviewName) {
            this.CoursePreviewName = CoursePreviewName;
        }

        @Override
        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public long getViewRecordId() {
            return ViewRecordId;
        }

        public void setViewRecordId(long ViewRecordId) {
            this.ViewRecordId = ViewRecordId;
        }

        public boolean isIsViewCouPreview() {
            return IsViewCouPreview;
        }

        public void setIsViewCouPreview(boolean IsViewCouPreview) {
            this.IsViewCouPreview = IsViewCouPreview;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
        }

        /**
         * Delegates to getCoursePreviewName, so the title and the preview name cannot diverge.
         */
        @Override
        public String getTitle() {
            return getCoursePreviewName();
        }

        /**
         * Returns the publish date string as stored, with no parsing or formatting.
         */
        @Override
        public String getCreatTime() {
            return getPublishDate();
        }

        /**
         * The result depends only on StringUtil.isNotEmpty with its second argument set to true; a
         * remark counts as present exactly when that utility says so.
         */
        @Override
        public boolean isRemark() {
            return StringUtil.isNotEmpty(Remark, true);
        }

        /**
         * Gives the same value as isIsViewCouPreview; both names read the one stored flag.
         */
        @Override
        public boolean IsViewCouPreview() {
            return isIsViewCouPreview();
        }
    }
}
