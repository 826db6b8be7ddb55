/*
 * Drives a second exam flow with the same request, callback and deserialize pattern. Each public
 * method builds a map of string parameters, sends it through the model from createModule, and
 * forwards the decoded data to one view method. Every method first returns without sending
 * anything if isViewAttached is false. Most handlers decode the whole reply through a Gson
 * TypeToken for BaseResponse. The unanswered-count and submit handlers instead parse the reply
 * with fastjson, take out its Data object, and re-serialize it for Gson to map onto the bean
 * class. Failures are ignored except in the unanswered-count request, which toasts the message.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.ExamContract;
import com.peltanix.zdap.zyw.entity.CoreDutyExamBeanOut;
import com.peltanix.zdap.zyw.model.ExamModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ExamPresenter extends BasePresenter<ExamContract.Model, ExamContract.View> {
    /**
     * The return type is narrowed to ExamModel, which covariant returns allow only because
     * ExamModel fits the contract's Model type.
     */
    @Override
    protected ExamModel createModule() {
        return new ExamModel();
    }


    @Override
    public void start() {

    }

    public void IsVip(){
        // With no attached view the request is never sent, so isVip receives no call at all.
        if (!isViewAttached()) return;
        HashMap<String, String> map = new HashMap<>();
        getModule().IsVip(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result,type);
                Boolean data = baseResponse.getData();
                getView().isVip(data);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Sends two requests in turn: subject types keyed by cid, and a summary list keyed by id. Each
     * reply goes to its own view method, and both failures are silent.
     */
    public void GetAppSubjectByType(long cid,int type,int option){
        if (!isViewAttached()) return;
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("cid",cid+"");
        map1.put("type","0");
        map1.put("option",option + "");
        getModule().GetAppSubjectByType(map1, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<SubTypeBeanOut>>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<List<SubTypeBeanOut>> baseResponse = gson.fromJson(result,type);
                getView().showH5Param1(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("id",cid+"");
        map2.put("option",option + "");
        getModule().GetAppSummaryList(map2, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<SummaryBean>>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<List<SummaryBean>> baseResponse = gson.fromJson(result,type);
                getView().showH5Param2(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }







    /**
     * 考试中接口
     */
    public void GetExamPaperBasicInfo(long task_id,long gradeId){
        if (!isViewAttached()) return;
        Map<String, String> map = new HashMap<String, String>();
        // task_id is sent under the examId key, and gradeId is added only when nonzero. A gradeId
        // of 0 therefore leaves that key out of the request entirely.
        map.put("examId",""+task_id);
        if(gradeId!=0){
            map.put("gradeId",""+gradeId);
        }
        getModule().GetExamPaperBasicInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CoreDutyExamBeanOut>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<CoreDutyExamBeanOut> baseResponse = gson.fromJson(result,type);
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Requests the paper view by gradeId alone. With gradeId 0 the map stays empty, so the request
     * carries no parameters.
     */
    public void GetExamPaperBasicInfoView(long gradeId){
        if (!isViewAttached()) return;
        Map<String, String> map = new HashMap<String, String>();
        if(gradeId!=0){
            map.put("gradeId",""+gradeId);
        }
        getModule().GetExamPaperBasicInfoView(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CoreDutyExamBeanOut>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<CoreDutyExamBeanOut> baseResponse = gson.fromJson(result,type);
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    public void getUnDoQustions( long examId,long gradeId){
        if (!isViewAttached()) return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("examId",""+examId);
        if(gradeId!=0){
            map.put("gradeId",""+gradeId);
        }
        // Goes through the model's GetTaskExamPaperBasicInfo call rather than the
        // GetExamPaperBasicInfo call above, and uses the reply only for counting.
        getModule().GetTaskExamPaperBasicInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // fastjson takes out the Data object and re-serializes it, so that Gson can decode
                // it straight into CoreDutyExamBeanOut without a generic wrapper type.
                JSONObject jsonObject = JSONObject.parseObject(result);
                CoreDutyExamBeanOut data = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(jsonObject.getJSONObject("Data").toJSONString(), CoreDutyExamBeanOut.class);
                // Counts questions whose answer status is 0. For example, statuses [1, 0, 0, 2]
                // give 2, and an empty list gives 0.
                int count=0;
                for (CoreDutyExamBeanOut.QuestionInfoListBean questionInfoListBean : data.getQuestionInfoList()) {
                    if(questionInfoListBean.getQuestionAnswerStatus()==0){
                        count++;
                    }
                }
                getView().showUndoCount(count);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    public void submit(long gradeId){
        if (!isViewAttached()) return;
        Map<String, String> map = new HashMap<String, String>();
        map.put("gradeId",""+gradeId);
        // The submission goes through SubmitExamStu, with gradeId as the only parameter.
        getModule().SubmitExamStu(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Uses the same Data extraction as the count handler to produce the SubmitBeanOut
                // for afterSubmit. On failure nothing is shown and afterSubmit is not called.
                JSONObject jsonObject = JSONObject.parseObject(result);
                SubmitBeanOut data = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(jsonObject.getJSONObject("Data").toJSONString(),SubmitBeanOut.class);
                getView().afterSubmit(data);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

}
