/*
 * Builds a request for a page of tasks: a case, a knowledge point, page number and size, lists of
 * position label ids and question types, and a title. It has setters only, so its values are read
 * back only through reflection, such as when it is serialized.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class NewTaskBeanIn {
    private long CaseId;
    private long KnowledgeId;
    private int Page;
    private int PageSize;
    private List<Long> PostionLableIds;
    private List<Integer> QuestionTypes;
    private String Title;

    public void setCaseId(long CaseId) {
        this.CaseId = CaseId;
    }

    public void setKnowledgeId(long KnowledgeId) {
        this.KnowledgeId = KnowledgeId;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setPostionLableIds(List<Long> PostionLableIds) {
        this.PostionLableIds = PostionLableIds;
    }

    public void setQuestionTypes(List<Integer> QuestionTypes) {
        this.QuestionTypes = QuestionTypes;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
