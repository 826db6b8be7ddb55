package com.peltanix.zdap.entity;

/**
 * Sticky event that tells the home screen whether to show its bottom bar.
 */
public class IsShowBean {

    /**
     * Fixed at construction; post a new event to change the state.
     */
    private boolean isShow;

    public IsShowBean(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
