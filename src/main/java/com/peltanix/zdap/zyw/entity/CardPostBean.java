package com.peltanix.zdap.zyw.entity;

/**
 * Event sent by the answer card: the position of the question picked.
 */
public class CardPostBean {

    /**
     * Set only in the constructor; there is no setter.
     */
    private int pos;

    public CardPostBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
