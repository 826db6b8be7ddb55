/*
 * Adapts one course preview entry to ClsMidManagerListBeanInt, the same interface that
 * ClsMidTeaListBean.DataBean implements, so entries of both types can be handled through one type.
 * getTitle gives the preview name, getClsName joins the class names, and getId and
 * getCoursePrepareId return the stored ids. getClassList1 returns null and setTeachCourseStatus
 * does nothing, so status changes made through the interface are not kept. getStatus always
 * returns 0 and getStatuStr returns null.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ClsMidManagerItemBean implements ClsMidManagerListBeanInt {


    /**
     * Id : 307
     * CourseId : 1
     * CoursePrepareId : 1
     * CoursePreviewName : 交易性金融资产初步
     * Remark : 对于交易性金融资产在持有期间产生的现金股利和债券利息，应确认为投资收益，计入当期损益
     * PublishDate : 10:21
     * ClassList : [{"ClassId":7,"ClassName":"CPA2019！VIP押题班","CoursePreviewId":307}]
     */

    private int Id;
    private int CourseId;
    private long CoursePrepareId;
    private String CoursePreviewName;
    private String Remark;
    private List<ClassListBean> ClassList;

    @Override
    public String getTitle() {
        return getCoursePreviewName();
    }

    @Override
    public String getClsName() {
        // Builds the text the same way as the other list items: names in list order separated by
        // 、, so X and Y give "X、Y". A null or empty ClassList gives an empty string.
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

    /**
     * This class's own ClassList uses a different nested type, and this method returns null, so
     * callers must null-check the result before iterating.
     */
    @Override
    public List<ClsMidTeaListBean.DataBean.ClassListBean> getClassList1() {
        return null;
    }

    @Override
    public long getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    @Override
    public long getCoursePrepareId() {
        return CoursePrepareId;
    }

    public void setCoursePrepareId(int coursePrepareId) {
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

    @Override
    public String getClsTime() {
        return null;
    }

    @Override
    public String getStatuStr() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void setTeachCourseStatus(int teachCourseStatus) {

    }

    public static class ClassListBean {
        /**
         * ClassId : 7
         * ClassName : CPA2019！VIP押题班
         * CoursePreviewId : 307
         */

        private int ClassId;
        private String ClassName;
        private int CoursePreviewId;

        public int getCoursePreviewId() {
            return CoursePreviewId;
        }

        public void setCoursePreviewId(int coursePreviewId) {
            CoursePreviewId = coursePreviewId;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }
    }
}
