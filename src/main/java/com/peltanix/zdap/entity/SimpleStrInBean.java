package com.peltanix.zdap.entity;

/**
 * A menu entry of the mine page: its text and icon.
 */
public class SimpleStrInBean {

    private String content;
    /**
     * resId is fixed at construction. Only content can change afterwards.
     */
    private int resId;

    public SimpleStrInBean(String content, int resId) {
        this.content = content;
        this.resId = resId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResId() {
        return resId;
    }
}
