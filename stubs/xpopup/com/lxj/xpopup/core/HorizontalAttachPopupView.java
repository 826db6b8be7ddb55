/*
 * Replacement for XPopup (com.lxj.xpopup.core.HorizontalAttachPopupView), written from the app's
 * calls: an attach popup that opens to the right of the touch (to its left when there is no room).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    boolean isHorizontal() {
        return true;
    }
}
