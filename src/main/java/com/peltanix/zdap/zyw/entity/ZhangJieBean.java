/*
 * Models one node of a course outline tree. Each node has an id, a ParentId, a sort order, a type
 * and names, and holds its children in childs. Two flags, isSel and isSelAll, record selection
 * state per node. Nothing here passes a selection on to children or parent, so any cascading must
 * walk childs explicitly.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.ArrayList;
import java.util.List;

public class ZhangJieBean {
    private long Id;
    private String KnowledgePointId;
    private String SectionName;
    private String SectionTitle;
    private long CourseId;
    private int Sort;
    /**
     * Links a node to its parent by id, while childs links downward by reference; this class does
     * not keep the two in sync.
     */
    private long ParentId;
    private int SectionType;
    private boolean isSel;
    /**
     * Starts as an empty list so a fresh node can be iterated without a null check, but setChilds
     * may replace it with null.
     */
    private List<ZhangJieBean> childs = new ArrayList<>();
    private boolean isSelAll;

    public boolean isSelAll() {
        return isSelAll;
    }

    public void setSelAll(boolean selAll) {
        isSelAll = selAll;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public List<ZhangJieBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ZhangJieBean> childs) {
        this.childs = childs;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(String KnowledgePointId) {
        this.KnowledgePointId = KnowledgePointId;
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

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long ParentId) {
        this.ParentId = ParentId;
    }

    public int getSectionType() {
        return SectionType;
    }

    public void setSectionType(int SectionType) {
        this.SectionType = SectionType;
    }

}
