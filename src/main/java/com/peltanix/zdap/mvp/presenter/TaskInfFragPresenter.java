/*
 * Fetches task information and creates a grade id through TaskInfFragModel. getTaskInf sends the
 * view's getCompParam() value and passes the parsed MonthTaskBean to View.Success. createGradeId
 * posts getView().getParam() as a JSON body and passes the data of the parsed ParamLongBean to
 * View.setGradeId. Failures of either call go to View.Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.MonthTaskBean;
import com.peltanix.zdap.entity.ParamLongBean;
import com.peltanix.zdap.mvp.contract.TaskInfContract;
import com.peltanix.zdap.mvp.model.TaskInfFragModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class TaskInfFragPresenter extends BasePresenter<TaskInfContract.Model, TaskInfContract.View> implements TaskInfContract.Presenter {
    @Override
    protected TaskInfContract.Model createModule() {
        return new TaskInfFragModel();
    }


    @Override
    public void start() {

    }


    public void getTaskInf() {
        // getView() is read straight away with no attachment check, so a view must be attached
        // when this is called.
        getModule().getTaskInf(getView().getCompParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                MonthTaskBean entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, MonthTaskBean.class);
                getView().Success(entity);
            }


            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    public void createGradeId() {

        // The string from getParam() is sent unchanged as the request body with media type
        // application/json; it is not parsed or checked here, and as above a view must be
        // attached.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), getView().getParam());
        getModule().createGradeId(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ParamLongBean entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, ParamLongBean.class);
                // Only the data value of ParamLongBean is handed to the view.
                getView().setGradeId(entity.getData());
            }


            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }


}
