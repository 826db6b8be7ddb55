/*
 * Adapts Glide to Transferee's ImageLoader interface: showImage reports onStart, starts a Glide
 * request bound to the stored context, and reports success or failure through the source callback
 * when the request ends. Instances come only from with(), which wraps the given context.
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hitomi.tilibrary.loader.ImageLoader;

/**
 * Transferee 大图浏览用的 Glide 加载器。
 */
public class GlideImageLoader implements ImageLoader {
    /**
     * Passed to Glide.with, so each request follows this context's lifecycle.
     */
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView, Drawable placeholder, final SourceCallback sourceCallback) {
        if (sourceCallback != null) {
            // Signals the start before the request is issued; a null callback is skipped here and
            // in both listener methods.
            sourceCallback.onStart();
        }
        Glide.with(context).load(imageUrl).placeholder(placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (sourceCallback != null) {
                            sourceCallback.onDelivered(STATUS_DISPLAY_FAILED);
                        }
                        // Returning false lets Glide go on with its normal handling of the failure
                        // on the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (sourceCallback != null) {
                            sourceCallback.onDelivered(STATUS_DISPLAY_SUCCESS);
                        }
                        // False again, so Glide still sets the drawable into imageView itself.
                        return false;
                    }
                })
                .into(imageView);
    }
}
