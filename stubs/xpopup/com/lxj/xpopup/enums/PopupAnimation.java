/*
 * Replacement for XPopup (com.lxj.xpopup.enums.PopupAnimation), written from the app's calls: the
 * animation names a builder can be given. This stand-in shows and hides popups without animating.
 */
package com.lxj.xpopup.enums;

/**
 * This stub has only five of XPopup's animation names.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScaleAlphaFromLeftBottom,
    ScaleAlphaFromRightTop,
    TranslateAlphaFromBottom,
    TranslateAlphaFromLeft
}
