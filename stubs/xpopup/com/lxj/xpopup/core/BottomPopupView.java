/*
 * Replacement for XPopup (com.lxj.xpopup.core.BottomPopupView), written from the app's calls: a popup
 * whose content spans the window's width at its bottom.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * This stub has no drag-to-dismiss gesture, which XPopup gives bottom popups by default.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    LayoutParams contentParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
