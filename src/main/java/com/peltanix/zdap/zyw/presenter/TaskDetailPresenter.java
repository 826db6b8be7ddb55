/*
 * Loads and updates one task for a detail screen. Each public method sends a single request
 * through the model from createModule. The request is either a map built from taskId or a bean
 * turned into a body by DataUtil. The reply is decoded with Gson into a BaseResponse of the
 * expected type, and getData() goes to one view callback. In every method a failure shows the
 * error text as a toast and no view callback runs; the methods keep no state between calls.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.DataUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.TaskDetailContract;
import com.peltanix.zdap.zyw.entity.MakePaperBeanIn1;
import com.peltanix.zdap.zyw.entity.TaskDetailInf;
import com.peltanix.zdap.zyw.entity.TaskInfBeanOut;
import com.peltanix.zdap.zyw.model.TaskDetailModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TaskDetailPresenter extends BasePresenter<TaskDetailContract.Model, TaskDetailContract.View> {
    /**
     * Empty; nothing is loaded until a request method is called.
     */
    @Override
    public void start() {

    }

    /**
     * The model created here serves every request below through getModule().
     */
    @Override
    protected TaskDetailContract.Model createModule() {
        return new TaskDetailModel();
    }

    /**
     * 获取考试的详细信息
     *
     * @param taskId
     */
    public void getTaskInf(long taskId) {
        Map<String, String> map = new HashMap<>();
        // taskId is sent as its decimal text, e.g. 7 becomes "7".
        map.put("taskId", "" + taskId);
        getModule().GetTaskById(map,new OnSuccessAndFaultListener(){
            @Override
            public void onSuccess(String result) throws JSONException {
                // The TypeToken subclass keeps the generic argument, so Data decodes into
                // TaskInfBeanOut rather than a map.
                Type type = new TypeToken<BaseResponse<TaskInfBeanOut>>(){  }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TaskInfBeanOut>()).create();
                BaseResponse<TaskInfBeanOut> listBaseResponse1 = gson.fromJson(result,type);
                // getData() is passed on unchecked, so the view gets null when the reply carries
                // no Data.
                getView().showInf(listBaseResponse1.getData());
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Uses the same GetTaskGradeReport call as the class presenter, but decodes Data as
     * TaskDetailInf for showScores.
     */
    public void  getTaskGrade(long taskId){
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + taskId);
        getModule().GetTaskGradeReport(map,new OnSuccessAndFaultListener(){
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<TaskDetailInf>>(){  }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TaskDetailInf>()).create();

                BaseResponse<TaskDetailInf> listBaseResponse1 = gson.fromJson(result,type);
                getView().showScores(listBaseResponse1.getData());
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * 设置作业状态的结果
     * @param taskId
     * @param endDate
     * @param isCanCheckExam
     */
    public void setTaskStatu(long taskId,String endDate,boolean isCanCheckExam){
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + taskId);
        // String concatenation turns a null endDate into the text "null" rather than leaving the
        // key out.
        map.put("endDate","" + endDate);
        // The flag is sent as the text "true" or "false".
        map.put("isCanCheckExam", "" + isCanCheckExam);
        getModule().SetTaskStatus(map,new OnSuccessAndFaultListener(){
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>(){  }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>()).create();
                BaseResponse<Boolean> listBaseResponse1 = gson.fromJson(result,type);
                // The server's Boolean, null if Data is missing, goes straight to setStatusSuc.
                getView().setStatusSuc(listBaseResponse1.getData());
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }


    /**
     * The whole paper bean is sent as the body, and the Boolean in Data reaches pubSuc.
     */
    public void editTask(MakePaperBeanIn1 paper){
        getModule().EditTask(DataUtil.getRequestBody(paper), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>(){  }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>()).create();
                BaseResponse<Boolean> listBaseResponse1 = gson.fromJson(result,type);
                getView().pubSuc(listBaseResponse1.getData());
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends the task info bean as the body and reports the Boolean in Data through
     * changeTaskExamSuc.
     */
    public void OpenOrCloseCourseTaskCheckExam(JobTaskInfo jobTaskInfo){
        getModule().OpenOrCloseCourseTaskCheckExam(DataUtil.getRequestBody(jobTaskInfo), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>(){  }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>()).create();
                BaseResponse<Boolean> listBaseResponse1 = gson.fromJson(result,type);
                getView().changeTaskExamSuc(listBaseResponse1.getData());
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

}
