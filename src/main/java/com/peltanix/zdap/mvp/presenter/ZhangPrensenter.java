/*
 * Fetches three kinds of lists for a view and converts each JSON response into typed beans with
 * fastjson before handing it over. Each method takes its request parameters from a view getter,
 * calls the matching model method, extracts the Data array from the response object and
 * deserializes it into a list. getZhangInf and getRightData both produce ZhangBeanOut1 lists
 * delivered through Success. getLeftData produces ZhangBeanOut2 lists delivered through
 * showLeftData, and faults from all three go to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.mvp.contract.ZhangContract;
import com.peltanix.zdap.mvp.model.ZhangModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;

import org.json.JSONException;

public class ZhangPrensenter extends BasePresenter<ZhangContract.Model, ZhangContract.View> implements  ZhangContract.Presenter{

    @Override
    protected ZhangContract.Model createModule() {
        return new ZhangModel();
    }

    @Override
    public void start() {

    }

    public void getZhangInf() {
        getModule().getZhangInf(getView().getZhangInf(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The response must be a JSON object holding a Data array; if Data is absent,
                // getJSONArray returns null and toJSONString throws inside the callback.
                JSONObject jsonObject = JSONObject.parseObject(result);
                // The array is re-serialized to a string so the TypeReference overload can rebuild
                // it with its generic element type kept, which a plain class argument would lose
                // through erasure.
                String json=jsonObject.getJSONArray("Data").toJSONString();
                List<ZhangBeanOut1> list= JSON.parseObject(json,new TypeReference<List<ZhangBeanOut1>>(){});
                getView().Success(list);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg,errorType);
            }
        });
    }


    public void getLeftData() {
        getModule().getLeftData(getView().getLeftParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                // Same Data extraction as getZhangInf, but the elements are read as ZhangBeanOut2.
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
        getModule().getRightData(getView().getRightParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                // Right-side data is parsed into the same ZhangBeanOut1 type and sent to the same
                // Success method as getZhangInf, so the view receives both through one callback.
                String json=jsonObject.getJSONArray("Data").toJSONString();
                List<ZhangBeanOut1> list= JSON.parseObject(json,new TypeReference<List<ZhangBeanOut1>>(){});
                getView().Success(list);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg,errorType);
            }
        });
    }
}
