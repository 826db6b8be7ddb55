/*
 * Adds one getImgUrl accessor, returning a String, to what BaseListBeanInt requires.
 */
package com.peltanix.zdap.entity;

public interface CourseImgBeanInt extends  BaseListBeanInt{
    String getImgUrl();
}
