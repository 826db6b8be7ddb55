/*
 * Holds a note as read back: id, title, text, and record and update times. Id is read-only while
 * the other four fields have both a getter and a setter, so text and times can change in place
 * while the id stays fixed.
 */
package com.peltanix.zdap.entity;

public class NoteEntity {
    private long Id;
    private String Note;
    private String RecordTime;
    private String Title;
    private String UpdateTime;

    public long getId() {
        return Id;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String RecordTime) {
        this.RecordTime = RecordTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
