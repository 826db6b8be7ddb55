/*
 * Null-safe collection emptiness check; null counts as empty.
 */
package com.peltanix.zdap.utils;

import java.util.Collection;

/**
 * 分组列表判空。
 */
public class HotelUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
