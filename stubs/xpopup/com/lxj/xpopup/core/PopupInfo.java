/*
 * Replacement for XPopup (com.lxj.xpopup.core.PopupInfo), written from the app's calls: the options
 * that XPopup.Builder hands to the popup it shows (internal to this stand-in).
 */
package com.lxj.xpopup.core;

import android.graphics.PointF;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public Boolean autoOpenSoftInput = false;
    public int maxWidth;
    public int maxHeight;
    public boolean enableDrag = true;
    public boolean hasStatusBarShadow;
    public Boolean dismissOnTouchOutside = true;
    public Boolean dismissOnBackPressed = true;
    /** Last touch on the watched view (screen coordinates); attach popups open there. */
    public PointF touchPoint;
    public int offsetX;
    public int offsetY;
}
