/*
 * Each banner page gets its image by passing the path object straight to Glide, which loads it
 * into the page's ImageView.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载器：用 Glide 把图片地址加载到每一页。
 */
public class MyLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
