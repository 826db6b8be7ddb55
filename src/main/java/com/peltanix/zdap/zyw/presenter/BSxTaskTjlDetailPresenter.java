/*
 * Drives a task statistics screen: it requests a statistics list, ends a task and submits
 * statistic data, sending results or errors to the attached view. Each public method returns early
 * when no view is attached, builds its request and hands a success/fault listener to the model
 * that createModule returns. TaskStatisticData chains into GetTaskStatisticsList. When the server
 * answers true, it shows a loading dialog and, three seconds later, dismisses the dialog and
 * reloads the list for the same group, case and module type.
 */
package com.peltanix.zdap.zyw.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.LIHuResponseBean1;
import com.peltanix.zdap.entity.SendStaticBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.zyw.contract.BSxTaskTjDetailContract;
import com.peltanix.zdap.zyw.model.BSxTaskTjDetailModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class BSxTaskTjlDetailPresenter extends BasePresenter<BSxTaskTjDetailContract.Model, BSxTaskTjDetailContract.View> {
    @Override
    public void start() {

    }

    @Override
    protected BSxTaskTjDetailContract.Model createModule() {
        return new BSxTaskTjDetailModel();
    }

    /**
     * The raw response string is passed to showCaseList without parsing. Numeric ids are turned
     * into text by concatenation, so a groupId of 12 is sent as "12".
     */
    public void  GetTaskStatisticsList(long groupId,String classIds,long caseId,int moduleType){
        if(!isViewAttached()){
            return;
        }

        Map<String, String> map = new HashMap<>();
            map.put("groupId", "" + groupId);
        map.put("caseId", "" + caseId);
        map.put("classIds", classIds);
        map.put("moduleType", moduleType+"");

        getModule().GetTaskStatisticsList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                getView().showCaseList(s);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    /**
     * The single id is sent under the "groupId" key. The success body is read as
     * LIHuResponseBean1, and its data value is passed to finishSuc.
     */
    public void  TaskEnd(long classId){
        if(!isViewAttached()){
            return;
        }

        Map<String, String> map = new HashMap<>();
            map.put("groupId", "" + classId);

        getModule().TaskEnd(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                GsonBuilder gb = new GsonBuilder();
                TypeAdapterFactory tf = new NullStringToEmptyAdapterFactory<LIHuResponseBean1>();
                gb.registerTypeAdapterFactory(tf);
                Gson gson = gb.create();
                LIHuResponseBean1 responseBean=gson.fromJson(s, LIHuResponseBean1.class);
                getView().finishSuc(responseBean.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    /**
     * Sends a SendStaticBeanIn object instead of a form map. The activity is used only as the
     * owner of the loading dialog.
     */
    public void  TaskStatisticData(long groupId,int moduleType,List<Long> classIds,long caseId,int typeID, Activity activity){
        if(!isViewAttached()){
            return;
        }

        SendStaticBeanIn sendStaticBeanIn=new SendStaticBeanIn();
        sendStaticBeanIn.setClassIds(classIds);
        sendStaticBeanIn.setGroupId(groupId);
        // Only typeID 2 marks the data as submitted. A typeID of 2 gives isSubmit 1, while 1 or
        // any other value gives 0.
        sendStaticBeanIn.setIsSubmit(typeID==2?1:0);
        sendStaticBeanIn.setModuleType(moduleType);
        getModule().TaskStatisticData(sendStaticBeanIn, new  OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                GsonBuilder gb = new GsonBuilder();
                TypeAdapterFactory tf = new NullStringToEmptyAdapterFactory<LIHuResponseBean1>();
                gb.registerTypeAdapterFactory(tf);
                Gson gson = gb.create();
                LIHuResponseBean1 responseBean=gson.fromJson(s, LIHuResponseBean1.class);
                // The boolean data value picks the branch: true starts the delayed reload, and
                // false tells the view that loading failed.
                if(responseBean.getData()){
                    AlertDialogUtils.getInstance().showRotateDialog3(activity, "正在加载");

                    // The list is requested again 3000 ms after this success, and the dialog stays
                    // up until then. The reload passes an empty classIds string rather than the
                    // ids that were submitted.
                    Observable.just("")
                            .delay(3000, TimeUnit.MILLISECONDS) //延迟3000毫秒
                            .subscribeOn(Schedulers.io()) //根据情况看是否要加
                            .observeOn(Schedulers.io()) //根据情况看是否要加
                            .subscribe(tick -> {
                                AlertDialogUtils.getInstance().dismissDialog();
                                GetTaskStatisticsList(groupId,"",caseId,moduleType);
                            });

                }else {
                    getView().loadFailed();
                }
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                // On a network fault the view gets loadFailed first and then the error message and
                // code.
                getView().loadFailed();
                getView().Error(errorMsg,errorCode);
            }
        })  ;
    }
}
