package com.peltanix.zdap.adapter;

/**
 * A picked knowledge point shown as a tag on the intelligent-paper page: its name and id.
 */
public class ZnzjTagBean {

    /**
     * Both fields are set once in the constructor and have no setters.
     */
    private String name;
    private long id;

    public ZnzjTagBean(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
