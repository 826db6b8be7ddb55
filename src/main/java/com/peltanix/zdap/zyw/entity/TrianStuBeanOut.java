/*
 * Returns a task's status together with the students it covers. Each StudentListBean carries
 * college, profession and class ids and names, the student's name and number, and a per-student
 * task status. The outer TaskStatus and each StudentTaskStatus are set separately, and nothing
 * here derives one from the other. StudentList stays null until set.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class TrianStuBeanOut
{

    /**
     * Defaults to 0 when unset; its codes are not defined in this class.
     */
    private int TaskStatus;
    private List<StudentListBean> StudentList;

    public int getTaskStatus()
    {
        return TaskStatus;
    }

    public void setTaskStatus(int taskStatus)
    {
        TaskStatus = taskStatus;
    }

    public List<StudentListBean> getStudentList()
    {
        return StudentList;
    }

    public void setStudentList(List<StudentListBean> studentList)
    {
        StudentList = studentList;
    }

    /**
     * Ids and names come in pairs, such as CollegeId with CollegeName. Each pair is stored
     * independently, so a name is never looked up from its id here.
     */
    public static class StudentListBean
    {
        private long StudentId;
        private long CollegeId;
        private String CollegeName;
        private long ProfessionId;
        private String ProfessionName;
        private long ClassId;
        private String ClassName;
        private String Name;
        private String StudentNo;
        /**
         * The status for this one student, separate from the outer TaskStatus.
         */
        private int StudentTaskStatus;

        public long getStudentId()
        {
            return StudentId;
        }

        public void setStudentId(long studentId)
        {
            StudentId = studentId;
        }

        public long getCollegeId()
        {
            return CollegeId;
        }

        public void setCollegeId(long collegeId)
        {
            CollegeId = collegeId;
        }

        public String getCollegeName()
        {
            return CollegeName;
        }

        public void setCollegeName(String collegeName)
        {
            CollegeName = collegeName;
        }

        public long getProfessionId()
        {
            return ProfessionId;
        }

        public void setProfessionId(long professionId)
        {
            ProfessionId = professionId;
        }

        public String getProfessionName()
        {
            return ProfessionName;
        }

        public void setProfessionName(String professionName)
        {
            ProfessionName = professionName;
        }

        public long getClassId()
        {
            return ClassId;
        }

        public void setClassId(long classId)
        {
            ClassId = classId;
        }

        public String getClassName()
        {
            return ClassName;
        }

        public void setClassName(String className)
        {
            ClassName = className;
        }

        public String getName()
        {
            return Name;
        }

        public void setName(String name)
        {
            Name = name;
        }

        public String getStudentNo()
        {
            return StudentNo;
        }

        public void setStudentNo(String studentNo)
        {
            StudentNo = studentNo;
        }

        public int getStudentTaskStatus()
        {
            return StudentTaskStatus;
        }

        public void setStudentTaskStatus(int studentTaskStatus)
        {
            StudentTaskStatus = studentTaskStatus;
        }

        /**
         * Returns the class name rather than the student's name, so printing a StudentListBean
         * shows which class it belongs to. It returns null if ClassName is unset.
         */
        @Override
        public String toString()
        {
            return ClassName;
        }
    }
}
