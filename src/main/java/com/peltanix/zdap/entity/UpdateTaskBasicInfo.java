/*
 * Write-only model of a task's basics: id, name, content, course id and name, exam id, start and
 * close time strings, and a list of class id-name pairs. It also holds three booleans:
 * CanShowAnswerBeforeEnd, IsCanCheckExam and UpdateExamTime. Every field has a setter and none has
 * a getter, so values are read only from outside the class, for example when it is serialized.
 * Unset fields keep their defaults: 0, false or null.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class UpdateTaskBasicInfo {
    private boolean CanShowAnswerBeforeEnd;
    private List<ClassInfosBean> ClassInfos;
    private String CloseTime;
    private String Content;
    private long CourseId;
    private String CourseName;
    private long ExamId;
    private long Id;
    private boolean IsCanCheckExam;
    private String Name;
    private String StartTime;
    /**
     * UpdateExamTime is a separate flag beside the start and close times. Setting new times does
     * not change it, so callers set it themselves.
     */
    private boolean UpdateExamTime;

    public void setCanShowAnswerBeforeEnd(boolean CanShowAnswerBeforeEnd) {
        this.CanShowAnswerBeforeEnd = CanShowAnswerBeforeEnd;
    }

    public void setClassInfos(List<ClassInfosBean> ClassInfos) {
        this.ClassInfos = ClassInfos;
    }

    public void setCloseTime(String CloseTime) {
        this.CloseTime = CloseTime;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public void setExamId(long ExamId) {
        this.ExamId = ExamId;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setIsCanCheckExam(boolean IsCanCheckExam) {
        this.IsCanCheckExam = IsCanCheckExam;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setUpdateExamTime(boolean UpdateExamTime) {
        this.UpdateExamTime = UpdateExamTime;
    }

    public static class ClassInfosBean {
        private long ClassId;
        private String ClassName;

        public void setClassId(long ClassId) {
            this.ClassId = ClassId;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }
    }
}
