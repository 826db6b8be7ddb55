/*
 * Listener with a left click and a right click carrying the isCanCheckExam flag.
 */
package com.peltanix.zdap.other;

public interface DialogIntShixun {
    void onLeftClick();
    void onRightClick(boolean isCanCheckExam);
}
