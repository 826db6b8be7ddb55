/*
 * Callback fired when a user cancels a loading indicator.
 */
package com.peltanix.zdap.netutils;

/**
 * 加载取消接口
 */
public interface ProgressCancelListener {

    void onCancelProgress();

}
