/*
 * Holds totals for a set of questions (PeopleCount, CommitCount and an untyped Time) plus one
 * QuestionDetailsBean per question. Each detail bean carries the question's own fields and can
 * also hold an ErrorStuBeanOut and a visibility flag that callers set. No method derives or checks
 * anything; values pass straight through the accessors.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class CourseResultBeanOut {
    private int PeopleCount;
    private int CommitCount;
    /**
     * Typed Object, so its concrete type depends on what is set; nothing here converts it.
     */
    private Object Time;
    private List<QuestionDetailsBean> QuestionDetails;

    public int getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(int PeopleCount) {
        this.PeopleCount = PeopleCount;
    }

    public int getCommitCount() {
        return CommitCount;
    }

    public void setCommitCount(int CommitCount) {
        this.CommitCount = CommitCount;
    }

    public Object getTime() {
        return Time;
    }

    public void setTime(Object Time) {
        this.Time = Time;
    }

    public List<QuestionDetailsBean> getQuestionDetails() {
        return QuestionDetails;
    }

    public void setQuestionDetails(List<QuestionDetailsBean> QuestionDetails) {
        this.QuestionDetails = QuestionDetails;
    }



    public static class QuestionDetailsBean {
        /**
         * The attached ErrorStuBeanOut has its own QuestionId, kept apart from this bean's
         * QuestionId, and setErrorStuBeanOut does not compare the two. It is null until set.
         */
        private ErrorStuBeanOut errorStuBeanOut;
        /**
         * Starts false for each new bean and changes only through setVisible.
         */
        private boolean isVisible;

        public ErrorStuBeanOut getErrorStuBeanOut() {
            return errorStuBeanOut;
        }

        public void setErrorStuBeanOut(ErrorStuBeanOut errorStuBeanOut) {
            this.errorStuBeanOut = errorStuBeanOut;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        private long QuestionId;
        private String Title;
        private int CommitCount;
        /**
         * Sort and ParentQuestionId are stored as plain ints, and no ordering or parent lookup is
         * applied here.
         */
        private int Sort;
        private int ParentQuestionId;

        public long getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(long QuestionId) {
            this.QuestionId = QuestionId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getCommitCount() {
            return CommitCount;
        }

        public void setCommitCount(int CommitCount) {
            this.CommitCount = CommitCount;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getParentQuestionId() {
            return ParentQuestionId;
        }

        public void setParentQuestionId(int ParentQuestionId) {
            this.ParentQuestionId = ParentQuestionId;
        }
    }
}
