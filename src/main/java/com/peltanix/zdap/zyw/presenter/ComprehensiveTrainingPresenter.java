/*
 * Pages through duty training items for one case type. getTrainList, getTrainMore and getTrainRef
 * build the same JSON request body from the page index, a fixed page size and the case type. Each
 * posts that body through the model's getDutyTrainList and parses the reply as
 * DutyTrainningBeanList. They differ only in which view method receives the data: showList,
 * showMore or showRefresh. A fault only dismisses the shared loading dialog.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.DutyTrainningBeanList;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.zyw.contract.ComprehensiveTrainingContract;
import com.peltanix.zdap.zyw.entity.DutyTrainBeanIn;
import com.peltanix.zdap.zyw.model.ComprehensiveTrainingModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class ComprehensiveTrainingPresenter extends BasePresenter<ComprehensiveTrainingContract.Model, ComprehensiveTrainingContract.View> implements ComprehensiveTrainingContract.Presenter {

    /**
     * This page size is sent with every request from all three methods, so changing it changes how
     * many items each page asks for.
     */
    int pageSize=10;
     /**
      * No attached-view check is made before the request. The view is fetched only inside the
      * success callback.
      */
     public void  getTrainList(int pageInde,int caseType){
         DutyTrainBeanIn dutyTrainBeanIn=new DutyTrainBeanIn();
         dutyTrainBeanIn.setPageIndex(pageInde);
         dutyTrainBeanIn.setPageSize(pageSize);
         dutyTrainBeanIn.setCaseType(caseType);
         Gson gson=new Gson();
         // Gson serialises the bean's fields into the request JSON. The callback captures the same
         // Gson instance to parse the reply.
         String json=gson.toJson(dutyTrainBeanIn);

         // Logs the outgoing JSON at error level before the request is built.
         Log.e("HttpJson:"+json);
         // The body is tagged with the media type application/json.
         RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

         getModule().getDutyTrainList(requestBody, new OnSuccessAndFaultListener() {
             @Override
             public void onSuccess(String s) throws JSONException {
                 DutyTrainningBeanList dutyTrainningBeanList=gson.fromJson(s,DutyTrainningBeanList.class);
                 getView().showList(dutyTrainningBeanList.getData());
             }

             @Override
             public void onFault(String errorMsg, int errorCode) {
                 AlertDialogUtils.getInstance().dismissDialog();
             }
         });
     }

    /**
     * Sends the same request as getTrainList, but the parsed data goes to showMore.
     */
    public void  getTrainMore(int pageInde,int caseType){
        DutyTrainBeanIn dutyTrainBeanIn=new DutyTrainBeanIn();
        dutyTrainBeanIn.setPageIndex(pageInde);
        dutyTrainBeanIn.setPageSize(pageSize);
        dutyTrainBeanIn.setCaseType(caseType);
        Gson gson=new Gson();
        String json=gson.toJson(dutyTrainBeanIn);

        Log.e("HttpJson:"+json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        getModule().getDutyTrainList(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                DutyTrainningBeanList dutyTrainningBeanList=gson.fromJson(s,DutyTrainningBeanList.class);
                getView().showMore(dutyTrainningBeanList.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Sends the same request again, and the parsed data goes to showRefresh.
     */
    public void  getTrainRef(int pageInde,int caseType){
        DutyTrainBeanIn dutyTrainBeanIn=new DutyTrainBeanIn();
        dutyTrainBeanIn.setPageIndex(pageInde);
        dutyTrainBeanIn.setPageSize(pageSize);
        dutyTrainBeanIn.setCaseType(caseType);
        Gson gson=new Gson();
        String json=gson.toJson(dutyTrainBeanIn);

        Log.e("HttpJson:"+json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        getModule().getDutyTrainList(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                DutyTrainningBeanList dutyTrainningBeanList=gson.fromJson(s,DutyTrainningBeanList.class);
                getView().showRefresh(dutyTrainningBeanList.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    @Override
    protected ComprehensiveTrainingModel createModule() {
        return new ComprehensiveTrainingModel();
    }

    @Override
    public void start() {

    }
}
