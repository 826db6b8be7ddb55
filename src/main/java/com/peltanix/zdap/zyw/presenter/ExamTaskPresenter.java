/*
 * Backs an exam-taking screen. Each public method turns its arguments into a map of string
 * parameters and passes that map, with a callback, to the ExamTaskModel call of the same purpose.
 * On success the callback parses the JSON reply into a BaseResponse of the expected payload type
 * and hands its data to one View method. The presenter keeps no state of its own: the model and
 * view come from BasePresenter, and createModule supplies the model. On failure, some calls show
 * the server message as a toast and the rest drop it without telling the view.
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
import com.peltanix.zdap.zyw.contract.ExamTaskContract;
import com.peltanix.zdap.zyw.model.ExamTaskModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ExamTaskPresenter extends BasePresenter<ExamTaskContract.Model, ExamTaskContract.View> {

    @Override
    public void start() {

    }

    @Override
    protected ExamTaskContract.Model createModule() {
        // BasePresenter calls this to get the model that every request below goes through.
        return new ExamTaskModel();
    }
    /*H5  subjectType*/
    public void  GetAppSubjectByType(long courseId,int type,int option){

        // Two requests are sent one after the other, each with its own callback, so showH5Param1
        // and showH5Param2 are reached separately and nothing here orders or joins them.
        Map<String, String> map = new HashMap<>();
        // Numbers become decimal strings by concatenation with "", e.g. courseId 12 is sent as
        // "12".
        map.put("cid",courseId+"");
        // The method's type argument is not read here, so callers cannot change this value.
        map.put("type","0");// 固定传0
        map.put("option",option+"");
        getModule().GetAppSubjectByType(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<List<SubTypeBeanOut>> baseResponse;
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
                // list of SubTypeBeanOut objects rather than generic maps.
                Type type1 = new TypeToken<BaseResponse<List<SubTypeBeanOut>>>() {
                }.getType();
                // Every success callback in this class builds its own Gson with
                // NullStringToEmptyAdapterFactory registered, so all replies are parsed with the
                // same setup.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                getView().showH5Param1(baseResponse.getData());
            }

            // Failures of this request are ignored: the view gets no call and no toast.
            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
        /*H5 攻略*/
        Map<String, String> map1= new HashMap<>();
        // The summary request names the course "id" rather than "cid" and sends no type.
        map1.put("id",courseId+"");
        map1.put("option",option+"");
        getModule().GetAppSummaryList(map1, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<List<SummaryBean>> baseResponse;
                Type type1 = new TypeToken<BaseResponse<List<SummaryBean>>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                getView().showH5Param2(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Loads the exam paper for a task and hands it to showQuestions; a failure shows the server
     * message as a toast.
     */
    public void GetTaskExamPaperBasicInfo(long taskId,long gradeId,long subjectType,int option){
        Map<String, String> map = new HashMap<>();
        map.put("taskId",taskId+"");
        // A gradeId of 0 counts as absent and is left out, e.g. taskId 7 with gradeId 0 sends only
        // taskId=7.
        if(gradeId!=0){
            map.put("gradeId",gradeId+"");
        }
        getModule().GetTaskExamPaperBasicInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<CourseExamBeanOut> baseResponse;
                Type type1 = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Sends the same request as GetTaskExamPaperBasicInfo but reports only how many questions on
     * the paper are still unanswered, and stays silent on failure.
     */
    public void getUnDoQustions(long taskId,long gradeId){
        Map<String, String> map = new HashMap<>();
        map.put("taskId",taskId+"");
        if(gradeId!=0){
            map.put("gradeId",gradeId+"");
        }
        getModule().GetTaskExamPaperBasicInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<CourseExamBeanOut> baseResponse;
                Type type1 = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                CourseExamBeanOut courseExamBeanOut =baseResponse.getData();
                // Counts questions whose answer status is 0, e.g. statuses 0, 2, 0, 1 give 2; an
                // empty question list gives 0.
                int undoQ = 0;
                List<CourseExamBeanOut.QuestionInfoListBean> options = courseExamBeanOut.getQuestionInfoList();
                for (CourseExamBeanOut.QuestionInfoListBean questionInfoListBean: options) {
                    if (questionInfoListBean.getQuestionAnswerStatus()==0)//未做
                        undoQ++;
                }
                getView().showUndoCount(undoQ);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
            }
        });
    }


    /*提交*/
    public void submit(long gradeId){
        // Unlike the two paper loaders above, submit sends gradeId even when it is 0.
        Map<String, String> map = new HashMap<>();
        map.put("gradeId",gradeId+"");
        getModule().submit(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<SubmitBeanOut> baseResponse;
                Type type1 = new TypeToken<BaseResponse<SubmitBeanOut>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                getView().afterSubmit(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });

    }
/*公共接口，用于判断是否VIP*/
    public void IsVip(){
        // The request takes no parameters, but the model call still needs a map, so an empty one
        // is passed.
        HashMap<String, String> map = new HashMap<>();
        getModule().IsVip(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<Boolean> baseResponse;
                Type type1 = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                getView().isVip(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
            }
        });
    }

    public void   getExamPrev( long gradeId,int type){
        // Maps the screen's type to the server's examType: 5→5, 0→6, 1→3, 2→2, and any other
        // value→0, e.g. type 9 sends examType 0.
        int examType = 5;
        switch (type){
            case 5:
                examType=5;//模拟测试 ITestResultInfoInfo
                break;
            case 0:
                examType=6;//模拟测试 九评试卷
                break;
            case 1:
                examType=3;//结业考试
                break;
            case 2:
                examType=2;//结业考试
                break;
            default:
                examType=0;
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("examType", examType+"");// examType:0	初评	结业题库
        map.put("gradeId", gradeId+"");

        // Uses the same model call and view method as GetExamPaperGradeInfoView, so the two
        // methods differ only in the examType chosen for type 0.
        getModule().GetExamPaperGradeInfoView(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<CourseExamBeanOut> baseResponse;
                Type type1 = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    public void GetExamPaperGradeInfoView(long gradeId,int type){
        // Same mapping as getExamPrev except that type 0 becomes examType 4 instead of 6, e.g.
        // type 0 with gradeId 3 sends examType=4 and gradeId=3.
        int examType=5;
        switch (type){
            case 5:
                examType=5;//模拟测试 ITestResultInfoInfo
            break;
            case 0:
                examType=4;//模拟测试 九评试卷
                break;
            case 1:
                examType=3;//结业考试
                break;
            case 2:
                examType=2;//结业考试
                break;
            default:
                examType=0;
                break;
        }

        Map<String, String> map = new HashMap<>();
        map.put("examType", examType+"");// examType:0	初评	结业题库
        map.put("gradeId", gradeId+"");

        getModule().GetExamPaperGradeInfoView(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<CourseExamBeanOut> baseResponse;
                Type type1 = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Stops a task by id and passes the server's Boolean to finishSuc; failures are ignored.
     */
    public void StopTestTask(long taskId){
        Map<String, String> map = new HashMap<>();
        map.put("taskId",taskId+"");
        getModule().StopTestTask(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<Boolean> baseResponse;
                Type type1 = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                baseResponse = gson.fromJson(result,type1);
                getView().finishSuc(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }


}
