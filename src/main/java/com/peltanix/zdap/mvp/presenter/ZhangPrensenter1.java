/*
 * Loads left and right lists for a view through ZhangModel1, parsing the Data array of each
 * response with fastjson into typed lists. getLeftData reads getLeftParm and delivers
 * ZhangBeanOut2 items to showLeftData. getRightData reads getRightParm and delivers ZhangBeanOut1
 * items to showList. Faults from both go unchanged to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.mvp.contract.ZhangContract1;
import com.peltanix.zdap.mvp.model.ZhangModel1;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;

import org.json.JSONException;

public class ZhangPrensenter1 extends BasePresenter<ZhangContract1.Model,ZhangContract1.View> implements  ZhangContract1.Presenter {

    @Override
    protected ZhangContract1.Model createModule() {
        // Returns a new ZhangModel1.
        return new ZhangModel1();
    }

    public void getLeftData() {
        getModule().getLeftData(getView().getLeftParm(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                // Data is re-serialized so the TypeReference parse keeps the list's element type;
                // a response without a Data array makes this line throw.
                String json=jsonObject.getJSONArray("Data").toJSONString();
                List<ZhangBeanOut2> list= JSON.parseObject(json,new TypeReference<List<ZhangBeanOut2>>(){});
                getView().showLeftData(list);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg,errorType);
            }
        });
    }

    public void getRightData() {
        getModule().getRightData(getView().getRightParm(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                String json=jsonObject.getJSONArray("Data").toJSONString();
                List<ZhangBeanOut1> list= JSON.parseObject(json,new TypeReference<List<ZhangBeanOut1>>(){});
                // Unlike the right-side call in ZhangPrensenter, results go to showList rather
                // than Success.
                getView().showList(list);

            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg,errorType);
            }
        });
    }

    @Override
    public void start() {

    }
}
