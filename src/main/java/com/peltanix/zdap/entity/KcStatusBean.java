package com.peltanix.zdap.entity;

/**
 * A status filter option (name and status value) of the task and review lists.
 */
public class KcStatusBean implements BTaskPopupInterface {

    private String name;
    /**
     * id carries the status value used by the filter.
     */
    private long id;

    public KcStatusBean(String name, long id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * A status option has no course, so getCourseName returns null and getParametersType returns
     * 0.
     */
    @Override
    public String getCourseName() {
        return null;
    }

    @Override
    public int getParametersType() {
        return 0;
    }
}
