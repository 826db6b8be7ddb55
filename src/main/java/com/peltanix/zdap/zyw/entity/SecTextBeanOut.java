/*
 * Holds a text content record: its own Id, a CourseId and SectionId, a content string and a
 * knowledge point id, exposed through plain getters and setters.
 */
package com.peltanix.zdap.zyw.entity;

public class SecTextBeanOut {

    private long Id;
    private long CourseId;
    private long SectionId;
    /**
     * Content is stored exactly as given; no escaping or trimming happens here.
     */
    private String Content;
    private String KnowledgePointId;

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

    public void setSectionId(long SectionId) {
        this.SectionId = SectionId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(String KnowledgePointId) {
        this.KnowledgePointId = KnowledgePointId;
    }
}
