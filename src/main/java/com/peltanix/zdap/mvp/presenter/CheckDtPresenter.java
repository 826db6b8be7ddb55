/*
 * Sends check results for a bill, and fetches dialog and tip contents, for the check detail view.
 * checkBill and retBill both read a CheckDtBean from getView().getParam() and post it to
 * getCheckData. checkBill first drops a zero SendBackReasonId and reports to Success; retBill
 * builds its body with DataUtil.getRequestBody, skips that step, and reports to retSuccess.
 * getDialog and getTipDialog fetch with parameters from the view and pass on only the data field
 * of the parsed reply. Replies are parsed by a Gson carrying NullStringToEmptyAdapterFactory, and
 * every failure goes to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CheckDtBean;
import com.peltanix.zdap.entity.CheckDtBeanIn;
import com.peltanix.zdap.entity.DialogResBean;
import com.peltanix.zdap.entity.TipBean;
import com.peltanix.zdap.mvp.contract.CheckDetailContract;
import com.peltanix.zdap.mvp.model.CheckDetaiModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.DataUtil;
import com.peltanix.zdap.utils.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class CheckDtPresenter extends BasePresenter<CheckDetailContract.Model, CheckDetailContract.View> implements CheckDetailContract.Presenter {
    @Override
    protected CheckDetailContract.Model createModule() {
        return new CheckDetaiModel();
    }

    @Override
    public void start() {

    }

    public void checkBill() {
        if (!isViewAttached()){
            return;
        }
        CheckDtBean checkDtBean=getView().getParam();
        Gson gson =new Gson();
        // The bean goes to JSON through Gson and back into a fastjson JSONObject, so that a single
        // key can be removed before sending.
        String json=gson.toJson(checkDtBean);
        Log.e("HttpJson:"+json);
        JSONObject object = JSON.parseObject(json);
        // A SendBackReasonId of 0 counts as no reason. With {"SendBackReasonId":0,...} the key is
        // removed and the request carries no reason id. A value such as 5 is sent as it is.
        if (object.getLong("SendBackReasonId")==0){
            object.remove("SendBackReasonId");
        }
        String param =object.toJSONString();
        RequestBody body =RequestBody.create(MediaType.parse("application/json"),param);
        getModule().getCheckData(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // This local Gson hides the plain one above. The reply is read with the adapter
                // factory registered, while the request was written without it.
                Gson gson = new GsonBuilder()                                      //自定义的Gson
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                CheckDtBeanIn bean =gson.fromJson(result,CheckDtBeanIn.class);
                getView().Success(bean);
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });
    }

    public void retBill() {
        if (!isViewAttached()){
            return;
        }
        // Unlike checkBill, this path keeps SendBackReasonId even when it is 0. Its reply goes to
        // retSuccess, so the view can tell which of the two calls answered.
        RequestBody body =DataUtil.getRequestBody(getView().getParam());
        getModule().getCheckData(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()                                      //自定义的Gson
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                CheckDtBeanIn bean =gson.fromJson(result,CheckDtBeanIn.class);
                getView().retSuccess(bean);
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });
    }

    public void getDialog() {
        if (!isViewAttached()){
            return;
        }
        getModule().getDialogData(getView().getDialogParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()                                      //自定义的Gson
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                DialogResBean bean = gson.fromJson(result,DialogResBean.class);
                // Only the data of DialogResBean reaches showDialog.
                getView().showDialog(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });
    }

    public void getTipDialog() {
        if (!isViewAttached()){
            return;
        }
        // getTipDialog uses its own model call and parameters, separate from getDialog.
        getModule().getTipDialog(getView().getTipParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()                                      //自定义的Gson
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                TipBean bean= gson.fromJson(result,TipBean.class);
                // Only the data of TipBean reaches showTip.
                getView().showTip(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });
    }
}
