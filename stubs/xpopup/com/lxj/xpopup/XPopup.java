/*
 * Replacement for XPopup ≈1.8–2.0 (com.lxj.xpopup.XPopup), written from the app's calls: the builder
 * that collects the popup options and hands them to a custom popup (asCustom), or builds an attach
 * list (rows made in code, the chosen row goes to OnSelectListener) or an image viewer (a pager of
 * images loaded through the given loader).
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Each Builder fills one PopupInfo and hands it to every popup it makes, so the options set before
 * asCustom, asAttachList or asImageViewer apply to that popup, and the touch point recorded by
 * watchView is read when an attach popup is laid out.
 */
public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            popupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** Remembers where the view is touched; attach popups of this builder open at that point. */
        public Builder watchView(View view) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        popupInfo.touchPoint = new PointF(event.getRawX(), event.getRawY());
                    }
                    return false;
                }
            });
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** A menu of the given rows (with optional icons) at the watched touch point. */
        public AttachPopupView asAttachList(final String[] data, final int[] iconIds, int offsetX, int offsetY,
                                            final OnSelectListener selectListener) {
            popupInfo.offsetX = offsetX;
            popupInfo.offsetY = offsetY;
            AttachPopupView popup = new AttachPopupView(context) {
                @Override
                protected void initPopupContent() {
                    super.initPopupContent();
                    LinearLayout list = new LinearLayout(getContext());
                    list.setOrientation(LinearLayout.VERTICAL);
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(Color.WHITE);
                    bg.setCornerRadius(dp(getContext(), 6));
                    bg.setStroke(1, Color.parseColor("#DDDDDD"));
                    list.setBackground(bg);
                    list.setElevation(dp(getContext(), 4));
                    for (int i = 0; i < data.length; i++) {
                        final int position = i;
                        TextView row = new TextView(getContext());
                        row.setText(data[i]);
                        row.setTextColor(Color.parseColor("#333333"));
                        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        int h = (int) dp(getContext(), 16);
                        int v = (int) dp(getContext(), 10);
                        row.setPadding(h, v, h, v);
                        if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                            row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                            row.setCompoundDrawablePadding(v);
                        }
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (selectListener != null) {
                                    selectListener.onSelect(position, data[position]);
                                }
                                dismiss();
                            }
                        });
                        list.addView(row, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    ((ViewGroup) getChildAt(0)).addView(list, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            };
            popup.popupInfo = popupInfo;
            return popup;
        }

        /**
         * A full-window pager of the images in urls, opened at currentPosition; each page is loaded
         * through imageLoader, a tap closes it, a page change is reported to srcViewUpdateListener.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, final int currentPosition, final List<?> urls,
                                                  final OnSrcViewUpdateListener srcViewUpdateListener,
                                                  final XPopupImageLoader imageLoader) {
            // srcView is ignored here: the library's viewer opens by growing the image out of
            // srcView and closes back into it, while this one just shows the pager over the
            // window; page changes still go to srcViewUpdateListener.
            ImageViewerPopupView popup = new ImageViewerPopupView(context) {
                @Override
                protected void initPopupContent() {
                    super.initPopupContent();
                    final ImageViewerPopupView self = this;
                    ViewPager pager = new ViewPager(getContext());
                    pager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return urls == null ? 0 : urls.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }
                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            ImageView image = new ImageView(container.getContext());
                            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            if (imageLoader != null) {
                                imageLoader.loadImage(position, urls.get(position), image);
                            }
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                            container.addView(image, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            return image;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }
                    });
                    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            if (srcViewUpdateListener != null) {
                                srcViewUpdateListener.onSrcViewUpdate(self, position);
                            }
                        }
                    });
                    ((ViewGroup) getChildAt(0)).addView(pager, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    if (urls != null && currentPosition > 0 && currentPosition < urls.size()) {
                        pager.setCurrentItem(currentPosition, false);
                    }
                }
            };
            popup.popupInfo = popupInfo;
            return popup;
        }
    }

    private static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
