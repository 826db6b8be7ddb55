/*
 * Replacement for XPopup (com.lxj.xpopup.core.ImageViewerPopupView), written from the app's calls: a
 * full-window black popup for viewing images (XPopup.Builder.asImageViewer fills it with a pager).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * In this stub the pages are plain ImageViews without zoom, unlike XPopup's viewer, which can
 * pinch-zoom.
 */
public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
        getChildAt(0).setBackgroundColor(Color.BLACK);
    }

    @Override
    LayoutParams contentParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
