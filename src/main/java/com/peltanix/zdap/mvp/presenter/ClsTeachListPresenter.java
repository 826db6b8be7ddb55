/*
 * Presenter for a list of PrepCourseBean.DataBean items, built on BaseListPresenter with
 * ClsTeachListModel as its model. delItem asks the model's DeleteLessonPlanning call to remove one
 * entry and tells the view the result through delSuc.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.PrepCourseBean;
import com.peltanix.zdap.mvp.contract.ClsTeachListContract;
import com.peltanix.zdap.mvp.model.ClsTeachListModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ClsTeachListPresenter extends BaseListPresenter<ClsTeachListContract.Model, ClsTeachListContract.View> {
    @Override
    protected ClsTeachListContract.Model createModule() {
        return new ClsTeachListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        return array.toJavaList(PrepCourseBean.DataBean.class);
    }

    public void delItem(long id) {
        Map<String,String>map=new HashMap<>();
        // The id goes to the model as decimal text under the key "id", for example 7 becomes "7".
        map.put("id",id+"");
        getModule().DeleteLessonPlanning(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply is read with fastjson, not Gson. The flag comes from the key "Data",
                // which is matched case-sensitively, and a missing or null value yields a null
                // Boolean that is passed to the view as it is.
                com.alibaba.fastjson.JSONObject result2=com.alibaba.fastjson.JSONObject.parseObject(result);
                Boolean b=result2.getBoolean("Data");

                getView().delSuc(b);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().delSuc(false);
            }
        });

    }

}
