/*
 * Wraps a list of course entries with a result code and message; each nested DataBean is a course
 * record that also implements BTaskPopupInterface. Of its overridden methods, only getId and
 * getCourseName return stored data, while getName returns null and getParametersType returns 0
 * regardless of state.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class CourseListForAppBean {

    private int Code;
    private String Msg;
    /**
     * Null until setData runs; the list is kept by reference, not copied.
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

    /**
     * Implements BTaskPopupInterface, so entries taken from the Data list can be passed wherever
     * that interface is expected.
     */
    public static class DataBean implements BTaskPopupInterface {

        private long Id;
        private String CourseName;
        private int Education;
        private String Author;
        private String Images;
        private String PublishingHouse;
        private String PublishingDate;

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        private int IsShow;

        public int getCloneStatus() {
            return CloneStatus;
        }

        public void setCloneStatus(int CloneStatus) {
            this.CloneStatus = CloneStatus;
        }

        private int CloneStatus;

        /**
         * getId and getCourseName satisfy the interface from stored fields, returning 0 and null
         * respectively until set.
         */
        @Override
        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        @Override
        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public int getEducation() {
            return Education;
        }

        public void setEducation(int Education) {
            this.Education = Education;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }

        public String getPublishingHouse() {
            return PublishingHouse;
        }

        public void setPublishingHouse(String PublishingHouse) {
            this.PublishingHouse = PublishingHouse;
        }

        public String getPublishingDate() {
            return PublishingDate;
        }

        public void setPublishingDate(String PublishingDate) {
            this.PublishingDate = PublishingDate;
        }

        /**
         * Returns null rather than CourseName; callers needing the name through the interface get
         * nothing here and must use getCourseName instead.
         */
        @Override
        public String getName() {
            return null;
        }

        public int getIsEdit() {
            return IsEdit;
        }

        public void setIsEdit(int isEdit) {
            IsEdit = isEdit;
        }

        /**
         * isIsRemoved pairs with setIsRemoved, so JavaBeans introspection sees a boolean property
         * named isRemoved; the same holds for isPreviewNow, and both flags default to false.
         */
        public boolean isIsRemoved() {
            return IsRemoved;
        }

        public void setIsRemoved(boolean isRemoved) {
            IsRemoved = isRemoved;
        }

        public boolean isIsPreviewNow() {
            return IsPreviewNow;
        }

        public void setIsPreviewNow(boolean isPreviewNow) {
            IsPreviewNow = isPreviewNow;
        }

        private int IsEdit;
        private boolean IsRemoved;

        /**
         * Constant 0, independent of any field.
         */
        @Override
        public int getParametersType() {
            return 0;
        }

        private boolean IsPreviewNow;
    }
}
