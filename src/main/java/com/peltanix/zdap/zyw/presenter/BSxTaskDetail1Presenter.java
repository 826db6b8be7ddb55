/*
 * Saves edits to a task in two chained steps. editTask sends the TrainTaskEditBeanIN through
 * EditTask, and only when the parsed LIHuResponseBean1 reports true does it pass the same bean to
 * SetTaskDelayed. The view's editSuc receives true only if both steps succeed. A false reply or a
 * fault at either step yields editSuc(false), and faults are also sent to Error.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.LIHuResponseBean1;
import com.peltanix.zdap.entity.TrainTaskEditBeanIN;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.BSxTrainDetail1Contract;
import com.peltanix.zdap.zyw.model.BSxTaskDetail1TrainModel;

import org.json.JSONException;

public class BSxTaskDetail1Presenter extends BasePresenter<BSxTrainDetail1Contract.Model, BSxTrainDetail1Contract.View> {
    @Override
    protected BSxTrainDetail1Contract.Model createModule() {
        return new BSxTaskDetail1TrainModel();
    }

    public void editTask(TrainTaskEditBeanIN map) {
        if (isViewAttached()) {
            getModule().EditTask(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    LIHuResponseBean1 result1 = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<LIHuResponseBean1>()).create()
                            .fromJson(result, LIHuResponseBean1.class);
                    // getData() acts as the success flag: true moves on to the delay step, false
                    // stops here.
                    if (result1.getData()) {
                        SetTaskDelayed(map);
                    } else {
                        getView().editSuc(false);
                    }

                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    // editSuc(false) comes before Error, so the view sees the failed state before
                    // the message.
                    getView().editSuc(false);
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    /**
     * Public, so it can run alone; within editTask it receives the same bean that was just edited.
     */
    public void SetTaskDelayed(TrainTaskEditBeanIN map) {
        if (isViewAttached()) {
            getModule().SetTaskDelayed(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    LIHuResponseBean1 result1 = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<LIHuResponseBean1>()).create()
                            .fromJson(result, LIHuResponseBean1.class);
                    // The reply's flag is passed through unchanged, ending the chain started by
                    // editTask.
                    getView().editSuc(result1.getData());

                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().editSuc(false);
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    @Override
    public void start() {

    }
}
