/*
 * Reads a reply whose Data is a single boolean, together with a Msg text.
 */
package com.peltanix.zdap.entity;

public class IsBooleanBean {
    private boolean Data;
    private String Msg;

    public boolean isData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }
}
