/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.peltanix.zdap.entity;

public class CourseTaskListBeanInt {
}
