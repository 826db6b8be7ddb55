/*
 * Loads a list through TrueTrainModel by posting the view's getTrainInf() string as a JSON body.
 * getListData, getListDataRef and getListDataMore send the same request and parse the reply as
 * TrainListBean. They pass its data to View.showList with 1, 2 and 3 respectively, so the view can
 * tell which call produced it. Failures go to View.Error unchanged, and a detached view stops each
 * method before any request is built.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.TrainListBean;
import com.peltanix.zdap.mvp.contract.TrueTrainContract;
import com.peltanix.zdap.mvp.model.TrueTrainModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class TrainListPresenter extends BasePresenter<TrueTrainContract.Model, TrueTrainContract.View> implements TrueTrainContract.Presenter {

    @Override
    protected TrueTrainContract.Model createModule() {
        return new TrueTrainModel();
    }

    @Override
    public void start() {

    }


    @Override
    public void getListData() {
        if (!isViewAttached()) return;
        // getTrainInf() is read at call time, so the body reflects whatever the view returns then;
        // the presenter keeps no paging state of its own.
        String param = getView().getTrainInf();
        // The string goes out unchanged as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);
        getModule().getListData(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                TrainListBean entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, TrainListBean.class);
                // 1 identifies a reply to getListData.
                getView().showList(entity.getData(), 1);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    public void getListDataMore() {
        if (!isViewAttached()) return;
        String param = getView().getTrainInf();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);
        getModule().getListData(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                TrainListBean entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, TrainListBean.class);
                // 3 identifies a reply to getListDataMore; the numbers do not follow the method
                // order in this class, because getListDataRef below uses 2.
                getView().showList(entity.getData(), 3);

            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    public void getListDataRef() {
        if (!isViewAttached()) return;
        String param = getView().getTrainInf();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);
        getModule().getListData(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                TrainListBean entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, TrainListBean.class);
                // 2 identifies a reply to getListDataRef.
                getView().showList(entity.getData(), 2);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }


    @Override
    public void getListMore() {

    }


}
