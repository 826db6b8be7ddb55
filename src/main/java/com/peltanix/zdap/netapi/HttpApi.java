/*
 * Declares the Retrofit service interface that the app's network layer calls for the server's HTTP
 * endpoints. Each abstract method maps to one request, and only its annotations set the verb,
 * path, query string, headers and body, because Retrofit's dynamic proxy supplies the
 * implementation. A caller builds a parameter map, a RequestBody or an entity bean, calls the
 * method and gets a cold Observable. The request runs only when that Observable is subscribed.
 * Most methods return the raw ResponseBody for the caller to parse, while a few have typed returns
 * that the registered converter fills. Paths that start with a slash resolve from the host root of
 * the base URL, and the others resolve beneath its path, so the leading slash decides where a
 * request lands.
 */
package com.peltanix.zdap.netapi;

import com.peltanix.zdap.entity.AliPayBean;
import com.peltanix.zdap.entity.CheckBeanIn;
import com.peltanix.zdap.entity.CollectInBean;
import com.peltanix.zdap.entity.CommentBeanIn;
import com.peltanix.zdap.entity.GetQuestionStatuBean;
import com.peltanix.zdap.entity.NewTaskBeanIn;
import com.peltanix.zdap.entity.PublishCourseTask;
import com.peltanix.zdap.entity.PublishPrevTask;
import com.peltanix.zdap.entity.QuestionSingleBeanOUt;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求方法接口
 */
public interface HttpApi {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path instead of
     * replacing that path. Each map entry becomes one query parameter, in the map's iteration
     * order. A null map, key or value makes Retrofit throw before any request is sent.
     */
    @GET("api/v1/search/mix")
    Observable<ResponseBody> getSearchDataForQueryMap(@QueryMap Map<String, String> params);

    /**
     * Each argument becomes its own named query parameter. If an argument is null, Retrofit drops
     * that parameter instead of failing, so a version of 1 with a null city produces
     * api?version=1.
     */
    @GET("api")
    Observable<ResponseBody> getWeatherDataForQuery(@Query("version") String version, @Query("city") String city);

    /**
     * Uses the same relative path as getWeatherDataForQuery but takes any set of parameters.
     * Unlike that method, a null value here throws instead of being skipped. To send the same
     * request, a caller puts exactly the keys version and city into the map.
     */
    @GET("api")
    Observable<ResponseBody> getWeatherDataForMap(@QueryMap Map<String, String> params);

    /**
     * 根据密码登录
     */
    @POST("/apiuser/ZdapSSO/LoginByPassword")
    Observable<ResponseBody> loginByPwd(@Body RequestBody body);

    /**
     * 微信登陆
     */
    @GET("/yssxs/OAuth/WeChartAuthentication")
    Observable<ResponseBody> loginByWx(@QueryMap Map<String, String> params);

    /**
     * 验证码登陆
     */
    @GET("/yssxs/OAuth/NumberUserPhoneAuthentication")
    Observable<ResponseBody> loginByCode(@QueryMap Map<String, String> params);

    /**
     * 注册
     */
    @GET("/yssxs/VerificationCode/RegisteredUsers")
    Observable<ResponseBody> RegisteredUsers(@QueryMap Map<String, String> params);

    /**
     * 检测验证码
     */
    @GET("/yssxs/VerificationCode/CheckVerificationCode")
    Observable<ResponseBody> checkCode(@QueryMap Map<String, String> params);

    /**
     * 获取验证码
     */
    @GET("/yssxs/VerificationCode/GetVerifyCode")
    Observable<ResponseBody> GetVerifyCode(@QueryMap Map<String, String> params);

    /**
     * 登录注册时验证账号是否存在
     */
    @GET("/yssxs/VerificationCode/VerifyPhoneNumber")
    Observable<ResponseBody> verifyPhoneNumber(@QueryMap Map<String, String> params);

    /**
     * 验证角色激活码是否已被绑定
     */
    @GET("/yssxs/ActivateSchool/VerifyRoleActCode")
    Observable<ResponseBody> VerifyRoleActCode(@QueryMap Map<String, String> params);

    /**
     * 忘记密码，找回密码
     */
    @GET("yssxs/OAuth/RetrievePassword")
    Observable<ResponseBody> RetrievePassword(@QueryMap Map<String, String> params);

    /**
     * 修改昵称
     */
    @GET("/yssxs/User/ModifyNickname")
    Observable<ResponseBody> ModifyNickname(@QueryMap Map<String, String> params);

    /**
     * 设置用户密码
     */
    @POST("/yssxs/User/UpdateUserPassword")
    Observable<ResponseBody> UpdateUserPassword(@Body RequestBody body);

    /**
     * 检测用户token是否失效，返回序列化token
     */
    @GET("/apiuser/ZdapSSO/GetCurrentUserNewToken")
    Observable<ResponseBody> GetCurrentUserNewToken();

    /**
     * 根据绑定类型进行教师授课班级信息绑定
     */
    @POST("/yssxs/LessonPlanningClass/BindingTeacherClassRelationForApp")
    Observable<ResponseBody> BindingTeacherClassRelationForApp(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("/yssxs/OAuth/UserLoginOut")
    Observable<ResponseBody> UserLoginOut();

    /**
     * 绑定微信
     */
    @GET("/yssxs/User/BindWechartByUser")
    Observable<ResponseBody> BindWechartByUser(@QueryMap Map<String, String> params);

    /**
     * 绑定手机号
     */
    @GET("/yssxs/User/BindPhoneByUser")
    Observable<ResponseBody> BindPhoneByUser(@QueryMap Map<String, String> params);

    /**
     * 检测是否vip
     */
    @GET("/yssxs/User/IsVip")
    Observable<ResponseBody> IsVip(@QueryMap Map<String, String> params);

    /**
     * 判断当前id是否存在课程
     */
    @GET("/yssxs/App/IsExistUserPreviewCourseAction")
    Observable<ResponseBody> IsExistUserPreviewCourseAction();

    /**
     * 获取banner图
     */
    @GET("yssxs/HomePage/GetBannerInfo")

    Observable<ResponseBody> GetBannerInfo();

    /**
     * 获取用户详情
     */
    @GET("/yssxs/User/GetUserInfo")
    Observable<ResponseBody> GetUserInfo();

    /**
     * 修改用户信息
     */
    @POST("/yssxs/User/ModifyStudentInfoByUserId")
    Observable<ResponseBody> ModifyStudentInfoByUserId(@Body Map<String, String> bean);

    /**
     * 填写激活信息
     */
    @POST("/yssxs/ActivateSchool/FillInActInformation")
    Observable<ResponseBody> FillInActInformation(@Body Map<String, String> bean);

    /**
     * 获取学年列表
     */
    @GET("/yssxs/School/GetSchoolYearList")
    Observable<ResponseBody> GetSchoolYearList();

    /**
     * 添加班级
     */
    @POST("/yssxs/School/AddUpdateClass")
    Observable<ResponseBody> AddUpdateClass(@Body Map<String, String> bean);

    /**
     * 修改班级
     */
    @POST("/yssxs/User/UpdateClass")
    Observable<ResponseBody> UpdateClass(@Body Map<String, String> bean);

    /**
     * 获取课程列表
     */
    @POST("/yssxs/Course/GetCourseJuniorOrderList")
    Observable<ResponseBody> GetCourseJuniorOrderList(@Body Map<String, String> bean);

    /**
     * 获取更新案例
     */
    @POST("/yssxs/UploadCase/FindUpdateCase")
    Observable<ResponseBody> FindUpdateCase(@Body Map<String, String> bean);

    /**
     * 根据课程id和类型获取配套资源
     */
    @GET("yssxs/CourseProduct/GetSectionFilesListById")
    Observable<ResponseBody> GetSectionFilesListById(@QueryMap Map<String, String> params);

    /**
     * 根据type获取课程资源
     */
    @GET("yssxs/Section/GetSectionFilesListByType")
    Observable<ResponseBody> GetSectionFilesListByType1(@QueryMap Map<String, String> params);

    /**
     * 根据type获取课程资源
     */
    @GET("yssxs/SectionNew/GetSectionFilesListByType")
    Observable<ResponseBody> GetSectionFilesListByType(@QueryMap Map<String, String> params);

    /**
     * 获取目录列表
     */
    @GET("yssxs/SectionNew/GetSectionList")
    Observable<ResponseBody> GetSectionList(@QueryMap Map<String, String> params);

    /**
     * 获取目录列表
     */
    @GET("/yssxs/Section/GetSectionList")
    Observable<ResponseBody> GetSectionList1(@QueryMap Map<String, String> params);

    /**
     * 获取同步实习列表
     */
    @POST("yssxs/InternshipProveNew/GetSyncInternshipList")
    Observable<ResponseBody> GetSyncInternshipList(@Body Map<String, String> params);

    /**
     * 《新》 获取题组列表
     */
    @POST("/yssxs/StudentExamNew/GetExamPaperBasicInfo")
    Observable<ResponseBody> getInternshipTaskData(@Body RequestBody params);

    /**
     * 获取答案列表
     */
    @GET("/yssxs/CourseExercises/GetStudentAnswerList")
    Observable<ResponseBody> GetStudentAnswerList(@QueryMap Map<String, String> params);

    /**
     * 获取学生疑问详情列表
     */
    @GET("/yssxs/CoursePrepareControlle/GetStudentDoubtDetailList")
    Observable<ResponseBody> GetStudentDoubtDetailList(@QueryMap Map<String, String> params);

    /**
     * 根据班级获取学生列表
     */
    @GET("/yssxs/LessonPlanningClass/GetStudentListByClassId")
    Observable<ResponseBody> GetStudentListByClassId(@QueryMap Map<String, String> params);

    /**
     * 获取教师所有学生列表
     */
    @GET("/yssxs/LessonPlanningClass/GetTeacherAllStudentList")
    Observable<ResponseBody> GetStudentListByCourseNew(@QueryMap Map<String, String> params);

    /**
     * 教师授课列表-教师备课完成后创建班级
     */
    @POST("/yssxs/PrepareCourse/SelectedLessonPrepare")
    Observable<ResponseBody> SelectedLessonPrepare(@Body RequestBody params);

    /**
     * 教师删除班级
     */
    @POST("/yssxs/LessonPlanningClass/UnlinkTeacherClass")
    Observable<ResponseBody> UnlinkTeacherClass(@QueryMap Map<String, String> params);

    /**
     * 教师移除学生
     */
    @POST("/yssxs/LessonPlanningClass/StudentQuitClassByTeacher")
    Observable<ResponseBody> StudentQuitClassByTeacher(@QueryMap Map<String, String> params);

    /**
     * 教师端班级列表
     */
    @GET("/yssxs/LessonPlanningClass/GetTeacherClassRelationList")
    Observable<ResponseBody> GetTeacherClassRelationList(@QueryMap Map<String, String> params);

    /**
     * 教师备课列表数量统计
     */
    @GET("/yssxs/CoursePrepareControlle/GetTeacherCoursePreviewList")
    Observable<ResponseBody> GetTeacherCoursePreviewList(@QueryMap Map<String, String> params);

    /**
     * 教师授课/课程任务列表
     */
    @GET("/yssxs/CourseTask/GetTeacherCourseTaskList")
    Observable<ResponseBody> GetTeacherCourseTaskList(@QueryMap Map<String, String> params);

    /**
     * 学生备课列表数量统计
     */
    @GET("/yssxs/CoursePrepareControlle/GetStudentCoursePreviewList")
    Observable<ResponseBody> GetStudentCoursePreviewList(@QueryMap Map<String, String> params);

    /**
     * 学生课程任务
     */
    @GET("/yssxs/CourseTask/GetStudentCourseTaskList")
    Observable<ResponseBody> GetStudentCourseTaskList(@QueryMap Map<String, String> params);

    /**
     * 获取子节列表
     */
    @GET("yssxs/CourseExercises/GetSubSectionList")
    Observable<ResponseBody> GetSubSectionList(@QueryMap Map<String, String> params);

    /**
     * 根据课程id获取课程信息
     */
    @GET("/yssxs/CourseExercises/GetCourseInfoByCourseId")
    Observable<ResponseBody> GetCourseInfoByCourseId(@QueryMap Map<String, String> params);

    /**
     * 根据学生id获取学生参加的课程列表
     */
    @GET("/yssxs/CourseExercises/GetCourseInfoByUser")
    Observable<ResponseBody> GetCourseInfoByUser();

    /**
     * 根据学生id获取学生参加的课程列表
     */
    @POST("/yssxs/StudentExam/GetCourseInfoByUser")
    Observable<ResponseBody> GetCourseInfoByUser1(@Body Map<String, String> bean);

    /**
     * 根据章节id获取节列表
     */
    @GET("yssxs/CourseExercises/GetSectionListByCourse")
    Observable<ResponseBody> GetSectionListByCourse(@QueryMap Map<String, String> params);

    /**
     * 获取考试课程详情列表
     */
    @GET("/yssxs/CourseExercises/GetExamCourseDetailsList")
    Observable<ResponseBody> GetExamCourseDetailsList(@QueryMap Map<String, String> params);

    /**
     * 获取在线题组基本信息
     */
    @GET("/yssxs/CourseExercises/GetCourceOnlineExamPaperBasicInfo")
    Observable<ResponseBody> GetCourceOnlineExamPaperBasicInfo(@QueryMap Map<String, String> params);

    /**
     * 获取节下成绩列表
     */
    @GET("yssxs/CourseExercises/GetSectionExamInfo")
    Observable<ResponseBody> GetSectionExamInfo(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题组信息
     */
    @GET("/yssxs/StudentExam/GetExamPaperBasicInfo")
    Observable<ResponseBody> GetExamPaperBasicInfo(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题组信息
     */
    @GET("/yssxs/StudentExam/GetExamPaperBasicInfo")
    Observable<ResponseBody> GetTaskExamPaperBasicInfoJiaoJuan(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题组信息
     */
    @GET("/yssxs/CourseExercises/GetTaskExamPaperBasicInfo")
    Observable<ResponseBody> GetTaskExamPaperBasicInfo(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题组信息
     */
    @GET("/apizs/Exam/GetCourseExamPaperBasicInfo")
    Observable<ResponseBody> GetKZCourseExamPaperBasicInfo(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题组信息
     */
    @GET("/yssxs/CourseExercises/GetCourseExamPaperBasicInfo")
    Observable<ResponseBody> GetCourseExamPaperBasicInfo(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题组信息:预览
     */
    @GET("/yssxs/StudentExam/GetExamPaperBasicInfoView")
    Observable<ResponseBody> GetExamPaperBasicInfoView(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题组信息:预览
     */
    @GET("/yssxs/CourseExercises/GetTaskExamPaperInfoView")
    Observable<ResponseBody> GetTaskExamPaperInfoView(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题目列表
     */
    @GET("/yssxs/CourseExercises/GetShortQuestionListByTask")
    Observable<ResponseBody> GetShortQuestionListByTask(@QueryMap Map<String, String> params);

    /**
     * 获取题目详情
     */
    @GET("practice/Topic/GetEaxmTopicInfo")
    Observable<ResponseBody> GetEaxmTopicInfo(@QueryMap Map<String, String> params);

    /**
     * 获取节下成绩
     */
    @GET("/yssxs/CourseExercises/GetExamPaperGradeInfoView")
    Observable<ResponseBody> GetExamPaperGradeInfoView(@QueryMap Map<String, String> params);

    /**
     * 获取课程主要信息
     */
    @GET("/yssxs/Home/GetCourseInfoById")
    Observable<ResponseBody> GetCourseInfoById(@QueryMap Map<String, String> params);

    /**
     * 保存打卡记录
     */
    @POST("/yssxs/App/RecordUserLoginPlatform")
    Observable<ResponseBody> RecordUserLoginPlatform(@Body Map<String, String> bean);

    /**
     * 教师提交答案
     */
    @POST("/yssxs/CourseExercises/SubmitAnswerByTeacher")
    Observable<ResponseBody> SubmitAnswerByTeacher(@Body Map<String, String> bean);

    /**
     * 答案提交
     */
    @POST("/practice/StudentExam/SubmitAnswer")
    Observable<ResponseBody> AnswerSubmit(@Body RequestBody bean);

    /**
     * 答案提交
     */
    @POST("yssxs/StudentExamNew/SubmitAnswer")
    Observable<ResponseBody> submitZongheAnswer(@Body RequestBody bean);

    /**
     * 获取学生测试任务列表
     */
    @POST("/yssxs/Task/GetStudentTestingTaskByPage")
    Observable<ResponseBody> GetStudentTestingTaskByPage(@Body RequestBody body);

    /**
     * 获取测试任务列表
     */
    @POST("/yssxs/Task/GetTestingTaskByPage")
    Observable<ResponseBody> GetTestingTaskByPage(@Body RequestBody map);

    /***
     * 获取学生启动认定任务
     */
    @GET("/yssxs/StudentExam/GetZhenShuCourseList")
    Observable<ResponseBody> GetZhenShuCourseList(@QueryMap Map<String, String> params);

    /**
     * 新-获取学生任务列表
     */
    @POST("/yssxs/StudentExam/GetPracticeExamListByPage")
    Observable<ResponseBody> GetPracticeExamListByPage(@Body Map<String, String> params);

    /**
     * 新-获取学生任务列表
     */
    @POST("/yssxs/StudentExam/GetPracticeExamListByPage")
    Observable<ResponseBody> GetPracticeExamListByPage(@Body RequestBody params);

    /**
     * 学生获取任务
     */
    @POST("/yssxs/Task/GetStudentTaskByPageAll")
    Observable<ResponseBody> GetStudentTaskByPage(@Body RequestBody bean);

    /**
     * 设置学生task状态
     */
    @GET("/yssxs/Task/SetStudentStatus")
    Observable<ResponseBody> SetStudentStatu(@QueryMap Map<String, String> params);

    /**
     * 设置task状态
     */
    @GET("/yssxs/Task/SetTaskStatus")
    Observable<ResponseBody> setTaskStatu(@QueryMap Map<String, String> params);

    /**
     * 教师端新-获取学生任务列表
     */
    @POST("/yssxs/Task/GetTaskByPageAll")
    Observable<ResponseBody> GetTaskByPage(@Body RequestBody bean);

    /***
     * 获取余额数据列表
     */
    @GET("/yssxs/Certificate/GetCertificateBalanceDataList")
    Observable<ResponseBody> GetCertificateBalanceDataList1(@QueryMap Map<String, String> params);

    /**
     * 任务信息接口
     */
    @GET("/yssxs/Task/GetTaskInfoById")
    Observable<ResponseBody> GetTaskById(@QueryMap Map<String, String> params);

    /**
     * 案例列表接口
     */
    @GET("/yssxs/Case/GetTeacherJobTrainingListForApp")
    Observable<ResponseBody> GetTeacherJobTrainingListForApp(@QueryMap Map<String, String> params);

    /**
     * 获取写案例记录
     */
    @GET("/yssxs/JobTrainingTask/GetStudentTaskCaseList")
    Observable<ResponseBody> GetStudentTaskCaseList(@QueryMap Map<String, String> params);

    /**
     * 保存不需要账号的案例
     */
    @GET("/yssxs/UploadCase/NoUserUploadCase")
    Observable<ResponseBody> NoUserUploadCase(@Query("Id") long Id);

    /**
     * 获取名称列表
     */
    @POST("yssxs/DrillType/GetNameList")
    Observable<ResponseBody> GetNameList(@Body Map<String, String> bean);

    /**
     * 切换任务状态
     */
    @POST("/yssxs/Task/OpenOrCloseCourseTaskCheckExam")
    Observable<ResponseBody> OpenOrCloseCourseTaskCheckExam(@Body RequestBody bean);

    /**
     * 学生任务交卷接口
     */
    @GET("/yssxs/StudentExam/SubmitExam")
    Observable<ResponseBody> SubmitExamStu(@QueryMap Map<String, String> params);

    /**
     * 学生任务交卷接口
     */
    @GET("/practice/StudentExam/SubmitExam")
    Observable<ResponseBody> NewSubmitExam(@QueryMap Map<String, String> params);

    /**
     * 学生任务交卷接口
     */
    @GET("yssxs/StudentExamNew/SubmitExam")
    Observable<ResponseBody> ExeSubmitExam(@QueryMap Map<String, String> params);

    /**
     * 教师批阅，传分数
     */
    @POST("/practice/StudentExam/TeacherReview")
    Observable<ResponseBody> TeacherReview(@Body CheckBeanIn body);

    /**
     * 获取小节历史记录
     */
    @GET("/apizs/Exam/GetCourseSectionHistory")
    Observable<ResponseBody> GetCourseSectionHistory(@QueryMap Map<String, String> params);

    /**
     * 更新任务的状态（开启与关闭）：
     */
    @GET("/yssxs/Task/ClosedTask")
    Observable<ResponseBody> ClosedTask(@Query("id") long id);

    /**
     * 更新任务的状态（开启与关闭）：
     */
    @POST("/yssxs/CourseTask/ClosedTask")
    Observable<ResponseBody> ClosedTask(@QueryMap Map<String, String> params);

    /**
     * 获取课程列表
     */
    @GET("/apizs/Course/GetCourseList")
    Observable<ResponseBody> GetCourseList();

    /**
     * 检测用户角色
     */
    @GET("/yssxs/OAuth/CheckUserRole")
    Observable<ResponseBody> CheckUserRole(@QueryMap Map<String, String> params);

    /**
     * 记录用户课程预览行为
     */
    @POST("/yssxs/App/RecordUserCoursePreviewAction")
    Observable<ResponseBody> RecordUserCoursePreviewAction(@Body RecordUserCourse bean);

    /**
     * 支付宝支付
     */
    @POST("yssxs/PaymentV2/AlipayApp")
    Observable<ResponseBody> AlipayApp(@Body AliPayBean body);

    /**
     * 融合app 支付接口
     */
    @POST("yssxs/PaymentV2/WechatApp")
    Observable<ResponseBody> WebchatApp(@Body AliPayBean body);

    /**
     * 融合app aliapp
     */
    @GET("yssxs/PaymentV2/AlipayAppContinue")
    Observable<ResponseBody> AlipayAppContinue(@QueryMap Map<String, String> params);

    /**
     * 融合app WechatApp
     */
    @GET("yssxs/PaymentV2/WechatAppContinue")
    Observable<ResponseBody> WechatAppContinue(@QueryMap Map<String, String> params);

    /**
     * 获取备课列表
     */
    @GET("/yssxs/CoursePrepareControlle/GetCoursePrepareList")
    Observable<ResponseBody> GetLessonPlanningList(@QueryMap Map<String, String> params);

    /**
     * 学生习题列表
     */
    @GET("/apizs/Questions/GetQuestionInfo")
    Observable<ResponseBody> GetQuestionInfo(@QueryMap Map<String, String> params);

    /**
     * 提交习题答案
     */
    @POST("/apizs/Questions/SubmitAnswer")
    Observable<ResponseBody> SubmitAnswer(@Body SubmitBeanIn body);

    /**
     * 根据用户获取班级绑定选项
     */
    @GET("/yssxs/PrepareCourseClass/GetTeacherClassList")
    Observable<ResponseBody> GetTeacherClassListOld(@QueryMap Map<String, String> params);

    /**
     * 定时任务相关接口
     */
    @GET("/apizs/Exam/CountDown")
    Observable<ResponseBody> CountDown(@QueryMap Map<String, String> params);

    /**
     * 根据task_id 获取班级列表
     */
    @GET("/yssxs/LessonPlanningClass/GetTeacherClassRelationList")
    Observable<ResponseBody> GetTeacherClassListNew(@QueryMap Map<String, String> params);

    /**
     * 获取课件列表
     */
    @GET("/yssxs/CourceFiles/GetCourceFilesListByPage")
    Observable<ResponseBody> GetCourceFilesListByPage(@QueryMap Map<String, String> params);

    /**
     * 新增笔记
     */
    @POST("/apizs/CourseNote/SaveNote")
    Observable<ResponseBody> SaveNote(@Body RequestBody params);

    /**
     * 获取笔记列表
     */
    @GET("/apizs/CourseNote/GetCourseNoteList")
    Observable<ResponseBody> GetCourseNoteList(@QueryMap Map<String, String> params);

    /**
     * 删除笔记
     */
    @DELETE("/apizs/CourseNote/RemoveNote")
    Observable<ResponseBody> RemoveNote(@QueryMap Map<String, String> params);

    /**
     * 获取课程设小节信息
     */
    @GET("/apizs/Section/GetContentsList")
    Observable<ResponseBody> GetContentsList(@QueryMap Map<String, String> params);

    /**
     * 获取文件列表
     */
    @GET("/apizs/ResourceFile/GetFiles")
    Observable<ResponseBody> GetKzFiles(@QueryMap Map<String, String> params);

    /**
     * 保存题目收藏接口
     */
    @POST("/apizs/FavoritesTopic/SaveFavoritesTopic")
    Observable<ResponseBody> SaveFavoritesTopic(@Body CollectInBean body);

    /**
     * 获取收藏题目
     */
    @GET("/apizs/FavoritesTopic/GetFavoritesTopicList")
    Observable<ResponseBody> GetFavoritesTopicList(@QueryMap Map<String, String> params);

    /**
     * 移除收藏
     */
    @DELETE("/apizs/FavoritesTopic/RemoveFavoritesId")
    Observable<ResponseBody> RemoveFavoritesId(@QueryMap Map<String, String> params);

    /**
     * 获取错题库列表
     */
    @GET("/apizs/ErrorsTopic/GetErrorsTopicList")
    Observable<ResponseBody> GetErrorsTopicList(@QueryMap Map<String, String> params);

    /**
     * 移除错题
     */
    @DELETE("/apizs/ErrorsTopic/RemoveErrorsTopic")
    Observable<ResponseBody> RemoveErrorsTopic(@QueryMap Map<String, String> params);

    /**
     * 交卷
     */
    @GET("/apizs/Exam/SubmitExam")
    Observable<ResponseBody> SubmitExamNew(@QueryMap Map<String, String> params);

    /**
     * 获取系统通知
     */
    @POST("/apioneplusx/Notice/GetNoticeListPage")
    Observable<ResponseBody> GetNoticeListPage(@Body Map<String, String> params);

    /**
     * 新增通知
     */
    @POST("/apioneplusx/Notice/SaveNotice")
    Observable<ResponseBody> SaveNotice(@Body XTZRelaseBean params);

    /**
     * 获取通知班级列表
     */
    @POST("/apioneplusx/NoticeReaders/GetNoticeClassReadersListPage")
    Observable<ResponseBody> GetNoticeClassReadersListPage(@Body Map<String, String> params);

    /**
     * 获取班级阅读状态
     */
    @POST("/apioneplusx/NoticeReaders/GetNoticeReadersListPage")
    Observable<ResponseBody> GetNoticeReadersListPage(@Body Map<String, String> params);
    /**
     * 获取详情
     */
    @GET("/apioneplusx/NoticeReaders/GetNoticeDetail")
    Observable<ResponseBody> GetNoticeDetail(@QueryMap Map<String, String> params);
    /**
     * 获取系统通知任务
     */
    @POST("/apioneplusx/Tasks/GetTasksListPage")
    Observable<ResponseBody> GetTasksListPage(@Body Map<String, String> params);

    /**
     * 获取系统通知
     */
    @POST("/apioneplusx/Tasks/GetTasksListPageByStudent")
    Observable<ResponseBody> GetTasksListPageByStudent(@Body Map<String, String> params);

    /**
     * 添加通知任务
     */
    @POST("/apioneplusx/Tasks/SaveTasks")
    Observable<ResponseBody> SaveTasks(@Body Map<String, String> params);

    /**
     * 获取系统通知
     */
    @GET("/apioneplusx/Tasks/GetTasks")
    Observable<ResponseBody> GetTasks(@QueryMap Map<String, String> params);

    /**
     * 删除通知
     */
    @DELETE("/apioneplusx/Tasks/DeleteTasks")
    Observable<ResponseBody> DeleteTasks(@QueryMap Map<String, String> params);

    /**
     * 删除通知
     */
    @DELETE("/apioneplusx/Notice/DeleteNotice")
    Observable<ResponseBody> DeleteNotice(@QueryMap Map<String, String> params);

    /**
     * 学生提交考试
     */
    @POST("/yssxs/CourseTask/BatchSubmitExam")
    Observable<ResponseBody> BatchSubmitexam(@QueryMap Map<String, String> params);

    /**
     * 记录操作日志
     */
    @POST("/yssxs/ResourceSetting/OperationLog")
    Observable<ResponseBody> OperationLog(@Body RequestBody params);

    /**
     * 教师首页统计：发布任务
     */
    @GET("/apioneplusx/Certificate/GetCertificateTeacherInfo")
    Observable<ResponseBody> GetCertificateTeacherInfo();

    /**
     * 学生首页统计：顶部首页
     */
    @GET("/apioneplusx/ClassesStudent/GetClassesInfo")
    Observable<ResponseBody> GetClassesInfo();

    /**
     * 获取班级列表
     */
    @POST("/apioneplusx/Classes/GetClassesList")
    Observable<ResponseBody> GetClassesList(@Body Map<String, String> params);

    /**
     * 新增班级
     */
    @POST("/apioneplusx/Classes/SaveClasses")
    Observable<ResponseBody> SaveClasses(@Body Map<String, String> params);

    /**
     * 删除班级
     */
    @DELETE("/apioneplusx/Classes/DeleteClasses")
    Observable<ResponseBody> DeleteClasses(@QueryMap Map<String, String> params);

    /**
     * 获取班级学生列表
     */
    @POST("/apioneplusx/ClassesStudent/GetClassesStudentListPage")
    Observable<ResponseBody> GetClassesStudentListPage(@Body Map<String, String> params);

    /**
     * 添加学生
     */
    @POST("/apioneplusx/ClassesStudent/SaveClassesStudent")
    Observable<ResponseBody> SaveClassesStudent(@Body Map<String, String> params);

    /**
     * 删除学生
     */
    @DELETE("/apioneplusx/ClassesStudent/DeleteClassesStudent")
    Observable<ResponseBody> DeleteClassesStudent(@QueryMap Map<String, String> params);

    /**
     * 学生首页统计：个人中心,资产管理
     */
    @GET("/apioneplusx/Certificate/GetCertificateList")
    Observable<ResponseBody> GetMineCertificateList();

    /**
     * 学生首页统计：资产管理，获取技能列表
     */
    @GET("/apioneplusx/Topic/GetSkillListByLevel")
    Observable<ResponseBody> GetSkillListByLevel(@QueryMap Map<String, String> params);

    /**
     * 学生首页统计：获取案例证书
     */
    @GET("/apioneplusx/Topic/GetWorkFieldCaseByLevel")
    Observable<ResponseBody> GetWorkFieldCaseByLevel(@QueryMap Map<String, String> params);

    /**
     * 分析题目学生作答情况
     */
    @GET("/yssxs/CourseTestOnLineTask/AnalyzeQuestionStudents")
    Observable<ResponseBody> AnalyzeQuestionStudents(@QueryMap Map<String, String> params);

    /**
     * 倒计时
     */
    @POST("/apiuser/App/Countdown")
    Observable<ResponseBody> Countdown(@Body Map<String, String> params);

    /**
     * 获取证书
     */
    @GET("/apioneplusx/Certificate/BatchCertificateImage/file")
    Observable<ResponseBody> file(@QueryMap Map<String, String> params);

    /**
     * 获取历史成绩列表
     */
    @POST("/apioneplusx/ExamPaper/GetHistoryGradeList")
    Observable<ResponseBody> GetHistoryGradeList(@Body Map<String, String> params);

    /**
     * 获取试卷上面信息
     */
    @GET("/apioneplusx/ExamPaper/GetExamPaperBasicInfoView")
    Observable<ResponseBody> GetExamPaperBasicInfoViewX(@QueryMap Map<String, String> params);

    /**
     * 根据题组id获取题目列表
     */
    @GET("/apioneplusx/ExamPaper/GetQuestionInfo")
    Observable<ResponseBody> GetQuestionInfoX(@QueryMap Map<String, String> params);

    /**
     * 查看题目明细
     */
    @GET("/apioneplusx/ExamPaper/GetQuestionInfoView")
    Observable<ResponseBody> GetQuestionInfoViewX(@QueryMap Map<String, String> params);

    /**
     * 获取题目列表
     */
    @GET("/apioneplusx/ExamPaper/GetExamPaper")
    Observable<ResponseBody> GetExamPaper(@QueryMap Map<String, String> params);

    /**
     * 取消交卷
     */
    @GET("practice/StudentExam/CancelSubmitExam")
    Observable<ResponseBody> CancelSubmitExam(@QueryMap Map<String, String> params);

    /**
     * 交卷
     */
    @GET("/apioneplusx/ExamPaper/SubmitExam")
    Observable<ResponseBody> SubmitExamX(@QueryMap Map<String, String> params);

    /**
     * 获取历史答题记录
     */
    @GET("practice/StudentExam/GetHistoryGradeTopicInfo")
    Observable<ResponseBody> GetHistoryGradeTopicInfo(@QueryMap Map<String, String> params);

    /**
     * 取消交卷
     */
    @POST("/yssxs/JobTrainingTask/CancelExamSubmit")
    Observable<ResponseBody> CancelExamSubmit(@Body RequestBody params);

    /**
     * 获取任务进度统计
     */
    @POST("/apioneplusx/Tasks/GetTaskStatistical")
    Observable<ResponseBody> GetTaskStatistical(@Body Map<String, String> params);

    /**
     * 保存个人信息
     */
    @POST("/apioneplusx/PersonalDetails/SavePersonalDetails")
    Observable<ResponseBody> SavePersonalDetails(@Body Map<String, String> params);

    /**
     * 获取个人信息
     */
    @GET("/apioneplusx/PersonalDetails/GetPersonalDetails")
    Observable<ResponseBody> GetPersonalDetails(@QueryMap Map<String, String> params);

    /**
     * 获取学校列表
     */
    @POST("/apioneplusx/PersonalDetails/GetSchoolListPage")
    Observable<ResponseBody> GetSchoolListPage(@Body Map<String, String> params);

    /**
     * 修改个人信息
     */
    @POST("/apioneplusx/PersonalDetails/UpdatePersonalDetails")
    Observable<ResponseBody> UpdatePersonalDetails(@Body Map<String, String> params);

    /**
     * 保存设置
     */
    @GET("/apioneplusx/CertificateType/SaveSettings")
    Observable<ResponseBody> SaveSettings(@QueryMap Map<String, String> params);

    /**
     * 切换课程
     */
    @POST("/apioneplusx/CertificateType/GetCertificateList")
    Observable<ResponseBody> GetCertificateList(@Body Map<String, Boolean> params);

    /**
     * 获取考试事件列表
     */
    @GET("/apizs/ExamPaper/GetExamPaperList")
    Observable<ResponseBody> GetExamPaperList(@QueryMap Map<String, String> params);

    /***
     * 任务大纲
     */
    @GET("/yssxs/TeachCourseControlle/GetCourseTestResourceList")
    Observable<ResponseBody> GetCourseTestResourceList(@QueryMap Map<String, String> params);

    /***
     * 分析任务结果
     */
    @GET("/yssxs/CourseTestOnLineTask/AnalyzeTaskResult")
    Observable<ResponseBody> AnalyzeTaskResult(@QueryMap Map<String, String> params);

    /***
     * 获取任务列表
     */
    @GET("/yssxs/TeachCourseControlle/GetStudentCourseTestTaskList")
    Observable<ResponseBody> GetStudentCourseTestTaskList(@QueryMap Map<String, String> params);

    /***
     * 获取学生开启压题
     */
    @GET("/yssxs/TeachCourseControlle/GetCourseTestTopicOperateStatus")
    Observable<ResponseBody> GetCourseTestTopicOperateStatus1(@QueryMap Map<String, String> params);

    /***
     * 获取学生开启压题
     */
    @GET("/yssxs/TeachCourseControlle/GetCourseTestTopicOperateStatus")
    Observable<GetQuestionStatuBean> GetCourseTestTopicOperateStatus(@QueryMap Map<String, String> params);

    /***
     * 获取班级课程任务
     */
    @GET("/yssxs/TeachCourseControlle/GetTeachCourseTeacherList")
    Observable<ResponseBody> GetTeachCourseTeacherList(@QueryMap Map<String, String> params);

    /**
     * 结束压题考试
     */
    @GET("/yssxs/CourseTestOnLineTask/StopTestTask")
    Observable<ResponseBody> StopTestTask(@QueryMap Map<String, String> params);

    /**
     * 新增任务
     */
    @POST("/teachertask/TeacherTask/PublishTask")
    Observable<ResponseBody> PublishTask(@Body TrainTaskPublishBeanIn body);

    /**
     * 获取历史任务
     */
    @GET("/teachertask/TeacherTask/GetTeacherTaskList")
    Observable<ResponseBody> GetTeacherTaskList(@QueryMap Map<String, String> params);

    /**
     * 结束任务考试
     */
    @PUT("/teachertask/TeacherTask/TaskEnd")
    Observable<ResponseBody> TaskEnd(@QueryMap Map<String, String> params);

    /**
     * 编辑任务
     */
    @POST("/teachertask/TeacherTask/EditTask")
    Observable<ResponseBody> EditTask(@Body TrainTaskEditBeanIN body);

    /**
     * 编辑任务
     */
    @POST("/yssxs/Task/EditTaskInfo")
    Observable<ResponseBody> EditTask(@Body RequestBody body);

    /**
     * 删除任务
     */
    @DELETE("/teachertask/TeacherTask/DeleteTask")
    Observable<ResponseBody> DeleteTask(@QueryMap Map<String, String> params);

    /**
     * 统计分析-简单题统计
     */
    @POST("/statistics/TaskStatistics/TaskStatisticData")
    Observable<ResponseBody> TaskStatisticData(@Body SendStaticBeanIn body);

    /**
     * 删除备课
     */
    @GET("/yssxs/CoursePrepareControlle/DeleteCoursePrepareById")
    Observable<ResponseBody> DeleteLessonPlanning(@QueryMap Map<String, String> params);

    /**
     * Returns the unparsed body, so the subscriber must read the ResponseBody and close it, or
     * consume it to the end, to release the underlying OkHttp connection.
     */
    @GET("/teachertask/TeacherTask/GetCaseBreviaryList")
    Observable<ResponseBody> GetCaseBreviaryList(@QueryMap Map<String, String> params);

    /**
     * 根据场景获取国赛案例
     */
    @POST("/teachertask/CaseQuestion/GetCaseQuestionList")
    Observable<ResponseBody> GetCaseQuestionList(@Body NewTaskBeanIn body);

    /**
     * 根据场景添加国赛案例
     */
    @POST("/teachertask/TaskCase/AddTopicToTaskBar")
    Observable<ResponseBody> AddTopicToTaskBar(@Body TopicToTaskBeanIn body);

    /**
     * 获取任务栏题目列表
     */
    @GET("/teachertask/TaskCase/GetTaskBarTopicList")
    Observable<ResponseBody> GetTaskBarTopicList(@QueryMap Map<String, String> params);

    /**
     * 移除案例包下案例
     */
    @POST("/teachertask/TaskCase/RemoveTopicByIds")
    Observable<ResponseBody> RemoveTopicByIds(@Body RemoveTopicByIdsInfo body);

    /**
     * 添加社区主题推送
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/community/communityThemePush/addCommunityThemePush")
    Observable<ResponseBody> addCommunityThemePushDxd(@Body RequestBody map);

    /**
     * 获取分层知识点列表
     */
    @GET("/topic/KnowledgePointFront/GetTierKnowledgePointList")
    Observable<ResponseBody> GetTierKnowledgePointList();

    /**
     * 获取分层知识点列表
     */
    @GET("/topic/KnowledgePointFront/GetSeftTierKnowledgePointList")
    Observable<ResponseBody> GetSeftTierKnowledgePointList(@QueryMap Map<String, String> params);

    /**
     * 设置批阅完成
     */
    @GET("/yssxs/JobTrainingTask/SetTaskStatus")
    Observable<ResponseBody> SetTaskStatus(@QueryMap Map<String, String> params);

    /**
     * 设置批阅完成
     */
    @GET("/yssxs/JobTrainingTask/SetStudentStatus")
    Observable<ResponseBody> SetStudentStatus(@QueryMap Map<String, String> params);

    /**
     * 设置批阅完成
     */
    @GET("/yssxs/JobTrainingTask/SetStudentStatusById")
    Observable<ResponseBody> SetStudentStatusById(@QueryMap Map<String, String> params);

    /**
     * 获取商品详情
     */
    @GET("yssxs/Mall/GetProductInfoByIdApp")
    Observable<ResponseBody> GetProductInfoByIdApp(@QueryMap Map<String, String> params);

    /**
     * 获取商品价格
     */
    @POST("/yssxc/Mall/GetProductPrices")
    Observable<ResponseBody> GetProductPrices(@Body RequestBody params);

    /**
     * 获取工位
     */
    @GET("topic/CaseFront/GetCaseReceiptAccount")
    Observable<ResponseBody> GetCaseReceiptAccount(@QueryMap Map<String, String> params);

    /**
     * 获取试题第一步（货币资金入账）
     */
    @GET("yssxc/UserPractice/GetAccountingEntryTopicList")
    Observable<ResponseBody> GetAccountingEntryTopicList(@QueryMap Map<String, String> params);

    /**
     * 试题提交（货币资金入账）
     */
    @POST("yssxc/UserPractice/SubmitAnswer")
    Observable<ResponseBody> submitAnswerOperate(@Body RequestBody params);

    /**
     * 获取辅助核算名称列表
     */
    @POST("/yssxc/AssistAccounting/GetNameList")
    Observable<ResponseBody> GetAssistList(@Body RequestBody params);

    /**
     * 获取科目
     */
    @GET("certificate/Subject/GetSubjectByType")
    Observable<ResponseBody> GetNewSubjectByType(@QueryMap Map<String, String> params);

    /**
     * 获取绑定案例列表
     */
    @GET("/bindCase/CourseBindCase/GetBindCaseList")
    Observable<ResponseBody> GetBindCaseList(@QueryMap Map<String, String> params);

    /**
     * 获取更新证书分数
     */
    @GET("yssxc/Certificate/GetCertificateBalanceById")
    Observable<ResponseBody> GetCertificateBalanceById(@QueryMap Map<String, String> params);

    /**
     * 获取更新证书分数
     */
    @GET("certificate/Certificate/GetCertificateBalanceById")
    Observable<ResponseBody> GetCertificateBalanceById1(@QueryMap Map<String, String> params);

    /**
     * 获取试题第二步（应收应付入账）
     */
    @GET("certificate/Subject/GetAssistacSubjectList")
    Observable<ResponseBody> GetAssistacSubjectList1(@QueryMap Map<String, String> params);

    /**
     * 获取试题第二步（应收应付入账）
     */
    @GET("yssxc/Subject/GetAssistacSubjectList")
    Observable<ResponseBody> GetAssistacSubjectList(@QueryMap Map<String, String> params);

    /**
     * 结束授课
     */
    @GET("/yssxs/TeachCourseControlle/FinishTeacherTeachCourse")
    Observable<ResponseBody> FinishTeacherTeachCourse(@QueryMap Map<String, String> params);

    /**
     * 结束实训任务
     */
    @GET("/yssxs/JobTrainingTask/FinishJobTraingingTask")
    Observable<ResponseBody> FinishJobTraingingTask(@QueryMap Map<String, String> params);

    /**
     * 获取案例题目列表
     */
    @POST("/practice/Topic/GetCaseTopicList")
    Observable<ResponseBody> getCaseTopicList(@Body RequestBody params);

    /**
     * 获取案例信息
     */
    @GET("yssxs/CaseNew/GetCase")
    Observable<ResponseBody> GetCase(@QueryMap Map<String, String> params);

    /**
     * 获取部门
     */
    @GET("yssxs/CaseNew/GetDepartmentAll")
    Observable<ResponseBody> GetDepartmentAll(@QueryMap Map<String, String> params);

    /**
     * 获取题目列表条数
     */
    @POST("/practice/StudentExam/GetHistoryGradeTopicList")
    Observable<ResponseBody> GetHistoryGradeTopicList(@Body RequestBody param);

    /**
     * 获取审核入账题目列表
     */
    @GET("yssxc/UserPractice/GetAuditAccountingEntryTopicList")
    Observable<ResponseBody> GetCashierAuditList(@QueryMap Map<String, String> params);

    /**
     * U盘获取文件列表
     */
    @GET("/apizs/ResourceFile/GetFilesByType")
    Observable<ResponseBody> GetFilesByType(@QueryMap Map<String, String> params);

    /**
     * 移除题目
     */
    @DELETE("/teachertask/TaskCase/RemoveTopicById")
    Observable<ResponseBody> RemoveTopicById(@QueryMap Map<String, String> params);

    /**
     * Retrofit does not allow a body on a DELETE method, so every identifier reaches the server
     * only through the query string built from the map. It differs from RemoveTopicById only in
     * its last path segment.
     */
    @DELETE("/teachertask/TaskCase/RemoveTopicByTopicId")
    Observable<ResponseBody> RemoveTopicByTopicId(@QueryMap Map<String, String> params);

    /**
     * 案例发布流水账
     */
    @POST("/yssxc/CalendarBill/CreateUserMasterAnswerRecord")
    Observable<ResponseBody> CreateUserMasterAnswerRecord(@Body RequestBody params);

    /**
     * 流水账获取任务列表
     */
    @GET("/yssxc/CalendarBill/GetCalendarTaskList")
    Observable<ResponseBody> getCalenda(@QueryMap Map<String, String> params);

    /**
     * 流水账获取案例列表
     */
    @GET("/yssxs/JobTrainingTask/GetJobTrainingCaseList")
    Observable<ResponseBody> GetJobTrainingCaseList(@QueryMap Map<String, String> params);

    /**
     * 流水账删除任务选择
     */
    @GET("/yssxs/JobTrainingTask/RemoveJobTraingingTask")
    Observable<ResponseBody> RemoveJobTraingingTask(@QueryMap Map<String, String> params);


    /**
     * 流水账给案例发放题目
     */
    @POST("/yssxc/CalendarBill/CheckBillTopicOperate")
    Observable<ResponseBody> CheckBillTopicOperate(@Body RequestBody params);

    /**
     * 流水账获取题目
     */
    @GET("/yssxc/CalendarBill/GetUserBillTopicList")
    Observable<ResponseBody> GetUserBillTopicList(@QueryMap Map<String, String> params);

    /**
     * 流水帐获取驳回理由
     */
    @GET("practice/Topic/GetSendBackReasonListByTopicId")
    Observable<ResponseBody> GetSendBackReasonList(@QueryMap Map<String, String> params);

    /**
     * 获取应急机制
     */
    @GET("yssxc/CalendarBill/GetEmergencyMechanism")
    Observable<ResponseBody> GetEmergencyMechanism(@QueryMap Map<String, String> params);

    /**
     * 获取任务绑定学生列表
     */
    @GET("/yssxs/JobTrainingTask/GetJobTrainingTaskBindingStudentList")
    Observable<ResponseBody> GetJobTrainingTaskBindingStudentList(@QueryMap Map<String, String> params);

    /**
     * 记录用户发布课程任务行为
     */
    @POST("/yssxs/App/RecordUserPublishCourseTaskAction")
    Observable<ResponseBody> RecordUserPublishCourseTaskAction(@Body RecordUserCourse params);

    /**
     * 获取案例试题
     */
    @GET("/yssxs/CourseProduct/GetCourseCaseListById")
    Observable<ResponseBody> GetCourseCaseListById(@QueryMap Map<String, String> params);


    /**
     * 获取案例机账规则
     */
    @GET("/yssxc/Onboarding/GetCaseRegulationList")
    Observable<ResponseBody> GetCaseRegulationList(@QueryMap Map<String, String> params);

    /**
     * 获取案例入职信息
     */
    @GET("/yssxc/Onboarding/GetCaseInfoOnboarding")
    Observable<ResponseBody> GetCaseInfoOnboarding(@QueryMap Map<String, String> params);

    /**
     * 获取案例详情
     */
    @GET("/topic/CaseFront/GetCaseDetailsInfo")
    Observable<ResponseBody> GetCaseDetailsInfo(@QueryMap Map<String, String> params);

    /**
     * 获取案例辅助核算
     */
    @GET("/topic/CaseFront/GetCaseAssistAccountingsByCaseId")
    Observable<ResponseBody> GetCaseAssistAccountingsByCaseId(@QueryMap Map<String, String> params);

    /**
     * 获取结账数据
     */
    @GET("/yssxc/UserPractice/GetProfitLossTopicInfo")
    Observable<ResponseBody> GetJieZhangData(@QueryMap Map<String, String> params);

    /**
     * 获取流程名称
     */
    @POST("/yssxs/DrillType/GetFlowNameListByDrillTypeId")
    Observable<ResponseBody> getFlowNameList(@Body RequestBody params);

    /**
     * 获取辅助核算的列表
     */
    @POST("/yssxc/AssistAccounting/GetNameDistinctListByCaseId")
    Observable<ResponseBody> getDistinctListData(@Body RequestBody params);

    /**
     * 根据名称获取题目
     */
    @GET("/yssxs/TopicPublic/GetQuestion")
    Observable<ResponseBody> GetQuestion1(@QueryMap Map<String, String> params);

    /**
     * 根据名称获取题目
     */
    @GET("/yssxs/TopicPublic/GetQuestion")
    Observable<QuestionSingleBeanOUt> GetQuestion(@QueryMap Map<String, String> params);

    /**
     * The relative path puts this mall call beneath the base URL's path. GetProductPrices starts
     * with a slash and resolves from the host root instead, so the two differ once the base URL
     * carries a path prefix.
     */
    @GET("yssxs/Mall/GetOrderByIdApp")
    Observable<ResponseBody> GetOrderByIdApp(@QueryMap Map<String, String> params);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 获取错误试题
     */
    @GET("yssxc/UserPractice/GetOtherTopicList")
    Observable<ResponseBody> GetOtherTopicList(@QueryMap Map<String, String> params);

    /**
     * 获取收款题目
     */
    @GET("/yssxc/ReceivePayment/GetReceiveTopicInfoList")
    Observable<ResponseBody> getCashierCollection(@QueryMap Map<String, String> params);

    /**
     * 获取付款题目
     */
    @GET("/yssxc/ReceivePayment/GetPaymentTopicInfoList")
    Observable<ResponseBody> getCashierPayment(@QueryMap Map<String, String> params);

    /**
     * 提交资金并且收付
     */
    @POST("/yssxc/ReceivePayment/ReceiveOperate")
    Observable<ResponseBody> submitCashierCollection(@Body RequestBody params);

    /**
     * 提交资金并且收付
     */
    @POST("/yssxc/ReceivePayment/PaymentOperate")
    Observable<ResponseBody> submitCashierPayment(@Body RequestBody params);

    /**
     * 获取应收应付数据
     */
    @GET("/yssxc/UserPractice/GetOtherTopicList")
    Observable<ResponseBody> getOtherTopic(@QueryMap Map<String, String> params);

    /**
     * 获取出纳主页数据
     */
    @GET("/yssxc/ReceivePayment/GetPaymentTopicInfoList")
    Observable<ResponseBody> getBlank(@QueryMap Map<String, String> params);

    /**
     * 收付款分析
     */
    @GET("/yssxc/ReceivePayment/QueryUserHasDoneReceivingList")
    Observable<ResponseBody> GetUserCashierAllList(@QueryMap Map<String, String> params);

    /**
     * 收付款题目分析
     */
    @GET("/yssxc/ReceivePayment/GetUserReceivingBillTopicList")
    Observable<ResponseBody> GetUserCashierTopicList(@QueryMap Map<String, String> params);

    /**
     * 获取测试任务详情
     */
    @GET("/yssxs/CourseTestOnLineTask/TestTaskDetails")
    Observable<ResponseBody> TestTaskDetails(@QueryMap Map<String, String> params);

    /**
     * 预览
     */
    @GET("/yssxs/UploadCase/Preview")
    Observable<ResponseBody> Preview(@Query("Id") long Id);

    /**
     * Shares the /apizs/Section prefix with GetSectionVideoGradeListByCoverId. Which of the two is
     * reached depends only on the final path segment, because both take the same kind of free-form
     * query map.
     */
    @GET("/apizs/Section/GetSectionVideoGradeList")
    Observable<ResponseBody> GetSectionVideoGradeList(@QueryMap Map<String, String> params);

    /**
     * 获取小节题目
     */
    @GET("/apizs/Section/GetSectionVideoGradeListByCoverId")
    Observable<ResponseBody> GetSectionVideoGradeListByCoverId(@QueryMap Map<String, String> params);

    /**
     * 获取小节文件
     */
    @GET("apizs/Section/GetContentsListByCoverId")
    Observable<ResponseBody> GetContentsListByCoverId(@QueryMap Map<String, String> params);

    /**
     * 随机组卷
     */
    @POST("/yssxs/Task/RandomCreatePaper")
    Observable<ResponseBody> RandomOrgPaper(@Body RequestBody params);

    /**
     * 当前用户是否有教材
     */
    @GET("/yssxs/Section/GetectionTextBookList")
    Observable<ResponseBody> GetectionTextBookList(@QueryMap Map<String, String> params);

    /**
     * 获取账套查询
     */
    @GET("/topic/CaseBaseInfo/GetCaseBaseInfoById")
    Observable<ResponseBody> GetCaseBaseInfoById(@QueryMap Map<String, String> params);

    /**
     * 批量交卷
     */
    @POST("/yssxs/Task/BatchSubmitExam")
    Observable<ResponseBody> BatchSubmitExam(@QueryMap Map<String, String> params);

    /**
     * 获取订单列表
     */
    @POST("yssxs/Mall/GetUserOrderListApp")
    Observable<ResponseBody> GetUserOrderListApp(@Body Map<String, String> params);

    /**
     * 第五套
     */
    @GET("/yssxs/{api-version}/GetYssxSectionTopicList")
    Observable<ResponseBody> GetYssxSectionTopicList(@Path("api-version") String version,@QueryMap Map<String, String> params);


    /**
     * The {api-version} placeholder fills part of the segment v{api-version}, so passing 1 gives
     * /api/v1/UploadFiles/PostCollectionFiles. Retrofit percent-encodes the value, so a slash
     * inside it cannot add path segments. The description part is sent under the form name
     * description. Each element of files must already carry its own Content-Disposition, as
     * MultipartBody.Part.createFormData provides, because a List of MultipartBody.Part takes no
     * name in the annotation. The fixed header urlname:img is attached to every request this
     * method makes.
     */
    @Multipart
    @Headers("urlname:img")
    @POST("/api/v{api-version}/UploadFiles/PostCollectionFiles")
    Observable<ResponseBody> PostCollectionFiles(@Path("api-version") String version, @Part("description") RequestBody description,@Part List<MultipartBody.Part> files);

    /**
     * An ordinary GET whose query string is the given map. As with every map-based call here, a
     * null key or value throws an IllegalArgumentException when the request is built, not when the
     * server answers.
     */
    @GET("/teachertask/TeacherTask/GetSubjectivityCaseQuestions")
    Observable<ResponseBody> GetSubjectivityCaseQuestions(@QueryMap Map<String,String> map);

    /**
     * Sends the map as query parameters to the Onboarding endpoint on the /yssxc root. The result
     * is the unparsed body.
     */
    @GET("/yssxc/Onboarding/GetMonthTaskList")
    Observable<ResponseBody> GetMonthTaskList(@QueryMap Map<String,String> map);

    /**
     * The Java name leaves off the App suffix that the path carries, so searching the code for the
     * server route by method name will not find it.
     */
    @GET("/yssxc/Onboarding/GetMonthTaskByIdApp")
    Observable<ResponseBody> GetMonthTaskById(@QueryMap Map<String,String> map);

    /**
     * Takes no parameters, so the request has no query string. Whatever identifies the user has to
     * travel in headers that the OkHttp client adds.
     */
    @GET("/yssxs/App/GetUserLoginPlatformMessage")
    Observable<ResponseBody> GetUserLoginPlatformMessage();

    /**
     * A POST with a caller-built RequestBody, which Retrofit sends unchanged with its own content
     * type and no converter. The relative path resolves beneath the base URL's path.
     */
    @POST("yssxc/UserPractice/AddRefusalRecord")
    Observable<ResponseBody> addRefusalRecord(@Body RequestBody map);

    /**
     * The map passes through the registered converter, so a JSON converter sends an object with
     * one string member per entry. Numbers therefore arrive at the server as strings.
     */
    @POST("yssxs/Mall/QueryProductsApp")
    Observable<ResponseBody> QueryProductsApp(@Body Map<String,String> map);

    /**
     * Relative mall path. The map's entries become the query string in iteration order, so use a
     * LinkedHashMap where the order of parameters in the URL matters.
     */
    @GET("yssxs/Mall/GetCategoryProductsTopToHomeApp")
    Observable<ResponseBody> GetCategoryProductsTopToHomeApp(@QueryMap Map<String,String> map);

    /**
     * The Java name drops the App suffix that the server route has. The request takes no
     * parameters.
     */
    @GET("yssxs/Mall/GetHomeRecommendProductApp")
    Observable<ResponseBody> GetHomeRecommendProduct();

    /**
     * Despite ByParentId in the route, this declaration sends no query parameters at all. Only the
     * bare path reaches the server.
     */
    @GET("yssxs/Mall/GetMallCategoryByParentIdApp")
    Observable<ResponseBody> GetMallCategoryByParentIdApp();

    /**
     * Parameterless GET on the relative mall path. The Observable emits a single raw body and then
     * completes.
     */
    @GET("yssxs/Mall/GetMallCategoryListApp")
    Observable<ResponseBody> GetMallCategoryListApp();

    /**
     * One of several GetSubjectByType routes. This one is rooted at /yssxc, while
     * GetSubjectByType1 and GetSubjectByType2 differ only in the leading service segment, so the
     * numeric suffix is what selects the backend.
     */
    @GET("/yssxc/Subject/GetSubjectByType")
    Observable<ResponseBody> GetSubjectByType(@QueryMap Map<String,String> map);
    /**
     * Same route text as GetNewSubjectByType, but with a leading slash. If the base URL has a
     * non-empty path, this resolves from the host root while GetNewSubjectByType resolves beneath
     * the base path. The two then reach different URLs.
     */
    @GET("/certificate/Subject/GetSubjectByType")
    Observable<ResponseBody> GetSubjectByType2(@QueryMap Map<String,String> map);
    /**
     * The /yssxs variant of the GetSubjectByType family. Its parameters and return type match the
     * other two variants, so only the URL changes.
     */
    @GET("/yssxs/Subject/GetSubjectByType")
    Observable<ResponseBody> GetSubjectByType1(@QueryMap Map<String,String> map);

    /**
     * The relative path appends to the base path, unlike GetSubjectByType, which is absolute from
     * the host root.
     */
    @GET("yssxc/Subject/GetSubjectByAssistacId")
    Observable<ResponseBody> GetSubjectByAssistacId(@QueryMap Map<String,String> map);

    /**
     * The certificate-service twin of GetSubjectByAssistacId. It is also relative and takes the
     * same free-form map.
     */
    @GET("certificate/Subject/GetSubjectByAssistacId")
    Observable<ResponseBody> GetSubjectByAssistacId1(@QueryMap Map<String,String> map);

    /**
     * Calls the SubjectBack controller's GetSubjectByType, although the Java name is
     * GetSubjectList. Find callers by this method name, not by the route.
     */
    @GET("/yssxc/SubjectBack/GetSubjectByType")
    Observable<ResponseBody> GetSubjectList(@QueryMap Map<String,String> map);

    /**
     * Reaches the SubjectNew controller on /yssxs. The numeric suffix separates it from
     * GetSubjectList, which goes to /yssxc.
     */
    @GET("/yssxs/SubjectNew/GetSubjectByType")
    Observable<ResponseBody> GetSubjectList1(@QueryMap Map<String,String> map);

    /**
     * The SummaryNew list route on /yssxs. The suffix 1 marks it as the companion of
     * GetAbstractList, which uses a different service root and action name.
     */
    @GET("/yssxs/SummaryNew/GetSummaryList")
    Observable<ResponseBody> GetAbstractList1(@QueryMap Map<String,String> map);
    /**
     * The certificate-service summary lookup. It is absolute from the host root, like
     * GetAbstractList.
     */
    @GET("/certificate/Summary/GetSummary")
    Observable<ResponseBody> GetNewSummary(@QueryMap Map<String,String> map);

    /**
     * The /yssxc summary lookup. It has the same action name as GetNewSummary, with a different
     * service segment.
     */
    @GET("/yssxc/Summary/GetSummary")
    Observable<ResponseBody> GetAbstractList(@QueryMap Map<String,String> map);

    /**
     * The X-suffixed balance list comes from the apioneplusx AccountBook controller, not from a
     * Certificate controller, even though the action name matches GetCertificateBalanceDataList.
     */
    @GET("/apioneplusx/AccountBook/GetCertificateBalanceDataList")
    Observable<ResponseBody> GetCertificateBalanceDataListX(@QueryMap Map<String,String> map);

    /**
     * AccountBook detail list on apioneplusx. Like its balance and summary siblings, it takes only
     * a query map and returns the raw body.
     */
    @GET("/apioneplusx/AccountBook/GetCertificateDetailDataList")
    Observable<ResponseBody> GetCertificateDetailDataListX(@QueryMap Map<String,String> map);

    /**
     * AccountBook summary list on apioneplusx. Summer is part of the server's route name and must
     * stay as written for the URL to match.
     */
    @GET("/apioneplusx/AccountBook/GetCertificateSummerDataList")
    Observable<ResponseBody> GetCertificateSummerDataListX(@QueryMap Map<String,String> map);

    /**
     * A relative path on /yssxc. It belongs to a family of three whose members differ in service
     * root and leading slash, which changes how each one resolves against the base URL.
     */
    @GET("yssxc/Certificate/GetCertificateSummerDataList")
    Observable<ResponseBody> GetCertificateSummerDataList(@QueryMap Map<String,String> map);
    /**
     * The /yssxs relative variant. Its query map and return handling are the same as
     * GetCertificateSummerDataList.
     */
    @GET("yssxs/Certificate/GetCertificateSummerDataList")
    Observable<ResponseBody> GetCertificateSummerDataList1(@QueryMap Map<String,String> map);
    /**
     * An absolute path on the CertificateService controller, so it is unaffected by any path
     * prefix in the base URL.
     */
    @GET("/certificate/CertificateService/GetCertificateSummerDataList")
    Observable<ResponseBody> GetCertificateSummerDataList2(@QueryMap Map<String,String> map);

    /**
     * Reaches the older Summary controller. GetExmAppSummaryList targets this exact route too, so
     * the two methods send identical requests for the same map.
     */
    @GET("/yssxs/Summary/GetAppSummaryList")
    Observable<ResponseBody> GetAppSummaryListOld(@QueryMap Map<String, String> params);
    /**
     * Reaches the SummaryNew controller's course summary action. The Java name carries no suffix,
     * unlike the Old variant.
     */
    @GET("/yssxs/SummaryNew/GetCourseSummaryList")
    Observable<ResponseBody> GetAppSummaryList(@QueryMap Map<String, String> params);

    /**
     * Same route as GetExmAppSubjectByType, so both produce identical requests for the same map.
     */
    @GET("/yssxs/Subject/GetAppSubjectByType")
    Observable<ResponseBody> GetAppSubjectByTypeOld(@QueryMap Map<String, String> params);
    /**
     * Reaches the SubjectNew course subject action on /yssxs, which sits under a different
     * controller from GetAppSubjectByTypeOld.
     */
    @GET("/yssxs/SubjectNew/GetCourseSubjectByType")
    Observable<ResponseBody> GetAppSubjectByType(@QueryMap Map<String, String> params);

    /**
     * The /yssxc absolute route for certificate detail data. Its numbered siblings select the
     * certificate service and /yssxs.
     */
    @GET("/yssxc/Certificate/GetCertificateDetailDataList")
    Observable<ResponseBody> GetCertificateDetailDataList(@QueryMap Map<String, String> params);
    /**
     * The CertificateService route for certificate detail data, with the same parameters as the
     * other two detail-list methods.
     */
    @GET("/certificate/CertificateService/GetCertificateDetailDataList")
    Observable<ResponseBody> GetCertificateDetailDataList2(@QueryMap Map<String, String> params);
    /**
     * The /yssxs route for certificate detail data. The suffix 1 is the only Java-side clue to
     * which backend it reaches.
     */
    @GET("/yssxs/Certificate/GetCertificateDetailDataList")
    Observable<ResponseBody> GetCertificateDetailDataList1(@QueryMap Map<String, String> params);
    /**
     * The /yssxc route for balance data. GetCertificateBalanceDataList1 targets /yssxs and
     * GetCertificateBalanceDataList2 targets the certificate service, both with the same map
     * signature.
     */
    @GET("/yssxc/Certificate/GetCertificateBalanceDataList")
    Observable<ResponseBody> GetCertificateBalanceDataList(@QueryMap Map<String, String> params);
    /**
     * The CertificateService balance data route, which completes the trio of balance-list methods.
     */
    @GET("/certificate/CertificateService/GetCertificateBalanceDataList")
    Observable<ResponseBody> GetCertificateBalanceDataList2(@QueryMap Map<String, String> params);

    /**
     * The map is serialized by the converter as the request body. With string values only, every
     * filter or page field arrives as text.
     */
    @POST("/bindCase/SchoolCaseOrder/GetSchoolOrderCaseList")
    Observable<ResponseBody> GetSchoolOrderCaseList(@Body Map<String, String> params);

    /**
     * The body is a Map of String to Object, so the converter writes each value in its own form.
     * With a JSON converter an Integer becomes a JSON number and a List becomes an array. The
     * route is GetSchoolCaseList, not the name the Java method suggests.
     */
    @POST("/bindCase/SchoolCaseOrder/GetSchoolCaseList")
    Observable<ResponseBody> GetSchoolOrderCaseListByStu(@Body Map<String, Object> params);

    /**
     * Parameterless GET that returns the filter options for the school case list as an unparsed
     * body.
     */
    @GET("/bindCase/SchoolCaseOrder/GetFilterParameters")
    Observable<ResponseBody> GetFilterParameters();

    /**
     * Query-map GET on the bindCase service. It shares the SchoolCaseOrder controller with the two
     * list methods above.
     */
    @GET("/bindCase/SchoolCaseOrder/GetCaseState")
    Observable<ResponseBody> GetCaseState(@QueryMap Map<String, String> params);

    /**
     * 获取实务课列表-app
     */
    @POST("yssxs/InternshipProve/GetPaidJobInternshipList")
    Observable<ResponseBody> GetPaidJobInternshipList(@Body Map<String, String> params);
    /**
     * 获取实训结束记录
     */
    @POST("/yssxs/InternshipProve/GetJobTrainingEndRecord")
    Observable<ResponseBody> GetJobTrainingEndRecord(@Body RequestBody params);

    /**
     * Query-map GET on the AdvertisingSpace controller. The caller parses the raw body.
     */
    @GET("/yssxs/AdvertisingSpace/AdvertisingSpaceChart")
    Observable<ResponseBody> AdvertisingSpaceChart(@QueryMap Map<String, String> params);
    /**
     * POST whose string map becomes the converted request body on the xcr service.
     */
    @POST("/xcr/XCResource/GetXCResources")
    Observable<ResponseBody> GetXCResources(@Body Map<String, String> params);

    /**
     * GET companion to GetXCResources on the same controller. Here the parameters travel in the
     * query string instead of the body.
     */
    @GET("/xcr/XCResource/GetXCResourceFilters")
    Observable<ResponseBody> GetXCResourceFilters(@QueryMap Map<String, String> params);

/**
 * Query-map GET on the apioneplusx TrainingCourse controller.
 */
@GET("/apioneplusx/TrainingCourse/GetAppTrainingCourseList")
    Observable<ResponseBody> GetAppTrainingCourseList(@QueryMap Map<String, String> params);

    /**
     * Same controller as GetAppTrainingCourseList. Parameters go in the query string.
     */
    @GET("/apioneplusx/TrainingCourse/GetCourseSkillList")
    Observable<ResponseBody> GetCourseSkillList(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments, so the first-level skill categories are fetched with a bare path.
     */
    @GET("/apioneplusx/Topic/GetFirstSkillCategoryList")
    Observable<ResponseBody> GetFirstSkillCategoryList();
    /**
     * Query-map GET for skill cases. Level filtering depends only on the keys the caller puts in
     * the map.
     */
    @GET("/apioneplusx/Topic/GetSkillCaseListByLevelApp")
    Observable<ResponseBody> GetSkillCaseListByLevelApp(@QueryMap Map<String, String> params);

    /**
     * The route is GetTierResourceLableList, whose spelling must stay as written for the URL to
     * match, even though the Java name is GetSkillPointList.
     */
    @GET("/apioneplusx/Topic/GetTierResourceLableList")
    Observable<ResponseBody> GetSkillPointList(@QueryMap Map<String, String> params);

    /**
     * POST with the map as the converted body. Add and edit share one route, so the server tells
     * them apart from the fields in the map.
     */
    @POST("/yssxs/CoursePrepareControlle/AddOrEditCoursePrepare")
    Observable<ResponseBody> AddOrEditCoursePrepare(@Body Map<String, String> params);

    /**
     * The CommentBeanIn bean is converted into the body, so its field names decide the JSON member
     * names the server receives.
     */
    @POST("/yssxs/CoursePrepareControlle/AddStudentDoubtCourseFileRecord")
    Observable<ResponseBody> AddStudentDoubtCourseFileRecord(@Body CommentBeanIn body);

    /**
     * Converted map body. GetTaskCartList, GetTaskCartCountByCourseId, DeleteTaskCart and
     * ClearTaskCart work on the same CourseTask cart routes.
     */
    @POST("/yssxs/CourseTask/AddTaskCart")
    Observable<ResponseBody> AddTaskCart(@Body Map<String, String> params);

    /**
     * A POST whose data travels in the query string. Retrofit still sends an empty body, because
     * POST requires one. The other AddWatchStatus overload reaches the same route with a
     * caller-built body, and Java picks between them by argument type.
     */
    @POST("/apizs/VideoWatch/AddWatchStatus")
    Observable<ResponseBody> AddWatchStatus(@QueryMap Map<String, String> params);

    /**
     * Same route as the map overload, but the payload is the caller's RequestBody, sent unchanged
     * with whatever content type it declares.
     */
    @POST("/apizs/VideoWatch/AddWatchStatus")
    Observable<ResponseBody> AddWatchStatus(@Body RequestBody body);

    /**
     * A GET, so binding the push alias is driven entirely by query parameters. It pairs with
     * UnBindUserAlias on the same controller.
     */
    @GET("/yssxs/PushMessage/BindUserAlias")
    Observable<ResponseBody> BindUserAlias(@QueryMap Map<String, String> params);

    /**
     * The reverse of BindUserAlias, again carried only in the query string.
     */
    @GET("/yssxs/PushMessage/UnBindUserAlias")
    Observable<ResponseBody> UnBindUserAlias(@QueryMap Map<String, String> params);

    /**
     * A POST with query parameters and no body argument, so Retrofit sends an empty body. The cart
     * keys must be in the map.
     */
    @POST("/yssxs/CourseTask/ClearTaskCart")
    Observable<ResponseBody> ClearTaskCart(@QueryMap Map<String, String> params);

    /**
     * A delete that uses GET. The identifier has to be a query parameter, and any layer that
     * replays GET requests could repeat the deletion.
     */
    @GET("/yssxs/CoursePrepareControlle/DeleteCoursePreviewById")
    Observable<ResponseBody> DeleteCoursePreviewById(@QueryMap Map<String, String> params);

    /**
     * Unlike ClearTaskCart, this cart route takes its map as a converted request body.
     */
    @POST("/yssxs/CourseTask/DeleteTaskCart")
    Observable<ResponseBody> DeleteTaskCart(@Body Map<String, String> params);

    /**
     * A delete done over GET with a query map, the same pattern as DeleteCoursePreviewById.
     */
    @GET("/yssxs/TeachCourseControlle/DeleteTeachCourseById")
    Observable<ResponseBody> DeleteTeachCourseById(@QueryMap Map<String, String> params);

    /**
     * The UpdateTaskBasicInfo bean is converted to the body. Renaming its fields changes the
     * member names the server receives.
     */
    @POST("/yssxs/CourseTask/EditTaskBasicInfo")
    Observable<ResponseBody> EditTaskBasicInfo(@Body UpdateTaskBasicInfo body);

    /**
     * A POST with no parameters, so Retrofit sends an empty body. The user is identified only by
     * what the client adds to every request.
     */
    @POST("/apioneplusx/InspectionPeople/FindPeoplePlanByUserid")
    Observable<ResponseBody> FindPeoplePlanByUserid();

    /**
     * Query-map GET on the AduitBase controller. Aduit is the route's own spelling and is shared
     * by the next three methods.
     */
    @GET("/topic/AduitBase/GetAduitDayBookList")
    Observable<ResponseBody> GetAduitDayBookList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the same AduitBase controller.
     */
    @GET("/topic/AduitBase/GetAuditCertificates")
    Observable<ResponseBody> GetAuditCertificates(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the same AduitBase controller.
     */
    @GET("/topic/AduitBase/GetDetailsBookList")
    Observable<ResponseBody> GetDetailsBookList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the same AduitBase controller, which completes this group of four.
     */
    @GET("/topic/AduitBase/GetDetailsBookSubjectList")
    Observable<ResponseBody> GetDetailsBookSubjectList(@QueryMap Map<String, String> params);

    /**
     * The relative path resolves beneath the base URL's path, unlike most /yssxs routes in this
     * interface.
     */
    @GET("yssxs/Course/GetBuyCourseList")
    Observable<ResponseBody> GetBuyCourseList(@QueryMap Map<String, String> params);

    /**
     * The X suffix marks the apioneplusx Case controller variant. The result is the raw body.
     */
    @GET("/apioneplusx/Case/GetCaseById")
    Observable<ResponseBody> GetCaseByIdX(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apioneplusx Case controller.
     */
    @GET("/apioneplusx/Case/GetTestCaseDescList")
    Observable<ResponseBody> GetTestCaseDescList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apioneplusx Classes controller. GetClassesList on the same controller
     * posts a body instead.
     */
    @GET("/apioneplusx/Classes/GetCertificateClassesList")
    Observable<ResponseBody> GetCertificateClassesList(@QueryMap Map<String, String> params);

    /**
     * POST with a caller-built RequestBody, sent unchanged.
     */
    @POST("/yssxc/Onboarding/GetCloudInternshipList")
    Observable<ResponseBody> GetCloudInternshipList(@Body RequestBody body);

    /**
     * Query-map GET. The course identifier must be one of the map's entries.
     */
    @GET("/yssxs/Course/GetCourseById")
    Observable<ResponseBody> GetCourseById(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apizs CourseCover controller.
     */
    @GET("/apizs/CourseCover/GetCourseCoverList")
    Observable<ResponseBody> GetCourseCoverList(@QueryMap Map<String, String> params);

    /**
     * Its action name matches GetTaskGradeReport, but it runs under the CourseTask controller
     * instead of the Task controller, so the two reach different routes.
     */
    @GET("/yssxs/CourseTask/GetCourseGradeDetailByTask")
    Observable<ResponseBody> GetCourseGradeDetailByTask(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the bindCase CourseKSPointBind controller.
     */
    @GET("/bindCase/CourseKSPointBind/GetCourseKSBindListApp")
    Observable<ResponseBody> GetCourseKSBindListApp(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the /yssxs Course controller.
     */
    @GET("/yssxs/Course/GetCourseKnowledgePointList")
    Observable<ResponseBody> GetCourseKnowledgePointList(@QueryMap Map<String, String> params);

    /**
     * The relative path resolves beneath the base path, while its neighbours on the same
     * controller use absolute paths.
     */
    @GET("yssxs/Course/GetCourseKzFileList")
    Observable<ResponseBody> GetCourseKzFileList(@QueryMap Map<String, String> params);

    /**
     * Reaches /yssxs/Course/GetCourseList with parameters. GetCourseList, by contrast, reaches the
     * apizs route without any.
     */
    @GET("/yssxs/Course/GetCourseList")
    Observable<ResponseBody> GetCourseListBy(@QueryMap Map<String, String> params);

    /**
     * The route is GetCourseListBySchool, whatever the Java name says.
     */
    @GET("/yssxs/Course/GetCourseListBySchool")
    Observable<ResponseBody> GetCourseListByPageNew(@QueryMap Map<String, String> params);

    /**
     * A parameterless GET, so the request path alone selects the course list.
     */
    @GET("/yssxs/App/GetCourseListBySchoolCourseTaskForApp")
    Observable<ResponseBody> GetCourseListBySchoolCourseTaskForApp();

    /**
     * Query-map GET on the App controller.
     */
    @GET("/yssxs/App/GetCourseListBySchoolPlatForApp")
    Observable<ResponseBody> GetCourseListBySchoolPlatForApp(@QueryMap Map<String, String> params);

    /**
     * Parameterless GET on the App controller.
     */
    @GET("/yssxs/App/GetSchoolBuyCourseListForApp")
    Observable<ResponseBody> GetSchoolBuyCourseListForApp();

    /**
     * Parameterless GET on the App controller.
     */
    @GET("/yssxs/App/GetUserPreviewCourseInfoForApp")
    Observable<ResponseBody> GetUserPreviewCourseInfoForApp();

    /**
     * Query-map GET on the CoursePrepareControlle controller. The missing r is part of the route
     * and is shared by its sibling methods.
     */
    @GET("/yssxs/CoursePrepareControlle/GetCoursePrepareFilesList")
    Observable<ResponseBody> GetCoursePrepareFilesList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET. The task identifier goes in as a map entry.
     */
    @GET("/yssxs/CourseTask/GetCourseTaskInfoById")
    Observable<ResponseBody> GetCourseTaskInfoById(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the CourseTask controller.
     */
    @GET("/yssxs/CourseTask/GetCourseTopicList")
    Observable<ResponseBody> GetCourseTopicList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apizs ResourceFile controller, next to GetKzFiles and GetFilesByType.
     */
    @GET("/apizs/ResourceFile/GetCourseVideoList")
    Observable<ResponseBody> GetCourseVideoList(@QueryMap Map<String, String> params);

    /**
     * Same route as GetAppSubjectByTypeOld, so both methods send the same request for the same
     * map.
     */
    @GET("/yssxs/Subject/GetAppSubjectByType")
    Observable<ResponseBody> GetExmAppSubjectByType(@QueryMap Map<String, String> params);

    /**
     * Same route as GetAppSummaryListOld, so both methods send the same request for the same map.
     */
    @GET("/yssxs/Summary/GetAppSummaryList")
    Observable<ResponseBody> GetExmAppSummaryList(@QueryMap Map<String, String> params);

    /**
     * Parameterless GET on the SSO controller that returns its token payload raw. Any storing of
     * the token is left to the caller.
     */
    @GET("/apiuser/ZdapSSO/GetExperienceToken")
    Observable<ResponseBody> GetExperienceToken();

    /**
     * Query-map GET on the TeachCourseControlle controller.
     */
    @GET("/yssxs/TeachCourseControlle/GetFinishedCourseTestStatisticsList")
    Observable<ResponseBody> GetFinishedCourseTestStatisticsList(@QueryMap Map<String, String> params);

    /**
     * Paged inspection people list. The converted map body carries the paging fields as strings.
     */
    @POST("/apioneplusx/InspectionPeople/GetInspectionPeopleListPage")
    Observable<ResponseBody> GetInspectionPeopleListPage(@Body Map<String, String> params);

    /**
     * Paged inspection plan list, built the same way as GetInspectionPeopleListPage.
     */
    @POST("/apioneplusx/InspectionPlan/GetInspectionPlanListPage")
    Observable<ResponseBody> GetInspectionPlanListPage(@Body Map<String, String> params);

    /**
     * Query-map GET on the InspectionExamPaper controller, with an X suffix that separates it from
     * the other subject lists.
     */
    @GET("/apioneplusx/InspectionExamPaper/GetSubjectsList")
    Observable<ResponseBody> GetSubjectsListX(@QueryMap Map<String, String> params);

    /**
     * Reaches the InspectionExamPaper summary action, not one of the Summary controllers used by
     * the similarly named methods above.
     */
    @GET("/apioneplusx/InspectionExamPaper/GetSummaryList")
    Observable<ResponseBody> GetSummaryList(@QueryMap Map<String, String> params);

    /**
     * The route includes Student, and the Java name leaves it out.
     */
    @GET("/yssxs/JobTrainingTask/GetJobTrainingTaskExamStudentAnswerRecord")
    Observable<ResponseBody> GetJobTrainingTaskExamAnswerRecord(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the JobTrainingTask controller.
     */
    @GET("/yssxs/JobTrainingTask/GetJobTrainingTaskStudentList")
    Observable<ResponseBody> GetJobTrainingTaskStudentList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the JobTrainingTask controller. Only the final path segment distinguishes
     * it from GetJobTrainingTaskStudentList.
     */
    @GET("/yssxs/JobTrainingTask/GetJobTrainingTaskTeacherList")
    Observable<ResponseBody> GetJobTrainingTaskTeacherList(@QueryMap Map<String, String> params);

    /**
     * POST with a caller-built body. The open or close choice must be encoded in that body.
     */
    @POST("/yssxs/JobTrainingTask/OpenOrCloseJobTrainingTaskCheckExam")
    Observable<ResponseBody> OpenOrCloseJobTrainingTaskCheckExam(@Body RequestBody body);

    /**
     * Publishing and updating share one route, so the server decides which one happens from the
     * contents of the body.
     */
    @POST("/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask")
    Observable<ResponseBody> PublishOrUpdateJobTraingingTask(@Body RequestBody body);

    /**
     * A GET that submits a paper and scores it. Because GET is used, a retry at any layer would
     * repeat the submission.
     */
    @GET("/yssxs/JobTrainingTask/SubmitPaperAndCalculateScoreByExamId")
    Observable<ResponseBody> SubmitPaperAndCalculateScoreByExamId(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apizs Section controller.
     */
    @GET("/apizs/Section/GetSectionGradeList")
    Observable<ResponseBody> GetKzSectionGradeList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apizs Section controller. Its route differs from the /yssxs
     * GetSectionList routes used by GetSectionList and GetSectionList1.
     */
    @GET("/apizs/Section/GetSectionList")
    Observable<ResponseBody> GetKzSectionList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apizs Section controller.
     */
    @GET("/apizs/Section/GetSectionListBySid")
    Observable<ResponseBody> GetSectionListBySid(@QueryMap Map<String, String> params);

    /**
     * The relative path resolves beneath the base path. It reaches the old Subject controller's
     * course action, whereas GetAppSubjectByType reaches SubjectNew.
     */
    @GET("yssxs/Subject/GetCourseSubjectByType")
    Observable<ResponseBody> GetKzrtSubjectList(@QueryMap Map<String, String> params);

    /**
     * A relative route on the old Summary controller, the counterpart of GetKzrtSubjectList.
     */
    @GET("yssxs/Summary/GetCourseSummaryList")
    Observable<ResponseBody> GetKzrtSummaryList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the DeclarationParentBack controller. The generic Java name hides that
     * specific route.
     */
    @GET("/yssxc/DeclarationParentBack/GetList")
    Observable<ResponseBody> GetList(@QueryMap Map<String, String> params);

    /**
     * Parameterless GET for the current user's course list on apizs.
     */
    @GET("/apizs/Course/GetMyCourseList")
    Observable<ResponseBody> GetMyKzCourseList();

    /**
     * The relative path and the converted map body make this the mall order list, separate from
     * the app-specific GetUserOrderListApp route.
     */
    @POST("yssxs/Mall/GetOrderList")
    Observable<ResponseBody> GetOrderList(@Body Map<String, String> params);

    /**
     * Query-map GET on the teachertask PracticeTasks controller.
     */
    @GET("/teachertask/PracticeTasks/GetPracticeTasksDetails")
    Observable<ResponseBody> GetPracticeTasksDetails(@QueryMap Map<String, String> params);

    /**
     * The list action on the same controller takes its filters as a converted body, while the
     * details action takes a query map.
     */
    @POST("/teachertask/PracticeTasks/GetPracticeTasksList")
    Observable<ResponseBody> GetPracticeTasksList(@Body Map<String, String> params);

    /**
     * The route carries a ForApp suffix that the Java name leaves off.
     */
    @GET("/yssxs/PrepareSection/GetPrepareSectionFilesListForApp")
    Observable<ResponseBody> GetPrepareSectionFilesList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the PrepareSection controller.
     */
    @GET("/yssxs/PrepareSection/GetPrepareSectionList")
    Observable<ResponseBody> GetPrepareSectionList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the PrepareSection controller.
     */
    @GET("/yssxs/PrepareSection/GetPrepareSectionSceneTrainingList")
    Observable<ResponseBody> GetPrepareSectionSceneTrainingList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the PrepareSection controller.
     */
    @GET("/yssxs/PrepareSection/GetPrepareSectionTextBookDetail")
    Observable<ResponseBody> GetPrepareSectionTextBookDetail(@QueryMap Map<String, String> params);

    /**
     * A relative path on the Product controller. GetProductInfoByIdApp reaches the Mall controller
     * instead.
     */
    @GET("yssxs/Product/GetProductInfoById")
    Observable<ResponseBody> GetProductInfoById(@QueryMap Map<String, String> params);

    /**
     * Parameterless GET on the apizs Product controller.
     */
    @GET("/apizs/Product/GetProductList")
    Observable<ResponseBody> GetProductList();

    /**
     * Query-map GET on the CourseTask controller.
     */
    @GET("/yssxs/CourseTask/GetQuestionTypes")
    Observable<ResponseBody> GetQuestionTypes(@QueryMap Map<String, String> params);

    /**
     * A POST whose map is converted into the request body.
     */
    @POST("/yssxs/CourseTask/GetRandomQuestionType")
    Observable<ResponseBody> GetRandomQuestionType(@Body Map<String, String> params);

    /**
     * A relative route that looks up rejection reasons by bill. GetSendBackReasonList looks them
     * up by topic under practice/Topic.
     */
    @GET("yssxc/CalendarBill/GetSendBackReasonListByBillId")
    Observable<ResponseBody> GetSendBackReasonListByBillId(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apizs Statistics controller.
     */
    @GET("/apizs/Statistics/GetStatisticsAllDto")
    Observable<ResponseBody> GetStatisticsAllDto(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the CoursePrepareControlle controller.
     */
    @GET("/yssxs/CoursePrepareControlle/GetStudentNumberAndHadCheckNumberRecord")
    Observable<ResponseBody> GetStudentNumberAndHadCheckNumberRecord(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the CoursePrepareControlle controller.
     */
    @GET("/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList")
    Observable<ResponseBody> GetStudentPreviewCourseDetailList(@QueryMap Map<String, String> params);

    /**
     * A POST whose map is converted into the body.
     */
    @POST("/yssxs/CoursePrepareControlle/StudentFirstCheckCoursePreview")
    Observable<ResponseBody> StudentFirstCheckCoursePreview(@Body Map<String, String> params);

    /**
     * The PublishPrevTask bean is converted into the body, so its field names become the JSON
     * members the server sees.
     */
    @POST("/yssxs/CoursePrepareControlle/PublishCoursePreview")
    Observable<ResponseBody> PublishCoursePreview(@Body PublishPrevTask body);

    /**
     * A relative route on InternshipProveNew, the same controller that GetSyncInternshipList posts
     * to.
     */
    @GET("yssxs/InternshipProveNew/GetSyncInternshipExamInfo")
    Observable<ResponseBody> GetSyncInternshipExamInfo(@QueryMap Map<String, String> params);

    /**
     * Query-map GET that returns the cart count for a course. The map must hold the course key.
     */
    @GET("/yssxs/CourseTask/GetTaskCartCountByCourseId")
    Observable<ResponseBody> GetTaskCartCountByCourseId(@QueryMap Map<String, String> params);

    /**
     * Query-map GET for the cart contents that AddTaskCart and RandomAddTaskCarts fill.
     */
    @GET("/yssxs/CourseTask/GetTaskCartList")
    Observable<ResponseBody> GetTaskCartList(@QueryMap Map<String, String> params);

    /**
     * The RandomAddTaskCartBean is converted into the body. Any randomness happens on the server,
     * because nothing here chooses items.
     */
    @POST("/yssxs/CourseTask/RandomAddTaskCarts")
    Observable<ResponseBody> RandomAddTaskCarts(@Body RandomAddTaskCartBean body);

    /**
     * The PublishCourseTask bean is converted into the body of the publish call.
     */
    @POST("/yssxs/CourseTask/PublishCourseTask")
    Observable<ResponseBody> PublishCourseTask(@Body PublishCourseTask body);

    /**
     * Query-map GET on the CourseTask controller.
     */
    @GET("/yssxs/CourseTask/GetTaskSectionGradeDetailList")
    Observable<ResponseBody> GetTaskSectionGradeDetailList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the CourseTask controller. Only the final segment separates it from the
     * section-level grade list.
     */
    @GET("/yssxs/CourseTask/GetTaskTopicGradeDetailList")
    Observable<ResponseBody> GetTaskTopicGradeDetailList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the statistics service, separate from the /yssxs grade routes.
     */
    @GET("/statistics/TaskStatistics/GetTaskGradeDetailList")
    Observable<ResponseBody> GetTaskGradeDetailList(@QueryMap Map<String, String> params);

    /**
     * The Java name says List, while the route ends in GetTaskStatisticsData. The filters travel
     * as a converted body.
     */
    @POST("/statistics/TaskStatistics/GetTaskStatisticsData")
    Observable<ResponseBody> GetTaskStatisticsList(@Body Map<String, String> params);

    /**
     * The route is GetCourseGradeDetailByTask under the Task controller, not a report action, and
     * the name GetTaskGradeReport does not show this.
     */
    @GET("/yssxs/Task/GetCourseGradeDetailByTask")
    Observable<ResponseBody> GetTaskGradeReport(@QueryMap Map<String, String> params);

    /**
     * A POST with a caller-built body, which is the app-specific form of the grade report.
     */
    @POST("/yssxs/Task/GetTaskGradeReportByApp")
    Observable<ResponseBody> GetTaskGradeReportByApp(@Body RequestBody body);

    /**
     * Query-map GET on the Task controller.
     */
    @GET("/yssxs/Task/GetTaskStatusById")
    Observable<ResponseBody> GetTaskStatusById(@QueryMap Map<String, String> params);

    /**
     * The route ends in GetTaskTopicGroup, and the body is sent exactly as the caller built it.
     */
    @POST("/yssxs/Task/GetTaskTopicGroup")
    Observable<ResponseBody> GetTaskTopicById(@Body RequestBody params);

    /**
     * The third method that targets GetTeacherClassRelationList, alongside
     * GetTeacherClassRelationList and GetTeacherClassListNew. All three send identical requests
     * for the same map.
     */
    @GET("/yssxs/LessonPlanningClass/GetTeacherClassRelationList")
    Observable<ResponseBody> GetTeacherClassList(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the LessonPlanningClass controller.
     */
    @GET("/yssxs/LessonPlanningClass/GetTeacherIsCanPublishTask")
    Observable<ResponseBody> GetTeacherIsCanPublishTask(@QueryMap Map<String, String> params);

    /**
     * Same route as UnlinkTeacherClass. It posts with an empty body and puts everything in the
     * query string.
     */
    @POST("/yssxs/LessonPlanningClass/UnlinkTeacherClass")
    Observable<ResponseBody> UnlinkCourseClass(@QueryMap Map<String, String> params);

    /**
     * The TeacherRecordBeanIn bean is converted into the body.
     */
    @POST("/teachertask/TeacherRead/GetTeacherReadTopicList")
    Observable<ResponseBody> GetTeacherReadTopicList(@Body TeacherRecordBeanIn body);

    /**
     * Uses the same TrainTaskEditBeanIN body type as EditTask. Only the route decides whether the
     * call is an edit or a delay.
     */
    @POST("/teachertask/TeacherTask/SetTaskDelayed")
    Observable<ResponseBody> SetTaskDelayed(@Body TrainTaskEditBeanIN body);

    /**
     * A DELETE with query parameters only. The route's spelling Toic must stay as written.
     */
    @DELETE("/teachertask/TaskCase/RemoveToicAll")
    Observable<ResponseBody> RemoveToicAll(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the /yssxc TopicBase controller.
     */
    @GET("/yssxc/TopicBase/GetUserCasePositionList")
    Observable<ResponseBody> GetUserCasePositionList(@QueryMap Map<String, String> params);

    /**
     * Differs from GetQuestionInfo only in the case of its first letter. Java treats the two as
     * separate methods, and this one reaches /yssxc/UserPractice, not /apizs/Questions.
     */
    @GET("/yssxc/UserPractice/GetQuestionInfo")
    Observable<ResponseBody> getQuestionInfo(@QueryMap Map<String, String> params);

    /**
     * The route ends in RemoveFavoritesTopicId, which separates this call from RemoveFavoritesId
     * on the same controller.
     */
    @DELETE("/apizs/FavoritesTopic/RemoveFavoritesTopicId")
    Observable<ResponseBody> RemoveFavoritesTopic(@QueryMap Map<String, String> params);

    /**
     * The id is a primitive long, so it is always present and is written in decimal, as in id=42.
     * The other overload takes a map and reaches the CourseTask route over POST.
     */
    @GET("/yssxs/Task/RemoveTask")
    Observable<ResponseBody> RemoveTask(@Query("id") long id);

    /**
     * The POST overload of RemoveTask, which goes to CourseTask instead of Task. It sends an empty
     * body and puts its parameters in the query string.
     */
    @POST("/yssxs/CourseTask/RemoveTask")
    Observable<ResponseBody> RemoveTask(@QueryMap Map<String, String> params);

    /**
     * One of several SubmitExam routes, each on a different controller. This one is the
     * CourseExercises version and is reached by GET.
     */
    @GET("/yssxs/CourseExercises/SubmitExam")
    Observable<ResponseBody> SubmitExam(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apiuser User controller. Deregistration is triggered only by the
     * parameters in the map.
     */
    @GET("/apiuser/User/UnRegistUser")
    Observable<ResponseBody> UnRegistUser(@QueryMap Map<String, String> params);

    /**
     * Query-map GET on the apioneplusx ClassesStudent controller.
     */
    @GET("/apioneplusx/ClassesStudent/Verification")
    Observable<ResponseBody> Verification(@QueryMap Map<String, String> params);
}
