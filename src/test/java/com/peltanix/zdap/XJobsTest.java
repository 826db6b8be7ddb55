/*
 * Robolectric tests that drive the 1+X screens as a student, a teacher or a user who is neither,
 * each starting with xUser to set the user type. Each test registers canned server replies with
 * answer before it starts the screen that fetches them, then clicks through views. It checks the
 * outcome three ways: the text laid out in the views, the extras of the intent the screen started,
 * and the request bodies read back with sent or requests. The private helpers walk view trees to
 * find rows, popup controls and dialog buttons by id or text, and build paged JSON replies for the
 * load-more and reload-from-first-page cases.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peltanix.zdap.entity.XZSListBean;
import com.peltanix.zdap.mvp.activity.AuthenticationActivity;
import com.peltanix.zdap.mvp.activity.BHomeActivity;
import com.peltanix.zdap.mvp.activity.CaseTrainingActivity;
import com.peltanix.zdap.mvp.activity.XAddStudentActivity;
import com.peltanix.zdap.mvp.activity.XCourseResourceActivity;
import com.peltanix.zdap.mvp.activity.XQustionActivity;
import com.peltanix.zdap.mvp.activity.XRelaseTaskActivity;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.mvp.activity.XHomeActivity;
import com.peltanix.zdap.mvp.activity.XTaskDetailActivity;
import com.peltanix.zdap.mvp.activity.XTaskJndActivity;
import com.peltanix.zdap.mvp.activity.XTaskQuestionListActivity;
import com.peltanix.zdap.mvp.activity.XTaskTjActivity;
import com.peltanix.zdap.mvp.activity.XWebViewActivity;
import com.peltanix.zdap.mvp.activity.XZSSeletedActivity;
import com.peltanix.zdap.mvp.activity.XZsActivity;
import com.peltanix.zdap.mvp.activity.XZsDetailActivity;
import com.peltanix.zdap.mvp.activity.XClassStudentActivity;
import com.peltanix.zdap.mvp.activity.XSignUpActivity;
import com.peltanix.zdap.mvp.activity.XSudentDetailActivity;
import com.peltanix.zdap.mvp.activity.XZhangActivity;
import com.peltanix.zdap.mvp.fragment.XMingxizhangFragment;
import com.peltanix.zdap.mvp.fragment.XTzChildFragment;
import com.peltanix.zdap.utils.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.shadows.ShadowDialog;

/** The 1+X certificate module. */
public class XJobsTest extends JobTest {

    /**
     * Certificate list reply shared by the course-tab tests: certificate 11 is first, is marked
     * IsSelected and has levels 21 and 22, while certificate 12 has only level 23. Expecting 21 in
     * a request therefore shows that the first level of the selected certificate was used.
     */
    private static final String CERTS = "{\"Code\":200,\"Data\":[{\"Id\":11,\"Name\":\"业财一体信息化应用\",\"IsSelected\":true,"
            + "\"Levsls\":[{\"Id\":21,\"Name\":\"初级\"},{\"Id\":22,\"Name\":\"中级\"}]},"
            + "{\"Id\":12,\"Name\":\"财务数字化应用\",\"IsSelected\":false,\"Levsls\":[{\"Id\":23,\"Name\":\"初级\"}]}]}";

    /**
     * Logs a user in and also stores the 1+X user type under "XuserType"; in these tests 1 is used
     * for a student, 2 for a teacher and 0 for a user who is neither.
     */
    private static void xUser(int xType) {
        loggedIn(xType, true);
        ShareUtils.putInt(context(), "XuserType", xType);
    }

    /**
     * Starts the 1+X home and switches its bottom navigation to the given tab id; the idle call
     * lets the tab run its start-up requests before the caller looks at its views.
     */
    private static XHomeActivity homeTab(int tab) {
        XHomeActivity home = start(XHomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(tab);
        idle();
        return home;
    }

    /** The course tab shows the selected certificate; choosing another one saves it and reopens home with it. */
    @Test
    public void chooseCertificateAndLevel() throws Exception {
        xUser(1);
        // Both replies are registered before home starts, because the course tab asks for the
        // certificate list as home opens, and SaveSettings is needed once another row is chosen.
        answer("POST", "/apioneplusx/CertificateType/GetCertificateList", CERTS);
        answer("GET", "/apioneplusx/CertificateType/SaveSettings", "{\"Code\":200}");
        XHomeActivity home = start(XHomeActivity.class);
        // The title and the stored "zsId" of 11 come from the first certificate, the one with
        // IsSelected true.
        assertEquals("业财一体信息化应用", ((TextView) home.findViewById(R.id.fragment_x_course_title)).getText().toString());
        assertEquals(11, ShareUtils.getLong(context(), "zsId", 0));

        XZSSeletedActivity choose = start(XZSSeletedActivity.class);
        // Row 1 is the second certificate, Id 12, so the saved setting must carry that id.
        row(choose.findViewById(R.id.xzs_seleted_rv), 1).performClick();
        idle();
        // The tabs on both sides make the check match a whole id=12 field of the recorded request,
        // so a value such as id=120 would not pass.
        assertTrue(sent("/apioneplusx/CertificateType/SaveSettings").contains("\tid=12\t"));
        // Choosing reopens home with the chosen bean as the "XZSListBean" extra, and the stored
        // "zsId" moves from 11 to 12.
        Intent next = startedOf(XHomeActivity.class);
        assertEquals("财务数字化应用", ((XZSListBean.DataBean) next.getSerializableExtra("XZSListBean")).getName());
        assertEquals(12, ShareUtils.getLong(context(), "zsId", 0));
    }

    /** A level's page plays its intro video, opens the courseware and the H5 outline of that level. */
    @Test
    public void studyCertificateLevel() throws Exception {
        xUser(1);
        answer("POST", "/apioneplusx/CertificateType/GetCertificateList", CERTS);
        answer("GET", "/apioneplusx/TrainingCourse/GetAppTrainingCourseList", "{\"Code\":200,\"Data\":[{\"Id\":41,"
                + "\"Name\":\"业财一体初级课程\",\"ProblemSolvingVideoUrl\":\"http://127.0.0.1/v/intro.mp4\"}]}");
        XHomeActivity home = start(XHomeActivity.class);
        // The course list request must name level 21, the first level of the selected certificate
        // 11.
        assertTrue(sent("/apioneplusx/TrainingCourse/GetAppTrainingCourseList").contains("21"));
        // The play button passes the course's ProblemSolvingVideoUrl as "playUrl" to the video
        // screen.
        click(home, R.id.x_course_child_play);
        assertEquals("http://127.0.0.1/v/intro.mp4", startedOf(XVideoViewActivity.class).getStringExtra("playUrl"));
        // The courseware button passes the course's Id 41 as the long extra "courseId".
        click(home, R.id.x_course_child_kj_btn);
        Intent resources = startedOf(XCourseResourceActivity.class);
        assertEquals(41, resources.getLongExtra("courseId", 0));
        // The outline button opens the web screen with level id 21 and the fixed name "考核大纲".
        click(home, R.id.x_course_khdg_btn);
        Intent outline = startedOf(XWebViewActivity.class);
        assertEquals(21, outline.getLongExtra("certificateLevelId", 0));
        assertEquals("考核大纲", outline.getStringExtra("name"));

        // 课程资源: a chapter opens to its files and items, an item to its own files
        answer("GET", "/apioneplusx/TrainingCourse/GetCourseSkillList", "{\"Code\":200,\"Data\":[{\"Name\":\"第一章 业财基础\","
                + "\"FileDetail\":[{\"FileName\":\"业财概述\",\"File\":\"http://127.0.0.1/v/gs.mp4\",\"FilesType\":1,\"IsFile\":true},"
                + "{\"FileName\":\"业财讲义\",\"File\":\"http://127.0.0.1/f/jy.pdf\",\"FilesType\":3,\"IsFile\":true}],"
                + "\"ItemDetail\":[{\"Name\":\"1.1 业务流程\",\"FileDetail\":[{\"FileName\":\"流程图\",\"File\":\"http://127.0.0.1/f/lc.pptx\","
                + "\"FilesType\":2,\"IsFile\":true},{\"FileName\":\"流程说明\",\"File\":\"http://127.0.0.1/f/sm.pdf\",\"FilesType\":3,\"IsFile\":true}]}]},"
                + "{\"Name\":\"第二章 财务共享\"}]}");
        // The resource screen is started from the intent captured above, so it receives courseId
        // 41 as the home screen sent it.
        View tree = start(XCourseResourceActivity.class, resources).getWindow().getDecorView();
        // The chapter is expanded before its item, since the item row is only there once its
        // chapter is open; the second chapter has neither FileDetail nor ItemDetail and must still
        // show as a row.
        clickText(tree, "第一章 业财基础");
        clickText(tree, "1.1 业务流程");
        // The texts themselves are the failure message, so a failing run shows what the tree did
        // display.
        assertTrue(texts(tree).toString(), texts(tree).containsAll(Arrays.asList("业财概述", "业财讲义", "流程图", "流程说明", "第二章 财务共享")));
    }

    /** The level's skill list shows a skill group that has no items yet beside one that has. */
    @Test
    public void skillListShowsGroupWithoutItems() throws Exception {
        xUser(1);
        answer("POST", "/apioneplusx/CertificateType/GetCertificateList", CERTS);
        // This reply uses lower-case keys, and group 2 has no itemDetail key at all, which is the
        // case under test.
        answer("GET", "/apioneplusx/Topic/GetSkillListByLevel", "{\"code\":200,\"data\":{\"itemDetail\":["
                + "{\"id\":1,\"name\":\"业务处理\",\"itemDetail\":[{\"id\":11,\"name\":\"收款业务\",\"workTaskName\":\"出纳\",\"masteryRate\":45}]},"
                + "{\"id\":2,\"name\":\"财务共享\"}]}}");
        XHomeActivity home = start(XHomeActivity.class);
        click(home, R.id.x_course_child_jnd_btn);
        // The skill screen is started from the intent the button fired, so it gets whatever level
        // id home passed; the request must then carry certificateLevelId=21.
        XTaskJndActivity skills = start(XTaskJndActivity.class, startedOf(XTaskJndActivity.class));
        assertTrue(sent("/apioneplusx/Topic/GetSkillListByLevel").contains("certificateLevelId=21"));
        View list = laidOut(skills.findViewById(R.id.x_task_jnd_rv));
        // "45%" is the item's masteryRate 45 as the row shows it.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("业务处理", "收款业务", "45%", "财务共享")));
    }

    /** Clicks the view that shows text, or its nearest parent that takes clicks (a tree row). */
    private static void clickText(View view, String text) {
        // The text must be on screen, as showing returns null otherwise; the walk up stops at the
        // first ancestor with a click listener, such as the row holding a chapter title, and that
        // ancestor must exist.
        View shown = showing(view, text);
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
        // Idling lets the expand or open work finish before the caller looks up the next text.
        idle();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the string exactly,
     * testing a view before its children and children in index order; it returns null when nothing
     * matches. contentEquals compares against any CharSequence, so styled text also matches.
     */
    private static View showing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Case training lists the level's cases; practice and mock exam open the paper with their own exam ids. */
    @Test
    public void caseTrainingAndMockExam() throws Exception {
        xUser(1);
        answer("GET", "/apioneplusx/Case/GetTestCaseDescList", "{\"Code\":200,\"Data\":[{\"Id\":501,\"Name\":\"华信商贸案例\","
                + "\"PracticeExamId\":601,\"PracticeGradeId\":701,\"EmulationExamId\":602,\"EmulationGradeId\":702,"
                + "\"QuestionCount\":12,\"TotalMinutes\":90,\"TotalScore\":100}]}");
        // The level id goes in as a long extra, and the case list request must carry it as
        // certificateLevelId=21.
        CaseTrainingActivity cases = start(CaseTrainingActivity.class, new Intent().putExtra("certificateLevelId", 21L));
        assertTrue(sent("/apioneplusx/Case/GetTestCaseDescList").contains("certificateLevelId=21"));
        View list = cases.findViewById(R.id.case_training_rv);
        assertTrue(texts(list).contains("华信商贸案例"));
        // "题量：12" is QuestionCount 12 with the screen's label before it.
        assertTrue(texts(list).contains("题量：12"));
        // The practice button passes PracticeExamId 601 and PracticeGradeId 701; the mock button
        // below passes EmulationExamId 602 and sets isMoni, so the two paths differ by ids and by
        // that flag.
        row(list, 0).findViewById(R.id.item_x_case_training_zizhu).performClick();
        Intent practice = startedOf(XTaskQuestionListActivity.class);
        assertEquals(601, practice.getLongExtra("id", 0));
        assertEquals(701, practice.getLongExtra("gradeId", 0));
        row(list, 0).findViewById(R.id.item_x_case_training_moni).performClick();
        Intent mock = startedOf(XTaskQuestionListActivity.class);
        assertEquals(602, mock.getLongExtra("id", 0));
        assertTrue(mock.getBooleanExtra("isMoni", false));
    }

    /** The paper shows its time and questions; a question opens; 交卷 sends SubmitExam and closes the paper. */
    @Test
    public void answerPaperAndHandIn() throws Exception {
        xUser(1);
        answer("GET", "/apioneplusx/ExamPaper/GetExamPaper", "{\"code\":200,\"data\":{\"gradeId\":401,\"leftSeconds\":3725,"
                + "\"questionInfoList\":[{\"questionId\":801,\"title\":\"编制记账凭证\",\"questionType\":1}]}}");
        answer("GET", "/apioneplusx/ExamPaper/SubmitExam", "{\"code\":200,\"msg\":\"交卷成功\",\"data\":true}");
        // The exam id 301 arrives as the "id" extra and must reappear as id=301 in the paper
        // request.
        XTaskQuestionListActivity paper = start(XTaskQuestionListActivity.class, new Intent()
                .putExtra("id", 301L).putExtra("caseId", 501L).putExtra("name", "期中实训任务"));
        assertTrue(sent("/apioneplusx/ExamPaper/GetExamPaper").contains("id=301"));
        // leftSeconds 3725 is 1 hour (3600 seconds) plus 125 seconds, which is 2 whole minutes and
        // 5 seconds, so the hour field reads "01" and the minute field "02".
        assertEquals("01", ((TextView) paper.findViewById(R.id.x_exampaper_hour)).getText().toString());
        assertEquals("02", ((TextView) paper.findViewById(R.id.x_exampaper_min)).getText().toString());
        View list = paper.findViewById(R.id.x_task_question_rv);
        assertTrue(texts(list).contains("编制记账凭证"));
        // Opening a question row passes its questionId 801.
        row(list, 0).performClick();
        assertEquals(801, startedOf(XQustionActivity.class).getLongExtra("questionId", 0));

        // Handing in asks for confirmation first; in this dialog btn_cancel is the button that
        // goes on with the submit.
        click(paper, R.id.x_task_question_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        String submit = sent("/apioneplusx/ExamPaper/SubmitExam");
        // gradeId 401 comes from the paper reply, not from any extra, so the submit must reuse
        // what GetExamPaper returned.
        assertTrue(submit, submit.contains("gradeId=401"));
        // The toast is the reply's msg, and a successful hand-in closes the paper.
        assertEquals("交卷成功", toast());
        assertTrue(paper.isFinishing());
    }

    /** Books, 明细账: a subject whose detail has no rows closes the loading dialog. */
    @Test
    public void detailLedgerSubjectWithoutRows() throws Exception {
        xUser(1);
        // Two subjects are listed; row 1 of the subject tab is subject 1002.
        answer("GET", "/apioneplusx/InspectionExamPaper/GetSubjectsList", "{\"Code\":200,\"Data\":["
                + "{\"Id\":1001,\"SubjectCode\":\"1001\",\"SubjectName\":\"库存现金\",\"SubjectType\":1},"
                + "{\"Id\":1002,\"SubjectCode\":\"1002\",\"SubjectName\":\"银行存款\",\"SubjectType\":1}]}");
        // The detail reply has an empty Data list, the case under test: the loading dialog opened
        // for the request must still be dismissed.
        answer("GET", "/apioneplusx/AccountBook/GetCertificateDetailDataList", "{\"Code\":200,\"Data\":[]}");
        XZhangActivity books = start(XZhangActivity.class, new Intent().putExtra("gradeId", 401L).putExtra("caseId", 501L));
        View detail = null;
        // The ledger fragment is looked up among the screen's fragments; if several match, the
        // last one wins, and detail stays null if none does.
        for (Fragment f : books.getSupportFragmentManager().getFragments()) {
            if (f instanceof XMingxizhangFragment) {
                detail = f.getView();
            }
        }
        // Row 1 selects subject 1002, which the detail request must name as subjectId.
        clickRow(detail.findViewById(R.id.rec_tab), 1);
        assertTrue(sent("/apioneplusx/AccountBook/GetCertificateDetailDataList").contains("subjectId=1002"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A student's task list; a running task opens its paper with the task's ids. */
    @Test
    public void myTasksAsStudent() throws Exception {
        xUser(1);
        // A single running task (Status 2) whose ExamId 301, GradeId 401 and CaseId 501 the row
        // click maps to the paper's id, gradeId and caseId extras.
        answer("POST", "/apioneplusx/Tasks/GetTasksListPageByStudent", "{\"Code\":200,\"PageCount\":1,\"Data\":"
                + "[{\"Id\":7,\"Name\":\"期中实训任务\",\"ExamId\":301,\"GradeId\":401,\"CaseId\":501,\"Status\":2,\"ReleaseStatus\":1}]}");
        XHomeActivity home = homeTab(R.id.x_navigation_rw);
        assertTrue(texts(home.findViewById(R.id.x_task_rv)).contains("期中实训任务"));
        row(home.findViewById(R.id.x_task_rv), 0).performClick();
        Intent paper = startedOf(XTaskQuestionListActivity.class);
        assertEquals(301, paper.getLongExtra("id", 0));
        assertEquals(401, paper.getLongExtra("gradeId", 0));
        assertEquals(501, paper.getLongExtra("caseId", 0));
    }

    /** A student's search by task name asks for the student's own task list, with the name. */
    @Test
    public void studentSearchesOwnTasks() throws Exception {
        xUser(1);
        XHomeActivity home = homeTab(R.id.x_navigation_rw);
        // The search field is opened by its button first, and the search is then fired as the
        // keyboard's search action rather than by a click.
        click(home, R.id.x_task_search_btn);
        type(home, R.id.x_task_search_edit, "期中");
        ((TextView) home.findViewById(R.id.x_task_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The recorded bodies are split on new lines and only the last one is checked, so list
        // loads made when the tab first opened do not count.
        String[] lists = sent("/apioneplusx/Tasks/GetTasksListPageByStudent").split("\n");
        assertTrue(lists[lists.length - 1], lists[lists.length - 1].contains("\"name\":\"期中\""));
        // A student's search must send nothing at all under the teacher's list path.
        assertEquals("", sent("/apioneplusx/Tasks/GetTasksListPage"));
    }

    /** The shown view with the id that was added last (an open popup's), or null. */
    private static View shown(View root, int id) {
        // A view counts only if it has the id and isShown is true, so copies in a closed or hidden
        // popup are skipped.
        View found = root.getId() == id && root.isShown() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                // Each later match replaces an earlier one, so the last shown match in depth-first
                // order wins, which is the popup added most recently.
                found = v != null ? v : found;
            }
        }
        return found;
    }

    /** Ticks the first row of the open selection popup and confirms it. */
    private static void pickFirst(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // It ticks the first row's multiple-choice control, not the row itself, before the submit
        // button confirms the choice.
        row(shown(root, R.id.ppwindow_rv_x), 0).findViewById(R.id.item_x_ppwindow_duoxuan).performClick();
        shown(root, R.id.ppwindow_submit_btn).performClick();
        idle();
    }

    /** Confirms the open time picker, after turning its first wheel up by years. */
    private static void pickTime(int years) {
        // The time picker is taken to be the most recent dialog.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> all = new ArrayList<>();
        // All views showing "确定" are collected; the first one is the confirm button clicked at the
        // end.
        root.findViewsWithText(all, "确定", View.FIND_VIEWS_WITH_TEXT);
        NumberPicker year = find(root, NumberPicker.class);
        // pickTime(0) confirms the value shown, and pickTime(1) moves the wheel one step on, so a
        // call with 1 yields a time a year after a call with 0.
        year.setValue(year.getValue() + years);
        all.get(0).performClick();
        idle();
    }

    /** A teacher's task form with its name typed and the first choice picked in each picker, before any time is picked. */
    private XRelaseTaskActivity filledTaskForm() throws Exception {
        // The replies below feed the four pickers: type 11 with level 21, case 501 and class 31;
        // SaveTasks is answered so that tests passing every check can publish.
        xUser(2);
        answer("GET", "/apioneplusx/Certificate/GetCertificateTeacherInfo", "{\"code\":200,\"data\":[{\"certificateTypeId\":11,"
                + "\"certificateTypeName\":\"业财一体\",\"certificateLevelDetail\":[{\"certificateLevelId\":21,\"certificateLevelName\":\"初级\"}]}]}");
        answer("GET", "/apioneplusx/Case/GetTestCaseDescList", "{\"Code\":200,\"Data\":[{\"Id\":501,\"Name\":\"华信商贸案例\"}]}");
        answer("GET", "/apioneplusx/Classes/GetCertificateClassesList", "{\"Code\":200,\"Data\":[{\"Id\":31,\"Name\":\"会计2101班\"}]}");
        answer("POST", "/apioneplusx/Tasks/SaveTasks", "{\"code\":200,\"data\":true}");
        XRelaseTaskActivity form = start(XRelaseTaskActivity.class);
        type(form, R.id.x_task_relase_name, "期末考核任务");
        // Each field opens a selection popup and pickFirst takes its first row, so type 11, level
        // 21, case 501 and class 31 end up chosen.
        for (int field : new int[] {R.id.x_task_relase_classify, R.id.x_task_relase_rank, R.id.x_task_relase_sj, R.id.x_task_relase_class}) {
            click(form, field);
            pickFirst(form);
        }
        return form;
    }

    /** A teacher fills in the task form through its pickers (no start time picked is refused) and publishes it with SaveTasks. */
    @Test
    public void publishTask() throws Exception {
        XRelaseTaskActivity form = filledTaskForm();
        // The class field lists each chosen class followed by a comma, hence the trailing one.
        assertEquals("会计2101班,", ((TextView) form.findViewById(R.id.x_task_relase_class)).getText().toString());
        click(form, R.id.x_task_relase_submit);
        // With no start time picked, the submit is refused with this toast.
        assertEquals("请先选择开始时间", toast());
        click(form, R.id.x_task_relase_starttime);
        // The start keeps the picker's current time and the end is one year later, so the end is
        // after the start.
        pickTime(0);
        click(form, R.id.x_task_relase_endtime);
        pickTime(1);
        click(form, R.id.x_task_relase_submit);
        String save = sent("/apioneplusx/Tasks/SaveTasks");
        // Every field is checked as a quoted JSON string, ids included; releaseStatus "1" means
        // publish rather than save as draft.
        for (String field : new String[] {"\"name\":\"期末考核任务\"", "\"certificateTypeId\":\"11\"", "\"certificateLevelId\":\"21\"",
                "\"caseId\":\"501\"", "\"classesIds\":\"31\"", "\"releaseStatus\":\"1\""}) {
            assertTrue(field + " in " + save, save.contains(field));
        }
        assertEquals("发布成功", toast());
        assertTrue(form.isFinishing());
    }

    /** A teacher publishes a draft from the list (releaseStatus=1), opens a task's statistics and saves a new end time, keeping its shown answers and its blank start time. */
    @Test
    public void manageTasksAsTeacher() throws Exception {
        xUser(2);
        // Row 0 is a draft (ReleaseStatus 0) and row 1 a released, running task; the same button
        // behaves differently on each.
        answer("POST", "/apioneplusx/Tasks/GetTasksListPage", "{\"Code\":200,\"PageCount\":1,\"Data\":["
                + "{\"Id\":8,\"Name\":\"草稿任务\",\"CaseId\":502,\"ReleaseStatus\":0,\"Status\":1},"
                + "{\"Id\":9,\"Name\":\"进行中任务\",\"CaseId\":503,\"ReleaseStatus\":1,\"Status\":2}]}");
        answer("POST", "/apioneplusx/Tasks/SaveTasks", "{\"code\":200,\"data\":true}");
        XHomeActivity home = homeTab(R.id.x_navigation_rw);
        View list = home.findViewById(R.id.x_task_rv);
        assertTrue(texts(list).contains("草稿任务"));
        // On the draft the button asks to publish; confirming through btn_cancel sends SaveTasks
        // with id 8 and releaseStatus 1.
        row(list, 0).findViewById(R.id.item_x_sx_tj_btn).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        String save = sent("/apioneplusx/Tasks/SaveTasks");
        assertTrue(save, save.contains("\"releaseStatus\":\"1\"") && save.contains("\"id\":\"8\""));

        // On the released task the same button instead opens the statistics screen with taskId 9.
        row(list, 1).findViewById(R.id.item_x_sx_tj_btn).performClick();
        assertEquals(9, startedOf(XTaskTjActivity.class).getLongExtra("taskId", 0));

        // The detail reply has an EndTime but no StartTime, and DisplayAnswer 1, which the detail
        // page shows as "显示".
        answer("GET", "/apioneplusx/Tasks/GetTasks", "{\"Code\":200,\"Data\":{\"Id\":9,\"Name\":\"进行中任务\",\"ReleaseStatus\":1,"
                + "\"Status\":2,\"DisplayAnswer\":1,\"EndTime\":\"2026-06-30 18:00\",\"ClassesNames\":[\"会计2101班\",\"会计2102班\"]}}");
        row(list, 1).findViewById(R.id.item_x_sx_xq).performClick();
        XTaskDetailActivity edit = start(XTaskDetailActivity.class, startedOf(XTaskDetailActivity.class));
        assertEquals("显示", ((TextView) edit.findViewById(R.id.x_task_detail_answer)).getText().toString());
        click(edit, R.id.x_task_detail_endtime);
        // Only the end time is moved, one year on; the save must still carry displayAnswer 1 and
        // an empty startTime.
        pickTime(1);
        click(edit, R.id.x_task_detail_submit);
        save = sent("/apioneplusx/Tasks/SaveTasks");
        assertTrue(save, save.contains("\"id\":\"9\"") && save.contains("\"displayAnswer\":\"1\""));
        assertTrue("a task with no start time keeps it blank: " + save, save.contains("\"startTime\":\"\""));
    }

    /** The notices tab lists the notices; one opens its detail page and is marked read. */
    @Test
    public void readNotices() throws Exception {
        xUser(1);
        answer("POST", "/apioneplusx/NoticeReaders/GetNoticeReadersListPage", "{\"Code\":200,\"PageCount\":1,\"Data\":"
                + "[{\"Id\":5,\"NoticeId\":51,\"Name\":\"考核报名通知\",\"ReleaseTime\":\"2026-12-01\",\"IsRead\":false}]}");
        // The detail is answered with an empty object; the test needs only that it is requested,
        // the call that marks the notice read.
        answer("GET", "/apioneplusx/NoticeReaders/GetNoticeDetail", "{\"Code\":200,\"Data\":{}}");
        XHomeActivity home = homeTab(R.id.x_navigation_tz);
        View list = home.findViewById(R.id.x_tz_child_rv);
        assertTrue(texts(list).contains("考核报名通知"));
        row(list, 0).performClick();
        idle();
        Intent detail = startedOf(XWebViewActivity.class);
        assertEquals(51, detail.getLongExtra("noticeId", 0));
        // On failure the message lists every request made.
        assertFalse(requests(), sent("/apioneplusx/NoticeReaders/GetNoticeDetail").isEmpty());
    }

    /** A teacher who deleted a notice after paging sees page 1 again, without the deleted notice or repeated rows. */
    @Test
    public void ownNoticesAfterDeleteAreReloadedFromFirstPage() throws Exception {
        xUser(2);
        String path = "/apioneplusx/Notice/GetNoticeListPage";
        // Page 1 holds notices 1 to 10 and announces PageCount 2, so load more is allowed.
        answer("POST", path, notices("通知", 1, 10));
        XHomeActivity home = homeTab(R.id.x_navigation_tz);
        View own = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The teacher's own list is the XTzChildFragment created with argument "param" 1.
            if (f instanceof XTzChildFragment && f.getArguments().getInt("param") == 1) {
                own = f.getView();
            }
        }
        // Page 2 holds notices 11 to 13, so after load more the list has 10 + 3 = 13 rows.
        answer("POST", path, notices("通知", 11, 3));
        assertTrue(((SmartRefreshLayout) own.findViewById(R.id.x_tz_child_sf)).autoLoadMore());
        idle();
        assertEquals(13, laidOut(own.findViewById(R.id.x_tz_child_rv)).getAdapter().getItemCount());

        answer("DELETE", "/apioneplusx/Notice/DeleteNotice", "{\"code\":200,\"data\":true}");
        // After notice 1 is deleted, page 1 holds notices 2 to 10, nine rows.
        answer("POST", path, notices("通知", 2, 9));
        // Row 0 is notice 1; its delete button opens a confirmation, and btn_cancel confirms it.
        row(own.findViewById(R.id.x_tz_child_rv), 0).findViewById(R.id.item_xtz_child_del).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(sent("/apioneplusx/Notice/DeleteNotice").contains("id=1"));
        String[] lists = sent(path).split("\n");
        // The last list request must ask for pageIndex 1 again rather than page 3.
        assertTrue(lists[lists.length - 1], lists[lists.length - 1].contains("\"pageIndex\":\"1\""));
        RecyclerView list = laidOut(own.findViewById(R.id.x_tz_child_rv));
        // The list must hold exactly those 9 rows, not 12 left after removal or 9 added to the old
        // 13; "通知1" must be absent as an exact entry, while "通知10" is still there.
        assertEquals(9, list.getAdapter().getItemCount());
        assertFalse(texts(list).contains("通知1"));
    }

    /**
     * Builds one page of count notices with Ids first to first + count - 1 and names prefix plus
     * Id; ("通知", 11, 3) gives 通知11, 通知12 and 通知13. PageCount is always 2.
     */
    private static String notices(String prefix, int first, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            // A comma goes only before rows after the first, keeping the JSON array valid.
            rows.append(i > first ? "," : "").append("{\"Id\":").append(i).append(",\"Name\":\"").append(prefix).append(i).append("\"}");
        }
        return "{\"Code\":200,\"PageCount\":2,\"Data\":[" + rows + "]}";
    }

    /** A teacher's classes are listed; a student is added to a class after the phone check fills in the name. */
    @Test
    public void manageClassesAndStudents() throws Exception {
        xUser(2);
        answer("POST", "/apioneplusx/Classes/GetClassesList", "{\"Code\":200,\"Data\":[{\"Id\":31,\"Name\":\"会计2101班\","
                + "\"CertificateTypeName\":\"业财一体\",\"CertificateLevelName\":\"初级\",\"ClassSize\":40,\"Attendance\":\"38\"}]}");
        XClassStudentActivity classes = start(XClassStudentActivity.class);
        assertTrue(texts(classes.findViewById(R.id.x_class_student_rv)).contains("会计2101班"));

        // The phone check replies with the student's name and work number; the save reply is
        // needed for the submit below.
        answer("GET", "/apioneplusx/ClassesStudent/Verification", "{\"Code\":200,\"Data\":{\"Name\":\"王敏\",\"WorkNumber\":\"S2021015\"}}");
        answer("POST", "/apioneplusx/ClassesStudent/SaveClassesStudent", "{\"code\":200,\"data\":true}");
        XAddStudentActivity add = start(XAddStudentActivity.class, new Intent().putExtra("classId", 31L));
        // Typing an 11-digit number triggers the phone check, which fills in the name "王敏" without
        // a submit.
        type(add, R.id.x_add_student_phone, "13800001111");
        assertEquals("王敏", ((TextView) add.findViewById(R.id.x_add_student_name)).getText().toString());
        click(add, R.id.x_add_student_submit);
        String save = sent("/apioneplusx/ClassesStudent/SaveClassesStudent");
        // The save carries the typed phone, the work number from the check and the class id 31
        // from the extra.
        assertTrue(save, save.contains("\"mobilePhone\":\"13800001111\"") && save.contains("\"workNumber\":\"S2021015\"")
                && save.contains("\"classId\":\"31\""));
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
    }

    /** A student's mine tab shows the name and classes; my certificates list opens a certificate. */
    @Test
    public void classesAndCertificates() throws Exception {
        xUser(1);
        answer("GET", "/apioneplusx/PersonalDetails/GetPersonalDetails", "{\"Code\":200,\"Data\":{\"Name\":\"林晓雨\","
                + "\"SchoolName\":\"财经职业学院\",\"UserType\":1,\"UserId\":77}}");
        // Two classes are returned; the mine tab joins their names with a comma and no trailing
        // one.
        answer("GET", "/apioneplusx/ClassesStudent/GetClassesInfo", "{\"Code\":200,\"Data\":[{\"Name\":\"会计2101班\"},{\"Name\":\"1+X提高班\"}]}");
        XHomeActivity home = homeTab(R.id.x_navigation_mine);
        assertEquals("会计2101班,1+X提高班", ((TextView) home.findViewById(R.id.x_mine_class_name)).getText().toString());
        assertTrue(texts(home.findViewById(R.id.home_content)).contains("财经职业学院"));

        // Certificate 61 is listed by its image; opening it passes Id 61 as "zsId".
        answer("GET", "/apioneplusx/Certificate/GetCertificateList", "{\"Code\":200,\"Data\":[{\"Id\":61,\"AppMap\":\"http://127.0.0.1/c.png\"}]}");
        XZsActivity zs = start(XZsActivity.class);
        row(zs.findViewById(R.id.x_zs_rv), 0).performClick();
        assertEquals(61, startedOf(XZsDetailActivity.class).getLongExtra("zsId", 0));
    }

    /** The school button tapped while the mine tab's personal details are still coming opens the school home with the previewed course. */
    @Test
    public void schoolButtonWhileDetailsPendingStoresPreviewedCourse() throws Exception {
        xUser(1);
        answer("GET", "/apioneplusx/PersonalDetails/GetPersonalDetails", "{\"Code\":200,\"Data\":{\"Name\":\"林晓雨\","
                + "\"SchoolName\":\"财经职业学院\",\"UserType\":1,\"UserId\":77}}");
        // The preview course reply comes from a different API prefix and supplies course 31 and
        // its name, which the school button stores.
        answer("GET", "/yssxs/App/GetUserPreviewCourseInfoForApp", "{\"Code\":200,\"Data\":{\"CourseId\":31,\"CourseName\":\"初级会计实务\"}}");
        // The home is built through a controller so that it can be paused and resumed later in the
        // test.
        ActivityController<XHomeActivity> controller = Robolectric.buildActivity(XHomeActivity.class,
                new Intent(context(), XHomeActivity.class)).setup();
        idle();
        XHomeActivity home = controller.get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.x_navigation_mine);
        idle();
        // Pause and resume run the mine tab's resume work again, and the click below follows with
        // no idle call in this method, so the details are still pending when it comes.
        controller.pause().resume();
        click(home, R.id.x_mine_school_btn);
        startedOf(BHomeActivity.class);
        // CourseId 31 is stored as the string "31" under "kzId", and CourseName under "kzName".
        assertEquals("31", ShareUtils.getString(context(), "kzId", ""));
        assertEquals("初级会计实务", ShareUtils.getString(context(), "kzName", ""));
        // The school name still appears once the pending details have arrived.
        assertEquals("财经职业学院", ((TextView) home.findViewById(R.id.x_mine_school_name)).getText().toString());
    }

    /** A task whose end time is before its start time is not published. */
    @Test
    public void publishTaskNeedsEndAfterStart() throws Exception {
        XRelaseTaskActivity form = filledTaskForm();
        click(form, R.id.x_task_relase_starttime);
        // Start is one year on and end stays at the current time, so the end comes before the
        // start.
        pickTime(1);
        click(form, R.id.x_task_relase_endtime);
        pickTime(0);
        click(form, R.id.x_task_relase_submit);
        assertEquals("结束时间不得小于开始时间", toast());
        // The refusal happens before any SaveTasks request, and the form stays open.
        assertFalse(requests().contains("SaveTasks"));
        assertFalse(form.isFinishing());
    }

    /** Tapping the class field of a task before its class list has come tells so instead of crashing. */
    @Test
    public void editTaskClassesBeforeListArrives() throws Exception {
        xUser(2);
        // Only the task detail is answered; the class list request is left without a reply.
        answer("GET", "/apioneplusx/Tasks/GetTasks", "{\"Code\":200,\"Data\":{\"Id\":9,\"Name\":\"进行中任务\",\"ReleaseStatus\":1,"
                + "\"Status\":2,\"ClassesNames\":[\"会计2101班\"]}}");
        XTaskDetailActivity edit = start(XTaskDetailActivity.class, new Intent().putExtra("taskId", 9L));
        // The class list request has gone out but has no answer, which is the "before the list
        // arrives" state.
        assertFalse(requests(), sent("/apioneplusx/Classes/GetCertificateClassesList").isEmpty());
        click(edit, R.id.x_task_detail_class);
        // Tapping the class field now gives this toast, and the screen stays open.
        assertEquals("暂未获取到班级信息", toast());
        assertFalse(edit.isFinishing());
    }

    /** 我的报名: a full first page of sign-ups lets load-more fetch and append page 2. */
    @Test
    public void signUpsLoadNextPage() throws Exception {
        xUser(1);
        // Page 1 has exactly 10 rows and no PageCount, so a full page alone lets load more go on.
        answer("POST", "/apioneplusx/InspectionPeople/GetInspectionPeopleListPage", signUps("第一页", 10));
        XSignUpActivity list = start(XSignUpActivity.class);
        answer("POST", "/apioneplusx/InspectionPeople/GetInspectionPeopleListPage", signUps("第二页", 3));
        // autoLoadMore returns true only when it starts a load more.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.x_sign_up_sf)).autoLoadMore());
        idle();
        String more = sent("/apioneplusx/InspectionPeople/GetInspectionPeopleListPage");
        // The second request asks for pageIndex 2, and its 3 rows are appended, 10 + 3 = 13.
        assertTrue(more, more.contains("\"pageIndex\":\"2\""));
        assertEquals(13, laidOut(list.findViewById(R.id.x_sign_up_rv)).getAdapter().getItemCount());
    }

    /**
     * Builds a reply of count sign-ups named prefix1 to prefixN under CerTypeName, with no
     * PageCount field.
     */
    private static String signUps(String prefix, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{\"CerTypeName\":\"").append(prefix).append(i).append("\"}");
        }
        return "{\"Code\":200,\"Data\":[" + rows + "]}";
    }

    /** Back from adding a student after paging, the class list is page 1 again, without repeated rows. */
    @Test
    public void studentListAfterAddingIsReloadedFromFirstPage() throws Exception {
        xUser(2);
        String path = "/apioneplusx/ClassesStudent/GetClassesStudentListPage";
        // Page 1 holds 10 students and announces 2 pages.
        answer("POST", path, students("学生", 10, 2));
        // A controller is used so the test can later stop and restart the screen as if coming back
        // from another one.
        ActivityController<XSudentDetailActivity> controller = Robolectric.buildActivity(XSudentDetailActivity.class,
                new Intent(context(), XSudentDetailActivity.class).putExtra("classId", 31L).putExtra("className", "会计2101班")).setup();
        idle();
        XSudentDetailActivity list = controller.get();
        answer("POST", path, students("第二页", 3, 2));
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.x_student_detail_sf)).autoLoadMore());
        idle();
        // Load more appends the 3 rows of page 2, 10 + 3 = 13.
        assertEquals(13, laidOut(list.findViewById(R.id.x_student_detail_rv)).getAdapter().getItemCount());

        // The title button opens the add screen with the class id 31 the list was started with.
        click(list, R.id.title_more);
        assertEquals(31, startedOf(XAddStudentActivity.class).getLongExtra("classId", 0));
        answer("POST", path, students("学生", 10, 2));
        // Stop and restart stand for coming back from the add screen; the list must reload page 1
        // and replace its rows, giving 10 rather than 13 or 23.
        controller.pause().stop().restart().start().resume();
        idle();
        String[] sentLines = sent(path).split("\n");
        assertTrue(sentLines[sentLines.length - 1], sentLines[sentLines.length - 1].contains("\"pageIndex\":\"1\""));
        assertEquals(10, laidOut(list.findViewById(R.id.x_student_detail_rv)).getAdapter().getItemCount());
    }

    /**
     * Like signUps, but each row has an Id and the reply announces the given PageCount.
     */
    private static String students(String prefix, int count, int pages) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{\"Id\":").append(i).append(",\"Name\":\"").append(prefix).append(i).append("\"}");
        }
        return "{\"Code\":200,\"PageCount\":" + pages + ",\"Data\":[" + rows + "]}";
    }

    // ---- rules and error paths of these jobs ----

    /** A user who is neither 1+X student nor teacher gets no task list, only the way to identity verification. */
    @Test
    public void ordinaryUserIsSentToVerification() throws Exception {
        // Type 0 is neither a 1+X student nor a teacher.
        xUser(0);
        XHomeActivity home = homeTab(R.id.x_navigation_rw);
        // The ordinary-user panel is shown in place of the task list.
        assertEquals(View.VISIBLE, home.findViewById(R.id.x_task_ptyh_rl).getVisibility());
        click(home, R.id.x_task_ptyh_btn);
        // The verification screen is opened with the boolean extra "home" set.
        assertTrue(startedOf(AuthenticationActivity.class).getBooleanExtra("home", false));
        // The substring check covers both the student and the teacher list paths, so neither list
        // may be requested.
        assertFalse(requests().contains("GetTasksListPage"));
    }

    /** A student is not added with a phone number shorter than 11 digits. */
    @Test
    public void addStudentNeedsFullPhone() throws Exception {
        xUser(2);
        XAddStudentActivity add = start(XAddStudentActivity.class, new Intent().putExtra("classId", 31L));
        // Ten digits, one short of a full phone number; neither the phone check nor the save may
        // be requested.
        type(add, R.id.x_add_student_phone, "1380000111");
        click(add, R.id.x_add_student_submit);
        assertEquals("请输入正确手机号码", toast());
        assertFalse(requests().contains("SaveClassesStudent"));
        assertFalse(requests().contains("Verification"));
    }

    /** A task without a name is not published. */
    @Test
    public void publishTaskNeedsName() throws Exception {
        xUser(2);
        XRelaseTaskActivity form = start(XRelaseTaskActivity.class);
        // With nothing typed, the name check refuses the form first, before any picker or time
        // check.
        click(form, R.id.x_task_relase_submit);
        assertEquals("请输入任务名称", toast());
        assertFalse(requests().contains("SaveTasks"));
        assertFalse(form.isFinishing());
    }

    /** A paper's question page, which gets the native bridge, loads over https and opens no other site inside it. */
    @Test
    public void questionPageStaysOnItsOwnSite() throws Exception {
        xUser(1);
        answer("GET", "/apioneplusx/ExamPaper/GetExamPaper", "{\"code\":200,\"data\":{\"gradeId\":401,\"leftSeconds\":3725,"
                + "\"questionInfoList\":[{\"questionId\":801,\"title\":\"编制记账凭证\",\"questionType\":1}]}}");
        answer("GET", "/apioneplusx/ExamPaper/GetQuestionInfo", "{\"code\":200,\"data\":{\"title\":\"编制记账凭证\"}}");
        XTaskQuestionListActivity paper = start(XTaskQuestionListActivity.class, new Intent()
                .putExtra("id", 301L).putExtra("caseId", 501L).putExtra("name", "期中实训任务"));
        row(paper.findViewById(R.id.x_task_question_rv), 0).performClick();
        // The question page is started from the intent the row fired, so it asks for question 801.
        XQustionActivity question = start(XQustionActivity.class, startedOf(XQustionActivity.class));
        assertTrue(sent("/apioneplusx/ExamPaper/GetQuestionInfo").contains("questionId=801"));
        WebView web = question.findViewById(R.id.web);
        // The last URL the WebView loaded is the question page itself and must use https.
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView loads the URL itself, so a fragment on the same page stays
        // inside.
        assertFalse(client.shouldOverrideUrlLoading(web, page + "#/topic"));
        // true means the WebView does not load it, so another site is kept out of this page.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/"));
    }
}
