/*
 * Reads one preference from ShareUtils' file, picking the typed getter from the runtime type of
 * the default value.
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按默认值的类型读取 ShareUtils 的偏好文件。
 */
public class SPUtils {

    /**
     * 默认值的类型决定读法，例如 get(ctx, "SchoolType", 0) 读 int；键不存在时返回默认值。
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = ShareUtils.sp(context);
        // If the stored value has a different type than the default, the typed getter throws
        // ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default, e.g. a Double, is read as a string via toString; a null default
        // returns null when the key is missing.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
