/*
 * Holds one course entry as plain data, field for field the same as HomeCourseBean, with setters
 * that assign through this. Neither class extends or converts to the other, so code that has one
 * and needs the other must copy the ten fields across.
 */
package com.peltanix.zdap.zyw.entity;

public class HomeCourseShareBean {

    /**
     * Numeric fields start at 0 and String fields at null. No setter checks its argument, so an
     * empty or null title is stored as is.
     */
    private long Id;
    private String CourseTitle;
    private String CourseName;
    private int Education;
    private String Images;
    private int UseType;
    private String Description;
    private String Intro;
    private String PublishingDate;
    private String Author;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String CourseTitle) {
        this.CourseTitle = CourseTitle;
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

    /**
     * Images is a single String; nothing here splits it into several images or checks its form.
     */
    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public int getUseType() {
        return UseType;
    }

    public void setUseType(int UseType) {
        this.UseType = UseType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String Intro) {
        this.Intro = Intro;
    }

    public String getPublishingDate() {
        return PublishingDate;
    }

    public void setPublishingDate(String PublishingDate) {
        this.PublishingDate = PublishingDate;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }
}
