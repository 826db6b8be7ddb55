package com.peltanix.zdap.netsubscribe;

import com.peltanix.zdap.entity.CheckBeanIn;
import com.peltanix.zdap.entity.PublishCourseTask;
import com.peltanix.zdap.entity.RandomAddTaskCartBean;
import com.peltanix.zdap.entity.TeacherRecordBeanIn;
import com.peltanix.zdap.entity.TopicToTaskBeanIn;
import com.peltanix.zdap.entity.TrainTaskPublishBeanIn;
import com.peltanix.zdap.entity.UpdateTaskBasicInfo;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.util.Map;
import okhttp3.ResponseBody;

/**
 * Static network calls that send requests for topics, tasks, task carts,
 * grading and audit records through the shared Retrofit factory.
 */
public class HttpSubscribe {
    /**
     * Shared by every method in this class and reassigned at the start of each call, so it only
     * ever holds the factory fetched by the most recent call.
     */
    private static RetrofitFactory instance;

    /**
     * Sends the bean that adds a topic to the task bar. Every method below follows the same three
     * steps: fetch the factory, point it at a base URL, then build and subscribe the request.
     */
    public static void AddTopicToTaskBar(TopicToTaskBeanIn bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        // The base URL is set before getHttpApi is called so the request is built against this
        // address. The four audit methods at the end switch the factory to BASE_URL1, so each call
        // sets its own base again.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The Observable is declared without a type argument, so the compiler does not check that
        // this API call emits a ResponseBody for the observer below.
        Observable observable = instance.getInstance().getHttpApi().AddTopicToTaskBar(bean);
        // toSubscribe receives the caller's observer, so the caller sees the result or error and
        // can dispose of the request.
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //移除任务栏题目
    public static void RemoveTopicById(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        // Resets the base to BASE_URL even when the last call used BASE_URL1.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The map is passed to the API method as given. The keys and values must match what this
        // endpoint expects.
        Observable observable = instance.getInstance().getHttpApi().RemoveTopicById(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据题目Id移除任务栏题目
    public static void RemoveTopicByTopicId(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().RemoveTopicByTopicId(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据章节获取知识点列表（带知识点数量）
    public static void GetCourseKnowledgePointList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCourseKnowledgePointList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //查询任务栏题目
    public static void GetTaskBarTopicList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskBarTopicList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //移除任务栏所有题目
    public static void RemoveToicAll(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The method name is spelled as declared on the API interface and must stay identical for
        // this call to compile.
        Observable observable = instance.getInstance().getHttpApi().RemoveToicAll(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //案例基础信息
    public static void GetCaseBaseInfoById(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCaseBaseInfoById(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取二至三级知识点列表
    public static void GetSeftTierKnowledgePointList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The method name is spelled as declared on the API interface and must stay identical for
        // this call to compile.
        Observable observable = instance.getInstance().getHttpApi().GetSeftTierKnowledgePointList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取知识点下技能点列表
    public static void GetSkillPointList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetSkillPointList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据章节id获取小节详情
    public static void GetCourseTopicList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCourseTopicList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //添加任务到任务车
    public static void AddTaskCart(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().AddTaskCart(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //删除任务车
    public static void DeleteTaskCart(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().DeleteTaskCart(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取题目类型
    public static void GetQuestionTypes(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetQuestionTypes(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取任务车列表
    public static void GetTaskCartList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskCartList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //清除任务车
    public static void ClearTaskCart(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().ClearTaskCart(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //随机获取题目类型
    public static void GetRandomQuestionType(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetRandomQuestionType(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //发布任务
    public static void PublishTask(TrainTaskPublishBeanIn bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // Publishes with a typed bean instead of a map, so the fields come from
        // TrainTaskPublishBeanIn.
        Observable observable = instance.getInstance().getHttpApi().PublishTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //发布课程任务
    public static void PublishCourseTask(PublishCourseTask bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // Uses the PublishCourseTask bean, which is a different request type from PublishTask
        // above.
        Observable observable = instance.getInstance().getHttpApi().PublishCourseTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据课程获取教师任务列表
    public static void GetTeacherCourseTaskList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTeacherCourseTaskList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据教师Id获取教师任务列表
    public static void GetTeacherTaskList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTeacherTaskList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取练习任务列表
    public static void GetPracticeTasksList(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetPracticeTasksList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //删除课程任务
    public static void DeleteTask(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().DeleteTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //新增或者编辑课程预备
    public static void AddOrEditCoursePrepare(Map<String, String> bean, DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().AddOrEditCoursePrepare(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //学校已购买的课程列表
    public static void GetSchoolBuyCourseListForApp(DisposableObserver<ResponseBody> disposableObserver) {
        // This call takes no parameters, so only the observer is needed.
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The request carries no caller-supplied data.
        Observable observable = instance.getInstance().getHttpApi().GetSchoolBuyCourseListForApp();
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //编辑任务基本信息
    public static void EditTaskBasicInfo(UpdateTaskBasicInfo bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // Sends the basic task fields from the UpdateTaskBasicInfo bean.
        Observable observable = instance.getInstance().getHttpApi().EditTaskBasicInfo(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据课程Id获取任务车数量
    public static void GetTaskCartCountByCourseId(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskCartCountByCourseId(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //删除任务
    public static void RemoveTask(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().RemoveTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //结束任务
    public static void ClosedTask(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().ClosedTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据学生id或者进行中或者已完成获取任务列表
    public static void GetStudentCourseTaskList(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetStudentCourseTaskList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据任务获取某命题获取任务基本信息
    public static void GetCourseTaskInfoById(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCourseTaskInfoById(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //随机生成任务车里面的题目
    public static void RandomAddTaskCarts(RandomAddTaskCartBean bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The random selection settings travel in RandomAddTaskCartBean, not in a map.
        Observable observable = instance.getInstance().getHttpApi().RandomAddTaskCarts(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据ID获取题目练习列表（课程）
    public static void GetShortQuestionListByTask(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetShortQuestionListByTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取学生回答题目列表
    public static void GetStudentAnswerList(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetStudentAnswerList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //批改练习提交
    public static void SubmitAnswerByTeacher(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The map carries the teacher's grading of one submission.
        Observable observable = instance.getInstance().getHttpApi().SubmitAnswerByTeacher(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据主任务获取成绩详情
    public static void GetCourseGradeDetailByTask(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetCourseGradeDetailByTask(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //批量提交成绩
    public static void BatchSubmitexam(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The whole batch of grades is sent in one map and one request.
        Observable observable = instance.getInstance().getHttpApi().BatchSubmitexam(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //获取任务小节获得的积分
    public static void GetTaskTopicGradeDetailList(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskTopicGradeDetailList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //根据任务id和demoid获取技能点详情
    public static void GetTaskSectionGradeDetailList(Map<String, String> bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = instance.getInstance().getHttpApi().GetTaskSectionGradeDetailList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //从业记录
    public static void GetTeacherReadTopicList(TeacherRecordBeanIn bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // Takes a TeacherRecordBeanIn bean although the other list queries take maps.
        Observable observable = instance.getInstance().getHttpApi().GetTeacherReadTopicList(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //阅卷点评
    public static void TeacherReview(CheckBeanIn bean,DisposableObserver<ResponseBody> disposableObserver) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The review content is sent as a CheckBeanIn bean.
        Observable observable = instance.getInstance().getHttpApi().TeacherReview(bean);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

    //审计证书
    public static void GetAuditCertificates(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver){
        instance=RetrofitFactory.getInstance();
        // Switches the shared factory to BASE_URL1. Calls issued elsewhere after this one set
        // their own base URL, so this choice holds only for the request built in this method.
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        // getHttpApi is called after the switch so this request targets BASE_URL1.
        Observable observable = instance.getInstance().getHttpApi().GetAuditCertificates(map);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }
    //审计明细账
    public static void GetDetailsBookList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver){
        instance=RetrofitFactory.getInstance();
        // Switches to BASE_URL1 before building the request, the same as the other audit calls.
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getInstance().getHttpApi().GetDetailsBookList(map);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }
    //审计日记账
    public static void GetAduitDayBookList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver){
        instance=RetrofitFactory.getInstance();
        // Switches to BASE_URL1 before building the request, the same as the other audit calls.
        // The method name is spelled as declared on the API interface.
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getInstance().getHttpApi().GetAduitDayBookList(map);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }
    //审计明细科目
    public static void GetDetailsBookSubjectList(Map<String, String> map, DisposableObserver<ResponseBody> disposableObserver){
        instance=RetrofitFactory.getInstance();
        // Switches to BASE_URL1 before building the request, the same as the other audit calls.
        instance.changeBaseUrl(URLConstant.BASE_URL1);
        Observable observable = instance.getInstance().getHttpApi().GetDetailsBookSubjectList(map);
        instance.getInstance().toSubscribe(observable, disposableObserver);
    }

}
