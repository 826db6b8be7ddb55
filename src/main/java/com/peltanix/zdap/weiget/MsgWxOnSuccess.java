/*
 * Holds one integer error code, set by its only constructor.
 */
package com.peltanix.zdap.weiget;

public class MsgWxOnSuccess {
    public int errorCode = -1;

    public MsgWxOnSuccess(int errorCode) {
        this.errorCode = errorCode;
    }
}
