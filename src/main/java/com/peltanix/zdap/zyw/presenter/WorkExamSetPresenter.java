/*
 * Sends two JSON requests for exam setup through WorkExamSetModel. One loads the topic questions
 * described by a TaskTopicBeanIn. The other asks the server to build a random paper from a
 * MakePaperBeanIn. DataUtil.getRequestBody makes both request bodies, and both success callbacks
 * decode a BaseResponse with Gson and NullStringToEmptyAdapterFactory before calling the view. A
 * failed question load does nothing at all, while a failed paper build only shows a toast.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.DataUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.WorkExamSetContract;
import com.peltanix.zdap.zyw.entity.TaskTopicBeanIn;
import com.peltanix.zdap.zyw.entity.TaskTopicBeanOut;
import com.peltanix.zdap.zyw.model.WorkExamSetModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class WorkExamSetPresenter extends BasePresenter<WorkExamSetContract.Model, WorkExamSetContract.View> {

    @Override
    protected WorkExamSetContract.Model createModule() {
        return new WorkExamSetModel();
    }

    /**
     * Posts the whole taskTopicBeanIn as the request body to GetTaskTopicById and passes the
     * decoded TaskTopicBeanOut list to showQuestions.
     */
    public void GetKnowledgePointList(TaskTopicBeanIn taskTopicBeanIn) {
        getModule().GetTaskTopicById(DataUtil.getRequestBody(taskTopicBeanIn), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<TaskTopicBeanOut>>>() {
                }.getType();
                BaseResponse<List<TaskTopicBeanOut>> dataListBaseResponse = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<TaskTopicBeanOut>>())
                        .create()
                        .fromJson(json, type);
                getView().showQuestions(dataListBaseResponse.getData());
            }

            // A failure leaves the view untouched: no questions are delivered and no message is
            // shown.
            @Override
            public void onFault(String errorMsg, int showType) {

            }
        });
    }

    public void makePaper(MakePaperBeanIn makePaperBeanIn) {
        getModule().RandomOrgPaper(DataUtil.getRequestBody(makePaperBeanIn), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                // Here the data field is a single Boolean rather than a list, so the TypeToken and
                // the adapter factory are typed with Boolean.
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> dataListBaseResponse = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>())
                        .create()
                        .fromJson(json, type);
                // pubSuc receives the decoded Boolean as is; it is null when the reply has no data
                // field.
                getView().pubSuc(dataListBaseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int showType) {
                // Only the error text is shown; pubSuc is not called on failure.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void start() {

    }
}
