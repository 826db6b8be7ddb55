/*
 * A mutable flag for whether something has been read; it starts false.
 */
package com.peltanix.zdap.entity;

public class ReadInfo {
    private boolean isRead;

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }
}
