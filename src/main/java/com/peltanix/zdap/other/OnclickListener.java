/*
 * Single no-argument callback interface whose one method is onFinish, not a click.
 */
package com.peltanix.zdap.other;

public interface OnclickListener {
    void onFinish();
}
