/*
 * Robolectric tests that drive the teacher screens against canned server replies. They check the
 * local checks done before publishing, how server refusals and false replies are shown, the
 * confirmation dialogs, and that screens recreated by the system ask again with their own ids.
 * Each test first registers replies with answer, because screens load as soon as they start. It
 * then logs in, starts a screen, and simulates typing, taps and picker turns. Finally it asserts
 * on the last toast, on the request record returned by sent and requests, and on views. The
 * private helpers work on whatever dialog or popup was shown last, so their calls must follow the
 * tap that opened it.
 */
package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.mvp.fragment.BSXStatisticsFragment2;
import com.peltanix.zdap.mvp.fragment.InClassChildFragment;
import com.peltanix.zdap.mvp.fragment.PreviewBeforeClassChildFragment;
import com.peltanix.zdap.mvp.fragment.SutUnknowFragment;
import com.peltanix.zdap.mvp.activity.BRelaseTrainTaskActivity;
import com.peltanix.zdap.mvp.activity.BSxTaskTjActivity;
import com.peltanix.zdap.mvp.activity.BSxTaskTjStatisticsActivity;
import com.peltanix.zdap.mvp.activity.ClsPrepareManagerListActivity;
import com.peltanix.zdap.mvp.activity.DialogClassActivity;
import com.peltanix.zdap.mvp.activity.MyClsStudentActivity;
import com.peltanix.zdap.mvp.activity.PreTaskAddActivity;
import com.peltanix.zdap.mvp.activity.PreviewKcActivity;
import com.peltanix.zdap.mvp.activity.StatisticsActivity;
import com.peltanix.zdap.mvp.activity.StudentPrevTaskStaticActivity;
import com.peltanix.zdap.mvp.activity.TaskBasketActivity;
import com.peltanix.zdap.zyw.activity.DutyAddActivity;
import com.peltanix.zdap.zyw.activity.DutyDetailActivity;
import com.peltanix.zdap.zyw.activity.TestActivity;
import com.peltanix.zdap.zyw.entity.JobTrainBean;
import com.peltanix.zdap.zyw.fragment.CoureTrainFragment;
import com.peltanix.zdap.zyw.fragment.Teacher.CourseChildFragmentTea2;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the teacher jobs rest on: the checks before publishing, refusals, confirmations. */
public class TeacherRulesTest extends JobTest {

    /**
     * Success envelope with code 200 and an empty message, left open after Data so each test
     * appends its payload and the closing brace. For example, OK + "true}" gives a complete object
     * whose Data is true, and OK + "[]}" gives one whose Data is an empty list.
     */
    private static final String OK = "{\"Code\":200,\"Msg\":\"\",\"Data\":";

    /**
     * Reads the text of a view in the most recently shown dialog. If no dialog was shown, or the
     * id is not in it, the call throws and the test fails. It also throws if the view found is not
     * a TextView.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Taps a view in the latest dialog, then runs queued work through idle. Without that step, the
     * toast, request or next dialog caused by the tap would not yet exist for the following
     * assert.
     */
    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * The checks come in a fixed order. With no name the name prompt wins. With a name but no Id
     * extra, the resource prompt comes next. With Id 11 the resource step passes and the missing
     * class is reported. No publish request is made in any case.
     */
    @Test
    public void previewPublishChecksNameThenResourceThenClass() throws Exception {
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        loggedIn(2, true);
        // Only CourseId is passed, so there is no existing preparation to supply resources.
        PreTaskAddActivity noResource = start(PreTaskAddActivity.class, new Intent().putExtra("CourseId", 7L));
        click(noResource, R.id.btn_save);
        assertEquals("请填写预习名称", toast());
        type(noResource, R.id.et0, "第一课预习");
        click(noResource, R.id.btn_save);
        assertEquals("请选择预习资源", toast());

        // A second screen started with Id 11. Class 5 is offered by the registered reply, but no
        // class is picked, so the class check is the one that fails.
        PreTaskAddActivity noClass = start(PreTaskAddActivity.class, new Intent().putExtra("Id", 11L).putExtra("CourseId", 7L));
        type(noClass, R.id.et0, "第一课预习");
        click(noClass, R.id.btn_save);
        assertEquals("请选择班级", toast());
        // An empty record for the publish path is what the test expects after all three refusals.
        assertEquals("", sent("/yssxs/CoursePrepareControlle/PublishCoursePreview"));
    }

    @Test
    public void emptyBasketCannotBePublishedNorDeletedFrom() throws Exception {
        // An empty cart reply, so both buttons must be refused locally without calling the server.
        answer("GET", "/yssxs/CourseTask/GetTaskCartList", OK + "[]}");
        loggedIn(2, true);
        TaskBasketActivity basket = start(TaskBasketActivity.class, new Intent().putExtra("KcId", "7").putExtra("KcName", "基础会计"));
        click(basket, R.id.btn_publish);
        assertEquals("试题篮里还没有题目", toast());
        click(basket, R.id.btn_delete);
        assertEquals("请选择要删除的题目", toast());
        // Neither the publish nor the delete endpoint may have been called.
        assertEquals("", sent("/yssxs/CourseTask/PublishCourseTask"));
        assertEquals("", sent("/yssxs/CourseTask/DeleteTaskCart"));
    }

    /**
     * Runs two rounds on one screen. First, a name of only spaces counts as empty and nothing is
     * sent. Then, with a real name and class 5 picked, the server's code 500 reply is shown
     * through its Msg. The screen stays open and the cart is not cleared.
     */
    @Test
    public void basketPublishNeedsANameAndShowsTheServersRefusal() throws Exception {
        answer("GET", "/yssxs/CourseTask/GetTaskCartList", OK + "[{\"QuestionId\":301,\"QuestionType\":1,\"QuetionName\":\"借贷记账法的记账规则\",\"Score\":5}]}");
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        answer("POST", "/yssxs/CourseTask/PublishCourseTask", "{\"Code\":500,\"Msg\":\"任务名称已存在\",\"Data\":null}");
        loggedIn(2, true);
        TaskBasketActivity basket = start(TaskBasketActivity.class, new Intent().putExtra("KcId", "7").putExtra("KcName", "基础会计"));
        // Two spaces, so the name check must trim before testing for emptiness.
        type(basket, R.id.et_name, "  ");
        click(basket, R.id.btn_publish);
        assertEquals("请输入任务名称", toast());
        assertEquals("", sent("/yssxs/CourseTask/PublishCourseTask"));

        type(basket, R.id.et_name, "第一章测验");
        // Opens the class popup, taps its first row (class 5 from the reply above), and submits
        // the popup before publishing.
        click(basket, R.id.tv_cls);
        popupRow(basket, 0);
        click(basket, R.id.popup_cls_submit);
        click(basket, R.id.btn_publish);
        // requests() is the failure message, so a failing run prints all traffic recorded so far.
        assertTrue(requests(), sent("/yssxs/CourseTask/PublishCourseTask").contains("第一章测验"));
        assertEquals("任务名称已存在", toast());
        assertFalse(basket.isFinishing());
        // A refused publish must leave the cart alone, so no clear request is expected.
        assertEquals("", sent("/yssxs/CourseTask/ClearTaskCart"));
    }

    /** The statistics screen of course task 31 (ExamStatus 1), entered with the given statu. */
    private StatisticsActivity statistics(int statu) {
        loggedIn(2, true);
        // Task id 31 is what the later assertions look for as "id=31" in recorded requests.
        // ExamStatus 1 is set on the task bean passed in the intent.
        BKcTaskListBean.DataBean task = new BKcTaskListBean.DataBean();
        task.setId(31);
        task.setExamStatus(1);
        // statu selects the screen's mode. Tests pass 2 where the hand-in prompt is expected on
        // open, and 1 where the end-task button is used. ClassInfos is an empty list.
        return start(StatisticsActivity.class, new Intent().putExtra("statu", statu).putExtra("BKcTaskListBean", task)
                .putExtra("ClassInfos", new ArrayList<BKcTaskListBean.DataBean.ClassInfosBean>()));
    }

    @Test
    public void forcedHandInAskedWhenStudentsHaveNotSubmittedAndRefusalShown() throws Exception {
        // Three students have not submitted, so opening with statu 2 shows the hand-in prompt. The
        // only answer row has GradeId 0 and IsAbsent true.
        answer("GET", "/yssxs/CourseTask/GetCourseGradeDetailByTask", OK + "{\"TotalCount\":30,\"MissCount\":2,\"NoSubmitedCount\":3,"
                + "\"GradeDetail\":[{\"GradeId\":0,\"UserName\":\"张小北\",\"IsAbsent\":true}]}}");
        // Data false is a refusal even though Code is 200, so the failure toast must follow.
        answer("POST", "/yssxs/CourseTask/BatchSubmitExam", OK + "false}");
        StatisticsActivity screen = statistics(2);
        assertEquals("还有学生未交卷，是否一键交卷", dialogText(R.id.tv_content_r));
        // In this dialog btn_cancel is the button that goes ahead: it sends BatchSubmitExam for
        // task 31.
        dialogClick(R.id.btn_cancel);
        assertTrue(requests(), sent("/yssxs/CourseTask/BatchSubmitExam").contains("id=31"));
        assertEquals("一键交卷失败", toast());

        // 学生作答: 缺考 (未作答) 的学生点不开详情
        ((ViewPager) screen.findViewById(R.id.statistics_viewpager)).setCurrentItem(1);
        idle();
        // The second tab lists answers. Its row 0 is the absent student, so tapping it only shows
        // a toast and starts no activity.
        clickRow(screen.findViewById(R.id.b_sx_task_tjdetail_rv), 0);
        assertEquals("此学生未作答", toast());
        assertEquals(null, started());
    }

    @Test
    public void endingATaskIsConfirmedFirst() throws Exception {
        // Called twice with different dialog buttons, to show which button does nothing and which
        // one ends the task.
        answer("POST", "/yssxs/CourseTask/ClosedTask", OK + "true}");
        StatisticsActivity screen = statistics(1);
        click(screen, R.id.statistics_end_task);
        assertEquals("确定结束任务吗?", dialogText(R.id.tv_content_r));
        // btn_save dismisses without ending, so no ClosedTask request may be recorded yet.
        dialogClick(R.id.btn_save);
        assertEquals("", sent("/yssxs/CourseTask/ClosedTask"));

        click(screen, R.id.statistics_end_task);
        // btn_cancel goes ahead. After the true reply, the end button is hidden as INVISIBLE
        // rather than GONE.
        dialogClick(R.id.btn_cancel);
        assertTrue(requests(), sent("/yssxs/CourseTask/ClosedTask").contains("id=31"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.statistics_end_task).getVisibility());
    }

    @Test
    public void jobTrainingFormChecksNameThenStartTime() throws Exception {
        loggedIn(2, true);
        // Started with no extras; the name check fires first, then the start-time check, and no
        // next screen is opened.
        DutyAddActivity form = start(DutyAddActivity.class);
        click(form, R.id.btn_save);
        assertEquals("请输入任务名称", toast());
        type(form, R.id.et0, "出纳月末实训");
        click(form, R.id.btn_save);
        assertEquals("请输入开始时间", toast());
        assertEquals(null, started());
    }

    /** 编辑 of an ended job-training task, confirmed with its past end time kept, sends no status update. */
    @Test
    public void endedJobTrainingTaskNeedsAnEndTimeAfterNow() throws Exception {
        // Registered so that a status update would succeed if one were sent; the test asserts none
        // is.
        answer("GET", "/yssxs/JobTrainingTask/SetTaskStatus", OK + "true}");
        loggedIn(2, true);
        // The detail screen takes its task from a sticky EventBus event, not from intent extras,
        // so the event must be posted before start. TaskFinalStatus 2 marks the task as ended.
        EventBus.getDefault().postSticky(new Gson().fromJson("{\"Id\":91,\"TaskName\":\"出纳岗位实训\",\"TaskFinalStatus\":2,"
                + "\"TrainStartTime\":\"2026-03-01 08:00:00\",\"TrainEndTime\":\"2026-03-08 18:00:00\"}", JobTrainBean.class));
        DutyDetailActivity detail = start(DutyDetailActivity.class);
        // The right-hand title view opens the edit dialog. Confirming it with the stored end time,
        // which the test expects to lie before now, must be refused.
        click(detail, R.id.tv_right); // 编辑
        dialogClick(R.id.btn_cancel); // 确认
        assertEquals("结束时间不得小于当前时间", toast());
        assertEquals("", sent("/yssxs/JobTrainingTask/SetTaskStatus"));
    }

    @Test
    public void classRosterEmptyOrRefusedShowsNoData() throws Exception {
        // An empty list must render the placeholder row rather than nothing.
        answer("GET", "/yssxs/LessonPlanningClass/GetStudentListByClassId", OK + "[]}");
        loggedIn(2, true);
        MyClsStudentActivity empty = start(MyClsStudentActivity.class, new Intent().putExtra("classId", 5L).putExtra("className", "会计1班"));
        assertTrue(texts(laidOut(empty.findViewById(R.id.recyclerView))).contains("暂无数据"));

        // Registered again for the same path so the second screen gets a code 500 refusal. Its Msg
        // must be toasted, and the list still shows the placeholder.
        answer("GET", "/yssxs/LessonPlanningClass/GetStudentListByClassId", "{\"Code\":500,\"Msg\":\"班级不存在\",\"Data\":null}");
        MyClsStudentActivity refused = start(MyClsStudentActivity.class, new Intent().putExtra("classId", 6L).putExtra("className", "会计2班"));
        assertEquals("班级不存在", toast());
        assertTrue(texts(laidOut(refused.findViewById(R.id.recyclerView))).contains("暂无数据"));
    }

    @Test
    public void newClassNeedsNameThenYear() throws Exception {
        loggedIn(2, true);
        // In this dialog btn_cancel submits. The name is checked before the enrolment year, and
        // the dialog stays open while either is missing.
        DialogClassActivity dialog = start(DialogClassActivity.class);
        click(dialog, R.id.btn_cancel);
        assertEquals("请输入内容", toast());
        type(dialog, R.id.et_3, "会计3班");
        click(dialog, R.id.btn_cancel);
        assertEquals("请选择入学年级", toast());
        assertFalse(dialog.isFinishing());
    }

    /** A phone-sized screen, as the publish form needs. */
    @Test
    @Config(qualifiers = "h800dp")
    public void trainTaskEndBeforeStartOnlyWarnsAndFalseReplyIsAFailure() throws Exception {
        // A class reply lets the form load. The false publish reply must be reported as a failure.
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherClassRelationList", OK + "[{\"ClassId\":5,\"ClassName\":\"会计1班\"}]}");
        answer("POST", "/teachertask/TeacherTask/PublishTask", OK + "false}");
        loggedIn(2, true);
        // isFullCase 1 and moduleType 1 are the extras this form is started with here.
        BRelaseTrainTaskActivity form = start(BRelaseTrainTaskActivity.class, new Intent().putExtra("isFullCase", 1).putExtra("moduleType", 1));
        type(form, R.id.et0, "月末结账实训");
        // The first pick fills one time field. The second pick, made through cl_5, lands a week
        // earlier than the first.
        click(form, R.id.cl_4);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 3, 8, 18, 0);
        click(form, R.id.cl_5);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 3, 1, 8, 0);
        // The order is only warned about: the second pick stays in tv_4 and is later sent as
        // EndTime.
        assertEquals("结束时间不得小于开始时间", toast());
        assertEquals("2027-03-01 08:00", ((TextView) form.findViewById(R.id.tv_4)).getText().toString());

        // Saving is not blocked by the earlier warning. The request carries the kept end time, and
        // the false reply gives the failure toast.
        click(form, R.id.btn_save);
        assertTrue(requests(), sent("/teachertask/TeacherTask/PublishTask").contains("\"EndTime\":\"2027-03-01 08:00\""));
        assertEquals("发布失败", toast());
    }

    @Test
    public void jobTrainingPublishNeedsALessonPreparation() throws Exception {
        // IsHasCourse false means no lesson preparation exists, so publishing must stop with the
        // prepare-first toast.
        answer("GET", "/yssxs/LessonPlanningClass/GetTeacherIsCanPublishTask", OK + "{\"IsHasClass\":true,\"IsHasCourse\":false}}");
        loggedIn(2, true);
        TestActivity tasks = start(TestActivity.class);
        // The course fragments are children of the fragment in fragment_course_child_mid. The save
        // button is tapped in each CoureTrainFragment found there.
        Fragment mid = tasks.getSupportFragmentManager().findFragmentById(R.id.fragment_course_child_mid);
        for (Fragment f : mid.getChildFragmentManager().getFragments()) {
            if (f instanceof CoureTrainFragment) {
                f.getView().findViewById(R.id.btn_save).performClick();
                idle();
            }
        }
        assertEquals("请先去备课", toast());
        // The toast must come from the server's answer, so the permission request has to be in the
        // record.
        assertTrue(requests(), requests().contains("GetTeacherIsCanPublishTask"));
    }

    /** Editing a running job-training task whose end has passed, confirmed without picking a time, is refused. */
    @Test
    public void trainTaskEditWithPastEndIsRefusedWithoutPicking() throws Exception {
        // A running task (status 1) whose end time the test expects to be past.
        answer("GET", "/yssxs/JobTrainingTask/GetJobTrainingTaskTeacherList", OK + "[{\"Id\":91,\"TaskName\":\"出纳岗位实训\",\"TaskFinalStatus\":1,"
                + "\"TrainStartTime\":\"2020-03-01 08:00:00\",\"TrainEndTime\":\"2020-03-08 18:00:00\"}]}");
        answer("POST", "/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask", OK + "true}");
        loggedIn(2, true);
        TestActivity tasks = start(TestActivity.class);
        CoureTrainFragment train = TeacherJobsTest.trainTasks(tasks);
        // A long press opens the row's menu, and TeacherJobsTest.edit chooses editing from it.
        row(train.getView().findViewById(R.id.recyclerView), 0).performLongClick();
        idle();
        TeacherJobsTest.edit(tasks);
        // The edit dialog shows the task's start time, proving it was filled from the listed row.
        assertEquals("开始时间：2020-03-01 08:00", dialogText(R.id.et_1));
        // Confirming without picking a new end must be refused, with no publish or update request
        // sent.
        dialogClick(R.id.btn_cancel);
        assertEquals("结束时间不得小于当前时间", toast());
        assertEquals("", sent("/yssxs/JobTrainingTask/PublishOrUpdateJobTraingingTask"));
    }

    /** An end picked before the start on one course task does not block confirming the edit of another. */
    @Test
    public void courseTaskEditNotBlockedByAnEarlierTasksInvalidEnd() throws Exception {
        // Two course tasks, 31 and 32, each a month apart with its own start and close time.
        answer("POST", "/yssxs/Task/GetTaskByPageAll", OK + "[{\"Id\":31,\"Name\":\"第一章测验\",\"ExamStatus\":1,\"TaskType\":1,"
                + "\"StartTime\":\"2027-03-01 08:00:00\",\"CloseTime\":\"2027-03-08 18:00:00\"},"
                + "{\"Id\":32,\"Name\":\"第二章测验\",\"ExamStatus\":1,\"TaskType\":1,"
                + "\"StartTime\":\"2027-04-01 08:00:00\",\"CloseTime\":\"2027-04-08 18:00:00\"}]}");
        answer("POST", "/yssxs/Task/EditTaskInfo", OK + "true}");
        loggedIn(2, true);
        TestActivity tasks = start(TestActivity.class);
        Fragment mid = tasks.getSupportFragmentManager().findFragmentById(R.id.fragment_course_child_mid);
        // Stays null if no CourseChildFragmentTea2 is attached, and the test then fails at the
        // next line.
        Fragment course = null;
        for (Fragment f : mid.getChildFragmentManager().getFragments()) {
            if (f instanceof CourseChildFragmentTea2) {
                course = f;
            }
        }
        View list = course.getView().findViewById(R.id.recyclerView);

        // First, edit task 31 and pick an end a month before its start, which raises the warning.
        row(list, 0).performLongClick();
        idle();
        TeacherJobsTest.edit(tasks);
        // The edit dialog is kept here because the picker opened next becomes the latest dialog,
        // and closing must target the edit dialog.
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        dialogClick(R.id.et_2);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2027, 2, 1, 8, 0);
        assertEquals("结束时间不得小于开始时间", toast());
        edit.findViewById(R.id.iv_close).performClick();
        idle();

        // Next, edit task 32 and confirm at once. The request must carry Id 32 and task 32's own
        // CloseTime, not the invalid pick left from task 31.
        row(list, 1).performLongClick();
        idle();
        TeacherJobsTest.edit(tasks);
        dialogClick(R.id.btn_cancel);
        String sent = sent("/yssxs/Task/EditTaskInfo");
        assertTrue(requests(), sent.contains("\"Id\":32") && sent.contains("2027-04-08 18:00"));
    }

    /** Turns the picker's wheels (year, month, day, hour, minute) to the values and taps 确定. */
    private static void pick(View picker, int... values) {
        // Collects the whole tree below the picker dialog in depth-first order, root first.
        List<View> views = new ArrayList<>();
        all(picker, views);
        // Wheels get values in the order they occur in the tree. Extra wheels keep their values,
        // and extra values are ignored.
        int i = 0;
        for (View v : views) {
            // NumberPicker.setValue does not notify value-change listeners, so the result depends
            // on the dialog reading the wheels when the confirm text is tapped.
            if (v instanceof NumberPicker && i < values.length) {
                ((NumberPicker) v).setValue(values[i++]);
            }
        }
        for (View v : views) {
            // Matches any TextView whose text is exactly 确定. contentEquals compares the
            // CharSequence without converting styled text first.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        // Lets the picker's callbacks, toasts and field updates run before the caller asserts.
        idle();
    }

    private static void all(View view, List<View> out) {
        // Adds the view itself before its children, so the order is a pre-order walk.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps a row of the list in the popup last shown over the activity. */
    private static void popupRow(android.app.Activity activity, int position) {
        // The popup is taken as the last child of the activity's content view. If no popup was
        // added, that child is the screen's own layout, and a recyclerView in it would be tapped
        // instead.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View layer = content.getChildAt(content.getChildCount() - 1);
        clickRow(layer.findViewById(R.id.recyclerView), position);
    }

    /** The statistics screen recreated by the system (as after a rotation) restores its three tabs. */
    @Test
    public void statisticsTabsSurviveRecreation() throws Exception {
        // An empty GradeDetail list, so the tabs load without rows.
        answer("GET", "/yssxs/CourseTask/GetCourseGradeDetailByTask", OK + "{\"GradeDetail\":[]}}");
        // a statistics screen held by its controller, so that it can be recreated
        ActivityController<StatisticsActivity> screen = Robolectric.buildActivity(StatisticsActivity.class, statistics(1).getIntent()).setup();
        idle();
        ((ViewPager) screen.get().findViewById(R.id.statistics_viewpager)).setCurrentItem(2);
        idle();
        screen.recreate();
        idle();
        List<String> tabs = new ArrayList<>();
        for (Fragment tab : screen.get().getSupportFragmentManager().getFragments()) {
            tabs.add(tab.getClass().getSimpleName());
        }
        // All three tab fragment classes must be among those restored after recreation.
        assertTrue(tabs.toString(), tabs.containsAll(Arrays.asList("StatisticsFragment", "StatisticsFragment1", "StatisticsFragment2")));
    }

    /** The list shown by the first attached fragment of the given class. */
    private static View listOf(FragmentActivity activity, Class<? extends Fragment> type, int list) {
        // Looks only at the activity's own fragments, not their children, and skips any without a
        // view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(list);
            }
        }
        // Fails the test by naming the fragment class that has no attached view.
        throw new AssertionError("not attached: " + type.getSimpleName());
    }

    /** A keyword typed in the preview statistics stays on load-more, on a pull to refresh and on a class switch. */
    @Test
    public void previewStatisticsSearchKeepsItsKeyword() throws Exception {
        // One preview with two classes, 5 and 6, plus a two-row student list used by every reload.
        answer("GET", "/yssxs/CoursePrepareControlle/GetTeacherCoursePreviewList", OK + "[{\"Id\":21,\"CoursePrepareId\":11,\"CoursePreviewName\":\"预习一\","
                + "\"ClassList\":[{\"ClassId\":5,\"ClassName\":\"会计1班\"},{\"ClassId\":6,\"ClassName\":\"会计2班\"}]}]}");
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentNumberAndHadCheckNumberRecord", OK + "{\"HadCheckNumber\":1,\"NotCheckNumber\":1,\"StudentNumber\":2}}");
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList", OK + "[{\"Name\":\"张小北\",\"StudentNo\":\"2025001\",\"StatusStr\":\"已查看\"},"
                + "{\"Name\":\"李小南\",\"StudentNo\":\"2025002\",\"StatusStr\":\"未查看\"}]}");
        loggedIn(2, true);
        ClsPrepareManagerListActivity list = start(ClsPrepareManagerListActivity.class, new Intent().putExtra("kzName", "基础会计").putExtra("kzId", "7").putExtra("courseId", 7L));
        // Tapping tv_end_cls in row 0 starts the statistics screen. startedOf returns that intent,
        // so the screen can be started for real.
        row(list.findViewById(R.id.rec_base), 0).findViewById(R.id.tv_end_cls).performClick();
        StudentPrevTaskStaticActivity screen = start(StudentPrevTaskStaticActivity.class, startedOf(StudentPrevTaskStaticActivity.class));
        String path = "/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList";
        // The length of the path's record so far. The substring later keeps only requests made
        // after the keyword was typed.
        int before = sent(path).length();
        type(screen, R.id.tv_key_search, "2025");
        SmartRefreshLayout refresh = (SmartRefreshLayout) screen.findViewById(R.id.rec_stu).getParent();
        // autoRefresh and autoLoadMore return true only when the action starts, so each one
        // asserts that the pull really ran.
        assertTrue(refresh.autoRefresh());
        idle();
        assertTrue(refresh.autoLoadMore());
        idle();
        click(screen, R.id.statistics_cls_tv);
        ListView classes = find(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Taps the second entry of the class popup's list. The test then expects a request
        // carrying ClassId=5.
        classes.performItemClick(classes.getAdapter().getView(1, null, classes), 1, 1);
        idle();
        String typed = sent(path).substring(before);
        // Checks that load-more reached page 2 and that the class switch asked for class 5. Then
        // every line after the typed keyword must carry KeyWord=2025.
        assertTrue(typed, typed.contains("PageIndex=2") && typed.contains("ClassId=5"));
        for (String line : typed.split("\n")) {
            assertTrue(line, line.contains("KeyWord=2025"));
        }
    }

    /** Picking in the training statistics a case that has no detail rows shows none of the last case's rows. */
    @Test
    public void trainingStatisticsOfACaseWithoutRowsShowNoneOfTheLastCase() throws Exception {
        // Two cases, 61 and 62. Detail rows are first answered with two questions.
        answer("GET", "/teachertask/TeacherTask/GetCaseBreviaryList", OK + "[{\"CaseId\":61,\"CaseName\":\"华丰公司月末结账\",\"ModuleType\":1},"
                + "{\"CaseId\":62,\"CaseName\":\"华丰公司纳税申报\",\"ModuleType\":2}]}");
        answer("GET", "/statistics/TaskStatistics/GetTaskGradeDetailList", OK + "[{\"QuestionId\":71,\"QuestionName\":\"编制结账分录\",\"QuestionType\":1,"
                + "\"TotalCount\":30,\"FinishCount\":7},{\"QuestionId\":72,\"QuestionName\":\"结转损益\",\"QuestionType\":1,\"TotalCount\":30,\"FinishCount\":5}]}");
        loggedIn(2, true);
        BSxTaskTjActivity tj = start(BSxTaskTjActivity.class, new Intent().putExtra("groupId", 51L).putExtra("status", 2).putExtra("taskName", "月末实训"));
        // The detail button of the first case row starts the statistics screen, and its intent is
        // replayed with start.
        row(tj.findViewById(R.id.b_sx_task_tj_rv), 0).findViewById(R.id.item_b_sx_task_detail_btn).performClick();
        idle();
        BSxTaskTjStatisticsActivity stats = start(BSxTaskTjStatisticsActivity.class, startedOf(BSxTaskTjStatisticsActivity.class));
        View rows = listOf(stats, BSXStatisticsFragment2.class, R.id.statistics_rv);
        assertEquals(2, laidOut(rows).getAdapter().getItemCount());

        // From here the detail reply is empty, so rows shown after switching can only be left from
        // the last case.
        answer("GET", "/statistics/TaskStatistics/GetTaskGradeDetailList", OK + "[]}");
        click(stats, R.id.b_sx_task_tj_title_btn);
        // Picks the second case (CaseId 62) in the title popup. The list must drop to 0 rows
        // rather than keep the two earlier ones.
        clickRow(shadowOf(stats.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ppwindow_rv), 1);
        String path = "/statistics/TaskStatistics/GetTaskGradeDetailList";
        assertTrue(sent(path), sent(path).contains("caseId=62"));
        assertEquals(0, laidOut(rows).getAdapter().getItemCount());
    }

    /** The preview statistics recreated by the system (as after a rotation) ask again for their own preview. */
    @Test
    public void previewStatisticsSurviveRecreation() throws Exception {
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentNumberAndHadCheckNumberRecord", OK + "{\"HadCheckNumber\":1,\"NotCheckNumber\":1,\"StudentNumber\":2}}");
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList", OK + "[{\"Name\":\"张小北\",\"StudentNo\":\"2025001\",\"StatusStr\":\"已查看\"},"
                + "{\"Name\":\"李小南\",\"StudentNo\":\"2025002\",\"StatusStr\":\"未查看\"}]}");
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentDoubtDetailList", OK + "[{\"CourseFileId\":31,\"FileName\":\"借贷记账法.pdf\",\"UnknowCount\":2},"
                + "{\"CourseFileId\":32,\"FileName\":\"会计要素.pdf\",\"UnknowCount\":1}]}");
        loggedIn(2, true);
        // Preview 21 is passed only as couPreviewId. After recreation every request must still
        // name 21, and none may carry a zero preview id.
        ActivityController<StudentPrevTaskStaticActivity> screen = Robolectric.buildActivity(StudentPrevTaskStaticActivity.class,
                new Intent(context(), StudentPrevTaskStaticActivity.class).putExtra("couPreviewId", 21L)).setup();
        idle();
        ((ViewPager) screen.get().findViewById(R.id.vp_static)).setCurrentItem(1);
        idle();
        int before = requests().length();
        screen.recreate();
        idle();
        String after = requests().substring(before);
        assertTrue(after, after.contains("CoursePreviewId=21") && after.contains("couPreviewId=21"));
        assertFalse(after, after.contains("PreviewId=0"));
        assertTrue(texts(laidOut(listOf(screen.get(), SutUnknowFragment.class, R.id.rec_base))).contains("会计要素.pdf"));
    }

    /** A lesson's preview screen recreated by the system asks again for its own preparation in both tabs. */
    @Test
    public void lessonPreviewSurvivesRecreation() throws Exception {
        // Two before-class files, plus one in-class block holding two topics.
        answer("GET", "/yssxs/CoursePrepareControlle/GetCoursePrepareFilesList", OK + "[{\"CourseFileId\":8,\"FileName\":\"会计要素\",\"IsFile\":true},"
                + "{\"CourseFileId\":9,\"FileName\":\"借贷记账法\",\"IsFile\":true}]}");
        answer("GET", "/yssxs/TeachCourseControlle/GetCourseTestResourceList", OK + "[{\"FileList\":[],"
                + "\"TopicList\":[{\"Id\":301,\"Title\":\"借贷记账法的记账规则\",\"QuestionType\":1},{\"Id\":302,\"Title\":\"会计等式\",\"QuestionType\":1}]}]}");
        loggedIn(2, true);
        // The preparation is 11 for course 7. After recreation both tabs must ask with 11 and
        // never with 0.
        ActivityController<PreviewKcActivity> screen = Robolectric.buildActivity(PreviewKcActivity.class,
                new Intent(context(), PreviewKcActivity.class).putExtra("Id", 11L).putExtra("CourseId", 7L)).setup();
        idle();
        int before = requests().length();
        screen.recreate();
        idle();
        ((ViewPager) screen.get().findViewById(R.id.preview_viewpager)).setCurrentItem(1);
        idle();
        String after = requests().substring(before);
        assertTrue(after, after.contains("CoursePrepareId=11") && after.contains("couPrepareId=11"));
        assertFalse(after, after.contains("PrepareId=0"));
        assertTrue(texts(laidOut(listOf(screen.get(), PreviewBeforeClassChildFragment.class, R.id.rec_base))).contains("借贷记账法"));
        // The in-class tab shows the two topics of the single block, not the one block itself.
        assertEquals(2, laidOut(listOf(screen.get(), InClassChildFragment.class, R.id.rec_base)).getAdapter().getItemCount());
    }

    /** Pulling up the students' doubts, a list that is not paged, does not list its rows twice. */
    @Test
    public void studentDoubtsAreNotListedTwiceOnLoadMore() throws Exception {
        StringBuilder doubts = new StringBuilder();
        // Builds ten doubts: CourseFileId 31 to 40, named 第1课.pdf to 第10课.pdf. Ten rows is the
        // count load-more must not double.
        for (int i = 1; i <= 10; i++) {
            doubts.append(i > 1 ? "," : "").append("{\"CourseFileId\":").append(30 + i).append(",\"FileName\":\"第").append(i).append("课.pdf\",\"UnknowCount\":1}");
        }
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentDoubtDetailList", OK + "[" + doubts + "]}");
        loggedIn(2, true);
        StudentPrevTaskStaticActivity screen = start(StudentPrevTaskStaticActivity.class, new Intent().putExtra("couPreviewId", 21L));
        ((ViewPager) screen.findViewById(R.id.vp_static)).setCurrentItem(1);
        idle();
        View list = listOf(screen, SutUnknowFragment.class, R.id.rec_base);
        assertEquals(10, laidOut(list).getAdapter().getItemCount());
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        idle();
        // The doubts list is not paged, so a pull-up must leave the count at 10 instead of
        // appending the same rows to make 20.
        assertEquals(10, laidOut(list).getAdapter().getItemCount());
    }

    /** A failed pull-up on the preview statistics ends loading, and the next pull-up asks for the same page again. */
    @Test
    public void previewStatisticsAskAgainForPageThatFailed() throws Exception {
        String path = "/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList";
        String rows = OK + "[{\"Name\":\"张小北\",\"StudentNo\":\"2025001\",\"StatusStr\":\"已查看\"},"
                + "{\"Name\":\"李小南\",\"StudentNo\":\"2025002\",\"StatusStr\":\"未查看\"}]}";
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentNumberAndHadCheckNumberRecord", OK + "{\"HadCheckNumber\":1,\"NotCheckNumber\":1,\"StudentNumber\":2}}");
        answer("GET", path, rows);
        loggedIn(2, true);
        StudentPrevTaskStaticActivity screen = start(StudentPrevTaskStaticActivity.class, new Intent().putExtra("couPreviewId", 21L));
        SmartRefreshLayout refresh = (SmartRefreshLayout) listOf(screen, com.peltanix.zdap.mvp.fragment.StudentStaticsFragment.class, R.id.rec_stu).getParent();
        // Deleting the stored reply for the path makes the next load-more request fail. The delete
        // must succeed, so the reply was really in place.
        assertTrue(new java.io.File(data, "GET" + path + ".json").delete());
        assertTrue(refresh.autoLoadMore());
        idle();
        // A failed load must end the loading state, or the next pull-up could not start.
        assertFalse(refresh.isLoading());
        answer("GET", path, rows);
        assertTrue(refresh.autoLoadMore());
        idle();
        String[] sent = sent(path).split("\n");
        // The last request still asks for page 2, so the failed attempt did not advance the page
        // counter.
        assertTrue(sent[sent.length - 1], sent[sent.length - 1].contains("PageIndex=2"));
    }

    /** A pull-up on the preview statistics whose first list failed makes no crash and shows the rows it got. */
    @Test
    public void previewStatisticsPulledUpAfterFailedFirstLoad() throws Exception {
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentNumberAndHadCheckNumberRecord", OK + "{\"HadCheckNumber\":1,\"NotCheckNumber\":1,\"StudentNumber\":2}}");
        // No reply is registered yet for the list path, so the screen's first list load fails.
        loggedIn(2, true);
        StudentPrevTaskStaticActivity screen = start(StudentPrevTaskStaticActivity.class, new Intent().putExtra("couPreviewId", 21L));
        // Registered only after the failed first load, so that the pull-up that follows succeeds.
        answer("GET", "/yssxs/CoursePrepareControlle/GetStudentPreviewCourseDetailList", OK + "[{\"Name\":\"张小北\",\"StudentNo\":\"2025001\",\"StatusStr\":\"已查看\"},"
                + "{\"Name\":\"李小南\",\"StudentNo\":\"2025002\",\"StatusStr\":\"未查看\"}]}");
        View list = listOf(screen, com.peltanix.zdap.mvp.fragment.StudentStaticsFragment.class, R.id.rec_stu);
        assertTrue(((SmartRefreshLayout) list.getParent()).autoLoadMore());
        idle();
        assertFalse(((SmartRefreshLayout) list.getParent()).isLoading());
        // The pull-up shows the rows it received, even though no first page was ever loaded.
        assertTrue(texts(laidOut(list)).contains("李小南"));
    }

    /** The statistics screen recreated by the system (as after a rotation) asks again for its own task on every tab, and its hand-in prompt reloads the answers shown. */
    @Test
    public void statisticsTabsRecreatedKeepTheirTask() throws Exception {
        // Two graded answers; the totals leave students who have not submitted, so the hand-in
        // prompt shows.
        answer("GET", "/yssxs/CourseTask/GetCourseGradeDetailByTask", OK + "{\"TotalCount\":30,\"MissCount\":2,\"NoSubmitedCount\":3,\"GradeDetail\":["
                + "{\"GradeId\":81,\"UserName\":\"张小北\"},{\"GradeId\":82,\"UserName\":\"李小南\"}]}}");
        answer("GET", "/yssxs/CourseTask/GetTaskSectionGradeDetailList", OK + "[{\"QuestionId\":301,\"QuestionName\":\"借贷记账法\",\"TotalCount\":30,\"ErrorCount\":3},"
                + "{\"QuestionId\":302,\"QuestionName\":\"会计等式\",\"TotalCount\":30,\"ErrorCount\":5}]}");
        answer("POST", "/yssxs/CourseTask/BatchSubmitExam", OK + "true}");
        List<Throwable> crashes = new ArrayList<>();
        // Collects RxJava errors that could not be delivered instead of letting them crash. The
        // handler is global and is not reset by this test.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        // statu 2 opens with the hand-in prompt. The screen is built under a controller so that it
        // can be recreated.
        ActivityController<StatisticsActivity> screen = Robolectric.buildActivity(StatisticsActivity.class, statistics(2).getIntent()).setup();
        idle();
        ((ViewPager) screen.get().findViewById(R.id.statistics_viewpager)).setCurrentItem(2);
        idle();
        int before = requests().length();
        screen.recreate();
        idle();
        String after = requests().substring(before);
        assertTrue(after, after.contains("/GetTaskSectionGradeDetailList") && after.contains("/GetCourseGradeDetailByTask"));
        // A task id lost on recreation would appear as taskId=0.
        assertFalse(after, after.contains("taskId=0"));
        assertEquals(2, laidOut(listOf(screen.get(), com.peltanix.zdap.mvp.fragment.StatisticsFragment2.class, R.id.statistics_rv)).getAdapter().getItemCount());

        // The recreated screen shows the hand-in prompt again.
        assertEquals("还有学生未交卷，是否一键交卷", dialogText(R.id.tv_content_r));
        // The number of record lines for the grade path before confirming.
        int asked = sent("/yssxs/CourseTask/GetCourseGradeDetailByTask").split("\n").length;
        dialogClick(R.id.btn_cancel);
        // the first page and the answer page shown both ask again
        assertEquals(asked + 2, sent("/yssxs/CourseTask/GetCourseGradeDetailByTask").split("\n").length);
        // No RxJava error was raised during recreation or the reloads.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
