/*
 * Wraps a response envelope of a Code, a Msg and one DataBean payload describing a single course
 * record, all as mutable fields reached through plain getters and setters. Both the envelope and
 * its DataBean implement Serializable, so an instance can go through Java object serialization as
 * one tree. The Object-typed fields serialize only if whatever is stored in them is itself
 * Serializable. Nothing here checks Code before Data is read, and Data stays null until setData
 * runs.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and streams written before such a change then fail to
 * deserialize with InvalidClassException.
 */
public class CourseInfBean implements Serializable {

    /**
     * Null until setData runs; the getter returns the stored DataBean itself rather than a copy.
     */
    private DataBean Data;
    private int Code;
    /**
     * Typed as Object, so any value may be stored. If that value is not Serializable, writing the
     * envelope with ObjectOutputStream throws NotSerializableException.
     */
    private Object Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing CourseInfBean and can be
     * created and serialized on its own. It has its own computed serialVersionUID, and the same
     * rule as for the outer class applies.
     */
    public static class DataBean implements Serializable{

        /**
         * Id is a long while KnowledgePointId, CourseTypeId and the counts are int, so only Id
         * holds values above 2147483647. Passing a long to an int setter needs an explicit cast,
         * which keeps only the low 32 bits.
         */
        private long Id;
        private int KnowledgePointId;
        private String CourseName;
        private int CourseType;
        private String CourseTitle;
        private int CourseTypeId;
        private int Education;
        private String Author;
        /**
         * PublishingDate, CreateTime and UpdateTime are plain Strings. No parsing or date handling
         * happens here, so their format is exactly what was set.
         */
        private String PublishingDate;
        private String PublishingHouse;
        /**
         * Images is a single String field, not a collection, and nothing here splits or validates
         * it.
         */
        private String Images;
        private String Intro;
        private String Description;
        private String CreateByName;
        private int Status;
        private int AuditStatus;
        private int ReadCount;
        private int OrderCount;
        private int DianZanCount;
        private String AuditStatusExplain;
        private int Uppershelf;
        private String CreateTime;
        private String UpdateTime;
        /**
         * UppershelfExplain and SummaryListDto are typed as Object and follow the same rule as
         * Msg: a non-Serializable value in either makes serializing this DataBean, and any
         * envelope holding it, throw NotSerializableException.
         */
        private Object UppershelfExplain;
        private Object SummaryListDto;
        private int UseType;
        private int DataCreateWay;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public int getKnowledgePointId() {
            return KnowledgePointId;
        }

        public void setKnowledgePointId(int KnowledgePointId) {
            this.KnowledgePointId = KnowledgePointId;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int CourseType) {
            this.CourseType = CourseType;
        }

        public String getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(String CourseTitle) {
            this.CourseTitle = CourseTitle;
        }

        public int getCourseTypeId() {
            return CourseTypeId;
        }

        public void setCourseTypeId(int CourseTypeId) {
            this.CourseTypeId = CourseTypeId;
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

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getCreateByName() {
            return CreateByName;
        }

        public void setCreateByName(String CreateByName) {
            this.CreateByName = CreateByName;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public int getDianZanCount() {
            return DianZanCount;
        }

        public void setDianZanCount(int DianZanCount) {
            this.DianZanCount = DianZanCount;
        }

        public String getAuditStatusExplain() {
            return AuditStatusExplain;
        }

        public void setAuditStatusExplain(String AuditStatusExplain) {
            this.AuditStatusExplain = AuditStatusExplain;
        }

        public int getUppershelf() {
            return Uppershelf;
        }

        public void setUppershelf(int Uppershelf) {
            this.Uppershelf = Uppershelf;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public Object getUppershelfExplain() {
            return UppershelfExplain;
        }

        public void setUppershelfExplain(Object UppershelfExplain) {
            this.UppershelfExplain = UppershelfExplain;
        }

        public Object getSummaryListDto() {
            return SummaryListDto;
        }

        public void setSummaryListDto(Object SummaryListDto) {
            this.SummaryListDto = SummaryListDto;
        }

        public int getUseType() {
            return UseType;
        }

        public void setUseType(int UseType) {
            this.UseType = UseType;
        }

        public int getDataCreateWay() {
            return DataCreateWay;
        }

        public void setDataCreateWay(int DataCreateWay) {
            this.DataCreateWay = DataCreateWay;
        }
    }
}
