/*
 * Holds a content record with Id, SectionId, CourseId and Content, exposed through plain getters
 * and setters.
 */
package com.peltanix.zdap.zyw.entity;

public class SectionCont {
    private long Id;
    /**
     * KnowledgePointId is a long here, though SecTextBeanOut keeps a field of the same name as a
     * String.
     */
    private long KnowledgePointId;
    private long SectionId;
    private long CourseId;
    private String Content;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(long knowledgePointId) {
        KnowledgePointId = knowledgePointId;
    }

    public long getSectionId() {
        return SectionId;
    }

    public void setSectionId(long sectionId) {
        SectionId = sectionId;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
