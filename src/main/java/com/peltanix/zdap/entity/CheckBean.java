/*
 * Pairs a text value with a selection flag; isSel and setSel read and write the flag, which is
 * false until set.
 */
package com.peltanix.zdap.entity;

public class CheckBean {

    private boolean isSel;
    private String text;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
