/*
 * Holds two boolean flags, IsHasCourse and IsHasClass, both false until set. Their getters carry a
 * doubled prefix, isIsHasCourse and isIsHasClass, so JavaBeans introspection sees the properties
 * as isHasCourse and isHasClass.
 */
package com.peltanix.zdap.zyw.entity;

public class PublishBeanOut {
    private boolean IsHasCourse;
    private boolean IsHasClass;

    public boolean isIsHasCourse() {
        return IsHasCourse;
    }

    public void setIsHasCourse(boolean isHasCourse) {
        IsHasCourse = isHasCourse;
    }

    public boolean isIsHasClass() {
        return IsHasClass;
    }

    public void setIsHasClass(boolean isHasClass) {
        IsHasClass = isHasClass;
    }
}
