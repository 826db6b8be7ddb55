/*
 * Replacement for XPopup (com.lxj.xpopup.interfaces.OnSrcViewUpdateListener), written from the app's
 * calls: told when the image viewer moves to another image.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
