package com.peltanix.zdap.netsubscribe;

import static com.peltanix.zdap.netapi.URLConstant.BASE_URL1;

import com.peltanix.zdap.entity.RemoveTopicByIdsInfo;
import com.peltanix.zdap.entity.XTZRelaseBean;
import com.peltanix.zdap.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.util.Map;
import okhttp3.ResponseBody;

/**
 * Static helper methods that send API requests through RetrofitFactory and
 * subscribe an observer to the resulting observable.
 */
public class HttpSubscribe {

    /**
     * This static field is overwritten on every call with whatever RetrofitFactory.getInstance()
     * returns, so it only ever holds the factory used by the most recent request. Every method in
     * this class reads it right after assigning it and never keeps it between calls, so a call
     * does not depend on what an earlier call left here.
     */
    private static RetrofitFactory instance;

    /**
     * 取课程相关知识点绑定列表
     */
    public static void GetCourseKSBindListApp(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        // Every method repeats the same four steps in the same order: fetch the factory, set the
        // base URL to BASE_URL1, build the observable from getHttpApi(), then hand it to
        // toSubscribe. The base URL is set before getHttpApi() is called, so whatever the factory
        // builds from it sees BASE_URL1 and not a base left by other code that changed it.
        instance = RetrofitFactory.getInstance();
        // This is set on every request, not once, because the factory is shared and its base URL
        // can be changed through the same method elsewhere. Dropping this line from one method
        // would make that request go to whichever base was set last.
        instance.changeBaseUrl(BASE_URL1);
        // The map is passed to the API method unchanged. No keys are added, checked or removed
        // here, so an empty or null map reaches the API call as given, and any required keys must
        // be filled in by the caller.
        Observable<ResponseBody> result = instance.getHttpApi().GetCourseKSBindListApp(map);
        // Nothing runs until this call subscribes the observer. Success and failure are both
        // reported only through the DisposableObserver, and none of these methods return anything
        // or throw for a failed request. The caller owns the observer and can dispose it to stop
        // listening.
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 放弃本人练考记录
     */
    public static void CancelSubmitExam(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().CancelSubmitExam(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 批量删除试题
     */
    public static void RemoveTopicByIds(RemoveTopicByIdsInfo info, DisposableObserver<ResponseBody> subscriber) {
        // This request takes a RemoveTopicByIdsInfo object instead of a map, so the caller builds
        // the ids into that object before calling.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        // The info object is handed over as it is, with no check here for null or an empty id set.
        Observable<ResponseBody> result = instance.getHttpApi().RemoveTopicByIds(info);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取知识点层级列表
     */
    public static void GetTierKnowledgePointList(DisposableObserver<ResponseBody> subscriber) {
        // This request takes no parameters, so the caller supplies only the observer.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTierKnowledgePointList();
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 资源中心-课程标签列表
     */
    public static void GetFirstSkillCategoryList(DisposableObserver<ResponseBody> subscriber) {
        // Like the method above, this request takes no parameters and sends the same call every
        // time.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetFirstSkillCategoryList();
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 通过标签获取精编课程
     */
    public static void GetXCResourceFilters(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetXCResourceFilters(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 根据Ids批量获取精编课程
     */
    public static void GetXCResources(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetXCResources(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 记录用户登录平台
     */
    public static void RecordUserLoginPlatform(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().RecordUserLoginPlatform(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取学校列表
     */
    public static void GetSchoolListPage(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSchoolListPage(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 保存个人信息
     */
    public static void SavePersonalDetails(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SavePersonalDetails(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取用户信息
     */
    public static void GetPersonalDetails(Map<String, String> map,DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetPersonalDetails(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取证书名称列表
     */
    public static void GetCertificateList(Map<String, Boolean> map,DisposableObserver<ResponseBody> subscriber) {
        // This is the only method whose map has Boolean values instead of String values, so
        // callers must build a Map<String, Boolean> to match the API method's signature.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateList(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取培训证书课程列表
     */
    public static void GetAppTrainingCourseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetAppTrainingCourseList(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 保存设置
     */
    public static void SaveSettings(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveSettings(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 返回技能下课程列表
     */
    public static void GetCourseSkillList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCourseSkillList(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取通知阅读人列表
     */
    public static void GetNoticeReadersListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetNoticeReadersListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取通知班级阅读列表
     */
    public static void GetNoticeClassReadersListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetNoticeClassReadersListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取通知列表
     */
    public static void GetNoticeListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetNoticeListPage(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取任务列表
     */
    public static void GetTasksListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTasksListPage(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取任务
     */
    public static void GetTasks(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTasks(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 删除任务
     */
    public static void DeleteTasks(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().DeleteTasks(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取证书下的班级信息
     */
    public static void GetCertificateClassesList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateClassesList(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 添加任务
     */
    public static void SaveTasks(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveTasks(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取案例描述列表
     */
    public static void GetTestCaseDescList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTestCaseDescList(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取任务统计
     */
    public static void GetTaskStatistical(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTaskStatistical(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 删除通知
     */
    public static void DeleteNotice(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().DeleteNotice(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 查看技能级别的技能列表
     */
    public static void GetSkillListByLevel(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSkillListByLevel(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取技能级别的技能下案例列表
     */
    public static void GetSkillCaseListByLevelApp(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSkillCaseListByLevelApp(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取技能下案例列表
     */
    public static void GetWorkFieldCaseByLevel(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetWorkFieldCaseByLevel(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 历史考试
     */
    public static void GetHistoryGradeList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetHistoryGradeList(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取通知详情
     */
    public static void GetNoticeDetail(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetNoticeDetail(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 保存通知（发布）
     */
    public static void SaveNotice(XTZRelaseBean xtzRelaseBean, DisposableObserver<ResponseBody> subscriber) {
        // This request takes an XTZRelaseBean instead of a map, so the notice content goes in that
        // bean before this call.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        // The bean is passed to the API method unchanged, with no check here for null or missing
        // fields.
        Observable<ResponseBody> result = instance.getHttpApi().SaveNotice(xtzRelaseBean);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取班级数据
     */
    public static void GetClassesList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetClassesList(map);
        instance.toSubscribe(result, subscriber);
    }


    /**
     * 获取试卷
     */
    public static void GetExamPaper(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetExamPaper(map);
        instance.toSubscribe(result, subscriber);
    }


    /**
     * 获取监考计划列表
     */
    public static void GetInspectionPlanListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetInspectionPlanListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 获取监考人员列表
     */
    public static void GetInspectionPeopleListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetInspectionPeopleListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 保存班级
     */
    public static void SaveClasses(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveClasses(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 获取班级学生列表
     */
    public static void GetClassesStudentListPage(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetClassesStudentListPage(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 删除班级学生
     */
    public static void DeleteClassesStudent(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().DeleteClassesStudent(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     * 文件上传
     */
    public static void file(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // Despite its name, this method takes only a string map and passes it through like the
        // others, so whatever the map holds is the whole request input from this class.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().file(map);
        instance.toSubscribe(result, subscriber);
    }


    /**
     * 保存班级学生信息
     */
    public static void SaveClassesStudent(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SaveClassesStudent(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 更新个人信息
     */
    public static void UpdatePersonalDetails(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().UpdatePersonalDetails(map);
        instance.toSubscribe(result, subscriber);
    }


    /**
     * 获取学生任务列表
     */
    public static void GetTasksListPageByStudent(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTasksListPageByStudent(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 考試倒計時
     */
    public static void Countdown(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().Countdown(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 考試交卷
     */
    public static void SubmitExamX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().SubmitExamX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取试题信息
     */
    public static void GetQuestionInfoX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetQuestionInfoX(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     *    获取证书汇总数据列表
     */
    public static void GetCertificateSummerDataListX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateSummerDataListX(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     *   获取证书明细数据列表
     */
    public static void GetCertificateDetailDataListX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateDetailDataListX(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     *   获取证书余额数据列表
     */
    public static void GetCertificateBalanceDataListX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateBalanceDataListX(map);
        instance.toSubscribe(result, subscriber);
    }
    /**
     *  根据案例ID获取案例详情信息
     */
    public static void GetCaseByIdX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCaseByIdX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取科目列表
     */
    public static void GetSubjectsListX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSubjectsListX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取汇总数据列表
     */
    public static void GetSummaryList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetSummaryList(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     信息验证
     */
    public static void Verification(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().Verification(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取班级信息
     */
    public static void GetClassesInfo(DisposableObserver<ResponseBody> subscriber) {
        // This request takes no parameters, so it returns the same query for whichever session the
        // factory is using.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetClassesInfo();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取试卷基本信息
     */
    public static void GetExamPaperBasicInfoViewX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetExamPaperBasicInfoViewX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取试题信息（查看）
     */
    public static void GetQuestionInfoViewX(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetQuestionInfoViewX(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取证书教师信息
     */
    public static void GetCertificateTeacherInfo(DisposableObserver<ResponseBody> subscriber) {
        // This takes no parameters and sends the same call each time.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCertificateTeacherInfo();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     删除班级
     */
    public static void DeleteClasses(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().DeleteClasses(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *    获取任务成绩详情列表
     */
    public static void GetTaskGradeDetailList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetTaskGradeDetailList(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取当前用户的计划
     */
    public static void FindPeoplePlanByUserid(DisposableObserver<ResponseBody> subscriber) {
        // This takes no map, so any user identity must come from the factory's own request setup
        // and not from this method.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().FindPeoplePlanByUserid();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取用户登录平台消息
     */
    public static void GetUserLoginPlatformMessage(DisposableObserver<ResponseBody> subscriber) {
        // This takes no parameters, so the caller passes only the observer.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetUserLoginPlatformMessage();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取我的证书列表
     */
    public static void GetMineCertificateList(DisposableObserver<ResponseBody> subscriber) {
        // This takes no parameters and sends the same call each time.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetMineCertificateList();
        instance.toSubscribe(result, subscriber);
    }

    /**
     *     获取案例状态
     */
    public static void GetCaseState(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().GetCaseState(map);
        instance.toSubscribe(result, subscriber);
    }

    /**
     * 注销用户
     */
    public static void UnRegistUser(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        // This call goes through the same path as every other request, and its result arrives only
        // through the observer. The caller decides what to do locally after success, because
        // nothing here changes any state beyond the shared factory field.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(BASE_URL1);
        Observable<ResponseBody> result = instance.getHttpApi().UnRegistUser(map);
        instance.toSubscribe(result, subscriber);
    }

}
