package com.peltanix.zdap.zyw.entity;

import java.util.List;

/**
 * Holds one section row: its ids, names, course and parent ids, type, knowledge point id and sort
 * order. It also holds a list of SummaryListViewModelBean entries and three boolean flags, isSel,
 * isSelAll and hasContent, that callers set and read.
 */
public class SecListBeanOut {

    private long Id;
    private String SectionName;
    private String SectionTitle;
    private long CourseId;
    /**
     * ParentId is stored as given; nothing in this class checks it against any other row.
     */
    private long ParentId;
    private int SectionType;
    private String KnowledgePointId;
    private int Sort;
    /**
     * isSel, hasContent and isSelAll all start false. Each changes only through its own setter,
     * and setting one never touches the others, so callers that keep them consistent must update
     * each one themselves.
     */
    private boolean isSel;
    private boolean hasContent;
    /**
     * Null until setSummaryListViewModel runs. The getter returns the stored list itself, so
     * changes made through it show up in this object.
     */
    private List<SummaryListViewModelBean> SummaryListViewModel;

    public boolean isHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    /**
     * The accessor names follow the boolean bean pattern on the field names, which gives
     * isSelAll/setSelAll and isHasContent/setHasContent.
     */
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

    /**
     * Declared after its accessors; where a field is declared has no effect on behavior.
     */
    private boolean isSelAll;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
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

    public String getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(String KnowledgePointId) {
        this.KnowledgePointId = KnowledgePointId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public List<SummaryListViewModelBean> getSummaryListViewModel() {
        return SummaryListViewModel;
    }

    public void setSummaryListViewModel(List<SummaryListViewModelBean> SummaryListViewModel) {
        this.SummaryListViewModel = SummaryListViewModel;
    }

    /**
     * One summary entry, tied by id to a course and a section. SummaryType and Count are ints
     * carried as given, with no range checks.
     */
    public static class SummaryListViewModelBean {

        private long Id;
        private long CourseId;
        private long SectionId;
        private int SummaryType;
        private String SummaryName;
        private int Count;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long courseId) {
            CourseId = courseId;
        }

        public long getSectionId() {
            return SectionId;
        }

        public void setSectionId(long sectionId) {
            SectionId = sectionId;
        }

        public int getSummaryType() {
            return SummaryType;
        }

        public void setSummaryType(int summaryType) {
            SummaryType = summaryType;
        }

        public String getSummaryName() {
            return SummaryName;
        }

        public void setSummaryName(String summaryName) {
            SummaryName = summaryName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

    }
}
