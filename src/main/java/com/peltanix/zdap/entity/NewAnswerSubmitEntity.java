/*
 * Holds a submit response: an integer code and a String data payload.
 */
package com.peltanix.zdap.entity;

public class NewAnswerSubmitEntity {
    private int Code;
    private String Data;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }
}
