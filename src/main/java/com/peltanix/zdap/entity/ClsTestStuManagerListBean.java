/*
 * Carries one page of test or task results with paging counters, a status code, a message and the
 * item list. Each item stores raw fields and answers its list interface. It turns the numeric
 * TaskStatus into a display label and a time string, and exposes the same TaskStatus again through
 * getStatus. The label and time text are computed on every call from the current fields, so
 * setting TaskStatus or the dates changes them at once.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ClsTestStuManagerListBean {

    private int RecordCount;
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int Code;
    private String Msg;
    /**
     * Null until setData is called; the getter returns this same list reference.
     */
    private List<DataBean> Data;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements ClsTestStuManagerListBeanInt {

        private int ModuleType;
        private long CourseOrCaseId;
        private long ExamId;
        private long TaskId;
        private String TaskName;
        private String TestStartDate;
        private String TestEndDate;
        /**
         * Read by getStatuStr, getClsTime and getStatus, so this one value drives the label, the
         * time text and the numeric status.
         */
        private int TaskStatus;
        /**
         * Kept separate from Score and TotalScore; the three doubles are returned as stored, and
         * no arithmetic links them.
         */
        private double TaskSource;
        private double TotalScore;
        private long GradeId;
        private double Score;
        private int OperateStatus;

        @Override
        public int getModuleType() {
            return ModuleType;
        }

        public void setModuleType(int ModuleType) {
            this.ModuleType = ModuleType;
        }

        @Override
        public long getCourseOrCaseId() {
            return CourseOrCaseId;
        }

        public void setCourseOrCaseId(long CourseOrCaseId) {
            this.CourseOrCaseId = CourseOrCaseId;
        }

        @Override
        public long getExamId() {
            return ExamId;
        }

        public void setExamId(long ExamId) {
            this.ExamId = ExamId;
        }

        @Override
        public long getTaskId() {
            return TaskId;
        }

        public void setTaskId(long TaskId) {
            this.TaskId = TaskId;
        }

        @Override
        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getTestStartDate() {
            return TestStartDate;
        }

        public void setTestStartDate(String TestStartDate) {
            this.TestStartDate = TestStartDate;
        }

        public String getTestEndDate() {
            return TestEndDate;
        }

        public void setTestEndDate(String TestEndDate) {
            this.TestEndDate = TestEndDate;
        }

        public int getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(int TaskStatus) {
            this.TaskStatus = TaskStatus;
        }

        @Override
        public double getTaskSource() {
            return TaskSource;
        }

        public void setTaskSource(double TaskSource) {
            this.TaskSource = TaskSource;
        }

        @Override
        public String getTitle() {
            return getTaskName();
        }

        @Override
        public String getStatuStr() {
            // Maps status 0 to "未开始" (not started), 1 to "进行中" (in progress) and 2 to "已结束"
            // (ended). Any other value, such as 3 or -1, falls out of the switch and yields an
            // empty string.
            switch (getTaskStatus()) {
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
        public String getClsTime() {
            // For status 0 or 1 only the start date is shown. For any other status, including 2 or
            // an unknown code, start and end are joined by a hyphen, so start "S" and end "E" give
            // "S-E". A null date becomes the text "null" in the joined result.
            if (getTaskStatus() == 1 || getTaskStatus() == 0) {
                return TestStartDate;
            }
            return TestStartDate + "-" + TestEndDate;
        }

        @Override
        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double TotalScore) {
            this.TotalScore = TotalScore;
        }

        @Override
        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long GradeId) {
            this.GradeId = GradeId;
        }

        @Override
        public double getScore() {
            return Score;
        }

        /**
         * Gives the same value as getTaskStatus; the interface reads the status under this name.
         */
        @Override
        public int getStatus() {
            return TaskStatus;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        @Override
        public int getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(int OperateStatus) {
            this.OperateStatus = OperateStatus;
        }
    }
}
