package com.peltanix.zdap;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for android-gif-drawable: the library decodes in an Android .so that the JVM cannot
 * load, so under Robolectric its native handle stands as a 1x1 still image and the loading GIFs build and run.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /**
     * The empty static initializer keeps the class's own static block from running, so no native
     * library is loaded.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * The constructor does nothing, so no native handle is opened from the descriptor.
     */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
    }

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }
}
