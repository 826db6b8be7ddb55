/*
 * Wraps a list of classes, each with ids, names, school year, student count and a selection flag.
 * DataBean also implements ClsBeanInt, mapping the interface's class id, name and student number
 * to ClassId, ClassName and StudentCount, so shared class-list code can read it without knowing
 * this type.
 */
package com.peltanix.zdap.entity;

import com.peltanix.zdap.zyw.entity.ClsBeanInt;

import java.util.List;

public class MyClsBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements ClsBeanInt {
        private long ClassId;
        private String ClassName;
        private String CollegeName;
        private String ProfessionName;
        private int SchoolYear;
        private boolean isSel;
        private int StudentCount;
        /**
         * TeacherClassId is a separate id from ClassId; getClsId returns ClassId, not this value.
         */
        private long TeacherClassId;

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

        public String getCollegeName() {
            return CollegeName;
        }

        public String getProfessionName() {
            return ProfessionName;
        }

        public int getSchoolYear() {
            return SchoolYear;
        }

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean isSel) {
            this.isSel = isSel;
        }

        public int getStudentCount() {
            return StudentCount;
        }

        public long getTeacherClassId() {
            return TeacherClassId;
        }

        @Override
        public long getClsId() {
            return ClassId;
        }

        @Override
        public String getName() {
            return ClassName;
        }

        /**
         * getStuNo returns StudentCount, so for a class of 30 students it yields 30.
         */
        @Override
        public int getStuNo() {
            return StudentCount;
        }
    }
}
