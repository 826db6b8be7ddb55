/*
 * Shows text in a single static Toast centred on screen, with a white-text TextView on a custom
 * background. The first call creates the Toast, and later calls reuse it and change only its text.
 * The int overloads look up a string resource, and the overloads without a context use
 * YsxApplication's context.
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;

/**
 * Shows a single shared, custom-styled toast centred on screen.
 */
public class ToastUtils {
    private static Toast toast;
    /**
     * Time of the previous call, copied from twoTime at the end of each call, so it is still 0
     * after the very first call.
     */
    private static long oneTime;
    private static long twoTime;
    private static String oldMsg;
    public static void showToast(Context context, int message) {
        showToast(context, context.getResources().getString(message));
    }
    public static void showToast( int message) {
        showToast(YsxApplication.getConText(), YsxApplication.getConText().getResources().getString(message));
    }

    public static void showToast( String message) {
        showToast(YsxApplication.getConText(),message);
    }


    public static void showToast(Context context, String message) {
        try {

            TextView view = new TextView(context);
            view.setBackgroundResource(R.drawable.shanpe_toast);
            view.setTextColor(Color.WHITE);
            view.setTextSize(14);
            view.setPadding(DensityUtils.dp2px(context, 54), DensityUtils.dp2px(context, 7), DensityUtils.dp2px(context, 54), DensityUtils.dp2px(context, 7));
            view.setText(message);

            if (toast == null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                toast.show();
                oneTime = System.currentTimeMillis();
                oldMsg = message;
            } else {
                twoTime = System.currentTimeMillis();
                // Reuse the existing toast and only update its text
                ((TextView) toast.getView()).setText(message);
                if (message.equals(oldMsg)) {
                    // Show is skipped only when two calls read the same millisecond, for example
                    // 1000 and 1000.
                    if (twoTime - oneTime > 0) {
                        toast.show();
                    }
                } else {
                    oldMsg = message;
                    if (twoTime - oneTime > 0) {
                        toast.show();
                    }
                }
            }
            oneTime = twoTime;
        } catch (Exception e) {
            // Failures are logged and never rethrown to the caller.
            Log.e( "www:"+e.getMessage());
        }
    }


}
