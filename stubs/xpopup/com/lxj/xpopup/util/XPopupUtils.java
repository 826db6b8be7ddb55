/*
 * Replacement for XPopup (com.lxj.xpopup.util.XPopupUtils), written from the app's calls: the window
 * height in pixels.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
