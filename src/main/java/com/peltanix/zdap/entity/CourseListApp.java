/*
 * Holds one page of course records together with a result code and message. The outer object
 * carries the paging counters and a list of nested DataBean entries, each a flat record of course
 * details, question counters and resource fields. Every accessor only reads or writes its own
 * field, so no value is derived from another and nothing is checked. Both the outer class and
 * DataBean are Serializable, so a filled instance can be written out as one object graph.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure;
 * adding, removing or retyping a field changes it and makes previously serialized instances
 * unreadable.
 */
public class CourseListApp implements Serializable{

    /**
     * The five paging counters default to 0 and are stored as given; nothing here ties PageIndex
     * to PageCount or Count to PageSize, so any consistency rule has to be kept by whoever fills
     * them.
     */
    private int RecordCount;
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int Code;
    private String Msg;
    /**
     * Stays null until setData is called, so callers iterating getData must handle null as well as
     * an empty list; for serialization to succeed, the List implementation stored here must itself
     * be serializable.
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

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so entries can be created and serialized without an enclosing CourseListApp;
     * it must stay Serializable because the outer Data list holds these entries.
     */
    public static class DataBean implements Serializable{

        private long Id;
        private String CourseName;
        private int Education;
        private String Author;
        private String Images;
        private String PublishingHouse;

        /**
         * Image, Images and Img are three independent fields with their own accessors; setting one
         * leaves the other two untouched, so code reading a picture path must use the same
         * accessor the data was written through.
         */
        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        private String Image;

        public String getChapter() {
            return Chapter;
        }

        public void setChapter(String chapter) {
            Chapter = chapter;
        }

        private String Chapter;

        private String PublishingDate;
        /**
         * IsShow and CloneStatus are int flags defaulting to 0, so an unset value cannot be told
         * apart from an explicit 0.
         */
        private int IsShow;

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String courseId) {
            CourseId = courseId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int courseType) {
            CourseType = courseType;
        }

        public int getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(int questionCount) {
            QuestionCount = questionCount;
        }

        public int getDoQuestionCount() {
            return DoQuestionCount;
        }

        public void setDoQuestionCount(int doQuestionCount) {
            DoQuestionCount = doQuestionCount;
        }

        public int getErrorCount() {
            return ErrorCount;
        }

        public void setErrorCount(int errorCount) {
            ErrorCount = errorCount;
        }

        /**
         * CourseId is a String here while Id is a long, so comparing or matching the two needs a
         * conversion.
         */
        private String CourseId;
        private String Description;
        private int CourseType;
        private int QuestionCount;
        private int DoQuestionCount;
        private int ErrorCount;
        private int CloneStatus;

        public String getImages() {
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getResourceId1() {
            return ResourceId1;
        }

        public void setResourceId1(String resourceId1) {
            ResourceId1 = resourceId1;
        }

        public String getResourceId2() {
            return ResourceId2;
        }

        public void setResourceId2(String resourceId2) {
            ResourceId2 = resourceId2;
        }

        public String getResourceName1() {
            return ResourceName1;
        }

        public void setResourceName1(String resourceName1) {
            ResourceName1 = resourceName1;
        }

        public String getResourceName2() {
            return ResourceName2;
        }

        public void setResourceName2(String resourceName2) {
            ResourceName2 = resourceName2;
        }

        public String getShortDesc() {
            return ShortDesc;
        }

        public void setShortDesc(String shortDesc) {
            ShortDesc = shortDesc;
        }

        private String OrderId;
        private String ResourceId1;
        private String ResourceId2;
        private String ResourceName1;
        private String ResourceName2;
        private String ShortDesc;

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }

        private String Img;



        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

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

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public int getCloneStatus() {
            return CloneStatus;
        }

        public void setCloneStatus(int CloneStatus) {
            this.CloneStatus = CloneStatus;
        }

        /**
         * Under JavaBeans naming the pair isBuy and setBuy exposes a boolean property called buy,
         * not isBuy; the field defaults to false when never set.
         */
        public boolean isBuy() {
            return IsBuy;
        }

        public void setBuy(boolean buy) {
            IsBuy = buy;
        }

        private boolean IsBuy;
    }
}
