/*
 * Builds an OkHttp request body from a parameter bean via CommonUtil.
 */
package com.peltanix.zdap.utils;

import okhttp3.RequestBody;

/**
 * 请求参数对象转 JSON 请求体。
 */
public class DataUtil {

    public static RequestBody getRequestBody(Object bean) {
        return CommonUtil.getRequestBody(bean);
    }
}
