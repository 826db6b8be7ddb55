// Replacement for ImageSelector (com.donkingliang.imageselector), written from the app's calls:
// the screen ImageSelector.builder().start(...) opens. It has no view of its own: it opens the
// system image picker (ACTION_GET_CONTENT for image/*, several at once unless single), copies
// each chosen image into the app's cache folder, and finishes with the files' paths under
// ImageSelector.SELECT_RESULT (RESULT_CANCELED and no data if nothing was chosen).
// Needs a manifest entry: <activity android:name="com.donkingliang.imageselector.ImageSelectorActivity"
//   android:theme="@android:style/Theme.Translucent.NoTitleBar"/>
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The real library shows its own image grid with folders, camera, cropping and preview, and it
 * returns the images' own file paths. Here the system picker is used instead, and for content:
 * URIs the returned paths point at copies in the app's cache folder, not at the original images.
 */
public class ImageSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean single = getIntent().getBooleanExtra("single", false);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        try {
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        } catch (android.content.ActivityNotFoundException e) {
            Intent fallback = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            try {
                startActivityForResult(fallback, REQUEST_PICK);
            } catch (android.content.ActivityNotFoundException e2) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra("max_select_count", 0);
            if (getIntent().getBooleanExtra("single", false)) {
                max = 1;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (max > 0 && paths.size() >= max) {
                    break;
                }
                String path = toPath(uri, paths.size());
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }

    /** A file path for uri: the file itself for file: URIs, else a copy in the cache folder. */
    private String toPath(Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "image_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String type = getContentResolver().getType(uri);
        String ext = type != null && type.startsWith("image/") ? "." + type.substring(6) : ".jpg";
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ext);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
