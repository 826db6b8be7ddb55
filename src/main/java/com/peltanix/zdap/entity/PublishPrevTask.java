/*
 * Holds one item to publish: a CoursePrepareId, a CoursePreviewName, a CourseId, a Remark and a
 * ClassList naming classes by id and name. It only stores and returns these values.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class PublishPrevTask {

    private long CoursePrepareId;
    private String CoursePreviewName;
    private long CourseId;
    private String Remark;
    /**
     * Null until setClassList runs; the getter returns that same list.
     */
    private List<ClassListBean> ClassList;

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    public long getCoursePrepareId() {
        return CoursePrepareId;
    }

    public void setCoursePrepareId(long coursePrepareId) {
        CoursePrepareId = coursePrepareId;
    }

    public String getCoursePreviewName() {
        return CoursePreviewName;
    }

    public void setCoursePreviewName(String coursePreviewName) {
        CoursePreviewName = coursePreviewName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> classList) {
        ClassList = classList;
    }

    /**
     * Has the same shape as PublishCourseTask.ClassInfosBean but is a separate type, so a list of
     * one cannot be passed where the other is expected.
     */
    public static class ClassListBean {

        private long ClassId;
        private String ClassName;

        public long getClassId() {
            return ClassId;
        }

        public void setClassId(long ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }
    }
}
