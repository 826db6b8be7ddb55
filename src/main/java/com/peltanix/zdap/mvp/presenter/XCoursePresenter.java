/*
 * Forwards each request the course screen makes to an XCourseModel and sends the outcome back to
 * the attached view. Every public method follows the same path. It checks isViewAttached(), reads
 * request parameters from the view (usually getMapInfo()), and passes them with an anonymous
 * OnSuccessAndFaultListener to the model method of the same name. The listener then hands the raw
 * result string to the view. Success goes to Success(result), except for GetCertificateList and
 * GetCertificateTeacherInfo, which use SuccessZs; every fault goes to Error(result, errorNo)
 * unchanged. The class declares no fields, so the view decides what each string means and which
 * request it belongs to.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.XTZRelaseBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.model.XCourseModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

/**
 * Binds the contract's Model and View types to the generic base, so getModule() and getView() are
 * typed as XCourseContract interfaces and the methods below call them without casts.
 */
public class XCoursePresenter extends
        BasePresenter<XCourseContract.Model, XCourseContract.View> implements
        XCourseContract.Presenter {
    /**
     * Supplies XCourseModel as this presenter's model; every request method below reaches its
     * model only through getModule(), so this is the single place that chooses the backend
     * implementation.
     */
    @Override
    protected XCourseContract.Model createModule() {
        return new XCourseModel();
    }

    /**
     * Left empty, so no request is sent when the presenter starts; the view has to call the
     * individual methods below to load anything.
     */
    @Override
    public void start() {

    }

    /**
     * Differs from most methods here in two ways: it reads its parameters from getMapInfo1()
     * rather than getMapInfo(), and it reports success through SuccessZs, which keeps this
     * certificate reply apart from everything that arrives at Success.
     */
    @Override
    public void GetCertificateList() {
        // If no view is attached, the request is skipped entirely: nothing is sent and neither
        // callback runs, so the caller gets no signal that the call was dropped. Every method
        // below uses the same guard.
        if (isViewAttached()) {
            // The parameters are read from the view once, at the moment of the call, and the
            // anonymous listener is the only route by which the reply reaches the view.
            getModule().GetCertificateList(getView().getMapInfo1(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().SuccessZs(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Sends the getMapInfo() parameters for the training course list and routes the reply to
     * Success, the shared callback that most methods here use.
     */
    @Override
    public void GetAppTrainingCourseList() {
        if (isViewAttached()) {
            getModule().GetAppTrainingCourseList(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    // Success carries no tag saying which request produced it. If the view starts
                    // this request together with another one routed to Success, it must tell the
                    // replies apart by their content or by its own bookkeeping.
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * getMapInfo() must already hold the values this skill list request needs, because the map is
     * read here, once, and nothing is added to it.
     */
    @Override
    public void GetCourseSkillList() {
        if (isViewAttached()) {
            getModule().GetCourseSkillList(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * A write request whose confirmation reaches the same Success callback as the list loads, so a
     * view that issues both must not assume the next Success is a list.
     */
    @Override
    public void SaveSettings() {
        if (isViewAttached()) {
            getModule().SaveSettings(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Deletion is reported like any fetch: a failure reaches Error with the message and number
     * given to onFault, and nothing here retries or reverses it.
     */
    @Override
    public void DeleteClasses() {
        if (isViewAttached()) {
            getModule().DeleteClasses(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Takes no parameters from the view; the model call receives only the listener, so nothing the
     * view holds in its maps affects this request.
     */
    @Override
    public void GetMineCertificateList() {
        if (isViewAttached()) {
            getModule().GetMineCertificateList(new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Although this is certificate data, the reply goes to Success rather than SuccessZs, so the
     * view handles it on the general path.
     */
    @Override
    public void GetCertificateBalanceDataListX() {
        if (isViewAttached()) {
            getModule().GetCertificateBalanceDataListX(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Whatever the reader list needs, including any paging values, has to be in getMapInfo(),
     * since this method adds nothing to the parameters.
     */
    @Override
    public void GetNoticeReadersListPage() {
        if (isViewAttached()) {
            getModule().GetNoticeReadersListPage(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Plain pass-through: the getMapInfo() values go to the model, and the reply goes to Success
     * or Error with no changes.
     */
    @Override
    public void GetSubjectsListX() {
        if (isViewAttached()) {
            getModule().GetSubjectsListX(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Same shape as the balance list: the parameters come from getMapInfo() and the reply goes to
     * Success, not SuccessZs.
     */
    @Override
    public void GetCertificateSummerDataListX() {
        if (isViewAttached()) {
            getModule().GetCertificateSummerDataListX(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * A save whose outcome arrives at Success as an unparsed string, so the view decides from the
     * text whether the server accepted the class.
     */
    @Override
    public void SaveClasses() {
        if (isViewAttached()) {
            getModule().SaveClasses(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Fetches question details with the getMapInfo() parameters; because the GetQuestionInfoX
     * request further down also replies to Success, the view must keep the two apart.
     */
    @Override
    public void GetQuestionInfoViewX() {
        if (isViewAttached()) {
            getModule().GetQuestionInfoViewX(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * The class-level counterpart of the notice reader list; both read getMapInfo() and reply to
     * Success, so the view has to track which one is outstanding.
     */
    @Override
    public void GetNoticeClassReadersListPage() {
        if (isViewAttached()) {
            getModule().GetNoticeClassReadersListPage(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Detail rows for certificates are delivered through Success like the summary and balance
     * lists, not through the SuccessZs path.
     */
    @Override
    public void GetCertificateDetailDataListX() {
        if (isViewAttached()) {
            getModule().GetCertificateDetailDataListX(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Uses the same view map as the request sent with GetQuestionInfoViewX; if both run together,
     * their replies reach Success in whatever order the model reports them.
     */
    @Override
    public void GetQuestionInfoX() {
        if (isViewAttached()) {
            getModule().GetQuestionInfoX(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Requests the notice list with the getMapInfo() parameters; its fault path shares Error with
     * every other call, so failures carry no label for which request they came from.
     */
    @Override
    public void GetNoticeListPage() {
        if (isViewAttached()) {
            getModule().GetNoticeListPage(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Whatever identifies the case must be placed in getMapInfo() before the call; this method
     * forwards the map without checking it.
     */
    @Override
    public void GetCaseByIdX() {
        if (isViewAttached()) {
            getModule().GetCaseByIdX(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Its result arrives as a plain Success or Error string; this presenter does not interpret
     * whether verification passed.
     */
    @Override
    public void Verification() {
        if (isViewAttached()) {
            getModule().Verification(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Reads getMapInfo() at the moment of the call, so any change the view makes to its parameters
     * afterwards does not affect a request that has already been issued.
     */
    @Override
    public void GetClassesStudentListPage() {
        if (isViewAttached()) {
            getModule().GetClassesStudentListPage(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * One of the calls that takes no parameters from the view: only the listener goes to the
     * model, and the reply goes to Success.
     */
    @Override
    public void GetUserPreviewCourseInfoForApp() {
        if (isViewAttached()) {
            getModule().GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Fetches the task list with the getMapInfo() parameters. The student-scoped variant further
     * down uses the same Success callback, so the view has to know which one it asked for.
     */
    @Override
    public void GetTasksListPage() {
        if (isViewAttached()) {
            getModule().GetTasksListPage(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Submitting an exam is routed exactly like a read. The reply string goes to Success
     * unchanged, and a failed submission reaches Error with its number.
     */
    @Override
    public void SubmitExamX() {
        if (isViewAttached()) {
            getModule().SubmitExamX(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * A single task request that shares getMapInfo() with the list calls, so the map must hold
     * this request's values when it is made.
     */
    @Override
    public void GetTasks() {
        if (isViewAttached()) {
            getModule().GetTasks(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Plain pass-through of the view's map to the summary request; the result and the error are
     * forwarded without changes.
     */
    @Override
    public void GetSummaryList() {
        if (isViewAttached()) {
            getModule().GetSummaryList(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Deletes tasks with the getMapInfo() parameters; the outcome, success or failure, goes to the
     * view without any local state being updated.
     */
    @Override
    public void DeleteTasks() {
        if (isViewAttached()) {
            getModule().DeleteTasks(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Removing a student from a class reports through Success like every other write here, so the
     * view must refresh any list it shows by itself.
     */
    @Override
    public void DeleteClassesStudent() {
        if (isViewAttached()) {
            getModule().DeleteClassesStudent(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Although the name is about certificates, this reply uses Success, not SuccessZs; only
     * GetCertificateList and GetCertificateTeacherInfo take the other path.
     */
    @Override
    public void GetCertificateClassesList() {
        if (isViewAttached()) {
            getModule().GetCertificateClassesList(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Loads the basic exam paper view; the full paper request further down shares both
     * getMapInfo() and Success with it.
     */
    @Override
    public void GetExamPaperBasicInfoView() {
        if (isViewAttached()) {
            getModule().GetExamPaperBasicInfoView(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Saves tasks with the view's parameters; its confirmation and any fault reach the same
     * callbacks as the task list fetches.
     */
    @Override
    public void SaveTasks() {
        if (isViewAttached()) {
            getModule().SaveTasks(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * The student-side variant of the task list, with identical routing; only the model endpoint
     * differs.
     */
    @Override
    public void GetTasksListPageByStudent() {
        if (isViewAttached()) {
            getModule().GetTasksListPageByStudent(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Forwards getMapInfo() to the test case description request and returns the raw reply to
     * Success.
     */
    @Override
    public void GetTestCaseDescList() {
        if (isViewAttached()) {
            getModule().GetTestCaseDescList(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Task statistics arrive as an unparsed string on Success; any counting or totals are worked
     * out by the view or the server.
     */
    @Override
    public void GetTaskStatistical() {
        if (isViewAttached()) {
            getModule().GetTaskStatistical(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Takes no view parameters and, like GetCertificateList, replies through SuccessZs, so the
     * view receives both certificate results on that path and must tell them apart there.
     */
    @Override
    public void GetCertificateTeacherInfo() {
        if (isViewAttached()) {
            getModule().GetCertificateTeacherInfo(new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    // This goes to SuccessZs rather than Success; switching it would send the
                    // teacher info into the general handler.
                    getView().SuccessZs(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Deletes a notice using the getMapInfo() parameters. The notice list is not reloaded here, so
     * the view has to request it again if needed.
     */
    @Override
    public void DeleteNotice() {
        if (isViewAttached()) {
            getModule().DeleteNotice(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Whatever level value this request needs is taken from getMapInfo(); the presenter neither
     * supplies it nor checks it.
     */
    @Override
    public void GetSkillListByLevel() {
        if (isViewAttached()) {
            getModule().GetSkillListByLevel(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Adds a student to a class from the view's map, with the same Success and Error routing as
     * the matching delete.
     */
    @Override
    public void SaveClassesStudent() {
        if (isViewAttached()) {
            getModule().SaveClassesStudent(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Case list by level for the app; the parameters and both callbacks follow the common pattern.
     */
    @Override
    public void GetSkillCaseListByLevelApp() {
        if (isViewAttached()) {
            getModule().GetSkillCaseListByLevelApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * The work-field counterpart of the skill case request, reading the same getMapInfo() map.
     */
    @Override
    public void GetWorkFieldCaseByLevel() {
        if (isViewAttached()) {
            getModule().GetWorkFieldCaseByLevel(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Fetches classes with getMapInfo(); GetClassesInfo further down also replies to Success, but
     * it sends no view parameters.
     */
    @Override
    public void GetClassesList() {
        if (isViewAttached()) {
            getModule().GetClassesList(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Grade history is returned as a raw string on Success; an empty or failed result is left to
     * the view to interpret.
     */
    @Override
    public void GetHistoryGradeList() {
        if (isViewAttached()) {
            getModule().GetHistoryGradeList(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Notice details are requested with the map the view supplies; the reply shares Success with
     * the notice list and the reader lists.
     */
    @Override
    public void GetNoticeDetail() {
        if (isViewAttached()) {
            getModule().GetNoticeDetail(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Requests the full exam paper; if the basic-info request runs at the same time, the two
     * replies share Success and the view must tell them apart.
     */
    @Override
    public void GetExamPaper() {
        if (isViewAttached()) {
            getModule().GetExamPaper(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Forwards getMapInfo() for personal details and returns the raw reply.
     */
    @Override
    public void GetPersonalDetails() {
        if (isViewAttached()) {
            getModule().GetPersonalDetails(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * The plan list reads getMapInfo() like the people list below, so the view must fill the map
     * for whichever request it is about to make.
     */
    @Override
    public void GetInspectionPlanListPage() {
        if (isViewAttached()) {
            getModule().GetInspectionPlanListPage(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Inspection people list, routed through the common Success and Error callbacks.
     */
    @Override
    public void GetInspectionPeopleListPage() {
        if (isViewAttached()) {
            getModule().GetInspectionPeopleListPage(getView().getMapInfo(), new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Sends no view parameters; the model is given only the listener, so the request depends on
     * nothing in the view's maps.
     */
    @Override
    public void FindPeoplePlanByUserid() {
        if (isViewAttached()) {
            getModule().FindPeoplePlanByUserid(new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * Unlike GetClassesList, sends nothing from the view; the model call receives only the
     * listener.
     */
    @Override
    public void GetClassesInfo() {
        if (isViewAttached()) {
            getModule().GetClassesInfo(new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }

    /**
     * The only method whose input comes from the caller's bean rather than from the view's maps;
     * if no view is attached, the bean is dropped and nothing is saved.
     */
    @Override
    public void SaveNotice(XTZRelaseBean bean) {
        if (isViewAttached()) {
            // The bean is handed to the model exactly as received; this method adds nothing to it
            // and checks none of its fields.
            getModule().SaveNotice(bean, new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String result, int errorNo) {
                    getView().Error(result, errorNo);
                }
            });
        }
    }
}
