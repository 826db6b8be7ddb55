/*
 * Holds only an int Code, which stays 0 unless filled from outside the class.
 */
package com.peltanix.zdap.entity;

public class SubmitZongheEntity {
    private int Code;

    public int getCode() {
        return Code;
    }
}
