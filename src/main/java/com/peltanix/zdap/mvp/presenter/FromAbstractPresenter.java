/*
 * Runs three requests for the form screen and hands back parsed entities. getFromAbstractData
 * sends getParam() and shows a FormAbstractEntity through Success. getFromSubjectData sends
 * getParam1() and shows a FormSubjectEntity through Result. getAssistAccountData posts a JSON body
 * and shows an AssistAccount through Show. Each returns first when no view is attached, and every
 * failure goes to the view's Error with its message and code.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AssistAccount;
import com.peltanix.zdap.entity.AssistAccountBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.mvp.contract.FromAbstractContract;
import com.peltanix.zdap.mvp.model.FromAbstractModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class FromAbstractPresenter extends BasePresenter<FromAbstractContract.Model,FromAbstractContract.View> implements FromAbstractContract.FromAbstractPresenter {
    /**
     * Declares the concrete FromAbstractModel as the return type, which still satisfies the
     * contract's Model through a covariant override.
     */
    @Override
    protected FromAbstractModel createModule() {
        return new FromAbstractModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getFromAbstractData() {
        if (!isViewAttached()){
            return;
        }

        getModule().getFromAbstractData(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Each reply is parsed by a fresh Gson with NullStringToEmptyAdapterFactory
                // registered.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                FormAbstractEntity entity = gson.fromJson(result,FormAbstractEntity.class);
                getView().Success(entity);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void getFromSubjectData() {
        if (!isViewAttached()){
            return;
        }

        getModule().getFromSubjectData(getView().getParam1(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                FormSubjectEntity entity = gson.fromJson(result,FormSubjectEntity.class);
                getView().Result(entity);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void getAssistAccountData() {
        if (!isViewAttached()){
            return;
        }

        // Unlike the other two requests, this one sends the view's AssistAccountBean as a JSON
        // body instead of a parameter map.
        AssistAccountBean assistAccountBean = getView().getAssistAccountBean();
        // Serialized with a plain Gson, so no custom adapters apply to the outgoing body.
        String json = new Gson().toJson(assistAccountBean);
        // The full request JSON is written to the log before it is sent.
        Log.e("HttpJson:"+json);
        // The body is labelled application/json, and OkHttp encodes the string as UTF-8 because
        // the media type names no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        getModule().getAssistAccountData(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result)throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                AssistAccount assistAccount = gson.fromJson(result,AssistAccount.class);
                getView().Show(assistAccount);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }
}
