/*
 * Binds BaseListPresenter to a new ClsAfterStuTaskListModel for the ClsAfterStuTaskListContract
 * view, and adds a delItem method that takes a record id.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.mvp.contract.ClsAfterStuTaskListContract;
import com.peltanix.zdap.mvp.model.ClsAfterStuTaskListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsAferStuTaskListPresenter extends BaseListPresenter<ClsAfterStuTaskListContract.Model, ClsAfterStuTaskListContract.View> {
    /**
     * A new model is created on each call to this override.
     */
    @Override
    protected ClsAfterStuTaskListContract.Model createModule() {
        return new ClsAfterStuTaskListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        return null;
    }

    public void delItem(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
    }
}
