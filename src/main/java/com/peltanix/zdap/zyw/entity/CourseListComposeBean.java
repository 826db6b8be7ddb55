/*
 * Holds one section entry (Id, SectionName, SectionTitle) together with a list of SecListBeanOut
 * items and three flags that callers set and read through plain accessors. Nothing here computes
 * or checks values: the flags start false, the list starts null and the Id starts 0 until set.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class CourseListComposeBean {
    /**
     * The three flags are independent of each other and of listBaseResponse, so setting isSelAll
     * changes neither isSelItme nor any item in the list.
     */
    private boolean isSelItme;//当前是否立即被选中
    private boolean isSelAll;//是否全选了
    private boolean isCalled;//是否被点过了

    public boolean isSelItme() {
        return isSelItme;
    }

    public void setSelItme(boolean selItme) {
        isSelItme = selItme;
    }

    public boolean isSelAll() {
        return isSelAll;
    }

    public void setSelAll(boolean selAll) {
        isSelAll = selAll;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public void setCalled(boolean called) {
        isCalled = called;
    }

    private List<SecListBeanOut> listBaseResponse;

    public List<SecListBeanOut> getListBaseResponse() {
        return listBaseResponse;
    }

    public void setListBaseResponse(List<SecListBeanOut> listBaseResponse) {
        this.listBaseResponse = listBaseResponse;
    }

    private long Id;
    private String SectionName;
    private String SectionTitle;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }


    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String SectionName) {
        this.SectionName = SectionName;
    }

    public String getSectionTitle() {
        return SectionTitle;
    }

    public void setSectionTitle(String SectionTitle) {
        this.SectionTitle = SectionTitle;
    }


    /**
     * Because it is static, this nested holder is built without an enclosing bean and shares no
     * state with it; childId is its only value with accessors.
     */
    public static
    class StudentListBean {
        private long childId;

        public long getChildId() {
            return childId;
        }

        public void setChildId(long childId) {
            this.childId = childId;
        }


        private String SectionName;
        private String SectionTitle;

    }
}
