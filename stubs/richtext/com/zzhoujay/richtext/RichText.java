// Replacement for RichText (com.zzhoujay.richtext), written from the app's calls: shows HTML in a
// TextView through Html.fromHtml. <img> sources (http(s) URLs or file paths) are fetched on a
// background thread, cached as files in the folder set by initCacheDir, scaled to the TextView's
// width and put in place when they arrive; links are tappable.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RichText {

    private static File cacheDir;
    /** Renderings by the tag they are bound to (weak: a tag never cleared can still go away). */
    private static final Map<Object, List<RichText>> BOUND = new WeakHashMap<>();
    /** The latest rendering into each TextView; an older one into the same view is stopped. */
    private static final Map<TextView, RichText> CURRENT = new WeakHashMap<>();
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String source;
    private final WeakReference<Object> tag;
    private final WeakReference<TextView> textView;
    private volatile boolean cleared;

    RichText(RichTextConfig config, TextView textView) {
        this.source = config.source == null ? "" : config.source;
        this.tag = config.tag == null ? null : new WeakReference<>(config.tag);
        this.textView = new WeakReference<>(textView);
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Sets the folder downloaded images are cached in: richText under the app's cache dir. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /** Stops the renderings bound to tag: pending images are no longer put into their views. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.cleared = true;
            }
        }
    }

    /** Stops every rendering still bound. */
    public static void recycle() {
        List<Object> tags;
        synchronized (BOUND) {
            tags = new ArrayList<>(BOUND.keySet());
        }
        for (Object tag : tags) {
            clear(tag);
        }
    }

    void render() {
        TextView view = textView.get();
        if (view == null) {
            return;
        }
        RichText previous = CURRENT.put(view, this);
        if (previous != null && previous != this) {
            // A recycled row's TextView: the earlier text's images must not land in it.
            previous.cleared = true;
            Object previousTag = previous.tag == null ? null : previous.tag.get();
            if (previousTag != null) {
                synchronized (BOUND) {
                    List<RichText> list = BOUND.get(previousTag);
                    if (list != null) {
                        list.remove(previous);
                    }
                }
            }
        }
        Object owner = tag == null ? null : tag.get();
        if (owner != null) {
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(owner);
                if (list == null) {
                    list = new ArrayList<>();
                    BOUND.put(owner, list);
                }
                list.add(this);
            }
        }
        Spanned text = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, this::getImage, null);
        view.setText(text);
        if (text.getSpans(0, text.length(), URLSpan.class).length > 0) {
            // Only with links: a movement method makes the TextView take every tap, which would
            // keep taps from reaching a list row around it.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** Html.ImageGetter: an empty drawable now, filled in when the image has loaded. */
    private Drawable getImage(String src) {
        ImageHolder holder = new ImageHolder();
        if (src != null && !src.isEmpty()) {
            LOADER.execute(() -> load(src, holder));
        }
        return holder;
    }

    private void load(String src, ImageHolder holder) {
        if (cleared) {
            return;
        }
        Bitmap bitmap = null;
        try {
            File file = src.startsWith("http://") || src.startsWith("https://") ? download(src)
                    : new File(src.startsWith("file://") ? src.substring(7) : src);
            if (file != null && file.isFile()) {
                // Decoded at most about 2048 px wide, whatever the source size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (options.outWidth / options.inSampleSize > 2048) {
                    options.inSampleSize *= 2;
                }
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            }
        } catch (Exception ignored) {
        }
        if (bitmap == null) {
            return;
        }
        Bitmap loaded = bitmap;
        MAIN.post(() -> {
            TextView view = textView.get();
            if (cleared || view == null) {
                return;
            }
            int max = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            int w = loaded.getWidth();
            int h = loaded.getHeight();
            if (max > 0 && w > max) {
                h = h * max / w;
                w = max;
            }
            BitmapDrawable drawable = new BitmapDrawable(view.getResources(), loaded);
            drawable.setBounds(0, 0, w, h);
            holder.drawable = drawable;
            holder.setBounds(0, 0, w, h);
            // Setting the same text again makes the TextView lay out the image spans anew.
            view.setText(view.getText());
        });
    }

    private static File download(String url) throws Exception {
        File dir = cacheDir;
        File file = dir == null ? null : new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        if (file != null && file.isFile()) {
            return file;
        }
        if (file == null) {
            file = File.createTempFile("richText", null);
            file.deleteOnExit();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        File part = new File(file.getPath() + ".part");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return part.renameTo(file) ? file : part;
    }

    /** Stands in the text for one image until it has loaded. */
    private static final class ImageHolder extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
