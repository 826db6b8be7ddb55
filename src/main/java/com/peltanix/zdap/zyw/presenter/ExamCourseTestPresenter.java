/*
 * Turns exam-screen requests from the view into maps of string parameters and passes each map,
 * with a callback, to the model from createModule. On success, each handler deserializes the JSON
 * reply into a BaseResponse of the expected payload type and passes its data to one view method.
 * Every success handler builds its own Gson with NullStringToEmptyAdapterFactory registered. It
 * uses a TypeToken so that Gson sees the full generic payload type despite erasure. Depending on
 * the method, a failure either shows the error message as a toast or is ignored. No state is kept
 * between calls, and each public method sends independent requests whose replies arrive through
 * the listener.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.ExamCourseTestStuContract;
import com.peltanix.zdap.zyw.model.ExamCourseTestModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Binds the contract's Model and View types, and getModule and getView, used by every method, are
 * inherited from the base presenter.
 */
public class ExamCourseTestPresenter extends BasePresenter<ExamCourseTestStuContract.Model, ExamCourseTestStuContract.View> {
    @Override
    public void start() {}
    @Override
    protected ExamCourseTestStuContract.Model createModule() {
        return new ExamCourseTestModel();
    }


    /**
     * Issues two requests from one call: subject types for the given cid, and a summary list keyed
     * by the same cid under the name id. Each reply is delivered to its own view method,
     * independently of the other.
     */
    public void GetAppSubjectByType(long cid,int type,int option){
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("cid",cid+"");
        map1.put("type","0");
        map1.put("option",option + "");
        getModule().GetAppSubjectByType(map1, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The TypeToken carries the full generic type BaseResponse<List<SubTypeBeanOut>>,
                // so Gson builds typed SubTypeBeanOut elements for the list.
                Type type = new TypeToken<BaseResponse<List<SubTypeBeanOut>>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<List<SubTypeBeanOut>> baseResponse = gson.fromJson(result,type);
                getView().showH5Param1(baseResponse.getData());
            }

            // A failed subject-type request is silent, and only the summary request below toasts
            // its error.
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
                ToastUtils.showToast(errorMsg);
            }
        });
    }







    /**
     * 考试中接口
     */
    public void GetTaskExamPaperBasicInfo(long task_id,long gradeId,long examId,int taskType){
        // Only examId goes in unconditionally, and gradeId is added only when nonzero. A gradeId
        // of 0 is treated as absent, so the key is omitted rather than sent as "0".
        Map<String, String> map = new HashMap<String, String>();
        map.put("examId",""+examId);
        if(gradeId!=0){
            map.put("gradeId",""+gradeId);
        }
        getModule().GetTaskExamPaperBasicInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CourseExamBeanOut>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<CourseExamBeanOut> baseResponse = gson.fromJson(result,type);
                // The decoded paper goes to showQuestions, the same view method fed by getExamPrev
                // and GetExamPaperGradeInfoView.
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }



     /**
      * Fetches the same paper through the same model call as GetTaskExamPaperBasicInfo, but
      * reports only how many questions are unanswered instead of showing them.
      */
     public void getUnDoQustions( long examId,long gradeId){
         Map<String, String> map = new HashMap<String, String>();
         map.put("examId",""+examId);
         if(gradeId!=0){
             map.put("gradeId",""+gradeId);
         }
        getModule().GetTaskExamPaperBasicInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CourseExamBeanOut>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<CourseExamBeanOut> baseResponse = gson.fromJson(result,type);
                CourseExamBeanOut data = baseResponse.getData();
                // Counts entries whose getQuestionAnswerStatus is 0. For example, statuses [0, 1,
                // 0] give 2, and an empty question list gives 0.
                int count=0;
                for (CourseExamBeanOut.QuestionInfoListBean questionInfoListBean : data.getQuestionInfoList()) {
                    if(questionInfoListBean.getQuestionAnswerStatus()==0){
                        count++;
                    }
                }
                getView().showUndoCount(count);
            }

            // Errors are silent here, so showUndoCount is not called at all when the request
            // fails.
            @Override
            public void onFault(String errorMsg, int errorCode) {
            }
        });
    }

    /**
     * Sends gradeId as the only parameter and hands the decoded SubmitBeanOut to afterSubmit. On
     * failure the error message is toasted and afterSubmit is not called.
     */
    public void submit(long gradeId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("gradeId",gradeId + "");
        getModule().submit(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<SubmitBeanOut>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<SubmitBeanOut> baseResponse = gson.fromJson(result,type);
                SubmitBeanOut data = baseResponse.getData();
                getView().afterSubmit(data);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends an empty parameter map and passes the Boolean from the reply's data to isVip. Failures
     * are silent.
     */
    public void IsVip(){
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
     * Maps the caller's tag to the examType the request expects: 0 becomes 4, 1 becomes 3, 2
     * becomes 2, 5 becomes 5, and any other tag becomes 0. For example, tag 1 with gradeId 42
     * sends examType "3" and gradeId "42".
     */
    public void getExamPrev(long gradeId, int tag){
        int examType;
        switch (tag){
            case 0:
                examType=4;
                break;
            case 5:
                examType=5;
                break;
            case 1:
                examType=3;
                break;
            case 2:
                examType=2;
                break;
            default:
                examType=0;
                break;
        }

        // The Map is raw, so the put calls are unchecked, but both values are still strings built
        // by concatenation.
        Map map = new HashMap();
        map.put("examType", examType + "");
        map.put("gradeId", gradeId + "");
        getModule().GetExamPaperGradeInfoView(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CourseExamBeanOut>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<CourseExamBeanOut> baseResponse = gson.fromJson(result,type);
                CourseExamBeanOut data = baseResponse.getData();
                getView().showQuestions(data);
            }

            // Apart from ignoring failures here, this method does the same as
            // GetExamPaperGradeInfoView, which toasts the error.
            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }


    /**
     * 查看已完成考试
     */
    public void GetExamPaperGradeInfoView(long gradeId, int tag){
        // Uses the same tag-to-examType mapping as getExamPrev. The two switches must be changed
        // together if a tag is added or remapped.
        int examType;
        switch (tag){
            case 0:
                examType=4;
                break;
            case 5:
                examType=5;
                break;
            case 1:
                examType=3;
                break;
            case 2:
                examType=2;
                break;
            default:
                examType=0;
                break;
        }

        Map map = new HashMap();
        map.put("examType", examType + "");
        map.put("gradeId", gradeId + "");
        getModule().GetExamPaperGradeInfoView(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CourseExamBeanOut>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<CourseExamBeanOut> baseResponse = gson.fromJson(result,type);
                CourseExamBeanOut data = baseResponse.getData();
                getView().showQuestions(data);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * 结束练习退出考试页面
     * @param taskId
     */
    public void StopTestTask(long taskId){
        // Sends taskId as the only parameter and passes the reply's Boolean straight to finishSuc.
        // Failures are silent, so finishSuc is not called when the request fails.
        Map map = new HashMap();
        map.put("taskId",taskId+"");
        getModule().StopTestTask(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>(){}.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                BaseResponse<Boolean> baseResponse = gson.fromJson(result, type);
                Boolean data = baseResponse.getData();
                getView().finishSuc(data);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }
}
