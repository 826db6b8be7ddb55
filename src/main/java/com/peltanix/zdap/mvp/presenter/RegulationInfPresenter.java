/*
 * Fetches regulation information for the parameters the view supplies through getCompParam. The
 * reply is parsed into a RegulationBean by a Gson that has NullStringToEmptyAdapterFactory
 * registered, and the bean goes to the view's Success. Failures go to Error with their reason and
 * code.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.RegulationBean;
import com.peltanix.zdap.mvp.contract.TrainCompRegulationContract;
import com.peltanix.zdap.mvp.model.RegulationInfModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class RegulationInfPresenter extends BasePresenter<TrainCompRegulationContract.Model, TrainCompRegulationContract.View> implements TrainCompRegulationContract.Presenter {

    @Override
    protected TrainCompRegulationContract.Model createModule() {
        return new RegulationInfModel();
    }

    /**
     * There is no isViewAttached check here, so getView() is called both when the request is built
     * and when either callback runs.
     */
    public void getRegulationInf() {
        getModule().getRegulationInf(getView().getCompParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                RegulationBean bean = gson.fromJson(result, RegulationBean.class);
                getView().Success(bean);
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
