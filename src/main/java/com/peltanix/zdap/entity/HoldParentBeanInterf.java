package com.peltanix.zdap.entity;

import java.util.List;

/**
 * A top-level node of the knowledge/section tree as the tree holders show it.
 *
 * @param <T> the type of its child nodes
 */
public interface HoldParentBeanInterf<T extends HoldChildBeanInterf> {

    long getId();

    String getNodeContent();

    long getskillId();

    String getskillName();

    boolean isSeleted();

    void setSeleted(boolean seleted);

    /**
     * Returns List<T>, so callers get the parent's own child type without a cast.
     */
    List<T> getChildren();
}
