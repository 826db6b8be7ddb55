/*
 * Wraps Glide image loading behind a lazily created singleton. It loads URLs, files and resources
 * into ImageViews with round, circular, center-crop or blur transforms, placeholders and
 * crossfades, and it can load a remote image as a TextView's left drawable. Every instance method
 * loads through the static mContext, which getInstance sets to the application context, so
 * requests follow the application lifecycle rather than an activity's. The static AddToShopAnim
 * works on its own: it flies a temporary badge view along a curve from one view to another and
 * removes the badge when the animation stops.
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.zyw.other.GlideBlurformation;

import java.io.File;

/**
 * 图片加载Glide帮助类
 */

public class GlideUtils {

    private static Context mContext;
    private static GlideUtils sInstance;
    /**
     * 私有构造方法
     */
    private GlideUtils() {
    }

    /**
     * 单例对象实例
     *
     * @return GlideUtils instance
     */
    public static GlideUtils getInstance() {
        if (sInstance == null)
            sInstance = new GlideUtils();
        // mContext is reassigned on every call, not only on creation. The constructor is private,
        // so an instance can only be reached through this method, and mContext is therefore set
        // before any instance method runs.
        mContext = YsxApplication.getConText();
        return sInstance;
    }
    /**
     * 展示图片
     */
    public void display(final ImageView iv, String path) {
        // Loads with Glide's default options, including its default disk caching, unlike the
        // overloads below that take a placeholder.
        Glide.with(mContext).load(path).into(iv);
    }
    /**
     * 圆角图片
     */
    public void displayround(final ImageView iv, String path, int radiusPx) {
        // The result is decoded at 300x300 px whatever the view size is. The corner radius is
        // given in pixels.
        RequestOptions options= RequestOptions.bitmapTransform(new RoundedCorners(radiusPx)).override(300,300);
        Glide.with(mContext).load(path).apply(options).into(iv);
    }
    /**
     * 圆形图片
     */
    public void displayCicle(final ImageView iv, String path) {
        // CircleCrop crops to the largest centred circle, so a non-square image loses its edges.
        RequestOptions options =RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(mContext).load(path).apply(options).into(iv);
    }

    /**
     * 展示图片
     */
    public void display(final ImageView iv, String path, int errr) {
        // Builds a 300 ms crossfade in which the placeholder fades out while the loaded image
        // fades in.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // One resource serves as both placeholder and error image. With DiskCacheStrategy.NONE
        // nothing is read from or written to the disk cache, so each load fetches the path again
        // unless Glide's memory cache already holds the image.
        RequestOptions options=new RequestOptions().placeholder(errr).error(errr).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(path).apply(options).transition(DrawableTransitionOptions.with(factory)).into(iv);
    }
    /**
     * 展示头像图片
     */
    public void playPlayHead(final ImageView iv, String path, int errr) {
        // CenterCrop fills the view and trims the overflow. Placeholder and caching match
        // display(iv, path, errr), but without the crossfade.
        RequestOptions options=new RequestOptions().placeholder(errr).error(errr).
                transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(path).apply(options).into(iv);
    }
    /**
     * 展示图片
     */
    public void display(final ImageView iv, String path, Drawable err) {
        RequestOptions options=new RequestOptions().placeholder(err).error(err).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(path).apply(options).into(iv);
    }
    /**
     * 展示图片
     */
    public void display(final ImageView iv, String path, int errr, int c) {
        RequestOptions options=new RequestOptions().placeholder(errr).error(errr).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(path).apply(options).into(iv);
    }

    /**
     * 展示图片
     */
    public void display(final ImageView iv, File path) {
        //path不能为null,否则会崩溃
        Glide.with(mContext).load(Uri.fromFile(path)).into(iv);
    }
    /**
     * 展示图片
     */
    public void display(final ImageView iv, File path,int errr) {
        //path不能为null,否则会崩溃
        RequestOptions options=new RequestOptions().placeholder(errr).error(errr).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(Uri.fromFile(path)).apply(options).into(iv);
    }

    public void display(final ImageView iv, int resId) {
        Glide.with(mContext).load(resId).into(iv);
    }

    /**
     *  将网络图片转换成Drawable，方便塞进textView
     */
    public void setTextDraw(final TextView textView, String url) {
        SimpleTarget target =new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are first
                // set to its minimum size; without this step the drawable keeps empty bounds and
                // does not show.
                resource.setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                // The image goes in the left slot, and the other three slots are cleared to null.
                textView.setCompoundDrawables(resource,null,null,null);
            }
        };
        Glide.with(mContext).load(url).into(target);
    }

    public void setGifDraw(int resId, final ImageView iv) {
        Glide.with(mContext).load(resId)
            .listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, @NonNull Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {//加载的是 gif
                        GifDrawable drawable = (GifDrawable) resource;
                        drawable.setLoopCount(10);  //播放次数
                    }
                    // Returning false lets Glide still set the drawable on the ImageView;
                    // returning true would leave the view unchanged.
                    return false;
                }
            }
        ).into(iv);
    }
    /**
     * 展示模糊图片
     */
    public void displayBlur(final ImageView iv, String path) {
        // GlideBlurformation is applied as a bitmap transformation and is built from the
        // application context.
        Glide.with(mContext).load(path).apply(RequestOptions.bitmapTransform(new GlideBlurformation(mContext))).into(iv);
    }
    /**
     * 添加到购物车动画
     */
    public static void AddToShopAnim(View startView, View endView, Context context, ViewGroup viewGropu){
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        endView.getLocationInWindow(endLocation);
        //曲线路线
        Path path = new Path();
        // The control point is (endX, startY). For a start of (100, 800) and an end of (600, 200),
        // the curve first heads right along y 800 and then bends up to (600, 200).
        path.moveTo(startLocation[0],startLocation[1]);
        /**
         * 二阶贝塞尔曲线
         * 控制点：(endLocation[0],startLocation[1])
         * 目标点：(endLocation[0],endLocation[1])
         */
        path.quadTo(endLocation[0],startLocation[1],endLocation[0],endLocation[1]);
        //因为动画需要一个大小可控制的view在布局中实现视图滑动，所以需要创造一个view去执行动画
        final TextView view = new TextView(context);
        // The flying badge is a white "1" centred on the circle_orange background.
        view.setBackgroundResource(R.drawable.circle_orange);
        view.setText("1");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        //设置view的大小
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30));
        // The badge must be in the view hierarchy before it animates. Its ConstraintLayout params
        // make it 30 dp square, converted to pixels by dp2px.
        viewGropu.addView(view,layoutParams);
        // Over 500 ms the badge follows the path, fades to alpha 0 and turns a full circle
        // counter-clockwise, speeding up as it goes.
        ViewAnimator.animate(view)
                .path(path)
                .alpha(250, 0)
                .rotation(-360)
                .accelerate()
                .duration(500)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        //当动画停止后，让viewGroup删除这个View
                        viewGropu.removeView(view);
                    }
                })
                .start();
    }
}
