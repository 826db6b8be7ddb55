/*
 * Reads a reply whose Data is a single boolean, with no message.
 */
package com.peltanix.zdap.entity;

public class IsBooleanSmallBean {
    private boolean Data;

    public boolean isData() {
        return Data;
    }
}
