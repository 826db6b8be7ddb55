/*
 * Sums and empties the internal and external cache directories, and formats the total in
 * 1024-based units.
 */
package com.peltanix.zdap.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部 cache 目录和外部 cache 目录）的大小与清理。
 */
public class CacheUtil {

    /**
     * 缓存总大小，例如 "0KB"、"12.5KB"、"3.26MB"。
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * Example: 12800 bytes is 12.5 KB, giving "12.5KB"; anything under 1024 bytes shows as "0KB".
     */
    static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return round(kb) + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return round(mb) + "MB";
        }
        return round(gb) + "GB";
    }

    private static String round(double v) {
        // Rounds to two decimals half-up, then strips trailing zeros, so 2.0 gives "2" and 10.0
        // gives "10".
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Recurses through subdirectories; null, missing or unlistable entries count as 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File f : children) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            // The cache roots themselves are kept, and failed deletes are ignored.
            if (f.isDirectory()) {
                deleteChildren(f);
            }
            f.delete();
        }
    }
}
