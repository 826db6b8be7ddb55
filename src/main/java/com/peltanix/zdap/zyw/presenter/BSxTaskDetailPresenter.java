/*
 * Requests task data by group id while a view is attached. GetPracticeTasksDetails parses the
 * reply into TrainTaskDetailBeanOut with a Gson built with NullStringToEmptyAdapterFactory and
 * hands it to showData. GetCaseBreviaryList sends the same groupId parameter through its own model
 * call. Failures from both go to the view's Error.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.TrainTaskDetailBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.BSxTrainDetailContract;
import com.peltanix.zdap.zyw.model.BSxTaskDetailTrainModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BSxTaskDetailPresenter extends BasePresenter<BSxTrainDetailContract.Model, BSxTrainDetailContract.View> {
    @Override
    protected BSxTrainDetailContract.Model createModule() {
        return new BSxTaskDetailTrainModel();
    }

    /**
     * isXh is not sent to the server; the callback captures it and passes it to showData unchanged
     * along with the parsed reply.
     */
    public void GetPracticeTasksDetails(long groupId, int isXh) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // groupId goes out as decimal text, e.g. 1024 becomes "1024".
            map.put("groupId", groupId + "");
            getModule().GetPracticeTasksDetails(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    TrainTaskDetailBeanOut result1 = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TrainTaskDetailBeanOut>()).create()
                            .fromJson(result, TrainTaskDetailBeanOut.class);
                    // The whole parsed response object goes to the view, not a data field
                    // unwrapped from it.
                    getView().showData(result1, isXh);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    public void GetCaseBreviaryList(long groupId) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            map.put("groupId", groupId + "");
            getModule().GetCaseBreviaryList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }


    @Override
    public void start() {

    }
}
