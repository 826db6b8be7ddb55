/*
 * Supplies a list presenter for prepared course options. createModule provides a
 * PreTaskClsOptionListModel, and creatList turns each JSON array into PrepCourseBean.DataBean
 * items.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.PrepCourseBean;
import com.peltanix.zdap.mvp.contract.PreTaskClsOptionContract;
import com.peltanix.zdap.mvp.model.PreTaskClsOptionListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreTaskClsOptionListPresenter extends BaseListPresenter<PreTaskClsOptionContract.Model, PreTaskClsOptionContract.View> {
    @Override
    protected PreTaskClsOptionContract.Model createModule() {
        return new PreTaskClsOptionListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray data) {
        // fastjson's toJavaList maps each array element onto a PrepCourseBean.DataBean, keeping
        // the array's order.
        return data.toJavaList(PrepCourseBean.DataBean.class);
    }

    public void delItem(long item) {
        Map map = new HashMap();
        map.put("id",""+item);
    }
}
