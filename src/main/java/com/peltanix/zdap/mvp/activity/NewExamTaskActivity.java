/*
 * Shows the questions of a chapter task, course task or exam one per page in a pager, times the
 * attempt and leads on to an answer card and a result screen. onCreate binds the views, reads the
 * launch extras, decides whether the user may go past the first three questions, then asks the
 * presenter for the subjects and the paper; the presenter answers through the
 * ExamTaskContract.View callbacks below. showQuestions turns the paper into one WebExamFragment
 * per question, and isVip, showUndoCount and afterSubmit drive access, submission and hand-off.
 * EventBus is registered in initLHView and unregistered in onDestroy; Integer events move the
 * pager, and a Long of 1 is posted whenever the screen is left.
 */
package com.peltanix.zdap.mvp.activity;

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

public class NewExamTaskActivity extends BaseMvpActivity<ExamTaskPresenter> implements ExamTaskContract.View, View.OnClickListener {
    /**
     * Overwritten from the "citeType" extra and handed to every question fragment as a string.
     */
    private int citeType = 1;
    NoScrollViewPager main_viewpager;
    CountDownView countdownView;
    TextView iv_card;
    ImageView iv_card1, iv_back;
    TextView tv_title, iv_finish;

    private List<BaseFragment> fragments;
    private long sectionId;
    private long taskId;
    private int taskType;
    private int position;// 跳转到第几页
    /**
     * Read from the "Mode" extra and only forwarded to the answer card.
     */
    private int mode;
    private int size;
    /**
     * Gates questions past the third: set false for guests, true for account type 2, otherwise by
     * the presenter's isVip answer.
     */
    private boolean isPay;
    private long courseId;
    private long examId;
    private long gradeId;

    private List<SummaryBean> submitBeanOuts;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    /**
     * Filled in two steps by showH5Param1 and showH5Param2; it is posted sticky only after the
     * second step.
     */
    private PostBigBean bean = new PostBigBean();

    /**
     * Display mode passed to each fragment; showQuestions switches it to 4 when the exam has
     * ended.
     */
    private int showType = 3;

    /**
     * Holds the question list from showQuestions so the answer card button can post it as a sticky
     * event.
     */
    private BaseEventBusBean<List<CourseExamBeanOut.QuestionInfoListBean>> postBean;

    private String subtitle;

    /**
     * Index of the page currently shown; read by the paywall check and sent to the answer card.
     */
    private int pos;
    private int examStatus;
    private boolean isMine;

    protected int setBaseContextView() {
        return R.layout.activity_exam_ans;
    }

    ConstraintLayout cl_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLHView and initValue use the views, so they must run after initWidget.
        setContentView(setBaseContextView());
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private void initWidget() {
        main_viewpager = (NoScrollViewPager) findViewById(R.id.main_viewpager);
        countdownView = (CountDownView) findViewById(R.id.countdownView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_finish = (TextView) findViewById(R.id.iv_finish);
        iv_card = (TextView) findViewById(R.id.iv_card);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_card1 = (ImageView) findViewById(R.id.iv_card1);
        cl_empty = (ConstraintLayout) findViewById(R.id.emptyView);

        // Tints the header icons and text dark grey.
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
        // Styles the timer once; startCount later picks count-up or count-down.
        initCountDown();

        EventBus.getDefault().register(this);
        checkVp();
        fragments = new ArrayList<>();
        // Missing extras fall back to 0, false or null; a null subtitle leaves the title empty.
        sectionId = getIntent().getLongExtra("SectionId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        position = getIntent().getIntExtra("position", 0);
        mode = getIntent().getIntExtra("Mode", 0);
        citeType = getIntent().getIntExtra("citeType", 1);
        courseId = getIntent().getLongExtra("CourseId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        taskType = getIntent().getIntExtra("TaskType", 0);
        examStatus = getIntent().getIntExtra("examStatus", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        subtitle = getIntent().getStringExtra("subtitle");
        isMine = getIntent().getBooleanExtra("isMine", false);

        // An ended exam (status 2) hides both the submit button and the timer; states 0 and 1 keep
        // them.
        switch (examStatus) {
            case 0://未开始
            case 1://进行中
                break;
            case 2://已结束
                iv_finish.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                break;
        }

        tv_title.setText(subtitle);
    }

    private void checkVp() {
        // Guests get a notice and isPay false; logged-in users of type 2 are paid at once; anyone
        // else waits for presenter.IsVip, whose result arrives in isVip.
        if (!ShareUtils.getBoolean(this, "islogin", false)) {
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未登录, 可体验做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {
                }
            });
            isPay = false;
        } else {
            if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0) == 2) {
                isPay = true;
            } else {//从接口中对比
                presenter.IsVip();
            }
        }
    }

    public void initValue(Bundle savedInstanceState) {
        // The paper request's reply comes back through showQuestions, which builds the pages.
        presenter.GetAppSubjectByType(courseId, 0, 1);
        presenter.GetTaskExamPaperBasicInfo(taskId, gradeId,examId,taskType);
        countdownView.setCountDownEndListener(new CountDownView.CountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                Log.e("时间到了");
            }
        });
    }

    private void initCountDown() {
        countdownView.setHourTvBackgroundRes(R.color.transparent)
                .setHourTvTextColorHex("#333333")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(16.0f)
                .setHourColonTvBackgroundColorHex("#00333333")
                .setHourColonTvSize(16, 0)
                .setHourColonTvTextColorHex("#333333")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(16.0f)
                .setMinuteTvBackgroundRes(R.color.transparent)
                .setMinuteTvTextColorHex("#333333")
                .setMinuteTvTextSize(16.0f)
                .setMinuteColonTvSize(16, 0)
                .setMinuteColonTvTextColorHex("#333333")
                .setMinuteColonTvTextSize(16.0f)
                .setSecondTvBackgroundRes(R.color.transparent)
                .setSecondTvTextColorHex("#333333")
                .setSecondTvTextSize(16.0f);
    }

    // 开始计时
    public void startCount(long leftSeconds, long usedSeconds) {
        // Chapter and course tasks count up from time already used, for example 90 used seconds
        // starts at 1:30 and rises; exams count down from the time left. Any other taskType starts
        // no timer.
        switch (taskType) {
            case 0:// 章节任务
            case 1:// 课程任务
                countdownView.setCountTime(usedSeconds).startCountUp();
                break;
            case 2:// 考试

                countdownView.setCountTime(leftSeconds).startCountDown();

                break;
        }
    }

    private void showQuestionsUI() {
        // Each fragment stays in the list; the adapter builds the pages from it.
        final MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        main_viewpager.setAdapter(adapter);

        main_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                WebExamFragment item = (WebExamFragment) adapter.getItem(position);
                if (!item.isBindData())
                    item.netRequst();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This second listener belongs to NoScrollViewPager and is the one that reports swipe
        // direction.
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
            public void onSlideDirection(int state) {//0 向左滑动    1 向右滑动
                // For unpaid users, a swipe other than direction 1 while pos is above 2 opens the
                // purchase page and snaps back to index 2; for example, reaching the fourth
                // question (pos 3) returns the user to the third.
                if (state != 1 && !isPay) {//看前三题
                    if (pos > 2) {
                        Intent h5Web = new Intent(NewExamTaskActivity.this, WebviewExaActivity.class);
                        h5Web.putExtra("title", "引导购买");
                        h5Web.putExtra("url", "http://h5.example//#/information");
                        startActivity(h5Web);
                        main_viewpager.setCurrentItem(2);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initLHView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ExamTaskPresenter createPresenter() {
        return new ExamTaskPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer item) {
        pos = item;
        main_viewpager.setCurrentItem(item);
    }


    @Override
    public void finishSuc(Boolean item) {
    }

    @Override
    public void onBackPressed() {
        // Back does not call the default handler; it posts the same leave event as the back icon
        // and closes through onFinsh.
        EventBus.getDefault().post(new Long(1));
        onFinsh();
    }

    @Override
    public void showQuestions(CourseExamBeanOut item) {
        // onFinsh nulls these, so a paper that arrives after the user left is ignored.
        if (countdownView == null || fragments == null)
            return;
        startCount(item.getLeftSeconds(), item.getUsedSeconds());
        List<CourseExamBeanOut.QuestionInfoListBean> list = item.getQuestionInfoList();
        // size is the question count; an empty list yields no pages.
        size = list.size();
        postBean = new BaseEventBusBean<>();
        postBean.setData(list);
        switch (examStatus) {
            case 0://未开始
            case 1://进行中
                break;
            case 2://已结束
                showType = 4;
                break;
        }
        for (int i = 0; i < size; i++) {
            int type = -1;
            // Maps taskType to the type code given to each fragment: 0 gives 6, 1 gives 3, 2 gives
            // 2, and any other value passes -1.
            switch (taskType) {
                case 0:
                    type = 6;
                    break;
                case 1:
                    type = 3;
                    break;
                case 2:
                    type = 2;
                    break;
            }
            // The loop index, as a string, is each fragment's page number; exam and grade ids come
            // from the response, course and section ids from the launch extras.
            WebExamFragment fragment = WebExamFragment.newInstance("" + i, "" + citeType,
                    list.get(i).getQuestionId(), list.get(i).getQuestionType(),
                    showType, item.getExamId(), item.getGradeId(), courseId, sectionId, type);
            fragments.add(fragment);
        }

        showQuestionsUI();

        // Moves to the requested start page after half a second; the null check covers the screen
        // having closed in that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (main_viewpager != null)
                    main_viewpager.setCurrentItem(position);
            }
        }, 500);
    }

    @Override
    public void afterSubmit(SubmitBeanOut item) {
        // Passes the same task identifiers on to the result screen, then closes this one.
        Intent intent = new Intent(this, NewSumitResultActivity.class);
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
        // Sticky posting keeps the submit result for subscribers that register after this post.
        EventBus.getDefault().postSticky(item);
    }

    @Override
    public void isVip(Boolean item) {

        isPay = item;
        if (!isPay) {
            // Unpaid users are told they may try the first three questions, and the submit button
            // is hidden.
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未购买, 可体验做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {
                }
            });
        }

        if (isPay) {
            //有购买
            iv_finish.setVisibility(View.VISIBLE);
        } else {
            iv_finish.setVisibility(View.GONE);
        }
        // A finished exam keeps its submit button hidden.
        if (examStatus == 2) {
            iv_finish.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUndoCount(final int count) {
        // Shows how many questions are unanswered; confirming stops the count-up timer and submits
        // the grade, while cancelling does nothing.
        AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "当前有" + count + "道题未作答,是否交卷,交卷后不可再作答",
                new DialogInt() {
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
    public void showH5Param1(List<SubTypeBeanOut> list) {
        subTypeBeanOuts = list;
        // Stores the first half of the payload; nothing is posted until showH5Param2 adds the
        // second half.
        this.bean.setSubTypeBeanOuts(subTypeBeanOuts);
    }

    @Override
    public void showH5Param2(List<SummaryBean> list) {
        submitBeanOuts = list;
        bean.setSubmitBeanOuts(submitBeanOuts);
        // Sticky, so subscribers that register later still receive the combined payload.
        EventBus.getDefault().postSticky(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new Long(1));
                onFinsh();
                break;
            case R.id.iv_card:
                // The question list is posted sticky before the answer card starts so it is there
                // when that screen subscribes.
                Intent intent = new Intent(NewExamTaskActivity.this, com.peltanix.zdap.zyw.activity.ExamAnswerCardActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("courseId", courseId);
                intent.putExtra("examStatus", examStatus);
                intent.putExtra("examId", examId);
                intent.putExtra("secId", sectionId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("mode", mode);
                intent.putExtra("taskId", taskId);
                intent.putExtra("TaskType", taskType);
                if (postBean != null)
                    EventBus.getDefault().postSticky(postBean);
                startActivity(intent);
                break;
            case R.id.iv_finish:
                // Asks for the unanswered count; the reply arrives in showUndoCount, which asks
                // before submitting.
                presenter.getUnDoQustions(taskId,gradeId);
                break;
        }
    }

    private void onFinsh() {
        // Swaps in an empty layout and drops view and list references, so later presenter
        // callbacks hit the null guard in showQuestions and the delayed page jump skips its work.
        setContentView(R.layout.emptity_activity);
        main_viewpager = null;
        countdownView = null;
        iv_card = null;
        iv_card1 = null;
        tv_title = null;
        iv_back = null;
        cl_empty = null;
        // Clearing the list also empties the pager adapter's fragments, which share this list.
        if (fragments != null)
            fragments.clear();
        fragments = null;
        if (submitBeanOuts != null)
            submitBeanOuts.clear();
        submitBeanOuts = null;
        postBean = null;
        finish();
    }
}
