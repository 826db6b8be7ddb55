/*
 * Fetches exam papers, H5 page parameters and VIP status for an exam screen and reports them to
 * the view. GetAppSubjectByType starts a chain: after its result reaches showH5Param1 it calls
 * getAppSummaryListOld, whose result reaches showH5Param2, so the two H5 callbacks arrive in that
 * order. Three paper loaders feed showQuestions with a CourseExamBeanOut, submit feeds afterSubmit
 * and IsVip feeds isVip. Every success callback checks isViewAttached before touching the view,
 * since the answer may arrive after the screen has gone. Faults in the paper and submit calls show
 * the error text as a toast; H5 and VIP faults are ignored.
 */
package com.peltanix.zdap.zyw.presenter;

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
import com.peltanix.zdap.zyw.contract.ExamCourseSecCopyContract;
import com.peltanix.zdap.zyw.model.ExamCourseSecCopyModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ExamCourseSecCopyPresenter extends BasePresenter<ExamCourseSecCopyContract.Model, ExamCourseSecCopyContract.View> {
    @Override
    protected ExamCourseSecCopyContract.Model createModule() {
        return new ExamCourseSecCopyModel();
    }

    @Override
    public void start() {

    }

    /**
     * Asks for the subject types of a course: courseId goes as cid, type is fixed at "0" and
     * gradeId goes as option. sectionId is not sent here; it is only passed on to the summary
     * request.
     */
    public void GetAppSubjectByType(long courseId, int sectionId, int gradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("cid", "" + courseId);
        map.put("type", "0");
        map.put("option", "" + gradeId);
        // With no view attached, neither request of the chain is sent.
        if (isViewAttached()) {
            getModule().GetAppSubjectByTypeOld(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<SubTypeBeanOut>>>() {
                    }.getType();
                    BaseResponse<List<SubTypeBeanOut>> basePoBack = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<SubTypeBeanOut>>())
                            .create().fromJson(result, type);
                    if (isViewAttached())
                        getView().showH5Param1(basePoBack.getData());
                    // The summary request follows only a successful subject response, and runs
                    // even when the view has gone; getAppSummaryListOld then checks the view again
                    // and sends nothing. A fault in the subject request stops the chain, so
                    // showH5Param2 is never called.
                    getAppSummaryListOld(courseId, sectionId, gradeId);
                }

                @Override
                public void onFault(String error, int errorCode) {
                }
            });
        }
    }

    /**
     * Asks for summary items with courseId sent as id and gradeId as option; sectionId is not
     * sent.
     */
    public void getAppSummaryListOld(long courseId, int sectionId, int gradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + courseId);
        map.put("option", "" + gradeId);
        if (isViewAttached()) {
            getModule().GetAppSummaryListOld(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<SummaryBean>>>() {
                    }.getType();
                    BaseResponse<List<SummaryBean>> basePoBack = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<SummaryBean>>())
                            .create().fromJson(result, type);
                    // The attachment check is repeated here because this answer can arrive after
                    // the screen that started the chain has closed.
                    if (isViewAttached())
                        getView().showH5Param2(basePoBack.getData());
                }

                @Override
                public void onFault(String error, int errorCode) {
                }
            });
        }
    }

    public void GetTaskExamPaperBasicInfo(long taskId, long courseStudentGradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + taskId);
        // A zero grade id is left out of the query, so GetTaskExamPaperBasicInfo(7, 0) sends only
        // taskId "7", while (7, 3) also sends gradeId "3".
        if (courseStudentGradeId != 0) {
            map.put("gradeId", "" + courseStudentGradeId);
        }
        // Unlike the H5 methods, this sends the request without checking isViewAttached; the
        // callback checks it, as the screen may be gone when the answer comes.
        getModule().GetTaskExamPaperBasicInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                BaseResponse<CourseExamBeanOut> basePoBack = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<CourseExamBeanOut>())
                        .create().fromJson(result, type);
                if (isViewAttached())
                    getView().showQuestions(basePoBack.getData());
            }

            @Override
            public void onFault(String error, int errorCode) {
                // The fault text is shown as a toast; the view itself is not called.
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Unlike the task version, gradeId is sent even when it is zero, and pointId goes as
     * sectionId.
     */
    public void GetCourseExamPaperBasicInfo(long courseId, long pointId, long courseStudentGradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", "" + courseId);
        map.put("sectionId", "" + pointId);
        map.put("gradeId", "" + courseStudentGradeId);
        getModule().GetCourseExamPaperBasicInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                BaseResponse<CourseExamBeanOut> basePoBack = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<CourseExamBeanOut>())
                        .create().fromJson(result, type);
                if (isViewAttached())
                    getView().showQuestions(basePoBack.getData());
            }

            @Override
            public void onFault(String error, int errorCode) {
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Loads a paper by exam id for viewing; the result goes to the same showQuestions callback as
     * the two loaders above.
     */
    public void GetTaskExamPaperInfoView(long examId) {
        Map<String, String> map = new HashMap<>();
        map.put("examId", "" + examId);
        getModule().GetTaskExamPaperInfoView(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<CourseExamBeanOut>>() {
                }.getType();
                BaseResponse<CourseExamBeanOut> basePoBack = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<CourseExamBeanOut>())
                        .create().fromJson(result, type);
                if (isViewAttached())
                    getView().showQuestions(basePoBack.getData());
            }

            @Override
            public void onFault(String error, int errorCode) {
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Submits the exam identified by gradeId and passes the parsed SubmitBeanOut to afterSubmit.
     */
    public void submit(long gradeId) {
        Map<String, String> map = new HashMap<>();
        map.put("gradeId", "" + gradeId);
        getModule().SubmitExam(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<SubmitBeanOut>>() {
                }.getType();
                BaseResponse<SubmitBeanOut> basePoBack = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<SubmitBeanOut>())
                        .create().fromJson(result, type);
                if (isViewAttached())
                    getView().afterSubmit(basePoBack.getData());
            }

            @Override
            public void onFault(String error, int errorCode) {
                // As with the paper loaders, a failed submit is shown only as a toast of the error
                // text.
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Sends an empty parameter map; the Boolean Data of the response goes to isVip.
     */
    public void IsVip() {
        HashMap<String, String> map = new HashMap<>();
        getModule().IsVip(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> basePoBack = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>())
                        .create().fromJson(result, type);
                if (isViewAttached())
                    getView().isVip(basePoBack.getData());
            }

            // On fault nothing happens: no toast and no view callback.
            @Override
            public void onFault(String error, int errorCode) {

            }
        });
    }

}
