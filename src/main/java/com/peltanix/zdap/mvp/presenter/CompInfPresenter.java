/*
 * Presenter that implements CompInfContract.Presenter and loads two things with the same
 * view-supplied parameters. getCompInf fetches a CompInfBean for Success, and getTaskListInf
 * fetches a TaskListBean for showMonthList. Both read their request parameters from
 * getView().getCompParam() at call time, and both skip the request while no view is attached. Both
 * send failures to the view's Error with the message and code unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CompInfBean;
import com.peltanix.zdap.entity.TaskListBean;
import com.peltanix.zdap.mvp.contract.CompInfContract;
import com.peltanix.zdap.mvp.model.CompInfModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class CompInfPresenter extends BasePresenter<CompInfContract.Model,CompInfContract.View> implements CompInfContract.Presenter{
    @Override
    protected CompInfContract.Model createModule() {
        return new CompInfModel();
    }

    @Override
    public void start() {

    }

    public void getCompInf(){

        if(!isViewAttached())return;

        // Parameters are fetched from the view on each call, so what is sent reflects the view's
        // state at that moment.
        getModule().getCompInf(getView().getCompParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                // A Gson with NullStringToEmptyAdapterFactory registered turns the whole reply
                // into one CompInfBean, which is handed to Success.
                CompInfBean bean = gson.fromJson(result,CompInfBean.class);
                getView().Success(bean);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg,code);
            }
        });
    }

    public void getTaskListInf(){

        if(!isViewAttached())return;

        getModule().getTaskListInf(getView().getCompParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                TaskListBean bean = gson.fromJson(result,TaskListBean.class);
                // The complete TaskListBean, not only a part of it, is passed to showMonthList.
                getView().showMonthList(bean);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg,code);
            }
        });
    }


}
