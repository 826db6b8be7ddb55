/*
 * Wraps remote endpoints in static helpers: each points the shared RetrofitFactory at a base URL,
 * asks it for the API proxy, builds an Observable of the raw ResponseBody and passes it with the
 * caller's DisposableObserver to toSubscribe. The factory's base URL is shared state: nearly every
 * helper sets it right before building its request, while getTest skips that step and inherits
 * whatever base URL was set last. The static field instance is reassigned by the request helpers
 * and read only inside the same helper. The list overload of PostCollectionFiles compresses images
 * on a new thread, fills its multipart list in place, and only then subscribes.
 */
package com.peltanix.zdap.netsubscribe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AliPayBean;
import com.peltanix.zdap.entity.CheckBeanIn;
import com.peltanix.zdap.entity.CollectInBean;
import com.peltanix.zdap.entity.CommentBeanIn;
import com.peltanix.zdap.entity.NewTaskBeanIn;
import com.peltanix.zdap.entity.PublishCourseTask;
import com.peltanix.zdap.entity.PublishPrevTask;
import com.peltanix.zdap.entity.RandomAddTaskCartBean;
import com.peltanix.zdap.entity.RecordUserCourse;
import com.peltanix.zdap.entity.RemoveTopicByIdsInfo;
import com.peltanix.zdap.entity.SendStaticBeanIn;
import com.peltanix.zdap.entity.SubmitBeanIn;
import com.peltanix.zdap.entity.TeacherRecordBeanIn;
import com.peltanix.zdap.entity.TopicToTaskBeanIn;
import com.peltanix.zdap.entity.TrainTaskEditBeanIN;
import com.peltanix.zdap.entity.TrainTaskPublishBeanIn;
import com.peltanix.zdap.entity.UpdateTaskBasicInfo;
import com.peltanix.zdap.entity.XTZRelaseBean;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netutils.RetrofitFactory;
import com.peltanix.zdap.utils.BitmapUtils;
import com.peltanix.zdap.utils.Log;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import static com.peltanix.zdap.netapi.URLConstant.BASE_URL1;

/*
 * Static request helpers: each picks a base URL, calls the matching HTTP API
 * method through the Retrofit factory, and subscribes the given observer to
 * the resulting observable.
 */
public class HttpSubscribe {
    /**
     * Holds the factory fetched by the most recent helper call. Every request helper except
     * getTest reassigns it before use, so no helper relies on a value another helper left behind.
     */
    private static RetrofitFactory instance;
    /**
     * Scratch list for the list overload of PostCollectionFiles: its worker thread appends
     * compressed file paths here, turns them into parts and clears the list after subscribing.
     * Because the field is static, this one list is shared by every call of that overload.
     */
    static List<String> stringList = new ArrayList<>();

    /**
     * Sends the map through getWeatherDataForMap. Unlike every other helper it never calls
     * changeBaseUrl, so the request goes to whatever base URL the factory holds at that moment,
     * which depends on which helper ran last.
     */
    public static void getTest(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .getWeatherDataForMap(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }
    /**
     * Posts the login body through loginByPwd on BASE_URL4, the same base URL GetExperienceToken
     * uses; loginByCode and loginByWx further down go to BASE_URL instead.
     */
    public static void login(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        // Set before getHttpApi is called, in line with the rule noted further down that
        // changeBaseUrl has to run before a request is built; reordering these steps would build
        // the request against the previous base URL.
        instance.changeBaseUrl(URLConstant.BASE_URL4);
        // Fetches the factory again rather than reading instance, so the login only reaches
        // BASE_URL4 if this call returns the same object whose base URL was just changed.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .loginByPwd(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }

    /**
     * Calls the API method GetDepartmentAll on BASE_URL; the helper named GetDepartmentAll further
     * down calls the same API method but on BASE_URL1, so the two helpers are not interchangeable.
     */
    public static void getDepartment(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .GetDepartmentAll(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }

    /**
     * Posts the body through getInternshipTaskData on BASE_URL; the helper name and the API method
     * name differ, so trace the endpoint by the API name.
     */
    public static void getInternshipTask(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .getInternshipTaskData(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Calls getFlowNameList on BASE_URL with the given body, whatever the helper name suggests.
     */
    public static void getDrilldata(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .getFlowNameList(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Posts the body through submitCashierPayment on BASE_URL1. The similarly named
     * getCashierPayment further down sends a map to getCashierPayment instead of posting a body.
     */
    public static void cashierPayment(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .submitCashierPayment(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }

    /**
     * Body-posting counterpart of getCashierCollection: sends the caller's RequestBody through
     * submitCashierCollection on BASE_URL1.
     */
    public static void cashierCollection(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .submitCashierCollection(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Posts the body through getDistinctListData on BASE_URL1; the body is forwarded exactly as
     * the caller built it, so its media type and content are the caller's responsibility.
     */
    public static void getDistinctList(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .getDistinctListData(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Sends the map through loginByCode on BASE_URL, a different base URL from the password login
     * above, which uses BASE_URL4.
     */
    public static void loginByCode(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .loginByCode(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }

    /**
     * Sends the map through GetVerifyCode on BASE_URL. The map is handed over as given, so every
     * key the endpoint expects must already be in it.
     */
    public static void GetVerifyCode(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .GetVerifyCode(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Sends the map through verifyPhoneNumber on BASE_URL. The method returns nothing; the outcome
     * reaches the caller only through the observer.
     */
    public static void verifyPhoneNumber(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .verifyPhoneNumber(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Sends the map through RetrievePassword on BASE_URL, one of the account helpers from
     * loginByCode to BindWechartByUser that all share that base URL.
     */
    public static void RetrievePassword(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .RetrievePassword(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Sends the map through checkCode on BASE_URL; like its neighbours it builds the request from
     * a fresh getInstance call after changing the base URL on instance.
     */
    public static void checkCode(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .checkCode(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Sends the map through RegisteredUsers on BASE_URL; helper name and API method name match
     * here, unlike several helpers above.
     */
    public static void RegisteredUsers(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .RegisteredUsers(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Third login path: sends the map through loginByWx on BASE_URL. Each login variant picks its
     * own base URL and API method, so a new variant has to choose both explicitly.
     */
    public static void loginByWx(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .loginByWx(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Sends the map through BindWechartByUser on BASE_URL, whereas the phone-binding helper
     * BindPhoneByUser uses BASE_URL1.
     */
    public static void BindWechartByUser(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .BindWechartByUser(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }
    /**
     * 根据需要替换基础路径
     * @param requestBody
     * @param onNext
     */

    public static void getListData(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        // Uses the stored instance for all three steps, so the base URL change, the request and
        // the subscription all act on one factory object; the body goes to GetCloudInternshipList
        // on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetCloudInternshipList(requestBody);
        instance.toSubscribe(observable, onNext);
    }

    /**
     * Sends the map through GetUserBillTopicList on BASE_URL1; the parameter is named requestBody
     * but is a map, not an OkHttp body.
     */
    public static void getBillList(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetUserBillTopicList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    /**
     * Sends the map through GetUserCashierTopicList on BASE_URL1; getCashierAllList below calls
     * the all-items variant of the same list.
     */
    public static void getCashierList(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetUserCashierTopicList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    /**
     * Sends the map through GetUserCashierAllList on BASE_URL1, using instance for both request
     * and subscription.
     */
    public static void getCashierAllList(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetUserCashierAllList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    /**
     * Sends the map through GetAbstractList on BASE_URL1; getAbstract1 below calls
     * GetAbstractList1 with the same parameter shape.
     */
    public static void getAbstract(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetAbstractList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    /**
     * Sends the map through GetCaseAssistAccountingsByCaseId on BASE_URL1; the map is expected to
     * carry the case identifier the API method name refers to.
     */
    public static void GetCaseAssistAccountingsByCaseId(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetCaseAssistAccountingsByCaseId(requestBody);
        instance.toSubscribe(observable, onNext);

    }


    /**
     * Numbered twin of getAbstract: sends the map through GetAbstractList1 on BASE_URL1.
     */
    public static void getAbstract1(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetAbstractList1(requestBody);
        instance.toSubscribe(observable, onNext);

    }


    /**
     * Sends the map through GetSubjectList on BASE_URL1; getSubject1 below differs only in calling
     * GetSubjectList1.
     */
    public static void getSubject(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetSubjectList(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    /**
     * Sends the map through GetSubjectList1 on BASE_URL1.
     */
    public static void getSubject1(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetSubjectList1(requestBody);
        instance.toSubscribe(observable, onNext);
    }




    /**
     * Posts a RequestBody rather than a map through GetAssistList on BASE_URL1, unlike the
     * map-based list helpers around it.
     */
    public static void getAssist(RequestBody requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetAssistList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    public static void GetCaseInfoOnboarding(Map<String, String> parameter,
                                             DisposableObserver<ResponseBody> onNext) {
        // Builds the request from instance but subscribes through a separate getInstance call;
        // both must yield the same factory for the subscription to carry the BASE_URL1 request
        // built here.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCaseInfoOnboarding(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetMonthTaskById(Map<String, String> parameter,
                                             DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetMonthTaskById on BASE_URL1; GetMonthTaskList below is the list
        // counterpart with the same parameter type.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetMonthTaskById(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetMonthTaskList(Map<String, String> parameter,
                                        DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetMonthTaskList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetMonthTaskList(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }




    public static void GetCourseInfoByCourseId(Map<String, String> parameter,
                                               DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetCourseInfoByCourseId on BASE_URL1; GetCourseById and
        // GetCourseInfoById elsewhere are separate API methods despite the similar names.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCourseInfoByCourseId(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }




    public static void GetSectionExamInfo(Map<String, String> parameter,
                                          DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetSectionExamInfo on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetSectionExamInfo(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetCourseById(Map<String, String> parameter,
                                     DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetCourseById on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCourseById(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetUserCasePositionList(Map<String, String> parameter,
                                      DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetUserCasePositionList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetUserCasePositionList(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetCaseRegulationList(Map<String, String> parameter,
                                               DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetCaseRegulationList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCaseRegulationList(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetJieZhangData(Map<String, String> parameter,
                                             DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetJieZhangData on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetJieZhangData(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }



    public static void GetProductPrices(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        // Posts the body through GetProductPrices on BASE_URL1; the name starts with Get but the
        // helper takes a RequestBody, so callers must build a body rather than a map.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetProductPrices(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void CreateUserMasterAnswerRecord(RequestBody parameter,
                                        DisposableObserver<ResponseBody> onNext) {
        // Posts the body through CreateUserMasterAnswerRecord on BASE_URL1, using instance for
        // both building and subscribing.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().CreateUserMasterAnswerRecord(parameter);
        instance.toSubscribe(observable, onNext);

    }


    public static void getCaseTopicList(RequestBody parameter,
                                                        DisposableObserver<ResponseBody> onNext) {
        // Posts the body through getCaseTopicList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().getCaseTopicList(parameter);
        instance.toSubscribe(observable, onNext);

    }

    public static void GetHistoryGradeTopicList(RequestBody parameter,
                                        DisposableObserver<ResponseBody> onNext) {
        // Posts the body through GetHistoryGradeTopicList on BASE_URL1; its detail counterpart
        // GetHistoryGradeTopicInfo takes a map instead.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetHistoryGradeTopicList(parameter);
        instance.toSubscribe(observable, onNext);

    }


    public static void SubmitAnswer(RequestBody parameter,
                                        DisposableObserver<ResponseBody> onNext) {
        // This RequestBody overload calls AnswerSubmit on BASE_URL1, while the SubmitAnswer
        // overload taking a SubmitBeanIn calls SubmitAnswer on BASE_URL3, so the argument type
        // picks both endpoint and base URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().AnswerSubmit(parameter);
        instance.toSubscribe(observable, onNext);

    }

    public static void GetNewSubjectByType(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        // Sends the map through GetNewSubjectByType on BASE_URL1; GetSubjectByType and its
        // numbered variants are distinct API methods.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetNewSubjectByType(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void GetNewSummary(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        // Sends the map through GetNewSummary on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetNewSummary(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void NewSubmitExam(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        // Sends the map through NewSubmitExam on BASE_URL1, one of several exam-submission helpers
        // that differ in API method and base URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .NewSubmitExam(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void GetCaseDetailsInfo(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        // Sends the map through GetCaseDetailsInfo on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetCaseDetailsInfo(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void GetEaxmTopicInfo(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        // Sends the map through GetEaxmTopicInfo on BASE_URL1; the spelling is kept as in the API
        // interface.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetEaxmTopicInfo(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void GetHistoryGradeTopicInfo(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        // Sends the map through GetHistoryGradeTopicInfo on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetHistoryGradeTopicInfo(requestBody);
        instance.toSubscribe(observable, onNext);
    }



    public static void GetSendBackReasonList(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        // Sends the map through GetSendBackReasonList on BASE_URL1; the map overload of
        // CheckBillTopicOperate calls the related GetSendBackReasonListByBillId.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetSendBackReasonList(requestBody);
        instance.toSubscribe(observable, onNext);
    }



    public static void GetCaseReceiptAccount(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        // Sends the map through GetCaseReceiptAccount on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetCaseReceiptAccount(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void SaveNote(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        // Posts the body through SaveNote on BASE_URL3, the base URL also used by
        // GetCourseNoteList and RemoveNote, so the note helpers move together if that constant
        // changes.
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .SaveNote(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void AddWatchStatus(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        // RequestBody overload of AddWatchStatus on BASE_URL3; the map overload further down
        // reaches the same API method name on the same base URL.
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .AddWatchStatus(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void OperationLog(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        // Posts the body through OperationLog on BASE_URL1, although it sits between two BASE_URL3
        // helpers.
        instance = RetrofitFactory.getInstance();

      instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .OperationLog(requestBody);
        instance.toSubscribe(observable, onNext);
    }

    public static void GetProductCategoryListApp(DisposableObserver<ResponseBody> onNext) {

        // Takes only the observer: the request calls GetMallCategoryListApp with no parameters on
        // BASE_URL1, whatever the helper name says.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetMallCategoryListApp();
        instance.toSubscribe(observable, onNext);
    }

    public static void GetHomeRecommendProduct(DisposableObserver<ResponseBody> onNext) {

        // Parameterless request through GetHomeRecommendProduct on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetHomeRecommendProduct();
        instance.toSubscribe(observable, onNext);
    }

    public static void GetCategoryProductsTopToHomeApp(Map<String, String> parameter,DisposableObserver<ResponseBody> onNext) {
        // Sends the map through GetCategoryProductsTopToHomeApp on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCategoryProductsTopToHomeApp(parameter);
        instance.toSubscribe(observable, onNext);
    }

    public static void QueryProductsApp(Map<String, String> parameter,DisposableObserver<ResponseBody> onNext) {
        // Sends the map through QueryProductsApp on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().QueryProductsApp(parameter);
        instance.toSubscribe(observable, onNext);
    }

    public static void getCaseInfoData(Map<String, String> parameter,
                                       DisposableObserver<ResponseBody> onNext) {
        // Sends the map through the API method GetList on BASE_URL1; the helper name does not
        // match the API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetList(parameter);
        instance.toSubscribe(observable, onNext);
    }

    public static void GetUserInfo(DisposableObserver<ResponseBody> onNext) {
        // Parameterless request through GetUserInfo on BASE_URL1, whereas GetPersonalDetails
        // further down sends a map to its own API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetUserInfo();
        instance.toSubscribe(observable, onNext);
    }


/**
 * 代理访问接口的方法集合，在代理中定义了方法后，
 * 请求前需要调用RetrofitFactory的changeBaseUrl方法，传入该API所在模块的BaseUrl
 */


    //上传单张图片，mImgs是图片文件路径
    public static void PostCollectionFiles(String mImgs, DisposableObserver<ResponseBody> disposableObserver) {
        // Uploads the single file at mImgs. The base URL is a literal upload host rather than a
        // URLConstant value, and the request carries the version string "1.0", a fixed text part
        // and a one-element list of file parts.
        instance = RetrofitFactory.getInstance();
        //这里传递URL是为了区分不同的请求，参见RetrofitFactory中changeBaseUrl方法
        instance.changeBaseUrl("http://files.learning.example/");


        // The text part is sent with media type multipart/form-data and a fixed label, so every
        // single-file upload carries the same label text.
        RequestBody menuType = RequestBody.create(MediaType.parse("multipart/form-data"), "头像上传");
        // A list even for one file because the API method PostCollectionFiles takes a List of
        // parts.
        List<MultipartBody.Part> _imgs = new ArrayList<>();

        // Only wraps the path; nothing here checks that the file exists or is readable.
        File file = new File(mImgs);
        // OkHttp reads the file's bytes when the request body is written, not here, so a missing
        // or unreadable path shows up during the request rather than as an exception from this
        // method.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        // Each part uses the form field name form and keeps the file's own name as filename, e.g.
        // a path ending in photo.jpg is sent with filename photo.jpg.
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("form", file.getName(), requestBody);
        _imgs.add(part);

        Observable<ResponseBody> observable = instance.getHttpApi().PostCollectionFiles("1.0", menuType, _imgs);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        instance.toSubscribe(observable, disposableObserver);
    }


    //先压缩fileUrl中的图片，再一起上传
    public static void PostCollectionFiles(final List<String> fileUrl, DisposableObserver<ResponseBody> disposableObserver) {
        // Compressed multi-image upload: the request is built on the calling thread, but
        // compression, part building and subscription all run on a new thread, and the method
        // returns as soon as that thread is started.
        HttpSubscribe.instance = RetrofitFactory.getInstance();
        HttpSubscribe.instance.changeBaseUrl("http://files.learning.example/");

        // Same text-part pattern as the single-file overload, with its own fixed label.
        RequestBody menuType = RequestBody.create(MediaType.parse("multipart/form-data"), "案例分析題上傳");
        // Created empty and captured by the request built next; the worker fills this exact list
        // before subscribing, so it must stay final and must not be swapped for a new list.
        final List<MultipartBody.Part> _imgs = new ArrayList<>();
        // The request is created here, while the base URL set above still applies; its parts are read when it is subscribed.
        final Observable<ResponseBody> observable = HttpSubscribe.instance.getHttpApi().PostCollectionFiles("1.0",
                menuType, _imgs);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        // Copied into a final local because the anonymous Runnable can only capture effectively
        // final locals, and because another helper may reassign the static instance before the
        // worker reaches toSubscribe.
        final RetrofitFactory factory = HttpSubscribe.instance;

        // A plain Thread that is started and not kept, so nothing in this class can cancel the
        // compression once it begins.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Always call BitmapFactory.decode on a background thread.
                for (int i = 0; i < fileUrl.size(); i++) {
                    // Each file has its own try, so one failed compression is printed and skipped
                    // while the rest continue; e.g. three inputs with the second failing produce
                    // two parts.
                    try {
                        String url = BitmapUtils.compressImage(YsxApplication.getConText(), fileUrl.get(i), "image" + i, 80);
                        // The path returned by compressImage, not the original path, is what gets
                        // uploaded.
                        stringList.add(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If every compression failed, no parts are added and the request is still
                // subscribed with an empty file list.
                if (stringList != null && stringList.size() > 0) {
                    // Reads paths back from stringList rather than from the inputs, so part order
                    // follows the order in which compressions succeeded.
                    for (int i = 0; i < stringList.size(); i++) {
                        // Logs each compressed path under the hello tag before it is attached.
                        com.peltanix.zdap.utils.Log.i("hello", "stringList  url =" + stringList.get(i));
                        File file = new File(stringList.get(i));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        // Same field name and filename rule as the single upload, but the filename
                        // comes from the compressed file, not from the original input.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("form", file.getName(), requestBody);
                        _imgs.add(part);
                    }
                }
                // Runs only after _imgs is complete, since the request reads its parts at
                // subscription; moving this call above the loop would send an empty or partial
                // list.
                factory.toSubscribe(observable, disposableObserver);
                // Cleared after subscribing so the next call of this overload starts empty;
                // otherwise earlier paths would be attached and uploaded again.
                stringList.clear();
            }
        }).start();
    }

    /**
     * Decodes imgFile subsampled toward rqsW by rqsH: a bounds-only decode gives the original
     * size, an integer ratio is taken per side, the smaller ratio is kept so neither side is
     * shrunk below its target, and a second decode applies it as inSampleSize. Returns null if the
     * file cannot be decoded.
     */
    private static Bitmap compressByResolution(String imgFile, int rqsW, int rqsH) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight without
        // allocating pixels, and the return value of this first call is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile, options);

        //原图宽高
        final int width = options.outWidth;
        // If the file could not be decoded, BitmapFactory reports -1 for the sizes; the ratios
        // then come out 0 or negative and the clamp below turns the factor into 1.
        final int height = options.outHeight;
        // 分别计算按照目标宽高和原图所得比
        int widthRatio = width / rqsW;
        // The smaller ratio wins, so the example above uses factor 3 and the decoded image stays
        // at least 1333 by 1000, above the target on both sides.
        int heightRatio = height / rqsH;

        //按照目标宽高和原图宽高的比例小的
        int ratio = widthRatio >= heightRatio ? heightRatio : widthRatio;
        // 假如计算完之后是0，应该将之变为1
        if (ratio < 1) {
            // Reached when the image is already smaller than the target on some side, e.g. 600 by
            // 2000 against 800 by 800 gives ratios 0 and 2, minimum 0, raised to 1 so the image is
            // decoded at full size.
            ratio = 1;
        }
        // Logs the chosen factor under the hello tag.
        com.peltanix.zdap.utils.Log.i("hello", "图片分辨率压缩比例：" + ratio);
        // The same options object is reused, so the second decode gets this factor and overwrites
        // the size fields read by the first pass.
        options.inSampleSize = ratio;
        //重置相关选项
        options.inJustDecodeBounds = false;
        // The inJustDecodeBounds reset on the line above is what makes this call return pixels;
        // with it still set, this decode would also return null.
        return BitmapFactory.decodeFile(imgFile, options);

    }

    /**
     * @description TODO 修改昵称
     */
    public static void ModifyNickname(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through ModifyNickname on BASE_URL1, using instance for every step; the
        // helpers right after it switch to separate getInstance calls.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().ModifyNickname(map);
        instance.toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 查询账户余额
     */
    public static void getBlank(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through getBlank on BASE_URL1; request and subscription both go through
        // separate getInstance calls rather than through instance.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getBlank(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取支付信息
     */
    public static void getCashierPayment(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Map-based call to getCashierPayment on BASE_URL1; compare cashierPayment near the top,
        // which posts a body to submitCashierPayment.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getCashierPayment(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取收款信息
     */
    public static void getCashierCollection(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Map-based call to getCashierCollection on BASE_URL1; cashierCollection near the top
        // posts a body to submitCashierCollection instead.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getCashierCollection(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 日程安排
     */
    public static void getCalenda(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through getCalenda on BASE_URL1; the spelling matches the API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getCalenda(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 获取课程笔记列表
     */
    public static void GetCourseNoteList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetCourseNoteList on BASE_URL3, the same base URL as SaveNote and
        // RemoveNote.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        //这里传递URL是为了区分不同的请求，参见RetrofitFactory中changeBaseUrl方法
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetCourseNoteList(map);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 删除笔记
     */
    public static void RemoveNote(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through RemoveNote on BASE_URL3, completing the note helpers that all
        // target that base URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().RemoveNote(map);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取分享主题
     */
    public static void getOtherTopic(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through getOtherTopic on BASE_URL1; GetOtherTopicList further down is a
        // separate API method on the same base URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        //这里传递URL是为了区分不同的请求，参见RetrofitFactory中changeBaseUrl方法
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().getOtherTopic(map);//调用instance中的getHttpApi()，就可以获得这个代理实现类了
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 老师是否可以发布作业
     */
    public static void GetTeacherIsCanPublishTask(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // First of a run of helpers that target a literal tasks host instead of a URLConstant
        // value, so moving that host means editing each literal in the run.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherIsCanPublishTask(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 点击屏蔽开启整个班级无法进行答题
     */
    public static void SetStudentStatusById(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through SetStudentStatusById on the literal tasks host; SetStudentStatu
        // and SetStudentStatus are different API methods with their own hosts.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().SetStudentStatusById(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 参考答案接口
     */
    public static void GetJobTrainingTaskExamAnswerRecord(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetJobTrainingTaskExamAnswerRecord on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingTaskExamAnswerRecord(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 作业练习题答案上传
     */
    public static void SubmitPaperAndCalculateScoreByExamId(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through SubmitPaperAndCalculateScoreByExamId on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().SubmitPaperAndCalculateScoreByExamId(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 获取教师作业单次布置列表
     */
    public static void GetJobTrainingTaskTeacherList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetJobTrainingTaskTeacherList on the literal tasks host; the
        // student-side list is fetched by the next helper.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingTaskTeacherList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取学生作业情况
     */
    public static void GetJobTrainingTaskStudentList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetJobTrainingTaskStudentList on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingTaskStudentList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 删除作业
     */
    public static void RemoveTask(long taskId, DisposableObserver<ResponseBody> disposableObserver) {
        // The long overload passes taskId straight to RemoveTask on the literal tasks host; the
        // map overload further down calls a RemoveTask API method on BASE_URL, so the argument
        // type decides the host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().RemoveTask(taskId);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 完成作业
     */
    public static void ClosedTask(long taskId, DisposableObserver<ResponseBody> disposableObserver) {
        // The long overload passes taskId to ClosedTask on the literal tasks host; the map
        // overload further down uses BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().ClosedTask(taskId);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO设置作业状态
     */
    public static void SetTaskStatus(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Calls SetTaskStatus on the literal tasks host; the lower-case setTaskStatus helper below
        // calls a different API method, setTaskStatu, and Java treats the two helper names as
        // distinct.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().SetTaskStatus(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取教师绑定的班级和课程
     */
    public static void GetTeacherBindingCourseClassList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Calls the API method GetTeacherClassListNew, not an API method with this helper's name;
        // getClsBindList and getClsBindListOld reach the plain and Old variants.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherClassListNew(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);

    }

    /**
     * @description TODO 设置作业状态
     */
    public static void setTaskStatus(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Lower-case counterpart of SetTaskStatus: calls setTaskStatu on the same literal tasks
        // host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().setTaskStatu(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取作业试卷
     */
    public static void GetTaskById(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTaskById on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTaskById(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO教师成绩分析
     */
    public static void GetTaskGradeReport(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTaskGradeReport on the literal tasks host;
        // GetTaskGradeReportByApp below takes a RequestBody instead.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTaskGradeReport(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 教师编辑作业接口
     */
    public static void EditTask(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        // RequestBody overload of EditTask on the literal tasks host; the TrainTaskEditBeanIN
        // overload further down goes to BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().EditTask(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 课程作业开启检测
     */
    public static void OpenOrCloseCourseTaskCheckExam(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        // Posts the body through OpenOrCloseCourseTaskCheckExam on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().OpenOrCloseCourseTaskCheckExam(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO GetTaskGradeReportByApp
     * 没有绑定的成绩分析
     */
    public static void GetTaskGradeReportByApp(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        // Posts the body through GetTaskGradeReportByApp on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTaskGradeReportByApp(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 取消交卷
     */
    public static void CancelExamSubmit(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        // Posts the body through CancelExamSubmit on the literal tasks host; CancelSubmitExam near
        // the end is a different map-based helper on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().CancelExamSubmit(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 批量交卷
     */
    public static void BatchSubmitExam(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through BatchSubmitExam on the literal tasks host; BatchSubmitexam further
        // down differs only in letter case and uses BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().BatchSubmitExam(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 调整学生解题权
     */
    public static void SetStudentStatu(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through SetStudentStatu on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().SetStudentStatu(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 删除作业
     */
    public static void RemoveJobTraingingTask(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through RemoveJobTraingingTask on the literal tasks host; the spelling
        // follows the API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().RemoveJobTraingingTask(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }
    /**
     * @description TODO 完成作业
     */
    public static void FinishJobTraingingTask(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through FinishJobTraingingTask on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().FinishJobTraingingTask(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 教师布置作业
     */
    public static void PublishOrUpdateJobTraingingTask(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        // Posts the body through PublishOrUpdateJobTraingingTask on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().PublishOrUpdateJobTraingingTask(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO OpenOrCloseJobTrainingTaskCheckExam
     * 开启和关闭布置作业后的检测
     */
    public static void OpenOrCloseJobTrainingTaskCheckExam(RequestBody requestBody, DisposableObserver<ResponseBody> disposableObserver) {
        // Posts the body through OpenOrCloseJobTrainingTaskCheckExam on the literal tasks host,
        // the job-training counterpart of OpenOrCloseCourseTaskCheckExam.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().OpenOrCloseJobTrainingTaskCheckExam(requestBody);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /**
     * @description TODO 获取教师绑定列表
     */
    public static void GetTeacherJobTrainingListForApp(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTeacherJobTrainingListForApp on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherJobTrainingListForApp(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    /****************教师班级获取 （非App）************************/
    /**
     * @description TODO 获取教师绑定班级列表
     */
    public static void getClsBindList(Map<String, String> map,
                                      DisposableObserver<ResponseBody> disposableObserver) {
        // Calls the API method GetTeacherClassList on the literal tasks host; the New and Old
        // variants are reached by other helpers.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherClassList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 取消绑定
     */
    public static void UnlinkCourseClass(Map<String, String> map,
                                         DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through UnlinkCourseClass on the literal tasks host; UnlinkTeacherClass
        // further down is a separate API method on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().UnlinkCourseClass(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取过期的教师班级列表
     */
    public static void getClsBindListOld(Map<String, String> map,
                                         DisposableObserver<ResponseBody> disposableObserver) {
        // Calls GetTeacherClassListOld on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherClassListOld(map);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    /**
     * @description TODO 获取学年与学期列表
     */
    public static void GetSchoolYearList(Map<String, String> map,
                                         DisposableObserver<ResponseBody> disposableObserver) {
        // Calls the parameterless API method GetSchoolYearList on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().GetSchoolYearList();
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }

    // 预览内容
    public static void casePrev(long contentId, DisposableObserver<ResponseBody> disposableObserver) {
        // Passes contentId to the API method Preview on the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://tasks.learning.example/");

        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi().Preview(contentId);
        RetrofitFactory.getInstance().toSubscribe(observable, disposableObserver);
    }


    public static void casePrevNoUser(long id, DisposableObserver<ResponseBody> observer) {
        // Passes id to NoUserUploadCase on a literal training host. From here on many helpers
        // declare a raw Observable, which compiles with an unchecked warning and leaves the
        // ResponseBody element type unchecked by the compiler.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().NoUserUploadCase(id);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetJobTrainingTaskBindingStudentList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetJobTrainingTaskBindingStudentList on the literal training host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingTaskBindingStudentList(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void SetStudentStatus(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through SetStudentStatus on the literal training host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().SetStudentStatus(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void getDutyTrainList(RequestBody body, DisposableObserver<ResponseBody> observer) {
        // Calls the RequestBody form of GetPracticeExamListByPage on the literal training host;
        // the helper named GetPracticeExamListByPage further down calls a map form on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetPracticeExamListByPage(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetStudentTaskByPage(RequestBody body, DisposableObserver<ResponseBody> observer) {
        // Posts the body through GetStudentTaskByPage on the literal training host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentTaskByPage(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetTaskByPage(RequestBody body, DisposableObserver<ResponseBody> observer) {
        // Posts the body through GetTaskByPage on the literal training host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetTaskByPage(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void getQuestion(Map<String,String> map, DisposableObserver<ResponseBody> observer) {
        // Calls getQuestionInfo on BASE_URL1; GetQuestion and GetQuestionInfo elsewhere reach
        // other API methods on other base URLs.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().getQuestionInfo(map);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void postCheckAnswer(RequestBody body, DisposableObserver<ResponseBody> observer) {
        // Posts the body through submitAnswerOperate on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().submitAnswerOperate(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void addRefusalRecord(RequestBody body, DisposableObserver<ResponseBody> observer) {
        // Posts the body through addRefusalRecord on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().addRefusalRecord(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void submitZongheAnswer(RequestBody body, DisposableObserver<ResponseBody> observer) {
        // Posts the body through submitZongheAnswer on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().submitZongheAnswer(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetProductInfoByIdApp(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetProductInfoByIdApp on BASE_URL1; GetProductInfoById further
        // down is the non-App API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetProductInfoByIdApp(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetContentsListByCoverId(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetContentsListByCoverId on BASE_URL3, while its neighbours use
        // BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetContentsListByCoverId(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateSummerDataList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateSummerDataList on BASE_URL1; the 1, 2 and X variants
        // each call their own API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateSummerDataList(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateSummerDataList1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateSummerDataList1 on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateSummerDataList1(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateSummerDataList2(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateSummerDataList2 on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateSummerDataList2(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateDetailDataList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateDetailDataList on BASE_URL1; the numbered variants
        // follow the same pattern as the summary lists.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateDetailDataList(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateDetailDataList1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateDetailDataList1 on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateDetailDataList1(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateDetailDataList2(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateDetailDataList2 on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateDetailDataList2(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetSubjectByType(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetSubjectByType on BASE_URL1, unlike the numbered variants below,
        // which use the literal training host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSubjectByType(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetSubjectByType1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetSubjectByType1 on the literal training host, so this variant
        // differs from GetSubjectByType in host as well as API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSubjectByType1(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetSubjectByType2(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetSubjectByType2 on the literal training host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSubjectByType2(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateBalanceDataList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateBalanceDataList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateBalanceDataList(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateBalanceDataList1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateBalanceDataList1 on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateBalanceDataList1(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateBalanceDataList2(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateBalanceDataList2 on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateBalanceDataList2(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void CheckBillTopicOperate(RequestBody body, DisposableObserver<ResponseBody> observer) {
        // RequestBody overload: calls CheckBillTopicOperate on BASE_URL1, using instance for
        // building and subscribing.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().CheckBillTopicOperate(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetEmergencyMechanism(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetEmergencyMechanism on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetEmergencyMechanism(body);
        instance.toSubscribe(observable, observer);
    }

    public static void CheckBillTopicOperate(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // This map overload calls GetSendBackReasonListByBillId, not CheckBillTopicOperate, so
        // passing a map instead of a RequestBody reaches a different endpoint.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSendBackReasonListByBillId(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetAccountingEntryTopicList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetAccountingEntryTopicList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetAccountingEntryTopicList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetKzrtSummaryList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetKzrtSummaryList on BASE_URL1; GetKzrtSubjectList below shares
        // the same parameter type.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetKzrtSummaryList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetKzrtSubjectList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetKzrtSubjectList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetKzrtSubjectList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetCashierAuditList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCashierAuditList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetCashierAuditList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetExperienceToken(DisposableObserver<ResponseBody> observer) {
        // Parameterless call to GetExperienceToken on BASE_URL4, the base URL shared with login;
        // the map overload further down calls the same parameterless API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL4);
        Observable observable = instance.getHttpApi().GetExperienceToken();
        instance.toSubscribe(observable, observer);
    }

    public static void AdvertisingSpaceChart(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through AdvertisingSpaceChart on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().AdvertisingSpaceChart(body);
        instance.toSubscribe(observable, observer);
    }

    public static void UserLoginOut(DisposableObserver<ResponseBody> observer) {
        // Parameterless call to UserLoginOut on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().UserLoginOut();
        instance.toSubscribe(observable, observer);
    }

    public static void GetSectionFilesListById(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetSectionFilesListById on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSectionFilesListById(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetPrepareSectionFilesList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetPrepareSectionFilesList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetPrepareSectionFilesList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetSectionListByCourse(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetSectionListByCourse on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSectionListByCourse(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetSubSectionList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetSubSectionList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSubSectionList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void BindPhoneByUser(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through BindPhoneByUser on BASE_URL1, while BindWechartByUser near the top
        // uses BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().BindPhoneByUser(body);
        instance.toSubscribe(observable, observer);
    }

    public static void updatePwd(RequestBody requestBody,DisposableObserver<ResponseBody> observer) {
        // Posts the body through UpdateUserPassword on BASE_URL1; the helper name and API method
        // name differ.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().UpdateUserPassword(requestBody);
        instance.toSubscribe(observable, observer);
    }

    public static void GetUserOrderListApp(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetUserOrderListApp on BASE_URL1; GetOrderByIdApp below reads a
        // single order.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetUserOrderListApp(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetOrderByIdApp(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetOrderByIdApp on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetOrderByIdApp(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetOtherTopicList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetOtherTopicList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetOtherTopicList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void AlipayApp(AliPayBean bean, DisposableObserver<ResponseBody> observer) {
        // Passes the AliPayBean object itself, not a map or body, to AlipayApp on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().AlipayApp(bean);
        instance.toSubscribe(observable, observer);
    }

    public static void AlipayAppContinue(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through AlipayAppContinue on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().AlipayAppContinue(body);
        instance.toSubscribe(observable, observer);
    }

    public static void WebchatApp(AliPayBean bean, DisposableObserver<ResponseBody> observer) {
        // Passes an AliPayBean to WebchatApp on BASE_URL1; both payment starters share that bean
        // type.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().WebchatApp(bean);
        instance.toSubscribe(observable, observer);
    }

    public static void WechatAppContinue(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through WechatAppContinue on BASE_URL1, the counterpart of
        // AlipayAppContinue.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().WechatAppContinue(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetAssistacSubjectList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetAssistacSubjectList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetAssistacSubjectList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetAssistacSubjectList1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetAssistacSubjectList1 on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetAssistacSubjectList1(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetSubjectByAssistacId(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetSubjectByAssistacId on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSubjectByAssistacId(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetSubjectByAssistacId1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetSubjectByAssistacId1 on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSubjectByAssistacId1(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetCertificateBalanceById(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        // Sends the map through GetCertificateBalanceById on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetCertificateBalanceById(body);
        instance.toSubscribe(observable, observer);
    }

// Static helper methods that choose a base URL, call one HTTP API method through the shared
// RetrofitFactory instance, and pass the resulting observable to an observer.


    public static void GetCertificateBalanceById1(Map<String, String> m,
                                                  DisposableObserver<ResponseBody> subscriber) {
       // Sends the map through GetCertificateBalanceById1 on BASE_URL1, using instance for every
       // step.
       instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCertificateBalanceById1(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetBannerInfo(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to GetBannerInfo on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetBannerInfo();
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetSyncInternshipList(Map<String, String> m,
                                             DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSyncInternshipList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSyncInternshipList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void ExeSubmitExam(Map<String, String> m,
                                             DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through ExeSubmitExam on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().ExeSubmitExam(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetSyncInternshipExamInfo(Map<String, String> m,
                                             DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSyncInternshipExamInfo on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSyncInternshipExamInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetDepartmentAll(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        // Calls the API method GetDepartmentAll on BASE_URL1; getDepartment near the top calls the
        // same API method on BASE_URL.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetDepartmentAll(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetProductInfoById(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetProductInfoById on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetProductInfoById( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetNameList(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetNameList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetNameList( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetCase(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCase on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCase( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetSectionList(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSectionList on BASE_URL1; GetSectionList1 further down calls a
        // separate API method.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSectionList( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetSectionFilesListByType(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSectionFilesListByType on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSectionFilesListByType( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetSectionFilesListByType1(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSectionFilesListByType1 on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSectionFilesListByType1( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetYssxSectionTopicList(String url, Map<String, String> m,
                                               DisposableObserver<ResponseBody> subscriber) {
        // The caller's url string is forwarded unchanged as the first argument of
        // GetYssxSectionTopicList, alongside the map, after the base URL is set to BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetYssxSectionTopicList(url, m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void SubmitExam(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through SubmitExam on BASE_URL1; SubmitExamStu, SubmitExamNew and
        // SubmitExamX are separate helpers with their own API methods.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().SubmitExam(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCourseExamPaperBasicInfo(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCourseExamPaperBasicInfo on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseExamPaperBasicInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetAppSummaryList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetAppSummaryList on BASE_URL1; the Exm and Old variants nearby
        // call their own API methods.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetAppSummaryList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExmAppSummaryList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetExmAppSummaryList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetExmAppSummaryList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void SubmitExamStu(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through SubmitExamStu on a literal API host rather than BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.example/");
        Observable bodyObservable = instance.getHttpApi().SubmitExamStu(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetAppSummaryListOld(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetAppSummaryListOld on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetAppSummaryListOld(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetAppSubjectByType(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetAppSubjectByType on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetAppSubjectByType(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExmAppSubjectByType(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetExmAppSubjectByType on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetExmAppSubjectByType(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExamPaperBasicInfo(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetExamPaperBasicInfo on the same literal API host as
        // SubmitExamStu.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.example/");
        Observable bodyObservable = instance.getHttpApi().GetExamPaperBasicInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExamPaperBasicInfoView(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetExamPaperBasicInfoView on the literal API host, while
        // GetExamPaperGradeInfoView below uses BASE_URL1.
        instance=RetrofitFactory.getInstance();

        instance.changeBaseUrl("http://api.example/");
        Observable bodyObservable = instance.getHttpApi().GetExamPaperBasicInfoView(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetAppSubjectByTypeOld(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetAppSubjectByTypeOld on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetAppSubjectByTypeOld(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExamPaperGradeInfoView(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetExamPaperGradeInfoView on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetExamPaperGradeInfoView(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetTaskStatusById(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTaskStatusById on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskStatusById(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetTaskExamPaperBasicInfo(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTaskExamPaperBasicInfo on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskExamPaperBasicInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetTaskExamPaperBasicInfoJiaoJuan(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTaskExamPaperBasicInfoJiaoJuan on BASE_URL1, a separate API
        // method from GetTaskExamPaperBasicInfo.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskExamPaperBasicInfoJiaoJuan(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetCourceOnlineExamPaperBasicInfo(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCourceOnlineExamPaperBasicInfo on BASE_URL1; the spelling
        // follows the API method.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourceOnlineExamPaperBasicInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }





    public static void GetTaskExamPaperInfoView(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTaskExamPaperInfoView on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskExamPaperInfoView(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }



    public static void GetCourseListByPageNew(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCourseListByPageNew on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseListByPageNew(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetZhenShuCourseList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetZhenShuCourseList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetZhenShuCourseList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCourseInfoByUser(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to GetCourseInfoByUser on BASE_URL1; GetCourseInfoByUser1 further
        // down takes a map.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseInfoByUser();
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetCourseJuniorOrderList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCourseJuniorOrderList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseJuniorOrderList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetPracticeExamListByPage(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Map form of GetPracticeExamListByPage on BASE_URL1; getDutyTrainList calls a RequestBody
        // form on the literal training host.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetPracticeExamListByPage(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCourceFilesListByPage(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCourceFilesListByPage on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourceFilesListByPage(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void FindUpdateCase(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through FindUpdateCase on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().FindUpdateCase(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetTeacherClassRelationList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTeacherClassRelationList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTeacherClassRelationList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void EditTask(TrainTaskEditBeanIN m, DisposableObserver<ResponseBody> subscriber) {
        // TrainTaskEditBeanIN overload of EditTask on BASE_URL1; the RequestBody overload uses the
        // literal tasks host.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().EditTask(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void SetTaskDelayed(TrainTaskEditBeanIN  m, DisposableObserver<ResponseBody> subscriber) {
        // Passes the same TrainTaskEditBeanIN type to SetTaskDelayed on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().SetTaskDelayed(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetPracticeTasksDetails(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetPracticeTasksDetails on BASE_URL1, whereas GetPracticeTasksList
        // further down uses BASE_URL.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetPracticeTasksDetails(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCaseBreviaryList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCaseBreviaryList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCaseBreviaryList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void TaskEnd(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through TaskEnd on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().TaskEnd(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetTaskStatisticsList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTaskStatisticsList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskStatisticsList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void TaskStatisticData(SendStaticBeanIn m, DisposableObserver<ResponseBody> subscriber) {
        // Passes a SendStaticBeanIn object to TaskStatisticData on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().TaskStatisticData(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void IsVip(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through IsVip on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().IsVip(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetJobTrainingEndRecord(RequestBody body, DisposableObserver<ResponseBody> subscriber) {
        // Posts the body through GetJobTrainingEndRecord on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetJobTrainingEndRecord(body);
        instance.toSubscribe(bodyObservable, subscriber);
    }



    public static void GetPrepareSectionSceneTrainingList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetPrepareSectionSceneTrainingList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetPrepareSectionSceneTrainingList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCourseCaseListById(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCourseCaseListById on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseCaseListById(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetStudentTestingTaskByPage(RequestBody body, DisposableObserver<ResponseBody> subscriber) {
        // Posts the body through GetStudentTestingTaskByPage on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetStudentTestingTaskByPage(body);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetTestingTaskByPage(RequestBody body, DisposableObserver<ResponseBody> subscriber) {
        // Posts the body through GetTestingTaskByPage on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTestingTaskByPage(body);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void StopTestTask(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through StopTestTask on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().StopTestTask(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void UnlinkTeacherClass(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through UnlinkTeacherClass on BASE_URL1; UnlinkCourseClass on the literal
        // tasks host is a different API method.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().UnlinkTeacherClass(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetStudentListByClassId(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetStudentListByClassId on BASE_URL1; GetStudentListByCourseNew
        // further down looks students up by another key.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetStudentListByClassId(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void AnalyzeQuestionStudents(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Switches back to separate getInstance calls for building and subscribing; calls
        // AnalyzeQuestionStudents on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().AnalyzeQuestionStudents(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }


    public static void TestTaskDetails(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through TestTaskDetails on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().TestTaskDetails(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }

    public static void AnalyzeTaskResult(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through AnalyzeTaskResult on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().AnalyzeTaskResult(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }

    public static void BindingTeacherClassRelationForApp(RequestBody m, DisposableObserver<ResponseBody> subscriber) {
        // Posts the body through BindingTeacherClassRelationForApp on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().BindingTeacherClassRelationForApp(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }

    public static void AddUpdateClass(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through AddUpdateClass on BASE_URL1; UpdateClass below is its own API
        // method.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().AddUpdateClass(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }

    public static void UpdateClass(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through UpdateClass on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().UpdateClass(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }


	public static void GetStudentListByCourseNew(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetStudentListByCourseNew on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentListByCourseNew(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseListBy(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetCourseListBy on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseListBy(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetSectionList1(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetSectionList1 on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSectionList1(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetPrepareSectionList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetPrepareSectionList on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetPrepareSectionList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetTaskTopicById(RequestBody requestBody, DisposableObserver<ResponseBody> subscriber) {
		// Posts the body through GetTaskTopicById on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetTaskTopicById(requestBody);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void RandomOrgPaper(RequestBody requestBody, DisposableObserver<ResponseBody> subscriber) {
		// Posts the body through RandomOrgPaper on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().RandomOrgPaper(requestBody);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetExperienceToken(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Calls the parameterless GetExperienceToken on BASE_URL4, the same request the
		// observer-only overload sends.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL4);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetExperienceToken();
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseInfoById(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetCourseInfoById on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseInfoById(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void SelectedLessonPrepare(RequestBody requestBody, DisposableObserver<ResponseBody> subscriber) {
		// Posts the body through SelectedLessonPrepare on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().SelectedLessonPrepare(requestBody);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetectionTextBookList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetectionTextBookList on BASE_URL1; the spelling follows the API
		// method.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetectionTextBookList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetPaidJobInternshipList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetPaidJobInternshipList on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetPaidJobInternshipList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetBuyCourseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetBuyCourseList on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetBuyCourseList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetPrepareSectionTextBookDetail(Map<String, String> map,
			DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetPrepareSectionTextBookDetail on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetPrepareSectionTextBookDetail(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void VerifyRoleActCode(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through VerifyRoleActCode on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().VerifyRoleActCode(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCurrentUserNewToken(DisposableObserver<ResponseBody> subscriber) {
		// Parameterless call to GetCurrentUserNewToken on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCurrentUserNewToken();
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void BindUserAlias(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through BindUserAlias on BASE_URL1; UnBindUserAlias below takes the same
		// map shape.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().BindUserAlias(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void UnBindUserAlias(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through UnBindUserAlias on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().UnBindUserAlias(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void CheckUserRole(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through CheckUserRole on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().CheckUserRole(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void FillInActInformation(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through FillInActInformation on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().FillInActInformation(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseInfoByUser1(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Map overload counterpart of GetCourseInfoByUser: calls GetCourseInfoByUser1 on
		// BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseInfoByUser1(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetKzFiles(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Start of a run of BASE_URL3 helpers; sends the map through GetKzFiles.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetKzFiles(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetKzSectionListBySid(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Calls the API method GetSectionListBySid on BASE_URL3; the helper name adds Kz that the
		// API method lacks.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSectionListBySid(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetKzSectionList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetKzSectionList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetKzSectionList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetKzSectionGradeList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetKzSectionGradeList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetKzSectionGradeList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetKZCourseExamPaperBasicInfo(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetKZCourseExamPaperBasicInfo on BASE_URL3, while
		// GetCourseExamPaperBasicInfo uses BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetKZCourseExamPaperBasicInfo(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetFavoritesTopicList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetFavoritesTopicList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetFavoritesTopicList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetErrorsTopicList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetErrorsTopicList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetErrorsTopicList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void RemoveFavoritesTopic(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through RemoveFavoritesTopic on BASE_URL3; RemoveFavoritesId below is a
		// separate API method.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().RemoveFavoritesTopic(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void RemoveFavoritesId(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through RemoveFavoritesId on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().RemoveFavoritesId(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void SaveFavoritesTopic(CollectInBean collectInBean, DisposableObserver<ResponseBody> subscriber) {
		// Passes a CollectInBean object to SaveFavoritesTopic on BASE_URL3, unlike the map-based
		// favourite removals.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().SaveFavoritesTopic(collectInBean);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void RemoveErrorsTopic(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through RemoveErrorsTopic on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().RemoveErrorsTopic(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetQuestionInfo(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetQuestionInfo on BASE_URL3; getQuestion and GetQuestionInfoX go
		// to BASE_URL1 with other API methods.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetQuestionInfo(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void SubmitExamNew(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through SubmitExamNew on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().SubmitExamNew(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void CountDown(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through CountDown on BASE_URL3; Countdown near the end differs only in
		// case and uses BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().CountDown(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void SubmitAnswer(SubmitBeanIn collectInBean, DisposableObserver<ResponseBody> subscriber) {
		// SubmitBeanIn overload of SubmitAnswer: calls SubmitAnswer on BASE_URL3, while the
		// RequestBody overload calls AnswerSubmit on BASE_URL1.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().SubmitAnswer(collectInBean);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetMyKzCourseList(DisposableObserver<ResponseBody> subscriber) {
		// Parameterless call to GetMyKzCourseList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetMyKzCourseList();
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetProductList(DisposableObserver<ResponseBody> subscriber) {
		// Parameterless call to GetProductList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetProductList();
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseVideoList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetCourseVideoList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseVideoList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseCoverList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetCourseCoverList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseCoverList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetContentsList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetContentsList on BASE_URL3; GetContentsListByCoverId is the
		// cover-filtered variant.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetContentsList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetExamPaperList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetExamPaperList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetExamPaperList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetSectionVideoGradeList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetSectionVideoGradeList on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSectionVideoGradeList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetSectionVideoGradeListByCoverId(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetSectionVideoGradeListByCoverId on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSectionVideoGradeListByCoverId(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetFilesByType(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Sends the map through GetFilesByType on BASE_URL3.
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetFilesByType(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

// Static request methods that each point the shared factory at a base URL, build an
// observable from the API interface, and hand it to the subscriber helper.

    /** 获取课程列表 **/
    public static void GetCourseList(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Parameterless call to GetCourseList on BASE_URL3.
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseList();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 添加观看状态 **/
    public static void AddWatchStatus(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Map overload of AddWatchStatus on BASE_URL3; the RequestBody overload reaches the same
        // base URL.
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().AddWatchStatus(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取视频历史 **/
    public static void GetCourseSectionHistory(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetCourseSectionHistory on BASE_URL3.
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseSectionHistory(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取所有学习统计信息 **/
    public static void GetStatisticsAllDto(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetStatisticsAllDto on BASE_URL3; the helpers after this one
        // switch to BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStatisticsAllDto(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取实训案例列表 **/
    public static void GetJobTrainingCaseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Start of a run on BASE_URL; sends the map through GetJobTrainingCaseList.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingCaseList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取任务列表 **/
    public static void GetStudentTaskCaseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetStudentTaskCaseList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentTaskCaseList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 修改学生信息 **/
    public static void ModifyStudentInfoByUserId(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through ModifyStudentInfoByUserId on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().ModifyStudentInfoByUserId(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 班级里面删除学生 **/
    public static void StudentQuitClassByTeacher(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through StudentQuitClassByTeacher on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().StudentQuitClassByTeacher(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 根据课程id获取课程的学习列表 **/
    public static void GetExamCourseDetailsList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetExamCourseDetailsList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetExamCourseDetailsList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 根据任务id获取任务备课 **/
    public static void GetLessonPlanningList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetLessonPlanningList on BASE_URL; DeleteLessonPlanning further
        // down removes entries from the same feature.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetLessonPlanningList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 根据课程id获取资料 **/
    public static void GetCourseKzFileList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetCourseKzFileList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseKzFileList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取主观题信息 **/
    public static void GetSubjectivityCaseQuestions(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetSubjectivityCaseQuestions on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSubjectivityCaseQuestions(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 学生获取考试任务信息 **/
    public static void GetStudentCourseTestTaskList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetStudentCourseTestTaskList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentCourseTestTaskList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取老师的任务列表 **/
    public static void GetTeachCourseTeacherList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetTeachCourseTeacherList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetTeachCourseTeacherList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取课程背景技术文档列表 **/
    public static void GetCourseTestResourceList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetCourseTestResourceList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseTestResourceList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 删除班级任务 **/
    public static void DeleteTeachCourseById(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through DeleteTeachCourseById on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().DeleteTeachCourseById(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 完成班级任务 **/
    public static void FinishTeacherTeachCourse(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through FinishTeacherTeachCourse on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().FinishTeacherTeachCourse(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学生问题列表 **/
    public static void GetStudentDoubtDetailList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetStudentDoubtDetailList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentDoubtDetailList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 学生第一次点击进入查看课程视频 **/
    public static void StudentFirstCheckCoursePreview(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through StudentFirstCheckCoursePreview on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().StudentFirstCheckCoursePreview(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取老师批阅试卷的学生列表数据 **/
    public static void GetCourseTestTopicOperateStatus(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Calls the API method GetCourseTestTopicOperateStatus1, with a 1 the helper name lacks.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseTestTopicOperateStatus1(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 老师获取学生主观题 **/
    public static void GetQuestion(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Calls the API method GetQuestion1 on BASE_URL; the helper name drops the 1, and
        // getQuestion with a lower-case g is a different helper on BASE_URL1.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetQuestion1(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取绑定的案例列表 **/
    public static void GetBindCaseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetBindCaseList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetBindCaseList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学生案例数量完成数及作业检查记录明细数 **/
    public static void GetStudentNumberAndHadCheckNumberRecord(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetStudentNumberAndHadCheckNumberRecord on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentNumberAndHadCheckNumberRecord(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学生课程资料以及视频的列表 **/
    public static void GetStudentPreviewCourseDetailList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetStudentPreviewCourseDetailList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentPreviewCourseDetailList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取备课资料列表 **/
    public static void GetCoursePrepareFilesList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetCoursePrepareFilesList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCoursePrepareFilesList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 发布课程预览的信息 **/
    public static void PublishCoursePreview(PublishPrevTask map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Passes a PublishPrevTask object to PublishCoursePreview on BASE_URL; the parameter is
        // named map but is that bean.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().PublishCoursePreview(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 删除备课信息 **/
    public static void DeleteLessonPlanning(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through DeleteLessonPlanning on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().DeleteLessonPlanning(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 评论留言等操作 */
    public static void AddStudentDoubtCourseFileRecord(CommentBeanIn bean, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Passes a CommentBeanIn object to AddStudentDoubtCourseFileRecord on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().AddStudentDoubtCourseFileRecord(bean);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 老师获取课程预览的信息 **/
    public static void GetTeacherCoursePreviewList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetTeacherCoursePreviewList on BASE_URL; the student-side list is
        // fetched by the next helper.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherCoursePreviewList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 学生获取课程预览的信息 **/
    public static void GetStudentCoursePreviewList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetStudentCoursePreviewList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentCoursePreviewList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 删除课程预览的信息 **/
    public static void DeleteCoursePreviewById(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through DeleteCoursePreviewById on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().DeleteCoursePreviewById(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 判断当前状态的租户下的用户是否存在预览课程 **/
    public static void IsExistUserPreviewCourseAction(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Parameterless call to IsExistUserPreviewCourseAction on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().IsExistUserPreviewCourseAction();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取用户最近预览的课程信息 **/
    public static void GetUserPreviewCourseInfoForApp(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Parameterless call to GetUserPreviewCourseInfoForApp on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetUserPreviewCourseInfoForApp();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学校所选的授课平台首页的预览课程列表 **/
    public static void GetCourseListBySchoolPlatForApp(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetCourseListBySchoolPlatForApp on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseListBySchoolPlatForApp(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 根据老师及课程id获取完成的考试任务列表 **/
    public static void GetFinishedCourseTestStatisticsList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetFinishedCourseTestStatisticsList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetFinishedCourseTestStatisticsList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 记录用户预览课程时的动作 **/
    public static void RecordUserCoursePreviewAction(RecordUserCourse map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Passes a RecordUserCourse object, named map here, to RecordUserCoursePreviewAction on
        // BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().RecordUserCoursePreviewAction(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学校所选的授课平台首页的课程任务列表 **/
    public static void GetCourseListBySchoolCourseTaskForApp(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Parameterless call to GetCourseListBySchoolCourseTaskForApp on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseListBySchoolCourseTaskForApp();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 记录用户最近发布的课程任务 **/
    public static void RecordUserPublishCourseTaskAction(RecordUserCourse map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Passes a RecordUserCourse object to RecordUserPublishCourseTaskAction on BASE_URL, the
        // same bean type the preview recorder uses.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().RecordUserPublishCourseTaskAction(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取课程案例 **/
    public static void GetSchoolOrderCaseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Sends the map through GetSchoolOrderCaseList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSchoolOrderCaseList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 学生获取课程案例 **/
    public static void GetSchoolOrderCaseListByStu(Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Takes a Map with Object values rather than String values and passes it to
        // GetSchoolOrderCaseListByStu on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSchoolOrderCaseListByStu(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取筛选的参数 **/
    public static void GetFilterParameters(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Parameterless call to GetFilterParameters on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetFilterParameters();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取案例题目的筛选 **/
    public static void GetCaseQuestionList(NewTaskBeanIn newTaskBeanIn, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Passes a NewTaskBeanIn object to GetCaseQuestionList on BASE_URL.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCaseQuestionList(newTaskBeanIn);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

/**
 * Static network calls that send requests for topics, tasks, task carts,
 * grading and audit records through the shared Retrofit factory.
 */

    public static void AddTopicToTaskBar(TopicToTaskBeanIn bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Start of a BASE_URL run that passes the caller's bean or map straight to the API method
        // of the same name.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // instance.getInstance() calls the static method through the field, which Java resolves by
        // the declared type RetrofitFactory; it is the same call as RetrofitFactory.getInstance()
        // and does not depend on the object instance refers to.
        Observable observable = instance.getInstance().getHttpApi().AddTopicToTaskBar(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //移除任务栏题目
    public static void RemoveTopicById(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through RemoveTopicById on BASE_URL; RemoveTopicByTopicId below removes by
        // a different key, and RemoveTopicByIds near the end is a batch call on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().RemoveTopicById(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据题目Id移除任务栏题目
    public static void RemoveTopicByTopicId(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through RemoveTopicByTopicId on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().RemoveTopicByTopicId(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据章节获取知识点列表（带知识点数量）
    public static void GetCourseKnowledgePointList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetCourseKnowledgePointList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCourseKnowledgePointList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //查询任务栏题目
    public static void GetTaskBarTopicList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTaskBarTopicList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskBarTopicList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //移除任务栏所有题目
    public static void RemoveToicAll(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through RemoveToicAll on BASE_URL; the spelling follows the API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().RemoveToicAll(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //案例基础信息
    public static void GetCaseBaseInfoById(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetCaseBaseInfoById on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCaseBaseInfoById(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取二至三级知识点列表
    public static void GetSeftTierKnowledgePointList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetSeftTierKnowledgePointList on BASE_URL;
        // GetTierKnowledgePointList near the end is parameterless and uses BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetSeftTierKnowledgePointList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取知识点下技能点列表
    public static void GetSkillPointList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetSkillPointList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetSkillPointList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据章节id获取小节详情
    public static void GetCourseTopicList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetCourseTopicList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCourseTopicList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //添加任务到任务车
    public static void AddTaskCart(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through AddTaskCart on BASE_URL; DeleteTaskCart, GetTaskCartList and
        // ClearTaskCart below work on the same cart.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().AddTaskCart(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //删除任务车
    public static void DeleteTaskCart(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through DeleteTaskCart on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().DeleteTaskCart(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取题目类型
    public static void GetQuestionTypes(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetQuestionTypes on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetQuestionTypes(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取任务车列表
    public static void GetTaskCartList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTaskCartList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskCartList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //清除任务车
    public static void ClearTaskCart(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through ClearTaskCart on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().ClearTaskCart(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //随机获取题目类型
    public static void GetRandomQuestionType(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetRandomQuestionType on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetRandomQuestionType(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //发布任务
    public static void PublishTask(TrainTaskPublishBeanIn bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Passes a TrainTaskPublishBeanIn object to PublishTask on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().PublishTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //发布课程任务
    public static void PublishCourseTask(PublishCourseTask bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Passes a PublishCourseTask object to the API method PublishCourseTask on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().PublishCourseTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据课程获取教师任务列表
    public static void GetTeacherCourseTaskList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTeacherCourseTaskList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTeacherCourseTaskList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据教师Id获取教师任务列表
    public static void GetTeacherTaskList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTeacherTaskList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTeacherTaskList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取练习任务列表
    public static void GetPracticeTasksList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetPracticeTasksList on BASE_URL, whereas GetPracticeTasksDetails
        // uses BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetPracticeTasksList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //删除课程任务
    public static void DeleteTask(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through DeleteTask on BASE_URL; DeleteTasks near the end is a separate
        // helper on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().DeleteTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //新增或者编辑课程预备
    public static void AddOrEditCoursePrepare(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through AddOrEditCoursePrepare on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().AddOrEditCoursePrepare(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //学校已购买的课程列表
    public static void GetSchoolBuyCourseListForApp(DisposableObserver<ResponseBody> disposableObserver) {
        // Parameterless call to GetSchoolBuyCourseListForApp on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetSchoolBuyCourseListForApp();
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //编辑任务基本信息
    public static void EditTaskBasicInfo(UpdateTaskBasicInfo bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Passes an UpdateTaskBasicInfo object to EditTaskBasicInfo on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().EditTaskBasicInfo(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据课程Id获取任务车数量
    public static void GetTaskCartCountByCourseId(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTaskCartCountByCourseId on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskCartCountByCourseId(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //删除任务
    public static void RemoveTask(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Map overload of RemoveTask on BASE_URL; the long overload uses the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().RemoveTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //结束任务
    public static void ClosedTask(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Map overload of ClosedTask on BASE_URL; the long overload uses the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().ClosedTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据学生id或者进行中或者已完成获取任务列表
    public static void GetStudentCourseTaskList(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetStudentCourseTaskList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetStudentCourseTaskList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据任务获取某命题获取任务基本信息
    public static void GetCourseTaskInfoById(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetCourseTaskInfoById on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCourseTaskInfoById(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //随机生成任务车里面的题目
    public static void RandomAddTaskCarts(RandomAddTaskCartBean bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Passes a RandomAddTaskCartBean object to RandomAddTaskCarts on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().RandomAddTaskCarts(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据ID获取题目练习列表（课程）
    public static void GetShortQuestionListByTask(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetShortQuestionListByTask on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetShortQuestionListByTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取学生回答题目列表
    public static void GetStudentAnswerList(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetStudentAnswerList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetStudentAnswerList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //批改练习提交
    public static void SubmitAnswerByTeacher(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through SubmitAnswerByTeacher on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().SubmitAnswerByTeacher(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据主任务获取成绩详情
    public static void GetCourseGradeDetailByTask(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetCourseGradeDetailByTask on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCourseGradeDetailByTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //批量提交成绩
    public static void BatchSubmitexam(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through BatchSubmitexam on BASE_URL; BatchSubmitExam with a capital E uses
        // the literal tasks host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().BatchSubmitexam(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取任务小节获得的积分
    public static void GetTaskTopicGradeDetailList(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTaskTopicGradeDetailList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskTopicGradeDetailList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据任务id和demoid获取技能点详情
    public static void GetTaskSectionGradeDetailList(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Sends the map through GetTaskSectionGradeDetailList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskSectionGradeDetailList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //从业记录
    public static void GetTeacherReadTopicList(TeacherRecordBeanIn bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Passes a TeacherRecordBeanIn object to GetTeacherReadTopicList on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTeacherReadTopicList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //阅卷点评
    public static void TeacherReview(CheckBeanIn bean,DisposableObserver<ResponseBody> disposableObserver) {
        // Passes a CheckBeanIn object to TeacherReview on BASE_URL.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().TeacherReview(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //审计证书
    public static void GetAuditCertificates(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver){
        // Same getInstance-through-the-field style, but this run switches to BASE_URL1; sends the
        // map through GetAuditCertificates.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getInstance().getHttpApi().GetAuditCertificates(map);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }
    //审计明细账
    public static void GetDetailsBookList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver){
        // Sends the map through GetDetailsBookList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getInstance().getHttpApi().GetDetailsBookList(map);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }
    //审计日记账
    public static void GetAduitDayBookList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver){
        // Sends the map through GetAduitDayBookList on BASE_URL1; the spelling follows the API
        // method.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getInstance().getHttpApi().GetAduitDayBookList(map);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }
    //审计明细科目
    public static void GetDetailsBookSubjectList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver){
        // Sends the map through GetDetailsBookSubjectList on BASE_URL1.
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getInstance().getHttpApi().GetDetailsBookSubjectList(map);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

/**
 * Static helper methods that send API requests through RetrofitFactory and
 * subscribe an observer to the resulting observable.
 */


    /**
     * 取课程相关知识点绑定列表
     */
    public static void GetCourseKSBindListApp(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // BASE_URL1 here is the statically imported URLConstant.BASE_URL1, the same constant the
        // earlier helpers name in full.
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCourseKSBindListApp(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 放弃本人练考记录
     */
    public static void CancelSubmitExam(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through CancelSubmitExam on BASE_URL1; CancelExamSubmit on the literal
        // tasks host is a different API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().CancelSubmitExam(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 批量删除试题
     */
    public static void RemoveTopicByIds(RemoveTopicByIdsInfo info, DisposableObserver<ResponseBody> subscriber) {
        // Passes a RemoveTopicByIdsInfo object to RemoveTopicByIds on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().RemoveTopicByIds(info);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取知识点层级列表
     */
    public static void GetTierKnowledgePointList(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to GetTierKnowledgePointList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTierKnowledgePointList();
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 资源中心-课程标签列表
     */
    public static void GetFirstSkillCategoryList(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to GetFirstSkillCategoryList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetFirstSkillCategoryList();
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 通过标签获取精编课程
     */
    public static void GetXCResourceFilters(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetXCResourceFilters on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetXCResourceFilters(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 根据Ids批量获取精编课程
     */
    public static void GetXCResources(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetXCResources on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetXCResources(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 记录用户登录平台
     */
    public static void RecordUserLoginPlatform(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through RecordUserLoginPlatform on BASE_URL1; GetUserLoginPlatformMessage
        // further down reads related data without parameters.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().RecordUserLoginPlatform(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取学校列表
     */
    public static void GetSchoolListPage(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSchoolListPage on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSchoolListPage(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 保存个人信息
     */
    public static void SavePersonalDetails(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through SavePersonalDetails on BASE_URL1; UpdatePersonalDetails further
        // down is a separate API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SavePersonalDetails(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取用户信息
     */
    public static void GetPersonalDetails(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetPersonalDetails on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetPersonalDetails(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取证书名称列表
     */
    public static void GetCertificateList(Map<String, Boolean> map,DisposableObserver<ResponseBody> subscriber) {
        // Takes a Map with Boolean values, the only helper with that parameter type, and passes it
        // to GetCertificateList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateList(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取培训证书课程列表
     */
    public static void GetAppTrainingCourseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetAppTrainingCourseList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetAppTrainingCourseList(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 保存设置
     */
    public static void SaveSettings(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through SaveSettings on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveSettings(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 返回技能下课程列表
     */
    public static void GetCourseSkillList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCourseSkillList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCourseSkillList(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取通知阅读人列表
     */
    public static void GetNoticeReadersListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetNoticeReadersListPage on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetNoticeReadersListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取通知班级阅读列表
     */
    public static void GetNoticeClassReadersListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetNoticeClassReadersListPage on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetNoticeClassReadersListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取通知列表
     */
    public static void GetNoticeListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetNoticeListPage on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetNoticeListPage(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取任务列表
     */
    public static void GetTasksListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTasksListPage on BASE_URL1; GetTasksListPageByStudent further
        // down is the student-side API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTasksListPage(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取任务
     */
    public static void GetTasks(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTasks on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTasks(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 删除任务
     */
    public static void DeleteTasks(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through DeleteTasks on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().DeleteTasks(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取证书下的班级信息
     */
    public static void GetCertificateClassesList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCertificateClassesList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateClassesList(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 添加任务
     */
    public static void SaveTasks(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through SaveTasks on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveTasks(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取案例描述列表
     */
    public static void GetTestCaseDescList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTestCaseDescList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTestCaseDescList(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取任务统计
     */
    public static void GetTaskStatistical(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTaskStatistical on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTaskStatistical(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 删除通知
     */
    public static void DeleteNotice(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through DeleteNotice on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().DeleteNotice(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 查看技能级别的技能列表
     */
    public static void GetSkillListByLevel(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSkillListByLevel on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSkillListByLevel(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取技能级别的技能下案例列表
     */
    public static void GetSkillCaseListByLevelApp(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSkillCaseListByLevelApp on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSkillCaseListByLevelApp(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取技能下案例列表
     */
    public static void GetWorkFieldCaseByLevel(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetWorkFieldCaseByLevel on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetWorkFieldCaseByLevel(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 历史考试
     */
    public static void GetHistoryGradeList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetHistoryGradeList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetHistoryGradeList(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取通知详情
     */
    public static void GetNoticeDetail(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetNoticeDetail on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetNoticeDetail(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 保存通知（发布）
     */
    public static void SaveNotice(XTZRelaseBean xtzRelaseBean, DisposableObserver<ResponseBody> subscriber) {
        // Passes an XTZRelaseBean object to SaveNotice on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveNotice(xtzRelaseBean);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取班级数据
     */
    public static void GetClassesList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetClassesList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetClassesList(map);
        instance.toSubscribe(result, subscriber);
    }


    /**
     * 获取试卷
     */
    public static void GetExamPaper(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetExamPaper on BASE_URL1; GetExamPaperList on BASE_URL3 is a
        // separate API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetExamPaper(map);
        instance.toSubscribe(result, subscriber);
    }


    /**
     * 获取监考计划列表
     */
    public static void GetInspectionPlanListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetInspectionPlanListPage on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetInspectionPlanListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取监考人员列表
     */
    public static void GetInspectionPeopleListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetInspectionPeopleListPage on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetInspectionPeopleListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 保存班级
     */
    public static void SaveClasses(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through SaveClasses on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveClasses(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取班级学生列表
     */
    public static void GetClassesStudentListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetClassesStudentListPage on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetClassesStudentListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 删除班级学生
     */
    public static void DeleteClassesStudent(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through DeleteClassesStudent on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().DeleteClassesStudent(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 文件上传
     */
    public static void file(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends only a string map through the API method file on BASE_URL1; no file content or
        // multipart part is built here, unlike PostCollectionFiles.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().file(map);
        instance.toSubscribe(result, subscriber);
    }


    /**
     * 保存班级学生信息
     */
    public static void SaveClassesStudent(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through SaveClassesStudent on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveClassesStudent(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 更新个人信息
     */
    public static void UpdatePersonalDetails(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through UpdatePersonalDetails on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().UpdatePersonalDetails(map);
        instance.toSubscribe(result, subscriber);
    }


    /**
     * 获取学生任务列表
     */
    public static void GetTasksListPageByStudent(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTasksListPageByStudent on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTasksListPageByStudent(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 考試倒計時
     */
    public static void Countdown(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through Countdown on BASE_URL1; CountDown with a capital D goes to
        // BASE_URL3.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().Countdown(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 考試交卷
     */
    public static void SubmitExamX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through SubmitExamX on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SubmitExamX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取试题信息
     */
    public static void GetQuestionInfoX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetQuestionInfoX on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetQuestionInfoX(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     *    获取证书汇总数据列表
     */
    public static void GetCertificateSummerDataListX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCertificateSummerDataListX on BASE_URL1, the X variant of the
        // summary lists above.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateSummerDataListX(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     *   获取证书明细数据列表
     */
    public static void GetCertificateDetailDataListX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCertificateDetailDataListX on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateDetailDataListX(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     *   获取证书余额数据列表
     */
    public static void GetCertificateBalanceDataListX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCertificateBalanceDataListX on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateBalanceDataListX(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     *  根据案例ID获取案例详情信息
     */
    public static void GetCaseByIdX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCaseByIdX on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCaseByIdX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取科目列表
     */
    public static void GetSubjectsListX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSubjectsListX on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSubjectsListX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取汇总数据列表
     */
    public static void GetSummaryList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetSummaryList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSummaryList(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     信息验证
     */
    public static void Verification(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through Verification on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().Verification(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取班级信息
     */
    public static void GetClassesInfo(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to GetClassesInfo on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetClassesInfo();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取试卷基本信息
     */
    public static void GetExamPaperBasicInfoViewX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetExamPaperBasicInfoViewX on BASE_URL1, while
        // GetExamPaperBasicInfoView uses the literal API host.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetExamPaperBasicInfoViewX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取试题信息（查看）
     */
    public static void GetQuestionInfoViewX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetQuestionInfoViewX on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetQuestionInfoViewX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取证书教师信息
     */
    public static void GetCertificateTeacherInfo(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to GetCertificateTeacherInfo on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateTeacherInfo();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     删除班级
     */
    public static void DeleteClasses(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through DeleteClasses on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().DeleteClasses(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取任务成绩详情列表
     */
    public static void GetTaskGradeDetailList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetTaskGradeDetailList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTaskGradeDetailList(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取当前用户的计划
     */
    public static void FindPeoplePlanByUserid(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to FindPeoplePlanByUserid on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().FindPeoplePlanByUserid();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取用户登录平台消息
     */
    public static void GetUserLoginPlatformMessage(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to GetUserLoginPlatformMessage on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetUserLoginPlatformMessage();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取我的证书列表
     */
    public static void GetMineCertificateList(DisposableObserver<ResponseBody> subscriber) {
        // Parameterless call to GetMineCertificateList on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetMineCertificateList();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取案例状态
     */
    public static void GetCaseState(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through GetCaseState on BASE_URL1.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCaseState(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 注销用户
     */
    public static void UnRegistUser(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Sends the map through UnRegistUser on BASE_URL1; the spelling follows the API method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().UnRegistUser(map);
        instance.toSubscribe(result, subscriber);
    }
}
