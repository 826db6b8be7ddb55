/*
 * Models a paged response that lists taught courses. The envelope carries counts, page fields, a
 * code and a message. Each DataBean is one course with a preparation id, a name, a status code, a
 * date string and its linked classes. DataBean implements ClsMidManagerListBeanInt: the title is
 * the course name, the time is the date string, the status is the status code, and the status text
 * is one of three fixed labels. setTeachCourseStatus changes the stored status, and because
 * getStatus and getStatuStr both read that field, both reflect the change at once.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ClsMidTeaListBean {

    /**
     * RecordCount : 1
     * Count : 1
     * PageCount : 0
     * PageIndex : 0
     * PageSize : 0
     * Code : 0
     * Msg : null
     * Data : [{"Id":1,"CoursePrepareId":78,"TeachCourseName":"二次根式复习","TeachCourseStatus":1,"TeachDate":"2019-10-18 20:31","ClassList":[{"ClassId":7,"ClassName":"VIP押题英语班"}]}]
     */

    private int RecordCount;
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int Code;
    private String Msg;
    /**
     * Stays null until set; getData returns the stored list itself.
     */
    private List<DataBean> Data;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean implements ClsMidManagerListBeanInt {
        /**
         * Id : 1
         * CoursePrepareId : 78
         * TeachCourseName : 二次根式复习
         * TeachCourseStatus : 1
         * TeachDate : 2019-10-18 20:31
         * ClassList : [{"ClassId":7,"ClassName":"VIP押题英语班"}]
         */

        private long Id;
        private long CoursePrepareId;
        private String TeachCourseName;
        private int TeachCourseStatus;
        private String TeachDate;
        private List<ClassListBean> ClassList;

        @Override
        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        @Override
        public long getCoursePrepareId() {
            return CoursePrepareId;
        }

        /**
         * Returns the same list as getClassList, which meets the interface because that interface
         * names this nested ClassListBean as its element type; returns null while ClassList is
         * unset.
         */
        @Override
        public List<ClassListBean> getClassList1() {
            return getClassList();
        }

        public void setCoursePrepareId(long coursePrepareId) {
            CoursePrepareId = coursePrepareId;
        }

        public String getTeachCourseName() {
            return TeachCourseName;
        }

        public void setTeachCourseName(String teachCourseName) {
            TeachCourseName = teachCourseName;
        }

        public int getTeachCourseStatus() {
            return TeachCourseStatus;
        }

        /**
         * Stores the new status. getStatus and getStatuStr both read this field, so they reflect
         * the new value immediately.
         */
        @Override
        public void setTeachCourseStatus(int teachCourseStatus) {
            TeachCourseStatus = teachCourseStatus;
        }

        public String getTeachDate() {
            return TeachDate;
        }

        public void setTeachDate(String teachDate) {
            TeachDate = teachDate;
        }

        public List<ClassListBean> getClassList() {
            return ClassList;
        }

        public void setClassList(List<ClassListBean> classList) {
            ClassList = classList;
        }

        @Override
        public String getTitle() {
            return getTeachCourseName();
        }

        @Override
        public String getStatuStr() {
            // Maps the status code to a fixed label: 0, 1 and 2 each have their own text, and any
            // other value, such as 3 or -1, falls through to an empty string.
            switch (getTeachCourseStatus()) {
                case 0:
                    return "未开始";
                case 1:
                    return "进行中";
                case 2:
                    return "已结束";
            }
            return "";
        }

        @Override
        public String getClsName() {
            // Names are joined in list order by 、, with nothing before the first, so classes X and
            // Y give "X、Y"; a null or empty list gives an empty string.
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
            return getTeachDate();
        }

        @Override
        public int getStatus() {
            return TeachCourseStatus;
        }

        /**
         * Besides the keys in the sample below, it also holds a TeachCourseId; all ids here are
         * long.
         */
        public static class ClassListBean {
            /**
             * ClassId : 7
             * ClassName : VIP押题英语班
             */

            private long TeachCourseId;
            private long ClassId;
            private String ClassName;

            public long getTeachCourseId() {
                return TeachCourseId;
            }

            public void setTeachCourseId(long teachCourseId) {
                TeachCourseId = teachCourseId;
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
             * Returns the class name, so code that turns an entry into text shows the name;
             * returns null if the name was never set.
             */
            @Override
            public String toString() {
                return getClassName();
            }
        }
    }
}
