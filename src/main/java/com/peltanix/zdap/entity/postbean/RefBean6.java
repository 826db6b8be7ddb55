package com.peltanix.zdap.entity.postbean;

/**
 * Event asking the school home page to refresh the tab at pos.
 */
public class RefBean6 {

    private int pos;

    /**
     * pos is a tab index and is not range-checked here.
     */
    public RefBean6(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
