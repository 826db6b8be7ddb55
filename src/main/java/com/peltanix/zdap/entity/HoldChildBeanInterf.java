package com.peltanix.zdap.entity;

import java.util.List;

/**
 * A child node of the knowledge/section tree as the tree holders show it. Children nest to any
 * depth; getChildren() is generic so an implementer can return its own child list type.
 */
public interface HoldChildBeanInterf {

    long getId();

    String getNodeContent();

    /**
     * Implementers must keep this exact spelling with a lower-case s; KnowledgeListBean overrides
     * it by this name.
     */
    long getskillId();

    String getskillName();

    boolean isIsExistTopic();

    boolean isSeleted();

    void setSeleted(boolean seleted);

    <T extends HoldChildBeanInterf> List<T> getChildren();
}
