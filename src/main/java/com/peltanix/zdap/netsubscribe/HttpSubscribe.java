package com.peltanix.zdap.netsubscribe;

import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/*
 * Static request helpers: each picks a base URL, calls the matching HTTP API
 * method through the Retrofit factory, and subscribes the given observer to
 * the resulting observable.
 */
public class HttpSubscribe {
    /**
     * This holds the same factory that RetrofitFactory.getInstance() returns. It is reassigned at
     * the start of nearly every helper, so it never carries state of its own between calls. The
     * base URL lives on the factory itself.
     */
    private static RetrofitFactory instance;
    static List<String> stringList = new ArrayList<>();

    /**
     * This is the only helper that never calls changeBaseUrl. Its request goes to whichever base
     * URL the most recent other helper set, so the target host depends on call order.
     */
    public static void getTest(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .getWeatherDataForMap(parameter);

        // toSubscribe receives the caller's observer unchanged. Disposing that observer is the
        // caller's responsibility, because this class keeps no reference to it.
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }
    /**
     * Password login is the only request that uses BASE_URL4. Any helper called afterwards must
     * set its own base URL, or it will inherit this one.
     */
    public static void login(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        // The base URL is stored on the shared factory, not passed per request, so it must be set
        // before getHttpApi is called. Reordering these two steps would send the request to
        // whichever base URL the previous helper left behind.
        instance.changeBaseUrl(URLConstant.BASE_URL4);
        // getInstance() is called again here rather than reusing the instance field. Both refer to
        // the factory just configured, so the base URL set above applies to this observable.
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .loginByPwd(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }

    /**
     * The API method name differs in case from this helper's name. Keep the helper name stable for
     * callers even if the API interface is renamed.
     */
    public static void getDepartment(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .GetDepartmentAll(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }

    public static void getInternshipTask(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .getInternshipTaskData(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * The helper name and the API method differ: getDrilldata calls getFlowNameList. Search by the
     * API method when tracing which endpoint this hits.
     */
    public static void getDrilldata(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .getFlowNameList(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * Cashier payment, collection and distinct-list requests use BASE_URL1. The department,
     * internship task and drill helpers above use BASE_URL, so alternating between these groups
     * switches the factory's base URL each time.
     */
    public static void cashierPayment(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .submitCashierPayment(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }

    public static void cashierCollection(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .submitCashierCollection(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    public static void getDistinctList(RequestBody parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .getDistinctListData(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    /**
     * The account helpers from here to BindWechartByUser all use BASE_URL. They include code
     * login, verify-code fetch, phone check, password retrieval, code check, registration and
     * WeChat login and binding. Callers chaining one of these with a BASE_URL1 helper rely on each
     * helper setting its own base URL.
     */
    public static void loginByCode(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .loginByCode(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }

    /**
     * The parameter map is passed through untouched. Its keys and values must match what the
     * GetVerifyCode API method expects, since nothing here validates or adds to it.
     */
    public static void GetVerifyCode(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .GetVerifyCode(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    public static void verifyPhoneNumber(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .verifyPhoneNumber(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    public static void RetrievePassword(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .RetrievePassword(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    public static void checkCode(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .checkCode(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    public static void RegisteredUsers(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .RegisteredUsers(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


    public static void loginByWx(Map<String, String> parameter, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable<ResponseBody> observable = RetrofitFactory.getInstance().getHttpApi()
                .loginByWx(parameter);

        RetrofitFactory.getInstance().toSubscribe(observable, onNext);

    }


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
        // From here on, helpers reuse the local instance for getHttpApi and toSubscribe instead of
        // calling getInstance() again. The effect is the same, because both name the one factory.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetCloudInternshipList(requestBody);
        instance.toSubscribe(observable, onNext);
    }

    /**
     * The parameter is named requestBody but is a String map, not an okhttp RequestBody. It is
     * passed to the API as a map, like the other Map helpers.
     */
    public static void getBillList(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetUserBillTopicList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    public static void getCashierList(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetUserCashierTopicList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    public static void getCashierAllList(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetUserCashierAllList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    public static void getAbstract(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetAbstractList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    public static void GetCaseAssistAccountingsByCaseId(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetCaseAssistAccountingsByCaseId(requestBody);
        instance.toSubscribe(observable, onNext);

    }


    /**
     * This one differs from getAbstract only in calling GetAbstractList1. Both use BASE_URL1, so
     * the choice between them is made purely by the API method.
     */
    public static void getAbstract1(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetAbstractList1(requestBody);
        instance.toSubscribe(observable, onNext);

    }


    public static void getSubject(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetSubjectList(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    /**
     * This pairs with getSubject the same way: same base URL, different API method
     * (GetSubjectList1).
     */
    public static void getSubject1(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetSubjectList1(requestBody);
        instance.toSubscribe(observable, onNext);
    }




    public static void getAssist(RequestBody requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetAssistList(requestBody);
        instance.toSubscribe(observable, onNext);

    }

    public static void GetCaseInfoOnboarding(Map<String, String> parameter,
                                             DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        // The observable is built from instance, while subscription goes through getInstance().
        // Both are the same factory, so the observer receives this request's response.
        Observable<ResponseBody> observable = instance.getHttpApi().GetCaseInfoOnboarding(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetMonthTaskById(Map<String, String> parameter,
                                             DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetMonthTaskById(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetMonthTaskList(Map<String, String> parameter,
                                        DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetMonthTaskList(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }




    public static void GetCourseInfoByCourseId(Map<String, String> parameter,
                                               DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCourseInfoByCourseId(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }




    public static void GetSectionExamInfo(Map<String, String> parameter,
                                          DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetSectionExamInfo(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetCourseById(Map<String, String> parameter,
                                     DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCourseById(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetUserCasePositionList(Map<String, String> parameter,
                                      DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetUserCasePositionList(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetCaseRegulationList(Map<String, String> parameter,
                                               DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCaseRegulationList(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }


    public static void GetJieZhangData(Map<String, String> parameter,
                                             DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetJieZhangData(parameter);
        RetrofitFactory.getInstance().toSubscribe(observable, onNext);
    }



    public static void GetProductPrices(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetProductPrices(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void CreateUserMasterAnswerRecord(RequestBody parameter,
                                        DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().CreateUserMasterAnswerRecord(parameter);
        instance.toSubscribe(observable, onNext);

    }


    public static void getCaseTopicList(RequestBody parameter,
                                                        DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().getCaseTopicList(parameter);
        instance.toSubscribe(observable, onNext);

    }

    public static void GetHistoryGradeTopicList(RequestBody parameter,
                                        DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetHistoryGradeTopicList(parameter);
        instance.toSubscribe(observable, onNext);

    }


    /**
     * The helper name SubmitAnswer maps to the API method AnswerSubmit. Trace the endpoint by the
     * latter.
     */
    public static void SubmitAnswer(RequestBody parameter,
                                        DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().AnswerSubmit(parameter);
        instance.toSubscribe(observable, onNext);

    }

    public static void GetNewSubjectByType(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetNewSubjectByType(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void GetNewSummary(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetNewSummary(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void NewSubmitExam(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .NewSubmitExam(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void GetCaseDetailsInfo(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetCaseDetailsInfo(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void GetEaxmTopicInfo(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetEaxmTopicInfo(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void GetHistoryGradeTopicInfo(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetHistoryGradeTopicInfo(requestBody);
        instance.toSubscribe(observable, onNext);
    }



    public static void GetSendBackReasonList(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetSendBackReasonList(requestBody);
        instance.toSubscribe(observable, onNext);
    }



    public static void GetCaseReceiptAccount(Map<String, String> requestBody, DisposableObserver<ResponseBody> onNext){
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .GetCaseReceiptAccount(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    /**
     * SaveNote and AddWatchStatus are the only requests sent to BASE_URL3. The next helper called
     * must set its own base URL to avoid hitting this host.
     */
    public static void SaveNote(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .SaveNote(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    public static void AddWatchStatus(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .AddWatchStatus(requestBody);
        instance.toSubscribe(observable, onNext);
    }


    /**
     * OperationLog sits beside the BASE_URL3 helpers but uses BASE_URL1. Do not group it with them
     * when changing hosts.
     */
    public static void OperationLog(RequestBody requestBody, DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();

      instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi()
                .OperationLog(requestBody);
        instance.toSubscribe(observable, onNext);
    }

    /**
     * There is no parameter, so the API call carries no query data. The helper name says
     * ProductCategory, but the API method is GetMallCategoryListApp.
     */
    public static void GetProductCategoryListApp(DisposableObserver<ResponseBody> onNext) {

        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetMallCategoryListApp();
        instance.toSubscribe(observable, onNext);
    }

    public static void GetHomeRecommendProduct(DisposableObserver<ResponseBody> onNext) {

        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetHomeRecommendProduct();
        instance.toSubscribe(observable, onNext);
    }

    public static void GetCategoryProductsTopToHomeApp(Map<String, String> parameter,DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetCategoryProductsTopToHomeApp(parameter);
        instance.toSubscribe(observable, onNext);
    }

    public static void QueryProductsApp(Map<String, String> parameter,DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().QueryProductsApp(parameter);
        instance.toSubscribe(observable, onNext);
    }

    /**
     * getCaseInfoData calls the generically named API method GetList. Renaming either side needs a
     * search across both names.
     */
    public static void getCaseInfoData(Map<String, String> parameter,
                                       DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetList(parameter);
        instance.toSubscribe(observable, onNext);
    }

    /**
     * This takes no parameters. Any user identification must come from how the factory builds
     * requests, since nothing is passed here.
     */
    public static void GetUserInfo(DisposableObserver<ResponseBody> onNext) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable<ResponseBody> observable = instance.getHttpApi().GetUserInfo();
        instance.toSubscribe(observable, onNext);
    }

}
