package com.peltanix.zdap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.entity.BookkeepingVoucherEntity;
import com.peltanix.zdap.entity.CompInfBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.mvp.activity.BillPrevewActivity;
import com.peltanix.zdap.mvp.activity.BookkeepingVoucherWebActivity;
import com.peltanix.zdap.mvp.activity.CasePreviewActivity;
import com.peltanix.zdap.mvp.activity.CashierCheckWebActivity;
import com.peltanix.zdap.mvp.activity.CashierPaymentActivity;
import com.peltanix.zdap.mvp.activity.CheckBillActivity;
import com.peltanix.zdap.mvp.activity.CompOrderDetailActivity;
import com.peltanix.zdap.mvp.activity.CourseDrawerActivity;
import com.peltanix.zdap.mvp.activity.FormSelectActivity;
import com.peltanix.zdap.mvp.activity.MainDrawerActivity;
import com.peltanix.zdap.mvp.activity.PracticalTrainingWebActivity;
import com.peltanix.zdap.mvp.activity.PracticeProblemWebActivity;
import com.peltanix.zdap.mvp.activity.SearchZhangExpandActivity;
import com.peltanix.zdap.mvp.activity.SelectBlankActivity;
import com.peltanix.zdap.mvp.activity.SettleAccountsWebActivity;
import com.peltanix.zdap.mvp.activity.SynthesistSelectActivity;
import com.peltanix.zdap.mvp.activity.TaskCalendaActivity;
import com.peltanix.zdap.mvp.activity.TrainBeginActivity;
import com.peltanix.zdap.mvp.activity.TrainZhangActivity;
import com.peltanix.zdap.mvp.activity.ZhangCreateActivity1;
import com.peltanix.zdap.mvp.fragment.AccountingEntryFragment;
import com.peltanix.zdap.mvp.fragment.CashierAuditFragment;
import com.peltanix.zdap.mvp.fragment.CashierFragment;
import com.peltanix.zdap.mvp.fragment.FinanceFormFragment;
import com.peltanix.zdap.mvp.fragment.TaxDeclarationFragment;
import com.peltanix.zdap.mvp.fragment.FormRowFirstFragment;
import com.peltanix.zdap.mvp.fragment.CompInfLeftFragment;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment1;
import com.peltanix.zdap.weiget.CenterListPopupView;
import com.peltanix.zdap.weiget.DutyCartoonPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.io.File;
import java.util.List;

/** Cloud internship in a virtual company. */
public class InternshipJobsTest extends JobTest {

    @Before
    public void clearBus() {
        EventBus.getDefault().removeAllStickyEvents();
        loggedIn(1, true);
    }

    /** A company's internship shows its months and their tasks; the start button opens the case preview. */
    @Test
    public void browseCompanyInternship() throws Exception {
        answer("GET", "/yssxc/Onboarding/GetCaseInfoOnboarding",
                "{\"Code\":200,\"Data\":{\"Id\":7,\"Name\":\"云帆商贸\",\"Rate\":3,\"Description\":\"商贸公司\",\"LogoUrl\":\"logo.png\"}}");
        answer("GET", "/yssxc/Onboarding/GetMonthTaskList", "{\"Code\":200,\"Data\":["
                + "{\"Id\":31,\"Name\":\"1月\",\"IsPaid\":true,\"GradeId\":5,\"ExamId\":41,\"Description\":\"开票\",\"Target\":\"记账\",\"Integral\":\"20\"},"
                + "{\"Id\":32,\"Name\":\"2月\",\"IsPaid\":false,\"GradeId\":6,\"ExamId\":42}]}");
        CompOrderDetailActivity activity = start(CompOrderDetailActivity.class,
                new Intent().putExtra("compId", 7L).putExtra("caseName", "云帆商贸"));

        String shown = texts(activity.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("1月") && shown.contains("2月") && shown.contains("20分") && shown.contains("开始实习"));
        assertTrue(sent("/yssxc/Onboarding/GetMonthTaskList").contains("\tid=7\t"));
        // the month pages show the list's own data: no month task is asked for
        assertEquals("", sent("/yssxc/Onboarding/GetMonthTaskByIdApp"));
        // the screen's own start button (each month page has one with the same id, which opens TrainBeginActivity)
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.vp_1).getParent();
        page.getChildAt(page.getChildCount() - 1).performClick();
        Intent next = started();
        assertEquals(CasePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("mode", 0));
        assertEquals(31, next.getLongExtra("monthTaskId", 0));
        assertEquals(41, next.getLongExtra("ExamId", 0));

        // the second month's tab: the start button carries that month's task and grade
        find(activity.findViewById(R.id.tablayout), LinearLayout.class).getChildAt(1).performClick();
        page.getChildAt(page.getChildCount() - 1).performClick();
        next = started();
        assertEquals(32, next.getLongExtra("monthTaskId", 0));
        assertEquals(6, next.getLongExtra("gradeId", 0));

        // opened on a named month (as from a training list): the start button carries that month's grade
        activity = start(CompOrderDetailActivity.class, new Intent().putExtra("compId", 7L).putExtra("caseName", "云帆商贸").putExtra("monthName", "2月"));
        page = (ViewGroup) activity.findViewById(R.id.vp_1).getParent();
        page.getChildAt(page.getChildCount() - 1).performClick();
        next = started();
        assertEquals(32, next.getLongExtra("monthTaskId", 0));
        assertEquals(6, next.getLongExtra("gradeId", 0));
    }

    /** Back pressed before the company info and the months arrive; their late replies don't crash the closed screen. */
    @Test
    public void backBeforeCompanyInternshipArrives() throws Exception {
        answer("GET", "/yssxc/Onboarding/GetCaseInfoOnboarding",
                "{\"Code\":200,\"Data\":{\"Id\":7,\"Name\":\"云帆商贸\",\"Rate\":3,\"Description\":\"商贸公司\",\"LogoUrl\":\"logo.png\"}}");
        answer("GET", "/yssxc/Onboarding/GetMonthTaskList", "{\"Code\":200,\"Data\":[{\"Id\":31,\"Name\":\"1月\",\"IsPaid\":true,\"GradeId\":5}]}");
        // an exception in a reply's callback goes to RxJava's error handler (on a device, a crash)
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        CompOrderDetailActivity activity = Robolectric.buildActivity(CompOrderDetailActivity.class,
                new Intent(context(), CompOrderDetailActivity.class).putExtra("compId", 7L).putExtra("caseName", "云帆商贸")).create().start().resume().get();
        activity.onBackPressed();
        idle();
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertTrue(activity.isFinishing());
        assertTrue(requests(), sent("/yssxc/Onboarding/GetCaseInfoOnboarding").contains("\tid=7\t"));
    }

    /** A month opened from the mall: the month page's start button does nothing while its task has not loaded. */
    @Test
    public void monthStartWaitsForItsTask() throws Exception {
        CompOrderDetailActivity activity = start(CompOrderDetailActivity.class, new Intent().putExtra("isEmptyTip", true)
                .putExtra("Category", 2).putExtra("TargetId", 31L).putExtra("monthName", "1").putExtra("caseName", "云帆商贸"));
        assertTrue(requests(), sent("/yssxc/Onboarding/GetMonthTaskByIdApp").contains("id=31"));
        View month = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            month = page instanceof CompInfLeftFragment ? page.getView() : month;
        }
        month.findViewById(R.id.btn_enter).performClick();
        idle();
        assertNull(started());
    }

    /** The company background and its rules show as tabs; with no grade yet the button creates the account set. */
    @Test
    public void readCompanyThenStart() throws Exception {
        answer("GET", "/yssxc/Onboarding/GetCaseRegulationList", "{\"Code\":200,\"Data\":["
                + "{\"Name\":\"财务制度\",\"ItemDetail\":[{\"Name\":\"报销\",\"Content\":\"凭票报销\"}]}]}");
        TrainBeginActivity activity = start(TrainBeginActivity.class, new Intent().putExtra("compId", 7L)
                .putExtra("ExamId", 41L).putExtra("IsPaid", true).putExtra("monthTaskId", 31L));
        String shown = texts(activity.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("公司背景") && shown.contains("财务制度") && shown.contains("新建账套"));
        assertTrue(sent("/yssxc/Onboarding/GetCaseRegulationList").contains("\tid=7\t"));

        click(activity, R.id.btn_create);
        Intent next = started();
        assertEquals(ZhangCreateActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals(41, next.getLongExtra("examId", 0));
        assertTrue(next.getBooleanExtra("isPaid", false));
    }

    /** Company page: the page is told its case on load; with a grade already made the button starts the internship. */
    @Test
    public void companyPageThenStart() {
        CasePreviewActivity activity = start(CasePreviewActivity.class, new Intent().putExtra("mode", 5).putExtra("showBot", true)
                .putExtra("hasAcount", true).putExtra("compId", 7L).putExtra("gradeId", 5L).putExtra("ExamId", 41L)
                .putExtra("IsPaid", true).putExtra("monthTaskId", 31L));
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:H5getData(") && js.contains("\"caseId\":\"7\""));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("立即实习"));

        click(activity, R.id.btn_create);
        Intent next = started();
        assertEquals(TaskCalendaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getLongExtra("gradeId", 0));
        assertEquals(31, next.getLongExtra("monthTaskId", 0));
        activity.closeWebViewAction();
        assertTrue(activity.isFinishing());
    }

    /** The account set shows the company's taxpayer type and standard; creating it opens the calendar with the new grade. */
    @Test
    public void createAccountSet() throws Exception {
        EventBus.getDefault().postSticky(new Gson().fromJson(
                "{\"Data\":{\"Name\":\"云帆商贸\",\"Taxpayer\":0,\"AccountingStandard\":1}}", CompInfBean.class));
        answer("POST", "/yssxc/CalendarBill/CreateUserMasterAnswerRecord", "{\"Code\":200,\"Data\":88}");
        ZhangCreateActivity1 activity = start(ZhangCreateActivity1.class, new Intent().putExtra("examId", 41L)
                .putExtra("isPaid", true).putExtra("monthTaskId", 31L).putExtra("compId", 7L));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("一般纳税人") && shown.contains("企业") && shown.contains("按月结转"));

        click(activity, R.id.btn_create);
        String body = sent("/yssxc/CalendarBill/CreateUserMasterAnswerRecord");
        assertTrue(body, body.contains("\"ExamId\":41") && body.contains("\"IsBought\":true"));
        Intent next = started();
        assertEquals(TaskCalendaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88, next.getLongExtra("gradeId", 0));
        assertEquals("创建成功", toast());
    }

    /** The calendar lists the month's tasks; picking a day and a post opens the job desk on that post. */
    @Test
    public void monthlyJobDesk() throws Exception {
        answer("GET", "/yssxc/CalendarBill/GetCalendarTaskList", "{\"Code\":200,\"Data\":{\"CalendarDateList\":["
                + "{\"Date\":\"2019-09-03\",\"JobDescription\":\"收到货款\",\"JobStatus\":0}]}}");
        answer("GET", "/yssxc/TopicBase/GetUserCasePositionList", "{\"Code\":200,\"Data\":["
                + "{\"PositionId\":3,\"PositionName\":\"全盘会计\"},{\"PositionId\":4,\"PositionName\":\"出纳\"}]}");
        TaskCalendaActivity calendar = start(TaskCalendaActivity.class, new Intent().putExtra("examId", 41L)
                .putExtra("gradeId", 88L).putExtra("monthTaskId", 31L).putExtra("compId", 7L).putExtra("isPaid", true));
        assertTrue(sent("/yssxc/CalendarBill/GetCalendarTaskList").contains("GradeId=88"));
        RecyclerView days = calendar.findViewById(R.id.recyclerView);
        assertTrue(texts(days).toString(), texts(days).contains("收到货款"));
        clickRow(days, 0);
        DutyCartoonPopup popup = find(calendar.getWindow().getDecorView(), DutyCartoonPopup.class);
        assertTrue(texts(popup).toString(), texts(popup).contains("出纳"));
        clickRow(find(popup, RecyclerView.class), 0);

        Intent desk = started();
        assertEquals(MainDrawerActivity.class.getName(), desk.getComponent().getClassName());
        assertEquals("全盘会计", desk.getStringExtra("positionName"));
        assertEquals(3, desk.getLongExtra("positionId", 0));
        assertEquals("2019-09-03", desk.getStringExtra("startDate"));
        MainDrawerActivity activity = start(MainDrawerActivity.class, desk);
        assertTrue(texts(activity.findViewById(R.id.tv_title)).contains("审核票据"));
        assertTrue(sent("/yssxc/Summary/GetSummary").contains("id=7"));
        assertTrue(sent("/yssxc/SubjectBack/GetSubjectByType").contains("id=7"));
    }

    /** A numbered job description whose item holds the next item's digit keeps that digit. */
    @Test
    public void calendarKeepsDigitsOfJobDescription() throws Exception {
        answer("GET", "/yssxc/CalendarBill/GetCalendarTaskList", "{\"Code\":200,\"Data\":{\"CalendarDateList\":["
                + "{\"Date\":\"2019-09-03\",\"JobDescription\":\"今日任务：1、收到2张发票2、登记银行日记账\",\"JobStatus\":0}]}}");
        TaskCalendaActivity calendar = start(TaskCalendaActivity.class, new Intent().putExtra("examId", 41L)
                .putExtra("gradeId", 88L).putExtra("monthTaskId", 31L).putExtra("compId", 7L).putExtra("isPaid", true));
        List<String> shown = texts(laidOut(calendar.findViewById(R.id.recyclerView)));
        assertTrue(shown.toString(), shown.contains("1、收到2张发票\n\n2、登记银行日记账\n\n"));
    }

    /** The desk lists the bills to audit; signing one sends the audit and shows the verdict. */
    @Test
    public void auditIncomingBill() throws Exception {
        answer("GET", "/yssxc/CalendarBill/GetUserBillTopicList", "{\"Code\":200,\"Data\":[{\"BillQuestionId\":501,"
                + "\"TopicName\":\"增值税发票\",\"Sort\":1},{\"BillQuestionId\":502,\"TopicName\":\"收据\",\"Sort\":2}]}");
        answer("POST", "/yssxc/CalendarBill/CheckBillTopicOperate", "{\"Code\":200,\"Data\":{\"IsRightAnswers\":true}}");
        MainDrawerActivity desk = desk();
        assertTrue(sent("/yssxc/CalendarBill/GetUserBillTopicList").contains("GradeId=88"));
        clickRow(shownList(desk.findViewById(R.id.drawer_layout)), 0);
        Intent next = started();
        assertEquals(CheckBillActivity.class.getName(), next.getComponent().getClassName());

        CheckBillActivity activity = start(CheckBillActivity.class, next);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("增值税发票"));
        click(activity, R.id.btn_sign);
        String body = sent("/yssxc/CalendarBill/CheckBillTopicOperate");
        assertTrue(body, body.contains("\"BillQuestionId\":501") && body.contains("\"CheckBillType\":1") && body.contains("\"GradeId\":88"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("审核正确"));
    }

    /** Refresh: a failed pull-to-refresh of the bills is ended, so the next pull loads them again. */
    @Test
    public void failedBillRefreshCanBeRetried() throws Exception {
        String bills = "/yssxc/CalendarBill/GetUserBillTopicList";
        answer("GET", bills, "{\"Code\":200,\"Data\":[{\"BillQuestionId\":501,\"TopicName\":\"增值税发票\",\"Sort\":1}]}");
        MainDrawerActivity desk = desk();
        RecyclerView list = shownList(desk.findViewById(R.id.drawer_layout));
        View refresh = list;
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        assertTrue(new File(data, "GET" + bills + ".json").delete());
        assertTrue(((SmartRefreshLayout) refresh).autoRefresh());
        idle();
        assertEquals("请求的地址不存在", toast());

        answer("GET", bills, "{\"Code\":200,\"Data\":[{\"BillQuestionId\":502,\"TopicName\":\"收据\",\"Sort\":2}]}");
        assertTrue(((SmartRefreshLayout) refresh).autoRefresh());
        idle();
        assertTrue(texts(list).toString(), texts(list).contains("收据"));
    }

    /** Return branch: a bill sent back picks a reason from the server's list; the return carries that reason. */
    @Test
    public void returnBillWithReason() throws Exception {
        answer("GET", "/yssxc/CalendarBill/GetSendBackReasonListByBillId", "{\"Code\":200,\"Data\":["
                + "{\"SendBackReasonId\":9,\"SendBackDetail\":\"发票抬头有误\"}]}");
        answer("POST", "/yssxc/CalendarBill/CheckBillTopicOperate", "{\"Code\":200,\"Data\":{\"IsRightAnswers\":true}}");
        CheckBillActivity activity = start(CheckBillActivity.class, new Intent().putExtra("bean", new Gson().fromJson(
                "{\"Data\":[{\"BillQuestionId\":501,\"TopicName\":\"增值税发票\"}]}", BillListBean.class)).putExtra("gradeId", 88L));
        click(activity, R.id.btn_back);
        assertTrue(sent("/yssxc/CalendarBill/GetSendBackReasonListByBillId").contains("billId=501"));
        CenterListPopupView reasons = find(activity.getWindow().getDecorView(), CenterListPopupView.class);
        assertTrue(texts(reasons).contains("发票抬头有误"));
        clickRow(find(reasons, RecyclerView.class), 0);
        click(activity, R.id.tv_conf);
        String body = sent("/yssxc/CalendarBill/CheckBillTopicOperate");
        assertTrue(body, body.contains("\"CheckBillType\":2") && body.contains("\"SendBackReasonId\":9"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("票据进入已退票据，你需要新的票据"));
    }

    /** The desk's first cashier tab, 待付款, lists bills to pay; one leads to 出纳付款 and the bank choice; the payment is sent and its bills open. */
    @Test
    public void cashierPays() throws Exception {
        answer("GET", "/yssxc/ReceivePayment/GetUserReceivingBillTopicList", "{\"Code\":200,\"Data\":[{\"TopicName\":\"支付钢材款\","
                + "\"ParentQuestionId\":600,\"BillReceiptFileList\":[]},{\"TopicName\":\"支付运费\",\"ParentQuestionId\":610,\"BillReceiptFileList\":[]}]}");
        answer("GET", "/yssxc/ReceivePayment/GetPaymentTopicInfoList", "{\"Code\":200,\"Data\":[{\"ReceivingBankName\":\"华东钢材\","
                + "\"PaymentOpenBank\":\"中国银行\",\"ReceiveQuestionId\":71,\"PaymentQuestionId\":\"601\",\"Amount\":\"1500.00\"},{\"ReceivingBankName\":\"华南运输\","
                + "\"PaymentOpenBank\":\"工商银行\",\"ReceiveQuestionId\":72,\"PaymentQuestionId\":\"611\",\"Amount\":\"300.00\"}]}");
        answer("POST", "/yssxc/ReceivePayment/PaymentOperate", "{\"Code\":200,\"Data\":{}}");
        MainDrawerActivity desk = desk();
        menu(desk, 1);
        View cashier = null;
        for (Fragment page : desk.getSupportFragmentManager().getFragments()) {
            cashier = page instanceof CashierFragment ? page.getView() : cashier;
        }
        assertEquals("待付款", ((CommonTabLayout) cashier.findViewById(R.id.tablayout)).getTitleView(0).getText().toString());
        clickRow(shownList(desk.findViewById(R.id.drawer_layout)), 0);
        CashierPaymentActivity payments = start(CashierPaymentActivity.class, startedOf(CashierPaymentActivity.class));
        assertEquals("出纳付款", ((TextView) payments.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(sent("/yssxc/ReceivePayment/GetPaymentTopicInfoList").contains("ParentQuestionId=600"));
        RecyclerView list = payments.findViewById(R.id.recyclerView);
        assertTrue(texts(list).toString(), texts(list).contains("华东钢材"));
        assertEquals("[选择转账银行]", texts(payments.findViewById(R.id.cashier_payment_rl2)).toString());
        payments.findViewById(R.id.cashier_payment_rl2).performClick();
        Intent next = started();
        assertEquals(SelectBlankActivity.class.getName(), next.getComponent().getClassName());

        SelectBlankActivity activity = start(SelectBlankActivity.class, next);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("付款金额: 1500.00"));
        clickRow(activity.findViewById(R.id.recyclerView), 0);
        String body = sent("/yssxc/ReceivePayment/PaymentOperate");
        assertTrue(body, body.contains("\"PaymentQuestionId\":601") && body.contains("\"Amount\":\"1500.00\"")
                && body.contains("\"GradeId\":88"));
        assertEquals("提交成功", toast());
        assertEquals(BillPrevewActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The voucher page opens the entry form for a row; the finished row goes back into the page. */
    @Test
    public void enterBookkeepingVoucher() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"CaseId\":7,\"QuestionId\":900}}");
        AccountBean questions = new Gson().fromJson("{\"Data\":[{\"QuestionId\":900}]}", AccountBean.class);
        BookkeepingVoucherWebActivity activity = start(BookkeepingVoucherWebActivity.class, new Intent()
                .putExtra("QuestionId", 900L).putExtra("id", 7L).putExtra("gradeId", 88L).putExtra("accountBean", questions)
                .putExtra("formAbstractEntity", new FormAbstractEntity()).putExtra("formSubjectEntity", new FormSubjectEntity()));
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.contains("\"router\":\"/topic\"") && js.contains("\"questionId\":900"));

        activity.openModel("{\"isFirstRow\":true,\"form\":{\"index\":\"2\",\"summaryName\":\"收到货款\",\"debit\":\"1500\"}}");
        Intent form = started();
        assertEquals(FormSelectActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(7, form.getLongExtra("caseId", 0));
        FormSelectActivity select = start(FormSelectActivity.class, form);
        assertTrue(texts(select.getWindow().getDecorView()).contains("收到货款"));
        click(select, R.id.tv_comp);
        Intent result = shadowOf(select).getResultIntent();
        BookkeepingVoucherEntity row = result.getParcelableExtra("bookkeepingVoucherEntity");
        assertEquals("1500", row.getDebit());

        shadowOf(activity).receiveResult(form, Activity.RESULT_OK, result);
        js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:getAppFormData(") && js.contains("\"index\":\"2\"") && js.contains("\"debit\":\"1500\""));
    }

    /** The supervisor refuses a voucher with a reason; the refusal is recorded. */
    @Test
    public void supervisorRefusesVoucher() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"CaseId\":7,\"QuestionId\":910}}");
        answer("POST", "/yssxc/UserPractice/AddRefusalRecord", "{\"Code\":200}");
        CashierCheckWebActivity activity = start(CashierCheckWebActivity.class, new Intent().putExtra("QuestionId", 910L)
                .putExtra("gradeId", 88L).putExtra("examId", 41L).putExtra("id", 7L).putExtra("type", 4)
                .putExtra("formAbstractEntity", new FormAbstractEntity()).putExtra("formSubjectEntity", new FormSubjectEntity()));
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/topic"));
        assertTrue(sent("/yssxc/UserPractice/GetQuestionInfo").contains("questionId=910"));

        click(activity, R.id.btn_create_un);
        type(activity, R.id.iv_edit, "摘要与原始凭证不符");
        click(activity, R.id.iv_btn);
        String body = sent("/yssxc/UserPractice/AddRefusalRecord");
        assertTrue(body, body.contains("\"RefusalCause\":\"摘要与原始凭证不符\"") && body.contains("\"RefusalRole\":1")
                && body.contains("\"QuestionId\":910"));
        assertEquals("已提交拒绝审核理由", toast());
    }

    /** 结账 loads the closing topic of each tab; the 结转 menu fetches the closing question and opens it on the voucher page for the desk's case and day. */
    @Test
    public void monthEndClosing() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetProfitLossTopicInfo", "{\"Code\":200,\"Data\":{\"QuestionId\":950}}");
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"CaseId\":7,\"QuestionId\":950}}");
        answer("GET", "/yssxc/UserPractice/GetOtherTopicList", "{\"Code\":200,\"Data\":[{\"QuestionId\":960,\"PositionId\":3}]}");
        MainDrawerActivity desk = desk();
        menu(desk, 6);
        String shown = texts(desk.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("结账") && shown.contains("待结账") && shown.contains("已结账"));
        assertTrue(sent("/yssxc/UserPractice/GetQuestionInfo").contains("questionId=960"));
        menu(desk, 5);
        assertTrue(sent("/yssxc/UserPractice/GetProfitLossTopicInfo").contains("taskId=31"));
        Intent next = started();
        assertEquals(SettleAccountsWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(950, next.getLongExtra("QuestionId", 0));

        SettleAccountsWebActivity settle = start(SettleAccountsWebActivity.class, next);
        WebView web = settle.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.contains("\"questionId\":950") && js.contains("\"caseId\":7") && js.contains("\"endTime\":\"2019-09-03\""));
        assertEquals(View.GONE, settle.findViewById(R.id.tv_next).getVisibility());
    }

    /** The desk lists the financial statements to fill and the tax forms with the company's tax details, for the desk's task and case. */
    @Test
    public void statementsAndTax() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetOtherTopicList", "{\"Code\":200,\"Data\":[{\"Title\":\"资产负债表\"},{\"Title\":\"利润表\"}]}");
        answer("GET", "/yssxc/DeclarationParentBack/GetList", "{\"Code\":200,\"Data\":[{\"Name\":\"增值税申报表\",\"StartDate\":\"2019-09-01\"},"
                + "{\"Name\":\"企业所得税申报表\",\"StartDate\":\"2019-09-01\"}]}");
        answer("GET", "/yssxc/Onboarding/GetCaseInfoOnboarding", "{\"Code\":200,\"Data\":{\"Name\":\"云帆商贸\",\"UniformCode\":\"91310000X\"}}");
        MainDrawerActivity desk = desk();
        menu(desk, 7);
        assertTrue(sent("/yssxc/UserPractice/GetOtherTopicList").contains("GradeId=88"));
        assertTrue(texts(desk.getWindow().getDecorView()).contains("资产负债表"));
        menu(desk, 9);
        String list = sent("/yssxc/DeclarationParentBack/GetList");
        assertTrue(list, list.contains("TaskId=31") && list.contains("GradeId=88"));
        assertTrue(sent("/yssxc/Onboarding/GetCaseInfoOnboarding").contains("id=7"));
        String shown = texts(desk.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("云帆商贸") && shown.contains("91310000X"));
        String forms = texts(laidOut(shownList(desk.findViewById(R.id.fragment_layout)))).toString();
        assertTrue(forms, forms.contains("增值税申报表") && forms.contains("企业所得税申报表"));
    }

    /** The desk's books open on the balance table of the case; a searched subject opens its own balance. */
    @Test
    public void accountBooks() throws Exception {
        TrainZhangActivity books = start(TrainZhangActivity.class, new Intent().putExtra("caseId", 7L)
                .putExtra("gradeId", 88L).putExtra("dateStr", "2019-09-03"));
        String shown = texts(books.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("科目余额表") && shown.contains("明细账") && shown.contains("总账") && shown.contains("辅助账"));
        String balance = sent("/yssxc/Certificate/GetCertificateBalanceDataList");
        assertTrue(balance, balance.contains("id=7") && balance.contains("gradeId=88"));

        SearchZhangExpandActivity found = start(SearchZhangExpandActivity.class, new Intent().putExtra("caseId", 7L)
                .putExtra("gradeId", 88L).putExtra("dateStr", "2019-09-03").putExtra("curPos", 0)
                .putExtra("searchStr", "1002").putExtra("SubjectType", 0));
        assertTrue(texts(found.findViewById(R.id.tv_title)).contains("科目余额表"));
        assertTrue(sent("/yssxc/Certificate/GetCertificateBalanceDataList").contains("keyword=1002"));
    }

    /** The balance table's search box asks for the typed text once typing pauses; a searched subject is kept until then. */
    @Test
    public void balanceSearchSendsTypedText() throws Exception {
        String path = "/yssxc/Certificate/GetCertificateBalanceDataList";
        SearchZhangExpandActivity found = start(SearchZhangExpandActivity.class, new Intent().putExtra("caseId", 7L)
                .putExtra("gradeId", 88L).putExtra("dateStr", "2019-09-03").putExtra("curPos", 0)
                .putExtra("searchStr", "1002").putExtra("SubjectType", 0));
        Thread.sleep(800); // the box's 600 ms debounce runs in real time
        idle();
        String[] asked = sent(path).split("\n");
        assertTrue(sent(path), asked[asked.length - 1].contains("keyword=1002"));

        type(found, R.id.et_search, "2202");
        Thread.sleep(800);
        idle();
        asked = sent(path).split("\n");
        assertTrue(sent(path), asked[asked.length - 1].contains("keyword=2202"));
    }

    /** In 明细账 a subject tapped after a search has narrowed the list is the only one marked, and its entries are asked for. */
    @Test
    public void detailLedgerSubjectTappedAfterSearch() throws Exception {
        answer("GET", "/yssxc/Subject/GetSubjectByType", "{\"Code\":200,\"Data\":[{\"Id\":1,\"SubjectCode\":1001,\"SubjectName\":\"库存现金\"},"
                + "{\"Id\":2,\"SubjectCode\":1002,\"SubjectName\":\"银行存款\"},{\"Id\":3,\"SubjectCode\":2202,\"SubjectName\":\"应付账款\"}]}");
        answer("GET", "/yssxc/Certificate/GetCertificateDetailDataList", "{\"Code\":200,\"Data\":[]}");
        TrainZhangActivity books = start(TrainZhangActivity.class, new Intent().putExtra("caseId", 7L)
                .putExtra("gradeId", 88L).putExtra("dateStr", "2019-09-03"));
        ((View) ((com.flyco.tablayout.SlidingTabLayout) books.findViewById(R.id.tl_1)).getTitleView(1).getParent()).performClick();
        idle();
        View detail = null;
        for (Fragment page : books.getSupportFragmentManager().getFragments()) {
            if (page instanceof TrainZhangFragment1) {
                detail = page.getView();
            }
        }
        RecyclerView subjects = detail.findViewById(R.id.rec_tab);
        clickRow(subjects, 2);
        ((TextView) detail.findViewById(R.id.et_search)).setText("1002");
        Thread.sleep(800); // the box's 600 ms debounce runs in real time
        idle();
        assertEquals(1, laidOut(subjects).getAdapter().getItemCount());
        clickRow(subjects, 0);
        assertTrue(sent("/yssxc/Certificate/GetCertificateDetailDataList").contains("subjectId=2"));

        ((TextView) detail.findViewById(R.id.et_search)).setText("");
        Thread.sleep(800);
        idle();
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TextView name = row(subjects, i).findViewById(R.id.tv_content);
            if (name.getCurrentTextColor() == android.graphics.Color.parseColor("#0688FA")) {
                marked.add(name.getText().toString());
            }
        }
        assertEquals("[1002-银行存款]", marked.toString());
    }

    /** A course internship lists its tasks once the course is open; a task opens its question page with that task. */
    @Test
    public void courseInternship() throws Exception {
        answer("GET", "/yssxs/InternshipProveNew/GetSyncInternshipExamInfo", "{\"Code\":200,\"Data\":{\"ExamId\":61,\"GradeId\":62}}");
        answer("GET", "/yssxs/SummaryNew/GetSummaryList", "{\"Code\":200,\"Data\":[]}");
        answer("GET", "/yssxs/SubjectNew/GetSubjectByType", "{\"Code\":200,\"Data\":[]}");
        answer("POST", "/yssxs/StudentExamNew/GetExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"QuestionInfoList\":["
                + "{\"QuestionId\":700,\"Title\":\"采购入库\",\"DepartmentName\":\"仓储部\",\"Score\":10}]}}");
        CourseDrawerActivity activity = start(CourseDrawerActivity.class, new Intent().putExtra("compId", 7L)
                .putExtra("CaseName", "云帆商贸实训").putExtra("startDate", "2019-09-01"));
        assertTrue(sent("/yssxs/InternshipProveNew/GetSyncInternshipExamInfo").contains("caseId=7"));
        String body = sent("/yssxs/StudentExamNew/GetExamPaperBasicInfo");
        assertTrue(body, body.contains("\"GradeId\":62") && body.contains("\"ExamId\":\"61\"") && body.contains("\"CaseId\":\"7\""));
        String shown = texts(activity.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("云帆商贸实训") && shown.contains("采购入库") && shown.contains("来源部门: 仓储部"));

        clickRow(find(activity.findViewById(R.id.fl_content), RecyclerView.class), 0);
        Intent next = started();
        assertEquals(PracticeProblemWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("700", next.getStringExtra("questionId"));
        PracticeProblemWebActivity task = start(PracticeProblemWebActivity.class, next);
        WebView web = task.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.contains("\"router\":\"/all\"") && js.contains("\"questionId\":\"700\"") && js.contains("\"gradeId\":62"));
    }

    /** The voucher task page of case 7 (question 700), with no summaries and the given subjects. */
    private PracticalTrainingWebActivity voucherTaskPage(String subjects) throws Exception {
        answer("GET", "/yssxs/SummaryNew/GetSummaryList", "{\"Code\":200,\"Data\":[]}");
        answer("GET", "/yssxs/SubjectNew/GetSubjectByType", "{\"Code\":200,\"Data\":" + subjects + "}");
        return start(PracticalTrainingWebActivity.class, new Intent().putExtra("id", 7L)
                .putExtra("questionId", "700").putExtra("gradeId", 62L).putExtra("examId", 61L)
                .putExtra("formAbstractEntity", new FormAbstractEntity()).putExtra("formSubjectEntity", new FormSubjectEntity()));
    }

    /** Hands the entry-row editor's result back to the page and returns the script the page ran with it. */
    private static String rowSentBack(PracticalTrainingWebActivity page, Intent editor, Activity select) {
        shadowOf(page).receiveResult(editor, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Its voucher task: the page opens the entry-row editor with the case's summaries; the row goes back into the page. */
    @Test
    public void courseInternshipVoucherRow() throws Exception {
        PracticalTrainingWebActivity page = voucherTaskPage("[]");
        page.openModel("{\"isFirstRow\":true,\"form\":{\"index\":\"3\",\"summaryName\":\"购入材料\",\"credit\":\"800\"}}");
        Intent editor = started();
        assertEquals(SynthesistSelectActivity.class.getName(), editor.getComponent().getClassName());

        SynthesistSelectActivity select = start(SynthesistSelectActivity.class, editor);
        assertTrue(texts(select.getWindow().getDecorView()).contains("购入材料"));
        assertTrue(sent("/yssxs/SummaryNew/GetSummaryList").contains("id=7"));
        click(select, R.id.tv_comp);
        String js = rowSentBack(page, editor, select);
        assertTrue(js, js.contains("\"index\":\"3\"") && js.contains("\"credit\":\"800\""));
    }

    /** The row's amount: a digit that would take the amount past the limit is refused, and the row gets the amount shown. */
    @Test
    public void voucherRowAmountRefusesDigitOverLimit() {
        FormSelectActivity select = start(FormSelectActivity.class, new Intent().putExtra("isFirstRow", true)
                .putExtra("id", 7L).putExtra("caseId", 7L).putExtra("index", "2").putExtra("debit", "").putExtra("credit", ""));
        click(select, R.id.tv_4);
        for (int key : new int[]{R.id.four_btn1, R.id.four_btn2, R.id.four_btn3, R.id.four_btn4, R.id.four_btn5,
                R.id.four_btn6, R.id.four_btn7, R.id.four_btn8, R.id.four_btn9}) {
            click(select, key);
        }
        assertEquals("已超出最大金额", toast());
        assertEquals("12345678", ((TextView) select.findViewById(R.id.et_cal_text)).getText().toString());
        click(select, R.id.btn_yes);
        BookkeepingVoucherEntity row = shadowOf(select).getResultIntent().getParcelableExtra("bookkeepingVoucherEntity");
        assertEquals("12345678", row.getDebit());
    }

    /** Summary search: typing in the summary search before the case's summaries have come lists nothing and keeps the screen. */
    @Test
    public void voucherRowSummarySearchBeforeListLoads() {
        FormSelectActivity select = start(FormSelectActivity.class, new Intent().putExtra("isFirstRow", true)
                .putExtra("id", 7L).putExtra("caseId", 7L).putExtra("index", "2").putExtra("debit", "").putExtra("credit", ""));
        View summaries = null;
        for (Fragment fragment : select.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FormRowFirstFragment) {
                summaries = fragment.getView();
            }
        }
        TextView search = summaries.findViewById(R.id.et_search);
        search.setText("收到");
        idle();
        search.setText("");
        idle();
        assertEquals(0, ((RecyclerView) summaries.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(select.isFinishing());
    }

    /** The row's amount: an amount begun with the point key is read as 0.x and goes back into the page. */
    @Test
    public void courseVoucherRowAmountBegunWithPoint() throws Exception {
        PracticalTrainingWebActivity page = voucherTaskPage("[]");
        page.openModel("{\"isFirstRow\":true,\"form\":{\"index\":\"3\",\"summaryName\":\"购入材料\",\"debit\":\"\",\"credit\":\"\"}}");
        Intent editor = started();
        SynthesistSelectActivity select = start(SynthesistSelectActivity.class, editor);
        click(select, R.id.tv_4);
        click(select, R.id.four_btn_dian);
        click(select, R.id.four_btn5);
        assertEquals("伍角", ((TextView) select.findViewById(R.id.total_zi)).getText().toString());
        click(select, R.id.btn_yes);
        String js = rowSentBack(page, editor, select);
        assertTrue(js, js.contains("\"index\":\"3\"") && js.contains("\"debit\":\"0.5\""));
    }

    /** Its voucher task: 清空, then only a new subject: the row goes back with that subject and no old summary or amount. */
    @Test
    public void courseInternshipVoucherRowClearedThenNewSubject() throws Exception {
        PracticalTrainingWebActivity page = voucherTaskPage("[{\"Id\":1002,\"SubjectCode\":\"1002\",\"SubjectName\":\"银行存款\"}]");
        page.openModel("{\"isFirstRow\":true,\"form\":{\"index\":\"3\",\"summary\":\"31\",\"summaryName\":\"购入材料\",\"credit\":\"800\"}}");
        Intent editor = started();
        SynthesistSelectActivity select = start(SynthesistSelectActivity.class, editor);
        click(select, R.id.tv_clear);
        click(select, R.id.tv_2);
        clickRow(shownList(select.getWindow().getDecorView()), 0);
        click(select, R.id.tv_comp);
        String js = rowSentBack(page, editor, select);
        assertTrue(js, js.contains("\"subjectName\":\"银行存款\"") && js.contains("\"summaryName\":\"\"") && js.contains("\"credit\":\"\""));
    }

    /** Purchase check: a course not yet opened lists its tasks but asks to buy before a task opens. */
    @Test
    public void courseNotBoughtAsksToBuy() throws Exception {
        answer("GET", "/yssxs/InternshipProveNew/GetSyncInternshipExamInfo", "{\"Code\":200,\"Data\":null}");
        answer("GET", "/yssxs/SummaryNew/GetSummaryList", "{\"Code\":200,\"Data\":[]}");
        answer("GET", "/yssxs/SubjectNew/GetSubjectByType", "{\"Code\":200,\"Data\":[]}");
        answer("POST", "/yssxs/StudentExamNew/GetExamPaperBasicInfo", "{\"Code\":200,\"Data\":{\"QuestionInfoList\":["
                + "{\"QuestionId\":700,\"Title\":\"采购入库\"}]}}");
        CourseDrawerActivity activity = start(CourseDrawerActivity.class, new Intent().putExtra("compId", 7L));
        clickRow(find(activity.findViewById(R.id.fl_content), RecyclerView.class), 0);
        assertEquals("请先购买该课程", toast());
        assertNull(started());
    }

    /** The job desk as the calendar opens it: post 全盘会计 on 2019-09-03, with the case's posts posted by the calendar. */
    private MainDrawerActivity desk() throws Exception {
        answer("GET", "/yssxc/Summary/GetSummary", "{\"Code\":200,\"Data\":[]}");
        answer("GET", "/yssxc/SubjectBack/GetSubjectByType", "{\"Code\":200,\"Data\":[]}");
        EventBus.getDefault().postSticky(new Gson().fromJson("{\"Data\":[{\"PositionId\":3,\"PositionName\":\"全盘会计\"},"
                + "{\"PositionId\":4,\"PositionName\":\"出纳\"}]}", UsePosBean.class));
        return start(MainDrawerActivity.class, new Intent().putExtra("compId", 7L).putExtra("monthTaskId", 31L)
                .putExtra("examId", 41L).putExtra("gradeId", 88L).putExtra("startDate", "2019-09-03")
                .putExtra("endDate", "2019-09-03").putExtra("positionName", "全盘会计").putExtra("positionId", 3L));
    }

    /** Picks item pos of the desk's drawer menu. */
    private static void menu(MainDrawerActivity desk, int pos) {
        ViewGroup menus = desk.findViewById(R.id.cl);
        clickRow((RecyclerView) menus.getChildAt(menus.getChildCount() - 1), pos);
    }

    /** The first shown list under view that has rows. */
    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Its voucher task: a page that a link leads to on another site is not handed the data and the token; the task page is. */
    @Test
    public void courseInternshipVoucherDataOnlyToOwnPage() throws Exception {
        loggedIn(1, true);
        PracticalTrainingWebActivity page = voucherTaskPage("[]");
        WebView web = page.findViewById(R.id.webview);
        String own = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://help.example.org/voucher.html");
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, own);
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:H5getData(") && js.contains("\"questionId\":\"700\""));
    }

    /** Its task page: the WebView that carries the bridge keeps file access off. */
    @Test
    public void courseInternshipTaskPageWithoutFileAccess() throws Exception {
        PracticeProblemWebActivity task = start(PracticeProblemWebActivity.class, new Intent().putExtra("questionId", "700")
                .putExtra("id", 7L).putExtra("gradeId", 62L).putExtra("examId", 61L));
        WebView web = task.findViewById(R.id.webview);
        assertFalse(web.getSettings().getAllowFileAccess());
    }

    /** Starts the page on first, delivers second to it as a relaunch of the running screen does, and returns the script its reloaded page ran. */
    private static String reloadedWith(Class<? extends Activity> type, Intent first, Intent second) {
        org.robolectric.android.controller.ActivityController<? extends Activity> page =
                Robolectric.buildActivity(type, first.setClass(context(), type)).setup();
        idle();
        page.newIntent(second.setClass(context(), type));
        idle();
        WebView web = page.get().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The extras of a course question page: case 7, exam 61, the given question and grade, empty form lists. */
    private static Intent courseQuestion(String questionId, long gradeId) {
        return new Intent().putExtra("id", 7L).putExtra("questionId", questionId).putExtra("gradeId", gradeId)
                .putExtra("examId", 61L).putExtra("formAbstractEntity", new FormAbstractEntity())
                .putExtra("formSubjectEntity", new FormSubjectEntity());
    }

    /** The extras of a desk voucher page: case 7, grade 88, the given question, empty form lists. */
    private static Intent deskQuestion(long questionId) {
        AccountBean questions = new Gson().fromJson("{\"Data\":[{\"QuestionId\":" + questionId + "}]}", AccountBean.class);
        return new Intent().putExtra("QuestionId", questionId).putExtra("id", 7L).putExtra("gradeId", 88L)
                .putExtra("examId", 41L).putExtra("accountBean", questions).putExtra("formAbstractEntity", new FormAbstractEntity())
                .putExtra("formSubjectEntity", new FormSubjectEntity());
    }

    /** The voucher page opened again on another question while it runs: the reloaded page gets the new question. */
    @Test
    public void bookkeepingVoucherOpenedAgainOnAnotherQuestion() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"CaseId\":7,\"QuestionId\":900}}");
        String js = reloadedWith(BookkeepingVoucherWebActivity.class, deskQuestion(900L), deskQuestion(901L));
        assertTrue(js, js.startsWith("javascript:H5getData(") && js.contains("\"questionId\":901"));
    }

    /** The supervisor's check page opened again on another question while it runs: the reloaded page gets the new question. */
    @Test
    public void supervisorCheckOpenedAgainOnAnotherQuestion() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"CaseId\":7,\"QuestionId\":910}}");
        String js = reloadedWith(CashierCheckWebActivity.class, deskQuestion(910L).putExtra("type", 4),
                deskQuestion(911L).putExtra("type", 4));
        assertTrue(js, js.startsWith("javascript:H5getData(") && js.contains("\"questionId\":911"));
    }

    /** A course voucher task opened again on another question while it runs: the reloaded page gets the new question and grade. */
    @Test
    public void courseVoucherTaskOpenedAgainOnAnotherQuestion() throws Exception {
        answer("GET", "/yssxs/SummaryNew/GetSummaryList", "{\"Code\":200,\"Data\":[]}");
        answer("GET", "/yssxs/SubjectNew/GetSubjectByType", "{\"Code\":200,\"Data\":[]}");
        String js = reloadedWith(PracticalTrainingWebActivity.class, courseQuestion("700", 62L), courseQuestion("701", 63L));
        assertTrue(js, js.contains("\"questionId\":\"701\"") && js.contains("\"gradeId\":63"));
    }

    /** A course task opened again on another question while it runs: the reloaded page gets the new question and grade. */
    @Test
    public void courseTaskOpenedAgainOnAnotherQuestion() throws Exception {
        String js = reloadedWith(PracticeProblemWebActivity.class, courseQuestion("700", 62L), courseQuestion("701", 63L));
        assertTrue(js, js.contains("\"questionId\":\"701\"") && js.contains("\"gradeId\":63"));
    }

    /** The upright course task page opened again on another question while it runs: the reloaded page gets the new question and grade. */
    @Test
    public void uprightCourseTaskOpenedAgainOnAnotherQuestion() throws Exception {
        String js = reloadedWith(com.peltanix.zdap.mvp.activity.PracticeProblemPortraitWebActivity.class,
                courseQuestion("700", 62L), courseQuestion("701", 63L));
        assertTrue(js, js.contains("\"questionId\":\"701\"") && js.contains("\"gradeId\":63"));
    }

    /** The answer check page opened again for another exam while it runs: the reloaded page gets the new question and exam. */
    @Test
    public void answerCheckOpenedAgainForAnotherExam() throws Exception {
        String js = reloadedWith(com.peltanix.zdap.mvp.activity.CheckAnsweWebActivity.class,
                courseQuestion("700", 62L), courseQuestion("701", 63L).putExtra("examId", 64L));
        assertTrue(js, js.contains("\"questionId\":\"701\"") && js.contains("\"gradeId\":63") && js.contains("\"examId\":64"));
    }

    /** A bill found by search opens at its place in the full list, on the audit page and on the entry page. */
    @Test
    public void searchedBillOpensAtItsPlaceInFullList() throws Exception {
        String bills = "{\"Code\":200,\"Data\":[{\"QuestionId\":911,\"Title\":\"收到货款\"},"
                + "{\"QuestionId\":912,\"Title\":\"支付运费\"},{\"QuestionId\":913,\"Title\":\"缴纳税费\"}]}";
        answer("GET", "/yssxc/UserPractice/GetAuditAccountingEntryTopicList", bills);
        answer("GET", "/yssxc/UserPractice/GetAccountingEntryTopicList", bills);
        MainDrawerActivity desk = desk();
        menu(desk, 3);
        View audit = page(desk, CashierAuditFragment.class);
        ((EditText) audit.findViewById(R.id.search_cl_edit_tv)).setText("运费");
        idle();
        clickRow(audit.findViewById(R.id.recyclerView), 0);
        Intent next = startedOf(CashierCheckWebActivity.class);
        assertEquals(912, next.getLongExtra("QuestionId", 0));
        assertEquals(1, next.getIntExtra("quesitionPosition", -1));
        assertFalse(next.getBooleanExtra("isLast", false));

        menu(desk, 2);
        View entry = page(desk, AccountingEntryFragment.class);
        ((EditText) entry.findViewById(R.id.search_cl_edit_tv)).setText("运费");
        idle();
        clickRow(entry.findViewById(R.id.recyclerView), 0);
        next = startedOf(BookkeepingVoucherWebActivity.class);
        assertEquals(912, next.getLongExtra("QuestionId", 0));
        assertEquals(1, next.getIntExtra("quesitionPosition", -1));
        assertFalse(next.getBooleanExtra("isLast", false));
    }

    /** Typing in the audit page's search box when its list failed to load leaves the page as it is. */
    @Test
    public void auditSearchBeforeListLoads() throws Exception {
        MainDrawerActivity desk = desk();
        menu(desk, 3);
        assertEquals("请求的地址不存在", toast());
        View audit = page(desk, CashierAuditFragment.class);
        ((EditText) audit.findViewById(R.id.search_cl_edit_tv)).setText("运费");
        idle();
        assertTrue(audit.isShown());
    }

    /** The desk recreated by the system (as after a restart of the process) restores its statement and tax pages. */
    @Test
    public void deskPagesSurviveRecreation() throws Exception {
        // a desk held by its controller, so that it can be recreated
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, desk().getIntent()).setup();
        idle();
        menu(desk.get(), 7);
        menu(desk.get(), 9);
        desk.recreate();
        idle();
        assertTrue(page(desk.get(), FinanceFormFragment.class) != null);
        assertTrue(page(desk.get(), TaxDeclarationFragment.class) != null);
    }

    /** The view of the desk's page of the given class, or null. */
    private static View page(MainDrawerActivity desk, Class<? extends Fragment> type) {
        for (Fragment page : desk.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    /** The desk's statements: a failed pull-to-refresh is ended, so the next pull loads them again. */
    @Test
    public void failedStatementRefreshCanBeRetried() throws Exception {
        String statements = "/yssxc/UserPractice/GetOtherTopicList";
        answer("GET", statements, "{\"Code\":200,\"Data\":[{\"Title\":\"资产负债表\"},{\"Title\":\"利润表\"}]}");
        MainDrawerActivity desk = desk();
        menu(desk, 7);
        SmartRefreshLayout refresh = page(desk, FinanceFormFragment.class).findViewById(R.id.refreshLayout);
        assertTrue(new File(data, "GET" + statements + ".json").delete());
        assertTrue(refresh.autoRefresh());
        idle();
        assertEquals("请求的地址不存在", toast());

        answer("GET", statements, "{\"Code\":200,\"Data\":[{\"Title\":\"现金流量表\"},{\"Title\":\"利润表\"}]}");
        assertTrue(refresh.autoRefresh());
        idle();
        assertTrue(texts(refresh).toString(), texts(refresh).contains("现金流量表"));
    }

    /** The rules of the page the system recreated (as after a rotation) come back: the second rule shows its text when picked. */
    @Test
    public void rulePagesRecreatedKeepTheirText() throws Exception {
        answer("GET", "/yssxc/Onboarding/GetCaseRegulationList", "{\"Code\":200,\"Data\":[{\"Name\":\"财务制度\",\"ItemDetail\":["
                + "{\"Name\":\"报销\",\"Content\":\"凭票报销\"},{\"Name\":\"借款\",\"Content\":\"先批后借\"}]}]}");
        ActivityController<TrainBeginActivity> begin = Robolectric.buildActivity(TrainBeginActivity.class,
                new Intent(context(), TrainBeginActivity.class).putExtra("compId", 7L)).setup();
        idle();
        android.os.Bundle saved = new android.os.Bundle();
        begin.saveInstanceState(saved);
        saved.writeToParcel(android.os.Parcel.obtain(), 0); // on a device the saved state is parcelled, the pages' arguments among it
        begin.recreate();
        idle();
        View rules = rulePage(begin.get());
        ((androidx.viewpager.widget.ViewPager) rules.findViewById(R.id.vp_1)).setCurrentItem(1);
        idle();
        assertTrue(texts(rules).toString(), texts(rules).contains("先批后借"));
    }

    /** A rule left far enough behind to lose its view shows its text again when it is picked again. */
    @Test
    public void ruleShownAgainKeepsItsText() throws Exception {
        answer("GET", "/yssxc/Onboarding/GetCaseRegulationList", "{\"Code\":200,\"Data\":[{\"Name\":\"财务制度\",\"ItemDetail\":["
                + "{\"Name\":\"报销\",\"Content\":\"凭票报销\"},{\"Name\":\"借款\",\"Content\":\"先批后借\"},"
                + "{\"Name\":\"盘点\",\"Content\":\"月底盘点\"}]}]}");
        View rules = rulePage(start(TrainBeginActivity.class, new Intent().putExtra("compId", 7L)));
        androidx.viewpager.widget.ViewPager pages = rules.findViewById(R.id.vp_1);
        pages.setCurrentItem(2);
        idle();
        pages.setCurrentItem(0);
        idle();
        assertFalse(texts(rules).contains("月底盘点"));
        pages.setCurrentItem(2);
        idle();
        assertTrue(texts(rules).toString(), texts(rules).contains("月底盘点"));
    }

    /** The view of the first rules page of the screen. */
    private static View rulePage(TrainBeginActivity begin) {
        for (Fragment page : begin.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.peltanix.zdap.mvp.fragment.TrainCompRegFragment) {
                return page.getView();
            }
        }
        return null;
    }

    /** The audit page recreated by the system (as after a rotation) asks again for the same post's bills and lists them. */
    @Test
    public void auditPageRecreatedKeepsItsPost() throws Exception {
        String bills = "/yssxc/UserPractice/GetAuditAccountingEntryTopicList";
        answer("GET", bills, "{\"Code\":200,\"Data\":[{\"QuestionId\":911,\"Title\":\"收到货款\"},{\"QuestionId\":912,\"Title\":\"支付运费\"}]}");
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, desk().getIntent()).setup();
        idle();
        menu(desk.get(), 3);
        desk.recreate();
        idle();
        String[] asked = sent(bills).split("\n");
        assertEquals(2, asked.length);
        assertEquals(asked[0].split("\t")[3], asked[asked.length - 1].split("\t")[3]);
        RecyclerView list = page(desk.get(), CashierAuditFragment.class).findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The entry page recreated by the system (as after a rotation) asks again for the same post's entries. */
    @Test
    public void entryPageRecreatedKeepsItsPost() throws Exception {
        String entries = "/yssxc/UserPractice/GetAccountingEntryTopicList";
        answer("GET", entries, "{\"Code\":200,\"Data\":[{\"QuestionId\":911,\"Title\":\"收到货款\"},{\"QuestionId\":912,\"Title\":\"支付运费\"}]}");
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, desk().getIntent()).setup();
        idle();
        menu(desk.get(), 2);
        desk.recreate();
        idle();
        String[] asked = sent(entries).split("\n");
        assertEquals(2, asked.length);
        assertEquals(asked[0].split("\t")[3], asked[1].split("\t")[3]);
    }
    /** The desk's statements page whose view is made again lists the rows then loaded. */
    @Test
    public void statementsPageMadeAgainListsNewRows() throws Exception {
        String statements = "/yssxc/UserPractice/GetOtherTopicList";
        answer("GET", statements, "{\"Code\":200,\"Data\":[{\"Title\":\"资产负债表\"},{\"Title\":\"利润表\"}]}");
        MainDrawerActivity desk = desk();
        menu(desk, 7);
        Fragment page = null;
        for (Fragment f : desk.getSupportFragmentManager().getFragments()) {
            if (f instanceof FinanceFormFragment) {
                page = f;
            }
        }
        answer("GET", statements, "{\"Code\":200,\"Data\":[{\"Title\":\"现金流量表\"},{\"Title\":\"利润表\"}]}");
        desk.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        desk.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        idle();
        List<String> shown = texts(laidOut(page.getView().findViewById(R.id.recyclerView)));
        assertTrue(shown.toString(), shown.contains("现金流量表"));
    }

    /** The desk's statements whose first load failed: a pull-up makes no crash, and a pull-to-refresh then shows them. */
    @Test
    public void statementsShownByRefreshAfterFailedFirstLoad() throws Exception {
        MainDrawerActivity desk = desk();
        menu(desk, 7);
        assertEquals("请求的地址不存在", toast());
        answer("GET", "/yssxc/UserPractice/GetOtherTopicList", "{\"Code\":200,\"Data\":[{\"Title\":\"资产负债表\"},{\"Title\":\"利润表\"}]}");
        SmartRefreshLayout refresh = page(desk, FinanceFormFragment.class).findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        idle();
        assertTrue(refresh.autoRefresh());
        idle();
        assertTrue(texts(refresh).toString(), texts(refresh).contains("利润表"));
    }

    /** Pulling up the desk's statements, a list that is not paged, does not list them twice. */
    @Test
    public void statementsAreNotListedTwiceOnLoadMore() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetOtherTopicList", "{\"Code\":200,\"Data\":[{\"Title\":\"资产负债表\"},{\"Title\":\"利润表\"}]}");
        MainDrawerActivity desk = desk();
        menu(desk, 7);
        View page = page(desk, FinanceFormFragment.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The voucher page closed with the back key calls the page's close function, as its back button does. */
    @Test
    public void bookkeepingVoucherBackKeyClosesThePage() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"CaseId\":7,\"QuestionId\":900}}");
        BookkeepingVoucherWebActivity page = start(BookkeepingVoucherWebActivity.class, deskQuestion(900L));
        page.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:closeH5Func()", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page.isFinishing());
    }

    /** The course voucher task page closed with the back key calls the page's close function, as its back button does. */
    @Test
    public void voucherTaskBackKeyClosesThePage() throws Exception {
        PracticalTrainingWebActivity page = voucherTaskPage("[]");
        page.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:closeH5Func()", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page.isFinishing());
    }

    /** The tax page recreated by the system (as after a rotation) asks again for the same task's forms and the same case. */
    @Test
    public void taxPageRecreatedKeepsItsIds() throws Exception {
        String forms = "/yssxc/DeclarationParentBack/GetList";
        answer("GET", forms, "{\"Code\":200,\"Data\":[{\"Name\":\"增值税申报表\"},{\"Name\":\"企业所得税申报表\"}]}");
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, desk().getIntent()).setup();
        idle();
        menu(desk.get(), 9);
        desk.recreate();
        idle();
        String[] asked = sent(forms).split("\n");
        assertEquals(2, asked.length);
        assertEquals(asked[0].split("\t")[3], asked[1].split("\t")[3]);
        String[] cases = sent("/yssxc/Onboarding/GetCaseInfoOnboarding").split("\n");
        assertEquals(cases[0].split("\t")[3], cases[cases.length - 1].split("\t")[3]);
    }

    /** The statements page recreated by the system (as after a rotation) asks again for the same post's statements. */
    @Test
    public void statementsPageRecreatedKeepsItsPost() throws Exception {
        String statements = "/yssxc/UserPractice/GetOtherTopicList";
        answer("GET", statements, "{\"Code\":200,\"Data\":[{\"Title\":\"资产负债表\"},{\"Title\":\"利润表\"}]}");
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, desk().getIntent()).setup();
        idle();
        menu(desk.get(), 7);
        desk.recreate();
        idle();
        String[] asked = sent(statements).split("\n");
        assertEquals(2, asked.length);
        assertEquals(asked[0].split("\t")[3], asked[1].split("\t")[3]);
    }

    /** The cashier pages recreated by the system (as after a rotation) ask again for the cashier post's lists, the 全部 page for the whole list. */
    @Test
    public void cashierPagesRecreatedKeepTheirPost() throws Exception {
        String all = "/yssxc/ReceivePayment/QueryUserHasDoneReceivingList";
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, desk().getIntent()).setup();
        idle();
        menu(desk.get(), 1);
        desk.recreate();
        idle();
        String[] asked = sent(all).split("\n");
        assertEquals(2, asked.length);
        assertTrue(asked[1], asked[1].contains("PositionId=4") && asked[1].contains("GradeId=88"));
    }

    /** The cashier page recreated by the system (as after a rotation): its 待收款 tab asks its shown page for the list to collect. */
    @Test
    public void cashierTabRecreatedAsksItsShownPage() throws Exception {
        String topics = "/yssxc/ReceivePayment/GetUserReceivingBillTopicList";
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, desk().getIntent()).setup();
        idle();
        menu(desk.get(), 1);
        desk.recreate();
        idle();
        String before = sent(topics);
        find(page(desk.get(), CashierFragment.class).findViewById(R.id.tablayout), LinearLayout.class).getChildAt(1).performClick();
        idle();
        String again = sent(topics).substring(before.length());
        assertTrue(again, again.contains("TopicType=2") && again.contains("PositionId=4"));
    }

    /** The 结账 page recreated by the system (as after a rotation): its 已结账 tab redraws its shown page, which holds no month yet to settle. */
    @Test
    public void checkOutTabRecreatedRedrawsItsShownPage() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetOtherTopicList", "{\"Code\":200,\"Data\":[{\"QuestionId\":95,\"PositionId\":3}]}");
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"QuestionId\":95,\"Sort\":1,\"IsSettled\":false}}");
        MainDrawerActivity first = desk();
        EventBus.getDefault().unregister(first); // one desk only, as the month below is taken by the first desk that hears it
        EventBus.getDefault().postSticky(new com.peltanix.zdap.entity.postbean.PostNameBean("2019-9"));
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, first.getIntent()).setup();
        idle();
        EventBus.getDefault().postSticky(new com.peltanix.zdap.entity.postbean.PostNameBean("2019-10"));
        idle();
        menu(desk.get(), 6);
        desk.recreate();
        idle();
        Fragment checkOut = null;
        for (Fragment f : desk.get().getSupportFragmentManager().getFragments()) {
            checkOut = f instanceof com.peltanix.zdap.mvp.fragment.CheckOutFragment ? f : checkOut;
        }
        RecyclerView settled = checkOut.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_1 + ":1")
                .getView().findViewById(R.id.recyclerView);
        assertTrue(texts(laidOut(settled)).toString(), texts(laidOut(settled)).contains("10月"));
        find(checkOut.getView().findViewById(R.id.tablayout), LinearLayout.class).getChildAt(1).performClick();
        idle();
        assertFalse(texts(laidOut(settled)).toString(), texts(laidOut(settled)).contains("10月"));
    }

    /** The cashier page recreated by the system (as after a rotation) opens its search with the cashier post and the list its pages loaded. */
    @Test
    public void cashierSearchRecreatedKeepsPostAndList() throws Exception {
        answer("GET", "/yssxc/ReceivePayment/GetUserReceivingBillTopicList", "{\"Code\":200,\"Data\":[{\"TopicName\":\"支付钢材款\","
                + "\"ParentQuestionId\":600,\"BillReceiptFileList\":[]},{\"TopicName\":\"支付运费\",\"ParentQuestionId\":610,\"BillReceiptFileList\":[]}]}");
        ActivityController<MainDrawerActivity> desk = Robolectric.buildActivity(MainDrawerActivity.class, desk().getIntent()).setup();
        idle();
        menu(desk.get(), 1);
        desk.recreate();
        idle();
        page(desk.get(), CashierFragment.class).findViewById(R.id.iv_search).performClick();
        Intent search = startedOf(com.peltanix.zdap.mvp.activity.SearchCashierActivity.class);
        assertEquals(4, search.getLongExtra("positionId", 0));
        com.peltanix.zdap.entity.CashierBean bean = (com.peltanix.zdap.entity.CashierBean) search.getSerializableExtra("cashierBean");
        assertEquals(2, bean.getData().size());
    }

    /** A voucher row with auxiliary accounting, edited only in its amount, goes back into the page with its accounting ids. */
    @Test
    public void voucherRowAmountOnlyKeepsAccounting() throws Exception {
        answer("GET", "/yssxc/UserPractice/GetQuestionInfo", "{\"Code\":200,\"Data\":{\"CaseId\":7,\"QuestionId\":900}}");
        AccountBean questions = new Gson().fromJson("{\"Data\":[{\"QuestionId\":900}]}", AccountBean.class);
        BookkeepingVoucherWebActivity activity = start(BookkeepingVoucherWebActivity.class, new Intent()
                .putExtra("QuestionId", 900L).putExtra("id", 7L).putExtra("gradeId", 88L).putExtra("accountBean", questions)
                .putExtra("formAbstractEntity", new FormAbstractEntity()).putExtra("formSubjectEntity", new FormSubjectEntity()));
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        activity.openModel("{\"isFirstRow\":true,\"form\":{\"index\":\"2\",\"summary\":\"31\",\"summaryName\":\"收到货款\","
                + "\"subject\":\"1122\",\"subjectName\":\"应收账款\",\"accountingName\":\"华东钢材\",\"debit\":\"1500\","
                + "\"accounting\":[{\"id\":\"11\",\"name\":\"客户\"},{\"id\":\"12\",\"name\":\"华东钢材\"}]}}");
        Intent form = started();
        FormSelectActivity select = start(FormSelectActivity.class, form);
        click(select, R.id.tv_4);
        click(select, R.id.four_btn_dele);
        click(select, R.id.btn_yes);
        shadowOf(activity).receiveResult(form, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        String js = shadowOf(web).getLastLoadedUrl();
        assertTrue(js, js.contains("\"debit\":\"150\"") && js.contains("\"accountingName\":\"华东钢材\"")
                && js.contains("\"id\":\"11\"") && js.contains("\"id\":\"12\""));
    }
}
