/*
 * Presenter for a student-side list built on BaseListPresenter, with ClsPrepareManagerStuListModel
 * as its model.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.ClsPrepareStuManagerItemBean;
import com.peltanix.zdap.mvp.contract.ClsPrePareManageStuListContract;
import com.peltanix.zdap.mvp.model.ClsPrepareManagerStuListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsPrepareManagerListStuPresenter extends BaseListPresenter<ClsPrePareManageStuListContract.Model, ClsPrePareManageStuListContract.View> {

    @Override
    protected ClsPrePareManageStuListContract.Model createModule() {
        return new ClsPrepareManagerStuListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        // Each element of the fastjson array becomes a ClsPrepareStuManagerItemBean.DataBean, the
        // nested type rather than the outer bean, so the array passed in has to hold the item
        // objects themselves.
        return array.toJavaList(ClsPrepareStuManagerItemBean.DataBean.class);
    }

    public void delItem(long id){
        Map<String,String> map = new HashMap<>();
        map.put("id",id+"");
    }
}
