/*
 * Loads practice-task and teacher-task lists, the task basket tree, and deletes task groups
 * through a BSxTaskModel, turning each JSON reply into typed beans with Gson before handing them
 * to the view. Each list comes in three variants (plain, Ref and More) that send the same model
 * request and differ only in the mode number passed to showList: 1, 2 or 3. The caller supplies
 * the parameter map for list loads. The tree load sends an empty map, and DeleteTask builds its
 * own map from the group id. Every request is skipped when no view is attached, and every failure
 * is forwarded unchanged to getView().Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.LIHuResponseBean1;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TaskTeacherTaskBeanList;
import com.peltanix.zdap.mvp.contract.BSxTaskContract;
import com.peltanix.zdap.mvp.model.BSxTaskModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BSxTaskPresenter extends BasePresenter<BSxTaskContract.Model, BSxTaskContract.View> {
    @Override
    public void start() {

    }


    /**
     * Factory for the model reached through getModule(); each call returns a new BSxTaskModel.
     */
    @Override
    protected BSxTaskContract.Model createModule() {
        return new BSxTaskModel();
    }

    /**
     * Plain load: the parsed list goes to showList with mode 1, so the view can tell this result
     * from a refresh (2) or an appended page (3).
     */
    public void GetPracticeTasksList(Map<String, String> map) {

        if (isViewAttached()) {
            // The caller's map is passed straight to the model, so paging or filter keys must
            // already be in it.
            getModule().GetPracticeTasksList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    // A new Gson is built for every response, with NullStringToEmptyAdapterFactory
                    // registered so that it takes part in deserialising the bean types below.
                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                    TaskTeacherTaskBeanList taskTeacherTaskBeanList = g.fromJson(result, TaskTeacherTaskBeanList.class);
                    // Only the data list reaches the view; any other fields of
                    // TaskTeacherTaskBeanList are dropped here.
                    List<TaskTeacherTaskBeanList.DataBean> data = taskTeacherTaskBeanList.getData();
                    getView().showList(data, 1);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }


    /**
     * Sends the same request as GetPracticeTasksList; the only difference is mode 2 in showList.
     */
    public void GetPracticeTasksListRef(Map<String, String> map) {

        if (isViewAttached()) {
            getModule().GetPracticeTasksList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                    TaskTeacherTaskBeanList taskTeacherTaskBeanList = g.fromJson(result, TaskTeacherTaskBeanList.class);
                    List<TaskTeacherTaskBeanList.DataBean> data = taskTeacherTaskBeanList.getData();
                    getView().showList(data, 2);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    /**
     * Same request again; mode 3 tells the view to handle this result as a further page of the
     * list.
     */
    public void GetPracticeTasksListMore(Map<String, String> map) {

        if (isViewAttached()) {
            getModule().GetPracticeTasksList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                    TaskTeacherTaskBeanList taskTeacherTaskBeanList = g.fromJson(result, TaskTeacherTaskBeanList.class);
                    List<TaskTeacherTaskBeanList.DataBean> data = taskTeacherTaskBeanList.getData();
                    getView().showList(data, 3);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }


    public void GetTaskBarTopicList() {

        if (isViewAttached()) {
            // The map stays empty, so the model sends this request with no parameters.
            Map<String ,String> map=new HashMap<>();

            getModule().GetTaskBarTopicList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                    // Despite the variable name, this is a TaskBasketBeanOut, and the whole parsed
                    // object is given to showTree rather than a data list.
                    TaskBasketBeanOut taskTeacherTaskBeanList = g.fromJson(result, TaskBasketBeanOut.class);

                    getView().showTree(taskTeacherTaskBeanList);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    public void DeleteTask(long gp) {

        if (isViewAttached()) {
            Map<String ,String> map=new HashMap<>();
            // The id is converted to its decimal text under the key groupId; for example, 42 is
            // sent as "42".
            map.put("groupId",gp+"");

            getModule().DeleteTask(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                    LIHuResponseBean1 taskTeacherTaskBeanList = g.fromJson(result, LIHuResponseBean1.class);

                    // Only the data part of the parsed LIHuResponseBean1 is passed to delSuc.
                    getView().delSuc(taskTeacherTaskBeanList.getData());

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }


    /**
     * Teacher-task counterpart of GetPracticeTasksList: it calls the model's GetTeacherTaskList,
     * parses the reply into the same bean type, and uses mode 1.
     */
    public void GetTeacherTaskList(Map<String, String> map) {

        if (isViewAttached()) {
            getModule().GetTeacherTaskList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                    TaskTeacherTaskBeanList taskTeacherTaskBeanList = g.fromJson(result, TaskTeacherTaskBeanList.class);
                    List<TaskTeacherTaskBeanList.DataBean> data = taskTeacherTaskBeanList.getData();
                    getView().showList(data, 1);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }


    /**
     * Same teacher-task request with mode 2.
     */
    public void GetTeacherTaskListRef(Map<String, String> map) {

        if (isViewAttached()) {
            getModule().GetTeacherTaskList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                    TaskTeacherTaskBeanList taskTeacherTaskBeanList = g.fromJson(result, TaskTeacherTaskBeanList.class);
                    List<TaskTeacherTaskBeanList.DataBean> data = taskTeacherTaskBeanList.getData();
                    getView().showList(data, 2);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    /**
     * Same teacher-task request with mode 3.
     */
    public void GetTeacherTaskListMore(Map<String, String> map) {

        if (isViewAttached()) {
            getModule().GetTeacherTaskList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

                    TaskTeacherTaskBeanList taskTeacherTaskBeanList = g.fromJson(result, TaskTeacherTaskBeanList.class);
                    List<TaskTeacherTaskBeanList.DataBean> data = taskTeacherTaskBeanList.getData();
                    getView().showList(data, 3);

                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }


}
