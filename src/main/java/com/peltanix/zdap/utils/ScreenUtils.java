/*
 * Reports screen width and height from display metrics and the pixel size of a RecyclerView,
 * measuring it first when it has not been laid out.
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.app.YsxApplication;

/**
 * 屏幕与控件尺寸（像素）。
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 应用上下文下的屏幕宽度。
     */
    public static int getWidth() {
        // Depends on YsxApplication.getConText() being initialised.
        return getScreenWidth(YsxApplication.getConText());
    }

    /**
     * 量出列表的宽高并打日志；未布局时先按屏幕宽度测量一次。返回 {宽, 高}。
     */
    public static int[] getViewWh(RecyclerView view) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w == 0 || h == 0) {
            // Width may be at most the screen width and height is unconstrained, so h becomes the
            // height the content asks for.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(getScreenWidth(view.getContext()), View.MeasureSpec.AT_MOST);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // This measure call replaces the view's measured size until its next layout pass.
            view.measure(widthSpec, heightSpec);
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
        }
        Log.i("ScreenUtils", "view w=" + w + " h=" + h);
        return new int[]{w, h};
    }
}
