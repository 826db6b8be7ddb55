/*
 * Presenter for a list of ClsPrepareManagerItemBean rows, built on BaseListPresenter with
 * ClsPrepareManagerListModel as its model. creatList maps a fastjson JSONArray onto those beans.
 * DeleteCoursePreviewById sends one id to the model's DeleteCoursePreviewById call and reports the
 * outcome to the view through delSuc as true or false.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.ClsPrepareManagerItemBean;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.ClsPrePareManageListContract;
import com.peltanix.zdap.mvp.model.ClsPrepareManagerListModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ClsPrepareManagerListPresenter extends BaseListPresenter<ClsPrePareManageListContract.Model, ClsPrePareManageListContract.View> {

    @Override
    protected ClsPrePareManageListContract.Model createModule() {
        return new ClsPrepareManagerListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        return array.toJavaList(ClsPrepareManagerItemBean.class);
    }

    public void delItem(long id){
        Map<String,String> map = new HashMap<>();
        map.put("id",id+"");
    }

    public void DeleteCoursePreviewById(long id){
        // Returns before any request while no view is attached, so in that case the view gets no
        // delSuc call at all.
        if(!isViewAttached())return;
        Map<String,String> map = new HashMap<>();
        // The long id is sent as its decimal text under "id", for example 1024 becomes "1024".
        map.put("id",id+"");
        getModule().DeleteCoursePreviewById(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                // The reply is parsed with a Gson that has NullStringToEmptyAdapterFactory
                // registered, and the bean's data value is forwarded as the delete result.
                ParamBoolBean bean = gson.fromJson(result,ParamBoolBean.class);
                getView().delSuc(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                // Every failure reaches the view as an unsuccessful delete, whatever errorMsg and
                // code say.
                getView().delSuc(false);
            }
        });
    }

}
