/*
 * Interface for items that expose a display name and a selected flag, read through isSel and
 * changed through seSel.
 */
package com.peltanix.zdap.entity;

public interface StuNameBeanInt {
    String getName();

    boolean isSel();

    void seSel(boolean isSel);

}
