/*
 * Holds a response code with a single boolean result in Data.
 */
package com.peltanix.zdap.entity;

public class ParamBoolBean {
    private int Code;
    private boolean Data;

    public int getCode() {
        return Code;
    }

    public boolean getData() {
        return Data;
    }
}
