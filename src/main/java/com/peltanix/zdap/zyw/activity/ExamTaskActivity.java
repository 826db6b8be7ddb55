/*
 * Shows an exam or homework paper as a pager of per-question web fragments, with a timer, an
 * answer-card screen and submission. onCreate binds views, reads the launch extras, checks login
 * and payment, then asks the presenter for subject types and the paper. The presenter answers
 * through the View callbacks (showQuestions, isVip, showH5Param1/2, showUndoCount, afterSubmit),
 * which fill the UI. EventBus links it to other screens: Integer events jump to a page, a Long 1
 * is posted on leaving, and sticky beans carry data to the answer card and the result screen.
 * Users who have not paid are held to the first three questions.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyFragmentStatePagerAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.PostBigBean;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.CountDownView;
import com.peltanix.zdap.weiget.NoScrollViewPager;
import com.peltanix.zdap.zyw.contract.ExamTaskContract;
import com.peltanix.zdap.zyw.fragment.WebExamFragment;
import com.peltanix.zdap.zyw.presenter.ExamTaskPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamTaskActivity extends BaseMvpActivity<ExamTaskPresenter> implements ExamTaskContract.View, View.OnClickListener {

    /**
     * One WebExamFragment per question, built in showQuestions and backing the pager adapter;
     * onFinsh clears it and sets it to null.
     */
    private List<BaseFragment> fragments;
    private long sectionId;
    private long courseId;
    private long gradeId;
    private long examId;
    private long taskId;
    private int taskType;
    private int examStatus;
    /**
     * Page index from the launch intent; showQuestions jumps to it 500 ms after the pager is set
     * up.
     */
    private int position;
    /**
     * Index of the page now shown, set by onPageSelected and onEvent; used by the paywall check
     * and passed to the answer card.
     */
    private int pos;
    /**
     * Overwritten from the intent with the same default of 1, then passed to every fragment as a
     * string.
     */
    private int citeType = 1;
    /**
     * Stays 3 unless examStatus is 2, in which case showQuestions sets 4 before building the
     * fragments.
     */
    private int showType = 3;
    NoScrollViewPager main_viewpager;
    CountDownView countdownView;
    TextView iv_card, iv_finish;
    ImageView iv_card1;

    TextView tv_title; //标题
    ImageView iv_back;
    ConstraintLayout cl_empty;
    private int mode;
    private int size;
    /**
     * False when not logged in, true when the stored "type" is 2, otherwise set by the isVip
     * callback.
     */
    private boolean isPay;
    private boolean isMine;
    /**
     * Wraps the question list; posted sticky just before the answer card is opened.
     */
    private BaseEventBusBean<List<CourseExamBeanOut.QuestionInfoListBean>> postBean;
    private String subtitle;
    private List<SummaryBean> submitBeanOuts;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    /**
     * Collects both presenter results; it is posted sticky only when showH5Param2 arrives.
     */
    private PostBigBean bean = new PostBigBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views must be bound before initLHView uses them, and initLHView must read
        // the extras before initValue sends courseId, taskId, gradeId and examId to the presenter.
        setContentView(setBaseContextView());
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }


    private void initWidget() {
        main_viewpager = findViewById(R.id.main_viewpager);
        countdownView = findViewById(R.id.countdownView);
        tv_title = findViewById(R.id.tv_title);
        iv_finish = findViewById(R.id.iv_finish);
        iv_card = findViewById(R.id.iv_card);
        iv_back = findViewById(R.id.iv_back);
        iv_card1 = findViewById(R.id.iv_card1);
        cl_empty = findViewById(R.id.emptyView);
        // Tints the back icon, title, card label and card icon the same dark grey.
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));
        iv_card.setTextColor(Color.parseColor("#333333"));
        iv_card1.setColorFilter(Color.parseColor("#333333"));
        initLsn();
    }


    private void initLsn() {
        iv_card.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_finish.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        countdownView.setVisibility(View.VISIBLE);
        initCountDown();
        // Registration is needed for onEvent to receive page jumps; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Runs before the extras are read, which is fine because it only uses stored preferences.
        checkVp();
        fragments = new ArrayList<>();
        Intent intent = getIntent();
        sectionId = intent.getLongExtra("SectionId", 0);
        taskId = intent.getLongExtra("taskId", 0);
        position = intent.getIntExtra("position", 0);
        mode = intent.getIntExtra("Mode", 0);
        citeType = intent.getIntExtra("citeType", 1);
        courseId = intent.getLongExtra("CourseId", 0);
        examId = intent.getLongExtra("examId", 0);
        taskType = intent.getIntExtra("TaskType", 0);
        examStatus = intent.getIntExtra("examStatus", 0);
        gradeId = intent.getLongExtra("gradeId", 0);
        subtitle = intent.getStringExtra("subtitle");
        isMine = intent.getBooleanExtra("isMine", false);
        // Status 0 or 1 keeps the submit button and timer; status 2 hides both. isVip may later
        // set the submit button's visibility again.
        if (examStatus == 0 || examStatus == 1) {

        } else if (examStatus == 2) {
            iv_finish.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
        }
        tv_title.setText(subtitle);
    }


    private void checkVp() {
        // Not logged in means a one-button notice and isPay false, with no request sent.
        if (!ShareUtils.getBoolean(this, "islogin", false)) {
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未登录, 可体验做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {

                }
            });
            isPay = false;
        } else {
            // A stored type of 2 counts as paid without asking the server; any other value asks
            // the presenter, and the answer comes back in isVip.
            int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
            if (type == 2) {
                isPay = true;
            } else {
                presenter.IsVip();
            }
        }
    }

    public void initValue(Bundle savedInstanceState) {
        // Both requests return through the View callbacks below; the question list drives
        // showQuestions.
        presenter.GetAppSubjectByType(courseId, 0, 1);
        presenter.GetTaskExamPaperBasicInfo(taskId, gradeId, examId, taskType);
        // When the count-down reaches zero, only a log entry is written.
        countdownView.setCountDownEndListener(new CountDownView.CountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                Log.e("时间到了");
            }
        });
    }


    private void initCountDown() {
        // Styles the hour, minute and second cells with size 16, colour #333333 and transparent
        // backgrounds; "#00333333" has alpha 00, so the hour colon background is fully
        // transparent.
        countdownView.setHourTvBackgroundRes(R.color.transparent)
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
     * taskType 0 or 1 counts up from the used time, taskType 2 counts down from the remaining
     * time, and any other value starts no timer. For example, taskType 2 with getLeftSeconds() of
     * 1800 starts a count-down from 1800.
     */
    public void startCount(long lefttime, long usetime) {
        if (taskType == 0 || taskType == 1) {
            countdownView.setCountTime(usetime).startCountUp();
        } else if (taskType == 2) {
            countdownView.setCountTime(lefttime).startCountDown();
        }
    }

    /**
     * Must run after fragments is filled, because the adapter is built over that list.
     */
    private void showQuestionsUI() {
        MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        main_viewpager.setAdapter(adapter);
        main_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                // The cast holds because showQuestions adds only WebExamFragment instances.
                WebExamFragment fragment = (WebExamFragment) adapter.getItem(position);
                // Loads each question lazily: a fragment asks for its data only the first time it
                // is selected without bound data.
                if (!fragment.isBindData()) {
                    fragment.netRequst();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // NoScrollViewPager's own listener also reports slide direction, which the paywall needs;
        // the other callbacks here only log.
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
                // Direction 1 is ignored. Any other direction while unpaid with pos above 2 opens
                // the purchase guide and moves back to index 2. Example: unpaid, pos 3 → guide
                // opens, pager returns to the third question.
                if (direction == 1) {
                } else {
                    // 未购买时只能做前三题，越过后跳到购买引导页
                    if (!isPay && pos > 2) {
                        Intent intent = new Intent(ExamTaskActivity.this, WebviewExaActivity.class);
                        intent.putExtra("title", "引导购买");
                        intent.putExtra("url", "http://h5.app.example//#/information");
                        startActivity(intent);
                        main_viewpager.setCurrentItem(2);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLHView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ExamTaskPresenter createPresenter() {
        return new ExamTaskPresenter();
    }

    /**
     * Sets pos as well as the page, because onPageSelected may not fire if the page is already
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer position) {
        pos = position;
        main_viewpager.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        // Same path as the back icon: notify listeners with Long 1, then tear down through
        // onFinsh.
        EventBus.getDefault().post(new Long(1));
        onFinsh();
    }

    @Override
    public void showQuestions(CourseExamBeanOut courseExamBeanOut) {
        // The timer starts before the fragments are built, from the values the paper returns.
        startCount(courseExamBeanOut.getLeftSeconds(), courseExamBeanOut.getUsedSeconds());
        List<CourseExamBeanOut.QuestionInfoListBean> questionInfoList = courseExamBeanOut.getQuestionInfoList();
        size = questionInfoList.size();
        postBean = new BaseEventBusBean<>();
        postBean.setData(questionInfoList);
        // Maps taskType 0→4, 1→3 and 2→2; any other value leaves -1. It is set again on each pass
        // of the loop, but always to the same value.
        int TaskType = -1;
        if (examStatus == 0 || examStatus == 1) {
        } else if (examStatus == 2) {
            showType = 4;
        }
        for (int i = 0; i < size; i++) {
            if (taskType == 0) {
                TaskType = 4;
            } else if (taskType == 1) {
                TaskType = 3; //考试后回顾作业
            } else if (taskType == 2) {
                TaskType = 2;//考试中
            }
            // The loop index i, as a string, becomes the fragment's page index.
            WebExamFragment webExamFragment = WebExamFragment.newInstance("" + i, "" + citeType, questionInfoList.get(i).getQuestionId(), questionInfoList.get(i).getQuestionType(), showType,
                    courseExamBeanOut.getExamId(), courseExamBeanOut.getGradeId(), courseId, sectionId, TaskType);
            fragments.add(webExamFragment);
        }
        showQuestionsUI();
        // Jumps to the launch position after 500 ms. The null check matters because onFinsh may
        // have cleared the pager before the delay ends.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {   //延时跳到传入的题目位置
            @Override
            public void run() {
                if (main_viewpager != null) {
                    main_viewpager.setCurrentItem(position);
                }
            }
        }, 500);
    }

    @Override
    public void afterSubmit(SubmitBeanOut submitBeanOut) {
        // The result screen gets the same ids this screen was launched with.
        Intent intent = new Intent(this, SumitResultActivity.class);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("TaskType", taskType);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("CourseId", courseId);
        intent.putExtra("examStatus", examStatus);
        intent.putExtra("examId", examId);
        startActivity(intent);
        finish();
        EventBus.getDefault().post(new Long(1));
        // Posted sticky, so the result screen can still get it after it starts and registers, even
        // though this runs after startActivity.
        EventBus.getDefault().postSticky(submitBeanOut);
    }

    @Override
    public void finishSuc(Boolean success) {

    }

    @Override
    public void isVip(Boolean success) {
        // If unpaid, shows a notice. The submit button is shown only when paid and examStatus is
        // not 2.
        isPay = success;
        if (!isPay) {
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未购买, 可体验做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {
                }
            });
        }

        if (isPay && examStatus != 2) {
            iv_finish.setVisibility(View.VISIBLE);
        } else {
            iv_finish.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUndoCount(int count) {
        // The message shows the unanswered count. The right button stops the count-up timer and
        // submits for gradeId; the left button does nothing.
        AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "当前有" + count + "道题未作答,是否交卷,交卷后不可再作答", new DialogInt() {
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
        this.subTypeBeanOuts = subTypeBeanOuts;
        // Only stored here; nothing is posted until the second half arrives.
        bean.setSubTypeBeanOuts(subTypeBeanOuts);
    }

    @Override
    public void showH5Param2(List<SummaryBean> summaryBean) {
        this.submitBeanOuts = summaryBean;
        bean.setSubmitBeanOuts(submitBeanOuts);
        // bean is one shared instance, so it is posted again with both lists each time this
        // callback runs.
        EventBus.getDefault().postSticky(bean);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_card://答题卡
                Intent intent = new Intent(ExamTaskActivity.this, ExamAnswerCardActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("courseId", courseId);
                intent.putExtra("examStatus", examStatus);
                intent.putExtra("examId", examId);
                intent.putExtra("secId", sectionId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("mode", mode);
                intent.putExtra("taskId", taskId);
                intent.putExtra("TaskType", taskType);
                // postBean is null until showQuestions has run, so the answer card opens with no
                // sticky list before then.
                if (postBean != null) {
                    EventBus.getDefault().postSticky(postBean);
                }
                startActivity(intent);
                break;
            case R.id.iv_back://返回
                EventBus.getDefault().post(new Long(1));
                onFinsh();
                break;
            case R.id.iv_finish://交卷
                // Submitting first asks for the unanswered count; showUndoCount then asks the user
                // to confirm.
                presenter.getUnDoQustions(taskId, gradeId);
                break;
        }
    }

    private void onFinsh() {
        // Replaces the layout with an empty one and drops the view and list references before
        // finish. The delayed page jump relies on main_viewpager being null after this.
        setContentView(R.layout.emptity_activity);
        main_viewpager = null;
        countdownView = null;
        iv_card = null;
        iv_card1 = null;
        tv_title = null;
        iv_back = null;
        cl_empty = null;
        if (fragments != null)
            fragments.clear();
        fragments = null;
        if (submitBeanOuts != null) {
            submitBeanOuts.clear();
        }
        submitBeanOuts = null;
        if (postBean != null) {
            postBean = null;
        }
        finish();
    }

    protected int setBaseContextView() {
        // Layout that onCreate sets before initWidget looks up its views.
        return R.layout.activity_exam_ans;
    }

}
