/*
 * Builds requests for task lists and task actions, sends them through the TaskTeacherModel from
 * createModule, and turns each JSON reply into a call on the contract view. The three paging
 * methods build the same request, a TaskBeanIn1 with the fixed page size. Each picks its endpoint
 * from the integer stored under "type" in ShareUtils. They differ only in which view method
 * receives the rows: showList, showRefresh or showMore. The other methods each send one change and
 * pass the Boolean in the reply's data to a matching view callback, or show the error text as a
 * toast on failure. Replies are decoded with a Gson that has NullStringToEmptyAdapterFactory
 * registered.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.DataUtil;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.TaskTeacherContract;
import com.peltanix.zdap.zyw.entity.MakePaperBeanIn1;
import com.peltanix.zdap.zyw.entity.TaskBeanIn1;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.model.TaskTeacherModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class TaskTeaPresenter extends BasePresenter<TaskTeacherContract.Model, TaskTeacherContract.View> implements TaskTeacherContract.Presenter {

    /**
     * Rows asked for per page by all three paging methods, so changing it changes the page size of
     * every list request.
     */
    private int pageSize = 10;

    /**
     * Creates the TaskTeacherModel that the requests below go through.
     */
    @Override
    protected TaskTeacherContract.Model createModule() {
        return new TaskTeacherModel();
    }

    /**
     * Fetches one page of tasks filtered by keyword, taskType and status and delivers it through
     * showList; returns at once when no view is attached, so no request is sent then.
     */
    public void getTaskByPage(String keyword, int taskType, int pageIndex, int status) {
        if (!isViewAttached()) return;
        TaskBeanIn1 bean = new TaskBeanIn1();
        bean.setTaskType(taskType);
        bean.setStatus(status);
        bean.setPageIndex(pageIndex);
        bean.setPageSize(pageSize);
        bean.setName(keyword);
        // The stored "type" value picks the endpoint: 1 routes to GetStudentTaskByPage, while 0
        // (the default when nothing is stored) or any other value routes to GetTaskByPage, so a
        // stored 2 also uses GetTaskByPage.
        int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        // The bean is serialized with a plain Gson and posted as an application/json body carrying
        // the filters, the caller's pageIndex and the page size of 10.
        String json = new Gson().toJson(bean);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json"), json);
        if (type == 1) {
            getModule().GetStudentTaskByPage(rBody, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The TypeToken keeps the generic type so Gson can build the List<TaskBeanOut>
                    // inside BaseResponse; whatever getData returns, null included, goes to the
                    // view unchanged.
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    // A new Gson with the adapter factory is built for each reply and is used only
                    // for decoding, while the request body uses a plain Gson.
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                    BaseResponse<List<TaskBeanOut>> baseResponse = gson.fromJson(result, type);
                    List<TaskBeanOut> data = baseResponse.getData();
                    getView().showList(data);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    // On failure the view still gets a call, with an empty list, so it receives a
                    // list callback whether the request succeeds or fails.
                    getView().showList(new ArrayList<>());
                }
            });
        } else {
            // Same decoding as the other branch; only the endpoint differs.
            getModule().GetTaskByPage(rBody, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                    BaseResponse<List<TaskBeanOut>> baseResponse = gson.fromJson(result, type);
                    List<TaskBeanOut> data = baseResponse.getData();
                    getView().showList(data);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    getView().showList(new ArrayList<>());
                }
            });
        }
    }

    /**
     * Same request as getTaskByPage, also logged as HttpJson, but the rows go to showRefresh, and
     * an empty list goes there on failure.
     */
    public void getTaskRef(String keyword, int taskType, int pageIndex, int status) {
        if (!isViewAttached()) return;
        TaskBeanIn1 bean = new TaskBeanIn1();
        bean.setTaskType(taskType);
        bean.setStatus(status);
        bean.setPageIndex(pageIndex);
        bean.setPageSize(pageSize);
        bean.setName(keyword);
        int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        String json = new Gson().toJson(bean);
        Log.e("HttpJson:" + json);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json"), json);
        if (type == 1) {
            getModule().GetStudentTaskByPage(rBody, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                    BaseResponse<List<TaskBeanOut>> baseResponse = gson.fromJson(result, type);
                    List<TaskBeanOut> data = baseResponse.getData();
                    getView().showRefresh(data);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    getView().showRefresh(new ArrayList<>());
                }
            });
        } else {
            getModule().GetTaskByPage(rBody, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                    BaseResponse<List<TaskBeanOut>> baseResponse = gson.fromJson(result, type);
                    List<TaskBeanOut> data = baseResponse.getData();
                    getView().showRefresh(data);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    getView().showRefresh(new ArrayList<>());
                }
            });
        }
    }

    /**
     * Same request again for whatever pageIndex the caller passes; rows, or an empty list on
     * failure, go to showMore. The presenter keeps no page counter, so the caller must advance
     * pageIndex itself.
     */
    public void getTaskMore(String keyword, int taskType, int pageIndex, int status) {
        if (!isViewAttached()) return;
        TaskBeanIn1 bean = new TaskBeanIn1();
        bean.setTaskType(taskType);
        bean.setStatus(status);
        bean.setPageIndex(pageIndex);
        bean.setPageSize(pageSize);
        bean.setName(keyword);
        int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        String json = new Gson().toJson(bean);
        Log.e("HttpJson:" + json);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json"), json);
        if (type == 1) {
            getModule().GetStudentTaskByPage(rBody, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                    BaseResponse<List<TaskBeanOut>> baseResponse = gson.fromJson(result, type);
                    List<TaskBeanOut> data = baseResponse.getData();
                    getView().showMore(data);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    getView().showMore(new ArrayList<>());
                }
            });
        } else {
            getModule().GetTaskByPage(rBody, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                    BaseResponse<List<TaskBeanOut>> baseResponse = gson.fromJson(result, type);
                    List<TaskBeanOut> data = baseResponse.getData();
                    getView().showMore(data);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    getView().showMore(new ArrayList<>());
                }
            });
        }
    }


    /**
     * Sends taskId, endDate and isCanCheckExam as text form values built by string concatenation,
     * so taskId 42 becomes "42", true becomes "true", and a null endTime becomes "null".
     */
    public void setTaskStatu(long taskId, String endTime, boolean isCheckExam) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId + "");
        map.put("endDate", endTime + "");
        map.put("isCanCheckExam", isCheckExam + "");

        // The Boolean from data goes to setStatusSuc; a failure only shows the error text as a
        // toast and sends nothing to the view.
        getModule().SetTaskStatus(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Action replies are decoded as BaseResponse<Boolean>, so a data value of true or
                // false reaches the view as that Boolean and a missing one as null.
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result, type);
                Boolean data = baseResponse.getData();
                getView().setStatusSuc(data);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Asks the model to remove the task with this id and passes the reply's Boolean to removeSuc;
     * a failure shows a toast only.
     */
    public void removeTask(long id) {
        getModule().RemoveTask(id, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result, type);
                Boolean data = baseResponse.getData();
                getView().removeSuc(data);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Same pattern for closing a task; the Boolean goes to closeSuc.
     */
    public void closedTask(long id) {
        getModule().ClosedTask(id, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result, type);
                Boolean data = baseResponse.getData();
                getView().closeSuc(data);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends the whole bean as the body built by DataUtil.getRequestBody and reports the returned
     * Boolean through pubSuc.
     */
    public void editTask(MakePaperBeanIn1 bean) {
        getModule().EditTask(DataUtil.getRequestBody(bean), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result, type);
                Boolean data = baseResponse.getData();
                getView().pubSuc(data);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Posts the JobTaskInfo as the body and passes the returned Boolean, held as isChanged, to
     * changeTaskExamSuc.
     */
    public void OpenOrCloseCourseTaskCheckExam(JobTaskInfo info) {

        getModule().OpenOrCloseCourseTaskCheckExam(DataUtil.getRequestBody(info), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result, type);
                Boolean isChanged = baseResponse.getData();
                getView().changeTaskExamSuc(isChanged);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Required by the presenter contract; nothing loads on start, and each list or action runs
     * only through its own method.
     */
    @Override
    public void start() {

    }
}
