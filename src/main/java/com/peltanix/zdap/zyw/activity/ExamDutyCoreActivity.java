/*
 * Runs an exam screen that shows one question per page and lets the user submit the paper. On
 * create it binds views, reads the launch extras into fields and works out whether the user may
 * pass the first three questions. It then asks the presenter for subject types and for the paper's
 * basic info, live or history. The presenter answers through the ExamContract.View callbacks:
 * showQuestions builds one WebCoreExamFragment per question in a swipe-restricted pager, and
 * isVip, showUndoCount and afterSubmit drive the purchase gate and submission. EventBus brings a
 * page index in and sends a refresh signal out whenever the screen closes.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyFragmentStatePagerAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.PostBigBean;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.entity.postbean.RefBean2;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.CountDownView;
import com.peltanix.zdap.weiget.NoScrollViewPager;
import com.peltanix.zdap.zyw.contract.ExamContract;
import com.peltanix.zdap.zyw.entity.CoreDutyExamBeanOut;
import com.peltanix.zdap.zyw.fragment.WebCoreExamFragment;
import com.peltanix.zdap.zyw.presenter.ExamPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 核心业务考试页面
 */

public class ExamDutyCoreActivity extends BaseMvpActivity<ExamPresenter> implements ExamContract.View, View.OnClickListener {
    TextView iv_finish;

    /**
     * Summary list from showH5Param2; it is also stored in the shared bean before that bean is
     * posted.
     */
    private List<SummaryBean> submitBeanOuts;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<BaseFragment> fragments;
    /**
     * Wraps the question list from the last showQuestions call; onFinsh clears it.
     */
    private BaseEventBusBean<List<CoreDutyExamBeanOut.QuestionInfoListBean>> postBean;
    CountDownView countdownView;
    /**
     * Question count from the last non-empty showQuestions response; it bounds the
     * fragment-building loop.
     */
    private int size;
    /**
     * Purchase gate for swiping past index 2 when isMine is set. checkVp and isVip set it, and it
     * keeps its default false until one of them assigns it.
     */
    private boolean isPay;
    private String enterpriseInfo;
    private String subtitle;
    /**
     * One PostBigBean shared by showH5Param1 and showH5Param2; each callback fills its own part,
     * and the second posts the bean as sticky.
     */
    private PostBigBean bean = new PostBigBean();
    private int clickItem;
    private long courseId;
    NoScrollViewPager main_viewpager;
    /**
     * Index of the visible page, updated by page selection and by onEvent; it is passed to the
     * answer card and checked by the swipe gate.
     */
    private int pos;
    ImageView fab;
    ImageView iv_back;
    ImageView iv_inf1;
    ImageView iv_card1;
    TextView iv_inf;
    TextView iv_card;
    TextView tv_company;
    TextView tv_title;
    private String name;
    /**
     * 任务Id
     */
    private long taskId;
    /**
     * Starts from the "Mode" extra; showQuestions overwrites it for type 1 users, and the answer
     * card receives it only when isMine is false.
     */
    private int mode;
    private boolean isMine;
    private int type;
    private boolean islogin;
    /**
     * Must run after setContentView and before getIntentInfo, which uses countdownView, fab and
     * iv_finish right away.
     */
    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        main_viewpager = (NoScrollViewPager) findViewById(R.id.main_viewpager);
        tv_company = (TextView) findViewById(R.id.tv_company);
        iv_finish = findViewById(R.id.iv_finish);
        countdownView = findViewById(R.id.countdownView);
        fab = findViewById(R.id.fab);
        iv_card = findViewById(R.id.iv_card);
        iv_back = findViewById(R.id.iv_back);
        iv_inf1 = findViewById(R.id.iv_inf1);
        iv_card1 = findViewById(R.id.iv_card1);
        iv_inf = findViewById(R.id.iv_inf);

        // Tints the two icon images dark gray; only the five views below get the shared click
        // handler.
        iv_inf1.setColorFilter(Color.parseColor("#333333"));
        iv_card1.setColorFilter(Color.parseColor("#333333"));
        iv_finish.setOnClickListener(this);
        iv_card.setOnClickListener(this);
        fab.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_inf.setOnClickListener(this);
    }

    /**
     * 任务类型
     */
    private int taskType;
    /**
     * 考试ID
     */
    private long examId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: layout, then view binding, then extras and network requests that depend
        // on both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_duty);
        initView();
        getIntentInfo();

    }
    private long sectionId;
    private int caseType ;
    private int examStatus;
    private void getIntentInfo() {
        // The stored "type" value picks the user branch later: 2 is handled as an enterprise user
        // and 1 as a personal user.
        type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        countdownView.setVisibility(View.GONE);
        initCountDown();
        // Registered before any request goes out so onEvent can receive page indexes; onDestroy
        // unregisters it.
        EventBusUtils.register(this);
        // Must exist before showQuestions, which appends one fragment per question.
        fragments = new ArrayList<>();
        sectionId = getIntent().getLongExtra("SectionId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        mode = getIntent().getIntExtra("Mode", 0);
        // -1 means no case type; it decides whether exit paths post a RefBean2 or a Long.
        caseType = getIntent().getIntExtra("caseType", -1);
        clickItem = getIntent().getIntExtra("clickItem", 0);
        courseId = getIntent().getLongExtra("CourseId", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        // Defaults to 1, which hides the fab button below.
        RollUpType = getIntent().getIntExtra("RollUpType", 1);
        examId = getIntent().getLongExtra("examId", 0);
        taskType = getIntent().getIntExtra("TaskType", 0);
        // Defaults to -1; only the value 0 selects showType 3 and mode 1 for type 1 users.
        AnswerShowType = getIntent().getIntExtra("AnswerShowType", -1);
        examStatus = getIntent().getIntExtra("examStatus", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        subtitle = getIntent().getStringExtra("subtitle");
        isMine = getIntent().getBooleanExtra("isMine",false);
        isSchool = getIntent().getBooleanExtra("isSchool",false);
        showHistory = getIntent().getBooleanExtra("showHistory",false);
        isAnswerClose = getIntent().getBooleanExtra("isAnswerClose",false);
        name = getIntent().getStringExtra("Name");
        tv_company.setText(name);
        if (RollUpType == 1) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
        }
        // The countdown stays hidden in both branches; only the submit button depends on
        // showHistory.
        if (showHistory){
            iv_finish.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
        }else {
            iv_finish.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.GONE);
        }

        // An enterprise user viewing someone else's paper gets no submit button and no timer.
        if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) == 2
                && !isMine) {
            countdownView.setVisibility(View.GONE);
            iv_finish.setVisibility(View.GONE);
        }
        tv_title.setText(subtitle);


        // Runs before the paper request. For school users it starts an async IsVip call, so isPay
        // may still be false when the questions arrive.
        checkVp();

        presenter.GetAppSubjectByType(caseId, 0, 0);
        // History mode loads the paper by gradeId alone; live mode also needs examId.
        if (showHistory){
            presenter.GetExamPaperBasicInfoView(gradeId);
        }else {
            presenter.GetExamPaperBasicInfo(examId, gradeId);
        }

        // The end listener only logs; nothing is submitted when the countdown reaches zero.
        countdownView.setCountDownEndListener(new CountDownView.CountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                Log.e("时间到了");
            }
        });

    }

    private int RollUpType;
    private int AnswerShowType;
    private boolean isSchool;
    private boolean showHistory;
    private boolean isAnswerClose;
    private long gradeId;

    /**
     * Styles hour, minute and second cells alike: 16 size text, #333333 color, transparent
     * backgrounds. The hour colon background "#00333333" has alpha 00, so it is fully transparent.
     */
    private void initCountDown() {
        countdownView
                .setHourTvBackgroundRes(R.color.transparent)
                .setHourTvTextColorHex("#333333")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(16)
                .setHourColonTvBackgroundColorHex("#00333333")
                .setHourColonTvSize(16, 0)
                .setHourColonTvTextColorHex("#333333")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(16)
                .setMinuteTvBackgroundRes(R.color.transparent)
                .setMinuteTvTextColorHex("#333333")
                .setMinuteTvTextSize(16)
                .setMinuteColonTvSize(16, 0)
                .setMinuteColonTvTextColorHex("#333333")
                .setMinuteColonTvTextSize(16)
                .setSecondTvBackgroundRes(R.color.transparent)
                .setSecondTvTextColorHex("#333333")
                .setSecondTvTextSize(16);
    }

    /**
     * 开始倒计时 计时
     *
     * @param second 剩余时间
     * @param passed 已用时间
     */
    public void startCount(int second, int passed) {
        // taskType 0 counts up from the seconds already used; taskType 1 counts down from the
        // seconds left. Any other type starts no timer. Example: taskType 1 with second = 600
        // starts a 10:00 countdown.
        switch (taskType) {
            case 0:
                if (countdownView != null) {
                    countdownView.setCountTime(passed).startCountUp();
                }

                break;
            case 1:
                if (countdownView != null) {
                    countdownView.setCountTime(second).startCountDown();
                }


                break;
        }

    }

    /**
     * Display mode passed to every fragment; showQuestions reassigns it on each call, starting
     * from this default of 3.
     */
    private int showType = 3;

    private void showQuestionsUI() {
        // Built from the fragments list, so showQuestions must fill the list first; every call
        // adds a new page-change listener.
        MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        main_viewpager.setAdapter(adapter);
        main_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                pos = position;
                // The cast holds because showQuestions only ever adds WebCoreExamFragment
                // instances.
                WebCoreExamFragment item = (WebCoreExamFragment) adapter.getItem(position);
                // Lazy loading: a fragment asks for its question only the first time its page is
                // selected without data.
                if (!item.isBindData()) {
                    item.netRequst();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The direction-based purchase gate is attached only when isMine is set.
        if (isMine) {
            main_viewpager.setPageChangeListener(new NoScrollViewPager.PageStateChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.e("onPageScrolled");
                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("onPageScrolled");
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Log.e("onPageScrolled");
                }

                @Override
                public void onSlideDirection(int direction) {

                    // Only swipes whose direction value is not 1 are checked against the gate.
                    if (direction != 1) {
                        if (!isPay) {//未购买

                            // pos > 2 means index 3, the fourth question, or later. Example: an
                            // unpaid user reaching index 3 gets the purchase guide page, and the
                            // pager jumps back to index 2, so only the first three questions stay
                            // reachable.
                            if (pos > 2) {//限制在第4页面滑动
                                Intent intent = new Intent(ExamDutyCoreActivity.this, WebviewExaActivity.class);
                                intent.putExtra("title", "引导购买");
                                intent.putExtra("url", "http://h5.example//#/information");
                                startActivity(intent);
                                main_viewpager.setCurrentItem(2);
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Sets isPay by login state and user type; only school-based personal users need a server
     * answer.
     */
    private void checkVp() {
        final boolean b1 = ShareUtils.getBoolean(this,"islogin",false);
        if (!b1) {//未登录

            // b1 is false here, so this sets isPay to false.
            isPay = b1;

            AlertDialogUtils.getInstance().showOneBtn(ExamDutyCoreActivity.this, "您还未登录, 可体验做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {

                }
            });

        } else {//已登录
            if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) == 2) {//企业用户

                isPay = true;
            } else {//个人用户
                // School users wait for isVip; other personal users count as paid at once.
                if (isSchool) {//在官学的情况下，判断是否已经购买
                    presenter.IsVip();
                } else {
                    isPay = true;
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in getIntentInfo, so no bus event reaches a destroyed
        // activity.
        EventBusUtils.unregister(this);

    }


    @Override
    public ExamPresenter createPresenter() {
        return new ExamPresenter();
    }
    private long caseId;
    /**
     * Any Integer posted on the bus moves the pager on the main thread; pos is set first so the
     * gate and answer card see the new index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer position) {
        pos = position;
        main_viewpager.setCurrentItem(position);
    }

    @Override
    public void showQuestions(CoreDutyExamBeanOut coreDutyExamBeanOut) {
        enterpriseInfo = coreDutyExamBeanOut.getEnterpriseInfo();
        gradeId = coreDutyExamBeanOut.getGradeId();
        // The timer starts before the empty-list check, so it runs even when the paper has no
        // questions.
        startCount(coreDutyExamBeanOut.getLeftSeconds(), coreDutyExamBeanOut.getUsedSeconds());
        List<CoreDutyExamBeanOut.QuestionInfoListBean> questionInfoList = coreDutyExamBeanOut.getQuestionInfoList();
        // With no questions no fragments are built and the pager keeps no adapter.
        if (questionInfoList == null || questionInfoList.size() == 0) {
            return;
        }
        size = questionInfoList.size();

        postBean = new BaseEventBusBean<>();
        postBean.setData(questionInfoList);
        int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        islogin = ShareUtils.getBoolean(this,"islogin",false);

        if (!islogin) {//未登录
            showType = 2;
        }
        // Type 2 (enterprise): own papers use showType 1; other papers use 4 and hide the timer
        // and submit button.
        if (type == 2) {//企业用户
            if (isMine) {
                showType = 1;
            } else {
                showType = 4;
                countdownView.setVisibility(View.GONE);
                iv_finish.setVisibility(View.GONE);
            }

        } else if (type == 1) {//个人用户
            // For type 1 users, AnswerShowType 0 gives showType 3 with mode 1, and any other value
            // gives showType 1 with mode 0.
            if (AnswerShowType == 0) {
                showType = 3;
                mode = 1;
            } else {
                showType = 1;
                mode = 0;

            }
            // isAnswerClose forces showType 3 whatever AnswerShowType chose.
            if (isAnswerClose)
            showType = 3;

        } else {
            showType = 1;

        }
        // showType2 depends only on taskType, so every page gets the same value: 0 gives 4, 1
        // gives 3, 2 gives 2, and anything else gives -1.
        for (int i = 0; i < size; i++) {
            int showType2;
            switch (taskType) {
                case 0:
                    showType2 = 4;
                    break;
                case 1:
                    showType2 = 3;
                    break;
                case 2:
                    showType2 = 2;
                    break;
                default:
                    showType2 = -1;
                    break;
            }

            // The first argument is the page index as a string; exam and grade ids come from the
            // response, not the extras.
            WebCoreExamFragment instance = WebCoreExamFragment.newInstance("" + i, "1",
                    questionInfoList.get(i).getQuestionId(),
                    questionInfoList.get(i).getQuestionType(),
                    showType, coreDutyExamBeanOut.getExamId(),
                    coreDutyExamBeanOut.getGradeId(), caseId, sectionId, showType2, showHistory,RollUpType);
            instance.setAnswerClose(isAnswerClose);
            fragments.add(instance);

        }
        // The adapter is built only after every fragment is in the list.
        showQuestionsUI();
    }

    @Override
    public void afterSubmit(SubmitBeanOut submitBeanOut) {
        // A Long value of 2 is posted when no caseType was passed; otherwise a RefBean2 carries
        // the caseType. Both are posted before finish.
        if (caseType != -1){
            RefBean2 refBean = new RefBean2();
            refBean.setCaseType(caseType);
            EventBusUtils.post(refBean);
        }else {
            EventBusUtils.post(new Long(2));
        }


        finish();

    }

    @Override
    public void showUndoCount(final int i) {
        // The dialog shows the unanswered count; only the right button stops the count-up timer
        // and submits by gradeId, and afterSubmit handles the result.
        AlertDialogUtils.getInstance().showTwoBtnDialog3(ExamDutyCoreActivity.this, "取消", "确定", "提示", "当前有" + i + "道题未作答,是否交卷,交卷后不能再做题", new DialogInt() {
            @Override
            public void onRightClick() {
                countdownView.stopCountUp();
                presenter.submit(gradeId);
            }

            @Override
            public void onLeftClick() {

            }
        });

    }



    @Override
    public void showH5Param1(List<SubTypeBeanOut> subTypeBeanOuts) {
        // Stored without posting; the bean is posted only from showH5Param2.
        this.subTypeBeanOuts = subTypeBeanOuts;
        bean.setSubTypeBeanOuts(subTypeBeanOuts);

    }



    @Override
    public void showH5Param2(List<SummaryBean> submitBeanOuts) {
        this.submitBeanOuts = submitBeanOuts;

        bean.setSubmitBeanOuts(this.submitBeanOuts);
        // Posted as sticky with mode 2, so a subscriber that registers later still gets it. If
        // showH5Param1 has not arrived yet, the subtype list is missing from it.
        bean.setMode(2);
        EventBusUtils.postSticky(bean);


    }

    @Override
    public void isVip(Boolean vip) {
        // Replaces the isPay value from checkVp with the server answer.
        isPay = vip;
        if (!isPay) {
            AlertDialogUtils.getInstance().showOneBtn(ExamDutyCoreActivity.this, "您还未购买, 可体验做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {
                }
            });
        }
        // The submit button shows only for a paid user outside history mode.
        if (isPay) {
            if (!showHistory){
                iv_finish.setVisibility(View.VISIBLE);
            }else {
                iv_finish.setVisibility(View.GONE);
            }
        }else{
            iv_finish.setVisibility(View.GONE);

        }
    }

    @Override
    public void onBackPressed() {

        // Posts the same refresh event as afterSubmit, then closes the screen directly with
        // finish.
        if (caseType != -1){
            RefBean2 refBean = new RefBean2();
            refBean.setCaseType(caseType);
            EventBusUtils.post(refBean);
        }else {
            EventBusUtils.post(new Long(2));
        }
        finish();
    }

    public void setViewPager(boolean b) {
        // true allows swiping; the pager flag is stored inverted.
        main_viewpager.setNoScroll(!b);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_inf://企业信息

                intent = new Intent(this, TrainCompInfActivity.class);
                intent.putExtra("info", enterpriseInfo);
                intent.putExtra("name", name);
                startActivity(intent);
                break;

            // The back icon uses the RefBean2(11) constructor, unlike onBackPressed and
            // afterSubmit, which use the no-argument one.
            case R.id.iv_back:
                if (caseType != -1){
                    RefBean2 refBean = new RefBean2(11);
                    refBean.setCaseType(caseType);
                    EventBusUtils.post(refBean);
                }else {
                    EventBusUtils.post(new Long(2));
                }
                finish();
                break;

            case R.id.iv_finish:

                // Nothing is submitted here; showUndoCount is where presenter.submit runs after
                // the user confirms.
                presenter.getUnDoQustions(examId, gradeId);
                break;
            case R.id.fab:

                // Opens the training screen with the same grade, case and exam ids this screen
                // uses.
                intent = new Intent(this, TrainnZhangActivity.class);
                intent.putExtra("isTrain", true);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("examId", examId);

                startActivity(intent);
                break;
            case R.id.iv_card://答题卡

                intent = new Intent(this, ExamAnswerCardActivity2.class);
                intent.putExtra("pos", pos);
                intent.putExtra("showHistory",showHistory);
                intent.putExtra("courseId", courseId);
                intent.putExtra("examStatus", examStatus);
                intent.putExtra("isSchool", isSchool);
                intent.putExtra("examId", examId);
                intent.putExtra("secId", sectionId);
                intent.putExtra("gradeId", gradeId);
                // Own papers always open the answer card in mode 0; otherwise the mode chosen in
                // showQuestions or from the extra is passed.
                if (isMine){
                    intent.putExtra("mode", 0);
                }else {
                    intent.putExtra("mode", mode);
                }

                intent.putExtra("taskId", taskId);
                intent.putExtra("TaskType", taskType);
                startActivity(intent);
                break;

        }
    }


    /**
     * Swaps to an empty layout and stops the count-up timer before clearing the view references
     * and postBean, then finishes.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        if (countdownView != null) {
            countdownView.stopCountUp();
        }
        countdownView = null;
        this.iv_inf1 = null;
        this.iv_inf = null;
        this.iv_card = null;
        this.tv_title = null;
        this.iv_back = null;
        this.postBean = null;
        finish();
    }

}
