/*
 * Holds one page of course question entries along with paging counters, a result code and a
 * message. Each nested DataBean identifies a question by its own Id and a QuestionId plus course
 * and section ids, and carries sort order, type, content, score, knowledge point ids and names,
 * and an existence flag. Every accessor only stores or returns its field, so no value is derived
 * and nothing is validated.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class CourseTopicListBean {

    /**
     * Paging counters default to 0 and are not checked against each other.
     */
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int Code;
    private String Msg;
    private int RecordCount;
    /**
     * Null until setData runs, and kept by reference without copying.
     */
    private List<DataBean> Data;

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

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Id and QuestionId are separate longs, so an entry's Id need not equal its QuestionId;
         * the QuestionId field is declared further down.
         */
        private long Id;
        private long CourseId;
        private long SectionId;
        /**
         * Both knowledge point fields are plain Strings; splitting them into separate ids or
         * names, and keeping the two aligned, is left to callers.
         */
        private String CenterKnowledgePointIds;
        private String CenterKnowledgePointNames;
        private int Sort;
        private int QuestionType;
        private String Content;
        /**
         * Score is a primitive double defaulting to 0.0, so a missing score reads as zero.
         */
        private double Score;
        /**
         * isIsExist pairs with setIsExist, so JavaBeans introspection exposes a property named
         * isExist; the default is false.
         */
        private boolean IsExist;

        public String getQuestionName() {
            return QuestionName;
        }

        public void setQuestionName(String questionName) {
            QuestionName = questionName;
        }

        /**
         * QuestionName is independent of Content, and both default to null.
         */
        private String QuestionName;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public long getSectionId() {
            return SectionId;
        }

        public void setSectionId(long sectionId) {
            SectionId = sectionId;
        }

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long CourseId) {
            this.CourseId = CourseId;
        }

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        private long QuestionId;

        public String getCenterKnowledgePointIds() {
            return CenterKnowledgePointIds;
        }

        public void setCenterKnowledgePointIds(String CenterKnowledgePointIds) {
            this.CenterKnowledgePointIds = CenterKnowledgePointIds;
        }

        public String getCenterKnowledgePointNames() {
            return CenterKnowledgePointNames;
        }

        public void setCenterKnowledgePointNames(String CenterKnowledgePointNames) {
            this.CenterKnowledgePointNames = CenterKnowledgePointNames;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public boolean isIsExist() {
            return IsExist;
        }

        public void setIsExist(boolean IsExist) {
            this.IsExist = IsExist;
        }
    }
}
