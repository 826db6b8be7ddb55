/*
 * Plugs StuQuesListModel into BaseListPresenter and converts each fastjson array it is given into
 * ClsTeachItemBean items.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.ClsTeachItemBean;
import com.peltanix.zdap.mvp.contract.StuQuestionListContract;
import com.peltanix.zdap.mvp.model.StuQuesListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StuQuesListPresenter extends BaseListPresenter<StuQuestionListContract.Model, StuQuestionListContract.View> {

    @Override
    protected StuQuestionListContract.Model createModule() {
        return new StuQuesListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray value) {
        // toJavaList maps every array element to a ClsTeachItemBean. Returning the result as a
        // BaseListBeanInt list compiles only because ClsTeachItemBean is such a type.
        return value.toJavaList(ClsTeachItemBean.class);
    }

    public void delItem(long itemId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + itemId);
    }
}
