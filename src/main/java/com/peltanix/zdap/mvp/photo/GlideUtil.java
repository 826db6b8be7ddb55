/*
 * Static Glide helpers that load an image into an ImageView with centre cropping and a fallback
 * drawable on error. Two variants cross-fade in the result, and one decodes the image at a fixed
 * square size.
 */
package com.peltanix.zdap.mvp.photo;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.peltanix.zdap.R;

/**
 * Glide util.
 */
public class GlideUtil {

    /**
     * Load cross fade.
     *
     * @param imageView the image view
     * @param url       the url
     */
    public static void loadCrossFade(ImageView imageView, String url) {
        // Cross-fading is enabled so that the loaded image fades over the placeholder instead of
        // replacing it at once.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory
            .Builder()
            .setCrossFadeEnabled(true)
            .build();
        // The same default_error drawable serves as both the placeholder while loading and the
        // image shown on failure.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop();
        Glide.with(imageView.getContext())
            .load(url)
            .apply(options)
            .transition(DrawableTransitionOptions.with(factory))
            .into(imageView);
    }
    /**
     * Same cross-fade load as loadCrossFade, but from a Uri and with no placeholder, so the view
     * stays as it is until the image or the error drawable arrives.
     */
    public static void loadCrossFadeError(ImageView imageView, Uri url) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory
                .Builder()
                .setCrossFadeEnabled(true)
                .build();
        RequestOptions options = new RequestOptions().error(R.mipmap.default_error).centerCrop();
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(factory))
                .into(imageView);
    }

    /**
     * Load.
     *
     * @param imageView the image view
     * @param url       the url
     * @param size      the size
     */
    public static void load(ImageView imageView, Uri url, int size) {
        // override makes Glide decode at size by size pixels; centerCrop then fills that square.
        RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_error)
            .error(R.mipmap.default_error)
            .override(size, size)
            .centerCrop();

        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

}
