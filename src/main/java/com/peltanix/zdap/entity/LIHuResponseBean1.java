/*
 * Reads a reply whose Data is a single boolean, returned by getData.
 */
package com.peltanix.zdap.entity;

public class LIHuResponseBean1 {
    private boolean Data;

    public boolean getData() {
        return Data;
    }
}
