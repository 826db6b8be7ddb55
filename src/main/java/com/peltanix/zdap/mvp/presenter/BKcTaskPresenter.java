/*
 * Passes each task request from the attached view to a BKcTaskModel and hands the server's raw
 * response string back unparsed. Every request method follows one pattern: it checks
 * isViewAttached(), reads its parameters from the view, and passes an OnSuccessAndFaultListener
 * that sends success to getView().Success(result) and failure to getView().Error(errorMsg,
 * failFlag). Parameters come from getView().getMapInfo(), read at the moment of the call. The two
 * exceptions are GetSchoolBuyCourseListForApp, which sends none, and EditTaskBasicInfo, which
 * takes an UpdateTaskBasicInfo. All responses arrive through the same two view callbacks with no
 * tag saying which request produced them, so the view has to tell them apart itself.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.UpdateTaskBasicInfo;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.model.BKcTaskModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

/**
 * The two type arguments tie this presenter to the BKcTaskContract model and view, which fixes
 * what getModule() and getView() return in every method below.
 */
public class BKcTaskPresenter extends BasePresenter<BKcTaskContract.Model, BKcTaskContract.View> implements BKcTaskContract.Presenter {
    /**
     * Nothing is prepared here; work begins only when the view calls one of the request methods.
     */
    @Override
    public void start() {

    }

    /**
     * Factory for the model that the request methods reach through getModule(); each call of this
     * method builds a new BKcTaskModel.
     */
    @Override
    protected BKcTaskContract.Model createModule() {
        return new BKcTaskModel();
    }

    @Override
    public void GetTeacherCourseTaskList() {
        // When no view is attached, the request is never sent and nothing is reported back, so the
        // caller gets neither Success nor Error.
        if (isViewAttached()) {
            // The map is read when the request is built, so the view must fill getMapInfo() with
            // this request's parameters before calling, and later changes to it do not affect a
            // request already sent.
            getModule().GetTeacherCourseTaskList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The JSON string goes to the view as is; parsing it and checking any status
                    // field inside it are left to the view.
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    // The message and flag from the network layer are forwarded unchanged, so the
                    // view decides how each failFlag value is shown.
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetSchoolBuyCourseListForApp() {
        if (isViewAttached()) {
            getModule().GetSchoolBuyCourseListForApp(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetTeacherClassRelationList() {
        if (isViewAttached()) {
            getModule().GetTeacherClassRelationList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void RemoveTask() {
        if (isViewAttached()) {
            getModule().RemoveTask(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void ClosedTask() {
        if (isViewAttached()) {
            getModule().ClosedTask(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetStudentCourseTaskList() {
        if (isViewAttached()) {
            getModule().GetStudentCourseTaskList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetCourseTaskInfoById() {
        if (isViewAttached()) {
            getModule().GetCourseTaskInfoById(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetTaskTopicGradeDetailList() {
        if (isViewAttached()) {
            getModule().GetTaskTopicGradeDetailList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetShortQuestionListByTask() {
        if (isViewAttached()) {
            getModule().GetShortQuestionListByTask(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void SubmitAnswerByTeacher() {
        if (isViewAttached()) {
            getModule().SubmitAnswerByTeacher(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetStudentAnswerList() {
        if (isViewAttached()) {
            getModule().GetStudentAnswerList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetCourseGradeDetailByTask() {
        if (isViewAttached()) {
            getModule().GetCourseGradeDetailByTask(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void BatchSubmitexam() {
        if (isViewAttached()) {
            getModule().BatchSubmitexam(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetTaskSectionGradeDetailList() {
        if (isViewAttached()) {
            getModule().GetTaskSectionGradeDetailList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetTaskCartCountByCourseId() {
        if (isViewAttached()) {
            getModule().GetTaskCartCountByCourseId(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void SetStudentStatu() {
        if (isViewAttached()) {
            getModule().SetStudentStatu(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void GetTaskGradeDetailList() {
        if (isViewAttached()) {
            getModule().GetTaskGradeDetailList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }

    @Override
    public void EditTaskBasicInfo(UpdateTaskBasicInfo info) {
        if (isViewAttached()) {
            getModule().EditTaskBasicInfo(info, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int failFlag) {
                    getView().Error(errorMsg, failFlag);
                }
            });
        }
    }


}
