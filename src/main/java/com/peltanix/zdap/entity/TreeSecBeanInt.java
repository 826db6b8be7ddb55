package com.peltanix.zdap.entity;

import java.util.List;

/**
 * A node of the two-level skill tree of the task basket and the skill-practice lists.
 */
public interface TreeSecBeanInt {

    String getTagsName();

    String getSubName();

    int getRate();

    /**
     * The Seleted spelling is part of the interface, and every implementation must override it as
     * spelled.
     */
    boolean isSeleted();

    void setSeleted(boolean seleted);

    long getQuestionId();

    /**
     * The wildcard lets each implementation return a list of its own node type.
     */
    List<? extends TreeSecBeanInt> getList();

    String getRightText();
}
