/*
 * Replacement for XPopup (com.lxj.xpopup.core.CenterPopupView), written from the app's calls: a popup
 * whose content sits in the middle of the window, at most 86% of the screen wide unless the builder
 * gives a maxWidth.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth > 0 ? popupInfo.maxWidth
                : (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
    }
}
