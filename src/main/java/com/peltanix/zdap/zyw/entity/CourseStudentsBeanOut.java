/*
 * Groups one class (its college, profession and class ids and names) together with the students in
 * it. StudentListBean is an inner, non-static class, so every student instance is tied to an
 * enclosing CourseStudentsBeanOut and takes its ClassId from it. Each student also carries a
 * selection flag plus an id, a name and a work number.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class CourseStudentsBeanOut {
    private long CollegeId;
    private String CollegeName;
    private long ProfessionId;
    private String ProfessionName;
    private long ClassId;
    private String ClassName;
    private List<StudentListBean> StudentList;

    public long getCollegeId() {
        return CollegeId;
    }

    public void setCollegeId(long collegeId) {
        CollegeId = collegeId;
    }

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String collegeName) {
        CollegeName = collegeName;
    }

    public long getProfessionId() {
        return ProfessionId;
    }

    public void setProfessionId(long professionId) {
        ProfessionId = professionId;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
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

    public List<StudentListBean> getStudentList() {
        return StudentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        StudentList = studentList;
    }

    /**
     * Because this class is not static, creating one needs an enclosing instance, for example
     * outer.new StudentListBean().
     */
    public class StudentListBean {
        private boolean isSel;
        private long ClassId;

        // 返回所属班级的 ClassId
        public long getClassId() {
            // Reads the enclosing bean's ClassId at call time, so a student always reports the
            // current class id of its outer bean, even after setClassId is called on that outer
            // bean.
            return CourseStudentsBeanOut.this.getClassId();
        }

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        public long getStudentUserId() {
            return StudentUserId;
        }

        public void setStudentUserId(long studentUserId) {
            StudentUserId = studentUserId;
        }

        private long StudentUserId;
        private String Name;
        private String WorkNumber;

        /**
         * getStudentId and setStudentId are a second name for StudentUserId: setStudentId(7) makes
         * getStudentUserId() return 7 as well.
         */
        public long getStudentId() {
            return StudentUserId;
        }

        public void setStudentId(long studentId) {
            StudentUserId = studentId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getWorkNumber() {
            return WorkNumber;
        }

        public void setWorkNumber(String workNumber) {
            WorkNumber = workNumber;
        }
    }
}
