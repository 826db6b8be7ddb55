/*
 * Plugs StuUnkonwModel into BaseListPresenter and supplies the step that turns a fastjson array
 * into MediaStuUnknow.DataBean list items.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.MediaStuUnknow;
import com.peltanix.zdap.mvp.contract.StuUnkonwListContract;
import com.peltanix.zdap.mvp.model.StuUnkonwModel;

import java.util.List;

public class StuUnkonwPresenter extends BaseListPresenter<StuUnkonwListContract.Model, StuUnkonwListContract.View> {

    @Override
    protected StuUnkonwListContract.Model createModule() {
        return new StuUnkonwModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray value) {
        // Each element becomes a DataBean. The BaseListBeanInt return type requires DataBean to
        // implement or extend that type.
        return value.toJavaList(MediaStuUnknow.DataBean.class);
    }

}
