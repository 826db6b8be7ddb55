/*
 * Fetches one list for a view through ZhangModel2. getZhangInf reads its parameters from the view,
 * pulls the Data array out of the JSON response, parses it into ZhangBeanOut3 items with fastjson
 * and passes them to Success, while faults go to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ZhangBeanOut3;
import com.peltanix.zdap.mvp.contract.ZhangContract2;
import com.peltanix.zdap.mvp.model.ZhangModel2;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;

import org.json.JSONException;

public class ZhangPrensenter2 extends BasePresenter<ZhangContract2.Model, ZhangContract2.View> implements  ZhangContract2.Presenter {

    @Override
    protected ZhangContract2.Model createModule() {
        // Returns a new ZhangModel2.
        return new ZhangModel2();
    }

    @Override
    public void start() {
    }

    public void getZhangInf() {
        getModule().getZhangInf(getView().getZhangInf(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                // A response lacking Data yields null here and toJSONString then throws;
                // re-serializing lets the TypeReference keep ZhangBeanOut3 as the element type.
                String json=jsonObject.getJSONArray("Data").toJSONString();
                List<ZhangBeanOut3> list= JSON.parseObject(json,new TypeReference<List<ZhangBeanOut3>>(){});
                getView().Success(list);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg,errorType);
            }
        });
    }

}
