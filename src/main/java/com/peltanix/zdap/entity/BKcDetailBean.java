/*
 * Read-only detail holder with course and exam ids, a name and a list of topic entries. The list's
 * element type is TjStudentDetailBean.DataBean.TopicGradeDetailBean, so this bean shares that
 * structure. Each field is null or 0 until it is filled.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class BKcDetailBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long CourseId;
        private long ExamId;
        private String Name;
        private List<TjStudentDetailBean.DataBean.TopicGradeDetailBean> TopicDetail;

        public long getCourseId() {
            return CourseId;
        }

        public long getExamId() {
            return ExamId;
        }

        public String getName() {
            return Name;
        }

        public List<TjStudentDetailBean.DataBean.TopicGradeDetailBean> getTopicDetail() {
            return TopicDetail;
        }
    }
}
