/*
 * Event object holding one int parent position, required by the only constructor and changeable
 * through its setter.
 */
package com.peltanix.zdap.entity.postbean;

public class TeachMaterBean {

    private int parentPos;

    public TeachMaterBean(int parentPos) {
        this.parentPos = parentPos;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }
}
