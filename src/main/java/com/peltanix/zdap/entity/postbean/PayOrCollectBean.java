package com.peltanix.zdap.entity.postbean;

/**
 * Sticky event telling the cashier pages which tab to show (0 = collect, 1 = pay).
 */
public class PayOrCollectBean {

    private int position;

    /**
     * No range check is made, so values other than 0 and 1 pass through.
     */
    public PayOrCollectBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
