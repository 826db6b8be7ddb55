package com.peltanix.zdap.netsubscribe;

import com.peltanix.zdap.entity.AliPayBean;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Static entry points that each point the shared RetrofitFactory at one base URL and then
 * subscribe the given observer to a single API call. Every method sets the base URL again instead
 * of relying on an earlier one, because the factory holds one base URL for all callers.
 */
public class HttpSubscribe {
    /**
     * This is overwritten with the factory singleton at the start of every method. It holds no
     * state between calls beyond what the factory itself keeps.
     */
    private static RetrofitFactory instance;

    /**
     * This goes to the literal training host, not to a URLConstant base. The id is passed as is,
     * so no check is made for zero or negative values.
     */
    public static void casePrevNoUser(long id, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        // changeBaseUrl must run before getHttpApi(). Otherwise the API object is built against
        // whatever base URL the previous call left behind.
        instance.changeBaseUrl("http://api.training.example/");
        // The Observable is raw. Its element type depends on the HttpApi declaration, while the
        // observer expects ResponseBody.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().NoUserUploadCase(id);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * This uses the literal training host, like casePrevNoUser and the task and student-list calls
     * below.
     */
    public static void GetJobTrainingTaskBindingStudentList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingTaskBindingStudentList(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void SetStudentStatus(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().SetStudentStatus(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * The method name and the endpoint differ: this requests GetPracticeExamListByPage on the
     * training host.
     */
    public static void getDutyTrainList(RequestBody body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetPracticeExamListByPage(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetStudentTaskByPage(RequestBody body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentTaskByPage(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetTaskByPage(RequestBody body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetTaskByPage(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * From here on, most calls use URLConstant.BASE_URL1. Moving a method to another host means
     * changing only its changeBaseUrl argument.
     */
    public static void getQuestion(Map<String,String> map, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().getQuestionInfo(map);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void postCheckAnswer(RequestBody body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().submitAnswerOperate(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void addRefusalRecord(RequestBody body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().addRefusalRecord(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void submitZongheAnswer(RequestBody body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().submitZongheAnswer(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetProductInfoByIdApp(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetProductInfoByIdApp(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * This is the only call that uses BASE_URL3.
     */
    public static void GetContentsListByCoverId(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetContentsListByCoverId(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateSummerDataList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateSummerDataList(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * The suffixed variants (1, 2) go to the same host as the unsuffixed one and differ only in
     * the HttpApi method they call.
     */
    public static void GetCertificateSummerDataList1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateSummerDataList1(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateSummerDataList2(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateSummerDataList2(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateDetailDataList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateDetailDataList(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateDetailDataList1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateDetailDataList1(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateDetailDataList2(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateDetailDataList2(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetSubjectByType(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSubjectByType(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * Unlike GetSubjectByType, the 1 and 2 variants go to the literal training host rather than
     * BASE_URL1.
     */
    public static void GetSubjectByType1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSubjectByType1(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetSubjectByType2(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl("http://api.training.example/");
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSubjectByType2(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateBalanceDataList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateBalanceDataList(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateBalanceDataList1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateBalanceDataList1(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    public static void GetCertificateBalanceDataList2(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCertificateBalanceDataList2(body);
        RetrofitFactory.getInstance().toSubscribe(observable, observer);
    }

    /**
     * From here on, the methods reuse the local instance for getHttpApi and toSubscribe instead of
     * calling getInstance again. Both forms reach the same singleton.
     */
    public static void CheckBillTopicOperate(RequestBody body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().CheckBillTopicOperate(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetEmergencyMechanism(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetEmergencyMechanism(body);
        instance.toSubscribe(observable, observer);
    }

    /**
     * This overload shares its name with the RequestBody version but requests
     * GetSendBackReasonListByBillId. Which endpoint runs depends only on whether a Map or a
     * RequestBody is passed.
     */
    public static void CheckBillTopicOperate(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSendBackReasonListByBillId(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetAccountingEntryTopicList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetAccountingEntryTopicList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetKzrtSummaryList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetKzrtSummaryList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetKzrtSubjectList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetKzrtSubjectList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetCashierAuditList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetCashierAuditList(body);
        instance.toSubscribe(observable, observer);
    }

    /**
     * This is the only call that uses BASE_URL4. It takes no request data.
     */
    public static void GetExperienceToken(DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL4);
        Observable observable = instance.getHttpApi().GetExperienceToken();
        instance.toSubscribe(observable, observer);
    }

    public static void AdvertisingSpaceChart(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().AdvertisingSpaceChart(body);
        instance.toSubscribe(observable, observer);
    }

    /**
     * This takes no body. Any session identification must come from how the factory's client is
     * configured.
     */
    public static void UserLoginOut(DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().UserLoginOut();
        instance.toSubscribe(observable, observer);
    }

    public static void GetSectionFilesListById(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSectionFilesListById(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetPrepareSectionFilesList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetPrepareSectionFilesList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetSectionListByCourse(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSectionListByCourse(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetSubSectionList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSubSectionList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void BindPhoneByUser(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().BindPhoneByUser(body);
        instance.toSubscribe(observable, observer);
    }

    /**
     * The body is sent as a prebuilt RequestBody, so the caller chooses its encoding and content.
     */
    public static void updatePwd(RequestBody requestBody,DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().UpdateUserPassword(requestBody);
        instance.toSubscribe(observable, observer);
    }

    public static void GetUserOrderListApp(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetUserOrderListApp(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetOrderByIdApp(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetOrderByIdApp(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetOtherTopicList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetOtherTopicList(body);
        instance.toSubscribe(observable, observer);
    }

    /**
     * An AliPayBean is passed whole to the API method, not as a field map. Its serialization is
     * left to the Retrofit converter.
     */
    public static void AlipayApp(AliPayBean bean, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().AlipayApp(bean);
        instance.toSubscribe(observable, observer);
    }

    /**
     * The "Continue" variants take a field map and share the BASE_URL1 host with the initial
     * payment call. Both steps of one payment therefore reach the same server.
     */
    public static void AlipayAppContinue(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().AlipayAppContinue(body);
        instance.toSubscribe(observable, observer);
    }

    /**
     * This takes the same AliPayBean type as AlipayApp, so both payment calls share one request
     * shape.
     */
    public static void WebchatApp(AliPayBean bean, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().WebchatApp(bean);
        instance.toSubscribe(observable, observer);
    }

    public static void WechatAppContinue(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().WechatAppContinue(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetAssistacSubjectList(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetAssistacSubjectList(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetAssistacSubjectList1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetAssistacSubjectList1(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetSubjectByAssistacId(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSubjectByAssistacId(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetSubjectByAssistacId1(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetSubjectByAssistacId1(body);
        instance.toSubscribe(observable, observer);
    }

    public static void GetCertificateBalanceById(Map<String,String> body, DisposableObserver<ResponseBody> observer) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getHttpApi().GetCertificateBalanceById(body);
        instance.toSubscribe(observable, observer);
    }


}
