/*
 * Creates a sub-account. The view supplies a JSON string, which is wrapped as an application/json
 * request body and posted through the model's createAcount. The reply is parsed into a
 * ParamLongBean with Gson and the null-string adapter factory, then passed to the view's Success.
 * Failures go to Error unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ParamLongBean;
import com.peltanix.zdap.mvp.contract.AcountCreateContract;
import com.peltanix.zdap.mvp.model.AcountCreateModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * 创建子账号
 */

public class AcountCreatePresenter extends BasePresenter<AcountCreateContract.Model, AcountCreateContract.View> implements AcountCreateContract.Presenter {

    @Override
    protected AcountCreateContract.Model createModule() {
        return new AcountCreateModel();
    }


    public void create() {
        // getParam() must return the complete JSON text of the request. It is sent as is, and
        // nothing is added or checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), getView().getParam());

        getModule().createAcount(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ParamLongBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<ParamLongBean>())
                        .create().fromJson(result, ParamLongBean.class);
                getView().Success(bean);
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
