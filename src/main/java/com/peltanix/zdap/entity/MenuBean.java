/*
 * Holds one menu entry: a name, a mode number, an arrow flag and a selection flag.
 */
package com.peltanix.zdap.entity;

public class MenuBean {
    private boolean HasArrow;
    private String MenuName;
    private int Mode;
    /**
     * Only isSel and MenuName have setters, so HasArrow and Mode cannot be changed through this
     * class.
     */
    private boolean isSel;

    public boolean isHasArrow() {
        return HasArrow;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String MenuName) {
        this.MenuName = MenuName;
    }

    public int getMode() {
        return Mode;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }
}
