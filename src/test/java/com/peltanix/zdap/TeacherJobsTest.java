/*
 * Robolectric tests that drive the teacher screens end to end: each test registers canned server
 * replies with answer(method, path, body), signs in a teacher with loggedIn(2, true), starts a
 * screen, taps through it, and checks the texts drawn, the intent it starts, the toast, or the
 * requests logged by requests() and sent(path). A reply is registered before the step that
 * requests it, and a path is answered again when a later request must get a different body.
 * Screens that pass a task or paper on do so through EventBus sticky events, so tests post those
 * events themselves before starting the receiving screen. Some tests install an RxJavaPlugins
 * error handler that collects exceptions thrown in reply callbacks, so an empty list proves that
 * none was thrown. The private helpers lay out a screen and read its texts (shown), reach a list
 * row (row), turn picker wheels (pick), and find the newest popup layer (layer).
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.CourseInfBean;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TreeSeletedInfo;
import com.peltanix.zdap.mvp.activity.BCourseDetailActivity;
import com.peltanix.zdap.mvp.activity.BHomeActivity;
import com.peltanix.zdap.mvp.activity.BKcDetailActivity;
import com.peltanix.zdap.mvp.activity.BKcJmxxActivity;
import com.peltanix.zdap.mvp.activity.BKcTjStudentDetailActivity;
import com.peltanix.zdap.mvp.activity.BRelaseTrainTaskActivity;
import com.peltanix.zdap.mvp.activity.BSxTaskDetailActivity;
import com.peltanix.zdap.mvp.activity.BSxTaskTjActivity;
import com.peltanix.zdap.mvp.activity.BSxTaskTjStatisticsActivity;
import com.peltanix.zdap.mvp.activity.ClsAfterTaskStuListActivity;
import com.peltanix.zdap.mvp.activity.ClsMidManagerListActivity;
import com.peltanix.zdap.mvp.activity.ClsMidStaticActivity;
import com.peltanix.zdap.mvp.activity.ClsPrepareManagerListActivity;
import com.peltanix.zdap.mvp.activity.ClsTeachListActivity;
import com.peltanix.zdap.mvp.activity.CourseTaskSingleActivity;
import com.peltanix.zdap.mvp.activity.KzSeletedActivity1;
import com.peltanix.zdap.mvp.activity.MediaResActivity;
import com.peltanix.zdap.mvp.activity.MyClsActivity;
import com.peltanix.zdap.mvp.activity.MineUpdateActivity;
import com.peltanix.zdap.mvp.activity.MyClsStudentActivity;
import com.peltanix.zdap.mvp.activity.PointSelActivity;
import com.peltanix.zdap.mvp.activity.PreTaskAddActivity;
import com.peltanix.zdap.mvp.activity.PreviewKcActivity;
import com.peltanix.zdap.mvp.activity.SkillPointListActivity;
import com.peltanix.zdap.mvp.activity.StuInfActivity;
import com.peltanix.zdap.mvp.activity.ReviewActivity;
import com.peltanix.zdap.mvp.activity.ReviewDetailActivity;
import com.peltanix.zdap.mvp.activity.ReviewTrainTaskActivity;
import com.peltanix.zdap.mvp.activity.SdzjOneActivity;
import com.peltanix.zdap.mvp.activity.SearchSimulationTaskActivity;
import com.peltanix.zdap.mvp.activity.StudentPrevTaskStaticActivity;
import com.peltanix.zdap.mvp.activity.StudentQuesListActivity;
import com.peltanix.zdap.mvp.activity.SxRelase1Activity;
import com.peltanix.zdap.mvp.activity.SxRelaseActivity;
import com.peltanix.zdap.mvp.activity.TaskBasket1Activity;
import com.peltanix.zdap.mvp.activity.TaskBasketActivity;
import com.peltanix.zdap.mvp.activity.TrainTaskReviewDetailActivity;
import com.peltanix.zdap.mvp.activity.TrainingCasesActivity;
import com.peltanix.zdap.mvp.activity.ZnzjOneActivity;
import com.peltanix.zdap.mvp.activity.ZnzjTwoActivity;
import com.peltanix.zdap.mvp.fragment.SimulationTasksFragment;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.activity.DutyAddActivity;
import com.peltanix.zdap.zyw.activity.DutyClsInfActivity;
import com.peltanix.zdap.zyw.activity.SelPointActivity;
import com.peltanix.zdap.zyw.activity.SelPointActivity1;
import com.peltanix.zdap.zyw.activity.TaskClsInfActivity;
import com.peltanix.zdap.zyw.activity.TestActivity;
import com.peltanix.zdap.zyw.activity.WorkAddActivity;
import com.peltanix.zdap.zyw.activity.WorkDetailActivity;
import com.peltanix.zdap.zyw.activity.WorkExamSetActivity;
import com.peltanix.zdap.zyw.entity.JobBeanIn;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.entity.TaskTopicBeanIn;
import com.peltanix.zdap.zyw.fragment.CoureTrainFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The teacher side of the school module. */
public class TeacherJobsTest extends JobTest {

    /**
     * Opens the reply envelope with Code 200 and an empty Msg and leaves Data open, so each body
     * is OK plus the payload plus one extra closing brace; OK + "true}" gives a full envelope
     * whose Data is true. Fields such as PageCount are added after the payload, beside Data.
     */
    private static final String OK = "{\"Code\":200,\"Msg\":\"\",\"Data\":";

    /** A teacher behind the school check, on course 7. */
    private static Intent course7(Class<?> type) {
        // Signs in here so that every test starting a screen through this intent runs as the same
        // teacher without calling loggedIn itself.
        loggedIn(2, true);
        // The course is given under several keys and types (kzId as the string "7", courseId as
        // the long 7, and the name), because different screens read different keys from the same
        // intent.
        return new Intent(context(), type).putExtra("kzName", "基础会计").putExtra("kzId", "7").putExtra("courseId", 7L);
    }

    private static View row(Activity activity, int list, int position) {
        // Returns the view the layout manager has placed at that adapter position, which is null
        // until the list has been laid out, so callers usually call shown first.
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    /** The texts on screen once a frame has been drawn (lists bound after the first layout). */
    private static List<String> shown(Activity activity) {
        // Runs the main-looper work queued within 50 ms, which delivers canned replies and short
        // delayed posts before anything is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View d = activity.getWindow().getDecorView();
        // Measures the decor view at its present size with EXACTLY specs; without this pass a
        // RecyclerView filled after the first layout would have no child rows to read.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        // Lays the tree out at its present bounds so the rows just bound are attached and their
        // texts can be collected.
        d.layout(d.getLeft(), d.getTop(), d.getRight(), d.getBottom());
        // The decor view is fetched again rather than reusing d, and its texts are returned after
        // the layout pass above.
        return texts(activity.getWindow().getDecorView());
    }

    private static String startedName(Intent intent) {
        // Null-safe so that when no activity was started the assertEquals against a class name
        // fails with a message instead of throwing; it expects an explicit intent with a
        // component.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void teacherCourseHomeShowsCourseAndLatestTask() throws Exception {
        // Both replies go in before the screen starts, since the course and its task list are
        // requested while the home screen is created.
        answer("GET", "/yssxs/Course/GetCourseById", OK + "{\"Id\":7,\"CourseName\":\"基础会计\",\"Intro\":\"会计入门\",\"Author\":\"王老师\"}}");
        answer("GET", "/yssxs/CourseTask/GetTeacherCourseTaskList", OK + "[{\"Id\":31,\"TaskName\":\"第一章测验\",\"ExamStatus\":1,"
                + "\"StartTime\":\"2026-12-01\",\"CloseTime\":\"2026-12-09\",\"ClassInfos\":[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}]}");
        BHomeActivity home = start(BHomeActivity.class, course7(BHomeActivity.class));
        // shown is called twice: the first call only builds the failure message, the second
        // supplies the list the check runs on.
        assertTrue(shown(home).toString(), shown(home).containsAll(Arrays.asList("会计入门", "王老师", "第一章测验")));
        // The task list is asked for the course taken from the intent's extras, here 7.
        assertTrue(requests().contains("CourseId=7"));

        // Tapping the review button of the first task row opens grading for that task; its id
        // arrives as the string "31", taken from the reply's Id 31.
        row(home, R.id.b_kc_rv, 0).findViewById(R.id.item_b_sx_py_btn).performClick();
        Intent review = started();
        assertEquals(ReviewActivity.class.getName(), startedName(review));
        assertEquals("31", review.getStringExtra("TaskId"));
        // The detail screen receives the course as a serializable bean built from the
        // GetCourseById reply, so its name is checked through getCourseName.
        click(home, R.id.kz_special_detail_btn);
        Intent detail = started();
        assertEquals(BCourseDetailActivity.class.getName(), startedName(detail));
        assertEquals("基础会计", ((CourseInfBean.DataBean) detail.getSerializableExtra("courseBean")).getCourseName());
    }

    @Test
    public void lessonPreparationsListOpensPreview() throws Exception {
        // One preparation with Id 11; the preview screen must receive that id as a long.
        answer("GET", "/yssxs/CoursePrepareControlle/GetCoursePrepareList", OK + "[{\"Id\":11,\"CourseId\":7,\"CoursePrepareName\":\"第一课备课\"}]}");
        ClsTeachListActivity list = start(ClsTeachListActivity.class, course7(ClsTeachListActivity.class));
        assertTrue(shown(list).toString(), shown(list).contains("第一课备课"));
        // The tap goes to cl_content inside the row, not to the row itself, because that is the
        // view carrying the click listener checked here.
        row(list, R.id.rec_base, 0).findViewById(R.id.cl_content).performClick();
        Intent open = started();
        assertEquals(PreviewKcActivity.class.getName(), startedName(open));
        assertEquals(11L, open.getLongExtra("Id", 0));
    }

    @Test
    public void previewStatisticsShowWhoRead() throws Exception {
        answer("GET", "/yssxs/CoursePrepareControlle/GetTeacherCoursePreviewList", OK + "[{\"Id\":21,\"CoursePrepareId\":11,\"CoursePreviewName\":\"预习一\","
                + "\"ClassList\":[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}]}");
        // HadCheckNumber 3 and StudentNumber 5 are expected to appear on the statistics screen as
        // "3/5".
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentNumberAndHadCheckNumberRecord", OK + "{\"HadCheckNumber\":3,\"NotCheckNumber\":2,\"StudentNumber\":5}}");
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList", OK + "[{\"Name\":\"张小北\",\"StudentNo\":\"2025001\","
                + "\"StatusStr\":\"已查看\",\"IsViewCouPreview\":true},{\"Name\":\"李小南\",\"StudentNo\":\"2025002\",\"StatusStr\":\"未查看\"}]}");
        ClsPrepareManagerListActivity list = start(ClsPrepareManagerListActivity.class, course7(ClsPrepareManagerListActivity.class));
        assertTrue(shown(list).toString(), shown(list).contains("预习一"));
        // tv_end_cls on a preview row leads to the per-student statistics; the intent is captured
        // here and then used to start that screen.
        row(list, R.id.rec_base, 0).findViewById(R.id.tv_end_cls).performClick();
        Intent stats = started();
        assertEquals(StudentPrevTaskStaticActivity.class.getName(), startedName(stats));

        // Starting the screen with the captured intent gives it exactly the extras the list built,
        // including preview id 21.
        StudentPrevTaskStaticActivity screen = start(StudentPrevTaskStaticActivity.class, stats);
        assertTrue(shown(screen).toString(), shown(screen).containsAll(Arrays.asList("3/5", "张小北", "2025001", "已查看")));
        // Row 1 of rec_stu is the second student, and its texts are expected in order: name,
        // student number, status.
        assertEquals(Arrays.asList("李小南", "2025002", "未查看"), texts(row(screen.findViewById(R.id.rec_stu), 1)));
        // The statistics request carries the preview's Id 21 from the list reply as
        // CoursePreviewId.
        assertTrue(requests().contains("CoursePreviewId=21"));

        // 学生疑问: 各资料的"不懂"人数, 点开看留言
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentDoubtDetailList", OK + "[{\"CourseFileId\":31,\"FileName\":\"借贷记账法.pdf\","
                + "\"UnknowCount\":2,\"LeaveWordList\":[{\"Content\":\"贷方为什么是减少\"}]}]}");
        ((ViewPager) screen.findViewById(R.id.vp_static)).setCurrentItem(1);
        // Switching to the second page queues the doubt request; idle lets it and its reply run
        // before the page is read.
        idle();
        // UnknowCount 2 is expected on screen as "2人不懂".
        assertTrue(shown(screen).toString(), shown(screen).contains("2人不懂"));
        // The doubt request names the preview couPreviewId, in a different case from the
        // statistics request, so both spellings are checked separately.
        assertTrue(requests().contains("couPreviewId=21"));
        // Tapping the doubt row opens the question list, which is then started with the intent the
        // tap produced.
        row(screen, R.id.rec_base, 0).performClick();
        StudentQuesListActivity questions = start(StudentQuesListActivity.class, started());
        assertTrue(shown(questions).toString(), shown(questions).containsAll(Arrays.asList("借贷记账法.pdf", "贷方为什么是减少")));
    }

    @Test
    public void teachingSessionsListed() throws Exception {
        // Status 1 marks the session; the list must show its name and ask for course 7.
        answer("GET", "/yssxs/TeachCourseControlle/GetTeachCourseTeacherList", OK + "[{\"Id\":41,\"TeachCourseName\":\"第二讲 借贷记账\",\"Status\":1,"
                + "\"ClassList\":[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}]}");
        ClsMidManagerListActivity list = start(ClsMidManagerListActivity.class, course7(ClsMidManagerListActivity.class));
        assertTrue(shown(list).toString(), shown(list).contains("第二讲 借贷记账"));
        assertTrue(requests().contains("CourseId=7"));

        // 详情 → 测验题 → 答题结束的题看统计: 答对/答错的学生
        answer("GET", "/yssxs/TeachCourseControlle/GetCourseTestResourceList", OK + "[{\"FileList\":[],"
                + "\"TopicList\":[{\"Id\":301,\"Title\":\"借贷记账法的记账规则\",\"QuestionType\":1}]}]}");
        // The topic's status reply carries TestTaskId 61, and the statistics request that follows
        // must use that id.
        answer("GET", "/yssxs/TeachCourseControlle/GetCourseTestTopicOperateStatus", OK + "{\"TestTaskId\":61,\"TopicStatus\":2}}");
        // Two students answered right and one wrong; the statistics screen is expected to list
        // only the two whose IsAnswerRight is true.
        answer("GET", "/yssxs/TeachCourseControlle/GetFinishedCourseTestStatisticsList", OK + "[{\"Name\":\"张小北\",\"IsAnswerRight\":true},"
                + "{\"Name\":\"李小南\",\"IsAnswerRight\":true},{\"Name\":\"王小西\",\"IsAnswerRight\":false}]}");
        // tv_detail on the session row opens its resources screen, which is started from the
        // captured intent.
        row(list, R.id.rec_base, 0).findViewById(R.id.tv_detail).performClick();
        MediaResActivity resources = start(MediaResActivity.class, started());
        // Tapping the topic row requests its status first; idle lets that reply arrive before the
        // statistics screen is opened.
        row(resources, R.id.rec_base, 0).performClick();
        idle();
        ClsMidStaticActivity stats = start(ClsMidStaticActivity.class, started());
        // The check needs both right answers shown and the wrong one absent from the same drawn
        // screen.
        assertTrue(shown(stats).toString(), shown(stats).containsAll(Arrays.asList("张小北", "李小南")) && !shown(stats).contains("王小西"));
        // requests() is passed as the message so a failure prints every logged request.
        assertTrue(requests(), requests().contains("TestTaskId=61"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void taskBasketListsPickedQuestionsAndDeletesSelected() throws Exception {
        // 任务 tab → 发布: 选课程, 手动选题, 知识点 opens the question picker of that course and closes the popup
        BHomeActivity home = publishPopup();
        View popup = YsxApplication.getApp().getPopwindow().getContentView();
        popup.findViewById(R.id.kc_relase_seleted_kc_btn).performClick();
        // Delivers a course choice as if KzSeletedActivity1 had returned under request code 5280;
        // kzId "7" from this result reappears below as the picker's KcId.
        shadowOf(home).receiveResult(startedOf(KzSeletedActivity1.class), 5280, new Intent().putExtra("kzId", "7").putExtra("kzName", "基础会计"));
        popup.findViewById(R.id.sdxt_btn).performClick();
        // The popup needs 手动选题 chosen before 知识点, and the knowledge-point button must then open
        // the question picker.
        popup.findViewById(R.id.zsd_btn).performClick();
        Intent pick = startedOf(SdzjOneActivity.class);
        assertEquals("7", pick.getStringExtra("KcId"));
        // The default passed is true, so this check also fails when the isZj extra is missing
        // altogether; false means the knowledge-point route, not chapters.
        assertFalse(pick.getBooleanExtra("isZj", true));
        assertFalse(YsxApplication.getApp().getPopwindow().isShowing());

        answer("GET", "/yssxs/CourseTask/GetTaskCartList", OK + "[{\"QuestionId\":301,\"QuestionType\":1,\"QuetionName\":\"借贷记账法的记账规则\",\"Score\":5}]}");
        answer("POST", "/yssxs/CourseTask/DeleteTaskCart", OK + "true}");
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        // Signs in again because this screen is started from a bare intent rather than through
        // course7.
        loggedIn(2, true);
        TaskBasketActivity basket = start(TaskBasketActivity.class,
                new Intent().putExtra("KcId", "7").putExtra("KcName", "基础会计"));
        assertTrue(shown(basket).toString(), shown(basket).contains("借贷记账法的记账规则"));
        // With no class chosen yet, publishing is refused with the 请选择班级 toast and nothing is
        // published.
        click(basket, R.id.btn_publish);
        assertEquals("请选择班级", toast());
        // Tapping the row marks it selected, which is what btn_delete acts on.
        row(basket, R.id.recyclerView, 0).performClick();
        click(basket, R.id.btn_delete);
        // (?s) lets .* cross line breaks, while [^\n]* keeps the match on one logged line, so it
        // needs a DeleteTaskCart request that itself names question 301.
        assertTrue(requests(), requests().matches("(?s).*DeleteTaskCart[^\\n]*301.*"));
        assertEquals("已删除", toast());

        // 智能选题: 勾选知识点, 下一步带着所选范围去设置题型数量
        answer("GET", "/yssxs/Course/GetCourseKnowledgePointList", OK + "[{\"KnowledgePointId\":201}]}");
        // Point 201 has child 202 and point 203 has child 204; only 201 was listed as the course's
        // point, so the tree request is expected to ask for parentIds=201.
        answer("GET", "/topic/KnowledgePointFront/GetSeftTierKnowledgePointList", OK + "[{\"Id\":201,\"Label\":\"会计要素\","
                + "\"Children\":[{\"Id\":202,\"Label\":\"资产\"}]},{\"Id\":203,\"Label\":\"记账方法\",\"Children\":[{\"Id\":204,\"Label\":\"借贷记账法\"}]}]}");
        ZnzjOneActivity smart = start(ZnzjOneActivity.class, new Intent().putExtra("KcId", "7").putExtra("KcName", "基础会计"));
        assertTrue(shown(smart).toString(), shown(smart).contains("会计要素"));
        assertTrue(requests(), requests().contains("parentIds=201"));
        // Ticks the first top-level point; the selection handed to the next screen must then begin
        // with its child 202.
        row(smart, R.id.recyclerView, 0).findViewById(R.id.item_znzj_one_gouxuan_btn).performClick();
        click(smart, R.id.btn_next);
        Intent two = started();
        assertEquals(ZnzjTwoActivity.class.getName(), startedName(two));
        assertEquals("7", two.getStringExtra("kcId"));
        // The first element of the passed list has id 202, the child of the ticked point, not the
        // point 201 itself.
        assertEquals(202L, ((List<TreeSeletedInfo>) two.getSerializableExtra("TreeSeletedInfoList")).get(0).getId());
        // Parcel.writeValue throws when a list element is not fully serializable, so this line
        // fails the test in that case.
        two.writeToParcel(Parcel.obtain(), 0); // on a device startActivity parcels the extras, the knowledge points among them
    }

    @Test
    public void studentDetailOfCourseTaskStatistics() throws Exception {
        answer("GET", "/yssxs/CourseTask/GetTaskTopicGradeDetailList", OK + "[{\"QuestionId\":301,\"QuestionType\":1,\"CenterKnowledgePointNames\":\"借贷记账\","
                + "\"Score\":5,\"TotalCount\":30,\"FinishCount\":28,\"ErrorCount\":4}]}");
        loggedIn(2, true);
        // The header is built from the extras: errNum 6 over totalNum 10 gives "已答 6/10";
        // FinishCount 28 over TotalCount 30 from the reply gives "28/30".
        BKcTjStudentDetailActivity detail = start(BKcTjStudentDetailActivity.class, new Intent().putExtra("totalNum", 10)
                .putExtra("errNum", 6).putExtra("gradeId", 88L).putExtra("taskId", 31L).putExtra("status", 0));
        List<String> shown = shown(detail);
        assertTrue(shown.toString(), shown.contains("已答 6/10") && shown.contains("28/30"));
        // The grade detail request must use the gradeId extra, 88.
        assertTrue(requests().contains("gradeId=88"));

        // 结束该生作答: 确认后 SetStudentStatus, 以 101 返回统计页
        answer("GET", "/yssxs/Task/SetStudentStatus", OK + "true}");
        click(detail, R.id.btn_finish);
        // In this confirm dialog the button with id btn_cancel is the one that goes ahead; idle
        // then lets the SetStudentStatus reply arrive.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        // A tab separates the path from the query in the request log, so this matches a
        // SetStudentStatus call for grade 88.
        assertTrue(requests(), requests().matches("(?s).*SetStudentStatus\tgradeId=88.*"));
        // Result code 101 tells the statistics screen that the student's answering was ended; the
        // screen must also be finishing.
        assertEquals(101, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reviewListsSubjectiveQuestionsAndOpensGrading() throws Exception {
        answer("GET", "/yssxs/CourseExercises/GetShortQuestionListByTask", OK + "{\"StudentCount\":30,"
                + "\"ShortQuestions\":[{\"QuestionId\":302,\"QuestionName\":\"简述会计要素\",\"Score\":10,\"CheckedCount\":12}]}}");
        loggedIn(2, true);
        ReviewActivity review = start(ReviewActivity.class, new Intent().putExtra("TaskId", "31"));
        List<String> shown = shown(review);
        // StudentCount 30 is expected as "/30" beside the checked count of the question.
        assertTrue(shown.toString(), shown.contains("简述会计要素") && shown.contains("/30"));
        assertTrue(requests().contains("taskId=31"));
        // Tapping the question row opens the grading screen for QuestionId 302, passed as a long.
        row(review, R.id.review_rv, 0).performClick();
        Intent grade = started();
        assertEquals(ReviewDetailActivity.class.getName(), startedName(grade));
        assertEquals(302L, grade.getLongExtra("QuestionId", 0));

        // 逐个学生打分: 分数和评语随 SubmitAnswerByTeacher 发出, 然后换到下一个学生
        answer("GET", "/yssxs/CourseExercises/GetStudentAnswerList", OK + "[{\"UserId\":9001,\"GradeId\":88,\"GradeDetailId\":501,\"StudentName\":\"张小北\",\"AnswerValue\":\"资产、负债\"},"
                + "{\"UserId\":9002,\"GradeId\":89,\"GradeDetailId\":502,\"StudentName\":\"李小南\",\"AnswerValue\":\"六要素\"}]}");
        // Submitting a grade is answered with true so the screen moves on to the next student.
        answer("POST", "/yssxs/CourseExercises/SubmitAnswerByTeacher", OK + "true}");
        ReviewDetailActivity scoring = start(ReviewDetailActivity.class, grade);
        assertTrue(shown(scoring).toString(), shown(scoring).contains("张小北"));
        // The score typed here must reach the request as the string "8", as the regex below
        // checks.
        type(scoring, R.id.review_detail_score, "8");
        type(scoring, R.id.review_detail_remark, "要点齐全");
        click(scoring, R.id.review_detail_next_btn);
        // The score must be on the same logged SubmitAnswerByTeacher line; the comment is only
        // checked anywhere in the log.
        assertTrue(requests(), requests().matches("(?s).*SubmitAnswerByTeacher[^\\n]*\"Score\":\"8\".*") && requests().contains("要点齐全"));
        // After a successful submit the second student of the answer list takes the screen.
        assertTrue(shown(scoring).toString(), shown(scoring).contains("李小南"));
    }

    /** The teacher empties the score field and goes on; the comment is still sent and the next student shows. */
    @Test
    public void gradingWithTheScoreFieldEmptiedGoesOn() throws Exception {
        answer("GET", "/yssxs/CourseExercises/GetStudentAnswerList", OK + "[{\"UserId\":9001,\"GradeId\":88,\"GradeDetailId\":501,\"StudentName\":\"张小北\",\"AnswerValue\":\"资产、负债\"},"
                + "{\"UserId\":9002,\"GradeId\":89,\"GradeDetailId\":502,\"StudentName\":\"李小南\",\"AnswerValue\":\"六要素\"}]}");
        answer("POST", "/yssxs/CourseExercises/SubmitAnswerByTeacher", OK + "true}");
        loggedIn(2, true);
        // These extras stand in for what the review list passes: task "31", question 302, its
        // score 10.0 under the key QuestionScroe, and position 1 of 2 students.
        ReviewDetailActivity scoring = start(ReviewDetailActivity.class, new Intent().putExtra("TaskId", "31")
                .putExtra("QuestionId", 302L).putExtra("QuestionScroe", 10.0).putExtra("AllNum", 2).putExtra("Num", 1));
        assertTrue(shown(scoring).toString(), shown(scoring).contains("张小北"));
        // Empties the score field, so the submit runs with no score typed.
        type(scoring, R.id.review_detail_score, "");
        type(scoring, R.id.review_detail_remark, "请补充要点");
        click(scoring, R.id.review_detail_next_btn);
        assertTrue(requests(), requests().contains("请补充要点"));
        // Even without a score, the next student must be shown after the submit.
        assertTrue(shown(scoring).toString(), shown(scoring).contains("李小南"));
    }

    @Test
    public void trainingTaskStatisticsAndGrading() throws Exception {
        answer("GET", "/teachertask/TeacherTask/GetCaseBreviaryList", OK + "[{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"ModuleType\":1}]}");
        // The subjective questions come nested as a list of dtos, each holding cases with their
        // QuestionDtos; question 71 must reach the grading screen.
        answer("GET", "/teachertask/TeacherTask/GetSubjectivityCaseQuestions", OK + "[{\"dtos\":[{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"ModuleType\":1,"
                + "\"QuestionDtos\":[{\"QuestionId\":71,\"Title\":\"编制结账分录\",\"Score\":8}]}]}]}");
        loggedIn(2, true);
        // Status 2 and groupId 51 are what the training task list would pass; the case list must
        // show the case of the reply.
        BSxTaskTjActivity tj = start(BSxTaskTjActivity.class, new Intent().putExtra("groupId", 51L).putExtra("status", 2).putExtra("taskName", "月末实训"));
        assertTrue(shown(tj).toString(), shown(tj).contains("华丰公司月末结账"));
        // The detail button on the case row opens its statistics with caseId 61 as a long.
        row(tj, R.id.b_sx_task_tj_rv, 0).findViewById(R.id.item_b_sx_task_detail_btn).performClick();
        Intent stats = started();
        assertEquals(BSxTaskTjStatisticsActivity.class.getName(), startedName(stats));
        assertEquals(61L, stats.getLongExtra("caseId", 0));

        // The grading list is started directly with the same groupId, and its request must carry
        // groupId=51.
        ReviewTrainTaskActivity review = start(ReviewTrainTaskActivity.class, new Intent().putExtra("groupId", 51L));
        assertTrue(shown(review).toString(), shown(review).contains("编制结账分录"));
        // Tapping the question row opens grading for questionId 71 as a long.
        row(review, R.id.rec_base, 0).performClick();
        Intent grade = started();
        assertEquals(TrainTaskReviewDetailActivity.class.getName(), startedName(grade));
        assertEquals(71L, grade.getLongExtra("questionId", 0));
        assertTrue(requests().contains("groupId=51"));

        // Status 1 in the task details is expected to show as 进行中, next to its class and case.
        answer("GET", "/teachertask/PracticeTasks/GetPracticeTasksDetails", OK + "{\"TaskName\":\"月末实训\",\"Status\":1,\"StartTime\":\"2026-12-01 08:00\","
                + "\"EndTime\":\"2026-12-09 18:00\",\"ClassJson\":[{\"ClassId\":5,\"ClassName\":\"会计1班\"}],\"CaseList\":[{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\"}]}}");
        BSxTaskDetailActivity detail = start(BSxTaskDetailActivity.class, new Intent().putExtra("groupId", 51L).putExtra("taskName", "月末实训"));
        List<String> shown = shown(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("进行中", "会计1班", "华丰公司月末结账")));
    }

    @Test
    public void myClassesListedAndOpenStudents() throws Exception {
        // The reply carries two ids: TeacherClassId 12 for the teacher's link and ClassId 5 for
        // the class itself.
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"TeacherClassId\":12,\"ClassId\":5,\"ClassName\":\"会计1班\",\"CollegeName\":\"经管学院\",\"ProfessionName\":\"会计\"}]}");
        MyClsActivity list = start(MyClsActivity.class, course7(MyClsActivity.class));
        assertTrue(shown(list).toString(), shown(list).contains("会计1班"));
        // Opening a class passes ClassId 5 as classId, not the link id.
        row(list, R.id.recyclerView, 0).performClick();
        Intent students = started();
        assertEquals(MyClsStudentActivity.class.getName(), startedName(students));
        assertEquals(5L, students.getLongExtra("classId", 0));

        // 长按解绑
        answer("POST", "/yssxs/LessonPlanningClass/UnlinkTeacherClass", OK + "true}");
        // A long press asks to unlink; btn_save in that dialog confirms, and idle lets the reply
        // produce the 解绑成功 toast.
        row(list, R.id.recyclerView, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        idle();
        // Unlinking sends the link id 12 as teacherClassId, not the class id 5.
        assertTrue(requests(), requests().contains("UnlinkTeacherClass\tteacherClassId=12"));
        assertEquals("解绑成功", toast());
    }

    @Test
    public void studentsOfAClassListed() throws Exception {
        answer("GET", "/yssxs/LessonPlanningClass/GetStudentListByClassId", OK + "[{\"StudentUserId\":9001,\"Name\":\"张小北\",\"MobilePhone\":\"13800000000\",\"InClassTime\":\"2025-09-01\"}]}");
        loggedIn(2, true);
        MyClsStudentActivity list = start(MyClsStudentActivity.class, new Intent().putExtra("classId", 5L).putExtra("className", "会计1班"));
        assertTrue(shown(list).toString(), shown(list).contains("张小北"));
        // The class id 5 from the intent must appear in the logged student-list request.
        assertTrue(requests().contains("5"));
    }

    /** A teacher corrects a student's real name; it is sent for that student and the teacher's own stored name stays. */
    @Test
    public void renamingAStudentKeepsTeachersOwnName() throws Exception {
        answer("GET", "/yssxs/LessonPlanningClass/GetStudentListByClassId", OK + "[{\"StudentUserId\":9001,\"Name\":\"张小北\",\"MobilePhone\":\"13800000000\",\"InClassTime\":\"2025-09-01\"}]}");
        answer("POST", "/yssxs/User/ModifyStudentInfoByUserId", OK + "true}");
        loggedIn(2, true);
        MyClsStudentActivity list = start(MyClsStudentActivity.class, new Intent().putExtra("classId", 5L).putExtra("className", "会计1班"));
        // Lays the list out so that row 0 exists before it is tapped.
        shown(list);
        row(list, R.id.recyclerView, 0).performClick();
        // Lets the tap's work run so the student info screen has been started before startedOf
        // looks for it.
        idle();
        StuInfActivity info = start(StuInfActivity.class, startedOf(StuInfActivity.class));
        click(info, R.id.stu_name_edit_btn);
        MineUpdateActivity update = start(MineUpdateActivity.class, startedOf(MineUpdateActivity.class));
        type(update, R.id.mine_update_edit, "张晓北");
        // title_more is the save action of the update screen, which sends the new name.
        click(update, R.id.title_more);

        String line = sent("/yssxs/User/ModifyStudentInfoByUserId");
        // The student is identified by StudentUserId 9001, sent as the string "9001", along with
        // the new real name.
        assertTrue(line, line.contains("\"RealName\":\"张晓北\"") && line.contains("\"UserId\":\"9001\""));
        assertTrue(update.isFinishing());
        // The stored name preference must still hold the signed-in teacher's own name, not the
        // name just typed for the student.
        assertEquals("林晓雨", ShareUtils.getString(context(), "name", ""));
    }

    @Test
    public void trainingCasesOfCourseListed() throws Exception {
        answer("GET", "/bindCase/CourseBindCase/GetBindCaseList", OK + "[{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"ModuleType\":1}]}");
        TrainingCasesActivity list = start(TrainingCasesActivity.class, course7(TrainingCasesActivity.class));
        assertTrue(shown(list).toString(), shown(list).contains("华丰公司月末结账"));
        // The bound case list must be asked for course 7.
        assertTrue(requests().contains("7"));
    }
    @Test
    public void courseTasksOfCourseListed() throws Exception {
        answer("GET", "/yssxs/CourseTask/GetTeacherCourseTaskList", OK + "[{\"Id\":31,\"TaskName\":\"第一章测验\",\"ExamStatus\":1,"
                + "\"StartTime\":\"2026-12-01\",\"CloseTime\":\"2026-12-09\",\"ClassInfos\":[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}],\"PageCount\":1}");
        loggedIn(2, true);
        // Here the course id is passed as the string "7", unlike the long used by course7.
        CourseTaskSingleActivity tasks = start(CourseTaskSingleActivity.class, new Intent().putExtra("courseId", "7").putExtra("name", "任务管理"));
        assertTrue(shown(tasks).toString(), shown(tasks).contains("第一章测验"));
        assertTrue(requests(), requests().contains("CourseId=7"));

        answer("GET", "/yssxs/CourseTask/GetCourseTaskInfoById", OK + "{\"CourseId\":7,\"ExamId\":91,\"Name\":\"第一章测验\","
                + "\"TopicDetail\":[{\"Title\":\"会计要素有哪些\"},{\"Title\":\"借贷记账法的记账规则\"}]}}");
        // item_b_sx_xq on the task row opens the task's details, which list its two topic titles.
        row(tasks, R.id.b_kc_rv, 0).findViewById(R.id.item_b_sx_xq).performClick();
        BKcDetailActivity detail = start(BKcDetailActivity.class, started());
        assertTrue(shown(detail).toString(), shown(detail).containsAll(Arrays.asList("会计要素有哪些", "借贷记账法的记账规则")));
        assertTrue(requests(), requests().contains("taskId=31"));
    }

    /** 卷面信息: a save keeps the task's own view and answer settings, and a second save sends each class once. */
    @Test
    public void paperInfoSaveKeepsSettingsAndSendsClassesOnce() throws Exception {
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"TeacherClassId\":12,\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        // The edit is answered with false, so the save is refused with 修改失败 and the screen stays
        // open for the second save below.
        answer("POST", "/yssxs/CourseTask/EditTaskBasicInfo", OK + "false}");
        loggedIn(2, true);
        // Both IsCanCheckExam and CanShowAnswerBeforeEnd are false on the task, and the first save
        // must send them unchanged.
        BKcTaskListBean.DataBean task = new Gson().fromJson("{\"Id\":31,\"TaskName\":\"第一章测验\",\"ExamStatus\":0,\"StartTime\":\"2026-12-01 08:00:00\","
                + "\"CloseTime\":\"2026-12-09 18:00:00\",\"IsCanCheckExam\":false,\"CanShowAnswerBeforeEnd\":false,"
                + "\"ClassInfos\":[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}", BKcTaskListBean.DataBean.class);
        BKcJmxxActivity info = start(BKcJmxxActivity.class, new Intent().putExtra("BKcTaskListBean", task));
        click(info, R.id.title_more); // 编辑
        click(info, R.id.title_more); // 保存
        String first = sent("/yssxs/CourseTask/EditTaskBasicInfo");
        // Checks the first logged EditTaskBasicInfo request for the task's own false settings.
        assertTrue(first, first.contains("\"IsCanCheckExam\":false") && first.contains("\"CanShowAnswerBeforeEnd\":false"));
        assertEquals("修改失败", toast());

        click(info, R.id.title_more); // 保存 again
        // Each logged request is one line, so two lines mean the second save sent one more
        // request.
        String[] lines = sent("/yssxs/CourseTask/EditTaskBasicInfo").split("\n");
        assertEquals(2, lines.length);
        // Splitting on the ClassId text gives one more piece than there are matches, so one match
        // yields 2 pieces; the class must appear once in the second request.
        assertEquals(lines[1], 1, lines[1].split("\"ClassId\":5").length - 1);
    }

    /** A teacher who paged to page 2 and comes back from a task sees page 1 again, not the rows twice. */
    @Test
    public void returningToPagedTasksReloadsFirstPage() throws Exception {
        String tasks = "/yssxs/CourseTask/GetTeacherCourseTaskList";
        // PageCount 2 allows a second page to be loaded.
        answer("GET", tasks, OK + "[{\"Id\":31,\"TaskName\":\"第一章测验\",\"ExamStatus\":1}],\"PageCount\":2}");
        loggedIn(2, true);
        // buildActivity keeps the controller so the test can later drive the screen through pause,
        // stop and restart by hand.
        ActivityController<CourseTaskSingleActivity> screen = Robolectric.buildActivity(CourseTaskSingleActivity.class,
                new Intent(context(), CourseTaskSingleActivity.class).putExtra("courseId", "7").putExtra("name", "任务管理")).setup();
        idle();
        RecyclerView list = screen.get().findViewById(R.id.b_kc_rv);
        // Answers the next list request with a second-page row so that loading more adds a row.
        answer("GET", tasks, OK + "[{\"Id\":32,\"TaskName\":\"第二章测验\",\"ExamStatus\":1}],\"PageCount\":2}");
        // autoLoadMore returns true when it starts a load; idle then lets the second page arrive.
        assertTrue(((SmartRefreshLayout) screen.get().findViewById(R.id.refreshLayout)).autoLoadMore());
        idle();
        // One row from each page gives 2.
        assertEquals(2, list.getAdapter().getItemCount());

        answer("GET", tasks, OK + "[{\"Id\":31,\"TaskName\":\"第一章测验\",\"ExamStatus\":1}],\"PageCount\":2}");
        // Runs the lifecycle of leaving for another screen and returning to this one.
        screen.pause().stop().restart().start().resume();
        idle();
        String[] sent = sent(tasks).split("\n");
        // The last list request, made on return, must ask for page 1.
        assertTrue(sent[sent.length - 1], sent[sent.length - 1].contains("PageIndex=1"));
        // The first page replaces the list rather than being appended after the two rows already
        // there.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void taskStudentsOfPersonalTaskListed() throws Exception {
        answer("GET", "/yssxs/Task/GetCourseGradeDetailByTask", OK + "{\"GradeDetail\":[{\"GradeId\":88,\"UserName\":\"张小北\",\"StudentNo\":\"2025001\","
                + "\"ClassName\":\"会计1班\",\"Status\":2,\"Score\":86,\"DoQuestionCount\":9,\"TotalQuestionCount\":10}]}}");
        loggedIn(2, true);
        // isCls true, task 31 and status 2 stand in for what the task list passes.
        TaskClsInfActivity students = start(TaskClsInfActivity.class, new Intent().putExtra("isCls", true).putExtra("TaskId", 31L)
                .putExtra("status", 2).putExtra("name", "第一章测验"));
        List<String> shown = shown(students);
        // The heading 答题学生 must show with the graded student and their class.
        assertTrue(shown.toString(), shown.contains("答题学生") && shown.contains("张小北") && shown.contains("会计1班"));
        assertTrue(requests(), requests().contains("taskId=31"));

        // 发布任务: 名称, 课程 (其学生全选), 下一步带课程去选考核范围
        answer("GET", "/yssxs/Course/GetCourseList", OK + "[{\"Id\":7,\"CourseName\":\"基础会计\"}]}");
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherAllStudentList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\","
                + "\"StudentList\":[{\"ClassId\":5,\"StudentUserId\":9001,\"Name\":\"张小北\"}]}]}");
        // Started without an intent; the course picker is filled from GetCourseList.
        WorkAddActivity add = start(WorkAddActivity.class);
        type(add, R.id.et_name, "第二章作业");
        click(add, R.id.tv_course);
        // Chooses the first course in the dialog's list, course 7; its students are then requested
        // and all pre-selected.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        idle();
        // One student of one is selected once the course's student list has arrived.
        assertTrue(shown(add).toString(), shown(add).contains("已选学生 1/1（点击选择）"));
        // 下一步 with a name, course and students opens the scope picker with courseId 7 as a long.
        click(add, R.id.btn_next);
        Intent next = started();
        assertEquals(SelPointActivity1.class.getName(), startedName(next));
        assertEquals(7L, next.getLongExtra("courseId", 0));
        // The paper is handed on as a sticky MakePaperBeanIn, serialized with Gson here to check
        // its name and class.
        String paper = new Gson().toJson(EventBus.getDefault().getStickyEvent(MakePaperBeanIn.class));
        assertTrue(paper, paper.contains("第二章作业") && paper.contains("\"ClassId\":5"));
    }

    @Test
    public void publishPreviewToAClass() throws Exception {
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        answer("POST", "/yssxs/CoursePrepareControlle/PublishCoursePreview", OK + "21}");
        loggedIn(2, true);
        // Preparation 11 of course 7, with entryMode 1, as the preparation list passes them.
        PreTaskAddActivity add = start(PreTaskAddActivity.class, new Intent().putExtra("Id", 11L).putExtra("CourseId", 7L).putExtra("entryMode", 1));
        type(add, R.id.et0, "第一课预习");
        // cl_6 opens the class list, whose tv_content row picks class 5.
        click(add, R.id.cl_6);
        ((ViewGroup) add.findViewById(R.id.cl)).findViewById(R.id.tv_content).performClick();
        click(add, R.id.btn_save);
        String sent = requests();
        // The name and the class must both be on the PublishCoursePreview line.
        assertTrue(sent, sent.matches("(?s).*PublishCoursePreview[^\\n]*第一课预习.*") && sent.matches("(?s).*PublishCoursePreview[^\\n]*\"ClassId\":5.*"));
        // The success message is shown in a dialog's tv_2, not as a toast.
        assertEquals("发布成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_2)).getText().toString());
    }

    @Test
    public void skillTabShowsFirstSkillAndOpensSkillPoints() throws Exception {
        // The first skill category comes back as a single object, not a list, and its label must
        // show on the skill tab.
        answer("GET", "/apioneplusx/Topic/GetFirstSkillCategoryList", OK + "{\"Id\":81,\"Label\":\"填制记账凭证\"}}");
        BHomeActivity home = start(BHomeActivity.class, course7(BHomeActivity.class));
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_class);
        // Lets the tab switch load the skill reply before the screen is read.
        idle();
        assertTrue(shown(home).toString(), shown(home).contains("填制记账凭证"));
        // Tapping the skill title opens the skill point list; its tree reply is registered before
        // that screen is started.
        click(home, R.id.kzrt_title);
        answer("GET", "/apioneplusx/Topic/GetTierResourceLableList", OK + "[{\"Id\":81,\"Label\":\"填制记账凭证\",\"Children\":[{\"Id\":811,"
                + "\"Label\":\"审核原始凭证\",\"Children\":[]},{\"Id\":812,\"Label\":\"编制记账凭证\",\"Children\":[]}]},{\"Id\":82,\"Label\":\"登记账簿\","
                + "\"Children\":[{\"Id\":821,\"Label\":\"登记日记账\",\"Children\":[]}]}]}");
        SkillPointListActivity points = start(SkillPointListActivity.class, startedOf(SkillPointListActivity.class));
        // The leaf is found by its text, and its parent is tapped because the row, not the label,
        // handles the click.
        ArrayList<View> leaf = new ArrayList<>();
        points.getWindow().getDecorView().findViewsWithText(leaf, "编制记账凭证", View.FIND_VIEWS_WITH_TEXT);
        ((View) leaf.get(0).getParent()).performClick();
        // Picking a leaf returns its id, 812, as kzrtId in the result intent.
        assertEquals(812L, shadowOf(points).getResultIntent().getLongExtra("kzrtId", 0));
    }
    /** A phone-sized screen: the filter bar above the case list takes the default 470dp. */
    @Test
    @Config(qualifiers = "h800dp")
    public void schoolCasePublishedAsTrainingTask() throws Exception {
        // HasSubjectivity 1 on the case must reach the publishing form as hasSubjectivity.
        answer("POST", "/bindCase/SchoolCaseOrder/GetSchoolOrderCaseList", OK + "[{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"ModuleType\":1,\"HasSubjectivity\":1}],\"PageCount\":1}");
        publishPopup();
        // 实训任务 in the popup closes the popup and opens the case list.
        YsxApplication.getApp().getPopwindow().getContentView().findViewById(R.id.sxrw_btn).performClick();
        assertFalse(YsxApplication.getApp().getPopwindow().isShowing());
        SxRelaseActivity cases = start(SxRelaseActivity.class, startedOf(SxRelaseActivity.class));
        assertTrue(shown(cases).toString(), shown(cases).contains("华丰公司月末结账"));
        // item_sx_relase_btn2 publishes the whole case, so isFullCase must be 1.
        row(cases, R.id.sx_relase_rv, 0).findViewById(R.id.item_sx_relase_btn2).performClick();
        Intent publish = started();
        assertEquals(BRelaseTrainTaskActivity.class.getName(), startedName(publish));
        assertEquals(1, publish.getIntExtra("isFullCase", 0));
        assertEquals(1, publish.getIntExtra("hasSubjectivity", 0));

        // 填表: 名称, 起止时间 (时间选择器), 班级 (底部多选), 答案显示, 试卷查看, 题目顺序, 然后发布
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        answer("POST", "/teachertask/TeacherTask/PublishTask", OK + "true}");
        BRelaseTrainTaskActivity form = start(BRelaseTrainTaskActivity.class, publish);
        type(form, R.id.et0, "月末结账实训");
        // Each time field opens a picker dialog whose wheels are set in order year, month, day,
        // hour, minute.
        click(form, R.id.cl_4);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 3, 1, 8, 0);
        click(form, R.id.cl_5);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 3, 8, 18, 0);
        // cl_6 opens the class popup; row 0 picks class 5 and popup_cls_submit closes it.
        click(form, R.id.cl_6);
        popupRow(form, 0);
        click(form, R.id.popup_cls_submit);
        // Three settings popups each get their row at position 1, and the request must carry 1 for
        // ShowAnswerType, TaskType and SortType.
        click(form, R.id.cl_8);
        popupRow(form, 1);
        click(form, R.id.cl_7);
        popupRow(form, 1);
        click(form, R.id.cl_13);
        popupRow(form, 1);
        click(form, R.id.btn_save);
        // The sent times are formatted to the minute, the class goes as an array of ids, and the
        // whole case is marked IsFullCase 1.
        String sent = sent("/teachertask/TeacherTask/PublishTask");
        assertTrue(sent, sent.contains("\"TaskName\":\"月末结账实训\"") && sent.contains("\"StartTime\":\"2027-03-01 08:00\"")
                && sent.contains("\"EndTime\":\"2027-03-08 18:00\"") && sent.contains("\"ClassIds\":[5]")
                && sent.contains("\"ShowAnswerType\":1") && sent.contains("\"TaskType\":1") && sent.contains("\"SortType\":1")
                && sent.contains("\"CaseId\":61") && sent.contains("\"IsFullCase\":1"));
        assertEquals("发布成功", toast());
    }

    /** Picking single questions of a case lists a question of a type the app does not know with a generic label. */
    @Test
    @Config(qualifiers = "h800dp")
    public void singleQuestionsOfCaseListUnknownType() throws Exception {
        answer("POST", "/bindCase/SchoolCaseOrder/GetSchoolOrderCaseList", OK + "[{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"ModuleType\":1,\"HasSubjectivity\":1}],\"PageCount\":1}");
        // Type 4 is a type the list knows and type 23 is not; the unknown one must still be
        // listed.
        answer("POST", "/teachertask/CaseQuestion/GetCaseQuestionList", OK + "[{\"Id\":701,\"Title\":\"编制结账分录\",\"QuestionType\":4,\"Score\":5},"
                + "{\"Id\":702,\"Title\":\"业财融合分析\",\"QuestionType\":23,\"Score\":10}]}");
        loggedIn(2, true);
        SxRelaseActivity cases = start(SxRelaseActivity.class);
        assertTrue(shown(cases).toString(), shown(cases).contains("华丰公司月末结账"));
        // item_sx_relase_btn1 opens single-question picking for the case, whose question request
        // must name CaseId 61.
        row(cases, R.id.sx_relase_rv, 0).findViewById(R.id.item_sx_relase_btn1).performClick();
        SxRelase1Activity questions = start(SxRelase1Activity.class, startedOf(SxRelase1Activity.class));
        assertTrue(sent("/teachertask/CaseQuestion/GetCaseQuestionList"), sent("/teachertask/CaseQuestion/GetCaseQuestionList").contains("\"CaseId\":61"));
        List<String> shown = shown(questions);
        // Type 4 is labelled 分录题, type 23 gets the generic 题目, and each score is shown with one
        // decimal.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("编制结账分录", "分录题  |  分值5.0", "业财融合分析", "题目  |  分值10.0")));
    }

    /** Picking single questions: the knowledge-point filter lists points whose lower levels have no children. */
    @Test
    public void knowledgePointFilterListsLeafPoints() throws Exception {
        answer("GET", "/topic/KnowledgePointFront/GetSeftTierKnowledgePointList", OK + "[{\"Id\":201,\"Label\":\"会计要素\","
                + "\"Children\":[{\"Id\":202,\"Label\":\"资产\"}]},{\"Id\":203,\"Label\":\"记账方法\",\"Children\":[{\"Id\":204,\"Label\":\"借贷记账法\","
                + "\"Children\":[{\"Id\":205,\"Label\":\"记账规则\"}]}]}]}");
        loggedIn(2, true);
        // The parent ids arrive as one comma-separated string.
        PointSelActivity points = start(PointSelActivity.class, new Intent().putExtra("parentIds", "201,203"));
        // The comma is URL-encoded as %2C in the query.
        assertTrue(requests(), requests().contains("parentIds=201%2C203"));
        assertTrue(shown(points).toString(), shown(points).containsAll(Arrays.asList("会计要素", "资产", "记账方法")));
    }

    /** Turns the picker's wheels (year, month, day, hour, minute) to the values and taps 确定. */
    private static void pick(View picker, int... values) {
        // Flattens the picker's tree in layout order, so values go to the wheels in the order they
        // appear.
        List<View> views = new ArrayList<>();
        all(picker, views);
        int i = 0;
        for (View v : views) {
            // Stops assigning once the values run out; pick(layer, 1) sets only the first wheel.
            if (v instanceof NumberPicker && i < values.length) {
                ((NumberPicker) v).setValue(values[i++]);
            }
        }
        for (View v : views) {
            // Taps every text view reading 确定, then idles so the dialog's result is applied.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        idle();
    }

    private static void all(View view, List<View> out) {
        // Adds the view before its children, giving a depth-first, parent-first order.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps a row of the list in the popup last shown over the activity. */
    private static void popupRow(Activity activity, int position) {
        // Lays out the popup so its list has child rows; getChildAt indexes attached rows, which
        // match adapter positions only while none is scrolled off.
        shown(activity);
        ((RecyclerView) layer(activity).findViewById(R.id.recyclerView)).getChildAt(position).performClick();
        idle();
    }

    @Test
    public void jobTrainingTaskPublishedWithAssessmentPoints() throws Exception {
        answer("GET", "/yssxs/JobTrainingTask/GetJobTrainingTaskTeacherList", OK + "[{\"Id\":91,\"TaskName\":\"出纳岗位实训\","
                + "\"TrainStartTime\":\"2026-12-01 08:00\",\"TrainEndTime\":\"2026-12-09 18:00\"}]}");
        // IsHasClass false makes 发布 refuse with 请先去绑定班级 before any form opens.
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherIsCanPublishTask", OK + "{\"IsHasClass\":false,\"IsHasCourse\":true}}");
        loggedIn(2, true);
        TestActivity tasks = start(TestActivity.class);
        // Finds the job-training page of the task screen and loads its first page of tasks.
        CoureTrainFragment train = trainTasks(tasks);
        assertTrue(shown(tasks).toString(), texts(train.getView()).contains("出纳岗位实训"));
        train.getView().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("请先去绑定班级", toast());

        // 绑好班级后发布: 弹窗选岗位实训, 填表 (名称, 起止时间, 班级, 答案显示, 试卷查看), 下一步选考核点, 发布
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherIsCanPublishTask", OK + "{\"IsHasClass\":true,\"IsHasCourse\":true}}");
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        answer("GET", "/yssxs/Case/GetTeacherJobTrainingListForApp", OK + "[{\"IndustryId\":3,\"IndustryName\":\"出纳岗位\","
                + "\"JobTrainingList\":[{\"JobTrainingId\":301,\"JobTrainingName\":\"现金盘点\",\"PositionList\":[{\"PositionName\":\"出纳\"}]}]}]}");
        answer("POST", "/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask", OK + "true}");
        train.getView().findViewById(R.id.btn_save).performClick();
        idle();
        click(tasks, R.id.tv_r);
        Intent add = started();
        assertEquals(DutyAddActivity.class.getName(), startedName(add));
        DutyAddActivity duty = start(DutyAddActivity.class, add);
        type(duty, R.id.et0, "出纳月末实训");
        // tv_3 and tv_4 open the start and end pickers, set to minute precision as the request
        // below shows.
        click(duty, R.id.tv_3);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 3, 1, 8, 0);
        click(duty, R.id.tv_4);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 3, 8, 18, 0);
        // cl_6 shows the class list on the form itself; shown lays it out before its first row is
        // tapped.
        click(duty, R.id.cl_6);
        shown(duty);
        row(duty, R.id.recyclerView, 0).findViewById(R.id.tv_content).performClick();
        // tv_7 and cl_7 each open a wheel layer; one value sets its first wheel to 1.
        click(duty, R.id.tv_7);
        pick(layer(duty), 1);
        click(duty, R.id.cl_7);
        pick(layer(duty), 1);
        click(duty, R.id.btn_save);
        // Saving the filled form opens the assessment point picker instead of publishing.
        Intent points = started();
        assertEquals(SelPointActivity.class.getName(), startedName(points));

        SelPointActivity sel = start(SelPointActivity.class, points);
        shown(sel);
        // The icon of the first category ticks its points, among them job training 301.
        row(sel, R.id.rec_tab, 0).findViewById(R.id.iv_sel).performClick();
        click(sel, R.id.btn_save);
        String sent = sent("/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask");
        assertTrue(sent, sent.contains("\"TaskName\":\"出纳月末实训\"") && sent.contains("\"TrainStartTime\":\"2027-03-01 08:00\"")
                && sent.contains("\"TrainEndTime\":\"2027-03-08 18:00\"") && sent.contains("\"AnswerShowType\":1")
                && sent.contains("\"IsCanCheckExam\":false") && sent.contains("\"ClassId\":5") && sent.contains("\"JobTrainingId\":301"));
        assertEquals("发布成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_2)).getText().toString());
        // Waits three seconds of main-looper time so the delayed close after the success dialog
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(sel.isFinishing());
    }

    /** A point ticked and then cleared again, by its category's icon or by 全选, is not published. */
    @Test
    public void clearedAssessmentPointsAreNotPublished() throws Exception {
        answer("GET", "/yssxs/Case/GetTeacherJobTrainingListForApp", OK + "[{\"IndustryId\":3,\"IndustryName\":\"出纳岗位\","
                + "\"JobTrainingList\":[{\"JobTrainingId\":301,\"JobTrainingName\":\"现金盘点\",\"PositionList\":[{\"PositionName\":\"出纳\"}]}]}]}");
        answer("POST", "/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask", OK + "true}");
        loggedIn(2, true);
        JobBeanIn task = new JobBeanIn();
        // Stands in for the filled form: only a name is set.
        task.setTaskName("出纳月末实训");
        EventBus.getDefault().postSticky(task); // as DutyAddActivity hands the filled task on
        SelPointActivity sel = start(SelPointActivity.class, new Intent().putExtra("courseId", 7L));
        shown(sel);
        // Ticks one point, then the category icon twice; shown in between rebinds the rows before
        // the second tap.
        row(sel, R.id.rec_cont, 0).findViewById(R.id.cb_name).performClick();
        row(sel, R.id.rec_tab, 0).findViewById(R.id.iv_sel).performClick();
        shown(sel);
        row(sel, R.id.rec_tab, 0).findViewById(R.id.iv_sel).performClick();
        // With every point cleared, saving is refused with 请选择考核点.
        click(sel, R.id.btn_save);
        assertEquals("请选择考核点", toast());

        shown(sel);
        // Ticks a point again, then 全选 twice: on, then off, which must leave nothing picked.
        row(sel, R.id.rec_cont, 0).findViewById(R.id.cb_name).performClick();
        click(sel, R.id.rb_all);
        click(sel, R.id.rb_all);
        click(sel, R.id.btn_save);
        assertEquals("请选择考核点", toast());
        // An empty log for the path means no publish request was ever sent.
        assertEquals("", sent("/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask"));
    }

    /** 下一步 for a course that has no chapters yet opens the empty scope picker, which asks for a scope. */
    @Test
    public void courseWithoutChaptersOpensEmptyScopePicker() throws Exception {
        // The course has no chapters: the reply's Data is an empty list.
        answer("GET", "/yssxs/Section/GetSectionList", OK + "[]}");
        loggedIn(2, true);
        // an exception in a reply's callback goes to RxJava's error handler (on a device, a crash)
        List<Throwable> crashes = new ArrayList<>();
        // Collects exceptions from reply callbacks instead of letting them escape, so the
        // assertion below can show that none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        EventBus.getDefault().postSticky(new MakePaperBeanIn()); // as WorkAddActivity hands the paper on
        SelPointActivity1 scope = start(SelPointActivity1.class, new Intent().putExtra("courseId", 7L));
        assertTrue(requests(), sent("/yssxs/Section/GetSectionList").contains("CourseId=7"));
        assertEquals(new ArrayList<Throwable>(), crashes);
        // With nothing to pick, saving asks for a scope with 请选择考核范围.
        click(scope, R.id.btn_save);
        assertEquals("请选择考核范围", toast());
    }

    /** 发布 tapped on the paper settings before the question types have come asks for questions. */
    @Test
    public void paperPublishedBeforeQuestionTypesArrive() throws Exception {
        loggedIn(2, true);
        TaskTopicBeanIn scope = new TaskTopicBeanIn();
        // One section, 101, stands in for the scope handed on by the scope picker.
        scope.setSurveyScopeDetail(new ArrayList<>(Arrays.asList(101L)));
        EventBus.getDefault().postSticky(scope); // as SelPointActivity1 hands the scope and the paper on
        EventBus.getDefault().postSticky(new MakePaperBeanIn());
        WorkExamSetActivity set = start(WorkExamSetActivity.class);
        // The question types are requested on start; this test registers no reply for them, so
        // they are still missing when 发布 is tapped.
        assertFalse(requests(), sent("/yssxs/Task/GetTaskTopicGroup").isEmpty());
        click(set, R.id.btn_save);
        assertEquals("请选择题目", toast());
        // The refusal must keep the screen open.
        assertFalse(set.isFinishing());
    }

    /** A task whose class list is missing opens its details; its scores round half up from their decimal value. */
    @Test
    public void taskDetailWithoutClassListShowsScores() throws Exception {
        answer("GET", "/yssxs/Task/GetTaskInfoById", OK + "{\"Id\":31,\"Name\":\"第一章作业\",\"TaskType\":0,\"CourseName\":\"基础会计\","
                + "\"StartTime\":\"2026-12-01 08:00:00\",\"CloseTime\":\"2026-12-09 18:00:00\",\"TotalScore\":100}}");
        // AvgScore 86.35 and MinScore 60.15 round half up to one decimal as 86.4 and 60.2;
        // MaxScore 98 shows as 98.0.
        answer("GET", "/yssxs/Task/GetCourseGradeDetailByTask", OK + "{\"AvgScore\":86.35,\"MaxScore\":98,\"MinScore\":60.15}}");
        loggedIn(2, true);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The task posted here has no class list, which is the case this test covers.
        EventBus.getDefault().postSticky(new Gson().fromJson("{\"Id\":31,\"Name\":\"第一章作业\",\"TaskType\":0,\"ExamStatus\":2,"
                + "\"StartTime\":\"2026-12-01 08:00:00\",\"CloseTime\":\"2026-12-09 18:00:00\"}", TaskBeanOut.class)); // as the task list does
        WorkDetailActivity detail = start(WorkDetailActivity.class, new Intent().putExtra("taskId", 31L).putExtra("isFinish", true)
                .putExtra("status", 2).putExtra("CourseId", 7L));
        // No reply callback may have thrown while the details loaded.
        assertEquals(new ArrayList<Throwable>(), crashes);
        List<String> shown = shown(detail);
        // TaskType 0 is expected to show as 作业, next to the course name and the three scores.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("第一章作业", "作业", "基础会计", "86.4分", "98.0分", "60.2分")));
    }

    /** A searched task whose end time has passed: confirming its 编辑 dialog unchanged is refused, and nothing is sent. */
    @Test
    public void unchangedEditOfATaskPastItsEndIsRefused() throws Exception {
        // The task ended in the past, so an unchanged edit must be refused with 结束时间不得小于当前时间.
        answer("GET", "/yssxs/JobTrainingTask/GetJobTrainingTaskTeacherList", OK + "[{\"Id\":91,\"TaskName\":\"出纳岗位实训\","
                + "\"TaskFinalStatus\":1,\"TrainStartTime\":\"2019-09-01 08:00:00\",\"TrainEndTime\":\"2019-09-30 18:00:00\"}]}");
        answer("POST", "/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask", OK + "true}");
        loggedIn(2, true);
        SearchSimulationTaskActivity search = start(SearchSimulationTaskActivity.class, new Intent().putExtra("fromType", 1));
        View page = null;
        // The search page is a SimulationTasksFragment inside the search screen; its view holds
        // the search field and list.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimulationTasksFragment) {
                page = f.getView();
            }
        }
        ((TextView) page.findViewById(R.id.search_cashier_edit_tv)).setText("出纳");
        // Lets the text change settle before the search button is tapped.
        idle();
        page.findViewById(R.id.search_cashier_btn).performClick();
        idle();
        // A long press on the first result opens the menu from which edit taps 编辑.
        row(page.findViewById(R.id.recyclerView), 0).performLongClick();
        idle();
        edit(search);
        // btn_cancel is the button that confirms the edit dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals("结束时间不得小于当前时间", toast());
        // Nothing may be sent when the edit is refused.
        assertEquals("", sent("/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask"));
    }

    /** Editing an ended job-training task sends that task's own 试卷查看 choice, not the one left by the last dialog. */
    @Test
    public void editingEndedTaskKeepsItsOwnPaperViewSetting() throws Exception {
        answer("GET", "/yssxs/JobTrainingTask/GetJobTrainingTaskTeacherList", OK + "["
                + "{\"Id\":91,\"TaskName\":\"出纳岗位实训\",\"TaskFinalStatus\":2,\"IsCanCheckExam\":false,"
                + "\"TrainStartTime\":\"2025-12-01 08:00:00\",\"TrainEndTime\":\"2025-12-09 18:00:00\"},"
                + "{\"Id\":92,\"TaskName\":\"会计岗位实训\",\"TaskFinalStatus\":2,\"IsCanCheckExam\":false,"
                + "\"TrainStartTime\":\"2025-12-01 08:00:00\",\"TrainEndTime\":\"2025-12-09 18:00:00\"}]}");
        // Both tasks start with IsCanCheckExam false; only the first is switched on below.
        answer("POST", "/yssxs/JobTrainingTask/OpenOrCloseJobTrainingTaskCheckExam", OK + "true}");
        loggedIn(2, true);
        TestActivity tasks = start(TestActivity.class);
        CoureTrainFragment train = trainTasks(tasks);
        View list = train.getView().findViewById(R.id.recyclerView);

        // 出纳岗位实训: 编辑, 试卷查看 switched on, 确认
        row(list, 0).performLongClick();
        // Opens the edit dialog of the first task, whose cb_check is ticked before confirming.
        edit(tasks);
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_check).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        // 会计岗位实训: 编辑, 确认 with its own setting (off) unchanged
        row(list, 1).performLongClick();
        // Opens the second task's dialog and confirms it without touching its setting.
        edit(tasks);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();

        String sent = sent("/yssxs/JobTrainingTask/OpenOrCloseJobTrainingTaskCheckExam");
        // The first task's request must carry true for task 91.
        assertTrue(sent, sent.contains("\"IsCanCheckExam\":true,\"TaskId\":91"));
        // The second task, confirmed unchanged with false, must produce no request at all.
        assertFalse(sent, sent.contains("\"TaskId\":92"));
    }

    /** The job-training task page of the teacher's task screen, its first page of tasks loaded. */
    static CoureTrainFragment trainTasks(TestActivity tasks) {
        // The job-training page is a child fragment of the fragment in fragment_course_child_mid,
        // so that parent's child manager is searched.
        Fragment mid = tasks.getSupportFragmentManager().findFragmentById(R.id.fragment_course_child_mid);
        CoureTrainFragment train = null;
        for (Fragment f : mid.getChildFragmentManager().getFragments()) {
            if (f instanceof CoureTrainFragment) {
                train = (CoureTrainFragment) f;
            }
        }
        // Asks for page 1 explicitly and idles so the first page of tasks is bound before the
        // caller reads it.
        train.netRequst(1);
        idle();
        return train;
    }

    /** Taps 编辑 in the menu last shown over the activity. */
    static void edit(Activity activity) {
        List<View> views = new ArrayList<>();
        // Collects every view of the newest layer, where the long-press menu is shown.
        all(layer(activity), views);
        for (View v : views) {
            // Taps each text view reading 编辑, then idles so the dialog it opens is shown.
            if (v instanceof TextView && "编辑".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        idle();
    }

    /** A teacher who comes back from the assessment points and saves the form again publishes each class once. */
    @Test
    public void savingTheFormAgainSendsEachClassOnce() throws Exception {
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        answer("GET", "/yssxs/Case/GetTeacherJobTrainingListForApp", OK + "[{\"IndustryId\":3,\"IndustryName\":\"出纳岗位\","
                + "\"JobTrainingList\":[{\"JobTrainingId\":301,\"JobTrainingName\":\"现金盘点\",\"PositionList\":[{\"PositionName\":\"出纳\"}]}]}]}");
        answer("POST", "/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask", OK + "true}");
        loggedIn(2, true);
        DutyAddActivity duty = start(DutyAddActivity.class);
        type(duty, R.id.et0, "出纳月末实训");
        click(duty, R.id.tv_3);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 3, 1, 8, 0);
        click(duty, R.id.tv_4);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 3, 8, 18, 0);
        click(duty, R.id.cl_6);
        shown(duty);
        row(duty, R.id.recyclerView, 0).findViewById(R.id.tv_content).performClick();
        // The first save opens the point picker; the second save stands in for coming back and
        // saving again.
        click(duty, R.id.btn_save);
        assertEquals(SelPointActivity.class.getName(), startedName(started()));
        click(duty, R.id.btn_save);

        SelPointActivity sel = start(SelPointActivity.class, startedOf(SelPointActivity.class));
        shown(sel);
        // Ticks the first category, whose points include job training 301, and publishes.
        row(sel, R.id.rec_tab, 0).findViewById(R.id.iv_sel).performClick();
        click(sel, R.id.btn_save);
        String sent = sent("/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask");
        // Counts matches as pieces minus one: the class must appear exactly once in the request.
        assertEquals(sent, 1, sent.split("\"ClassId\":5").length - 1);
    }

    /** The answering students of a job-training task, narrowed to one class, stay narrowed after a pull to refresh. */
    @Test
    public void taskStudentsOfOneClassStayAfterRefresh() throws Exception {
        // Two students in different classes; only the second one's class is kept after filtering.
        answer("GET", "/yssxs/JobTrainingTask/GetJobTrainingTaskBindingStudentList", OK + "{\"StudentList\":["
                + "{\"StudentId\":9001,\"Name\":\"张小北\",\"ClassName\":\"会计1班\",\"StudentTaskStatus\":1},"
                + "{\"StudentId\":9002,\"Name\":\"李小南\",\"ClassName\":\"会计2班\",\"StudentTaskStatus\":1}]}}");
        loggedIn(2, true);
        DutyClsInfActivity students = start(DutyClsInfActivity.class, new Intent().putExtra("id", 91L)
                .putExtra("taskFinalStatus", 1).putExtra("isCls", true));
        // spinner1 opens a popup holding a ListView of classes.
        click(students, R.id.spinner1);
        ListView classes = find(shadowOf(students.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Position 2 picks the class of the second student, which is the one expected to remain.
        classes.performItemClick(classes.getAdapter().getView(2, null, classes), 2, 2);
        idle();
        // A pull to refresh reloads the students; the class filter must survive it.
        assertTrue(((SmartRefreshLayout) students.findViewById(R.id.refreshLayout)).autoRefresh());
        idle();
        List<String> rows = texts(laidOut(students.findViewById(R.id.recyclerView)));
        assertTrue(rows.toString(), rows.contains("李小南") && !rows.contains("张小北"));
        // Two requests, on start and on refresh, show that picking the class sent none of its own.
        assertEquals(2, sent("/yssxs/JobTrainingTask/GetJobTrainingTaskBindingStudentList").split("\n").length);
    }

    /** A task in which no student has been graded yet lists no students, with its class filter set to 全部班级. */
    @Test
    public void taskWithNoGradedStudentListsNone() throws Exception {
        // GradeDetail is null rather than an empty list.
        answer("GET", "/yssxs/Task/GetCourseGradeDetailByTask", OK + "{\"GradeDetail\":null}}");
        loggedIn(2, true);
        TaskClsInfActivity students = start(TaskClsInfActivity.class, new Intent().putExtra("isCls", true).putExtra("TaskId", 31L)
                .putExtra("status", 2).putExtra("name", "第一章测验"));
        // The class filter starts on 全部班级.
        assertEquals("全部班级", ((TextView) students.findViewById(R.id.spinner1)).getText().toString());
        // With no graded students the list shows its 暂无数据 placeholder.
        assertTrue(shown(students).toString(), shown(students).contains("暂无数据"));
    }

    /** The teacher's home on the 任务 tab with its 发布 popup shown. */
    private static BHomeActivity publishPopup() {
        // Opens the home screen of course 7.
        BHomeActivity home = start(BHomeActivity.class, course7(BHomeActivity.class));
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_task);
        idle();
        // fabu_btn on the task tab shows the publish popup held by the application.
        click(home, R.id.fabu_btn);
        return home;
    }

    /** The layer (popup or picker) last shown over the activity's content. */
    private static View layer(Activity activity) {
        // Returns the last child of the content frame, the newest overlay; with none added, it is
        // the activity's own layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Picking a class after paging the preview statistics asks for that class's first page only. */
    @Test
    public void previewStatisticsOfAnotherClassStartAtFirstPage() throws Exception {
        answer("GET", "/yssxs/CoursePrepareControlle/GetTeacherCoursePreviewList", OK + "[{\"Id\":21,\"CoursePrepareId\":11,\"CoursePreviewName\":\"预习一\","
                + "\"ClassList\":[{\"ClassId\":5,\"ClassName\":\"会计1班\"},{\"ClassId\":6,\"ClassName\":\"会计2班\"}]}]}");
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentNumberAndHadCheckNumberRecord", OK + "{\"HadCheckNumber\":3,\"NotCheckNumber\":2,\"StudentNumber\":5}}");
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList", OK + "[{\"Name\":\"张小北\",\"StudentNo\":\"2025001\",\"StatusStr\":\"已查看\"}]}");
        ClsPrepareManagerListActivity list = start(ClsPrepareManagerListActivity.class, course7(ClsPrepareManagerListActivity.class));
        shown(list);
        row(list, R.id.rec_base, 0).findViewById(R.id.tv_end_cls).performClick();
        StudentPrevTaskStaticActivity screen = start(StudentPrevTaskStaticActivity.class, startedOf(StudentPrevTaskStaticActivity.class));
        // The parent of rec_stu is the SmartRefreshLayout, and loading more asks for page 2.
        assertTrue(((SmartRefreshLayout) screen.findViewById(R.id.rec_stu).getParent()).autoLoadMore());
        idle();
        String path = "/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList";
        assertTrue(sent(path), sent(path).contains("PageIndex=2"));
        click(screen, R.id.statistics_cls_tv);
        ListView classes = find(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Position 1 of the class list picks class 5.
        classes.performItemClick(classes.getAdapter().getView(1, null, classes), 1, 1);
        idle();
        assertTrue(sent(path), sent(path).contains("ClassId=5"));
        // Every request for class 5 must ask for page 1, the paging left by the load-more above
        // not carried over.
        for (String line : sent(path).split("\n")) {
            assertTrue(line, !line.contains("ClassId=5") || line.contains("PageIndex=1"));
        }
    }

    /** Counts asked for in the paper settings' question-type grid reach the paper, also for a row scrolled out of view. */
    @Test
    public void paperKeepsCountOfQuestionTypeScrolledOutOfView() throws Exception {
        StringBuilder types = new StringBuilder();
        // Builds eleven question types, 0 to 10, each with Count 5.
        for (int i = 0; i <= 10; i++) {
            types.append(i == 0 ? "" : ",").append("{\"QuestionType\":").append(i).append(",\"Count\":5}");
        }
        answer("POST", "/yssxs/Task/GetTaskTopicGroup", OK + "[" + types + "]}");
        answer("POST", "/yssxs/Task/RandomCreatePaper", OK + "true}");
        loggedIn(2, true);
        TaskTopicBeanIn scope = new TaskTopicBeanIn();
        scope.setSurveyScopeDetail(new ArrayList<>(Arrays.asList(101L)));
        EventBus.getDefault().postSticky(scope); // as SelPointActivity1 hands the scope and the paper on
        EventBus.getDefault().postSticky(new MakePaperBeanIn());
        WorkExamSetActivity set = start(WorkExamSetActivity.class);
        // tv_sel opens a wheel layer whose first wheel is set to 0.
        click(set, R.id.tv_sel);
        pick(layer(set), 0);
        RecyclerView grid = set.findViewById(R.id.recyclerView);
        shown(set);
        // btn_add on row 0 raises that type's count to 1.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_add).performClick();
        // Scrolls to the last row so row 0 leaves the screen and its holder is recycled.
        grid.scrollToPosition(10);
        shown(set);
        grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.btn_add).performClick();
        // Row 0 has no holder now, so its count of 1 must be kept outside the view.
        assertEquals(null, grid.findViewHolderForAdapterPosition(0)); // the first row is out of view
        click(set, R.id.btn_save);
        String sent = sent("/yssxs/Task/RandomCreatePaper");
        // Only the two types given a count are sent, each with Count 1, in type order.
        assertTrue(sent, sent.contains("\"TopicGroupDetail\":[{\"Count\":1,\"QuestionType\":0},{\"Count\":1,\"QuestionType\":10}]"));
        assertEquals("发布成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_2)).getText().toString());
    }

    /** A course whose first chapter has no sections opens its scope picker; a section of the next chapter can be picked. */
    @Test
    public void scopeOfCourseWhoseFirstChapterHasNoSections() throws Exception {
        // Chapters have ParentId 0; sections 21 and 22 hang under chapter 2, and chapter 1 has
        // none.
        answer("GET", "/yssxs/Section/GetSectionList", OK + "[{\"Id\":1,\"SectionName\":\"第一章\",\"SectionTitle\":\"总论\",\"ParentId\":0},"
                + "{\"Id\":2,\"SectionName\":\"第二章\",\"SectionTitle\":\"会计要素\",\"ParentId\":0},"
                + "{\"Id\":21,\"SectionName\":\"第一节\",\"SectionTitle\":\"资产\",\"ParentId\":2},"
                + "{\"Id\":22,\"SectionName\":\"第二节\",\"SectionTitle\":\"负债\",\"ParentId\":2}]}");
        loggedIn(2, true);
        // an exception in a reply's callback goes to RxJava's error handler (on a device, a crash)
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        EventBus.getDefault().postSticky(new MakePaperBeanIn()); // as WorkAddActivity hands the paper on
        SelPointActivity1 scope = start(SelPointActivity1.class, new Intent().putExtra("courseId", 7L));
        assertEquals(new ArrayList<Throwable>(), crashes);
        // Row 1 of the chapter tabs is chapter 2, whose sections then show.
        row(scope, R.id.rec_tab, 1).findViewById(R.id.ll_content).performClick();
        assertTrue(shown(scope).toString(), shown(scope).containsAll(Arrays.asList("第一节:资产", "第二节:负债")));
        // rb_all on row 1 of the sections picks section 22.
        row(scope, R.id.rec_cont, 1).findViewById(R.id.rb_all).performClick();
        click(scope, R.id.btn_save);
        // The scope handed on holds only 22.
        assertEquals(Arrays.asList(22L), EventBus.getDefault().getStickyEvent(TaskTopicBeanIn.class).getSurveyScopeDetail());
    }

    /** In a chapter tree for picking questions, unchecking a chapter that was checked also unchecks its sections, which the check had checked. */
    @Test
    public void uncheckedChapterUnchecksItsSections() {
        // Builds the tree by hand: a part node above one chapter with two sections.
        com.unnamed.b.atv.model.TreeNode root = com.unnamed.b.atv.model.TreeNode.root();
        com.peltanix.zdap.entity.CourseInfoByCourseBean.DataBean.SectionInfoListBean part = new com.peltanix.zdap.entity.CourseInfoByCourseBean.DataBean.SectionInfoListBean();
        com.unnamed.b.atv.model.TreeNode partNode = new com.unnamed.b.atv.model.TreeNode(part).setViewHolder(new com.peltanix.zdap.holder.ZjNodeParentHolder(context()));
        root.addChild(partNode);
        List<com.peltanix.zdap.holder.ZjNodeChildHolder> holders = new ArrayList<>();
        com.unnamed.b.atv.model.TreeNode parent = partNode;
        // The first name becomes a child of the part and then the parent; the next two are added
        // to it. Trace: 第一章 under the part, then 第一节 and 第二节 under 第一章.
        for (String name : new String[]{"第一章", "第一节", "第二节"}) {
            com.peltanix.zdap.entity.CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean bean = new com.peltanix.zdap.entity.CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean();
            bean.setSectionName(name);
            com.peltanix.zdap.holder.ZjNodeChildHolder holder = new com.peltanix.zdap.holder.ZjNodeChildHolder(context());
            holder.setValue(bean);
            com.unnamed.b.atv.model.TreeNode node = new com.unnamed.b.atv.model.TreeNode(bean).setViewHolder(holder);
            parent.addChild(node);
            // Only on the first pass is holders empty, so the parent moves to the chapter node
            // just once.
            parent = holders.isEmpty() ? node : parent;
            holders.add(holder);
        }
        // Builds each holder's view, so the chapter's check box exists before it is tapped.
        partNode.getViewHolder().getView();
        for (com.peltanix.zdap.holder.ZjNodeChildHolder holder : holders) {
            holder.getView();
        }
        View box = holders.get(0).getView().findViewById(R.id.item_znzj_one_gouxuan_btn);
        // Checking the chapter also checks both sections, as asserted.
        box.performClick();
        assertTrue(holders.get(1).getValueData().isSeleted() && holders.get(2).getValueData().isSeleted());
        box.performClick();
        // Unchecking the chapter clears the part and both sections.
        assertFalse(part.isSeleted());
        assertFalse(holders.get(1).getValueData().isSeleted());
        assertFalse(holders.get(2).getValueData().isSeleted());
    }

    /** Publishing from the case basket sends the case picked there, not the case left unpicked. */
    @Test
    @Config(qualifiers = "h800dp")
    public void basketPublishesOnlyThePickedCase() throws Exception {
        // Two cases in the basket, 61 and 62, each with two questions.
        answer("GET", "/teachertask/TaskCase/GetTaskBarTopicList", OK + "{\"Count\":4,\"GroupId\":9,\"TaskCaseDtos\":["
                + "{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"GroupId\":9,\"QuestionDtos\":[{\"QuestionId\":701,\"Title\":\"编制结账分录\"},{\"QuestionId\":702,\"Title\":\"结转损益\"}]},"
                + "{\"CaseId\":62,\"CaseName\":\"华丰公司纳税申报\",\"GroupId\":9,\"QuestionDtos\":[{\"QuestionId\":801,\"Title\":\"填增值税申报表\"},{\"QuestionId\":802,\"Title\":\"计算附加税\"}]}]}}");
        answer("POST", "/teachertask/TeacherTask/PublishTask", OK + "true}");
        loggedIn(2, true);
        TaskBasket1Activity basket = start(TaskBasket1Activity.class);
        // Picks only the first case, 61.
        row(basket, R.id.task_basket1_rv, 0).findViewById(R.id.item_task_basket1_xz_btn).performClick();
        click(basket, R.id.task_basket1_submit_btn);
        // The picked basket is handed on as a sticky event.
        TaskBasketBeanOut picked = EventBus.getDefault().getStickyEvent(TaskBasketBeanOut.class);
        // Kept to see when the form replaces the case list with the narrowed one.
        List<?> before = picked.getData().getTaskCaseDtos();
        BRelaseTrainTaskActivity form = start(BRelaseTrainTaskActivity.class, startedOf(BRelaseTrainTaskActivity.class));
        // Polls up to 100 times 20 ms, two seconds, until the list object differs by identity.
        for (int i = 0; i < 100 && picked.getData().getTaskCaseDtos() == before; i++) {
            Thread.sleep(20); // the form narrows the basket on a background thread
        }
        type(form, R.id.et0, "月末结账实训");
        click(form, R.id.btn_save);
        String sent = sent("/teachertask/TeacherTask/PublishTask");
        // Only the picked case 61 may be sent.
        assertTrue(sent, sent.contains("\"CaseId\":61") && !sent.contains("\"CaseId\":62"));
    }

    /** A pull-to-refresh of the case list while its filters are still on their way: each reply is read as what it is. */
    @Test
    @Config(qualifiers = "h800dp")
    public void caseListRefreshedWhileFiltersArePending() throws Exception {
        String list = "/bindCase/SchoolCaseOrder/GetSchoolOrderCaseList";
        answer("POST", list, OK + "[{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"IndustryName\":\"制造业\"},"
                + "{\"CaseId\":62,\"CaseName\":\"华丰公司纳税申报\",\"IndustryName\":\"制造业\"}],\"PageCount\":1}");
        // Filters include an 全部行业 entry with Id 0 and one real industry.
        answer("GET", "/bindCase/SchoolCaseOrder/GetFilterParameters", OK + "{\"IndustryList\":[{\"Id\":0,\"Name\":\"全部行业\"},{\"Id\":3,\"Name\":\"制造业\"}]}}");
        loggedIn(2, true);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // on a device, a crash
        SxRelaseActivity cases = start(SxRelaseActivity.class);
        SmartRefreshLayout refresh = cases.findViewById(R.id.refreshLayout);
        // A refresh while the first load's filters are still on their way.
        assertTrue(refresh.autoRefresh());
        // Runs main-looper tasks one at a time until the filters have been asked for twice, the
        // second request left unanswered.
        while (sent("/bindCase/SchoolCaseOrder/GetFilterParameters").split("\n").length < 2) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // up to the list's reply, which asks for the filters again
        }
        // The refreshed list has a new case, which must show after the second refresh.
        answer("POST", list, OK + "[{\"CaseId\":63,\"CaseName\":\"宏达商贸期末盘点\",\"IndustryName\":\"商贸业\"},"
                + "{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"IndustryName\":\"制造业\"}],\"PageCount\":1}");
        assertTrue(refresh.autoRefresh());
        idle();
        // No reply may have been handled as another reply's type.
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertTrue(shown(cases).toString(), shown(cases).contains("宏达商贸期末盘点"));
    }

    /** A question added to the task cart while the pulled question list is still on its way: each reply is read as what it is. */
    @Test
    public void questionAddedWhileRefreshedListIsPending() throws Exception {
        String topics = "/yssxs/CourseTask/GetCourseTopicList";
        // The course has no knowledge points: Data is an empty list.
        answer("GET", "/yssxs/Course/GetCourseKnowledgePointList", OK + "[]}");
        answer("GET", topics, OK + "[{\"QuestionId\":301,\"QuestionName\":\"借贷记账法的记账规则\",\"QuestionType\":1,\"Score\":5},"
                + "{\"QuestionId\":302,\"QuestionName\":\"会计要素的分类\",\"QuestionType\":1,\"Score\":5}],\"PageCount\":1}");
        // The cart count reply is a bare number.
        answer("GET", "/yssxs/CourseTask/GetTaskCartCountByCourseId", OK + "3}");
        answer("POST", "/yssxs/CourseTask/AddTaskCart", OK + "true}");
        loggedIn(2, true);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // on a device, a crash
        SdzjOneActivity pick = start(SdzjOneActivity.class, new Intent().putExtra("KcId", "7").putExtra("KcName", "基础会计"));
        // The refreshed list replaces question 302 by 303.
        answer("GET", topics, OK + "[{\"QuestionId\":301,\"QuestionName\":\"借贷记账法的记账规则\",\"QuestionType\":1,\"Score\":5},"
                + "{\"QuestionId\":303,\"QuestionName\":\"资产的确认条件\",\"QuestionType\":1,\"Score\":5}],\"PageCount\":1}");
        // Starts a refresh and, without idling, adds the first question to the cart while the
        // refresh reply is pending.
        assertTrue(((SmartRefreshLayout) pick.findViewById(R.id.refreshLayout)).autoRefresh());
        row(pick.findViewById(R.id.sdzj_one_rv), 0).findViewById(R.id.sdzj_one_addorremore).performClick();
        idle();
        assertEquals(new ArrayList<Throwable>(), crashes);
        List<String> rows = texts(laidOut(pick.findViewById(R.id.sdzj_one_rv)));
        // The new question must show, and a row must read 移出任务栏, the label after adding.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("资产的确认条件", "移出任务栏")));
    }

    /** Pulling the after-class task list to refresh, then up for more, asks for the same course each time. */
    @Test
    public void afterClassTasksRefreshAndLoadMoreAskForTheCourse() throws Exception {
        String path = "/yssxs/CoursePrepareControlle/GetTeacherCoursePreviewList";
        answer("GET", path, OK + "[{\"Id\":21,\"CoursePreviewName\":\"预习一\"},{\"Id\":22,\"CoursePreviewName\":\"预习二\"}]}");
        // Opened through course7, so each request must carry CourseId=7.
        ClsAfterTaskStuListActivity list = start(ClsAfterTaskStuListActivity.class, course7(ClsAfterTaskStuListActivity.class));
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        idle();
        assertTrue(refresh.autoLoadMore());
        idle();
        String[] sent = sent(path).split("\n");
        // Three requests: on start, on refresh and on load more.
        assertEquals(3, sent.length);
        for (String line : sent) {
            assertTrue(line, line.contains("CourseId=7"));
        }
    }

    /** Publishing a task: an end date picked and its time dialog cancelled leaves the end the page shows, and that end is handed on. */
    @Test
    public void taskEndDateWithTimeCancelledStaysAsShown() throws Exception {
        answer("GET", "/yssxs/Course/GetCourseList", OK + "[{\"Id\":7,\"CourseName\":\"基础会计\"},{\"Id\":8,\"CourseName\":\"财务会计\"}]}");
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherAllStudentList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\","
                + "\"StudentList\":[{\"ClassId\":5,\"StudentUserId\":9001,\"Name\":\"张小北\"},{\"ClassId\":5,\"StudentUserId\":9002,\"Name\":\"李小南\"}]}]}");
        loggedIn(2, true);
        WorkAddActivity add = start(WorkAddActivity.class);
        type(add, R.id.et_name, "第二章作业");
        click(add, R.id.tv_course);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        idle();
        // Keeps the end time shown before any pick.
        String end = ((TextView) add.findViewById(R.id.tv_end)).getText().toString();
        click(add, R.id.tv_end);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January; DatePicker months count from zero.
        date.updateDate(2030, 0, 15);
        // Confirming the date opens a time dialog, which is cancelled next.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // With the time cancelled, the shown end stays as it was.
        assertEquals(end, ((TextView) add.findViewById(R.id.tv_end)).getText().toString());
        click(add, R.id.btn_next);
        assertEquals(SelPointActivity1.class.getName(), startedName(started()));
        String paper = new Gson().toJson(EventBus.getDefault().getStickyEvent(MakePaperBeanIn.class));
        // The paper's CloseTime is the shown end plus ":00" seconds, since the page shows minutes
        // only.
        assertTrue(paper, paper.contains("\"CloseTime\":\"" + end + ":00\""));
    }
}
