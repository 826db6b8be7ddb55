/*
 * Holds one course entry as plain data: an id, a title and a name, Education and UseType as ints,
 * an image string, a description, an intro, a publishing date and an author. It has the same ten
 * fields with the same types as HomeCourseShareBean. The two are separate types, so moving data
 * between them means copying each field.
 */
package com.peltanix.zdap.zyw.entity;

public class HomeCourseBean {

    /**
     * Every field defaults to 0 or null until set. PublishingDate is kept as text, so any date
     * ordering or formatting is left to the caller.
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

    public int getUseType() {
        return UseType;
    }

    public void setUseType(int useType) {
        UseType = useType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getPublishingDate() {
        return PublishingDate;
    }

    public void setPublishingDate(String publishingDate) {
        PublishingDate = publishingDate;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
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

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }
}
