/*
 * Robolectric tests that drive the study screens end to end: courses, school training, cases, the
 * certificate course with its textbook, videos and question bank, and the players and answer cards
 * behind them. Each test logs a user in, registers canned JSON per HTTP method and path, starts an
 * activity and taps its views. It then runs the main looper and checks the intent the screen
 * started, the toast or dialog shown, and the request log. Responses are always registered before
 * the tap or start that asks for them. Screens that load on background threads are polled with
 * real sleeps plus looper time until their result appears.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.activity.CaseUpSecActivity;
import com.peltanix.zdap.mvp.activity.ExamCourseSecActivity;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.IntroduceKzActivity;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.activity.MyCaseActivity;
import com.peltanix.zdap.mvp.activity.MyCourseActivity;
import com.peltanix.zdap.mvp.activity.PastKzActivity;
import com.peltanix.zdap.mvp.activity.PayOrderActivity;
import com.peltanix.zdap.mvp.activity.PlayVideoActivity;
import com.peltanix.zdap.mvp.activity.QuestionActivity;
import com.peltanix.zdap.mvp.activity.QuestionCardActivity;
import com.peltanix.zdap.mvp.activity.TeachMaterialActivity;
import com.peltanix.zdap.mvp.activity.TextbookActivity;
import com.peltanix.zdap.mvp.activity.TrainActivity;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.fragment.IntroduceKzFragment;
import com.peltanix.zdap.mvp.fragment.MyTrainingFragment;
import com.peltanix.zdap.mvp.fragment.QuestionBankKzChildFragment;
import com.peltanix.zdap.mvp.fragment.TextbookKzChildFragment;
import com.peltanix.zdap.mvp.fragment.VideoKzChildFragment;
import com.peltanix.zdap.zyw.activity.CasePreviewActivity2;
import com.peltanix.zdap.zyw.activity.CourseDetailActivity;
import com.peltanix.zdap.zyw.activity.ExamAnswerCardSecActivity;
import com.peltanix.zdap.zyw.activity.ExamCourseSecActivity1;
import com.peltanix.zdap.zyw.activity.ExamDutyCoreActivity;
import com.peltanix.zdap.zyw.activity.RecordActivity;
import com.peltanix.zdap.zyw.activity.SectionContentActivity;
import com.peltanix.zdap.zyw.activity.SumitResultNewActivity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.fragment.ComprehensiveTrainingFragment;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment2;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment6;
import com.peltanix.zdap.zyw.fragment.CourseDetailFragment9;
import com.peltanix.zdap.zyw.test.QuestionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Study center, courses, training, cases and the initial accounting certificate. */
public class StudyJobsTest extends JobTest {

    /**
     * Looks up the first fragment of the given class anywhere in the activity's fragment tree,
     * including fragments nested in child fragment managers, such as pager pages. It throws an
     * AssertionError naming the class when there is none, so a test stops at the lookup rather
     * than later on a null view. Use find instead when absence is a normal case.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = find(activity.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /**
     * Depth-first, pre-order search: a fragment that is an instance of the type is returned
     * without looking at its children, and earlier siblings win over later ones. An empty list or
     * no match gives null. questionPage relies on that null to keep polling while its page is not
     * yet attached.
     */
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            F found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    @Test
    public void studyCenterOpensPersonalAndSchoolEntries() {
        // The second argument is the member flag; tapSecondPracticeLesson passes its vip value
        // here. The tests that act as a teacher pass 2 as the first argument.
        loggedIn(1, false);
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_center);
        idle();
        clickRow(home.findViewById(R.id.study_center_classify_rv), 2);
        Intent intent = started();
        assertEquals(MyCourseActivity.class.getName(), intent.getComponent().getClassName());
        // Each getBooleanExtra default is the opposite of the expected value, so an intent that
        // lacks the isSchool extra fails the check instead of passing by default.
        assertEquals(false, intent.getBooleanExtra("isSchool", true));
        clickRow(home.findViewById(R.id.study_center_classify_rv1), 1);
        intent = started();
        assertEquals(TrainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(true, intent.getBooleanExtra("isSchool", false));
    }

    @Test
    public void myCoursesListsBoughtCoursesAndOpensOne() throws Exception {
        loggedIn(1, false);
        // CourseId is a JSON string here, yet the course screen is expected to receive the long
        // 7001. The id is therefore converted on the way from the list row to the intent.
        answer("GET", "/yssxs/Course/GetBuyCourseList", "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"CourseId\":\"7001\",\"CourseName\":\"基础会计\",\"Education\":1,\"IsBuy\":true}]}");
        MyCourseActivity activity = start(MyCourseActivity.class);
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        clickRow(rv, 0);
        assertTrue(texts(rv).contains("基础会计"));
        Intent intent = started();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7001L, intent.getLongExtra("courseId", 0));
        // The request log keeps one entry per request in the form path, a tab, then the query.
        // This line shows the first page is asked as pageIndex=1, not 0.
        assertTrue(requests().contains("/yssxs/Course/GetBuyCourseList\tpageIndex=1"));
    }

    /**
     * Registers the info for course 7001 and starts its detail screen with courseId 7001. Tests
     * that need more responses, such as sections or lesson lists, register them before calling
     * this, because the screen and its tabs request their data as they start.
     */
    private CourseDetailActivity courseDetail() throws Exception {
        answer("GET", "/yssxs/Home/GetCourseInfoById", "{\"Code\":200,\"Data\":{\"Id\":7001,\"CourseName\":\"基础会计\",\"CourseTitle\":\"第三版\",\"Author\":\"周明\"}}");
        return start(CourseDetailActivity.class, new Intent().putExtra("courseId", 7001L).putExtra("courseName", "基础会计"));
    }

    @Test
    public void courseDetailShowsCourseAndTextbookChapters() throws Exception {
        loggedIn(1, false);
        // One chapter (Id 1, SectionType 0) and one section under it (ParentId 1, SectionType 1).
        // The textbook tab heads the list with the chapter as name, colon, title ("第一章:总论"), and
        // its only row is section 11.
        answer("GET", "/yssxs/Section/GetSectionList", "{\"Code\":200,\"Data\":[{\"Id\":1,\"SectionName\":\"第一章\",\"SectionTitle\":\"总论\",\"CourseId\":7001,\"SectionType\":0},"
                + "{\"Id\":11,\"SectionName\":\"第一节\",\"SectionTitle\":\"会计概念\",\"CourseId\":7001,\"ParentId\":1,\"SectionType\":1}]}");
        CourseDetailActivity activity = courseDetail();
        assertEquals("基础会计", ((TextView) activity.findViewById(R.id.tv_t1)).getText().toString());
        View tabs = activity.findViewById(R.id.tablayout);
        // The tab order is fixed: index 1 is 实训 (CourseDetailFragment9) and index 2 is 教材
        // (CourseDetailFragment2). The setCurrentItem calls in this file depend on that order.
        assertEquals("[课程导读, 实训, 教材, 课件, 视频, 教案]", texts(tabs).toString());
        ArrayList<View> plans = new ArrayList<>();
        tabs.findViewsWithText(plans, "教案", View.FIND_VIEWS_WITH_TEXT);
        ((View) plans.get(0).getParent()).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.vp_1);
        // Only the class of the adapter's item at the current position is checked, which shows the
        // 教案 tab moved the pager to the CourseDetailFragment6 page.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof CourseDetailFragment6);
        pager.setCurrentItem(2);
        idle();
        Fragment textbook = fragment(activity, CourseDetailFragment2.class);
        assertEquals("第一章:总论", ((TextView) textbook.getView().findViewById(R.id.tv_zhang)).getText().toString());
        clickRow(textbook.getView().findViewById(R.id.rec_cont), 0);
        Intent intent = started();
        assertEquals(SectionContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11L, intent.getLongExtra("SectionId", 0));
        // The subtitle passed on is the chapter heading shown above the list, not the section's
        // own title.
        assertEquals("第一章:总论", intent.getStringExtra("subtitle"));
    }

    /** A guest taps a chapter, logs in on the login screen it opens, and the next tap opens the chapter. */
    @Test
    public void textbookChapterOpensOnceTheGuestHasLoggedIn() throws Exception {
        loggedIn(1, false);
        // loggedIn has set up a full user; only the islogin flag is turned off afterwards, so the
        // chapter click sees a guest while the rest of the session stays in place.
        ShareUtils.putBoolean(context(), "islogin", false);
        answer("GET", "/yssxs/Section/GetSectionList", "{\"Code\":200,\"Data\":[{\"Id\":1,\"SectionName\":\"第一章\",\"SectionTitle\":\"总论\",\"CourseId\":7001,\"SectionType\":0},"
                + "{\"Id\":11,\"SectionName\":\"第一节\",\"SectionTitle\":\"会计概念\",\"CourseId\":7001,\"ParentId\":1,\"SectionType\":1}]}");
        CourseDetailActivity activity = courseDetail();
        ((ViewPager) activity.findViewById(R.id.vp_1)).setCurrentItem(2);
        idle();
        // The same list view is tapped twice, so the second result shows the login state is read
        // at tap time, not when the tab was created.
        View chapters = fragment(activity, CourseDetailFragment2.class).getView().findViewById(R.id.rec_cont);
        clickRow(chapters, 0);
        // started() is read here as well, so the LoginActivity intent is taken out before the
        // second tap's intent is checked.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        ShareUtils.putBoolean(context(), "islogin", true);
        clickRow(chapters, 0);
        Intent intent = started();
        assertEquals(SectionContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11L, intent.getLongExtra("SectionId", 0));
    }

    @Test
    public void teacherAddsCourseToLessonPreparation() throws Exception {
        loggedIn(2, false);
        answer("POST", "/yssxs/PrepareCourse/SelectedLessonPrepare", "{\"Code\":200,\"Data\":88}");
        CourseDetailActivity activity = courseDetail();
        // Adding asks for confirmation in a dialog; the test expects the POST only after that
        // dialog's btn_cancel is clicked, so btn_cancel is the button that goes ahead here.
        click(activity, R.id.tv_add);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        // The body carries CourseId as the number 7001, not the string "7001".
        assertTrue(requests().contains("\"CourseId\":7001"));
        // The toast uses a custom view, so its text is read from the view's tv_content rather than
        // from the toast's plain text.
        assertEquals("已添加", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void sharingCourseReportsCancelOrFailure() throws Exception {
        loggedIn(1, false);
        CourseDetailActivity activity = courseDetail();
        click(activity, R.id.iv_share);
        // Item 0 of the share chooser targets WEIXIN. In this environment the share ends in the
        // failure toast, which the next assert reads.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("WEIXIN 分享失败啦", toast());
        click(activity, R.id.iv_share);
        // Item 3 copies the course's share link instead of sharing. The clipboard text is checked
        // to end with id=7001, the courseId the screen was opened with.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.lesson-portal.example/#/sharingH5Lesson?id=7001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void schoolTrainingListsExamsAndBlocksClosedOnes() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        // Two exams: 301 open, 302 with Close true. Their list positions 0 and 1 are what the taps
        // below rely on.
        answer("POST", "/yssxs/StudentExam/GetPracticeExamListByPage", "{\"Code\":200,\"PageCount\":1,\"Data\":["
                + "{\"ExamId\":301,\"Name\":\"出纳岗位实训\",\"CaseId\":31,\"GradeId\":0,\"Close\":false},"
                + "{\"ExamId\":302,\"Name\":\"会计岗位实训\",\"CaseId\":32,\"Close\":true}]}");
        TrainActivity activity = start(TrainActivity.class, new Intent().putExtra("isSchool", true));
        // laidOut is used so row views exist, since findViewHolderForAdapterPosition returns null
        // for rows that were never laid out.
        RecyclerView rv = laidOut(fragment(activity, MyTrainingFragment.class).getView().findViewById(R.id.recyclerView));
        assertTrue(texts(rv).contains("出纳岗位实训"));
        // The closed exam only shows a toast; since no intent is read between the two taps, the
        // intent read afterwards is the one from row 0 (examId 301).
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick();
        idle();
        assertEquals("实训已被教师关闭", toast());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        idle();
        Intent intent = started();
        assertEquals(ExamDutyCoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(301L, intent.getLongExtra("examId", 0));
        // For POST the log entry starts with the method and a tab before the path.
        assertTrue(requests().contains("POST\t/yssxs/StudentExam/GetPracticeExamListByPage"));
    }

    /** A load-more of the comprehensive training list that fails keeps the rows shown and ends loading. */
    @Test
    public void failedLoadMoreOfComprehensiveTrainingKeepsRows() throws Exception {
        loggedIn(1, true);
        // PageCount 2 with page 1 loaded, so the list still allows a load-more for page 2.
        answer("POST", "/yssxs/StudentExam/GetPracticeExamListByPage", "{\"Code\":200,\"PageCount\":2,\"Data\":["
                + "{\"ExamId\":401,\"Name\":\"业税财综合实训\",\"CaseId\":41,\"RollUpType\":\"0\"}]}");
        TrainActivity activity = start(TrainActivity.class, new Intent().putExtra("isSchool", true));
        View page = fragment(activity, ComprehensiveTrainingFragment.class).getView();
        assertTrue(texts(laidOut(page.findViewById(R.id.recyclerView))).contains("业税财综合实训"));

        // answer stores each canned response as a file named after method and path under data.
        // Deleting it makes the next request to that path get no answer, which is the failure this
        // test needs.
        assertTrue(new File(data, "POST/yssxs/StudentExam/GetPracticeExamListByPage.json").delete());
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        idle();
        // The page index goes in the JSON body as the string "2". The message argument prints the
        // whole request log when the check does not hold.
        assertTrue(requests(), sent("/yssxs/StudentExam/GetPracticeExamListByPage").contains("\"PageIndex\":\"2\""));
        assertTrue(texts(laidOut(page.findViewById(R.id.recyclerView))).contains("业税财综合实训"));
        // After the failed page the already shown row must remain and the layout must leave its
        // loading state, or the footer would keep spinning.
        assertFalse(refresh.isLoading());
    }

    /** A case of mine opens its preview, read aloud and 操作记录; 保存 opens the editor with its text, whose 预览 shows the edit. */
    @Test
    public void myCaseOpensPreviewReadAloudAndRecord() throws Exception {
        loggedIn(1, false);
        // Two cases with Classification 0 and 2. Row 0 (Classification 0) is expected to pass its
        // classification on as the label "会计核算" in the type extra.
        answer("POST", "/yssxs/UploadCase/FindUpdateCase", "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"UploadCaseResponse\":[{\"Id\":4501,\"Title\":\"固定资产折旧\",\"Classification\":0,\"CaseStatus\":2},"
                + "{\"Id\":4502,\"Title\":\"存货盘点\",\"Classification\":2,\"CaseStatus\":2}]}]}");
        answer("GET", "/yssxs/UploadCase/Preview", "{\"Code\":200,\"Data\":{\"Id\":4501,\"Title\":\"固定资产折旧\",\"UpdateTime\":\"2026-11-02 10:00:00\","
                + "\"CaseSummary\":\"按年限平均法计提\",\"ProposedScheme\":\"按月计提\"}}");
        MyCaseActivity list = start(MyCaseActivity.class);
        RecyclerView rv = laidOut(list.findViewById(R.id.recyclerView));
        assertTrue(texts(rv).contains("固定资产折旧"));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        idle();
        Intent intent = started();
        assertEquals(4501L, intent.getLongExtra("caseId", 0));
        assertEquals("会计核算", intent.getStringExtra("type"));
        ActivityController<CasePreviewActivity2> shown = Robolectric.buildActivity(CasePreviewActivity2.class, intent).setup();
        idle();
        CasePreviewActivity2 preview = shown.get();
        // Only the date part of UpdateTime is expected in tv_time; the time of day is dropped.
        assertEquals("2026-11-02", ((TextView) preview.findViewById(R.id.tv_time)).getText().toString());
        click(preview, R.id.iv_start);
        // The read-aloud progress bar is expected full at 100 right after iv_start is tapped, with
        // no looper time in between.
        assertEquals(100, ((ProgressBar) preview.findViewById(R.id.mpb)).getProgress());
        click(preview, R.id.tv_right1);
        intent = started();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4501L, intent.getLongExtra("caseId", 0));
        // 保存 starts CaseUpSecActivity; startedOf picks the intent started for that class, and the
        // editor is created from it so it sees the preview's title and summary extras.
        click(preview, R.id.btn_save);
        shown.pause().stop();
        CaseUpSecActivity editor = start(CaseUpSecActivity.class, startedOf(CaseUpSecActivity.class));
        assertEquals("固定资产折旧", ((TextView) editor.findViewById(R.id.et_title)).getText().toString());
        assertEquals("按年限平均法计提", ((TextView) editor.findViewById(R.id.et_content1)).getText().toString());
        // et_content2 is changed from the loaded scheme to "按季计提". The preview started by 预览 must
        // show this edited text together with the unchanged title, summary and classification
        // label.
        type(editor, R.id.et_content2, "按季计提");
        click(editor, R.id.btn_preview);
        CasePreviewActivity2 edited = start(CasePreviewActivity2.class, startedOf(CasePreviewActivity2.class));
        List<String> shownTexts = texts(edited.getWindow().getDecorView());
        assertTrue(shownTexts.toString(), shownTexts.containsAll(List.of("会计核算", "固定资产折旧", "按年限平均法计提", "按季计提")));
    }

    /** The preview of a case being written (no network data) switches to night mode from 更多. */
    @Test
    public void caseBeingWrittenPreviewSwitchesToNightMode() throws Exception {
        loggedIn(1, false);
        // No Preview response is registered: the case exists only in the editor, so the preview
        // has to work from the extras the editor passes.
        CaseUpSecActivity editor = start(CaseUpSecActivity.class, new Intent().putExtra("type", "会计核算"));
        type(editor, R.id.et_title, "固定资产折旧");
        click(editor, R.id.btn_preview);
        CasePreviewActivity2 preview = start(CasePreviewActivity2.class, startedOf(CasePreviewActivity2.class));
        click(preview, R.id.iv_more);
        // The first 更多 opens a popup menu whose cl_menu1 entry switches to night mode.
        shadowOf(preview.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cl_menu1).performClick();
        idle();
        // The menu is opened again and the latest popup read, so the label checked is the one
        // shown after the switch, now offering "白天模式".
        click(preview, R.id.iv_more);
        View menu = shadowOf(preview.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("白天模式", ((TextView) menu.findViewById(R.id.tv_night)).getText().toString());
    }

    @Test
    public void certificateIntroductionLeadsToPurchase() throws Exception {
        loggedIn(1, false);
        // IsBuy false makes the intro offer a purchase. The product list supplies ProductId 501,
        // and the product is then fetched by id=501 and passed whole to the pay screen.
        answer("GET", "/apizs/Course/GetCourseList", "{\"Code\":200,\"Data\":[{\"Id\":901,\"CourseName\":\"初级会计实务\",\"IsBuy\":false}]}");
        answer("GET", "/apizs/Product/GetProductList", "{\"Code\":200,\"Data\":[{\"ProductId\":501,\"ProductType\":0}]}");
        answer("GET", "/yssxs/Mall/GetProductInfoByIdApp", "{\"Code\":200,\"Data\":{\"Id\":501,\"Name\":\"初会考证课程\",\"Price\":398}}");
        IntroduceKzActivity activity = start(IntroduceKzActivity.class);
        IntroduceKzFragment intro = fragment(activity, IntroduceKzFragment.class);
        intro.getView().findViewById(R.id.introduce_kz_buy_btn).performClick();
        idle();
        Intent intent = started();
        assertEquals(PayOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The pay screen receives the product as a Serializable ShopDetailBean.DataBean extra, so
        // the product name fetched for id 501 arrives unchanged.
        assertEquals("初会考证课程", ((ShopDetailBean.DataBean) intent.getSerializableExtra("ShopDetailBean")).getName());
        assertTrue(requests().contains("/yssxs/Mall/GetProductInfoByIdApp\tid=501"));
    }

    /** Opens the 实训 tab of a course (chapter 第一章 with lessons 611, 612) and taps the second lesson. */
    private Intent tapSecondPracticeLesson(boolean vip) throws Exception {
        // The same vip value goes into both the login state and the IsVip response, so the screen
        // cannot see a member in one place and a non-member in the other.
        loggedIn(1, vip);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":" + vip + "}");
        answer("GET", "/yssxs/CourseExercises/GetSectionListByCourse", "{\"Code\":200,\"Data\":[{\"SectionId\":61,\"SectionName\":\"第一章\",\"SectionTitle\":\"会计要素\"}]}");
        // Two lessons: 611 and 612, the second with 12 questions. The tap below is on position 1,
        // lesson 612.
        answer("GET", "/yssxs/CourseExercises/GetSubSectionList", "{\"Code\":200,\"Data\":[{\"SectionId\":611,\"SectionName\":\"第一节\",\"SectionTitle\":\"资产\"},"
                + "{\"SectionId\":612,\"SectionName\":\"第二节\",\"SectionTitle\":\"负债\",\"TotalQuestionCount\":12}]}");
        CourseDetailActivity activity = courseDetail();
        ((ViewPager) activity.findViewById(R.id.vp_1)).setCurrentItem(1);
        idle();
        View page = fragment(activity, CourseDetailFragment9.class).getView();
        // The chapter heading follows the same name, colon, title pattern as the textbook tab:
        // "第一章:会计要素".
        assertEquals("第一章:会计要素", ((TextView) page.findViewById(R.id.tv_zhang)).getText().toString());
        RecyclerView lessons = laidOut(page.findViewById(R.id.rec_cont));
        assertTrue(texts(lessons).contains("第二节:负债"));
        lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick();
        idle();
        // Returns the intent the lesson tap started, which depends on membership: the paper for a
        // member, the purchase page otherwise.
        return started();
    }

    @Test
    public void coursePracticeOpensChapterLessonForVip() throws Exception {
        Intent intent = tapSecondPracticeLesson(true);
        assertEquals(ExamCourseSecActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals(612L, intent.getLongExtra("SectionId", 0));
        // CourseId 7001 comes from the course screen that courseDetail opened, not from the lesson
        // list response.
        assertEquals(7001L, intent.getLongExtra("CourseId", 0));
    }

    @Test
    public void coursePracticeBeyondTrialLessonGuidesNonMemberToPurchase() throws Exception {
        Intent intent = tapSecondPracticeLesson(false);
        // A non-member who taps lesson 612 gets the web page titled "引导购买" instead of the paper.
        assertEquals(WebviewExaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("引导购买", intent.getStringExtra("title"));
    }

    /**
     * Starts the certificate intro for course 901 as bought (IsBuy true). Callers register their
     * tab's responses before this, because the tabs load as the screen starts.
     */
    private IntroduceKzActivity boughtCertificate() throws Exception {
        answer("GET", "/apizs/Course/GetCourseList", "{\"Code\":200,\"Data\":[{\"Id\":901,\"CourseName\":\"初级会计实务\",\"IsBuy\":true}]}");
        return start(IntroduceKzActivity.class);
    }

    @Test
    public void certificateTextbookOpensChapterSections() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/CourseCover/GetCourseCoverList", "{\"Code\":200,\"Data\":[{\"Id\":1,\"CourseId\":901,\"FileName\":\"初级会计实务教材\"}]}");
        answer("GET", "/apizs/Section/GetSectionList", "{\"Code\":200,\"Data\":[{\"Id\":71,\"Name\":\"会计概述\"}]}");
        answer("GET", "/apizs/Section/GetSectionGradeList", "{\"Code\":200,\"Data\":[{\"Id\":711,\"SectionId\":711,\"Name\":\"会计概念与目标\"}]}");
        IntroduceKzActivity activity = boughtCertificate();
        // The textbook tab is selected; its row 0 is the cover with CourseId 901, which is passed
        // on as the string "901".
        click(activity, R.id.course_kz_btn);
        clickRow(fragment(activity, TextbookKzChildFragment.class).getView().findViewById(R.id.recyclerView), 0);
        Intent intent = started();
        assertEquals("901", intent.getStringExtra("cid"));
        assertTrue(intent.getBooleanExtra("isBuy", false));
        TeachMaterialActivity material = start(TeachMaterialActivity.class, intent);
        // idleFor moves the looper clock 300 ms forward, so work posted with a delay up to then
        // also runs; plain idle() runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Section 71 at position 0 is shown as "第1章: 会计概述", its position plus one as the chapter
        // number.
        assertTrue(texts(material.findViewById(R.id.teach_material_left_rv)).contains("第1章: 会计概述"));
        clickRow(material.findViewById(R.id.teach_material_right_rv), 0);
        intent = started();
        assertEquals(TextbookActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("711", intent.getStringExtra("id"));
        // The sections of the left chapter are asked with its Id as sid and sectionType=1.
        assertTrue(requests().contains("/apizs/Section/GetSectionGradeList\tsectionType=1&sid=71"));
        // A tap in the middle of the document hides the bars, and with them their buttons.
        answer("GET", "/apizs/ResourceFile/GetFilesByType", "{\"Code\":200,\"Data\":[{\"Url\":\"https://files.example/711.pdf\"},{\"Url\":\"https://files.example/712.pdf\"}]}");
        TextbookActivity book = start(TextbookActivity.class, intent);
        WebView web = book.findViewById(R.id.wps_webview);
        // The shadow WebView loads nothing, so the page-finished callback is called by hand with
        // the last URL to run what the screen does once a document is shown.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        long t = SystemClock.uptimeMillis();
        web.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // A down and an up at the same point 50 ms apart form a tap in the middle of the document.
        web.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 200, 0));
        assertFalse(book.findViewById(R.id.textbook_bottom_rl_catalog).isShown());
    }

    @Test
    public void certificateVideoOpensPlayerWithCatalog() throws Exception {
        loggedIn(1, false);
        // One video with Id 81; its Id is passed on as the string "81" in cid.
        answer("GET", "/apizs/ResourceFile/GetCourseVideoList", "{\"Code\":200,\"Data\":[{\"Id\":81,\"CourseId\":901,\"CoverType\":0,\"FileName\":\"第一讲 会计基础\",\"TeacherName\":\"陈老师\",\"Year\":2026}]}");
        IntroduceKzActivity activity = boughtCertificate();
        RecyclerView videos = fragment(activity, VideoKzChildFragment.class).getView().findViewById(R.id.fragment_video_kz_child_rv);
        clickRow(videos, 0);
        assertTrue(texts(videos).contains("第一讲 会计基础"));
        Intent intent = started();
        assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("81", intent.getStringExtra("cid"));
        // isVip is expected true although loggedIn was given false, so this extra is not taken
        // from the login flag.
        assertTrue(intent.getBooleanExtra("isVip", false));
        start(PlayVideoActivity.class, intent);
        // Starting the player asks for the catalog of cover 81.
        assertTrue(requests().contains("/apizs/Section/GetContentsListByCoverId\tcoverId=81"));
    }

    @Test
    public void certificateQuestionBankShowsCountsAndOpensSets() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Statistics/GetStatisticsAllDto", "{\"Code\":200,\"Data\":{\"Total\":320,\"DoCount\":45,\"RightCount\":40,\"Accuracy\":88.9}}");
        IntroduceKzActivity activity = boughtCertificate();
        click(activity, R.id.question_bank_kz_btn);
        View bank = fragment(activity, QuestionBankKzChildFragment.class).getView();
        // The done count is shown with a trailing slash ("45/") and the total in its own view
        // ("320"), together forming done over total.
        assertEquals("45/", ((TextView) bank.findViewById(R.id.question_bank_kz_child_num)).getText().toString());
        assertEquals("320", ((TextView) bank.findViewById(R.id.question_bank_kz_total_num)).getText().toString());
        assertTrue(requests().contains("/apizs/Statistics/GetStatisticsAllDto\tcid=901"));
        bank.findViewById(R.id.question_bank_kz_past_btn).performClick();
        Intent intent = started();
        assertEquals(PastKzActivity.class.getName(), intent.getComponent().getClassName());
        // The past-papers button opens PastKzActivity with examType 2 and the course as the string
        // "901".
        assertEquals(2, intent.getIntExtra("examType", 0));
        assertEquals("901", intent.getStringExtra("courseId"));
        bank.findViewById(R.id.question_error_btn).performClick();
        intent = started();
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isError", false));
        // The wrong-questions button opens QuestionActivity in error mode with the course as a
        // long, 901L, not the string used for the past papers.
        assertEquals(901L, intent.getLongExtra("cid", 0));
    }

    /** A course not yet practised has no accuracy; the counts still show and the accuracy stays empty. */
    @Test
    public void certificateQuestionBankWithoutAccuracyShowsCounts() throws Exception {
        loggedIn(1, false);
        // Accuracy is absent from this response, not zero.
        answer("GET", "/apizs/Statistics/GetStatisticsAllDto", "{\"Code\":200,\"Data\":{\"Total\":320,\"DoCount\":0,\"RightCount\":0}}");
        IntroduceKzActivity activity = boughtCertificate();
        click(activity, R.id.question_bank_kz_btn);
        View bank = fragment(activity, QuestionBankKzChildFragment.class).getView();
        assertEquals("0/", ((TextView) bank.findViewById(R.id.question_bank_kz_child_num)).getText().toString());
        assertEquals("320", ((TextView) bank.findViewById(R.id.question_bank_kz_total_num)).getText().toString());
        // The accuracy view is left empty rather than filled with a default number.
        assertEquals("", ((TextView) bank.findViewById(R.id.question_bank_kz_child_num2)).getText().toString());
    }

    /** The first question's page once it shows: the paper is flattened, and the question requested, on background threads. */
    private static View questionPage(QuestionActivity activity) throws Exception {
        // Up to 100 rounds, about 10 s at most. The real sleep lets the background threads that
        // flatten the paper and fetch the question run, and the looper time delivers their results
        // to the main thread.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // find rather than fragment, because the question page may not exist yet and a missing
            // one only means another round.
            QuestionFragment question = find(activity.getSupportFragmentManager().getFragments(), QuestionFragment.class);
            if (question != null && question.getView() != null
                    && ((TextView) question.getView().findViewById(R.id.tv_que_title)).length() > 0) {
                return question.getView();
            }
        }
        throw new AssertionError("question not shown");
    }

    @Test
    public void answerBookmarkAndHandInCertificateQuestions() throws Exception {
        loggedIn(1, false);
        // One single-choice question, 9001, in paper grade 5001. The title is built as Sort, a
        // dot, the classify name in 【】 and the content: "1.【单选题】资产按流动性分为哪两类".
        answer("GET", "/apizs/Exam/GetCourseExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"GradeId\":5001,\"QuestionClassifyList\":[{\"ClassifyName\":\"单选题\",\"QuestionType\":0,"
                + "\"Questions\":[{\"Id\":1,\"QuestionId\":9001,\"QuestionType\":0,\"Sort\":1}]}]}}");
        answer("GET", "/apizs/Questions/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"QuestionId\":9001,\"QuestionType\":0,\"Content\":\"资产按流动性分为哪两类\",\"AnswerValue\":\"A\","
                + "\"Options\":[{\"Id\":1,\"Name\":\"A\",\"Text\":\"流动资产和非流动资产\"},{\"Id\":2,\"Name\":\"B\",\"Text\":\"有形资产和无形资产\"}]}}");
        answer("POST", "/apizs/Questions/SubmitAnswer", "{\"Code\":200,\"Data\":{\"QuestionId\":9001,\"AnswerResult\":2}}");
        answer("POST", "/apizs/FavoritesTopic/SaveFavoritesTopic", "{\"Code\":200,\"Data\":true}");
        answer("GET", "/apizs/Exam/SubmitExam", "{\"Code\":200,\"Data\":{\"GradeId\":5001,\"Score\":0,\"QustionCount\":1,\"ErrorCount\":1,\"RightCount\":0}}");
        QuestionActivity activity = start(QuestionActivity.class, new Intent().putExtra("cid", 901L).putExtra("sid", 71L)
                .putExtra("examType", 1).putExtra("title", "会计概述"));
        View page = questionPage(activity);
        assertEquals("1.【单选题】资产按流动性分为哪两类", ((TextView) page.findViewById(R.id.tv_que_title)).getText().toString());
        // Position 1 is option B while the answer is A. A single-choice answer is sent on the tap
        // itself, and the page then shows the right answer.
        laidOut(page.findViewById(R.id.recyclerView_question)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick();
        idle();
        assertEquals("正确答案：A", ((TextView) page.findViewById(R.id.tv_answer_r)).getText().toString());
        assertTrue(requests().contains("\"QuestionId\":9001"));
        click(activity, R.id.question_set_btn);
        // After the bookmark tap the label offers to undo it, "取消收藏".
        assertEquals("取消收藏", ((TextView) activity.findViewById(R.id.tv_col)).getText().toString());
        click(activity, R.id.question_as_list_btn);
        Intent intent = started();
        assertEquals(QuestionCardActivity.class.getName(), intent.getComponent().getClassName());
        QuestionCardActivity card = start(QuestionCardActivity.class, intent);
        assertTrue(texts(card.findViewById(R.id.question_card_rv)).contains("单选题"));
        click(card, R.id.question_card_submit);
        // The hand-in asks for confirmation; as on the course screen, btn_cancel is the dialog
        // button that goes ahead, and SubmitExam is then sent with gradeId=5001.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertTrue(requests().contains("/apizs/Exam/SubmitExam\tgradeId=5001"));
        intent = started();
        assertEquals(SumitResultNewActivity.class.getName(), intent.getComponent().getClassName());
        SumitResultNewActivity result = start(SumitResultNewActivity.class, intent);
        // QustionCount and ErrorCount are both 1 in the response, and tv_2r is expected to show 1.
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_2r)).getText().toString());
        // The result title is the paper's title extra followed by "成绩".
        assertEquals("会计概述成绩", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void certificateTextbookWithoutPurchaseOffersToBuy() throws Exception {
        loggedIn(1, false);
        // Not bought: the sections still list, but opening one must lead to the purchase instead
        // of the textbook.
        answer("GET", "/apizs/Course/GetCourseList", "{\"Code\":200,\"Data\":[{\"Id\":901,\"CourseName\":\"初级会计实务\",\"IsBuy\":false}]}");
        answer("GET", "/apizs/Product/GetProductList", "{\"Code\":200,\"Data\":[{\"ProductId\":501,\"ProductType\":0}]}");
        answer("GET", "/yssxs/Mall/GetProductInfoByIdApp", "{\"Code\":200,\"Data\":{\"Id\":501,\"Name\":\"初会考证课程\"}}");
        answer("GET", "/apizs/CourseCover/GetCourseCoverList", "{\"Code\":200,\"Data\":[{\"Id\":1,\"CourseId\":901,\"FileName\":\"初级会计实务教材\"}]}");
        answer("GET", "/apizs/Section/GetSectionList", "{\"Code\":200,\"Data\":[{\"Id\":71,\"Name\":\"会计概述\"}]}");
        answer("GET", "/apizs/Section/GetSectionGradeList", "{\"Code\":200,\"Data\":[{\"Id\":711,\"SectionId\":711,\"Name\":\"会计概念与目标\"}]}");
        IntroduceKzActivity activity = start(IntroduceKzActivity.class);
        click(activity, R.id.course_kz_btn);
        clickRow(fragment(activity, TextbookKzChildFragment.class).getView().findViewById(R.id.recyclerView), 0);
        TeachMaterialActivity material = start(TeachMaterialActivity.class, started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        clickRow(material.findViewById(R.id.teach_material_right_rv), 0);
        // The buy offer comes as a dialog; its btn_save reads "去购买" and starts the pay screen with
        // product 501.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_save);
        assertEquals("去购买", ((TextView) dialog).getText().toString());
        dialog.performClick();
        idle();
        Intent intent = started();
        assertEquals(PayOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(501L, ((ShopDetailBean.DataBean) intent.getSerializableExtra("ShopDetailBean")).getId());
    }

    @Test
    public void schoolCoursesForTeacherAreFilteredAndOpenById() throws Exception {
        loggedIn(2, false);
        // Education 2 is expected to be shown as "本科" in the row.
        answer("GET", "/yssxs/Course/GetCourseListBySchool", "{\"Code\":200,\"PageCount\":1,\"Data\":[{\"Id\":7002,\"CourseName\":\"财务管理\",\"Education\":2}]}");
        MyCourseActivity activity = start(MyCourseActivity.class, new Intent().putExtra("isSchool", true));
        assertEquals("学校课程", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        clickRow(rv, 0);
        assertTrue(texts(rv).contains("本科"));
        Intent intent = started();
        assertEquals(7002L, intent.getLongExtra("courseId", 0));
        assertTrue(intent.getBooleanExtra("isSchool", false));
        // Education=-1 is the value sent when no education filter is picked.
        assertTrue(requests().contains("Education=-1"));
    }

    @Test
    public void multipleChoiceNeedsTwoOptionsBeforeSubmitting() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Exam/GetCourseExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"GradeId\":5002,\"QuestionClassifyList\":[{\"ClassifyName\":\"多选题\",\"QuestionType\":1,"
                + "\"Questions\":[{\"Id\":2,\"QuestionId\":9002,\"QuestionType\":1,\"Sort\":1}]}]}}");
        answer("GET", "/apizs/Questions/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"QuestionId\":9002,\"QuestionType\":1,\"Content\":\"属于流动资产的有\",\"AnswerValue\":\"A,B\","
                + "\"Options\":[{\"Id\":1,\"Name\":\"A\",\"Text\":\"货币资金\"},{\"Id\":2,\"Name\":\"B\",\"Text\":\"存货\"},{\"Id\":3,\"Name\":\"C\",\"Text\":\"厂房\"}]}}");
        QuestionActivity activity = start(QuestionActivity.class, new Intent().putExtra("cid", 901L).putExtra("sid", 71L).putExtra("examType", 1));
        View page = questionPage(activity);
        // Only option A is selected on a multiple-choice question whose answer has two options.
        laidOut(page.findViewById(R.id.recyclerView_question)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        click(activity, R.id.question_submit_btn);
        // Submitting with fewer than two options stops at a toast, and no answer is sent.
        assertEquals("多选题至少选择两个选项", toast());
        assertFalse(requests().contains("/apizs/Questions/SubmitAnswer"));
    }

    /** A single answer the server refuses is reported to the student, not dropped. */
    @Test
    public void refusedAnswerIsReported() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Exam/GetCourseExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"GradeId\":5001,\"QuestionClassifyList\":[{\"ClassifyName\":\"单选题\",\"QuestionType\":0,"
                + "\"Questions\":[{\"Id\":1,\"QuestionId\":9001,\"QuestionType\":0,\"Sort\":1}]}]}}");
        answer("GET", "/apizs/Questions/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"QuestionId\":9001,\"QuestionType\":0,\"Content\":\"资产按流动性分为哪两类\",\"AnswerValue\":\"A\","
                + "\"Options\":[{\"Id\":1,\"Name\":\"A\",\"Text\":\"流动资产和非流动资产\"},{\"Id\":2,\"Name\":\"B\",\"Text\":\"有形资产和无形资产\"}]}}");
        // The server refuses with Code 500 and a message.
        answer("POST", "/apizs/Questions/SubmitAnswer", "{\"Code\":500,\"Msg\":\"答题已截止\"}");
        QuestionActivity activity = start(QuestionActivity.class, new Intent().putExtra("cid", 901L).putExtra("sid", 71L).putExtra("examType", 1));
        View page = questionPage(activity);
        laidOut(page.findViewById(R.id.recyclerView_question)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        idle();
        // No submit button is pressed: tapping an option of a single-choice question sends the
        // answer by itself.
        assertTrue(sent("/apizs/Questions/SubmitAnswer").contains("\"QuestionId\":9001"));
        // The server's Msg is shown to the student word for word.
        assertEquals("答题已截止", toast());
    }

    /** A question the server has no data for shows its notice, and paging on past it does not crash. */
    @Test
    public void questionWithoutDataCanBePagedPast() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Exam/GetCourseExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"GradeId\":5001,\"QuestionClassifyList\":[{\"ClassifyName\":\"单选题\",\"QuestionType\":0,"
                + "\"Questions\":[{\"Id\":1,\"QuestionId\":9001,\"QuestionType\":0,\"Sort\":1},{\"Id\":2,\"QuestionId\":9003,\"QuestionType\":0,\"Sort\":2}]}]}}");
        // GetQuestionInfo answers Data null for every question of the two-question paper.
        answer("GET", "/apizs/Questions/GetQuestionInfo", "{\"Code\":200,\"Data\":null}");
        QuestionActivity activity = start(QuestionActivity.class, new Intent().putExtra("cid", 901L).putExtra("sid", 71L).putExtra("examType", 1));
        // Polls, about 10 s at most, until the notice toast appears, since the question is
        // requested on a background thread.
        for (int i = 0; i < 100 && !"暂无题目信息".equals(toast()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("暂无题目信息", toast());
        ViewPager2 pager = activity.findViewById(R.id.question_rv1);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Paging to the second question, which also has no data, must keep the pager at index 1;
        // an exception on the main looper during that second would end the test.
        assertEquals(1, pager.getCurrentItem());
    }

    /** A training tab paged past page 1 whose view is made again asks for page 1 and shows its rows, on both tabs. */
    @Test
    public void trainingTabsMadeAgainAfterPagingShowFirstPage() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        answer("POST", "/yssxs/StudentExam/GetPracticeExamListByPage", "{\"Code\":200,\"PageCount\":2,\"Data\":["
                + "{\"ExamId\":301,\"Name\":\"出纳岗位实训\",\"CaseId\":31}]}");
        TrainActivity activity = start(TrainActivity.class, new Intent().putExtra("isSchool", true));
        for (Fragment tab : new Fragment[]{fragment(activity, MyTrainingFragment.class), fragment(activity, ComprehensiveTrainingFragment.class)}) {
            // PageCount 2 allows one load-more, which asks page "2".
            assertTrue(((SmartRefreshLayout) tab.getView().findViewById(R.id.refreshLayout)).autoLoadMore());
            idle();
            String[] sent = sent("/yssxs/StudentExam/GetPracticeExamListByPage").split("\n");
            assertTrue(sent[sent.length - 1], sent[sent.length - 1].contains("\"PageIndex\":\"2\""));
            // Detaching destroys the tab's view and attaching makes it again, while the fragment
            // itself stays. That gives the condition the test needs: a view made anew after
            // paging.
            tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
            tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
            idle();
            sent = sent("/yssxs/StudentExam/GetPracticeExamListByPage").split("\n");
            // The remade view's first request must be page "1", not the page after the last one
            // loaded; sent returns one line per request, the last being the newest.
            assertTrue(sent[sent.length - 1], sent[sent.length - 1].contains("\"PageIndex\":\"1\""));
            assertTrue(texts(laidOut(tab.getView().findViewById(R.id.recyclerView))).contains("出纳岗位实训"));
        }
    }

    /** The catalog marks the first video as playing also when the first chapter is bound before its videos are laid out. */
    @Test
    public void playerCatalogMarksFirstVideoBoundBeforeLayout() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Section/GetContentsListByCoverId", "{\"Code\":200,\"Data\":[{\"Name\":\"第一章 总论\",\"Videos\":["
                + "{\"Id\":811,\"Name\":\"会计的概念\",\"VideoUrl\":\"https://video.example/811.mp4\",\"FreeStatus\":0},"
                + "{\"Id\":812,\"Name\":\"会计的职能\",\"VideoUrl\":\"https://video.example/812.mp4\",\"FreeStatus\":0}]}]}");
        PlayVideoActivity player = start(PlayVideoActivity.class, new Intent().putExtra("cid", "81").putExtra("isVip", true));
        com.peltanix.zdap.mvp.fragment.CatalogFragment catalog = fragment(player, com.peltanix.zdap.mvp.fragment.CatalogFragment.class);
        RecyclerView chapters = catalog.getView().findViewById(R.id.recyclerView);
        // The first chapter is bound into a new row, as a list does ahead of a scroll, and laid out only after a first look.
        com.chad.library.adapter.base.BaseViewHolder chapter = catalog.catalogdapter.createViewHolder(chapters, catalog.catalogdapter.getItemViewType(0));
        catalog.catalogdapter.bindViewHolder(chapter, 0);
        idle();
        // Measured at an exact 1080 px width and at most 3000 px height, then laid out to its
        // measured height, as a row that comes into view later.
        chapter.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        chapter.itemView.layout(0, 0, 1080, chapter.itemView.getMeasuredHeight());
        // 300 ms of looper time let the nested list lay out its rows and apply any marking posted
        // during binding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView videos = chapter.itemView.findViewById(R.id.recyclerView);
        TextView first = videos.getLayoutManager().findViewByPosition(0).findViewById(R.id.catalog_child_item_content);
        assertEquals("会计的概念", first.getText().toString());
        // The first video must carry the highlight colour the catalog uses for the marked video.
        assertEquals(android.graphics.Color.parseColor("#0E91FC"), first.getCurrentTextColor());
    }

    /** The chapter practice screen asks for the chapters of the course it was opened for. */
    @Test
    public void chapterPracticeAsksForItsCourse() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Section/GetSectionList", "{\"Code\":200,\"Data\":[{\"Id\":71,\"Name\":\"会计概述\"}]}");
        // The course arrives as the string extra "901" and must go out as cid=901.
        start(com.peltanix.zdap.mvp.activity.ChapterKzActivity.class, new Intent().putExtra("courseId", "901"));
        assertTrue(sent("/apizs/Section/GetSectionList"), sent("/apizs/Section/GetSectionList").contains("cid=901"));
    }

    /** A section paper's question page is told the question's own type as questionType, and the task type as type. */
    @Test
    public void sectionPaperPageGetsQuestionTypeAndTaskType() throws Exception {
        loggedIn(2, true);
        // Question 9101 has its own type 3, which must not be confused with the task type.
        answer("GET", "/yssxs/Section/GetYssxSectionTopicList", "{\"Code\":200,\"Data\":[{\"QuestionId\":9101,\"QuestionType\":3,\"Sort\":1},"
                + "{\"QuestionId\":9102,\"QuestionType\":0,\"Sort\":2}]}");
        ExamCourseSecActivity activity = start(ExamCourseSecActivity.class, new Intent().putExtra("SectionId", 81L).putExtra("CourseId", 7001L)
                .putExtra("subtitle", "第一节 会计分录").putExtra("isTeacherTask", true));
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        // Page 0 of the pager is question 9101; its WebView is called back by hand as the shadow
        // loads nothing.
        WebView web = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The URL loaded last after the page finished is the script call handing the question to
        // the page.
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.contains("H5getData(") && js.contains("\"questionId\":9101"));
        // With isTeacherTask true the task type is expected as "type":1, while questionType keeps
        // the question's 3.
        assertTrue(js, js.contains("\"questionType\":3") && js.contains("\"type\":1"));
    }

    /** A courseware entry without a file shows the empty courseware page, not the viewer. */
    @Test
    public void playerCoursewareWithoutFileShowsEmptyPage() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Section/GetContentsListByCoverId", "{\"Code\":200,\"Data\":[{\"Name\":\"第一章 总论\",\"Videos\":["
                + "{\"Id\":811,\"Name\":\"会计的概念\",\"VideoUrl\":\"https://video.example/811.mp4\",\"FreeStatus\":0},"
                + "{\"Id\":812,\"Name\":\"会计的职能\",\"VideoUrl\":\"https://video.example/812.mp4\",\"FreeStatus\":0}]}]}");
        // Both courseware files have an empty Url.
        answer("GET", "/apizs/ResourceFile/GetFilesByType", "{\"Code\":200,\"Data\":[{\"Id\":91,\"Url\":\"\"},{\"Id\":92,\"Url\":\"\"}]}");
        PlayVideoActivity player = start(PlayVideoActivity.class, new Intent().putExtra("cid", "81").putExtra("isVip", true));
        com.peltanix.zdap.mvp.fragment.CoursewareFragment courseware = fragment(player, com.peltanix.zdap.mvp.fragment.CoursewareFragment.class);
        // The courseware request names the first video, 811, which the player opens on its own.
        assertTrue(sent("/apizs/ResourceFile/GetFilesByType"), sent("/apizs/ResourceFile/GetFilesByType").contains("811"));
        assertEquals(View.GONE, courseware.getView().findViewById(R.id.wps_webview).getVisibility());
        // With no file the viewer is hidden and the empty page ll_temp shown instead.
        assertEquals(View.VISIBLE, courseware.getView().findViewById(R.id.ll_temp).getVisibility());
    }

    /** The calculator opened from a question page lays out its keys with a height, not collapsed to 0 px. */
    @Test
    public void questionCalculatorKeysHaveHeight() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Exam/GetCourseExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"GradeId\":5001,\"QuestionClassifyList\":[{\"ClassifyName\":\"单选题\",\"QuestionType\":0,"
                + "\"Questions\":[{\"Id\":1,\"QuestionId\":9001,\"QuestionType\":0,\"Sort\":1},{\"Id\":2,\"QuestionId\":9003,\"QuestionType\":0,\"Sort\":2}]}]}}");
        QuestionActivity activity = start(QuestionActivity.class, new Intent().putExtra("cid", 901L).putExtra("sid", 71L).putExtra("examType", 1));
        // No question info is registered: the calculator opens from the question screen without
        // waiting for a question.
        click(activity, R.id.question_jsq_btn);
        View calculator = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        for (int id : new int[]{R.id.one, R.id.plus, R.id.equal}) {
            TextView key = calculator.findViewById(id);
            // getMaxHeight is checked for three keys from different rows; a 0 would mean the key
            // rows collapsed.
            assertTrue(key.getText() + " is " + key.getMaxHeight() + " px high", key.getMaxHeight() > 0);
        }
    }

    /** Going back from a chapter lesson's paper before the paper and the member check have answered closes it without a crash, also once it is destroyed. */
    @Test
    public void lessonPaperLeftBeforeItsAnswersClosesQuietly() throws Exception {
        loggedIn(1, false);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":false}");
        answer("GET", "/yssxs/CourseExercises/GetCourseExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"GradeId\":6101,\"ExamId\":61,"
                + "\"QuestionInfoList\":[{\"QuestionId\":9201,\"QuestionType\":0},{\"QuestionId\":9202,\"QuestionType\":1}]}}");
        List<Throwable> crashes = new ArrayList<>();
        // Rx errors with no subscriber to deliver to, such as a result arriving for a screen
        // already gone, are collected here instead of being thrown.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        io.reactivex.schedulers.TestScheduler network = new io.reactivex.schedulers.TestScheduler();
        // All io work goes onto a TestScheduler, so no request runs until triggerActions, and the
        // screens can be left before any answer.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        Intent lesson = new Intent(context(), ExamCourseSecActivity1.class).putExtra("CourseId", 7001L).putExtra("SectionId", 612L)
                .putExtra("subtitle", "第二节:负债").putExtra("isSchool", true);
        ExamCourseSecActivity1 activity = Robolectric.buildActivity(ExamCourseSecActivity1.class, lesson).setup().get();
        // The first screen is left by back while its paper and member check are still queued.
        activity.onBackPressed();
        // A second time the screen is also destroyed before the answers come.
        ActivityController<ExamCourseSecActivity1> gone = Robolectric.buildActivity(ExamCourseSecActivity1.class, new Intent(lesson)).setup();
        gone.get().onBackPressed();
        // The second screen is also destroyed before the answers, the harder case of results
        // reaching a dead screen.
        gone.pause().stop().destroy();
        // Runs every queued request of both screens at once, then idle() delivers the results on
        // the main thread.
        network.triggerActions();
        idle();
        assertTrue(sent("/yssxs/CourseExercises/GetCourseExamPaperBasicInfo"), sent("/yssxs/CourseExercises/GetCourseExamPaperBasicInfo").contains("sectionId=612"));
        assertTrue(requests(), requests().contains("/yssxs/User/IsVip"));
        assertTrue(crashes.toString(), crashes.isEmpty());
        // Both requests must have gone out, no error may have been collected, and the first screen
        // must be finishing from the back press.
        assertTrue(activity.isFinishing());
    }

    /** A refresh event that comes while the training tabs' views are gone makes no crash, and the tabs shown again list their rows. */
    @Test
    public void trainingTabsWithoutViewTakeRefreshEvent() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        answer("POST", "/yssxs/StudentExam/GetPracticeExamListByPage", "{\"Code\":200,\"PageCount\":1,\"Data\":["
                + "{\"ExamId\":301,\"Name\":\"出纳岗位实训\",\"CaseId\":31},{\"ExamId\":302,\"Name\":\"会计岗位实训\",\"CaseId\":32}]}");
        TrainActivity activity = start(TrainActivity.class, new Intent().putExtra("isSchool", true));
        Fragment[] tabs = {fragment(activity, MyTrainingFragment.class), fragment(activity, ComprehensiveTrainingFragment.class)};
        for (Fragment tab : tabs) {
            // Detaching both tabs destroys their views while the fragments stay registered for
            // events.
            tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        }
        List<Throwable> crashes = new ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        for (int caseType : new int[]{0, 2}) {
            com.peltanix.zdap.entity.postbean.RefBean2 refresh = new com.peltanix.zdap.entity.postbean.RefBean2();
            refresh.setCaseType(caseType);
            // A refresh event for each caseType value, 0 and 2, posted while neither tab has a
            // view.
            org.greenrobot.eventbus.EventBus.getDefault().post(refresh);
        }
        // About a second of real time and looper runs, so any work the events started can finish
        // and report.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        for (Fragment tab : tabs) {
            tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
            idle();
            // Reattached, each tab must list both exams, including the second, 会计岗位实训.
            assertTrue(texts(laidOut(tab.getView().findViewById(R.id.recyclerView))).contains("会计岗位实训"));
        }
    }

    /** The player recreated by the system (as after a restart of the process) shows its catalog again, asked for the same cover. */
    @Test
    public void playerCatalogSurvivesRecreation() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Section/GetContentsListByCoverId", "{\"Code\":200,\"Data\":[{\"Name\":\"第一章 总论\",\"Videos\":["
                + "{\"Id\":811,\"Name\":\"会计的概念\",\"VideoUrl\":\"https://video.example/811.mp4\",\"FreeStatus\":0},"
                + "{\"Id\":812,\"Name\":\"会计的职能\",\"VideoUrl\":\"https://video.example/812.mp4\",\"FreeStatus\":0}]}]}");
        ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(context(), PlayVideoActivity.class).putExtra("cid", "81").putExtra("isVip", true)).setup();
        idle();
        // The counts of catalog and courseware requests before recreation, so the checks below
        // look only at what the new instance sent.
        int asked = sent("/apizs/Section/GetContentsListByCoverId").split("\n").length;
        int courseware = sent("/apizs/ResourceFile/GetFilesByType").split("\n").length;
        // Recreation saves the instance state, destroys the activity and builds a new one from
        // that state, as the system does.
        player.recreate();
        idle();
        com.peltanix.zdap.mvp.fragment.CatalogFragment catalog = fragment(player.get(), com.peltanix.zdap.mvp.fragment.CatalogFragment.class);
        String[] lines = sent("/apizs/Section/GetContentsListByCoverId").split("\n");
        // The new instance must send another catalog request, and its newest one must again be for
        // cover 81.
        assertTrue(lines.length > asked && lines[lines.length - 1].contains("coverId=81"));
        // the first video is played again, and its courseware asked for
        lines = sent("/apizs/ResourceFile/GetFilesByType").split("\n");
        // The first video, 811, is opened again, so its courseware is requested once more.
        assertTrue(sent("/apizs/ResourceFile/GetFilesByType"), lines.length > courseware && lines[lines.length - 1].contains("811"));
        assertTrue(texts(laidOut(catalog.getView().findViewById(R.id.recyclerView))).contains("第一章 总论"));
    }

    /** A video picked in the second chapter stays marked when its chapter is bound again before its videos are laid out. */
    @Test
    public void playerCatalogKeepsPickedVideoMarkedWhenChapterRebound() throws Exception {
        loggedIn(1, false);
        answer("GET", "/apizs/Section/GetContentsListByCoverId", "{\"Code\":200,\"Data\":[{\"Name\":\"第一章 总论\",\"Videos\":["
                + "{\"Id\":811,\"Name\":\"会计的概念\",\"VideoUrl\":\"https://video.example/811.mp4\",\"FreeStatus\":0},"
                + "{\"Id\":812,\"Name\":\"会计的职能\",\"VideoUrl\":\"https://video.example/812.mp4\",\"FreeStatus\":0}]},"
                + "{\"Name\":\"第二章 会计要素\",\"Videos\":["
                + "{\"Id\":821,\"Name\":\"资产\",\"VideoUrl\":\"https://video.example/821.mp4\",\"FreeStatus\":0},"
                + "{\"Id\":822,\"Name\":\"负债\",\"VideoUrl\":\"https://video.example/822.mp4\",\"FreeStatus\":0}]}]}");
        PlayVideoActivity player = start(PlayVideoActivity.class, new Intent().putExtra("cid", "81").putExtra("isVip", true));
        com.peltanix.zdap.mvp.fragment.CatalogFragment catalog = fragment(player, com.peltanix.zdap.mvp.fragment.CatalogFragment.class);
        RecyclerView chapters = catalog.getView().findViewById(R.id.recyclerView);
        // row(chapters, 1) is chapter 2, whose nested list holds videos 821 and 822.
        RecyclerView second = row(chapters, 1).findViewById(R.id.recyclerView);
        // Picks video 822 at position 1 of chapter 2, which the next assert sees marked.
        second.getLayoutManager().findViewByPosition(1).findViewById(R.id.catalog_child_item).performClick();
        idle();
        assertEquals(android.graphics.Color.parseColor("#0E91FC"), ((TextView) second.getLayoutManager().findViewByPosition(1).findViewById(R.id.catalog_child_item_content)).getCurrentTextColor());
        // The second chapter is bound into a new row, as a list does ahead of a scroll, and laid out only after a first look.
        com.chad.library.adapter.base.BaseViewHolder chapter = catalog.catalogdapter.createViewHolder(chapters, catalog.catalogdapter.getItemViewType(1));
        catalog.catalogdapter.bindViewHolder(chapter, 1);
        idle();
        chapter.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        chapter.itemView.layout(0, 0, 1080, chapter.itemView.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView videos = chapter.itemView.findViewById(R.id.recyclerView);
        TextView picked = videos.getLayoutManager().findViewByPosition(1).findViewById(R.id.catalog_child_item_content);
        assertEquals("负债", picked.getText().toString());
        // The rebound chapter must still mark 822, not fall back to its first video.
        assertEquals(android.graphics.Color.parseColor("#0E91FC"), picked.getCurrentTextColor());
    }

    /** A pull-up on the training tabs before any list came ends loading, on both tabs. */
    @Test
    public void trainingTabsPulledUpBeforeAnyListEndLoading() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        // No list response is registered, so any list request the tabs make gets no answer.
        TrainActivity activity = start(TrainActivity.class, new Intent().putExtra("isSchool", true));
        for (Fragment tab : new Fragment[]{fragment(activity, MyTrainingFragment.class), fragment(activity, ComprehensiveTrainingFragment.class)}) {
            SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
            assertTrue(refresh.autoLoadMore());
            idle();
            // Each tab must leave the loading state although no list ever arrived.
            assertFalse(refresh.isLoading());
        }
    }

    /** A failed pull-up on the training tabs asks for the same page again on the next pull-up, on both tabs. */
    @Test
    public void trainingTabsAskAgainForPageThatFailed() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        String path = "/yssxs/StudentExam/GetPracticeExamListByPage";
        // PageCount 3 leaves room for pages 2 and 3, so a wrong page number after the failure
        // would show as 3.
        String rows = "{\"Code\":200,\"PageCount\":3,\"Data\":[{\"ExamId\":301,\"Name\":\"出纳岗位实训\",\"CaseId\":31},"
                + "{\"ExamId\":302,\"Name\":\"会计岗位实训\",\"CaseId\":32}]}";
        answer("POST", path, rows);
        TrainActivity activity = start(TrainActivity.class, new Intent().putExtra("isSchool", true));
        for (Fragment tab : new Fragment[]{fragment(activity, MyTrainingFragment.class), fragment(activity, ComprehensiveTrainingFragment.class)}) {
            SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
            assertTrue(new File(data, "POST" + path + ".json").delete());
            assertTrue(refresh.autoLoadMore());
            idle();
            answer("POST", path, rows);
            assertTrue(refresh.autoLoadMore());
            idle();
            String[] sent = sent(path).split("\n");
            // The retry must ask page "2" again: the failed page must not count as loaded.
            assertTrue(sent[sent.length - 1], sent[sent.length - 1].contains("\"PageIndex\":\"2\""));
        }
    }

    /** Sections refreshed to a shorter list when a practice closes: next hides at the new last section, and previous pages inside the list. */
    @Test
    public void textbookSectionsRefreshedShorterKeepPagingInside() throws Exception {
        TextbookActivity book = textbookAtSecondOfThreeRefreshedTo("[{\"Id\":711,\"SectionId\":711,\"Name\":\"会计概念与目标\"},{\"Id\":712,\"SectionId\":712,\"Name\":\"会计职能\"}]");
        // The refreshed list has two sections and the book shows 712, now the last, so next is
        // hidden.
        assertFalse(book.findViewById(R.id.textbook_tab_rl_next).isShown());
        click(book, R.id.textbook_tab_rl_pre);
        // Previous moves to index 0 and is titled chapter number, dot, section number: parentPos 0
        // and index 0 give "1.1".
        assertEquals("1.1 会计概念与目标", ((TextView) book.findViewById(R.id.textbook_tab_rl_title)).getText().toString());
    }

    /** Sections refreshed to none: practice opens nothing and the screen stays. */
    @Test
    public void textbookSectionsRefreshedEmptyPracticeOpensNothing() throws Exception {
        TextbookActivity book = textbookAtSecondOfThreeRefreshedTo("[]");
        // Takes out any intent started so far, so the check below sees only what the practice tap
        // starts.
        started();
        click(book, R.id.textbook_bottom_rl_practice);
        // With no sections left, practice must start nothing at all.
        assertEquals(null, started());
    }

    /** The textbook at the second of three sections, after a closed practice has it ask its sections again and get the given ones. */
    private TextbookActivity textbookAtSecondOfThreeRefreshedTo(String sections) throws Exception {
        loggedIn(1, false);
        // The given list is what the book gets when it asks its sections again.
        answer("GET", "/apizs/Section/GetSectionGradeList", "{\"Code\":200,\"Data\":" + sections + "}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Opens the second of three sections (pos 1, section 712) in chapter 0 (parentPos 0,
        // chapter 71). The lists are parsed with Gson and wrapped in ArrayList, the type
        // putParcelableArrayListExtra takes.
        TextbookActivity book = start(TextbookActivity.class, new Intent().putExtra("id", "712").putExtra("title", "会计职能").putExtra("pos", 1).putExtra("parentPos", 0).putExtra("myTitle", "初级会计实务")
                .putParcelableArrayListExtra("dataList", new ArrayList<>(gson.fromJson("{\"Data\":[{\"SectionId\":711,\"Name\":\"会计概念与目标\"},{\"SectionId\":712,\"Name\":\"会计职能\"},"
                        + "{\"SectionId\":713,\"Name\":\"会计假设\"}]}", com.peltanix.zdap.entity.PracticeKzSxBean.class).getData()))
                .putParcelableArrayListExtra("leftList", new ArrayList<>(gson.fromJson("{\"Data\":[{\"Id\":71,\"Name\":\"会计概述\"},{\"Id\":72,\"Name\":\"会计要素\"}]}",
                        com.peltanix.zdap.entity.PracticeKzSxBean.class).getData())));
        // The grade event stands for a practice having closed, which makes the book ask its
        // sections again.
        com.peltanix.zdap.utils.EventBusUtils.post(new com.peltanix.zdap.entity.postbean.UpGradeIdBean(5001));
        View next = book.findViewById(R.id.textbook_tab_rl_next);
        // Polls up to about 3 s until next hides. Both given lists end at or before the shown
        // section, so next hides once the refresh lands.
        for (int i = 0; i < 60 && next.isShown(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The sections are asked again for chapter 71, the chapter at parentPos 0 of leftList.
        assertTrue(sent("/apizs/Section/GetSectionGradeList").contains("sectionType=1&sid=71"));
        return book;
    }

    /** The training tabs recreated by the system (as after a rotation) still list the school's trainings and block a closed one, on both tabs. */
    @Test
    public void trainingTabsRecreatedKeepSchoolAndVip() throws Exception {
        loggedIn(1, true);
        answer("GET", "/yssxs/User/IsVip", "{\"Code\":200,\"Data\":true}");
        answer("POST", "/yssxs/StudentExam/GetPracticeExamListByPage", "{\"Code\":200,\"PageCount\":1,\"Data\":["
                + "{\"ExamId\":301,\"Name\":\"出纳岗位实训\",\"CaseId\":31,\"Close\":false,\"RollUpType\":\"0\"},"
                + "{\"ExamId\":302,\"Name\":\"会计岗位实训\",\"CaseId\":32,\"Close\":true,\"RollUpType\":\"0\"}]}");
        ActivityController<TrainActivity> train = Robolectric.buildActivity(TrainActivity.class,
                new Intent(context(), TrainActivity.class).putExtra("isSchool", true)).setup();
        idle();
        // The log length before recreation, so only the new instance's requests are checked.
        int before = requests().length();
        train.recreate();
        idle();
        String after = requests().substring(before);
        // The recreated tabs must not ask for /GetPaidJobInternshipList, which the test takes as
        // the tabs having kept the school setting.
        assertFalse(after, after.contains("/GetPaidJobInternshipList"));
        for (Fragment tab : new Fragment[]{fragment(train.get(), MyTrainingFragment.class), fragment(train.get(), ComprehensiveTrainingFragment.class)}) {
            // Toasts are cleared for each tab, so the first tab's toast cannot pass the check for
            // the second.
            ShadowToast.reset();
            row(tab.getView().findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_content).performClick();
            idle();
            // Exam 302 is closed in this response, so row 1 must still be blocked after
            // recreation.
            assertEquals("实训已被教师关闭", toast());
        }
    }

    /** On a lesson's answer card, scrolled down, the cells of answered questions that take no colour show none, not the colour of the cell they were recycled from. */
    @Test
    public void lessonAnswerCardScrolledShowsNoRecycledColour() throws Exception {
        // A member opens lesson 612, and its intent is reused to start the paper directly.
        Intent lesson = tapSecondPracticeLesson(true);
        StringBuilder questions = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            // 120 questions: indexes 0 to 59 with status 2 and 60 to 119 with status 1. The cells
            // with status 1 take no colour.
            questions.append(i == 0 ? "" : ",").append("{\"QuestionId\":").append(9300 + i).append(",\"QuestionType\":0,\"QuestionAnswerStatus\":")
                    .append(i < 60 ? 2 : 1).append("}");
        }
        answer("GET", "/yssxs/CourseExercises/GetCourseExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"GradeId\":6101,\"ExamId\":61,"
                + "\"QuestionInfoList\":[" + questions + "]}}");
        ExamCourseSecActivity1 paper = start(ExamCourseSecActivity1.class, lesson);
        click(paper, R.id.iv_card);
        ExamAnswerCardSecActivity card = start(ExamAnswerCardSecActivity.class, startedOf(ExamAnswerCardSecActivity.class));
        RecyclerView grid = card.findViewById(R.id.recyclerView);
        // The grid is sized 1080 by 800 px by hand, so it lays out only part of the 120 cells and
        // must recycle cells while scrolling.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
        for (int i = 0; i < 40; i++) {
            // 40 steps of 100 px move 4000 px down, far enough that cells from the coloured first
            // 60 are recycled into later positions.
            grid.scrollBy(0, 100);
        }
        int checked = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (grid.getChildAdapterPosition(cell) >= 60) {
                // Every visible cell at position 60 or later must have no background on
                // tv_content.
                assertEquals("cell " + grid.getChildAdapterPosition(cell), null, cell.findViewById(R.id.tv_content).getBackground());
                checked++;
            }
        }
        // At least 7 cells must have been checked, so the assert cannot pass because the scroll
        // never reached the uncoloured part.
        assertTrue("" + checked, checked > 6);
    }
}
