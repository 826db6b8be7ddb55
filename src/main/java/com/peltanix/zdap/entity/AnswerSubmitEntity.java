/*
 * Read-only holder of one integer AnswerResult, which is 0 until it is filled.
 */
package com.peltanix.zdap.entity;

public class AnswerSubmitEntity {
    private int AnswerResult;

    public int getAnswerResult() {
        return AnswerResult;
    }
}
