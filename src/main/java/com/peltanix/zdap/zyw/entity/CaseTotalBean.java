/*
 * Two-level holder for a group of case entries. The outer bean carries a title, a type string and
 * a list of child entries, and each child pairs a text content with a list of image beans. Both
 * levels have only getters and setters, and the setters keep the list reference they are given, so
 * a list may be null or shared.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class CaseTotalBean {
    private List<CaseListBean> Childs;
    private String Title;
    private String Type;

    public List<CaseListBean> getChilds() {
        return Childs;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public void setChilds(List<CaseListBean> childs) {
        Childs = childs;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Static nested class, so a child entry can be created and filled without an outer bean.
     */
    public static class CaseListBean {
        private List<ImgAddBean> Beans;
        private String Content;

        public List<ImgAddBean> getBeans() {
            return Beans;
        }

        public String getContent() {
            return Content;
        }

        public void setBeans(List<ImgAddBean> beans) {
            Beans = beans;
        }

        public void setContent(String content) {
            Content = content;
        }
    }
}
