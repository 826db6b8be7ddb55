/*
 * Shows an exam paper as a swipeable pager with one web question fragment per question, plus a
 * count-up timer, an answer-card shortcut and a submit or collect action. onCreate binds the
 * views, reads the launch extras, settles the paid status and then asks the presenter for the
 * paper. The paper arrives in showQuestions, which builds the fragments and wires the pager.
 * Swiping forward past the third question without payment opens a purchase page and snaps back.
 * State moves between screens over EventBus: sticky posts carry the question list, the H5
 * parameters and the submit result out, and Integer and Boolean events come back to move the pager
 * or hide the submit button.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.peltanix.zdap.zyw.contract.ExamCourseTestStuContract;
import com.peltanix.zdap.zyw.fragment.WebExamFragment;
import com.peltanix.zdap.zyw.presenter.ExamCourseTestPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamTestTaskActivity extends BaseMvpActivity<ExamCourseTestPresenter> implements ExamCourseTestStuContract.View, View.OnClickListener {
    /**
     * Question list wrapped for a sticky post to the answer card. It stays null until
     * showQuestions runs, which is why onClick checks it before posting.
     */
    private BaseEventBusBean<List<CourseExamBeanOut.QuestionInfoListBean>> postBean;
    private List<BaseFragment> fragments;
    private long sectionId, gradeId, taskId, groupId;
    /**
     * Index of the visible page. It is updated by page selection and by the Integer event, read by
     * the paywall check (pos > 2) and passed to the answer card.
     */
    private int pos;
    /**
     * citeType is overwritten by the extra, whose default is also 1. showType starts at 3 and is
     * raised to 4 in showQuestions for teacher tasks or submitted papers, then handed to every
     * fragment.
     */
    private int mode, citeType = 1, showType = 3;
    NoScrollViewPager main_viewpager;
    CountDownView countdownView;

    /**
     * Starts false and is set by checkVp or by isVip. While false, forward swipes beyond index 2
     * are blocked.
     */
    private boolean isPay;
    private int size;
    private long examId, courseId, now;
    TextView tv_title, iv_finish, iv_card;
    ImageView iv_card1, iv_back;
    ConstraintLayout cl_empty;
    private String subtitle, StartTime;
    private int totalStudentCount, taskType, examStatus;
    private List<SummaryBean> submitBeanOuts;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private boolean isMine, isTeacherTask;
    /**
     * Collects the two H5 parameter lists. It is posted only when the second list arrives.
     */
    private PostBigBean bean = new PostBigBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWidget must run before initLHView, which touches countdownView and iv_finish.
        // initLHView reads the extras (courseId, examStatus, taskId…) that initValue uses for its
        // requests.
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

    protected int setBaseContextView() {
        return R.layout.activity_exam_ans;
    }

    protected void initLHView(Bundle savedInstanceState) {
        // The branches below decide the final timer visibility. Both the teacher and student
        // branches set it to GONE.
        countdownView.setVisibility(View.VISIBLE);
        checkVp();
        initCountDown();
        // Registered before any request goes out so no event is missed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        // Absent id extras fall back to 0, citeType and TotalStudentCount to 1, and the flags to
        // false. subtitle and StartTime become null when absent.
        sectionId = getIntent().getLongExtra("SectionId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        groupId = getIntent().getLongExtra("GroupId", 0);
        mode = getIntent().getIntExtra("Mode", 0);
        citeType = getIntent().getIntExtra("citeType", 1);
        totalStudentCount = getIntent().getIntExtra("TotalStudentCount", 1);
        courseId = getIntent().getLongExtra("CourseId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        taskType = getIntent().getIntExtra("TaskType", 0);
        examStatus = getIntent().getIntExtra("examStatus", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        subtitle = getIntent().getStringExtra("subtitle");
        StartTime = getIntent().getStringExtra("StartTime");
        isMine = getIntent().getBooleanExtra("isMine", false);
        isTeacherTask = getIntent().getBooleanExtra("isTeacherTask", false);
        if (isTeacherTask) {
            // For a teacher task the finish button is relabelled to collect the papers, and
            // onClick routes it to StopTestTask instead of submitting.
            iv_finish.setText("收题");
            countdownView.setVisibility(View.GONE);
        } else {
            countdownView.setVisibility(View.GONE);
        }
        // Only status 2, a submitted paper, changes anything here: it hides the submit button and
        // the timer. Statuses 0 and 1 leave the views as set above.
        switch (examStatus) {
            case 0:

                break;
            case 1:

                break;
            case 2:
                iv_finish.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        tv_title.setText(subtitle);
    }

    //判断用户类型 ， 未登录（提示未登录， 做前3题）已登录未购买（做3道题后提示购买）
    private void checkVp() {
        // Login flag from shared preferences, false when never stored. When logged out the user
        // only gets the notice and stays unpaid.
        boolean islogin = ShareUtils.getBoolean(this, "islogin", false);
        if (!islogin) {
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {

                }
            });
            isPay = false;
        } else {
            int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(),
                    "type", 0);
            // A stored type of 2 counts as paid without a server call. Any other value asks
            // presenter.IsVip, and the answer arrives in isVip.
            if (type == 2) {
                isPay = true;
            } else {
                presenter.IsVip();
            }
        }
    }

    public void initValue(Bundle savedInstanceState) {
        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(),
                "type", 0);
        presenter.GetAppSubjectByType(courseId, 0, 1);//学科信息
        // Choice of paper request. Status 2 with a teacher task, or any status other than 2, loads
        // GetTaskExamPaperBasicInfo; status 2 for a student loads the submitted view with a fixed
        // 5. Example: examStatus 2, isTeacherTask false gives GetExamPaperGradeInfoView(gradeId,
        // 5).
        if (examStatus == 2) {
            if (isTeacherTask) {
                presenter.GetTaskExamPaperBasicInfo(taskId, gradeId, examId, taskType);//老师端的收题试卷，学生端的试卷内容
            } else {
                presenter.GetExamPaperGradeInfoView(gradeId, 5);//查看已交试卷
            }
        } else {
            presenter.GetTaskExamPaperBasicInfo(taskId, gradeId, examId, taskType);//试卷的试题
        }
        countdownView.setCountDownEndListener(new CountDownView.CountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                Log.e("时间到了");
            }
        });
    }

    private void initCountDown() {
        // Hour, minute and second digits are styled white at size 16 on transparent backgrounds.
        // The colon widths are set to 16 by 0.
        countdownView.setHourTvBackgroundRes(R.color.transparent)
                .setHourTvTextColorHex("#FFFFFF")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(16)
                .setHourColonTvBackgroundColorHex("#00FFFFFF")
                .setHourColonTvSize(16, 0)
                .setHourColonTvTextColorHex("#FFFFFF")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(16)
                .setMinuteTvBackgroundRes(R.color.transparent)
                .setMinuteTvTextColorHex("#FFFFFF")
                .setMinuteTvTextSize(16)
                .setMinuteColonTvSize(16, 0)
                .setMinuteColonTvTextColorHex("#FFFFFF")
                .setMinuteColonTvTextSize(16)
                .setSecondTvBackgroundRes(R.color.transparent)
                .setSecondTvTextColorHex("#FFFFFF")
                .setSecondTvTextSize(16);
    }

    /**
     * l is the seconds already used on the paper, so the timer resumes counting up from there. The
     * null check covers a call arriving after onFinsh has nulled countdownView.
     */
    public void startCount(long l) {
        if (countdownView != null)
            countdownView.setCountTime(l).startCountUp();
    }

    private void showQuestionsUI() {
        // The adapter is built over the fragments list that showQuestions has just filled.
        MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), (List) fragments);
        main_viewpager.setAdapter(adapter);
        main_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                // Lazy loading: a fragment fetches its question only the first time its page is
                // selected, tracked by isBindData. The cast holds because showQuestions adds only
                // WebExamFragment instances.
                WebExamFragment item = (WebExamFragment) adapter.getItem(position);
                if (!item.isBindData()) {
                    item.netRequst();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // NoScrollViewPager's own listener also reports the swipe direction. Only onSlideDirection
        // acts; the rest just log.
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
            public void onSlideDirection(int state) {
                // Direction 1 is let through. For any other direction an unpaid user on page index
                // 3 or later is sent to the purchase page and the pager is put back on index 2.
                // Example: unpaid, pos 3, swipe, purchase screen opens, pager returns to the third
                // question.
                if (state == 1) {

                } else {
                    if (!isPay && pos > 2) {
                        //跳转html
                        Intent intent = new Intent(ExamTestTaskActivity.this, WebviewExaActivity.class);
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ExamCourseTestPresenter createPresenter() {
        return new ExamCourseTestPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer position) {//从答题卡回来后需要跳转到对应题目
        pos = (int) position;
        main_viewpager.setCurrentItem(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Boolean isSel) {
        iv_finish.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // A Long of 3 is posted to other subscribers before teardown, the same as the back arrow
        // in onClick.
        EventBus.getDefault().post(new Long(3));
        onFinsh();
    }

    /**
     * 试卷的试题 和 已交卷的试卷内容显示
     *
     * @param courseExamBeanOut
     */
    @Override
    public void showQuestions(CourseExamBeanOut courseExamBeanOut) {
        // The server's gradeId replaces the extra's. Later submit and answer-card calls use it.
        gradeId = courseExamBeanOut.getGradeId();
        startCount(courseExamBeanOut.getUsedSeconds());
        List<CourseExamBeanOut.QuestionInfoListBean> questionInfoList = courseExamBeanOut.getQuestionInfoList();
        size = questionInfoList.size();
        postBean = new BaseEventBusBean<>();
        postBean.setData(questionInfoList);//只传questionInfoList这就好
        // showType ends as 3 only for a student on an unsubmitted paper. A teacher task or
        // examStatus 2 gives 4.
        if (isTeacherTask) {
            showType = 4;
        }
        switch (examStatus) {
            case 0:

                break;
            case 1:

                break;
            case 2:
                showType = 4;//查看已交试卷
                break;
            default:
                break;
        }
        // Each fragment gets its index and citeType as strings, the question id and type,
        // showType, the exam and grade ids from the response, courseId, sectionId and a fixed 5.
        for (int i = 0; i < size; i++) {
            WebExamFragment fragment = WebExamFragment.newInstance(
                    i + "",
                    citeType + "",
                    questionInfoList.get(i).getQuestionId(),
                    questionInfoList.get(i).getQuestionType(),
                    showType,
                    courseExamBeanOut.getExamId(),
                    courseExamBeanOut.getGradeId(),
                    courseId,
                    sectionId,
                    5);
            fragments.add(fragment);
        }
        showQuestionsUI();
    }

    @Override
    public void afterSubmit(SubmitBeanOut out) {
        // Opens the result screen, closes this one, then posts the result sticky. Because the
        // event is sticky, the result screen can still read it after it registers.
        Intent intent = new Intent(this, SumitResultActivity.class);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("TaskType", taskType);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("tempVisible", true);
        intent.putExtra("taskId", taskId);
        intent.putExtra("CourseId", courseId);
        intent.putExtra("examStatus", examStatus);
        intent.putExtra("examId", examId);
        startActivity(intent);
        finish();
        EventBus.getDefault().postSticky(out);
    }

    @Override
    public void isVip(Boolean isVip) {
        isPay = isVip;
        if (!isPay) {
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未购买, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {

                }
            });
        }
        // Only paid users see the submit button, and never on a submitted paper (examStatus 2).
        if (isPay && examStatus != 2) {
            iv_finish.setVisibility(View.VISIBLE);
        } else {
            iv_finish.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUndoCount(int count) {
        //显示交卷提示
        AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "当前有" + count + "道题未作答,是否交卷,交卷后不可再作答", new DialogInt() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                countdownView.stopCountUp();
                presenter.submit(gradeId);
            }
        });
    }

    @Override
    public void showH5Param1(List<SubTypeBeanOut> subTypeBeanOuts) {
        // The first H5 list is stored only; nothing is posted until showH5Param2.
        this.subTypeBeanOuts = subTypeBeanOuts;
        bean.setSubTypeBeanOuts(subTypeBeanOuts);
    }

    @Override
    public void showH5Param2(List<SummaryBean> summaryBeans) {
        // Completes the bean and posts it sticky so a screen that registers later still receives
        // it. If showH5Param1 has not run yet, the bean carries only the summaries.
        this.submitBeanOuts = summaryBeans;
        bean.setSubmitBeanOuts(submitBeanOuts);
        EventBus.getDefault().postSticky(bean);
    }

    @Override
    public void finishSuc(Boolean aBoolean) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                Intent intent = new Intent(this, ExamAnswerCardActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("courseId", courseId);
                intent.putExtra("examStatus", examStatus);
                intent.putExtra("examId", examId);
                intent.putExtra("secId", sectionId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("mode", mode);
                intent.putExtra("taskId", taskId);
                intent.putExtra("TaskType", taskType);
                intent.putExtra("isTeacherTask", isTeacherTask);

                // The question list is posted sticky before the answer card starts so the card can
                // read it when it registers.
                if (postBean != null) {
                    EventBus.getDefault().postSticky(postBean);
                }
                startActivity(intent);
                break;
            case R.id.iv_back:
                EventBus.getDefault().post(new Long(3));
                onFinsh();
                break;
            case R.id.iv_finish:
                // A teacher confirms and then collects the papers for groupId. A student first
                // gets the unanswered count, which comes back through showUndoCount for the submit
                // dialog.
                if (isTeacherTask) {
                    //收试题
                    AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定收题?", new DialogInt() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            presenter.StopTestTask(groupId);
                        }
                    });
                } else {
                    presenter.getUnDoQustions(examId, gradeId);//提交问题
                }
                break;
        }
    }

    /**
     * Swaps in an empty layout and drops view and list references before finishing. Code that runs
     * afterwards must null-check views, as startCount does.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        main_viewpager = null;
        countdownView = null;
        iv_card = null;
        iv_card1 = null;
        iv_finish = null;
        tv_title = null;
        iv_back = null;
        cl_empty = null;

        if (fragments != null) {
            fragments.clear();
        }
        fragments = null;
        if (submitBeanOuts != null) {
            submitBeanOuts.clear();
        }
        submitBeanOuts = null;
        postBean = null;
        finish();
    }
}
