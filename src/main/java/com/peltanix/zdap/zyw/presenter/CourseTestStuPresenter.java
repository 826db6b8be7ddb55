/*
 * Requests one page of testing tasks from the server and hands the parsed list to the view. Each
 * of the three public methods fills a TaskBeanIn1 with task type, status, page index and the fixed
 * page size. It then picks one of two model endpoints from the stored integer preference "type". A
 * success response is read by Gson into BaseResponse<List<TaskBeanOut>> and its Data goes to the
 * view; a fault sends an empty list instead. The methods differ only in which view callback
 * receives the list: showList, showRefresh or showMore.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.DataUtil;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.contract.CourseTestTaskContract;
import com.peltanix.zdap.zyw.entity.TaskBeanIn1;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.model.CourseTestStuModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CourseTestStuPresenter extends BasePresenter<CourseTestTaskContract.Model, CourseTestTaskContract.View> {
    /**
     * Page size written into every request this class builds; changing it changes the size asked
     * for by all three methods.
     */
    private int pageSize = 20;

    @Override
    protected CourseTestTaskContract.Model createModule() {
        // Supplies the CourseTestStuModel that the getModule() calls below send their requests
        // through.
        return new CourseTestStuModel();
    }

    @Override
    public void start() {
    }

    /**
     * Loads a page for the first display; i is the page index. For example getTaskByPage(2, 1, 0)
     * sends taskType 2, status 0, pageIndex 1 and pageSize 20, and the result goes to showList.
     */
    public void getTaskByPage(int taskType, int i, int state) {
        TaskBeanIn1 in = new TaskBeanIn1();
        in.setTaskType(taskType);
        in.setStatus(state);
        in.setPageIndex(i);
        in.setPageSize(pageSize);
        // The stored "type" is read with a default of 0, so only a saved value of 1 picks the
        // student endpoint. A missing key or any other value falls to GetTestingTaskByPage in the
        // else branch.
        if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) == 1) {
            getModule().GetStudentTestingTaskByPage(DataUtil.getRequestBody(in), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The anonymous TypeToken subclass keeps the full generic type at run time, so
                    // Gson builds TaskBeanOut objects inside the list rather than generic maps.
                    Type userType = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    // A fresh Gson with the NullStringToEmptyAdapterFactory registered is built
                    // for each response; no instance is shared between calls.
                    BaseResponse<List<TaskBeanOut>> basePoBack = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>())
                            .create().fromJson(result, userType);
                    getView().showList(basePoBack.getData());
                }

                @Override
                public void onFault(String error, int errorCode) {
                    // On fault the error text and code are dropped and the view gets an empty
                    // list, so it is called on both paths with a list.
                    getView().showList(new ArrayList<TaskBeanOut>());
                }
            });
        } else {
            // Reached for every stored "type" other than 1, including the default 0 when nothing
            // was saved.
            getModule().GetTestingTaskByPage(DataUtil.getRequestBody(in), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type userType = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    BaseResponse<List<TaskBeanOut>> basePoBack = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>())
                            .create().fromJson(result, userType);
                    getView().showList(basePoBack.getData());
                }

                @Override
                public void onFault(String error, int errorCode) {
                    getView().showList(new ArrayList<TaskBeanOut>());
                }
            });
        }
    }

    /**
     * Same request as getTaskByPage, but both the parsed list and the empty fault list go to
     * showRefresh, so the view can handle a refreshed page apart from a first load.
     */
    public void getTaskRef(int taskType, int i, int state) {
        TaskBeanIn1 in = new TaskBeanIn1();
        in.setTaskType(taskType);
        in.setStatus(state);
        in.setPageIndex(i);
        in.setPageSize(pageSize);
        // Same endpoint choice as in getTaskByPage: only a stored "type" of 1 uses
        // GetStudentTestingTaskByPage.
        if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) == 1) {
            getModule().GetStudentTestingTaskByPage(DataUtil.getRequestBody(in), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type userType = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    BaseResponse<List<TaskBeanOut>> basePoBack = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>())
                            .create().fromJson(result, userType);
                    getView().showRefresh(basePoBack.getData());
                }

                @Override
                public void onFault(String error, int errorCode) {
                    getView().showRefresh(new ArrayList<TaskBeanOut>());
                }
            });
        } else {
            getModule().GetTestingTaskByPage(DataUtil.getRequestBody(in), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type userType = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    BaseResponse<List<TaskBeanOut>> basePoBack = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>())
                            .create().fromJson(result, userType);
                    getView().showRefresh(basePoBack.getData());
                }

                @Override
                public void onFault(String error, int errorCode) {
                    getView().showRefresh(new ArrayList<TaskBeanOut>());
                }
            });
        }
    }

    /**
     * Same request again, with results sent to showMore; the caller passes the page index it wants
     * next, and this method sends it unchanged.
     */
    public void getTaskMore(int taskType, int i, int state) {
        TaskBeanIn1 in = new TaskBeanIn1();
        in.setTaskType(taskType);
        in.setStatus(state);
        in.setPageIndex(i);
        in.setPageSize(pageSize);
        if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) == 1) {
            getModule().GetStudentTestingTaskByPage(DataUtil.getRequestBody(in), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type userType = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    BaseResponse<List<TaskBeanOut>> basePoBack = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>())
                            .create().fromJson(result, userType);
                    getView().showMore(basePoBack.getData());
                }

                @Override
                public void onFault(String error, int errorCode) {
                    // A fault still reaches showMore, with an empty list, so the view hears back
                    // from every load-more request.
                    getView().showMore(new ArrayList<TaskBeanOut>());
                }
            });
        } else {
            getModule().GetTestingTaskByPage(DataUtil.getRequestBody(in), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type userType = new TypeToken<BaseResponse<List<TaskBeanOut>>>() {
                    }.getType();
                    BaseResponse<List<TaskBeanOut>> basePoBack = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskBeanOut>>())
                            .create().fromJson(result, userType);
                    getView().showMore(basePoBack.getData());
                }

                @Override
                public void onFault(String error, int errorCode) {
                    getView().showMore(new ArrayList<TaskBeanOut>());
                }
            });
        }
    }
}
