/*
 * Runs the requests of the course-exam screen. Each public method reads its request parameters
 * from the view and passes them, with a callback, to the model. On success it parses the JSON
 * reply into a BaseResponse of the matching entity type and hands the data to one view method.
 * Every reply gets its own Gson with NullStringToEmptyAdapterFactory registered. getUnDoQustions
 * reuses the basic-info request with the view's undo parameters but reports only a count. No
 * failure callback reaches the view, so a failed request leaves the screen unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SectionQuestionBean;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.mvp.contract.ExamCourseSecContract;
import com.peltanix.zdap.mvp.model.ExamCourseModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

public class ExamCoursePresenter extends BasePresenter<ExamCourseSecContract.Model, ExamCourseSecContract.View> implements ExamCourseSecContract.Presenter {


    /**
     * Supplies the ExamCourseModel as this presenter's Model; the methods below reach it through
     * getModule().
     */
    @Override
    protected ExamCourseSecContract.Model createModule() {
        return new ExamCourseModel();
    }

    @Override
    public void start() {
    }


    /**
     * Loads the section topic list using examPaperId together with the view's getParam() map, and
     * shows it through showQuestions1.
     */
    public void GetYssxSectionTopicList(String examPaperId) {
        getModule().GetYssxSectionTopicList(examPaperId, getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // SectionQuestionBean elements instead of untyped maps inside the list.
                Type jsonType = new TypeToken<BaseResponse<List<SectionQuestionBean>>>() {
                }.getType();
                BaseResponse<List<SectionQuestionBean>> response = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, jsonType);

                getView().showQuestions1(response.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });


    }

    /**
     * Fetches the paper's basic info with the same getParam() map used for the section list, and
     * passes the parsed CourseExamBeanOut to showQuestions.
     */
    public void getCourseExamPaperBasicInfo() {
        getModule().GetCourseExamPaperBasicInfo(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                Type jsonType = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                BaseResponse<CourseExamBeanOut> response = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, jsonType);

                getView().showQuestions(response.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Sends the view's getSubmitParam() through SubmitExam and hands the parsed SubmitBeanOut to
     * afterSubmit.
     */
    public void submit() {
        getModule().SubmitExam(getView().getSubmitParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                Type jsonType = new TypeToken<BaseResponse<SubmitBeanOut>>() {
                }.getType();
                BaseResponse<SubmitBeanOut> response = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, jsonType);

                getView().afterSubmit(response.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });

    }

    /**
     * Calls the same GetCourseExamPaperBasicInfo endpoint as getCourseExamPaperBasicInfo, but with
     * getUndoParam(). It reports only how many of the returned questions have answer status 0.
     */
    public void getUnDoQustions() {
        getModule().GetCourseExamPaperBasicInfo(getView().getUndoParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                Type jsonType = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                BaseResponse<CourseExamBeanOut> response = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, jsonType);
                // response.getData() and its question list are dereferenced directly, so the reply
                // must carry both before the count can run.
                List<CourseExamBeanOut.QuestionInfoListBean> list = response.getData().getQuestionInfoList();
                int count = 0;
                for (CourseExamBeanOut.QuestionInfoListBean out:list) {
                    // Only status 0 is counted: statuses 0, 2, 0, 1 give a count of 2, and an
                    // empty list gives 0.
                    if ((out.getQuestionAnswerStatus()==0)){
                        count++;
                    }
                }

                getView().showUndoCount(count);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Requests the summary list with getSubjectParams() and shows it through showH5Param2.
     */
    public void getAppSummaryList() {
        getModule().GetAppSummaryList(getView().getSubjectParams(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                //1 获取 data json

                Type jsonType = new TypeToken<BaseResponse<List<SummaryBean>>>() {
                }.getType();
                BaseResponse<List<SummaryBean>> response = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, jsonType);

                getView().showH5Param2(response.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Requests subjects by type with getSummaryParams() and shows the parsed SubTypeBeanOut list
     * through showH5Param1.
     */
    public void getAppSubjectByType() {
        getModule().GetAppSubjectByType(getView().getSummaryParams(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                //1 获取 data json

                Type jsonType = new TypeToken<BaseResponse<List<SubTypeBeanOut>>>() {
                }.getType();
                BaseResponse<List<SubTypeBeanOut>> response = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, jsonType);

                getView().showH5Param1(response.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }


}
