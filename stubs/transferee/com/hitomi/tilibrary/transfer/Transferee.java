// Replacement for Transferee (com.hitomi.tilibrary), written from the app's calls: shows the
// images of a TransferConfig full-screen on black, one per page of a ViewPager, starting at the
// config's index. Each page's image is put in place by the config's ImageLoader, with the
// thumbnail from the bound RecyclerView as placeholder. A tap or Back closes the viewer.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.loader.ImageLoader;

public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;
    private View hiddenThumb;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /**
     * This stub shows the pages in a plain full-screen Dialog with no transition, unlike
     * Transferee, which animates the image out of its thumbnail when the viewer opens and back
     * into it when it closes.
     */
    public void show() {
        if (config == null || config.sourceUrlList.isEmpty() || (dialog != null && dialog.isShowing())) {
            return;
        }
        final TransferConfig cfg = config;
        final int count = cfg.sourceUrlList.size();
        int start = Math.max(0, Math.min(cfg.nowThumbnailIndex, count - 1));

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (cfg.progressIndicator != null) {
                    cfg.progressIndicator.attach(position, page);
                }
                container.addView(page);
                loadPage(cfg, position, image);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (cfg.indexIndicator != null) {
            cfg.indexIndicator.attach(root);
            cfg.indexIndicator.onPageChanged(start, count);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (cfg.indexIndicator != null) {
                    cfg.indexIndicator.onPageChanged(position, count);
                }
                hideThumb(cfg, position);
            }
        });
        pager.setCurrentItem(start, false);
        hideThumb(cfg, start);

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> showThumb());
        dialog.show();
    }

    /** Closes the viewer if it is open. */
    public void destroy() {
        dismiss();
        dialog = null;
        config = null;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void loadPage(TransferConfig cfg, final int position, ImageView image) {
        ImageView thumb = thumbnail(cfg, position);
        Drawable placeholder = null;
        if (thumb != null && thumb.getDrawable() != null) {
            Drawable.ConstantState state = thumb.getDrawable().getConstantState();
            placeholder = state != null ? state.newDrawable() : null;
        }
        if (cfg.imageLoader == null) {
            image.setImageDrawable(placeholder);
            return;
        }
        cfg.imageLoader.showImage(cfg.sourceUrlList.get(position), image, placeholder, new ImageLoader.SourceCallback() {
            @Override
            public void onStart() {
                if (cfg.progressIndicator != null) {
                    cfg.progressIndicator.onStart(position);
                }
            }

            @Override
            public void onDelivered(int status) {
                if (cfg.progressIndicator != null) {
                    cfg.progressIndicator.onFinish(position);
                }
            }
        });
    }

    /** The thumbnail ImageView of position in the bound RecyclerView, if that row is on screen. */
    private static ImageView thumbnail(TransferConfig cfg, int position) {
        RecyclerView rv = cfg.recyclerView;
        if (rv == null || rv.getLayoutManager() == null) {
            return null;
        }
        View row = rv.getLayoutManager().findViewByPosition(position);
        View view = row == null ? null : row.findViewById(cfg.imageId);
        return view instanceof ImageView ? (ImageView) view : null;
    }

    private void hideThumb(TransferConfig cfg, int position) {
        if (!cfg.hideThumb) {
            return;
        }
        showThumb();
        hiddenThumb = thumbnail(cfg, position);
        if (hiddenThumb != null) {
            hiddenThumb.setVisibility(View.INVISIBLE);
        }
    }

    private void showThumb() {
        if (hiddenThumb != null) {
            hiddenThumb.setVisibility(View.VISIBLE);
            hiddenThumb = null;
        }
    }
}
