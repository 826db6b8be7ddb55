/*
 * Replacement for XPopup (com.lxj.xpopup.interfaces.XPopupImageLoader), written from the app's calls:
 * loads the image viewer's images.
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
