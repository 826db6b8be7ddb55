/*
 * A Builder collects the layout id, size, animation, outside-touch flag and a binding callback.
 * create() inflates the layout without a parent and wraps it in a focusable popup with a
 * transparent background. It then hands the inflated view to ViewInterface so the caller can find
 * and wire child views, and returns the popup without showing it.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹窗：Builder 指定布局、宽高、动画、点外部是否关闭，create() 时把布局交给 ViewInterface 绑定控件。
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(View contentView, int width, int height) {
        // The true argument makes the popup focusable, so it takes key input and focus while
        // shown.
        super(contentView, width, height, true);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means no animation style was set, and the popup keeps its default.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            // setView must be called before create, because the default id 0 cannot be inflated
            // and throws. With a null root, the XML root's layout params are ignored, and the
            // popup size comes from width and height.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popup = new CommonPopupWindow(view, width, height);
            popup.setOutsideTouchable(outsideTouchable);
            // A non-null background is set so that outside touches and the back key can dismiss
            // the popup.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            if (listener != null) {
                // Runs before the popup is shown; passing layoutResId lets one callback tell
                // several layouts apart.
                listener.getChildView(view, layoutResId);
            }
            return popup;
        }
    }
}
