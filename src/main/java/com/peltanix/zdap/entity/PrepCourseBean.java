/*
 * Holds a list response as a status Code, a Msg string and a List of DataBean items, each with an
 * Id, a CoursePrepareName, a CourseId, a Sort and a CreateTime. DataBean fills in
 * ClsTeachListBeanInt: the name-based calls return CoursePrepareName, and the interface getters
 * that have no field behind them return a fixed 0.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class PrepCourseBean {

    private int Code;
    private String Msg;
    /**
     * Stays null until setData is called; the getter hands back the same list reference, so
     * changes made through it show up in this object.
     */
    private List<DataBean> Data;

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

    /**
     * Can be passed wherever ClsTeachListBeanInt is expected; only Id, CourseId, Sort and
     * CreateTime are backed by stored fields among the overridden getters.
     */
    public static class DataBean implements ClsTeachListBeanInt {

        private long Id;
        /**
         * toString and getTitle both return CoursePrepareName, so both give null until
         * setCoursePrepareName is called.
         */
        @Override
        public String toString() {
            return CoursePrepareName;
        }

        private String CoursePrepareName;

        @Override
        public String getTitle() {
            return CoursePrepareName;
        }

        private long CourseId;
        private int Sort;
        private String CreateTime;

        @Override
        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public String getCoursePrepareName() {
            return CoursePrepareName;
        }

        public void setCoursePrepareName(String coursePrepareName) {
            CoursePrepareName = coursePrepareName;
        }

        @Override
        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long courseId) {
            CourseId = courseId;
        }

        @Override
        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        @Override
        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * The four getters from here down have no field behind them and return 0 for every item,
         * whatever else was set.
         */
        @Override
        public long getExamId() {
            return 0;
        }

        @Override
        public int getIsStudentLook() {
            return 0;
        }

        @Override
        public long getSemesterId() {
            return 0;
        }

        @Override
        public long getTaskId() {
            return 0;
        }
    }
}
