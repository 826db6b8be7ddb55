/*
 * Generic paged-list presenter. It asks the model for one page by GET, parses the body with
 * fastjson, and has the subclass map the Data array to row beans before passing them to the view.
 * The view may detach while the request is in flight, so attachment is checked before the request
 * and again in each callback.
 */
package com.peltanix.zdap.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

/**
 * 分页列表的 P 层：取一页数据，把响应的 Data 数组交给子类的 creatList 转成行对象，再交给视图的 showList。
 */
public abstract class BaseListPresenter<M extends IBaseListModel, V extends IBaseListView> extends BasePresenter<M, V> {

    /**
     * 用 GET 取一页。mode 是调用方（视图）当前的 mode 字段：1 第一页/刷新，2 加载更多；
     * 视图的 showList 按它替换或追加列表，失败时 showListFail 结束刷新/加载动画。
     */
    public void getListDataByGet(int mode, Map<String, String> map) {
        if (!isViewAttached()) {
            return;
        }
        getModule().getListByGet(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                JSONObject obj = JSON.parseObject(result);
                // A body that parses to null, or one with no Data, becomes an empty array, so
                // creatList always receives a non-null array.
                JSONArray array = obj == null ? null : obj.getJSONArray("Data");
                List<? extends BaseListBeanInt> list = creatList(array == null ? new JSONArray() : array);
                getView().showList(list);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                if (isViewAttached()) {
                    getView().showListFail(errorMsg, code);
                }
            }
        });
    }

    @Override
    public void start() {

    }

    /**
     * 把响应的 Data 数组转成行对象列表（没有 Data 时传入空数组）。
     */
    public abstract List<? extends BaseListBeanInt> creatList(JSONArray array);
}
