/*
 * Single-callback click listener whose one method carries an integer type argument.
 */
package com.peltanix.zdap.other;

public interface DialogInt5 {
    void onClick(int type);
}
