package com.peltanix.zdap.app;

import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 分页列表页面的 M 层：一页数据用 GET（参数在 map 中）或 POST（参数在 body 中）取得，
 * 结果（整个响应体 {Code, Msg, Data:[...]}）交给监听。
 */
public interface IBaseListModel extends IBaseModel {

    /**
     * Both deliver the whole response body as a string. BaseListPresenter reads its Data array.
     */
    void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

    void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener);
}
