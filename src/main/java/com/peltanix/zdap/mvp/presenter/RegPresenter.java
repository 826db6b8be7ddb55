/*
 * Runs phone registration as two chained request pairs against RegModel. sendCode checks the phone
 * number and only then asks for a verification code. register submits the code details and only
 * then sends the registration details. Each first step parses its reply into a ParamBoolBean and
 * continues only when the code equals 200; any other code stops the chain with no call on the
 * view. Every failure goes to the view's Error, and the second step of each pair reports success
 * through checkSuc or registSuc.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.entity.SxUserBean;
import com.peltanix.zdap.mvp.contract.RegContract;
import com.peltanix.zdap.mvp.model.RegModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;

import org.json.JSONException;

public class RegPresenter extends BasePresenter<RegContract.Model, RegContract.View> implements RegContract.Presenter {

    @Override
    protected RegContract.Model createModule() {
        return new RegModel();
    }

    /**
     * The phone is read from the view when this call is made, and sendCode2 reads it again once
     * the check passes, so the view should keep the same number until checkSuc or Error arrives.
     */
    public void sendCode() {
        getModule().checkPhone(getView().getPhone(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The Gson is built with NullStringToEmptyAdapterFactory registered, as in every
                // parsing step of this class.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ParamBoolBean  bean =  gson.fromJson(result, ParamBoolBean.class);
                if(bean.getCode() == 200 ){
                    sendCode2();
                }
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    /**
     * Asks for the verification code without any check of its own; the reply body is not read, and
     * any successful answer triggers checkSuc.
     */
    public void sendCode2() {
        getModule().getVerifyCode(getView().getPhone(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().checkSuc();
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    /**
     * Sends the view's checkCodeInf data; register2, which uses registerInf instead, runs only
     * after this reply carries code 200.
     */
    public void register() {
        getModule().register1(getView().checkCodeInf(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ParamBoolBean bean =  gson.fromJson(result, ParamBoolBean.class);
                if(bean.getCode() == 200){
                    register2();
                }
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    public void register2() {
        getModule().register2(getView().registerInf(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply's "Data" object is read only when it is a JSONObject; a missing or
                // non-object Data leaves the mobile number empty.
                JSONObject json = JSONObject.parseObject(result);
                String mobile = "";
                if (json != null && json.get("Data") instanceof JSONObject) {
                    SxUserBean bean1 = ((JSONObject) json.get("Data")).toJavaObject(SxUserBean.class);
                    // The mobile number is stored under "mobile" and also handed to registSuc; it
                    // stays empty when the reply parses to null or has no Data object.
                    mobile = StringUtil.get(bean1.getMobilePhone());
                    ShareUtils.putString(YsxApplication.getConText().getApplicationContext(),"mobile",mobile);
                }

                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                // The view is told of success even when no Data object was found in the reply.
                getView().registSuc(mobile);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void start() {

    }
}
