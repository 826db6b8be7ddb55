/*
 * Replacement for XPopup (com.lxj.xpopup.photoview.PhotoView), written from the app's calls: an image
 * view (shown fitted to its bounds; no zoom gestures in this stand-in).
 */
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
