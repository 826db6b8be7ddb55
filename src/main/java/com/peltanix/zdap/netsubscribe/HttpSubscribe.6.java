package com.peltanix.zdap.netsubscribe;
import com.peltanix.zdap.entity.CommentBeanIn;
import com.peltanix.zdap.entity.NewTaskBeanIn;
import com.peltanix.zdap.entity.PublishPrevTask;
import com.peltanix.zdap.entity.RecordUserCourse;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.util.Map;
import okhttp3.ResponseBody;

// Static request methods that each point the shared factory at a base URL, build an
// observable from the API interface, and hand it to the subscriber helper.
public class HttpSubscribe {
    /**
     * Holds whichever factory the most recent request method fetched. Every method reassigns it
     * before use, so nothing here depends on a value left by an earlier call.
     */
    private static RetrofitFactory instance;

    /** 获取课程列表 **/
    public static void GetCourseList(DisposableObserver<ResponseBody> subscriber) {
        // The three course and study methods at the top use BASE_URL3. Every method below them
        // uses BASE_URL. A new method must pick its base URL to match the host that serves its
        // endpoint.
        instance = RetrofitFactory.getInstance();
        // The base URL is stored on the shared factory. It must be set before getHttpApi is called
        // on the next line, so the API is taken after the change. The value stays set until
        // another method changes it, so the requests in this class do not depend on call order.
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        // The observable is a raw type, so the response type is not checked here. The subscriber
        // expects a ResponseBody, so the API method must produce one.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseList();
        // The factory's helper does the subscription. This method returns right away, and the
        // result or error arrives only through the subscriber.
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 添加观看状态 **/
    public static void AddWatchStatus(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // Same host as GetCourseList. Watch status, history and statistics are all sent to
        // BASE_URL3.
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().AddWatchStatus(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取视频历史 **/
    public static void GetCourseSectionHistory(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseSectionHistory(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取所有学习统计信息 **/
    public static void GetStatisticsAllDto(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL3);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStatisticsAllDto(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取实训案例列表 **/
    public static void GetJobTrainingCaseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        // From here on every method switches the shared factory back to BASE_URL. This undoes any
        // BASE_URL3 left set by the course and study methods above.
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetJobTrainingCaseList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取任务列表 **/
    public static void GetStudentTaskCaseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentTaskCaseList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 修改学生信息 **/
    public static void ModifyStudentInfoByUserId(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().ModifyStudentInfoByUserId(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 班级里面删除学生 **/
    public static void StudentQuitClassByTeacher(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().StudentQuitClassByTeacher(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 根据课程id获取课程的学习列表 **/
    public static void GetExamCourseDetailsList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetExamCourseDetailsList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 根据任务id获取任务备课 **/
    public static void GetLessonPlanningList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetLessonPlanningList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 根据课程id获取资料 **/
    public static void GetCourseKzFileList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseKzFileList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取主观题信息 **/
    public static void GetSubjectivityCaseQuestions(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSubjectivityCaseQuestions(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 学生获取考试任务信息 **/
    public static void GetStudentCourseTestTaskList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentCourseTestTaskList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取老师的任务列表 **/
    public static void GetTeachCourseTeacherList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetTeachCourseTeacherList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取课程背景技术文档列表 **/
    public static void GetCourseTestResourceList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseTestResourceList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 删除班级任务 **/
    public static void DeleteTeachCourseById(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().DeleteTeachCourseById(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 完成班级任务 **/
    public static void FinishTeacherTeachCourse(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().FinishTeacherTeachCourse(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学生问题列表 **/
    public static void GetStudentDoubtDetailList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentDoubtDetailList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 学生第一次点击进入查看课程视频 **/
    public static void StudentFirstCheckCoursePreview(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().StudentFirstCheckCoursePreview(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取老师批阅试卷的学生列表数据 **/
    public static void GetCourseTestTopicOperateStatus(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The public name drops the trailing 1 of the API method it calls. Callers use
        // GetCourseTestTopicOperateStatus, and the API interface is what decides which endpoint
        // that is.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseTestTopicOperateStatus1(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 老师获取学生主观题 **/
    public static void GetQuestion(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // As above, GetQuestion forwards to the API's GetQuestion1 variant. Renaming either side
        // means changing this line as well.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetQuestion1(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取绑定的案例列表 **/
    public static void GetBindCaseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetBindCaseList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学生案例数量完成数及作业检查记录明细数 **/
    public static void GetStudentNumberAndHadCheckNumberRecord(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentNumberAndHadCheckNumberRecord(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学生课程资料以及视频的列表 **/
    public static void GetStudentPreviewCourseDetailList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentPreviewCourseDetailList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取备课资料列表 **/
    public static void GetCoursePrepareFilesList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCoursePrepareFilesList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 发布课程预览的信息 **/
    public static void PublishCoursePreview(PublishPrevTask map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The body is a PublishPrevTask object, not a string map. How it is encoded is left to the
        // API interface and the factory's converters.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().PublishCoursePreview(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 删除备课信息 **/
    public static void DeleteLessonPlanning(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().DeleteLessonPlanning(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 评论留言等操作 */
    public static void AddStudentDoubtCourseFileRecord(CommentBeanIn bean, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The request body is a CommentBeanIn. Unlike most calls here, no map of form fields is
        // passed.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().AddStudentDoubtCourseFileRecord(bean);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 老师获取课程预览的信息 **/
    public static void GetTeacherCoursePreviewList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetTeacherCoursePreviewList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 学生获取课程预览的信息 **/
    public static void GetStudentCoursePreviewList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentCoursePreviewList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 删除课程预览的信息 **/
    public static void DeleteCoursePreviewById(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().DeleteCoursePreviewById(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 判断当前状态的租户下的用户是否存在预览课程 **/
    public static void IsExistUserPreviewCourseAction(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // This call takes no parameters, so the request carries only what the factory adds on its
        // own.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().IsExistUserPreviewCourseAction();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取用户最近预览的课程信息 **/
    public static void GetUserPreviewCourseInfoForApp(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // Like the call above, it sends no parameters. Which user's recent preview comes back is
        // decided outside this method.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetUserPreviewCourseInfoForApp();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学校所选的授课平台首页的预览课程列表 **/
    public static void GetCourseListBySchoolPlatForApp(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseListBySchoolPlatForApp(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 根据老师及课程id获取完成的考试任务列表 **/
    public static void GetFinishedCourseTestStatisticsList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetFinishedCourseTestStatisticsList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 记录用户预览课程时的动作 **/
    public static void RecordUserCoursePreviewAction(RecordUserCourse map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The body is a RecordUserCourse. The same type is used again by
        // RecordUserPublishCourseTaskAction below.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().RecordUserCoursePreviewAction(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取学校所选的授课平台首页的课程任务列表 **/
    public static void GetCourseListBySchoolCourseTaskForApp(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseListBySchoolCourseTaskForApp();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 记录用户最近发布的课程任务 **/
    public static void RecordUserPublishCourseTaskAction(RecordUserCourse map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // Takes the same RecordUserCourse body type as RecordUserCoursePreviewAction. Only the API
        // method called differs.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().RecordUserPublishCourseTaskAction(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取课程案例 **/
    public static void GetSchoolOrderCaseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSchoolOrderCaseList(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 学生获取课程案例 **/
    public static void GetSchoolOrderCaseListByStu(Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // This is the only method that takes a map with Object values. It must stay in step with
        // the parameter type of GetSchoolOrderCaseListByStu in the API interface.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSchoolOrderCaseListByStu(map);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取筛选的参数 **/
    public static void GetFilterParameters(DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetFilterParameters();
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }

    /** 获取案例题目的筛选 **/
    public static void GetCaseQuestionList(NewTaskBeanIn newTaskBeanIn, DisposableObserver<ResponseBody> subscriber) {
        instance = RetrofitFactory.getInstance();
        instance.changeBaseUrl(URLConstant.BASE_URL);
        // The filter criteria are sent as a NewTaskBeanIn object rather than as a map.
        Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCaseQuestionList(newTaskBeanIn);
        RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
    }
}
