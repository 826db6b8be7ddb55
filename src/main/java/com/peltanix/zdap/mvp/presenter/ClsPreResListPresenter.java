/*
 * Binds the shared list presenter base to ClsPreResListModel for the PreClsResListContract view
 * and converts JSON arrays into PrepFileBean.DataBean items.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.PrepFileBean;
import com.peltanix.zdap.mvp.contract.PreClsResListContract;
import com.peltanix.zdap.mvp.model.ClsPreResListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsPreResListPresenter extends BaseListPresenter<PreClsResListContract.Model, PreClsResListContract.View> {
    /**
     * Returns a new ClsPreResListModel on every call.
     */
    @Override
    protected PreClsResListContract.Model createModule() {
        return new ClsPreResListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        // Each element of the fastjson array becomes one PrepFileBean.DataBean through toJavaList.
        return array.toJavaList(PrepFileBean.DataBean.class);
    }

    public void delItem(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
    }
}
