package com.peltanix.zdap.entity.postbean;

/**
 * Event carrying the knowledge point picked in PointSelActivity: its id and name.
 */
public class KnowledgeBeanPost {

    private long id;
    private String name;

    /**
     * Both values are fixed at construction, and there are no setters.
     */
    public KnowledgeBeanPost(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
