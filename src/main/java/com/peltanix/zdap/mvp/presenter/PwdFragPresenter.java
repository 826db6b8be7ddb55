/*
 * Drives the password screens through getCode, findPwd and updatePwd. Each method returns early
 * without an attached view, sends the view's parameters through the model, and reads the response
 * into ParamBoolBean so that only code 200 counts as success. The second argument to
 * getView().Success tells the view which step finished: 1 for getCode and 2 for both password
 * requests.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.PwdContract;
import com.peltanix.zdap.mvp.model.PwdFragModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.DataUtil;

import okhttp3.RequestBody;

import org.json.JSONException;

public class PwdFragPresenter extends BasePresenter<PwdContract.Model, PwdContract.View> {

    @Override
    public void start() {

    }

    @Override
    protected PwdContract.Model createModule() {
        return new PwdFragModel();
    }

    public void getCode() {
        if (!isViewAttached()) return;
        getModule().getCode(getView().getCodeParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // A new Gson with NullStringToEmptyAdapterFactory is built for each response.
                // {"code":200} gives Success(true, 1), and any other code gives Success(false, 1).
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ParamBoolBean paramBoolBean = gson.fromJson(result, ParamBoolBean.class);
                getView().Success(paramBoolBean.getCode() == 200, 1);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void findPwd() {
        if (!isViewAttached()) return;
        getModule().upPwd(getView().getUpPwdParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ParamBoolBean paramBoolBean = gson.fromJson(result, ParamBoolBean.class);
                // findPwd and updatePwd both report with tag 2, so the view cannot tell them apart
                // by that argument.
                getView().Success(paramBoolBean.getCode() == 200, 2);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void updatePwd() {
        if (!isViewAttached()) return;
        // Unlike the other two methods, this one passes the parameters from setPwd through
        // DataUtil.getRequestBody and sends them to the model as an okhttp RequestBody.
        RequestBody stringRequestBody = DataUtil.getRequestBody(getView().setPwd());
        getModule().UpdateUserPassword(stringRequestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ParamBoolBean paramBoolBean = gson.fromJson(result, ParamBoolBean.class);
                getView().Success(paramBoolBean.getCode() == 200, 2);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }
}
