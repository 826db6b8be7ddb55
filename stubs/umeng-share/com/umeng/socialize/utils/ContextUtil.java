// Stand-in for the Umeng share/login service (com.umeng.socialize), written from the app's calls:
// the running app's package name.
package com.umeng.socialize.utils;

public class ContextUtil {

    private static String packageName;

    private ContextUtil() {
    }

    public static String getPackageName() {
        if (packageName == null) {
            try {
                // The running Application, as the framework's ActivityThread knows it.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof android.content.Context) {
                    packageName = ((android.content.Context) app).getPackageName();
                }
            } catch (Exception ignored) {
            }
        }
        return packageName;
    }
}
