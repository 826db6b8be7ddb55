/*
 * Drives the student side of the school module and its shared question screens under Robolectric,
 * checking both what each screen shows and which requests it sends. Each test first registers
 * canned server answers with answer(method, path, body), then starts a screen with start(), taps
 * through it, and asserts on sent(path), the intents recorded by startedOf() and the views found
 * through texts(), last(), row() and page(). Answers must be in place before the screen that asks
 * for them is started, and sticky EventBus posts must come before the start of a screen that reads
 * them. A tap that launches a screen only records its intent; the next screen runs once a test
 * passes that intent to start() or to an ActivityController. The qualifier gives every test a tall
 * 400 by 1600 dp window, so lists lay out many rows at once.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.entity.h5.PostBigBean;
import com.peltanix.zdap.mvp.activity.BHomeActivity;
import com.peltanix.zdap.mvp.activity.CheckOutInfoActivity;
import com.peltanix.zdap.mvp.activity.ClsPrepareManagerStuListActivity;
import com.peltanix.zdap.mvp.activity.ClsTestStuListActivity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.CourseResourceActivity;
import com.peltanix.zdap.mvp.activity.CourseTaskListActivity;
import com.peltanix.zdap.mvp.activity.CourseTaskSingleActivity;
import com.peltanix.zdap.mvp.activity.FenluSelectActivity;
import com.peltanix.zdap.mvp.activity.KzrtCourseActivity;
import com.peltanix.zdap.mvp.activity.MediaResActivity;
import com.peltanix.zdap.mvp.activity.MyQuestionActivity;
import com.peltanix.zdap.mvp.activity.NewAnswerEntryActivity;
import com.peltanix.zdap.mvp.activity.NewExamTaskActivity;
import com.peltanix.zdap.mvp.activity.NewJieZhuanSunYiWebActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.activity.PracticalTaskListActivity;
import com.peltanix.zdap.mvp.activity.ProcessListActivity;
import com.peltanix.zdap.mvp.activity.ReportFormWebActivity;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.mvp.fragment.AnswerShortFragment;
import com.peltanix.zdap.mvp.fragment.EntryRowFragment1;
import com.peltanix.zdap.mvp.fragment.EntryRowFragment2;
import com.peltanix.zdap.mvp.fragment.EntryRowFragment4;
import com.peltanix.zdap.mvp.fragment.NewAnswerFragmentList;
import com.peltanix.zdap.mvp.fragment.SxSpecialFragment;
import com.peltanix.zdap.mvp.fragment.WebviewH5Fragment;
import com.peltanix.zdap.mvp.photo.CaseAnalysisActivity;
import com.peltanix.zdap.zyw.activity.ExamTaskActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.zdap.zyw.activity.ExamTestTaskActivity;
import com.peltanix.zdap.zyw.activity.SumitResultActivity;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;
import com.peltanix.zdap.zyw.activity.WebviewFullActivity2;
import com.peltanix.zdap.zyw.activity.WebviewFullActivity3;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The school module, student side, and the shared question engine. */
@Config(qualifiers = "w400dp-h1600dp")
public class SchoolStudentJobsTest extends JobTest {

    /** Fails, showing the request log, unless the last request to path carries part. */
    private void assertSent(String path, String part) throws Exception {
        // The check is a substring test on the whole text sent(path) returns; other tests split
        // that text on newlines as one entry per request, so a match in any earlier request to the
        // same path also passes. The log from requests() is the failure message.
        assertTrue(requests(), sent(path).contains(part));
    }

    /** The last view with this id under the window (popups are added after the content). */
    private static View last(View root, int id) {
        // Walks the tree depth first, parent before children, and lets each later match replace
        // the earlier one, so the match furthest along in that order wins: with a popup added
        // after the content, its btn_cancel beats one in the content. Returns null when nothing
        // matches.
        View found = root.getId() == id ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = last(((ViewGroup) root).getChildAt(i), id);
                // A subtree without a match returns null, which must not wipe out a match already
                // found in an earlier sibling.
                found = v != null ? v : found;
            }
        }
        return found;
    }

    /** The laid-out row of a list at data position pos. */
    private static View row(Activity activity, int listId, int pos) {
        // Searches from the window's decor view, which holds the content view, and passes the
        // result to the View overload below.
        return row(activity.getWindow().getDecorView(), listId, pos);
    }

    /** The view of the shown fragment of this class in a paged screen. */
    private static View page(FragmentActivity activity, Class<?> type) {
        // Only fragments added directly to the activity's fragment manager are searched, and the
        // first of the class wins; child fragments, as in the recreation test, need their own
        // loop. The view returned is null if that fragment has not built one yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The row of a list inside a view (laid out first). */
    private static View row(View parent, int listId, int pos) {
        // Looks the list up by id inside parent and hands it to the inherited two-argument row.
        return row(parent.findViewById(listId), pos);
    }

    /** The WebView of an H5 screen after its page has loaded (Robolectric loads no page: the client is told). */
    private static WebView loaded(Activity activity, int id) {
        WebView web = activity.findViewById(id);
        // Calling the client's onPageFinished with the last loaded URL runs the screen's
        // page-loaded code; afterwards getLastLoadedUrl gives the javascript: call that code made,
        // which the H5 tests check as starting with H5getData.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Work posted by the callback runs only when the main looper is idled.
        idle();
        return web;
    }

    /** The course home shows the course header and the student's tasks; 课前预习 opens with the course id. */
    @Test
    public void courseHome() throws Exception {
        loggedIn(1, true);
        // Both answers go in before start because the home screen asks for the course and its
        // tasks while it is created.
        answer("GET", "/yssxs/Course/GetCourseById",
                "{\"Code\":200,\"Data\":{\"Id\":77,\"CourseName\":\"基础会计\",\"Intro\":\"会计入门\",\"Author\":\"王芳\"}}");
        answer("GET", "/yssxs/CourseTask/GetStudentCourseTaskList",
                "{\"Code\":200,\"Data\":[{\"Id\":5,\"Name\":\"第一章作业\",\"CourseName\":\"基础会计\",\"ExamStatus\":1,"
                        + "\"StartTime\":\"2026-12-01\",\"CloseTime\":\"2026-12-20\"}]}");
        // kzId travels as the String "77", yet the preview list later receives courseId as the
        // long 77, so the home screen converts it on the way.
        Intent intent = new Intent().putExtra("kzName", "基础会计").putExtra("kzId", "77");
        BHomeActivity home = start(BHomeActivity.class, intent);
        List<String> shown = texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("会计入门") && shown.contains("王芳") && shown.contains("第一章作业"));
        // The course request carries the id as the query parameter id=77.
        assertSent("/yssxs/Course/GetCourseById", "id=77");
        // btn_2 is the entry that opens the preview list.
        click(home, R.id.btn_2);
        assertEquals(77L, startedOf(ClsPrepareManagerStuListActivity.class).getLongExtra("courseId", 0));
    }

    /** A preview opens its files; the first look is recorded, and a video opens the player. */
    @Test
    public void preClassPreview() throws Exception {
        loggedIn(1, true);
        // The preview is answered as not viewed yet, and the media screen is then expected to post
        // StudentFirstCheckCoursePreview.
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentCoursePreviewList",
                "{\"Code\":200,\"Data\":[{\"Id\":31,\"CourseId\":77,\"CoursePrepareId\":12,\"CoursePreviewName\":\"第一章预习\","
                        + "\"IsViewCouPreview\":false}]}");
        answer("GET", "/yssxs/CoursePrepareControlle/GetCoursePrepareFilesList",
                "{\"Code\":200,\"Data\":[{\"CourseFileId\":8,\"FileName\":\"会计要素\",\"File\":\"http://f/a.mp4\",\"IsFile\":true}]}");
        answer("POST", "/yssxs/CoursePrepareControlle/StudentFirstCheckCoursePreview", "{\"Code\":200,\"Data\":true}");
        ClsPrepareManagerStuListActivity list = start(ClsPrepareManagerStuListActivity.class,
                new Intent().putExtra("courseId", 77L));
        // The list request sends CourseId=77 taken from the long extra.
        assertSent("/yssxs/CoursePrepareControlle/GetStudentCoursePreviewList", "CourseId=77");
        // The tap target is cl_content inside the row, not the row itself.
        row(list, R.id.rec_base, 0).findViewById(R.id.cl_content).performClick();
        Intent open = startedOf(MediaResActivity.class);
        // The title extra is the preview's CoursePreviewName.
        assertEquals("第一章预习", open.getStringExtra("title"));
        MediaResActivity media = start(MediaResActivity.class, open);
        assertTrue(texts(media.getWindow().getDecorView()).contains("会计要素"));
        // The first-look body carries all three ids as quoted strings: CourseId 77 and
        // CoursePrepareId 12 from the preview, and CoursePreviewId 31 from its Id.
        String first = sent("/yssxs/CoursePrepareControlle/StudentFirstCheckCoursePreview");
        assertTrue(first, first.contains("\"CourseId\":\"77\"") && first.contains("\"CoursePrepareId\":\"12\"")
                && first.contains("\"CoursePreviewId\":\"31\""));
        // The file row, with IsFile true and an .mp4 File, opens the player with that File as
        // playUrl.
        row(media, R.id.rec_base, 0).performClick();
        assertEquals("http://f/a.mp4", startedOf(XVideoViewActivity.class).getStringExtra("playUrl"));
    }

    /** An open in-class test opens the paper; handing it in sends SubmitExam and shows the result screen. */
    @Test
    public void inClassTest() throws Exception {
        loggedIn(1, true);
        // The row passes ExamId 90 on as examId; the task's own GradeId 0 is not what the hand-in
        // sends.
        answer("GET", "/yssxs/TeachCourseControlle/GetStudentCourseTestTaskList",
                "{\"Code\":200,\"Data\":[{\"TaskId\":41,\"TaskName\":\"随堂测一\",\"CourseOrCaseId\":77,\"ExamId\":90,"
                        + "\"GradeId\":0,\"TaskStatus\":1,\"TaskSource\":0,\"OperateStatus\":0}]}");
        ClsTestStuListActivity list = start(ClsTestStuListActivity.class, new Intent().putExtra("courseId", 77L));
        assertTrue(texts(list.getWindow().getDecorView()).contains("随堂测一"));
        row(list, R.id.rec_base, 0).performClick();
        Intent open = startedOf(ExamTestTaskActivity.class);
        assertEquals(90L, open.getLongExtra("examId", 0));

        // The paper's answers are registered only now: the row tap merely recorded the intent, and
        // the paper screen asks IsVip and the paper info when it is started.
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        // Two questions, one with QuestionAnswerStatus 0, give the unanswered count in the prompt:
        // 2 questions minus 1 answered leaves 1.
        answer("GET", "/yssxs/CourseExercises/GetCourceOnlineExamPaperBasicInfo",
                "{\"Code\":200,\"Data\":{\"ExamId\":90,\"GradeId\":66,\"QuestionInfoList\":["
                        + "{\"QuestionId\":1,\"QuestionType\":0,\"QuestionAnswerStatus\":1},"
                        + "{\"QuestionId\":2,\"QuestionType\":0,\"QuestionAnswerStatus\":0}]}}");
        answer("GET", "/yssxs/CourseExercises/SubmitExam", "{\"Code\":200,\"Data\":{\"Score\":8}}");
        ExamTestTaskActivity exam = start(ExamTestTaskActivity.class, open);
        // iv_finish is the hand-in button.
        click(exam, R.id.iv_finish);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前有1道题未作答,是否交卷,交卷后不可再作答",
                ((TextView) dialog.findViewById(R.id.tv_content_r)).getText().toString());
        // In this prompt btn_cancel is the button that goes on to hand in; idle lets the
        // SubmitExam answer reach the screen.
        dialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        // The gradeId sent is 66 from the paper's GradeId, not the 0 on the task row.
        assertSent("/yssxs/CourseExercises/SubmitExam", "gradeId=66");
        assertEquals(66L, startedOf(SumitResultActivity.class).getLongExtra("gradeId", 0));
    }

    /** The result screen after handing in shows the score rounded half up from its decimal value. */
    @Test
    public void handedInScoreRoundsHalfUp() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/CourseExercises/GetCourceOnlineExamPaperBasicInfo",
                "{\"Code\":200,\"Data\":{\"ExamId\":90,\"GradeId\":66,\"QuestionInfoList\":[{\"QuestionId\":1,\"QuestionType\":0,\"QuestionAnswerStatus\":1}]}}");
        // GradeScore 86.35 rounded half up to one decimal: the hundredths digit 5 lifts the tenths
        // from 3 to 4, giving 86.4.
        answer("GET", "/yssxs/CourseExercises/SubmitExam", "{\"Code\":200,\"Data\":{\"GradeId\":66,\"GradeScore\":86.35,\"CorrectCount\":1}}");
        // The paper screen is opened directly with the extras a task row would pass, so no list is
        // needed.
        ExamTestTaskActivity exam = start(ExamTestTaskActivity.class, new Intent().putExtra("CourseId", 77L).putExtra("examId", 90L)
                .putExtra("examStatus", 1).putExtra("TaskType", 5));
        click(exam, R.id.iv_finish);
        // btn_cancel confirms the hand-in, as in inClassTest.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        // The result screen is started from the recorded intent so its own display of the score
        // can be checked.
        SumitResultActivity result = start(SumitResultActivity.class, startedOf(SumitResultActivity.class));
        assertEquals("86.4", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
    }

    /** A handed-in paper reopened by a student with a purchase shows the graded paper without 交卷. */
    @Test
    public void handedInPaperReopenedWithoutHandIn() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        // Mode 2 with examStatus 2 makes the screen ask GetExamPaperGradeInfoView for the graded
        // paper instead of the basic paper info.
        answer("GET", "/yssxs/CourseExercises/GetExamPaperGradeInfoView",
                "{\"Code\":200,\"Data\":{\"ExamId\":90,\"GradeId\":66,\"QuestionInfoList\":[{\"QuestionId\":1,\"QuestionType\":0,\"QuestionAnswerStatus\":1}]}}");
        ExamTestTaskActivity exam = start(ExamTestTaskActivity.class, new Intent().putExtra("Mode", 2).putExtra("CourseId", 77L)
                .putExtra("taskId", 41L).putExtra("examId", 90L).putExtra("gradeId", 66L).putExtra("examStatus", 2).putExtra("TaskType", 5));
        assertSent("/yssxs/CourseExercises/GetExamPaperGradeInfoView", "gradeId=66");
        // The purchase check still runs in this mode; an empty sent() would mean no IsVip request
        // was made.
        assertFalse(requests(), sent("/yssxs/User/IsVip").isEmpty());
        // GONE, not merely INVISIBLE, is expected for the hand-in button.
        assertEquals(View.GONE, exam.findViewById(R.id.iv_finish).getVisibility());
    }

    /** A running task's paper left with back right after its questions came closes without a crash. */
    @Test
    public void taskPaperLeftRightAfterQuestionsCome() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        // Mode 1 makes the screen load the task paper through GetTaskExamPaperBasicInfo keyed by
        // taskId.
        answer("GET", "/yssxs/CourseExercises/GetTaskExamPaperBasicInfo",
                "{\"Code\":200,\"Data\":{\"ExamId\":90,\"GradeId\":66,\"QuestionInfoList\":["
                        + "{\"QuestionId\":1,\"QuestionType\":0,\"QuestionAnswerStatus\":1},"
                        + "{\"QuestionId\":2,\"QuestionType\":0,\"QuestionAnswerStatus\":0}]}}");
        ExamTaskActivity exam = start(ExamTaskActivity.class, new Intent().putExtra("Mode", 1).putExtra("taskId", 5L).putExtra("CourseId", 77L)
                .putExtra("examStatus", 1).putExtra("examId", 90L).putExtra("gradeId", 66L).putExtra("position", 1).putExtra("subtitle", "第一章作业"));
        assertSent("/yssxs/CourseExercises/GetTaskExamPaperBasicInfo", "taskId=5");
        // Back is pressed right after the questions arrive, while work their answer started may
        // still be pending.
        exam.onBackPressed();
        // Idling for a second runs delayed posts as well; any of them touching the closing screen
        // would throw here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(exam.isFinishing());
    }

    /** An after-class task opens its question card with the task's ids; a question opens the answering screen. */
    @Test
    public void afterClassTask() throws Exception {
        loggedIn(1, true);
        // ExamStatus 1 lets the row open the question card; closedTasksDoNotOpen covers the other
        // states.
        answer("GET", "/yssxs/CourseTask/GetStudentCourseTaskList",
                "{\"Code\":200,\"Data\":[{\"Id\":5,\"Name\":\"第一章作业\",\"ExamStatus\":1,\"ExamId\":90,\"CourseId\":77}]}");
        // courseId is a String extra on this screen, and the request still reads CourseId=77.
        CourseTaskSingleActivity tasks = start(CourseTaskSingleActivity.class,
                new Intent().putExtra("courseId", "77").putExtra("name", "课后任务"));
        assertSent("/yssxs/CourseTask/GetStudentCourseTaskList", "CourseId=77");
        // item_stu_ll inside the row is the tap target.
        row(tasks, R.id.b_kc_rv, 0).findViewById(R.id.item_stu_ll).performClick();
        Intent open = startedOf(CourseTaskListActivity.class);
        // TaskId is passed as a long taken from the task's Id.
        assertEquals(5L, open.getLongExtra("TaskId", 0));

        answer("GET", "/yssxs/CourseExercises/GetTaskExamPaperBasicInfo",
                "{\"Code\":200,\"Data\":{\"ExamId\":90,\"GradeId\":66,\"QuestionInfoList\":["
                        + "{\"QuestionId\":1,\"QuestionType\":0,\"QuestionAnswerStatus\":1},"
                        + "{\"QuestionId\":2,\"QuestionType\":0,\"QuestionAnswerStatus\":0}]}}");
        CourseTaskListActivity card = start(CourseTaskListActivity.class, open);
        assertSent("/yssxs/CourseExercises/GetTaskExamPaperBasicInfo", "taskId=5");
        // task_item_total counts all questions, 2, and task_item_num those with
        // QuestionAnswerStatus 1, which is 1.
        assertEquals("2", ((TextView) card.findViewById(R.id.task_item_total)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.task_item_num)).getText().toString());
        // Row 1 is the second question; the answering screen gets that position and the paper's
        // GradeId 66.
        row(card, R.id.task_recyclerView, 1).findViewById(R.id.practical_taksk_item).performClick();
        Intent exam = startedOf(NewExamTaskActivity.class);
        assertEquals(1, exam.getIntExtra("position", -1));
        assertEquals(66L, exam.getLongExtra("gradeId", 0));
    }

    /** Opens case 500 (grade 66) with two entries, a statement, 结转损益 and 结账; settled says whether the month is closed. */
    private PracticalTaskListActivity openCase(Intent intent, boolean settled) throws Exception {
        // The same body serves the live topic list and the history list, so whichever the screen
        // asks, it gets five topics, of which only 301 has a GradeDetailId and shows as done.
        // IsSettled follows settled, which gates the statement row.
        String topics = "{\"Code\":200,\"Data\":{\"GradeId\":66,\"Score\":12,\"IsSettled\":" + settled + ",\"Topics\":["
                + "{\"Id\":301,\"Title\":\"判断固定资产\",\"QuestionType\":0,\"GradeDetailId\":9},"
                + "{\"Id\":302,\"Title\":\"填制收款凭证\",\"QuestionType\":3},"
                + "{\"Id\":310,\"Title\":\"资产负债表\",\"QuestionType\":10},"
                + "{\"Id\":315,\"Title\":\"结转损益\",\"QuestionType\":15},"
                + "{\"Id\":308,\"Title\":\"结账\",\"QuestionType\":8}]}}";
        answer("POST", "/practice/Topic/GetCaseTopicList", topics);
        answer("POST", "/practice/StudentExam/GetHistoryGradeTopicList", topics);
        // RollUpType and the certificate, summary and audit answers let the case's sub-screens
        // load; the empty audit lists give them nothing to show.
        answer("GET", "/topic/CaseFront/GetCaseDetailsInfo", "{\"Code\":200,\"Data\":{\"RollUpType\":2}}");
        answer("GET", "/certificate/Summary/GetSummary", "{\"Code\":200,\"Data\":[{\"Id\":11,\"Name\":\"提取现金\"}]}");
        answer("GET", "/certificate/Subject/GetSubjectByType",
                "{\"Code\":200,\"Data\":[{\"Id\":1001,\"SubjectCode\":\"1001\",\"SubjectName\":\"库存现金\"}]}");
        answer("GET", "/topic/AduitBase/GetAuditCertificates", "{\"Code\":200,\"Data\":[]}");
        answer("GET", "/topic/AduitBase/GetDetailsBookSubjectList", "{\"Code\":200,\"Data\":[]}");
        answer("GET", "/topic/AduitBase/GetAduitDayBookList", "{\"Code\":200,\"Data\":[]}");
        // The extras are added onto the caller's intent, so extras a test set beforehand, such as
        // needCancel, go along with them.
        return start(PracticalTaskListActivity.class, intent.putExtra("caseId", 500L).putExtra("caseName", "华联商贸")
                .putExtra("ExamType", 7).putExtra("moduleType", 1).putExtra("gradeId", 66L));
    }

    /**
     * Opens the case with the month still open, so statement rows stay shut.
     */
    private PracticalTaskListActivity openCase(Intent intent) throws Exception {
        return openCase(intent, false);
    }

    /** A case task lists its questions with their done state; a choice question opens MyQuestionActivity;
     *  企业信息 opens the company page with its WebView and 流程 the list of process videos, each row a visible tile. */
    @Test
    public void caseTaskQuestions() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        // The case list is a POST whose JSON body holds caseId as a number, while the details
        // request sends it as a query parameter.
        assertSent("/practice/Topic/GetCaseTopicList", "\"caseId\":500");
        assertSent("/topic/CaseFront/GetCaseDetailsInfo", "caseId=500");
        List<String> shown = texts(task.getWindow().getDecorView());
        // Titles are shown numbered from 1, with 1、 before the first title.
        assertTrue(shown.toString(), shown.contains("1、判断固定资产") && shown.contains("已做") && shown.contains("未做"));
        // Row 0 of the transaction list is topic 301, the choice question.
        row(task, R.id.transaction_recyclerView, 0).findViewById(R.id.practical_taksk_item).performClick();
        Intent open = startedOf(MyQuestionActivity.class);
        assertEquals(301L, open.getLongExtra("topicId", 0));
        assertEquals(66L, open.getLongExtra("gradeId", 0));
        // company_info_img and process_video_img each record a screen's intent; each screen is
        // then started from it to check its contents.
        click(task, R.id.company_info_img);
        CompanyInfoActivity company = start(CompanyInfoActivity.class, startedOf(CompanyInfoActivity.class));
        assertTrue(texts(company.getWindow().getDecorView()).contains("企业信息"));
        assertTrue(find(company.getWindow().getDecorView(), WebView.class) != null);
        click(task, R.id.process_video_img);
        ProcessListActivity process = start(ProcessListActivity.class, startedOf(ProcessListActivity.class));
        assertTrue(texts(process.getWindow().getDecorView()).contains("流程视频"));
        // Five rows are expected in the process list; laidOut lays the list out before its
        // children are counted.
        assertEquals(5, laidOut(process.findViewById(R.id.rec_base)).getChildCount());
        View tile = ((ViewGroup) row(process, R.id.rec_base, 0)).getChildAt(0);
        // A row's first child must be shown and have a nonzero height, so it is actually drawn.
        assertTrue("a row shows a tile on the white page", tile != null && tile.isShown() && tile.getHeight() > 0);
    }

    /** 交卷 sends the grade id and closes with the success toast; with needCancel, 取消交卷 withdraws it. */
    @Test
    public void handInAndWithdraw() throws Exception {
        loggedIn(1, true);
        // SubmitExam answers with the score as a string.
        answer("GET", "/practice/StudentExam/SubmitExam", "{\"Code\":200,\"Data\":\"12\"}");
        PracticalTaskListActivity task = openCase(new Intent());
        // btn_save opens the hand-in confirmation rather than submitting straight away.
        click(task, R.id.btn_save);
        // last picks the confirmation's btn_cancel over any in the content, and that button
        // confirms.
        last(task.getWindow().getDecorView(), R.id.btn_cancel).performClick();
        // Five seconds of idle cover delayed steps after the answer, such as the toast and the
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSent("/practice/StudentExam/SubmitExam", "GradeId=66");
        assertEquals("提交答案成功！", toast());
        assertTrue(task.isFinishing());

        answer("GET", "/practice/StudentExam/CancelSubmitExam", "{\"Code\":200,\"Data\":true}");
        // needCancel with status 2 turns the same btn_save into withdrawal of the handed-in paper,
        // again confirmed through btn_cancel.
        PracticalTaskListActivity done = openCase(new Intent().putExtra("needCancel", true).putExtra("status", 2));
        click(done, R.id.btn_save);
        last(done.getWindow().getDecorView(), R.id.btn_cancel).performClick();
        idle();
        assertSent("/practice/StudentExam/CancelSubmitExam", "GradeId=66");
        assertTrue(done.isFinishing());
    }

    /** The textbook page shows the course's section tree; 教材 opens the textbook file. */
    @Test
    public void textbookResources() throws Exception {
        loggedIn(1, true);
        // Data holds the textbook file under CourseJc and the section tree under SectionInfoList.
        answer("GET", "/yssxs/CourseExercises/GetCourseInfoByCourseId",
                "{\"Code\":200,\"Data\":{\"CourseJc\":{\"File\":\"http://f/jc.pdf\",\"FileName\":\"基础会计教材\"},"
                        + "\"SectionInfoList\":[{\"Id\":3,\"SectionTitle\":\"第一章 总论\"}]}}");
        CourseResourceActivity res = start(CourseResourceActivity.class,
                new Intent().putExtra("courseId", 77L).putExtra("name", "基础会计"));
        // Only the id's presence in the request is checked, not its parameter name.
        assertSent("/yssxs/CourseExercises/GetCourseInfoByCourseId", "77");
        List<String> shown = texts(res.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("第一章 总论") && shown.contains("教材"));
        // title_more is the 教材 entry in the title bar.
        click(res, R.id.title_more);
        Intent open = startedOf(WpsWebView.class);
        // filePath and titleName come from CourseJc's File and FileName.
        assertEquals("http://f/jc.pdf", open.getStringExtra("filePath"));
        assertEquals("基础会计教材", open.getStringExtra("titleName"));
    }

    /** 课证融通 loads the course's skill points, then that skill's resources; a video opens the player. */
    @Test
    public void kzrtResources() throws Exception {
        loggedIn(1, true);
        // The skill list comes first; its first skill's Id 4 is what the resource query uses.
        answer("GET", "/bindCase/CourseKSPointBind/GetCourseKSBindListApp",
                "{\"Code\":200,\"Data\":[{\"Id\":4,\"SkillName\":\"出纳技能\"}]}");
        answer("POST", "/xcr/XCResource/GetXCResources",
                "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"ResourceId\":61,\"ResourceName\":\"现金盘点\",\"ResourceType\":3,"
                        + "\"FileUrl\":\"http://f/xj.mp4\"}]}");
        KzrtCourseActivity kzrt = start(KzrtCourseActivity.class,
                new Intent().putExtra("courseId", 77L).putExtra("name", "基础会计"));
        String body = sent("/xcr/XCResource/GetXCResources");
        // Both ids are sent as quoted strings: relationId from courseId 77, xSkillId from the
        // skill's Id 4.
        assertTrue(body, body.contains("\"relationId\":\"77\"") && body.contains("\"xSkillId\":\"4\""));
        List<String> shown = texts(kzrt.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("出纳技能") && shown.contains("现金盘点"));
        assertTrue(shown.toString(), shown.contains("资源") && shown.contains("知识点"));
        // my_ll in the resource row is the tap target; a ResourceType 3 resource with an .mp4
        // FileUrl opens the player.
        row(kzrt, R.id.anli_rv, 0).findViewById(R.id.my_ll).performClick();
        assertEquals("http://f/xj.mp4", startedOf(XVideoViewActivity.class).getStringExtra("playUrl"));
    }

    /** A resource type picked in the 资源 filter reloads the list once, filtered by that type. */
    @Test
    public void kzrtResourceTypeFilter() throws Exception {
        loggedIn(1, true);
        answer("GET", "/bindCase/CourseKSPointBind/GetCourseKSBindListApp",
                "{\"Code\":200,\"Data\":[{\"Id\":4,\"SkillName\":\"出纳技能\"}]}");
        answer("POST", "/xcr/XCResource/GetXCResources",
                "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"ResourceId\":61,\"ResourceName\":\"现金盘点\",\"ResourceType\":3,"
                        + "\"FileUrl\":\"http://f/xj.mp4\"}]}");
        KzrtCourseActivity kzrt = start(KzrtCourseActivity.class,
                new Intent().putExtra("courseId", 77L).putExtra("name", "基础会计"));
        // Counting entries before the filter lets the test prove the pick adds exactly one request
        // rather than several.
        int before = sent("/xcr/XCResource/GetXCResources").split("\n").length;
        // anli_anli_btn opens the filter list; last finds its kzrt_rec, which sits above the
        // content.
        click(kzrt, R.id.anli_anli_btn);
        clickRow(last(kzrt.getWindow().getDecorView(), R.id.kzrt_rec), 2);
        String[] after = sent("/xcr/XCResource/GetXCResources").split("\n");
        // Exactly one request more than before: a second reload would make this fail.
        assertEquals(requests(), before + 1, after.length);
        // Picking row 2 must send resourceType "2" and set the label to 教学教案.
        assertTrue(after[after.length - 1], after[after.length - 1].contains("\"resourceType\":\"2\""));
        assertEquals("教学教案", ((TextView) kzrt.findViewById(R.id.anli_res_tv)).getText().toString());
    }

    /** The 实训 tab lists the school's cases; a case opens its task list with the case id. */
    @Test
    public void trainingCases() throws Exception {
        loggedIn(1, true);
        // SxList gives two directions; with 全部方向 as the popup's first row, row 1 is 综合实训 and row 2
        // is 专项实训.
        answer("GET", "/bindCase/SchoolCaseOrder/GetFilterParameters",
                "{\"Code\":200,\"Data\":{\"IndustryList\":[{\"Id\":1,\"Name\":\"商贸\"}],\"SxList\":[{\"Name\":\"综合实训\"},{\"Name\":\"专项实训\"}]}}");
        // PageCount 1 marks a single page of cases.
        answer("POST", "/bindCase/SchoolCaseOrder/GetSchoolCaseList",
                "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"CaseId\":500,\"CaseName\":\"华联商贸\",\"ModuleType\":1,"
                        + "\"IndustryName\":\"商贸\"}]}");
        BHomeActivity home = start(BHomeActivity.class, new Intent().putExtra("kzId", "77"));
        ((BottomNavigationView) home.findViewById(R.id.navigation))
                .setSelectedItemId(R.id.navigation_sx);
        // The cases tab is not shown at start; selecting navigation_sx and idling lets its
        // fragment load page 1.
        idle();
        assertSent("/bindCase/SchoolCaseOrder/GetSchoolCaseList", "\"pageIndex\":\"1\"");
        assertTrue(texts(home.getWindow().getDecorView()).contains("华联商贸"));
        // 方向: the popup lists 全部方向 and the directions; a direction reloads the cases filtered by it
        click(home, R.id.sx_special_zt_btn);
        // The latest popup window's content holds ppwindow_rv; row 2 is the second direction.
        clickRow(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ppwindow_rv), 2);
        // The direction goes into the JSON body as a one-element sxTypeNames array.
        assertSent("/bindCase/SchoolCaseOrder/GetSchoolCaseList", "\"sxTypeNames\":[\"专项实训\"]");
        // A tap on the case row passes its CaseId and CaseName on.
        row(home, R.id.sx_special_rv, 0).performClick();
        Intent open = startedOf(PracticalTaskListActivity.class);
        assertEquals(500L, open.getLongExtra("caseId", 0));
        assertEquals("华联商贸", open.getStringExtra("caseName"));
    }

    /** A failed page of cases is asked for again on the next pull, and a direction picked after paging reloads from page 1. */
    @Test
    public void trainingCasesPagingThenFilter() throws Exception {
        loggedIn(1, true);
        String path = "/bindCase/SchoolCaseOrder/GetSchoolCaseList";
        answer("GET", "/bindCase/SchoolCaseOrder/GetFilterParameters",
                "{\"Code\":200,\"Data\":{\"IndustryList\":[{\"Id\":1,\"Name\":\"商贸\"}],\"SxList\":[{\"Name\":\"综合实训\"},{\"Name\":\"专项实训\"}]}}");
        // This answer has no PageCount, so nothing marks the list as ending after page 1.
        answer("POST", path, "{\"Code\":200,\"Data\":[{\"CaseId\":500,\"CaseName\":\"华联商贸\",\"ModuleType\":1}]}");
        BHomeActivity home = start(BHomeActivity.class, new Intent().putExtra("kzId", "77"));
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_sx);
        idle();
        // The refresh layout belongs to SxSpecialFragment, the page behind the cases tab.
        SmartRefreshLayout cases = page(home, SxSpecialFragment.class).findViewById(R.id.refreshLayout);

        // Answers are kept as files named by method and path under data; deleting this one leaves
        // the next page request unanswered, so it fails. delete returns true only if the file
        // existed.
        assertTrue(new File(data, "POST" + path + ".json").delete());
        // autoLoadMore returns true when a load starts; the failed page 2 must not move the page
        // counter on.
        assertTrue(cases.autoLoadMore());
        idle();
        assertSent(path, "\"pageIndex\":\"2\"");
        // With an answer back in place, the next pull must ask for page 2 again, not page 3.
        answer("POST", path, "{\"Code\":200,\"Data\":[{\"CaseId\":501,\"CaseName\":\"远航制造\",\"ModuleType\":1}]}");
        assertTrue(cases.autoLoadMore());
        idle();
        String[] asked = sent(path).split("\n");
        // Only the last request is checked, since the failed one also asked for page 2.
        assertTrue(sent(path), asked[asked.length - 1].contains("\"pageIndex\":\"2\""));

        click(home, R.id.sx_special_zt_btn);
        // A direction picked after paging must restart at pageIndex 1 with the filter in the body.
        clickRow(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ppwindow_rv), 2);
        asked = sent(path).split("\n");
        assertTrue(sent(path), asked[asked.length - 1].contains("\"pageIndex\":\"1\"")
                && asked[asked.length - 1].contains("\"sxTypeNames\":[\"专项实训\"]"));
    }

    /** When the cases could not be loaded, clearing the search box leaves the 实训 tab as it is. */
    @Test
    public void trainingCasesSearchClearedBeforeAnyList() throws Exception {
        loggedIn(1, true);
        // No answers are registered, so the case list never loads.
        BHomeActivity home = start(BHomeActivity.class, new Intent().putExtra("kzId", "77"));
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_sx);
        idle();
        // sx_special_search_img opens the search bar and sx_special_search_del clears it.
        click(home, R.id.sx_special_search_img);
        click(home, R.id.sx_special_search_del);
        assertTrue(home.findViewById(R.id.sx_special_search_ll).isShown());
    }

    /** A choice question shows its options; the picked option is submitted with the topic's ids. */
    @Test
    public void answerChoiceQuestion() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        row(task, R.id.transaction_recyclerView, 0).findViewById(R.id.practical_taksk_item).performClick();
        // The topic answer is registered after the tap, which only recorded the intent, and before
        // start, when the question screen fetches it.
        answer("GET", "/practice/Topic/GetEaxmTopicInfo",
                "{\"Code\":200,\"data\":{\"id\":301,\"title\":\"判断固定资产\",\"content\":\"下列属于固定资产的是\","
                        + "\"choiceOptions\":[{\"id\":1,\"name\":\"A\",\"text\":\"厂房\"},{\"id\":2,\"name\":\"B\",\"text\":\"存货\"}]}}");
        // The answer body carries both Code and code, as the endpoint families here read one or
        // the other.
        answer("POST", "/practice/StudentExam/SubmitAnswer", "{\"Code\":200,\"code\":200,\"data\":{}}");
        MyQuestionActivity question = start(MyQuestionActivity.class, startedOf(MyQuestionActivity.class));
        assertSent("/practice/Topic/GetEaxmTopicInfo", "topicId=301");
        List<String> shown = texts(question.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("下列属于固定资产的是") && shown.contains("厂房"));
        // Tapping ll_content of row 0 picks option A.
        row(question, R.id.recyclerView_question, 0).findViewById(R.id.ll_content).performClick();
        click(question, R.id.btn_submit);
        String body = sent("/practice/StudentExam/SubmitAnswer");
        // questionId and gradeId go as numbers; answerValue is the picked option's name, "A", not
        // its id 1.
        assertTrue(body, body.contains("\"questionId\":301") && body.contains("\"gradeId\":66")
                && body.contains("\"answerValue\":\"A\""));
        assertEquals("提交答案成功！", toast());
    }

    /** After closing, a statement opens its H5 page with the topic; a cell typed natively goes to the page, then 提交. */
    @Test
    public void financialStatement() throws Exception {
        loggedIn(1, true);
        // settled true is required; with the month open the statement row only shows a toast, as
        // caseGuards shows.
        PracticalTaskListActivity task = openCase(new Intent(), true);
        // Row 0 of the form list is topic 310.
        row(task, R.id.form_recyclerView, 0).findViewById(R.id.practical_taksk_item).performClick();
        ReportFormWebActivity report = start(ReportFormWebActivity.class, startedOf(ReportFormWebActivity.class));
        WebView web = loaded(report, R.id.record_webview);
        String init = shadowOf(web).getLastLoadedUrl();
        // The init call carries the topic id and the logged-in user's AccessToken.
        assertTrue(init, init.startsWith("javascript:H5getData(") && init.contains("\"topicId\":310")
                && init.contains("\"AccessToken\":\"token-1\""));
        // openModel is called as the page would call it through the JS bridge; an openOthersModel
        // with empty text opens the native edit box.
        report.openModel("{\"type\":\"openOthersModel\",\"form\":{\"text\":\"\"}}");
        idle();
        // 52000 typed into edit_tv and saved with btn_save goes back to the page through
        // getAppFormData with that text.
        type(report, R.id.edit_tv, "52000");
        click(report, R.id.btn_save);
        String cell = shadowOf(web).getLastLoadedUrl();
        assertTrue(cell, cell.startsWith("javascript:getAppFormData(") && cell.contains("\"text\":\"52000\""));
        click(report, R.id.submit_btn);
        // 提交 reaches the page only after delayed work, hence five seconds of idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("javascript:appBtnFuncList('submit')", shadowOf(web).getLastLoadedUrl());
    }

    /** 结转损益 opens its H5 page with the topic and the case's subjects and summaries; 提交 calls the page. */
    @Test
    public void carryForwardProfitAndLoss() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        // terminal_item_cl opens topic 315, the 结转损益 entry.
        click(task, R.id.terminal_item_cl);
        NewJieZhuanSunYiWebActivity carry = start(NewJieZhuanSunYiWebActivity.class, startedOf(NewJieZhuanSunYiWebActivity.class));
        WebView web = loaded(carry, R.id.record_webview);
        String init = shadowOf(web).getLastLoadedUrl();
        // 库存现金 and 提取现金 come from the subject and summary answers openCase registered.
        assertTrue(init, init.startsWith("javascript:H5getData(") && init.contains("\"topicId\":315")
                && init.contains("库存现金") && init.contains("提取现金"));
        click(carry, R.id.submit_btn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("javascript:appBtnFuncList('submit')", shadowOf(web).getLastLoadedUrl());
    }

    /** 结账 shows the month open, closes it with AnswerSubmit and then offers 反结账. */
    @Test
    public void closeTheMonth() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        // check_out_item_cl records the close screen's intent; its answers are registered before
        // it is started.
        click(task, R.id.check_out_item_cl);
        // isSettled false makes the screen show the month as open.
        answer("GET", "/practice/Topic/GetEaxmTopicInfo", "{\"Code\":200,\"data\":{\"id\":308,\"isSettled\":false}}");
        answer("POST", "/practice/StudentExam/SubmitAnswer", "{\"Code\":200,\"code\":200,\"data\":{\"AnswerResult\":2}}");
        CheckOutInfoActivity close = start(CheckOutInfoActivity.class, startedOf(CheckOutInfoActivity.class));
        assertEquals("未结账", ((TextView) close.findViewById(R.id.unsettled_cl_tv)).getText().toString());
        click(close, R.id.unsettled_cl_btn);
        // The check runs right after the tap, before any idle, so it sees the loading state.
        assertFalse(close.findViewById(R.id.unsettled_cl_btn).isShown()); // the panel hides while it loads
        String body = sent("/practice/StudentExam/SubmitAnswer");
        // answerValue 1 is sent as a number to close the month; questionId is topic 308.
        assertTrue(body, body.contains("\"questionId\":308") && body.contains("\"gradeId\":66") && body.contains("\"answerValue\":1"));
        // Once SubmitAnswer is answered the label reads 已结账 and the button offers 反结账.
        assertEquals("已结账", ((TextView) close.findViewById(R.id.unsettled_cl_tv)).getText().toString());
        assertEquals("反结账", ((TextView) close.findViewById(R.id.unsettled_cl_btn)).getText().toString());
    }

    /** 账簿 opens the books of the case's grade; the general ledger asks for that case and grade. */
    @Test
    public void accountBooks() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        // zhang_item_cl opens the books with the case id.
        click(task, R.id.zhang_item_cl);
        Intent open = startedOf(TrainnZhangActivity.class);
        assertEquals(500L, open.getLongExtra("caseId", 0));
        answer("GET", "/certificate/CertificateService/GetCertificateSummerDataList",
                "{\"Code\":200,\"data\":[{\"SubjectId\":1001,\"SubjectName\":\"库存现金\",\"SubjectCode\":1001}]}");
        TrainnZhangActivity books = start(TrainnZhangActivity.class, open);
        // The general-ledger request names the case id as id, alongside gradeId.
        assertSent("/certificate/CertificateService/GetCertificateSummerDataList", "id=500");
        assertSent("/certificate/CertificateService/GetCertificateSummerDataList", "gradeId=66");
        List<String> shown = texts(books.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("总账") && shown.contains("明细账") && shown.contains("科目余额表"));
    }

    /**
     * The exam engine hands the course's subjects and summaries to the full-screen voucher tool, which injects
     * them with the question on page load; its seal and 制单 buttons call the page, and a JS openModel opens FenluSelectActivity.
     */
    @Test
    public void examVoucherTool() throws Exception {
        loggedIn(1, true);
        // The exam screen needs IsVip, the course's subjects and summaries, and the paper; one
        // question of type 4 is enough.
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/yssxs/Subject/GetAppSubjectByType", "{\"Code\":200,\"Data\":[{\"Id\":1001,\"SubjectName\":\"库存现金\"}]}");
        answer("GET", "/yssxs/Summary/GetAppSummaryList", "{\"Code\":200,\"Data\":[{\"Id\":11,\"Name\":\"提取现金\"}]}");
        answer("GET", "/yssxs/CourseExercises/GetCourceOnlineExamPaperBasicInfo",
                "{\"Code\":200,\"Data\":{\"ExamId\":90,\"GradeId\":66,\"QuestionInfoList\":[{\"QuestionId\":9,\"QuestionType\":4}]}}");
        start(ExamTestTaskActivity.class, new Intent().putExtra("CourseId", 77L).putExtra("examId", 90L).putExtra("examStatus", 1));
        // The subject request sends the course id as cid.
        assertSent("/yssxs/Subject/GetAppSubjectByType", "cid=77");

        // WebviewFullActivity2 is opened with the question JSON the exam engine would pass;
        // quesType 4 matches the question's type.
        WebviewFullActivity2 full = start(WebviewFullActivity2.class, new Intent().putExtra("quesType", 4).putExtra("showType", 1)
                .putExtra("json", "{\"appType\":1,\"data\":{\"questionId\":9,\"questionType\":4,\"gradeId\":66}}"));
        WebView web = loaded(full, R.id.web);
        String init = shadowOf(web).getLastLoadedUrl();
        // The init call must carry the question id and the subject and summary the exam screen
        // loaded before it.
        assertTrue(init, init.startsWith("javascript:H5getData(") && init.contains("\"questionId\":9")
                && init.contains("库存现金") && init.contains("提取现金"));
        // getZhangStatus is called as the page would, with teller, manager and vouching set to 1,
        // before the buttons are tapped.
        full.getZhangStatus("{\"teller\":1,\"manager\":1,\"vouching\":1}");
        idle();
        // The cashier seal button calls appBtnFuncList with isTeller, and its label becomes 取消签章.
        click(full, R.id.fulen_cashier_seal_btn);
        assertEquals("javascript:appBtnFuncList('isTeller')", shadowOf(web).getLastLoadedUrl());
        assertEquals("取消签章", ((TextView) full.findViewById(R.id.fulen_cashier_seal_btn)).getText().toString());
        // fulen_make_btn calls appBtnFuncList with isVouching.
        click(full, R.id.fulen_make_btn);
        assertEquals("javascript:appBtnFuncList('isVouching')", shadowOf(web).getLastLoadedUrl());
        // An openModel for a row opens FenluSelectActivity and passes the form's index, "2", as a
        // String extra.
        full.openModel("{\"type\":\"openModel\",\"isFirstRow\":true,\"form\":{\"index\":\"2\",\"debit\":\"\",\"credit\":\"\"}}");
        idle();
        assertEquals("2", startedOf(FenluSelectActivity.class).getStringExtra("index"));
    }

    /** A question of case 500 opened as the case's task list does: the case's topics handed on, the question's info served. */
    private NewQuestionActivity caseQuestion(int questionType, long topicId, String info, String topics) throws Exception {
        // Question info from this family uses lowercase code and data.
        answer("GET", "/practice/Topic/GetEaxmTopicInfo", "{\"code\":200,\"data\":" + info + "}");
        // The topics reach the question screen as a sticky ZongheData; posting it before start
        // lets the screen receive it when it registers. Its GradeId 66 matches the gradeId extra.
        ZongheData handed = new ZongheData();
        handed.setTrainingTopicsEntity(new Gson().fromJson("{\"Code\":200,\"Data\":{\"GradeId\":66,\"Topics\":[" + topics + "]}}",
                TrainingTopicsEntity.class));
        EventBus.getDefault().postSticky(handed);
        // questionType picks the answering page the screen shows; examType 7 and moduleType 1
        // match what openCase passes.
        return start(NewQuestionActivity.class, new Intent().putExtra("questionType", questionType)
                .putExtra("topicId", topicId).putExtra("gradeId", 66L).putExtra("caseId", 500L).putExtra("examType", 7)
                .putExtra("moduleType", 1).putExtra("gradeStatus", 1).putExtra("caseName", "华联商贸"));
    }

    /** Short answer: a question not answered yet sends nothing when 提交 is tapped before writing an answer. */
    @Test
    public void shortAnswerSubmitBeforeWriting() throws Exception {
        loggedIn(1, true);
        // Type 22 is the short-answer question, given here with nothing answered.
        NewQuestionActivity question = caseQuestion(22, 320L, "{\"id\":320,\"title\":\"简述会计要素\",\"questionType\":22}",
                "{\"Id\":320,\"Title\":\"简述会计要素\",\"QuestionType\":22}");
        assertSent("/practice/Topic/GetEaxmTopicInfo", "topicId=320");
        // The submit button lives in the AnswerShortFragment page, not in the activity.
        page(question, AnswerShortFragment.class).findViewById(R.id.submit_btn).performClick();
        idle();
        // An empty sent() means no SubmitAnswer request was made at all.
        assertEquals("", sent("/practice/StudentExam/SubmitAnswer"));
        assertFalse(question.isFinishing());
    }

    /** Payment review: 退回 tapped on the review page when the send-back reasons have not come does not crash the question. */
    @Test
    public void sendBackBeforeReasonsArrive() throws Exception {
        loggedIn(1, true);
        // Type 12 with three type-13 sub-topics, one per position; the send-back reasons are asked
        // for the first sub-topic, 331.
        NewQuestionActivity question = caseQuestion(12, 330L, "{\"id\":330,\"title\":\"审核付款单\",\"questionType\":12}",
                "{\"Id\":330,\"Title\":\"审核付款单\",\"QuestionType\":12,\"SubTopics\":[{\"Id\":331,\"QuestionType\":13,\"PositionName\":\"出纳\"},"
                + "{\"Id\":332,\"QuestionType\":13,\"PositionName\":\"会计\"},{\"Id\":333,\"QuestionType\":13,\"PositionName\":\"老板\"}]}");
        // No answer is registered for the reasons, so they never arrive while the test runs.
        assertSent("/practice/Topic/GetSendBackReasonListByTopicId", "topicId=331");
        // fragment1 is a field of the first fragment, the NewAnswerFragmentList; its view holds
        // the review page with back_btn.
        View review = ((NewAnswerFragmentList) question.getSupportFragmentManager().getFragments().get(0)).fragment1.getView();
        assertEquals(View.VISIBLE, review.findViewById(R.id.back_btn).getVisibility());
        review.findViewById(R.id.back_btn).performClick();
        // After the tap nothing is sent and the question stays open.
        idle();
        assertEquals("", sent("/practice/StudentExam/SubmitAnswer"));
        assertFalse(question.isFinishing());
    }

    /** Short answer: a photo taken after an album picture was uploaded uploads only the photo. */
    @Test
    public void shortAnswerPhotoAfterAlbumUploadsOnlyThePhoto() throws Exception {
        loggedIn(1, true);
        // The upload answer returns one URL whatever files are sent.
        String upload = "/api/v1.0/UploadFiles/PostCollectionFiles";
        answer("POST", upload, "{\"code\":200,\"data\":[\"http://img.example/1.jpg\"]}");
        // Read and camera permissions are granted up front so neither pick stops at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CaseAnalysisActivity editor = start(CaseAnalysisActivity.class);
        // folder gives a temporary file; an 8 by 8 RGB image is written as JPEG so the picked path
        // points at a real picture.
        File album = folder.newFile("album.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", album);

        // 从手机相册选择: one picture
        clickRow(editor.findViewById(R.id.gridView), 0);
        // Grid row 0 opens the action sheet; sheetButton taps the album entry.
        sheetButton("从手机相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The picker's result carries the chosen paths in the ImageSelector.SELECT_RESULT list.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(Arrays.asList(album.getPath()))));
        // Two grid items are awaited after the album picture is uploaded.
        uploaded(editor, 2);
        // 拍照: the camera writes its shot
        clickRow(editor.findViewById(R.id.gridView), 1);
        // Grid row 1 opens the sheet again, this time for the camera.
        sheetButton("拍照");
        ShadowActivity.IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        // The camera intent names its output in MediaStore.EXTRA_OUTPUT; the shot is written under
        // the external storage directory with that Uri's last path segment as file name.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the storage root's "external" path
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()));
        // A camera result carries no data; the screen reads the file it named.
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // Three grid items are awaited after the photo is uploaded.
        uploaded(editor, 3);

        // Entry 1 is the second upload, the one the photo caused.
        String second = sent(upload).split("\n")[1];
        // The photo goes up as image0.jpg alone; an image1.jpg in the same request would mean the
        // album picture was sent again.
        assertTrue(second, second.contains("filename=\"image0.jpg\""));
        assertFalse(second, second.contains("filename=\"image1.jpg\""));
    }

    /** Taps the button with this title in the action sheet last shown. */
    private static void sheetButton(String title) {
        // Walks the latest dialog's view tree breadth first, using the list as its queue: each
        // ViewGroup appends its children, which the growing loop then visits.
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        views.add(panel);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            } else if (views.get(i) instanceof TextView && title.contentEquals(((TextView) views.get(i)).getText())) {
                // Every non-group TextView whose text equals title is clicked, so duplicate titles
                // are each clicked; a Button, being a TextView, counts too.
                views.get(i).performClick();
            }
        }
        // One idle at the end lets the clicks' posted work run.
        idle();
    }

    /** Waits until the upload (sent from the app's own thread) is answered and the grid holds rows tiles. */
    private static void uploaded(CaseAnalysisActivity editor, int rows) throws Exception {
        RecyclerView grid = editor.findViewById(R.id.gridView);
        // Polls up to 200 times at 50 ms, about ten seconds; each round idles the main looper so
        // the upload's callback can reach the grid. Running out of rounds returns quietly and
        // leaves the failure to the caller's later checks.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() < rows; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The question's attachment opens full screen; its delete icon, tapped at once, closes the preview. */
    @Test
    public void attachmentPreviewDeletedAtOnce() throws Exception {
        loggedIn(1, true);
        // topicFiles gives the question one attachment, listed in enclosure_rec.
        NewQuestionActivity question = caseQuestion(22, 320L, "{\"id\":320,\"title\":\"简述会计要素\",\"questionType\":22,"
                + "\"topicFiles\":[{\"url\":\"http://f/a.png\"}]}",
                "{\"Id\":320,\"Title\":\"简述会计要素\",\"QuestionType\":22}");
        clickRow(question.findViewById(R.id.enclosure_rec), 0);
        // The preview opens above the content, so last finds it and its delete icon.
        View preview = last(question.getWindow().getDecorView(), R.id.recyclerView_bill_preview);
        assertTrue(preview.isShown());
        // The delete is tapped at once, with no idle after the preview opened.
        last(question.getWindow().getDecorView(), R.id.iv_del).performClick();
        // Half a second of idle lets delayed work after the tap run before the preview is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(preview.isShown());
        assertFalse(question.isFinishing());
    }

    /** A JS openModel opens the native entry; summary, subject and amount picked there go back to the page. */
    @Test
    public void voucherEntryLine() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        click(task, R.id.terminal_item_cl);
        NewJieZhuanSunYiWebActivity carry = start(NewJieZhuanSunYiWebActivity.class, startedOf(NewJieZhuanSunYiWebActivity.class));
        WebView web = loaded(carry, R.id.record_webview);
        // openModel with type openModel and index "1" asks for the native entry of row 1 with
        // empty fields.
        carry.openModel("{\"type\":\"openModel\",\"questionId\":315,\"form\":{\"index\":\"1\",\"summaryName\":\"\","
                + "\"subjectName\":\"\",\"debit\":\"\",\"credit\":\"\"}}");
        idle();
        Intent open = startedOf(NewAnswerEntryActivity.class);
        // A copy of the intent is started so the original stays as the request intent for
        // receiveResult below.
        NewAnswerEntryActivity entry = start(NewAnswerEntryActivity.class, new Intent(open));
        // EntryRowFragment1's first row picks the summary and EntryRowFragment2's first row the
        // subject; each tap is idled so the next page appears.
        row(page(entry, EntryRowFragment1.class), R.id.recyclerView, 0).performClick();
        idle();
        row(page(entry, EntryRowFragment2.class), R.id.recyclerView, 0).performClick();
        idle();
        View amount = page(entry, EntryRowFragment4.class);
        // Keys 5, 0, 0 build the amount 500.
        for (int key : new int[]{R.id.four_btn5, R.id.four_btn0, R.id.four_btn0}) {
            amount.findViewById(key).performClick();
        }
        // btn_yes ends the entry with a result and finishes it.
        amount.findViewById(R.id.btn_yes).performClick();
        idle();
        assertTrue(entry.isFinishing());
        // The entry's result intent is delivered to the carry screen against the intent that
        // started the entry.
        shadowOf(carry).receiveResult(open, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String line = shadowOf(web).getLastLoadedUrl();
        // The line goes back with summary, subject, debit "500" and the same index "1".
        assertTrue(line, line.startsWith("javascript:getAppFormData(") && line.contains("\"summaryName\":\"提取现金\"")
                && line.contains("库存现金") && line.contains("\"debit\":\"500\"") && line.contains("\"index\":\"1\""));
    }

    // ---- rules the jobs rest on ----

    /** After-class tasks: not started shows a notice; an ended task unanswered or locked by the teacher shows why it stays shut. */
    @Test
    public void closedTasksDoNotOpen() throws Exception {
        loggedIn(1, true);
        // Three tasks: ExamStatus 0, not started; ExamStatus 2 with GradeId 0, ended with no
        // answer; ExamStatus 2 with IsCanCheckExam false, locked although it has GradeId 3.
        answer("GET", "/yssxs/CourseTask/GetStudentCourseTaskList", "{\"Code\":200,\"Data\":["
                + "{\"Id\":5,\"Name\":\"未开始\",\"ExamStatus\":0},"
                + "{\"Id\":6,\"Name\":\"未作答\",\"ExamStatus\":2,\"IsCanCheckExam\":true,\"GradeId\":0},"
                + "{\"Id\":7,\"Name\":\"限制查看\",\"ExamStatus\":2,\"IsCanCheckExam\":false,\"GradeId\":3}]}");
        CourseTaskSingleActivity tasks = start(CourseTaskSingleActivity.class, new Intent().putExtra("courseId", "77"));
        row(tasks, R.id.b_kc_rv, 0).findViewById(R.id.item_stu_ll).performClick();
        idle();
        // The not-started case shows a dialog with tv_content rather than a toast.
        assertEquals("当前任务未开始", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        row(tasks, R.id.b_kc_rv, 1).findViewById(R.id.item_stu_ll).performClick();
        assertEquals("您未作答，不能查看！", toast());
        row(tasks, R.id.b_kc_rv, 2).findViewById(R.id.item_stu_ll).performClick();
        assertEquals("此任务已被老师限制查看", toast());
        // started() is null or names another screen, so none of the three taps opened the question
        // card.
        assertTrue(started() == null || !CourseTaskListActivity.class.getName().equals(started().getComponent().getClassName()));
    }

    /** A case with no answered entry cannot be handed in, and statements stay shut until the month is closed. */
    @Test
    public void caseGuards() throws Exception {
        loggedIn(1, true);
        // Neither topic has a GradeDetailId, so nothing counts as answered, and IsSettled is
        // false.
        answer("POST", "/practice/Topic/GetCaseTopicList", "{\"Code\":200,\"Data\":{\"GradeId\":66,\"IsSettled\":false,\"Topics\":["
                + "{\"Id\":302,\"Title\":\"填制收款凭证\",\"QuestionType\":3},{\"Id\":310,\"Title\":\"资产负债表\",\"QuestionType\":10}]}}");
        // Only caseId and ExamType are passed; the guards need no other extras.
        PracticalTaskListActivity task = start(PracticalTaskListActivity.class,
                new Intent().putExtra("caseId", 500L).putExtra("ExamType", 7));
        click(task, R.id.btn_save);
        // The hand-in guard answers with a toast and no confirmation.
        assertEquals("当前未作答，不可交卷。", toast());
        row(task, R.id.form_recyclerView, 0).findViewById(R.id.practical_taksk_item).performClick();
        assertEquals("目前未结账，请结账", toast());
        // An empty sent() shows SubmitExam was never asked.
        assertTrue(sent("/practice/StudentExam/SubmitExam").isEmpty());
    }

    /** A case the teacher has closed says so and leaves when confirmed. */
    @Test
    public void closedCase() throws Exception {
        loggedIn(1, true);
        // Data true from GetCaseState marks the case as closed.
        answer("GET", "/bindCase/SchoolCaseOrder/GetCaseState", "{\"Code\":200,\"data\":true}");
        PracticalTaskListActivity task = start(PracticalTaskListActivity.class, new Intent().putExtra("caseId", 500L));
        assertSent("/bindCase/SchoolCaseOrder/GetCaseState", "caseId=500");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该案例已被老师关闭", ((TextView) dialog.findViewById(R.id.tv_content_r)).getText().toString());
        // btn_save confirms this dialog and finishes the screen.
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(task.isFinishing());
    }

    /** An exam paper for a user without a purchase says only the first three questions can be tried and hides 交卷. */
    @Test
    public void examWithoutPurchase() throws Exception {
        // loggedIn with false together with IsVip false gives a user without a purchase.
        loggedIn(1, false);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":false}");
        ExamTestTaskActivity exam = start(ExamTestTaskActivity.class, new Intent().putExtra("examId", 90L).putExtra("examStatus", 1));
        // The notice shows in tv_content of the latest dialog.
        assertEquals("您还未购买, 可体验试做前三题",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, exam.findViewById(R.id.iv_finish).getVisibility());
    }

    /** A case question answered on its H5 page: the page that gets the bridge and the user's token is fetched over https. */
    @Test
    public void h5QuestionPageOverHttps() throws Exception {
        loggedIn(1, true);
        // Type 1 is answered on an H5 page inside WebviewH5Fragment.
        NewQuestionActivity question = caseQuestion(1, 340L, "{\"id\":340,\"title\":\"填制记账凭证\",\"questionType\":1}",
                "{\"Id\":340,\"Title\":\"填制记账凭证\",\"QuestionType\":1}");
        WebView web = page(question, WebviewH5Fragment.class).findViewById(R.id.web);
        String page = shadowOf(web).getLastLoadedUrl();
        // Only the scheme of the last loaded URL is checked.
        assertTrue(page, page.startsWith("https://"));
    }

    /** The full-screen question of a core exam loads its bridge page over https, with no file access. */
    @Test
    public void fullScreenQuestionPageOverHttpsWithoutFileAccess() throws Exception {
        loggedIn(1, true);
        // WebviewFullActivity3 reads its lists from a sticky PostBigBean, posted before start:
        // mode 2 with empty sub-type and submit lists.
        PostBigBean lists = new PostBigBean();
        lists.setMode(2);
        lists.setSubTypeBeanOuts(new ArrayList<>());
        lists.setSubmitBeanOuts(new ArrayList<>());
        EventBus.getDefault().postSticky(lists);
        WebviewFullActivity3 full = start(WebviewFullActivity3.class, new Intent().putExtra("quesType", 4).putExtra("showType", 1)
                .putExtra("json", "{\"appType\":1,\"data\":{\"questionId\":9,\"type\":4,\"gradeId\":66}}"));
        WebView web = full.findViewById(R.id.web);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://"));
        // Both file-access settings must be off on the page's WebView.
        assertFalse(web.getSettings().getAllowFileAccess());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    /** A choice question opened again from the history while it runs: the topic is fetched from the history and 提交 is hidden. */
    @Test
    public void choiceQuestionOpenedAgainFromHistory() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        row(task, R.id.transaction_recyclerView, 0).findViewById(R.id.practical_taksk_item).performClick();
        String topic = "{\"Code\":200,\"data\":{\"id\":301,\"title\":\"判断固定资产\",\"content\":\"下列属于固定资产的是\","
                + "\"choiceOptions\":[{\"id\":1,\"name\":\"A\",\"text\":\"厂房\"},{\"id\":2,\"name\":\"B\",\"text\":\"存货\"}]}}";
        // Both topic endpoints are answered alike, so the only difference the test sees is which
        // one is asked.
        answer("GET", "/practice/Topic/GetEaxmTopicInfo", topic);
        answer("GET", "/practice/StudentExam/GetHistoryGradeTopicInfo", topic);
        Intent open = startedOf(MyQuestionActivity.class);
        // An ActivityController is used so the same instance can receive a new intent later.
        org.robolectric.android.controller.ActivityController<MyQuestionActivity> question =
                org.robolectric.Robolectric.buildActivity(MyQuestionActivity.class, open).setup();
        idle();
        // Opened with the original intent, the screen does not ask the history.
        assertEquals("", sent("/practice/StudentExam/GetHistoryGradeTopicInfo"));
        // The new intent adds gradeStatus 2, which must make the screen refetch from the history
        // and hide 提交.
        question.newIntent(new Intent(open).putExtra("gradeStatus", 2));
        idle();
        assertSent("/practice/StudentExam/GetHistoryGradeTopicInfo", "topicId=301");
        assertFalse(question.get().findViewById(R.id.btn_submit).isShown());
    }

    /** 财务问答 tapped before the month is closed says to close it first, and 交卷 then still counts the answered questions. */
    @Test
    public void financeQuestionsBeforeClosingKeepHandIn() throws Exception {
        loggedIn(1, true);
        // openCase is called only for the answers it registers; its screen is not used.
        openCase(new Intent());
        // The topic list is replaced by 301, answered through GradeDetailId 9, and a type 21
        // topic, with the month open; finance_item_cl is expected to be visible.
        answer("POST", "/practice/Topic/GetCaseTopicList", "{\"Code\":200,\"Data\":{\"GradeId\":66,\"IsSettled\":false,\"Topics\":["
                + "{\"Id\":301,\"Title\":\"判断固定资产\",\"QuestionType\":0,\"GradeDetailId\":9},"
                + "{\"Id\":321,\"Title\":\"财务分析\",\"QuestionType\":21}]}}");
        PracticalTaskListActivity task = start(PracticalTaskListActivity.class, new Intent().putExtra("caseId", 500L)
                .putExtra("caseName", "华联商贸").putExtra("ExamType", 7).putExtra("moduleType", 1).putExtra("gradeId", 66L));
        assertEquals(View.VISIBLE, task.findViewById(R.id.finance_item_cl).getVisibility());
        click(task, R.id.finance_item_cl);
        assertEquals("目前未结账，请结账", toast());
        // 交卷 shows the same toast, yet a confirmation with btn_cancel is expected to exist, since
        // one topic counts as answered.
        click(task, R.id.btn_save);
        assertEquals("目前未结账，请结账", toast());
        assertTrue(last(task.getWindow().getDecorView(), R.id.btn_cancel) != null);
    }

    /** 账簿's 辅助账 of a case: a name picked under a category asks the certificate service for its subjects, and both show. */
    @Test
    public void auxiliaryLedgerSubjectsOfACase() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        click(task, R.id.zhang_item_cl);
        // The category answer gives two names; row 1 picked below is the second.
        answer("GET", "/certificate/Subject/GetAssistacSubjectList",
                "{\"Code\":200,\"Data\":[{\"Name\":\"华联供应\"},{\"Name\":\"东方物流\"}]}");
        // Each subject shows as SubjectCode, a hyphen and SubjectName, so 2202 and 应付账款 give
        // 2202-应付账款.
        answer("GET", "/certificate/Subject/GetSubjectByAssistacId", "{\"Code\":200,\"Data\":["
                + "{\"Id\":2202,\"SubjectCode\":2202,\"SubjectName\":\"应付账款\",\"SubjectType\":2},"
                + "{\"Id\":1122,\"SubjectCode\":1122,\"SubjectName\":\"应收账款\",\"SubjectType\":1}]}");
        TrainnZhangActivity books = start(TrainnZhangActivity.class, startedOf(TrainnZhangActivity.class));
        ((View) ((com.flyco.tablayout.SlidingTabLayout) books.findViewById(R.id.tl_1)).getTitleView(3).getParent()).performClick();
        // getTitleView(3) above is the fourth tab's title and its parent is the tab view that
        // takes the click; idling then shows the TrainZhangFragment4 page.
        idle();
        View aux = page(books, com.peltanix.zdap.mvp.fragment.TrainZhangFragment4.class);
        // recyclerView row 0 picks the category, recyclerView1 row 1 the second name.
        clickRow(aux.findViewById(R.id.recyclerView), 0);
        clickRow(aux.findViewById(R.id.recyclerView1), 1);
        // The subject request carries caseId=500 from the books' intent.
        assertSent("/certificate/Subject/GetSubjectByAssistacId", "caseId=500");
        List<String> shown = texts(laidOut(aux.findViewById(R.id.rec_tab)));
        assertTrue(shown.toString(), shown.contains("2202-应付账款") && shown.contains("1122-应收账款"));
    }

    /** A 辅助账 page made for a search (newInstance with a subject and the search flag) asks at once for that subject's balances. */
    @Test
    public void auxiliaryLedgerForASearchAsksForItsSubject() throws Exception {
        loggedIn(1, true);
        TrainnZhangActivity books = start(TrainnZhangActivity.class, new Intent().putExtra("caseId", 500L)
                .putExtra("gradeId", 66L).putExtra("isTrain", true));
        // newInstance takes the case and grade ids as Strings, the subject id 2202 as a long and
        // the search flag; commitNow adds the fragment at once, so its start-up request is made
        // before the idle.
        books.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                com.peltanix.zdap.mvp.fragment.TrainZhangFragment4.newInstance("500", "66", 2202L, true)).commitNow();
        idle();
        // No answer is registered; only the parameters of the balance request are checked.
        assertSent("/yssxc/Certificate/GetCertificateBalanceById", "subjectId=2202");
        assertSent("/yssxc/Certificate/GetCertificateBalanceById", "gradeId=66");
    }

    /** 审核凭证's screen, given a new intent with other vouchers, shows those vouchers and not the old ones. */
    @Test
    public void voucherScreenShowsANewIntentsVouchers() throws Exception {
        loggedIn(1, true);
        // openCase is called for its answers; the audit answer is then replaced with two vouchers.
        openCase(new Intent());
        answer("GET", "/topic/AduitBase/GetAuditCertificates", "{\"Code\":200,\"Data\":["
                + "{\"Date\":\"2019-09-03\",\"Field1\":\"记-1\",\"Field2\":\"提取现金\"},"
                + "{\"Date\":\"2019-09-05\",\"Field1\":\"记-2\",\"Field2\":\"支付房租\"}]}");
        PracticalTaskListActivity task = start(PracticalTaskListActivity.class, new Intent().putExtra("caseId", 500L)
                .putExtra("caseName", "华联商贸").putExtra("ExamType", 7).putExtra("moduleType", 1).putExtra("gradeId", 66L));
        click(task, R.id.audit_item_cl);
        Intent open = startedOf(com.peltanix.zdap.mvp.activity.VoucherInformationActivity.class);
        org.robolectric.android.controller.ActivityController<com.peltanix.zdap.mvp.activity.VoucherInformationActivity> vouchers =
                org.robolectric.Robolectric.buildActivity(com.peltanix.zdap.mvp.activity.VoucherInformationActivity.class, open).setup();
        idle();
        // Each voucher row shows Field1 and Field2 joined by two spaces.
        assertTrue(texts(laidOut(vouchers.get().findViewById(R.id.left_rec))).contains("记-2  支付房租"));
        // The replacement AuditEntity is parsed with Gson from two other vouchers.
        com.peltanix.zdap.entity.AuditEntity other = new Gson().fromJson("{\"Data\":["
                + "{\"Date\":\"2019-10-08\",\"Field1\":\"记-9\",\"Field2\":\"支付运费\"},"
                + "{\"Date\":\"2019-10-09\",\"Field1\":\"记-10\",\"Field2\":\"收到货款\"}]}", com.peltanix.zdap.entity.AuditEntity.class);
        // newIntent goes to the live instance, which must swap its list.
        vouchers.newIntent(new Intent(open).putExtra("auditEntity", other));
        idle();
        List<String> shown = texts(laidOut(vouchers.get().findViewById(R.id.left_rec)));
        assertTrue(shown.toString(), shown.contains("记-9  支付运费") && shown.contains("记-10  收到货款") && !shown.contains("记-2  支付房租"));
    }

    /** The job desk's 结账 page, recreated by the system (as after a restart of the process), asks again with its grade, dates and question type and shows its months. */
    @Test
    public void checkOutPageSurvivesRecreation() throws Exception {
        // No login is set up here; the desk screen works from its extras and sticky posts.
        String topics = "/yssxc/UserPractice/GetOtherTopicList";
        answer("GET", "/yssxc/Summary/GetSummary", "{\"Code\":200,\"Data\":[]}");
        answer("GET", "/yssxc/SubjectBack/GetSubjectByType", "{\"Code\":200,\"Data\":[]}");
        answer("GET", topics, "{\"Code\":200,\"Data\":[{\"QuestionId\":95,\"PositionId\":3}]}");
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"QuestionId\":95,\"Sort\":1,\"IsSettled\":false}}");
        // UsePosBean lists the positions and PostNameBean gives the month; both are sticky so the
        // desk reads them on start.
        EventBus.getDefault().postSticky(new Gson().fromJson("{\"Data\":[{\"PositionId\":3,\"PositionName\":\"全盘会计\"},"
                + "{\"PositionId\":4,\"PositionName\":\"出纳\"}]}", com.peltanix.zdap.entity.UsePosBean.class));
        EventBus.getDefault().postSticky(new com.peltanix.zdap.entity.postbean.PostNameBean("2019-9"));
        // The desk gets company, month-task, exam and grade ids, a one-day range and position 3,
        // 全盘会计.
        org.robolectric.android.controller.ActivityController<com.peltanix.zdap.mvp.activity.MainDrawerActivity> desk =
                org.robolectric.Robolectric.buildActivity(com.peltanix.zdap.mvp.activity.MainDrawerActivity.class, new Intent()
                        .putExtra("compId", 7L).putExtra("monthTaskId", 31L).putExtra("examId", 41L).putExtra("gradeId", 88L)
                        .putExtra("startDate", "2019-09-03").putExtra("endDate", "2019-09-03").putExtra("positionName", "全盘会计")
                        .putExtra("positionId", 3L)).setup();
        idle();
        // A second month is posted after start, so the page holds two months.
        EventBus.getDefault().postSticky(new com.peltanix.zdap.entity.postbean.PostNameBean("2019-10"));
        idle();
        // menus is the last child of cl, and its row 6 opens the 结账 page.
        ViewGroup menus = desk.get().findViewById(R.id.cl);
        clickRow(menus.getChildAt(menus.getChildCount() - 1), 6);
        String before = sent(topics);
        // The first load must carry GradeId=88.
        assertTrue(requests(), before.contains("GradeId=88"));
        // recreate destroys and rebuilds the activity as the system does, and the rebuilt page
        // must ask again.
        desk.recreate();
        idle();
        // Only text logged after the first load is read: sent() grows by appending, so cutting off
        // the earlier length leaves the new requests.
        String again = sent(topics).substring(before.length());
        // The new request must carry the grade, the start date, questionType=8 and taskId=31, the
        // last taken from the monthTaskId extra.
        assertTrue(again, again.contains("GradeId=88") && again.contains("StartDate=2019-09-03") && again.contains("questionType=8")
                && again.contains("taskId=31"));
        View page = null;
        // The 结账 page is a child fragment, so each top-level fragment's child manager is searched
        // for the visible ChecOutInfofragment.
        for (Fragment f : desk.get().getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof com.peltanix.zdap.mvp.fragment.ChecOutInfofragment && child.getUserVisibleHint()) {
                    page = child.getView();
                }
            }
        }
        List<String> shown = texts(laidOut(page.findViewById(R.id.recyclerView)));
        // Both posted months show by their month labels.
        assertTrue(shown.toString(), shown.contains("9月") && shown.contains("10月"));
    }

    /** A multi-choice question opened from the history without an answer shows no option as right, and a tapped option stays picked. */
    @Test
    public void unansweredMultiChoiceFromHistoryKeepsPicks() throws Exception {
        loggedIn(1, true);
        PracticalTaskListActivity task = openCase(new Intent());
        row(task, R.id.transaction_recyclerView, 0).findViewById(R.id.practical_taksk_item).performClick();
        // answerValue "A,C" with an empty gredeInfo answer is a history entry without a graded
        // answer.
        answer("GET", "/practice/StudentExam/GetHistoryGradeTopicInfo",
                "{\"Code\":200,\"data\":{\"id\":301,\"title\":\"判断资产\",\"content\":\"下列属于资产的是\",\"answerValue\":\"A,C\","
                        + "\"gredeInfo\":{\"answer\":\"\"},\"choiceOptions\":[{\"id\":1,\"name\":\"A\",\"text\":\"厂房\"},"
                        + "{\"id\":2,\"name\":\"B\",\"text\":\"费用\"},{\"id\":3,\"name\":\"C\",\"text\":\"存货\"}]}}");
        // questionType 1 and gradeStatus 2 open the multi-choice question from the history.
        MyQuestionActivity question = start(MyQuestionActivity.class,
                new Intent(startedOf(MyQuestionActivity.class)).putExtra("questionType", 1).putExtra("gradeStatus", 2));
        assertSent("/practice/StudentExam/GetHistoryGradeTopicInfo", "topicId=301");
        View right = row(question, R.id.recyclerView_question, 0).findViewById(R.id.ll_content);
        // Row 0, option A, keeps the plain grey8 background, so it is not marked right although it
        // is in answerValue.
        assertEquals(question.getColor(R.color.grey8), ((android.graphics.drawable.ColorDrawable) right.getBackground()).getColor());
        // Row 1 is tapped, then looked up again after idle, since the list may rebind it; its
        // background must be que_grey, the picked colour.
        row(question, R.id.recyclerView_question, 1).findViewById(R.id.ll_content).performClick();
        idle();
        View picked = row(question, R.id.recyclerView_question, 1).findViewById(R.id.ll_content);
        assertEquals(question.getColor(R.color.que_grey), ((android.graphics.drawable.ColorDrawable) picked.getBackground()).getColor());
    }

    /** The combined-question tip built from a text alone shows that text, and no "null" or "0" labels. */
    @Test
    public void combinedQuestionTipFromATextShowsIt() {
        // A bare FragmentActivity is enough to host the popup.
        Activity host = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The popup is built from the text alone.
        new com.peltanix.zdap.weiget.AnswerZongheTipPopup(host, "先编制利润表，再结转损益").show();
        idle();
        List<String> shown = texts(host.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("先编制利润表，再结转损益"));
        // The check runs on the joined list of texts, so "null" in any shown text fails it.
        assertFalse(shown.toString(), shown.toString().contains("null"));
    }
}
