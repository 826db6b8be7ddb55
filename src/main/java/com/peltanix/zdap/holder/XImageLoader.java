/*
 * Gives the XPopup image viewer its pictures through Glide. loadImage shows an image at its
 * original size, with the launcher icon as a placeholder. getImageFile downloads the original and
 * returns it as a File.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.peltanix.zdap.R;

import java.io.File;

/**
 * 加载图片
 */
public class XImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {

        Glide.with(imageView).load(uri).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_launcher_round).override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    //下载原始图片并返回其File
    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        try {
            // submit().get() blocks the calling thread until the download finishes; any failure is
            // printed and null is returned.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
