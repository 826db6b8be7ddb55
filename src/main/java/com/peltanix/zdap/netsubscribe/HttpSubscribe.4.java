package com.peltanix.zdap.netsubscribe;
import com.peltanix.zdap.entity.SendStaticBeanIn;
import com.peltanix.zdap.entity.TrainTaskEditBeanIN;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

// Static helper methods that choose a base URL, call one HTTP API method through the shared
// RetrofitFactory instance, and pass the resulting observable to an observer.
public class HttpSubscribe {

    /**
     * This field is reassigned from RetrofitFactory.getInstance() at the start of every method, so
     * it never holds state of its own between calls. It only saves repeating the getInstance()
     * call within one method.
     */
    private static RetrofitFactory instance;

    /**
     * The parameter map is passed unchanged to the API method of the same name. Which keys it
     * needs depends on that interface method.
     */
    public static void GetCertificateBalanceById1(Map<String, String> m,
                                                  DisposableObserver<ResponseBody> subscriber) {
       instance=RetrofitFactory.getInstance();
        // The base URL is state held on the shared RetrofitFactory, so it must be set before
        // getHttpApi() is called. Calling getHttpApi() first would build the request against
        // whichever host the previous call left behind.
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCertificateBalanceById1(m);
        // The observer passed in receives the response or the error. This method returns nothing,
        // and it does not block while the request runs.
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * This request takes no parameters. It only needs an observer.
     */
    public static void GetBannerInfo(DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetBannerInfo();
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetSyncInternshipList(Map<String, String> m,
                                             DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSyncInternshipList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void ExeSubmitExam(Map<String, String> m,
                                             DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().ExeSubmitExam(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetSyncInternshipExamInfo(Map<String, String> m,
                                             DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSyncInternshipExamInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetDepartmentAll(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetDepartmentAll(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetProductInfoById(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetProductInfoById( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetNameList(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetNameList( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetCase(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCase( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetSectionList(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSectionList( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetSectionFilesListByType(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSectionFilesListByType( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetSectionFilesListByType1(Map<String, String> m,
                                                 DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetSectionFilesListByType1( m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * The url argument is passed through to the API method along with the map. It does not replace
     * the base URL, which is still set to BASE_URL1 just above.
     */
    public static void GetYssxSectionTopicList(String url, Map<String, String> m,
                                               DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetYssxSectionTopicList(url, m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void SubmitExam(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().SubmitExam(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCourseExamPaperBasicInfo(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseExamPaperBasicInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetAppSummaryList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetAppSummaryList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExmAppSummaryList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetExmAppSummaryList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void SubmitExamStu(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        // This call and the two exam paper info calls below switch the shared factory to a literal
        // host instead of URLConstant.BASE_URL1. Because that host stays set on the shared
        // instance, every other method here resets its own base URL before building a request.
        instance.changeBaseUrl("http://api.example/");
        Observable bodyObservable = instance.getHttpApi().SubmitExamStu(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetAppSummaryListOld(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetAppSummaryListOld(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetAppSubjectByType(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetAppSubjectByType(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExmAppSubjectByType(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetExmAppSubjectByType(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExamPaperBasicInfo(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        // This uses the same literal host as SubmitExamStu, not BASE_URL1. A caller that runs a
        // BASE_URL1 request next still gets the right host, because that method sets the base URL
        // again itself.
        instance.changeBaseUrl("http://api.example/");
        Observable bodyObservable = instance.getHttpApi().GetExamPaperBasicInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExamPaperBasicInfoView(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();

        // This also uses the literal host. It is set on the shared factory before getHttpApi() so
        // this request goes to that host.
        instance.changeBaseUrl("http://api.example/");
        Observable bodyObservable = instance.getHttpApi().GetExamPaperBasicInfoView(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetAppSubjectByTypeOld(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetAppSubjectByTypeOld(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetExamPaperGradeInfoView(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetExamPaperGradeInfoView(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetTaskStatusById(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskStatusById(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetTaskExamPaperBasicInfo(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskExamPaperBasicInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetTaskExamPaperBasicInfoJiaoJuan(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskExamPaperBasicInfoJiaoJuan(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void GetCourceOnlineExamPaperBasicInfo(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourceOnlineExamPaperBasicInfo(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }





    public static void GetTaskExamPaperInfoView(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskExamPaperInfoView(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }



    public static void GetCourseListByPageNew(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseListByPageNew(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetZhenShuCourseList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetZhenShuCourseList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * This request takes no parameters. Any user context has to come from the HTTP client setup,
     * not from this call.
     */
    public static void GetCourseInfoByUser(DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseInfoByUser();
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetCourseJuniorOrderList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseJuniorOrderList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetPracticeExamListByPage(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetPracticeExamListByPage(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCourceFilesListByPage(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourceFilesListByPage(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void FindUpdateCase(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().FindUpdateCase(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void GetTeacherClassRelationList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTeacherClassRelationList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * This sends a TrainTaskEditBeanIN object instead of a string map. How it is encoded depends
     * on the API method's declaration.
     */
    public static void EditTask(TrainTaskEditBeanIN m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().EditTask(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * This uses the same bean type as EditTask and the same BASE_URL1 host.
     */
    public static void SetTaskDelayed(TrainTaskEditBeanIN  m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().SetTaskDelayed(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetPracticeTasksDetails(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetPracticeTasksDetails(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCaseBreviaryList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCaseBreviaryList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void TaskEnd(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().TaskEnd(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetTaskStatisticsList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTaskStatisticsList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * This sends a SendStaticBeanIn object instead of a string map.
     */
    public static void TaskStatisticData(SendStaticBeanIn m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().TaskStatisticData(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }
    public static void IsVip(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().IsVip(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * The caller builds the RequestBody, including its content type. It is passed through as is.
     */
    public static void GetJobTrainingEndRecord(RequestBody body, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetJobTrainingEndRecord(body);
        instance.toSubscribe(bodyObservable, subscriber);
    }



    public static void GetPrepareSectionSceneTrainingList(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetPrepareSectionSceneTrainingList(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetCourseCaseListById(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetCourseCaseListById(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * The RequestBody is passed through unchanged. The caller decides its encoding.
     */
    public static void GetStudentTestingTaskByPage(RequestBody body, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetStudentTestingTaskByPage(body);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    /**
     * This is the same as the student variant above, with a prebuilt RequestBody passed straight
     * through.
     */
    public static void GetTestingTaskByPage(RequestBody body, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetTestingTaskByPage(body);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void StopTestTask(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().StopTestTask(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void UnlinkTeacherClass(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().UnlinkTeacherClass(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }

    public static void GetStudentListByClassId(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = instance.getHttpApi().GetStudentListByClassId(m);
        instance.toSubscribe(bodyObservable, subscriber);
    }


    public static void AnalyzeQuestionStudents(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        // From here on the request is built and subscribed through fresh getInstance() calls
        // rather than the field. This only matches the instance whose base URL was just changed if
        // getInstance() keeps returning that same object.
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().AnalyzeQuestionStudents(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }


    public static void TestTaskDetails(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().TestTaskDetails(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }

    public static void AnalyzeTaskResult(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().AnalyzeTaskResult(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }

    /**
     * The parameter is a RequestBody, though it is named m like the map parameters elsewhere. It
     * is passed through unchanged.
     */
    public static void BindingTeacherClassRelationForApp(RequestBody m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().BindingTeacherClassRelationForApp(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }

    public static void AddUpdateClass(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().AddUpdateClass(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }

    public static void UpdateClass(Map<String, String> m, DisposableObserver<ResponseBody> subscriber) {
        instance=RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable bodyObservable = RetrofitFactory.getInstance().getHttpApi().UpdateClass(m);
        RetrofitFactory.getInstance().toSubscribe(bodyObservable, subscriber);
    }
}
