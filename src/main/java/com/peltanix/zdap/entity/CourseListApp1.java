/*
 * Holds one course record with order, payment, publishing and text details plus a list of summary
 * entries, and exposes it through MyCourseBeanInt. The class's own fields are reached through
 * plain accessors that store and return values unchanged. Of the overridden interface methods,
 * getId and getAuthor return stored fields, while the other getters return null and isNet returns
 * false, so code that reads this type only through the interface gets no data from those methods.
 */
package com.peltanix.zdap.entity;

import com.peltanix.zdap.zyw.entity.MyCourseBeanInt;

import java.util.List;

/**
 * Unlike CourseListApp, this class is not declared Serializable itself; whether instances
 * serialize depends on what MyCourseBeanInt extends.
 */
public class CourseListApp1 implements MyCourseBeanInt {

    private long Id;
    private long OrderId;
    private long CourseId;
    private String CourseName;
    private int CourseType;
    private String CourseTitle;
    private int Education;
    private String Author;
    private String PublishingHouse;
    private String PublishingDate;
    private String Images;
    private String CreateByName;
    private String CourseCreateTime;
    private String CourseUpdateTime;
    private String Intro;
    private String Description;
    private int ReadCount;
    private String PaymentTime;
    private int CourseSource;
    private String EffectiveDate;
    /**
     * The field is named SummaryListDto but its accessors are getSummaryListViewModel and
     * setSummaryListViewModel, so a mapper working on field names and one working on bean
     * properties see different names for the same list.
     */
    private List<SummaryListViewModelBean> SummaryListDto;

    public void setId(long id) {
        Id = id;
    }

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderId(long OrderId) {
        this.OrderId = OrderId;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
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

    public int getEducation() {
        return Education;
    }

    public void setEducation(int Education) {
        this.Education = Education;
    }

    @Override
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

    public String getCreateByName() {
        return CreateByName;
    }

    public void setCreateByName(String CreateByName) {
        this.CreateByName = CreateByName;
    }

    public String getCourseCreateTime() {
        return CourseCreateTime;
    }

    public void setCourseCreateTime(String CourseCreateTime) {
        this.CourseCreateTime = CourseCreateTime;
    }

    public String getCourseUpdateTime() {
        return CourseUpdateTime;
    }

    public void setCourseUpdateTime(String CourseUpdateTime) {
        this.CourseUpdateTime = CourseUpdateTime;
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

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int ReadCount) {
        this.ReadCount = ReadCount;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String PaymentTime) {
        this.PaymentTime = PaymentTime;
    }

    public int getCourseSource() {
        return CourseSource;
    }

    public void setCourseSource(int CourseSource) {
        this.CourseSource = CourseSource;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String EffectiveDate) {
        this.EffectiveDate = EffectiveDate;
    }

    /**
     * Returns the stored list itself, which is null until the setter has run.
     */
    public List<SummaryListViewModelBean> getSummaryListViewModel() {
        return SummaryListDto;
    }

    public void setSummaryListViewModel(List<SummaryListViewModelBean> SummaryListViewModel) {
        this.SummaryListDto = SummaryListViewModel;
    }

    /**
     * Returns null no matter what has been stored, so callers going through MyCourseBeanInt get no
     * class info from this type.
     */
    @Override
    public String getClsInfo() {
        return null;
    }

    @Override
    public List<String> getConts() {
        return null;
    }

    @Override
    public String getEdu() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public String getKejian() {
        return null;
    }

    /**
     * Returns null even when CourseName is set; the stored name is only available through
     * getCourseName.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getXiti() {
        return null;
    }

    @Override
    public String getZhang() {
        return null;
    }

    /**
     * Constant false, independent of every stored field.
     */
    @Override
    public boolean isNet() {
        return false;
    }

    /**
     * Returns the value given to setId, or 0 if it was never called.
     */
    @Override
    public long getId() {
        return Id;
    }

    /**
     * Not Serializable; each entry points to its course and section only through the CourseId and
     * SectionId values it carries.
     */
    public static class SummaryListViewModelBean {

        private long Id;
        private long CourseId;
        private long SectionId;
        private int SummaryType;
        private String SummaryName;
        private int Count;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long CourseId) {
            this.CourseId = CourseId;
        }

        public long getSectionId() {
            return SectionId;
        }

        /**
         * Takes an int although SectionId is a long, so the value is widened on store and ids
         * above 2147483647 cannot be set through this method.
         */
        public void setSectionId(int SectionId) {
            this.SectionId = SectionId;
        }

        public int getSummaryType() {
            return SummaryType;
        }

        public void setSummaryType(int SummaryType) {
            this.SummaryType = SummaryType;
        }

        /**
         * Declared to return Object although the field is a String, so callers must cast the
         * result to String before using string methods.
         */
        public Object getSummaryName() {
            return SummaryName;
        }

        public void setSummaryName(String SummaryName) {
            this.SummaryName = SummaryName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }
    }
}
