/*
 * Checks whether runtime permissions apply (API 23 and up) and requests a list of them through
 * ActivityCompat.
 */
package com.peltanix.zdap.other.webview;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * 运行时权限（Android 6.0 起）。
 */
public class PermissionUtil {

    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void requestPermissions(Activity activity, int requestCode, List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        // The result arrives in the activity's onRequestPermissionsResult under requestCode.
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }
}
