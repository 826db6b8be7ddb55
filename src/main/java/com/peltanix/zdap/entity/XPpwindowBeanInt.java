/*
 * Contract giving items a name, a long id and a selection flag.
 */
package com.peltanix.zdap.entity;

public interface XPpwindowBeanInt {
    String getName();

    long getId();

    boolean isSeleted();
}
