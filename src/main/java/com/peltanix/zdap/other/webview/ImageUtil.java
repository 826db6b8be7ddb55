/*
 * Builds the gallery-pick and camera-capture Intents used for WebView uploads and turns their
 * results into a readable local file path. takeBigPicture stores the target path inside the Intent
 * it returns, so the caller must keep that Intent and pass it back to retrievePath as
 * sourceIntent. Gallery results are resolved through the content resolver, and the image is copied
 * into getDirPath() when no readable path is available.
 */
package com.peltanix.zdap.other.webview;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.peltanix.zdap.app.YsxApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 网页上传图片：打开相册/相机的 Intent，以及从返回结果里取出本地图片路径。
 * 拍照存到 getDirPath() 目录，经 FileProvider（{@link #AUTHORITY}）交给相机。
 */
public class ImageUtil {
    /** 与 CaseAnalysisActivity 相同的 FileProvider authority */
    public static final String AUTHORITY = "com.peltanix.zdap.fileprovider";
    /** 拍照 Intent 里记下目标文件路径的键 */
    private static final String EXTRA_PATH = "image_path";

    /**
     * 上传图片的本地目录（外部存储下的 zdap/image/）。
     */
    public static String getDirPath() {
        // Only builds the string; callers that write here create the directory first.
        return Environment.getExternalStorageDirectory().getPath() + "/zdap/image/";
    }

    /**
     * 从相册选一张图片。
     */
    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Data and type are set in one call because setData or setType alone would clear the
        // other.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * 拍一张原图，存到 getDirPath() 下以时间命名的 jpg。
     */
    public static Intent takeBigPicture() {
        Context context = YsxApplication.getConText();
        File file = new File(getDirPath(), System.currentTimeMillis() + ".jpg");
        File dir = file.getParentFile();
        // The directory must exist before the camera writes into it; the file itself is left for
        // the camera app to create.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // getUriForFile throws IllegalArgumentException unless the provider's configured paths
        // cover this directory.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write the full-size image through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(EXTRA_PATH, file.getAbsolutePath());
        return intent;
    }

    /**
     * 取回图片的本地路径：拍照时是 sourceIntent 里记下的文件；从相册选时查 data 的 Uri，
     * 查不到文件路径就把内容复制到 getDirPath() 下再返回副本路径。取不到返回 null。
     */
    public static String retrievePath(Context context, Intent sourceIntent, Intent dataIntent) {
        if (sourceIntent != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(sourceIntent.getAction())) {
            // Capture results with EXTRA_OUTPUT may carry no data Uri, so the path recorded by
            // takeBigPicture is used; it is null if sourceIntent lacks it.
            return sourceIntent.getStringExtra(EXTRA_PATH);
        }
        Uri uri = dataIntent == null ? null : dataIntent.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // The DATA column can be missing or null, or can point to a file this app cannot read;
            // each of these cases falls through to copying.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            android.util.Log.e("ImageUtil", "query failed: " + e.getMessage());
        }
        // Named by current millis, so each call makes a new copy in the upload directory.
        File copy = new File(getDirPath(), System.currentTimeMillis() + ".jpg");
        File copyDir = copy.getParentFile();
        if (copyDir != null && !copyDir.exists()) {
            copyDir.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Copied in 8 KB chunks, and both streams are closed by try-with-resources.
            return copy.getAbsolutePath();
        } catch (Exception e) {
            android.util.Log.e("ImageUtil", "copy failed: " + e.getMessage());
            return null;
        }
    }
}
