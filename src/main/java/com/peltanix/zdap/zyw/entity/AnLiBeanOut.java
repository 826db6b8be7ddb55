/*
 * Carries a flat record of ids linking a course, section, knowledge point and scene training, with
 * a display name, an int Sort, an int DataSourceType and an EffectiveDate kept as a String. Each
 * accessor reads or writes one field with no conversion or checks.
 */
package com.peltanix.zdap.zyw.entity;

public class AnLiBeanOut {

    private long Id;
    private long CourseId;
    private long SectionId;
    private long SceneTrainingId;
    private String SceneTrainingName;
    private long KnowledgePointId;
    /**
     * Only stored and returned; this class never compares or orders instances by it.
     */
    private int Sort;
    private int DataSourceType;
    /**
     * Held as text rather than a date type, so no parsing or format check happens on set or get.
     */
    private String EffectiveDate;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public long getSectionId() {
        return SectionId;
    }

    public void setSectionId(long SectionId) {
        this.SectionId = SectionId;
    }

    public long getSceneTrainingId() {
        return SceneTrainingId;
    }

    public void setSceneTrainingId(long SceneTrainingId) {
        this.SceneTrainingId = SceneTrainingId;
    }

    public String getSceneTrainingName() {
        return SceneTrainingName;
    }

    public void setSceneTrainingName(String SceneTrainingName) {
        this.SceneTrainingName = SceneTrainingName;
    }

    public long getKnowledgePointId() {
        return KnowledgePointId;
    }

    public void setKnowledgePointId(long KnowledgePointId) {
        this.KnowledgePointId = KnowledgePointId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getDataSourceType() {
        return DataSourceType;
    }

    public void setDataSourceType(int DataSourceType) {
        this.DataSourceType = DataSourceType;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String EffectiveDate) {
        this.EffectiveDate = EffectiveDate;
    }
}
