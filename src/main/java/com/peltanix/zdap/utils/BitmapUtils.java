/*
 * Shrinks images for upload by power-of-two subsampling and JPEG re-encoding into the app cache,
 * and writes bitmaps into the shared picture collection through MediaStore.
 */
package com.peltanix.zdap.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩（上传前）与保存到系统相册。
 */
public class BitmapUtils {
    /** 压缩后长边不超过这么多像素 */
    private static final int MAX_SIDE = 1280;

    /**
     * 把 filePath 的图片缩到长边不超过 1280 并按 quality 压成 JPEG，存到缓存目录的 fileName.jpg，返回新文件路径。
     */
    public static String compressImage(Context context, String filePath, String fileName, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels. An undecodable file
        // leaves them at -1, so the loop keeps sample 1 and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        // Example: for 4000×3000, 4000 > 1280 and 2000 > 1280 but 1000 ≤ 1280, so sample is 4 and
        // the result is about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + filePath);
        }
        // The external cache directory can be null when shared storage is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // An existing file with the same fileName is overwritten.
        File out = new File(dir, fileName + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            // Recycled even when writing fails, freeing the pixel memory.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * 以 JPEG 存入系统相册（MediaStore），成功或失败都提示。
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showToast(context, "图片不存在");
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "zdap_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri is turned into an exception so that the failure toast shows.
            if (uri == null) {
                throw new IOException("insert failed");
            }
            try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            ToastUtils.showToast(context, "已保存到相册");
        } catch (Exception e) {
            Log.e("BitmapUtils", String.valueOf(e.getMessage()));
            ToastUtils.showToast(context, "保存失败");
        }
    }
}
