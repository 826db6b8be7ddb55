/*
 * Read-only paged list: Data holds one page of entries and PageCount the page total. Each DataBean
 * combines task fields (ids, course, times, content, exam status, task type) with a grade id,
 * grade status and score. Unlike BKcTaskListBean it has no setters and is not Serializable, so it
 * cannot be passed as a Serializable value.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class BKcTaskStudentListBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private String CloseTime;
        private String Content;
        private long CourseId;
        private String CourseName;
        private long ExamId;
        private int ExamStatus;
        private long GradeId;
        private int GradeStatus;
        private long Id;
        private boolean IsCanCheckExam;
        private String Name;
        /**
         * Score is a double, so fractional scores such as 87.5 keep their decimals; it is 0.0
         * until filled.
         */
        private double Score;
        private String StartTime;
        /**
         * TaskType is an int code that this class does not interpret.
         */
        private int TaskType;

        public String getCloseTime() {
            return CloseTime;
        }

        public String getContent() {
            return Content;
        }

        public long getCourseId() {
            return CourseId;
        }

        public String getCourseName() {
            return CourseName;
        }

        public long getExamId() {
            return ExamId;
        }

        public int getExamStatus() {
            return ExamStatus;
        }

        public long getGradeId() {
            return GradeId;
        }

        public int getGradeStatus() {
            return GradeStatus;
        }

        public long getId() {
            return Id;
        }

        public boolean isIsCanCheckExam() {
            return IsCanCheckExam;
        }

        public String getName() {
            return Name;
        }

        public double getScore() {
            return Score;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getTaskType() {
            return TaskType;
        }
    }
}
