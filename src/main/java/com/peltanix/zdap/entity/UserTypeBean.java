/*
 * Holds a name, an id and a selection flag, all set by the constructor. getName, getId and
 * isSeleted implement XPpwindowBeanInt, and setSeleted is the only way to change the object
 * afterwards.
 */
package com.peltanix.zdap.entity;

/**
 * A user type (student or teacher) offered by the selection popups.
 */
public class UserTypeBean implements XPpwindowBeanInt {

    private String name;
    private long id;
    private boolean isSeleted;

    public UserTypeBean(String name, long id, boolean isSeleted) {
        this.name = name;
        this.id = id;
        this.isSeleted = isSeleted;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }
}
