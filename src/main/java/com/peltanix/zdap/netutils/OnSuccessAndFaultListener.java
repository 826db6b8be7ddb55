/*
 * Receives the whole response text on success, or a message with a code on failure.
 */
package com.peltanix.zdap.netutils;

import org.json.JSONException;

/**
 * 自定义一个接口 用来让调用者处理自己的请求成功和请求失败的业务逻辑
 */
public interface OnSuccessAndFaultListener {

    void onSuccess(String string) throws JSONException;

    void onFault(java.lang.String errorMsg, int code);

}
