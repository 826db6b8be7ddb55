/*
 * Reads the named file's text with FileUtils.readJsonFile and uses Gson to map that JSON onto a
 * HotelEntity for the caller.
 */
package com.peltanix.zdap.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.peltanix.zdap.entity.HotelEntity;

public class JsonUtils {
    public static HotelEntity analysisJsonFile(Context context, String fileName) {
        //读取json文件内容
        String hotelString = FileUtils.readJsonFile(context, fileName);
        //将读取到数据解析成 对象
        return new Gson().fromJson(hotelString, HotelEntity.class);
    }

}
