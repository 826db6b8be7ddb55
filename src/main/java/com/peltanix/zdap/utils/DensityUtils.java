/*
 * Converts density-independent pixels to device pixels.
 */
package com.peltanix.zdap.utils;

import android.content.Context;

/**
 * dp 与像素换算。
 */
public class DensityUtils {

    /**
     * 四舍五入到整像素，例如密度 3 时 10dp → 30px。
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds halves up: density 2.75, 10dp → 28px.
        return (int) (dp * density + 0.5f);
    }
}
