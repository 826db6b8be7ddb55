/*
 * Small helpers for copying to the clipboard, reading the wlan0 hardware address, building JSON
 * request bodies with Gson and placing a drawable above a TextView's text.
 */
package com.peltanix.zdap.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.net.NetworkInterface;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 剪贴板、设备标识、JSON 请求体、文字上方图标。
 */
public class CommonUtil {

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * wlan0 的硬件地址，形如 "aa:bb:cc:dd:ee:ff"；取不到时返回 ""（调用方此时不发 deviceid）。
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 counts; with no such interface the loop ends and "" is returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // A Byte argument to %02x prints unsigned hex, so (byte) 0xAB, which is -85,
                    // gives "ab".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Failures such as a SocketException from listing interfaces are logged and fall
            // through to "".
            Log.e("getMacAddress", String.valueOf(e.getMessage()));
        }
        return "";
    }

    /**
     * 把对象转成 JSON，作为 application/json 请求体。
     */
    public static RequestBody getRequestBody(Object bean) {
        String json = new Gson().toJson(bean);
        // The media type has no charset, so OkHttp encodes the JSON as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * 把图片设置在文字上方。
     */
    public static void setTvDrawable(TextView tv, Context context, int drawableRes) {
        Drawable d = ContextCompat.getDrawable(context, drawableRes);
        if (d != null) {
            // setCompoundDrawables draws with the drawable's own bounds, which are empty until
            // they are set here.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        // Replaces all four compound drawables, clearing any left, right or bottom ones.
        tv.setCompoundDrawables(null, d, null, null);
    }
}
