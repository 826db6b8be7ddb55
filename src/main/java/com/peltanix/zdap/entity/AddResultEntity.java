/*
 * Read-only holder of one integer Code, which is 0 until it is filled.
 */
package com.peltanix.zdap.entity;

public class AddResultEntity {
    private int Code;

    public int getCode() {
        return Code;
    }
}
