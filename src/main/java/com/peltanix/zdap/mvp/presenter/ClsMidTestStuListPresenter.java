/*
 * Binds the shared list presenter base to ClsMidTestStuListModel and turns each JSON array it is
 * given into ClsTestStuManagerListBean.DataBean items.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.ClsTestStuManagerListBean;
import com.peltanix.zdap.mvp.contract.ClsMidTestStuManageListContract;
import com.peltanix.zdap.mvp.model.ClsMidTestStuListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsMidTestStuListPresenter extends BaseListPresenter<ClsMidTestStuManageListContract.Model, ClsMidTestStuManageListContract.View> {
    @Override
    protected ClsMidTestStuManageListContract.Model createModule() {
        return new ClsMidTestStuListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        // fastjson's toJavaList maps every element of the array to a
        // ClsTestStuManagerListBean.DataBean, returned as the BaseListBeanInt list the override
        // declares.
        return array.toJavaList(ClsTestStuManagerListBean.DataBean.class);
    }

    public void delItem(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
    }
}
