/*
 * Serializable paged task list: Data holds the tasks of one page and PageCount the page total,
 * both with setters. Each DataBean task implements BaseListBeanInt and carries ids, start and
 * close times as strings, status codes, flags and its ClassInfosBean classes. ClassInfosBean
 * implements BTaskPopupInterface by returning ClassId from getId and ClassName from getName, with
 * a null course name and a parameter type of 0. Because every nested class is Serializable, the
 * whole list can be passed as one Serializable value.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class BKcTaskListBean implements Serializable {
    private List<DataBean> Data;
    /**
     * Stored as received. Nothing here relates it to the size of Data, so an empty Data list with
     * a positive count is kept as given.
     */
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    /**
     * Fields are plain values with getter/setter pairs. Id and ExamId are separate longs, and none
     * of the setters checks or converts its input.
     */
    public static class DataBean implements BaseListBeanInt, Serializable {
        private boolean CanShowAnswerBeforeEnd;
        private List<ClassInfosBean> ClassInfos;
        /**
         * CloseTime and StartTime are text; this class neither parses nor compares them, so any
         * ordering by time is left to callers.
         */
        private String CloseTime;
        private String Content;
        private long CourseId;
        private String CourseName;
        private long ExamId;
        /**
         * ExamStatus and Status are separate int codes; this class does not interpret their
         * values.
         */
        private int ExamStatus;
        private long Id;
        private boolean IsCanCheckExam;
        private boolean IsExistShortQuestion;
        /**
         * Sort is a plain int, and no ordering is applied to Data here.
         */
        private int Sort;
        private String StartTime;
        private int Status;
        private String TaskName;

        public boolean isCanShowAnswerBeforeEnd() {
            return CanShowAnswerBeforeEnd;
        }

        public void setCanShowAnswerBeforeEnd(boolean CanShowAnswerBeforeEnd) {
            this.CanShowAnswerBeforeEnd = CanShowAnswerBeforeEnd;
        }

        public List<ClassInfosBean> getClassInfos() {
            return ClassInfos;
        }

        public void setClassInfos(List<ClassInfosBean> ClassInfos) {
            this.ClassInfos = ClassInfos;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long CourseId) {
            this.CourseId = CourseId;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public long getExamId() {
            return ExamId;
        }

        public void setExamId(long ExamId) {
            this.ExamId = ExamId;
        }

        public int getExamStatus() {
            return ExamStatus;
        }

        public void setExamStatus(int ExamStatus) {
            this.ExamStatus = ExamStatus;
        }

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public boolean isIsCanCheckExam() {
            return IsCanCheckExam;
        }

        public void setIsCanCheckExam(boolean IsCanCheckExam) {
            this.IsCanCheckExam = IsCanCheckExam;
        }

        public boolean isIsExistShortQuestion() {
            return IsExistShortQuestion;
        }

        public void setIsExistShortQuestion(boolean IsExistShortQuestion) {
            this.IsExistShortQuestion = IsExistShortQuestion;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        /**
         * Both Serializable and BTaskPopupInterface, so the same instance can travel inside the
         * task list and be offered as a popup option.
         */
        public static class ClassInfosBean implements BTaskPopupInterface, Serializable {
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

            /**
             * Shown by the task filter popup under its class name.
             */
            @Override
            public long getId() {
                return ClassId;
            }

            @Override
            public String getName() {
                return ClassName;
            }

            @Override
            public String getCourseName() {
                // A class entry carries no course, so callers that read the course name through
                // the interface get null here.
                return null;
            }

            @Override
            public int getParametersType() {
                // This implementation returns 0 in every case.
                return 0;
            }
        }
    }
}
