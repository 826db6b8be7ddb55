/*
 * Single-method callback interface with no arguments and no return value.
 */
package com.peltanix.zdap.other;

public interface OnTimeFinish {
    void onTimeFinish();
}
