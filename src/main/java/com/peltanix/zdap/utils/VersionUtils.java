/*
 * Reads the versionName of the app's own package from PackageManager with no flags; any exception
 * is logged and yields "".
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 当前安装包的版本名。
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            Log.e("VersionUtils", String.valueOf(e.getMessage()));
            return "";
        }
    }
}
