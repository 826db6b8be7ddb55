/*
 * Small app-wide helpers: dp to pixel conversion, string resources, status bar height and h:m:s
 * formatting of seconds.
 */
package com.peltanix.zdap.utils;

import android.app.Activity;
import android.content.Context;

import com.peltanix.zdap.app.YsxApplication;

/**
 * 尺寸换算、资源字符串、状态栏高度、用时格式化。
 */
public class CommonUtils {

    public static int dip2px(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static String getResourceStr(int resId) {
        // Needs YsxApplication's context to be available; no Activity is required.
        return YsxApplication.getConText().getResources().getString(resId);
    }

    /**
     * 系统状态栏高度（像素），取不到时为 0。
     */
    public static int getStateBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // An id of 0 means the platform defines no such dimen.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 秒数格式化为 时:分:秒，例如 3725 → "01:02:05"。
     */
    public static String parseDate(long seconds) {
        // Hours are not wrapped: 90000 s → "25:00:00".
        String[] t = StringUtil.secToTimes(seconds);
        return t[0] + ":" + t[1] + ":" + t[2];
    }
}
