/*
 * Listener with two callbacks, handling left and right clicks separately.
 */
package com.peltanix.zdap.other;

public interface DialogInt {
    void onLeftClick();
    void onRightClick();
}
