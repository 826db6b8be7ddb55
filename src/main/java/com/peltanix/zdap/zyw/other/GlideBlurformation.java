/*
 * A Glide BitmapTransformation that blurs each loaded image. transform scales the source to the
 * output size Glide requests, then runs RenderScript's ScriptIntrinsicBlur over it with a fixed
 * radius of 20. The stored Context is used only to create a fresh RenderScript instance per blur.
 * Every RenderScript object made during a call is destroyed before the blurred bitmap is returned.
 */
package com.peltanix.zdap.zyw.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideBlurformation extends BitmapTransformation {
    /**
     * Needed by RenderScript.create and held for the lifetime of the transformation.
     */
    private Context context;

    public GlideBlurformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A radius of 20 stays under the blur's upper limit of 25; outWidth and outHeight are the
        // target size Glide asks for.
        return blurBitmap(context, toTransform, 20f, outWidth, outHeight);
    }

    /**
     * The digest is updated with this class's name, so this transformation is part of the disk
     * cache key and cached results can be told apart from untransformed ones.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(GlideBlurformation.class.getName().getBytes(Key.CHARSET));
    }

    /**
     * Scales first so the blur runs only on target-size pixels: a 1000x800 source with a 200x160
     * target blurs 32,000 pixels instead of 800,000. filter=false picks nearest-neighbour scaling.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        //用需要创建高斯模糊bitmap创建一个空的bitmap
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // Created from the scaled bitmap and later overwritten by copyTo, so its size matches the
        // input allocation.
        Bitmap outputBitmap = Bitmap.createBitmap(scaleBitmap);
        // 构建出RenderScript对象
        RenderScript rs = RenderScript.create(context);
        // 创建高斯模糊对象
        ScriptIntrinsicBlur gaussianBlue = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));//Element.U8_4(rs)可以理解成android.renderscript.Element
        // 创建Allocations，此次还会将输入数据copy至Allocation中
        Allocation allovationin = Allocation.createFromBitmap(rs, scaleBitmap);
        Allocation allovationout = Allocation.createFromBitmap(rs, outputBitmap);
        // 设置blurRadius，此值越大模糊度越大，0-25
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Below API 17 this call is skipped and the script keeps its default radius.
            gaussianBlue.setRadius(radius);
        }
        // 设置输入
        gaussianBlue.setInput(allovationin);
        // setInput must come before forEach, which blurs the whole input into allovationout.
        gaussianBlue.forEach(allovationout);
        // 讲数据Copy至outBmp中
        allovationout.copyTo(outputBitmap);
        // copyTo must run first, since the allocations hold the blurred pixels until then.
        allovationin.destroy();
        allovationout.destroy();
        gaussianBlue.destroy();
        rs.destroy();
        return outputBitmap;
    }

    //改变bitmap透明色
    private Bitmap tintBitmap(Bitmap inputBitmap, int tintColor) {
        if (inputBitmap == null) {
            return null;
        }
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inputBitmap, 0, 0, paint);
        return outputBitmap;
    }

    //    替换bitmap颜色
    private Bitmap replaceBitmapColor(Bitmap oldBitmap, int oldColor, int newColor) {
        Bitmap mIconBitmap = oldBitmap;
        //复制出可修改的bitmap
        Bitmap mBitmap = mIconBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int mBitmapWidth = mBitmap.getWidth();
        int mBitmapHeight = mBitmap.getHeight();
        int[] mBitmapPixels = new int[mBitmapHeight * mBitmapWidth];
        //循环遍历，将颜色为oldColor的像素换成newColor
        for (int i = 0; i < mBitmapHeight; i++) {
            for (int j = 0; j < mBitmapWidth; j++) {
                if (mBitmap.getPixel(j, i) == oldColor) {
                    mBitmap.setPixel(j, i, newColor);
                }
            }
        }
        return mBitmap;
    }


}
