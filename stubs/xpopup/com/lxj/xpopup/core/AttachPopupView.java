/*
 * Replacement for XPopup (com.lxj.xpopup.core.AttachPopupView), written from the app's calls: a popup
 * (no dimming) whose content opens below the last touch on the builder's watchView, moved by the
 * offsets and kept inside the window (above the touch when there is no room below); in the middle
 * when there was no touch.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    LayoutParams contentParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    boolean hasShadowBg() {
        return false;
    }

    /** Beside the touch (horizontal attach) rather than below it. */
    boolean isHorizontal() {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View box = getChildAt(0);
        int w = box.getMeasuredWidth();
        int h = box.getMeasuredHeight();
        int width = right - left;
        int height = bottom - top;
        PointF touch = popupInfo.touchPoint;
        int x;
        int y;
        // With no touch, this stub centres the box, unlike XPopup, which throws when neither
        // atView nor watchView was given before show().
        if (touch == null) {
            x = (width - w) / 2;
            y = (height - h) / 2;
        } else {
            int[] loc = new int[2];
            getLocationOnScreen(loc);
            int tx = (int) touch.x - loc[0];
            int ty = (int) touch.y - loc[1];
            if (isHorizontal()) {
                x = tx + popupInfo.offsetX;
                if (x + w > width) {
                    x = tx - w - popupInfo.offsetX;
                }
                y = ty - h / 2 + popupInfo.offsetY;
            } else {
                x = tx + popupInfo.offsetX;
                y = ty + popupInfo.offsetY;
                if (y + h > height) {
                    y = ty - h - popupInfo.offsetY;
                }
            }
        }
        x = Math.max(0, Math.min(x, width - w));
        y = Math.max(0, Math.min(y, height - h));
        box.layout(x, y, x + w, y + h);
    }
}
