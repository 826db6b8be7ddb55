/*
 * Requests one task's grade data for a class view and hands the parsed results to the view. Each
 * public method builds its parameters and calls the model from createModule through getModule().
 * The parameters are either a taskId or gradeId map, or a TaskStuIn bean with a fixed page size of
 * 20. Each listener then decodes the reply and calls one view method. getTaskGrade reads the same
 * reply twice with fastjson: first as a TaskStaticGradeAllBean for showAll, then as the
 * Data.GradeDetail array for showList. The three paged methods send identical requests and differ
 * only in whether rows go to showList, showRefresh or showMore.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.TaskStaticGradeAllBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.DataUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.TaskClsInfContract;
import com.peltanix.zdap.zyw.entity.TaskStuBeanOut;
import com.peltanix.zdap.zyw.entity.TaskStuIn;
import com.peltanix.zdap.zyw.model.TaskClsInfModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * @数据的请求与获取
 */
public class TaskClsInfPresenter extends BasePresenter<TaskClsInfContract.Model, TaskClsInfContract.View> {

    /**
     * Does nothing; all work starts when one of the request methods is called.
     */
    @Override
    public void start() {

    }



    /**
     * The model returned here is the one getModule() hands back in every request method below.
     */
    @Override
    protected TaskClsInfContract.Model createModule() {
        return new TaskClsInfModel();
    }

    public void getTaskGrade(long taskId) {
        Map<String, String> map = new HashMap<>();
        // The long id is sent as its decimal text, e.g. 1024 becomes "1024".
        map.put("taskId", "" + taskId);
        getModule().GetTaskGradeReport(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The summary bean goes to showAll before the list is extracted, so the view sees
                // showAll first and showList second.
                TaskStaticGradeAllBean bean = JSON.parseObject(result, TaskStaticGradeAllBean.class);
                getView().showAll(bean);
                // Walks from Data to GradeDetail; when the reply has no GradeDetail key,
                // getJSONArray yields null instead of an array.
                JSONArray gradeDetail = JSON.parseObject(result).getJSONObject("Data").getJSONArray("GradeDetail");
                // The check keeps toJSONString from being called on a missing array, so null is
                // passed on instead.
                String json = gradeDetail == null ? null : gradeDetail.toJSONString();

                // With null text fastjson returns null rather than a list, which the branch below
                // handles.
                List<TaskStuBeanOut> list = JSONArray.parseArray(json, TaskStuBeanOut.class);

                // A null list is replaced with an empty one, so showList gets a list even when
                // GradeDetail is absent.
                if (list != null) {
                    getView().showList(list);
                } else {
                    getView().showList(new ArrayList<TaskStuBeanOut>());
                }
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                // On failure only a toast appears; neither showAll nor showList is called.
                ToastUtils.showToast(errorMsg);

            }
        });
    }

    public void BatchSubmitExam(long taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + taskId);
        getModule().BatchSubmitExam(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The raw reply text is handed to submitSuc unparsed, so the view decides what the
                // text means.
                getView().submitSuc(result);
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                ToastUtils.showToast(errorMsg);

            }
        });
    }


    /*****下拉刷新，加载更多数据请求***/

    /**
     * 获取考试的详细信息
     */
    public void getTaskGradeInf(long classId, long taskId, int pageIndex) {
        // Every page asks for 20 rows; pageIndex picks which block of 20 under the server's own
        // numbering.
        TaskStuIn taskStuBean = new TaskStuIn();
        taskStuBean.setClassId(classId);
        taskStuBean.setTaskId(taskId);
        taskStuBean.setPageIndex(pageIndex);
        taskStuBean.setPageSize(20);

        // The bean is turned into the request body by DataUtil, whereas getTaskGrade sends a map.
        getModule().GetTaskGradeReportByApp(DataUtil.getRequestBody(taskStuBean), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // TaskStuBeanOut objects inside the list instead of plain maps.
                Type type = new TypeToken<BaseResponse<List<TaskStuBeanOut>>>() {
                }.getType();
                // A new Gson with the project's NullStringToEmptyAdapterFactory is built for each
                // reply.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskStuBeanOut>>()).create();
                BaseResponse<List<TaskStuBeanOut>> listBaseResponse1 = gson.fromJson(result, type);
                // Missing Data becomes an empty list, so showList is not given null.
                if (listBaseResponse1.getData() != null) {
                    getView().showList(listBaseResponse1.getData());
                } else {
                    getView().showList(new ArrayList<TaskStuBeanOut>());
                }
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                // Failure is reported to the view as an empty list, with no toast.
                getView().showList(new ArrayList<TaskStuBeanOut>());


            }
        });
    }

    //获取刷新数据
    public void getTaskGradeInfRef(long classId, long taskId, int pageIndex) {
        // Sends the same request as getTaskGradeInf; only the view callback differs.
        TaskStuIn taskStuBean = new TaskStuIn();
        taskStuBean.setClassId(classId);
        taskStuBean.setTaskId(taskId);
        taskStuBean.setPageIndex(pageIndex);
        taskStuBean.setPageSize(20);

        getModule().GetTaskGradeReportByApp(DataUtil.getRequestBody(taskStuBean), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result)
                    throws JSONException {
                Type type = new TypeToken<BaseResponse<List<TaskStuBeanOut>>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskStuBeanOut>>()).create();
                BaseResponse<List<TaskStuBeanOut>> listBaseResponse1 = gson.fromJson(result, type);
                // Data goes to showRefresh as decoded, with no null replacement.
                getView().showRefresh(listBaseResponse1.getData());
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                // Failure shows up as an empty refresh result.
                getView().showRefresh(new ArrayList<TaskStuBeanOut>());
            }
        });
    }


    //加载更多数据
    public void getTaskGradeInfMore(long classId, long taskId, int pageIndex) {
        // Same request again, with the result going to showMore.
        TaskStuIn taskStuBean = new TaskStuIn();
        taskStuBean.setClassId(classId);
        taskStuBean.setTaskId(taskId);
        taskStuBean.setPageIndex(pageIndex);
        taskStuBean.setPageSize(20);


        getModule().GetTaskGradeReportByApp(DataUtil.getRequestBody(taskStuBean), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result)
                    throws JSONException {
                Type type = new TypeToken<BaseResponse<List<TaskStuBeanOut>>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskStuBeanOut>>()).create();
                BaseResponse<List<TaskStuBeanOut>> listBaseResponse1 = gson.fromJson(result, type);
                // The decoded page is passed to showMore without a null check.
                getView().showMore(listBaseResponse1.getData());
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {
                getView().showMore(new ArrayList<TaskStuBeanOut>());
            }
        });
    }


    /**
     * 设置考生状态
     */

    public void SetStudentStatu(long gradeId,int pos) {
        // Only gradeId is sent; pos stays local and is handed back to refreshSuc so the view knows
        // which row to update.
        Map<String, String> map = new HashMap<>();
        map.put("gradeId", "" + gradeId);
        getModule().SetStudentStatu(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result)
                    throws JSONException {

                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>()).create();
                BaseResponse<Boolean> listBaseResponse1 = gson.fromJson(result, type);

                // refreshSuc(pos) is called whenever the request reaches onSuccess.
                getView().refreshSuc(pos);
            }

            @Override
            public void onFault(String errorMsg, int httpCode) {

            }
        });
    }
}
