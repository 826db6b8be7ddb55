/*
 * Holds a single long result in Data, with no response code.
 */
package com.peltanix.zdap.entity;

public class ParamLongBean {
    private long Data;

    public long getData() {
        return Data;
    }
}
