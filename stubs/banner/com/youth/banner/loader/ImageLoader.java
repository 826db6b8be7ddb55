/*
 * Replacement for banner 1.4 (com.youth.banner.loader.ImageLoader), written from the app's calls: an
 * image loader whose pages are plain ImageViews filling the banner.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
