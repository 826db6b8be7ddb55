/*
 * Loads a paged list of tasks and hands each page to the view. Each of the three public methods
 * first stops if no view is attached. It then fills a TaskBeanIn1 with type, status, page index
 * and the shared pageSize, and serializes it with Gson into a JSON body. It reads the stored int
 * "type" to pick GetStudentTaskByPage when that value is 1, or GetTaskByPage otherwise. The reply
 * is decoded into a BaseResponse of a TaskBeanOut list, and the data goes to showList, showRefresh
 * or showMore. A failure sends an empty list to that same callback.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.contract.TaskStudentContract;
import com.peltanix.zdap.zyw.entity.TaskBeanIn1;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.model.TaskStudentModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * @数据的请求与获取
 */
public class TaskStuPresenter extends  BasePresenter<TaskStudentContract.Model,TaskStudentContract.View> implements TaskStudentContract.Presenter {



    /**
     * Empty; loading starts only from the request methods.
     */
    @Override
    public void start() {

    }

    /**
     * The model returned here is used by every request through getModule().
     */
    @Override
    protected TaskStudentContract.Model createModule() {
        return new TaskStudentModel();
    }


    /**
     * Shared by all three methods, so first load, refresh and load-more all ask for pages of 20
     * rows.
     */
    private int pageSize = 20;
    /**
     *
     * @param taskType 作业类型
     * @param pageInx 页码
     * @param status 作业状态
     */
    public void getTaskByPage(int taskType,int pageInx, int status) {
        // Checked only when the request is built; with no view attached nothing is sent.
        if (!isViewAttached()) {
            return;
        }
        TaskBeanIn1 taskBeanIn = new TaskBeanIn1();
        taskBeanIn.setTaskType(taskType);
        taskBeanIn.setStatus(status);
        taskBeanIn.setPageIndex(pageInx);
        taskBeanIn.setPageSize(pageSize);
        // Read on every call with default 0, so a missing key takes the GetTaskByPage branch and a
        // changed value applies from the next request.
        final int mType = ShareUtils.getInt(YsxApplication.getConText(),"type",0);
        // Plain Gson, without the adapter factory, serializes the outgoing bean.
        String json = new Gson().toJson(taskBeanIn);
        // The outgoing JSON is written through the project's Log before sending.
        Log.e("HttpJson:" + json);
        // OkHttp sends this text as application/json, and with no charset given it encodes the
        // text as UTF-8.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), json);

        // Only the exact value 1 selects the student endpoint; any other value, 0 included, goes
        // to GetTaskByPage.
        if(mType==1){
            getModule().GetStudentTaskByPage(body, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    // The TypeToken keeps the list's element type, so Gson builds TaskBeanOut
                    // objects instead of maps.
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>(){  }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>()).create();
                    BaseResponse<List<TaskBeanOut>> listBaseResponse1 = gson.fromJson(result,type);
                    // getData() is used as decoded and is null if the reply has no Data field.
                    List<TaskBeanOut> list = listBaseResponse1.getData();
                    getView().showList(list);



                }

                @Override
                public void onFault(String errorMsg, int httpCode) {
                    // Failure is reported as an empty list, so the view still receives a showList
                    // call.
                    getView().showList(new ArrayList<TaskBeanOut>());
                }
            });
        }else{
            // Same decoding as the branch above; only the endpoint differs.
            getModule().GetTaskByPage(body,new OnSuccessAndFaultListener(){
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>(){  }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>()).create();
                    BaseResponse<List<TaskBeanOut>> listBaseResponse1 = gson.fromJson(result,type);
                    List<TaskBeanOut> list = listBaseResponse1.getData();
                    getView().showList(list);
                }

                @Override
                public void onFault(String errorMsg, int httpCode) {
                    getView().showList(new ArrayList<TaskBeanOut>());
                }
            });
        }
    }

    //下拉刷新
    public void getTaskRef(int taskType,int pageIndex,int status){
        // Same early exit as getTaskByPage, so a detached view sends no refresh request.
        if (!isViewAttached()) {
            return;
        }
        // The request is built exactly as in getTaskByPage; only the view callback differs.
        TaskBeanIn1 taskBeanIn = new TaskBeanIn1();
        taskBeanIn.setTaskType(taskType);
        taskBeanIn.setStatus(status);
        taskBeanIn.setPageIndex(pageIndex);
        taskBeanIn.setPageSize(pageSize);
        // Read again here, so a refresh follows the stored type at the moment it runs.
        final int mType = ShareUtils.getInt(YsxApplication.getConText(),"type",0);
        String json = new Gson().toJson(taskBeanIn);
        Log.e("HttpJson:" + json);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), json);
        if(mType==1){
            getModule().GetStudentTaskByPage(body, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>(){  }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>()).create();
                    BaseResponse<List<TaskBeanOut>> listBaseResponse1 = gson.fromJson(result,type);
                    List<TaskBeanOut> list = listBaseResponse1.getData();
                    // Refreshed rows go to showRefresh as decoded, null included.
                    getView().showRefresh(list);
                }

                @Override
                public void onFault(String errorMsg, int httpCode) {
                    // Failure yields an empty refresh result.
                    getView().showRefresh(new ArrayList<TaskBeanOut>());
                }
            });
        }else {
            getModule().GetTaskByPage(body,new OnSuccessAndFaultListener(){
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>(){  }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>()).create();
                    BaseResponse<List<TaskBeanOut>> listBaseResponse1 = gson.fromJson(result,type);
                    List<TaskBeanOut> list = listBaseResponse1.getData();
                    getView().showRefresh(list);
                }

                @Override
                public void onFault(String errorMsg, int httpCode) {
                    getView().showRefresh(new ArrayList<TaskBeanOut>());
                }
            });
        }
    }
//加载更多
    public void getTaskMore(int taskType,int pageIndex,int status){
        // Same guard: no request when the view is detached.
        if (!isViewAttached()) {
            return;
        }
        TaskBeanIn1 taskBeanIn = new TaskBeanIn1();
        taskBeanIn.setTaskType(taskType);
        taskBeanIn.setStatus(status);
        taskBeanIn.setPageIndex(pageIndex);
        taskBeanIn.setPageSize(pageSize);
        // Because the type is read per call, a load-more can reach a different endpoint than the
        // first page if the stored value changed in between.
        final int mType = ShareUtils.getInt(YsxApplication.getConText(),"type",0);
        String json = new Gson().toJson(taskBeanIn);
        Log.e("HttpJson:" + json);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), json);
        if(mType==1){
            getModule().GetStudentTaskByPage(body, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>(){  }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>()).create();
                    BaseResponse<List<TaskBeanOut>> listBaseResponse1 = gson.fromJson(result,type);
                    List<TaskBeanOut> list = listBaseResponse1.getData();
                    // Each decoded page is passed to showMore as it is.
                    getView().showMore(list);
                }

                @Override
                public void onFault(String errorMsg, int httpCode) {
                    // Failure gives showMore an empty list.
                    getView().showMore(new ArrayList<TaskBeanOut>());
                }
            });
        }else {
            getModule().GetTaskByPage(body,new OnSuccessAndFaultListener(){
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>(){  }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>()).create();
                    BaseResponse<List<TaskBeanOut>> listBaseResponse1 = gson.fromJson(result,type);
                    List<TaskBeanOut> list = listBaseResponse1.getData();
                    getView().showMore(list);
                }

                @Override
                public void onFault(String errorMsg, int httpCode) {
                    // Failure gives showMore an empty list on this endpoint too.
                    getView().showMore(new ArrayList<TaskBeanOut>());
                }
            });
        }
    }

}
