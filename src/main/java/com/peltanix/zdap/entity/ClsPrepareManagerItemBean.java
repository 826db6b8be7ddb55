/*
 * Represents one course preview in a preparation list and exposes it through
 * ClsPrepareManagerListBeanInt. getTitle returns the preview name, getTip returns the remark,
 * getClsTime returns the publish date string, and getClsName returns a single line of the linked
 * class names. getClassList returns the concrete nested list type that the interface names.
 * getStatuStr returns null and getStatus returns 0, because the entry has no status field.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ClsPrepareManagerItemBean implements ClsPrepareManagerListBeanInt {

    /**
     * Id : 1
     * CourseId : 1
     * CoursePrepareId : 1
     * CoursePreviewName : 交易性金融资产初步
     * Remark : 对于交易性金融资产在持有期间产生的现金股利和债券利息，应确认为投资收益，计入当期损益
     * ClassList : [{"ClassId":1,"ClassName":"一级新课备课","CoursePreviewId":1}]
     * PublishDate : 2019/09/01
     */

    private long Id;
    private long CourseId;
    private long CoursePrepareId;
    private String CoursePreviewName;
    private String Remark;
    /**
     * Kept as a raw string and returned unchanged by getClsTime; the sample shows a
     * slash-separated layout that nothing here parses.
     */
    private String PublishDate;

    private List<ClassListBean> ClassList;

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    @Override
    public String getTitle() {
        return getCoursePreviewName();
    }

    @Override
    public String getClsName() {
        // Joins the names in list order with 、 between them, so classes A and B give "A、B"; a null
        // or empty list gives an empty string, and a null name appears as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        if (ClassList != null) {
            for (int i = 0; i < ClassList.size(); i++) {
                if (i == 0)
                    stringBuilder.append(ClassList.get(i).getClassName());
                else
                    stringBuilder.append("、" + ClassList.get(i).getClassName());
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public String getClsTime() {
        return PublishDate;
    }

    @Override
    public String getTip() {
        return getRemark();
    }

    @Override
    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    @Override
    public long getCoursePrepareId() {
        return CoursePrepareId;
    }

    public void setCoursePrepareId(long coursePrepareId) {
        CoursePrepareId = coursePrepareId;
    }

    @Override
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

    /**
     * Returns the stored list itself, so a caller that edits it changes the names that getClsName
     * later joins.
     */
    @Override
    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> classList) {
        ClassList = classList;
    }

    @Override
    public String getStatuStr() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    /**
     * One linked class; its ids are long here, unlike the int ids of the nested classes with the
     * same name in the other item beans.
     */
    public static class ClassListBean {
        /**
         * ClassId : 1
         * ClassName : 一级新课备课
         * CoursePreviewId : 1
         */

        private long ClassId;
        private String ClassName;
        private long CoursePreviewId;

        public long getCoursePreviewId() {
            return CoursePreviewId;
        }

        public void setCoursePreviewId(long coursePreviewId) {
            CoursePreviewId = coursePreviewId;
        }

        public long getClassId() {
            return ClassId;
        }

        public void setClassId(long classId) {
            ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        /**
         * Returns the class name, so these entries display as their names wherever they are turned
         * into text; returns null if the name is unset.
         */
        @Override
        public String toString() {
            return getClassName();
        }
    }
}
