/*
 * Four-callback listener: left and right clicks plus onPrivate and onDeal.
 */
package com.peltanix.zdap.other;

public interface DialogInt2 {
    void onLeftClick();
    void onRightClick();
    void onPrivate();
    void onDeal();
}
