// Replacement for Transferee (com.hitomi.tilibrary), written from the app's calls: the loader
// the full-screen viewer uses to put each source image into its page. The app's
// com.peltanix.zdap.utils.GlideImageLoader implements it.
package com.hitomi.tilibrary.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

    /** Passed to {@link SourceCallback#onDelivered(int)} when the image is on screen. */
    int STATUS_DISPLAY_SUCCESS = 1;
    /** Passed to {@link SourceCallback#onDelivered(int)} when the image could not be loaded. */
    int STATUS_DISPLAY_FAILED = 2;

    /**
     * Loads imageUrl (a URL or a local path) into imageView, showing placeholder (may be null)
     * until it arrives. Call sourceCallback.onStart() when loading begins and
     * sourceCallback.onDelivered(status) once it ends, on the main thread.
     */
    void showImage(String imageUrl, ImageView imageView, Drawable placeholder, SourceCallback sourceCallback);

    /** Load progress of one image, reported back to the viewer. */
    interface SourceCallback {
        void onStart();

        void onDelivered(int status);
    }
}
