/*
 * Carries one page of a paged response: record, count and page totals, the current page index and
 * size, a status code, a message and the list of entries on that page. Each entry links a case, a
 * monthly task and an exam under a grade, and adds course, product, industry and display text. The
 * class only stores and returns what is set. It does not compute page totals or check that
 * PageIndex fits within PageCount.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TrainListBean {

    /**
     * RecordCount, Count and PageCount are stored separately, and nothing here derives PageCount
     * from RecordCount and PageSize. For example, 45 records at page size 10 give 5 pages only if
     * the sender sets PageCount to 5.
     */
    private int RecordCount;
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;

    private int Code;
    private String Msg;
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

    public Object getMsg() {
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

    public static class DataBean {

        /**
         * CaseId and MonthTaskId are primitive longs, so an entry sent without them reads 0 rather
         * than null.
         */
        private long CaseId;
        private String CaseName;
        private long MonthTaskId;
        private String MonthTaskName;
        private long ExamId;
        private long GradeId;
        private String ShortDesc;
        /**
         * Begin and end times are kept as strings with no parsing or ordering check, so a caller
         * must parse them before comparing.
         */
        private String BeginTime;
        private String EndTime;
        private String Img;

        /**
         * ProductId and CourseId are strings, while CaseId, MonthTaskId, ExamId and GradeId above
         * are longs, so matching them against numeric ids needs a conversion.
         */
        private String LogoUrl;
        private String ProductId;
        private String CourseId;
        private String CourseName;
        private String IndustryName;

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String courseId) {
            CourseId = courseId;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String courseName) {
            CourseName = courseName;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public void setIndustryName(String industryName) {
            IndustryName = industryName;
        }

        public long getCaseId() {
            return CaseId;
        }

        public void setCaseId(long caseId) {
            CaseId = caseId;
        }

        public long getMonthTaskId() {
            return MonthTaskId;
        }

        public void setMonthTaskId(long monthTaskId) {
            MonthTaskId = monthTaskId;
        }

        public long getExamId() {
            return ExamId;
        }

        public void setExamId(long examId) {
            ExamId = examId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long gradeId) {
            GradeId = gradeId;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }

        public String getCaseName() {
            return CaseName;
        }

        /**
         * The setters from here down assign through this with a capitalized parameter. The ones
         * above assign the field directly from a lower-case parameter, and both forms have the
         * same effect.
         */
        public void setCaseName(String CaseName) {
            this.CaseName = CaseName;
        }

        public String getMonthTaskName() {
            return MonthTaskName;
        }

        public void setMonthTaskName(String MonthTaskName) {
            this.MonthTaskName = MonthTaskName;
        }

        public String getShortDesc() {
            return ShortDesc;
        }

        public void setShortDesc(String ShortDesc) {
            this.ShortDesc = ShortDesc;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }
    }
}
