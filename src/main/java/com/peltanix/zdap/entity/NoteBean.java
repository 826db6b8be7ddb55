/*
 * Carries a note: course and section ids, note id, title, text, and record and update times. Every
 * field has a setter and none has a getter, so values leave the object only through reflection.
 */
package com.peltanix.zdap.entity;

public class NoteBean {
    private long CourseId;
    private long Id;
    private String Note;
    private String RecordTime;
    private long SectionId;
    private String Title;
    private String UpdateTime;

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public void setRecordTime(String RecordTime) {
        this.RecordTime = RecordTime;
    }

    public void setSectionId(long SectionId) {
        this.SectionId = SectionId;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
