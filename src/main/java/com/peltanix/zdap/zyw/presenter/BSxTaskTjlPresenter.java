/*
 * Loads a case summary list for one class. GetCaseBreviaryList checks that a view is attached and
 * sends the id to the model. On success it deserialises the response into TrainTaskBeanOut and
 * passes its data to showCaseList. Faults are forwarded to the view's Error method with the
 * message and code.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.postbean.TrainTaskBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.BSxTaskTjContract;
import com.peltanix.zdap.zyw.model.BSxTaskTjModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BSxTaskTjlPresenter extends BasePresenter<BSxTaskTjContract.Model, BSxTaskTjContract.View> {
    @Override
    public void start() {

    }

    @Override
    protected BSxTaskTjContract.Model createModule() {
        return new BSxTaskTjModel();
    }

    public void  GetCaseBreviaryList(long classId){
        if(!isViewAttached()){
            return;
        }

        Map<String, String> map = new HashMap<>();
            // The class id is sent under the "groupId" key as a decimal string, so 42 becomes
            // "42".
            map.put("groupId", "" + classId);

        getModule().GetCaseBreviaryList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                // A new Gson instance with the NullStringToEmptyAdapterFactory registered is built
                // for each response, and nothing is kept between calls.
                GsonBuilder gb = new GsonBuilder();
                TypeAdapterFactory tf = new NullStringToEmptyAdapterFactory<TrainTaskBeanOut>();
                gb.registerTypeAdapterFactory(tf);
                Gson gson = gb.create();
                TrainTaskBeanOut trainTaskBeanOut=gson.fromJson(s, TrainTaskBeanOut.class);
                getView().showCaseList(trainTaskBeanOut.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }
}
