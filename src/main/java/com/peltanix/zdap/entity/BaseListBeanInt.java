package com.peltanix.zdap.entity;

/**
 * Marker for the items of the paged lists built by BaseListPresenter.creatList(JSONArray); the
 * list item interfaces (ClsTeachListBeanInt, CourseImgBeanInt...) extend it.
 */
public interface BaseListBeanInt {
}
