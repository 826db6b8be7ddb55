/*
 * Reads a text asset into one string, for JSON stored under assets.
 */
package com.peltanix.zdap.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 下的 JSON 文本。
 */
public class FileUtils {

    /**
     * 读取 assets/fileName 的全部内容（UTF-8）；文件不存在或读取失败时返回 ""。
     */
    public static String readJsonFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined with no separator.
                sb.append(line);
            }
        } catch (Exception e) {
            // On a failure mid-read the lines read so far are returned; if open fails the result
            // is "".
            Log.e("FileUtils", "read " + fileName + " failed: " + e.getMessage());
        }
        return sb.toString();
    }
}
