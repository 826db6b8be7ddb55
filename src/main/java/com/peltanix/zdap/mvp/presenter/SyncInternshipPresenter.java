/*
 * Requests a list through SyncInternshipModel and hands its data to the view. All three request
 * methods send the map from getView().getMapInfo() through the same model call and read the reply
 * as TrainListBean. They differ only in the integer passed to View.Success beside the data.
 * Failures go to View.Error with the message and code unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.TrainListBean;
import com.peltanix.zdap.mvp.contract.SyncInternshipContract;
import com.peltanix.zdap.mvp.model.SyncInternshipModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class SyncInternshipPresenter extends BasePresenter<SyncInternshipContract.Model, SyncInternshipContract.View> implements SyncInternshipContract.Presenter {

    @Override
    protected SyncInternshipContract.Model createModule() {
        return new SyncInternshipModel();
    }

    @Override
    public void GetSyncInternshipList() {
        // When no view is attached, the method returns without calling the model, so no request is
        // made and neither callback runs.
        if (isViewAttached()) {
            // The request parameters are whatever map getView().getMapInfo() returns at this
            // moment; the presenter adds nothing to it.
            getModule().GetSyncInternshipList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // A new Gson with NullStringToEmptyAdapterFactory registered is built for each
                    // response and reads the whole body as TrainListBean; only its data part
                    // reaches the view.
                    TrainListBean entity = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                            .create()
                            .fromJson(result, TrainListBean.class);
                    // 1 marks this reply as coming from GetSyncInternshipList; the other two
                    // methods pass 2 and 3 with otherwise identical handling.
                    getView().Success(entity.getData(), 1);
                }


                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    public void GetSyncInternshipListRef() {
        if (isViewAttached()) {
            getModule().GetSyncInternshipList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    TrainListBean entity = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                            .create()
                            .fromJson(result, TrainListBean.class);
                    // The value 2 is the only thing that sets this reply apart from
                    // GetSyncInternshipList's.
                    getView().Success(entity.getData(), 2);
                }


                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    public void GetSyncInternshipListMore() {
        if (isViewAttached()) {
            getModule().GetSyncInternshipList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    TrainListBean entity = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                            .create()
                            .fromJson(result, TrainListBean.class);
                    // The value 3 tags the result of GetSyncInternshipListMore.
                    getView().Success(entity.getData(), 3);
                }


                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }


    /**
     * Starting the presenter sends no request; data only arrives after one of the three Get
     * methods is called.
     */
    @Override
    public void start() {

    }


}
