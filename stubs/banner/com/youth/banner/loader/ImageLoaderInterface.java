/*
 * Replacement for banner 1.4 (com.youth.banner.loader.ImageLoaderInterface), written from the app's
 * calls: makes the view of a banner page and loads an image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
