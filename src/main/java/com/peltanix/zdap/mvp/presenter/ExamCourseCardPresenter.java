/*
 * Runs an exam screen for course sections, tasks and graded papers: it loads questions, reports
 * VIP status and submits answers. Most methods read their request map from one of the view's
 * getters at call time and call the model. They parse the reply as a BaseResponse wrapper through
 * a TypeToken and pass getData() to the view. The three methods ending in 1 send the same request
 * as their partner but hand the raw JSON to afterSubmit. Only submit and submitExam report
 * failures, by toast. Every other failure callback is empty, and only IsVip checks that a view is
 * attached.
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
import com.peltanix.zdap.mvp.contract.ExamCourseSecCardContract;
import com.peltanix.zdap.mvp.model.ExamCourseSecCardModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ExamCourseCardPresenter extends BasePresenter<ExamCourseSecCardContract.Model, ExamCourseSecCardContract.View>
        implements ExamCourseSecCardContract.Presenter {

    @Override
    protected ExamCourseSecCardContract.Model createModule() {
        return new ExamCourseSecCardModel();
    }


    public void GetYssxSectionTopicList(String sectionId) {
        // The request body comes from the view's getTrueParam. sectionId travels to the model as a
        // separate argument.
        Map<String, String> params = getView().getTrueParam();

        getModule().GetYssxSectionTopicList(sectionId, params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The anonymous TypeToken subclass keeps the full generic type,
                // List<SectionQuestionBean> inside the wrapper, available at runtime, which a
                // plain Class argument could not express.
                BaseResponse<List<SectionQuestionBean>> baseResponse =
                        new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<BaseResponse<List<SectionQuestionBean>>>())
                                .create().fromJson(result, new TypeToken<BaseResponse<List<SectionQuestionBean>>>() {
                        }.getType());
                // Section questions go to showQuestions1, while every paper loader below uses
                // showQuestions.
                getView().showQuestions1(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int method) {

            }
        });
    }

    public void GetCourseExamPaperBasicInfo() {
        // The parameters for the course paper come from the view's getParam.
        Map<String, String> params = getView().getParam();

        getModule().GetCourseExamPaperBasicInfo(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<CourseExamBeanOut> baseResponse =
                        new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<BaseResponse<CourseExamBeanOut>>())
                                .create().fromJson(result, new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                        }.getType());
                // The course, task and graded-paper loaders all deliver a CourseExamBeanOut to the
                // same showQuestions, so nothing in the call tells the view which request produced
                // it.
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int method) {
            }
        });
    }

    public void submit(long gradeId) {
        Map<String, String> params = new HashMap<>();
        // The grade id goes out as its decimal string under the key gradeId.
        params.put("gradeId", gradeId + "");
        getModule().submit(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<SubmitBeanOut> baseResponse =
                        new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<BaseResponse<SubmitBeanOut>>())
                                .create().fromJson(result, new TypeToken<BaseResponse<SubmitBeanOut>>() {
                        }.getType());
                // Unlike submitExam below, this reply is unwrapped into a SubmitBeanOut and
                // delivered through Submit.
                SubmitBeanOut data = baseResponse.getData();
                getView().Submit(data);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    public void GetTaskExamPaperBasicInfo() {
        // The parameters are taken from getTaskParams each time, so they reflect the view's state
        // at the moment of the call.
        Map<String, String> params = getView().getTaskParams();

        getModule().GetTaskExamPaperBasicInfo(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<CourseExamBeanOut> baseResponse =
                        new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<BaseResponse<CourseExamBeanOut>>())
                                .create().fromJson(result, new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                        }.getType());
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int method) {
            }
        });
    }

    /**
     * This uses the same model call and parameters as GetTaskExamPaperBasicInfo, but the reply is
     * not parsed; the view receives the raw string through afterSubmit.
     */
    public void GetTaskExamPaperBasicInfo1() {
        Map<String, String> params = getView().getTaskParams();

        getModule().GetTaskExamPaperBasicInfo(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().afterSubmit(result);
            }

            @Override
            public void onFault(String errorMsg, int method) {
            }
        });
    }

    public void GetTaskExamPaperInfoView(long paperId) {
        // The request parameters come from the view's getTaskPaperParam.
        Map<String, String> params = getView().getTaskPaperParam();

        getModule().GetTaskExamPaperInfoView(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<CourseExamBeanOut> baseResponse =
                        new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<BaseResponse<CourseExamBeanOut>>())
                                .create().fromJson(result, new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                        }.getType());
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int method) {
            }
        });
    }

    /**
     * This is the raw-reply partner of GetTaskExamPaperInfoView and sends the same request.
     */
    public void GetTaskExamPaperInfoView1(long paperId) {
        Map<String, String> params = getView().getTaskPaperParam();

        getModule().GetTaskExamPaperInfoView(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().afterSubmit(result);
            }

            @Override
            public void onFault(String errorMsg, int method) {
            }
        });
    }

    public void GetExamPaperGradeInfoView() {
        // The parameters for the graded paper come from the view's getExamPaperParam.
        Map<String, String> params = getView().getExamPaperParam();

        getModule().GetExamPaperGradeInfoView(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<CourseExamBeanOut> baseResponse =
                        new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<BaseResponse<CourseExamBeanOut>>())
                                .create().fromJson(result, new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                        }.getType());
                getView().showQuestions(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int method) {
            }
        });

    }

    /**
     * This is the raw-reply partner of GetExamPaperGradeInfoView.
     */
    public void GetExamPaperGradeInfoView1() {
        Map<String, String> params = getView().getExamPaperParam();

        getModule().GetExamPaperGradeInfoView(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().afterSubmit(result);
            }

            @Override
            public void onFault(String errorMsg, int method) {
            }
        });

    }

    public void IsVip() {
        if (!isViewAttached()) {
            return;
        }
        // The map stays empty, so the model receives no parameters for this check.
        HashMap<String, String> params = new HashMap<>();

        getModule().IsVip(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                BaseResponse<Boolean> baseResponse =
                        new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<BaseResponse<Boolean>>())
                                .create().fromJson(result, new TypeToken<BaseResponse<Boolean>>() {
                        }.getType());

                // The Boolean inside the wrapper goes to isVip as it was parsed.
                getView().isVip(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int method) {

            }
        });
    }

    //交卷
    public void submitExam(long id) {
        // This uses the same gradeId key as submit, but it goes through the model's SubmitExam,
        // and the raw reply reaches afterSubmit instead of Submit.
        Map<String, String> params = new HashMap<>();
        params.put("gradeId", id + "");

        getModule().SubmitExam(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().afterSubmit(result);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * start has an empty body, so loading happens only through the request methods above.
     */
    @Override
    public void start() {

    }
}
