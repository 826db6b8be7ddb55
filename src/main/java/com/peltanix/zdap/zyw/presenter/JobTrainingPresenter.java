/*
 * Backs a screen that lists job-training and exam tasks and manages them. It fetches pages of
 * tasks, checks whether the teacher may publish, and publishes, updates, stops, removes or toggles
 * exam viewing for a task. Every public method returns at once when no view is attached; otherwise
 * it sends a string-parameter map or a JSON request body through JobTrainingModel. The callback
 * parses the reply into a BaseResponse and hands its data to one View method. Most callbacks
 * dismiss the shared AlertDialogUtils dialog on both success and failure, so the dialog closes
 * once the reply arrives. The only field is the page size shared by the three list loaders.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.zyw.contract.JobTrainingContract;
import com.peltanix.zdap.zyw.entity.JobBeanIn;
import com.peltanix.zdap.zyw.entity.JobTrainBean;
import com.peltanix.zdap.zyw.entity.PublishBeanOut;
import com.peltanix.zdap.zyw.model.JobTrainingModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class JobTrainingPresenter extends BasePresenter<JobTrainingContract.Model, JobTrainingContract.View> implements JobTrainingContract.Presenter {

    /**
     * Records requested per page by getJobTrain, getJobTrainRef and getJobTrainMore; nothing in
     * this class changes it, so paging moves only through pageIndex.
     */
    private int PageSize = 20;
    @Override
    protected JobTrainingModel createModule() {
        // BasePresenter calls this to get the model that every request below goes through.
        return new JobTrainingModel();
    }

    @Override
    public void start() {

    }

    /**
     * Loads a page of tasks for showList. getJobTrainRef and getJobTrainMore send an identical
     * request and differ only in delivering the list to showListRef or showMore, so the view can
     * tell which action a page answers.
     */
    public void getJobTrain(String keyword, int trainType, int examType, int taskStatus, int pageIndex) {
        // When the view is detached no request is made, so no callback runs and nothing dismisses
        // the dialog.
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // -1 in a filter means no filter and leaves its key out, e.g. trainType 1, examType -1,
        // taskStatus 1 and pageIndex 1 send TrainType=1, TaskStatus=1, PageIndex=1, PageSize=20
        // and Keyword.
        if (trainType != -1) {
            map.put("TrainType", trainType + "");// int (可空) <br> 任务类型：0=训练任务 1=考试任务
        }
        if (examType != -1) {
            map.put("ExamType", examType + "");// int (可空) <br>考试类别：0=初评考试 1=结业考试 2=模拟测试
        }
        if (taskStatus != -1) {
            map.put("TaskStatus", taskStatus + "");// int (可空) <br>任务状态：0=未开始 1=进行中 2=已结束 3=停用
        }
        map.put("PageIndex", pageIndex + "");// int  <br>当前页码
        map.put("PageSize", PageSize + "");// int  <br>每页显示记录数
        // Keyword is put even when it is null, since HashMap accepts null values; how a null is
        // sent depends on the model.
        map.put("Keyword", keyword);// string (可空) <br>关键字（任务名称）
        getModule().getJobTrain(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The dialog is dismissed before parsing, so it closes even if reading the reply
                // throws.
                AlertDialogUtils.getInstance().dismissDialog();
                Type type1 = new TypeToken<BaseResponse<List<JobTrainBean>>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<List<JobTrainBean>> baseResponse = gson.fromJson(result,type1);
                getView().showList(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }
    /*下拉刷新*/
    public void getJobTrainRef(String keyword, int trainType, int examType, int taskStatus, int pageIndex) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (trainType != -1) {
            map.put("TrainType", trainType + "");// int (可空) <br> 任务类型：0=训练任务 1=考试任务
        }
        if (examType != -1) {
            map.put("ExamType", examType + "");// int (可空) <br>考试类别：0=初评考试 1=结业考试 2=模拟测试
        }
        if (taskStatus != -1) {
            map.put("TaskStatus", taskStatus + "");// int (可空) <br>任务状态：0=未开始 1=进行中 2=已结束 3=停用
        }
        map.put("PageIndex", pageIndex + "");// int  <br>当前页码
        map.put("PageSize", PageSize + "");// int  <br>每页显示记录数
        map.put("Keyword", keyword);// string (可空) <br>关键字（任务名称）
        getModule().getJobTrain(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Type type1 = new TypeToken<BaseResponse<List<JobTrainBean>>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<List<JobTrainBean>> baseResponse = gson.fromJson(result,type1);
                getView().showListRef(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }
    /*加载更多*/
    public void getJobTrainMore(String keyword, int trainType, int examType, int taskStatus, int pageIndex) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (trainType != -1) {
            map.put("TrainType", trainType + "");// int (可空) <br> 任务类型：0=训练任务 1=考试任务
        }
        if (examType != -1) {
            map.put("ExamType", examType + "");// int (可空) <br>考试类别：0=初评考试 1=结业考试 2=模拟测试
        }
        if (taskStatus != -1) {
            map.put("TaskStatus", taskStatus + "");// int (可空) <br>任务状态：0=未开始 1=进行中 2=已结束 3=停用
        }
        map.put("PageIndex", pageIndex + "");// int  <br>当前页码
        map.put("PageSize", PageSize + "");// int  <br>每页显示记录数
        map.put("Keyword", keyword);// string (可空) <br>关键字（任务名称）
        getModule().getJobTrain(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Type type1 = new TypeToken<BaseResponse<List<JobTrainBean>>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<List<JobTrainBean>> baseResponse = gson.fromJson(result,type1);
                getView().showMore(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    public void getTeacherIsCanPublishTask() {
        if (!isViewAttached()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // On success the reply is opened with fastjson to pull out its Data object, which is
        // turned back into text and bound to PublishBeanOut by a plain Gson. This callback never
        // touches the dialog, and a failure is ignored.
        getModule().getTeacherIsCanPublishTask(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                //{"Code":200,"Success":true,"Message":"","Data":{"CanPublish":true,"CanCreateExamModuleType":0,"ShowCreateMsg":"恭喜您,您目前可 以创建考试（训练）任务"},"Error":""}
                PublishBeanOut publishBeanOut= new Gson().fromJson(JSONObject.parseObject(result).getJSONObject("Data").toString(), PublishBeanOut.class);
                getView().isPublish(publishBeanOut);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Sets a task's end date and whether its exam may be viewed, reporting through changeSuc.
     */
    public void setTaskStatus(long taskId, String endDate,boolean canCheckExam) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId + "");// int <br> 任务ID
        // endDate is appended to "", so a null endDate goes out as the text "null"; canCheckExam
        // goes out as "true" or "false".
        map.put("endDate", endDate + "");// Date <br> 截止时间
        map.put("IsCanCheckExam", canCheckExam+"");// boolean <br> 是否可以查看考试
        getModule().setTaskStatus(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Type type1 = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result,type1);
                // changeSuc is shared with PublishOrUpdateJobTraingingTask, so the view gets the
                // same callback for both actions.
                getView().changeSuc(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Removes a task by id and passes the server's Boolean to removeSuc.
     */
    public void RemoveJobTraingingTask(long id) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        getModule().RemoveJobTraingingTask(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Type type1 = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result,type1);
                getView().removeSuc(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Publishes a new task or updates one, with the whole JobBeanIn as the request body.
     */
    public void PublishOrUpdateJobTraingingTask(JobBeanIn jobBeanIn) {
        if (!isViewAttached()) {
            return;
        }
        // A default Gson leaves null fields out of the JSON; the body is sent as application/json
        // instead of a parameter map, and the JSON is also written to the log.
        String strEntity = new Gson().toJson(jobBeanIn);
        Log.e("HttpJson:" + strEntity);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), strEntity);

        getModule().PublishOrUpdateJobTraingingTask(reqBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Type type1 = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result,type1);
                getView().changeSuc(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Ends a task by id and reports the outcome through finishSuc.
     */
    public void FinishJobTraingingTask(long id) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        getModule().FinishJobTraingingTask(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Type type1 = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result,type1);
                getView().finishSuc(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Sends the JobTaskInfo as a JSON body in the same way as PublishOrUpdateJobTraingingTask.
     */
    public void OpenOrCloseJobTrainingTaskCheckExam(JobTaskInfo jobTaskInfo) {
        if (!isViewAttached()) {
            return;
        }
        String strEntity = new Gson().toJson(jobTaskInfo);
        Log.e("HttpJson:" + strEntity);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), strEntity);

        getModule().OpenOrCloseJobTrainingTaskCheckExam(reqBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Unlike the other callbacks, this success path leaves the dialog open and only
                // calls changeCheckExamSuc; only a failure dismisses it.
                Type type1 = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result,type1);
                getView().changeCheckExamSuc(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

}
