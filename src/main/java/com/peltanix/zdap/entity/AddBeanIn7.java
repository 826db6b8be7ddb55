/*
 * Holds a class id and a name set through setters only; nothing here reads them back.
 */
package com.peltanix.zdap.entity;

public class AddBeanIn7 {
    private long ClassId;
    private String ClassName;

    public void setClassId(long ClassId) {
        this.ClassId = ClassId;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }
}
