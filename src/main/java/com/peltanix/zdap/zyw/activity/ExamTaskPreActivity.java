/*
 * Runs a paged exam-question session. Intent extras supply the section, task, course, grade and
 * task-type ids, and the presenter loads subject types, summaries and the question list.
 * showQuestions then puts one WebExamFragment per question into a no-scroll pager. Membership
 * status, read from preferences or fetched through the presenter, decides whether forward swipes
 * past the early pages open a purchase web page and snap back to index 2. The activity is
 * registered on EventBus from initLHView until onDestroy; it receives page jumps as Integer events
 * and hands data to other screens as sticky events.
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
import com.peltanix.zdap.zyw.contract.ExamTaskContract;
import com.peltanix.zdap.zyw.fragment.WebExamFragment;
import com.peltanix.zdap.zyw.presenter.ExamTaskPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 练习页面 测试,答题页面
 */

public class ExamTaskPreActivity extends BaseMvpActivity<ExamTaskPresenter> implements ExamTaskContract.View, View.OnClickListener {
    NoScrollViewPager main_viewpager;
    CountDownView countdownView;
    TextView tv_title, iv_finish, iv_card;
    ImageView iv_back, iv_card1;
    private List<BaseFragment> fragments;
    ConstraintLayout cl_empty;
    private long sectionId;//节Id
    private long taskId;//任务Id
    private long courseId;//课程Id
    private long examId;//考试Id
    private long gradeId;//成绩Id
    private int taskType;//教材类型
    private int mode;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    /**
     * Summaries delivered by showH5Param2; cleared and dropped in onFinsh.
     */
    private List<SummaryBean> submitBeanOuts;
    private BaseEventBusBean<List<CourseExamBeanOut.QuestionInfoListBean>> postBean;
    /**
     * Index of the current page, updated by page selection and by Integer events; compared against
     * 2 for the trial limit and passed to the answer card.
     */
    private int pos;//选中
    /**
     * Stays false until checkVp or isVip sets it; while false, forward swipes from index 3 or
     * later are blocked.
     */
    private boolean isPay;//是否是会员
    /**
     * Number of questions in the most recently loaded list, set in showQuestions.
     */
    private int size;//总题数
    private String subtitle;
    private boolean isMine;
    private boolean isAnswerClose;//是否显示正确答案
    /**
     * Collects the subtype list and the summary list; it is posted sticky only when summaries
     * arrive, so it carries subtypes only if showH5Param1 ran first.
     */
    private PostBigBean bean = new PostBigBean();

    /**
     * Order matters: widgets must be found before initLHView changes their visibility and title,
     * and initLHView must read the extras before initValue passes courseId, gradeId and taskType
     * to the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private void initWidget() {
        main_viewpager = (NoScrollViewPager) findViewById(R.id.main_viewpager);
        countdownView = findViewById(R.id.countdownView);
        tv_title = findViewById(R.id.tv_title);
        iv_finish = findViewById(R.id.iv_finish);
        iv_card = findViewById(R.id.iv_card);
        iv_back = findViewById(R.id.iv_back);
        iv_card1 = findViewById(R.id.iv_card1);
        cl_empty = findViewById(R.id.emptyView);

        // Tints the header icons and texts the same dark gray.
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

    /**
     * Missing numeric extras default to 0 and flags to false; a missing subtitle leaves the title
     * set to null.
     */
    protected void initLHView(Bundle savedInstanceState) {
        iv_finish.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);

        checkVp();
        // Paired with the unregister in onDestroy; onEvent only receives events while registered.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        Intent intent = getIntent();
        sectionId = intent.getLongExtra("SectionId", 0);
        taskId = intent.getLongExtra("taskId", 0);
        taskType = intent.getIntExtra("TaskType", 0);
        mode = intent.getIntExtra("Mode", 0);
        courseId = intent.getLongExtra("CourseId", 0);
        examId = intent.getLongExtra("examId", 0);
        gradeId = intent.getLongExtra("gradeId", 0);
        subtitle = intent.getStringExtra("subtitle");
        isMine = intent.getBooleanExtra("isMine", false);
        isAnswerClose = intent.getBooleanExtra("isAnswerClose", false);
        tv_title.setText(subtitle);
    }

    /**
     * Three outcomes: not logged in shows a trial dialog with isPay false; logged in with stored
     * type 2 sets isPay true without a request; otherwise IsVip is requested and the answer
     * arrives later through isVip, with isPay staying false until then.
     */
    private void checkVp() {
        if (!ShareUtils.getBoolean(this, "islogin", false)) {
            AlertDialogUtils.getInstance().showOneBtn(ExamTaskPreActivity.this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {
                }
            });
            isPay = false;
        } else {
            if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0) == 2) {
                isPay = true;
            } else {
                presenter.IsVip();
            }
        }
    }

    /**
     * Both requests are asynchronous; their results come back through the View callbacks of this
     * class.
     */
    public void initValue(Bundle savedInstanceState) {
        presenter.GetAppSubjectByType(courseId, 0, 1);
        presenter.getExamPrev(gradeId, taskType);
    }

    /**
     * Configures white 16-size digits and colons on transparent backgrounds; colon cells are sized
     * 16 by 0.
     */
    private void initCountDown() {
        countdownView.setHourTvBackgroundRes(R.color.transparent)//设置小时数字文本背景
                .setHourTvTextColorHex("#FFFFFF")//设置小时数字文本字体色
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)//设置小时数字文本相对于父布局的方位
                .setHourTvTextSize(16.0f)
                .setHourColonTvBackgroundColorHex("#00FFFFFF")//设置小时与分钟文本之间的冒号文本背景颜色
                .setHourColonTvSize(16, 0)//设置小时与分钟文本之间的冒号文本的宽高
                .setHourColonTvTextColorHex("#FFFFFF")//设置小时与分钟文本之间的冒号文本字体颜色
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)//设置小时与分钟文本之间的冒号文本相对于父布局的方位
                .setHourColonTvTextSize(16.0f)
                .setMinuteTvBackgroundRes(R.color.transparent)//设置分钟数字文本背景
                .setMinuteTvTextColorHex("#FFFFFF")//设置分钟数字文本字体色
                .setMinuteTvTextSize(16.0f)
                .setMinuteColonTvSize(16, 0)
                .setMinuteColonTvTextColorHex("#FFFFFF")
                .setMinuteColonTvTextSize(16.0f)
                .setSecondTvBackgroundRes(R.color.transparent)
                .setSecondTvTextColorHex("#FFFFFF")//设置秒数字文本字体色
                .setSecondTvTextSize(16.0f);
    }

    /**
     * The duration is given in milliseconds and must be set before the countdown starts.
     */
    public void startCount(int milliSecond) {
        countdownView
                .setCountTime(milliSecond)//设置倒计时时间（如xxx毫秒）
                .startCountDown();//开始倒计时
    }

    private void showQuestionsUI() {
        // The adapter takes the fragments list, so showQuestions must have filled it before this
        // runs.
        MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        main_viewpager.setAdapter(adapter);
        main_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                // Pages load lazily: a fragment fetches its question only the first time it is
                // selected without bound data. The cast holds because showQuestions adds only
                // WebExamFragment pages.
                WebExamFragment fragment = (WebExamFragment) adapter.getItem(position);
                if (!fragment.isBindData()) {
                    fragment.netRequst();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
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

            // Direction 1 is ignored, so only the other direction is limited. Trace for a
            // non-member: swiping from index 2 is allowed and pos becomes 3; the next swipe from
            // index 3 opens the purchase page and moves the pager back to index 2.
            @Override
            public void onSlideDirection(int direction) {
                if (direction == 1) return;
                if (!isPay && pos > 2) {
                    Intent intent = new Intent(ExamTaskPreActivity.this, WebviewExaActivity.class);
                    intent.putExtra("title", "引导购买");
                    intent.putExtra("url", "http://h5.example//#/information");
                    startActivity(intent);
                    main_viewpager.setCurrentItem(2);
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
    public ExamTaskPresenter createPresenter() {
        return new ExamTaskPresenter();
    }

    /**
     * Any Integer posted on the bus moves the pager to that index, and pos is updated first so the
     * trial check uses the new page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer pos) {
        this.pos = pos;
        main_viewpager.setCurrentItem(pos);
    }

    @Override
    public void finishSuc(Boolean aBoolean) {
    }


    @Override
    public void showQuestions(CourseExamBeanOut beanOut) {
        List<CourseExamBeanOut.QuestionInfoListBean> questionInfoListBeans = beanOut.getQuestionInfoList();
        size = questionInfoListBeans.size();
        // Wrapped so the answer-card click can post the list as a sticky event.
        postBean = new BaseEventBusBean<>();
        postBean.setData(questionInfoListBeans);
        int type = -1;
        for (int i = 0; i < size; i++) {
            switch (taskType) {
                case 0:
                    type = 4;
                    break;
                case 1:
                    type = 3;
                    break;
                case 2:
                    type = 2;
                    break;
                case 5:
                    type = 5;
                    break;
                default:
                    type = -1;
                    break;
            }
            WebExamFragment fragment = WebExamFragment.
                    newInstance(i + "", "1", questionInfoListBeans.get(i).getQuestionId(), questionInfoListBeans.get(i).getQuestionType()
                            , 4, beanOut.getExamId(), beanOut.getGradeId(), courseId, sectionId, type);
            fragment.setAnswerClose(isAnswerClose);
            // Fragments are appended to the existing list, which onCreate starts empty.
            fragments.add(fragment);
        }

        showQuestionsUI();
    }

    /**
     * The result is posted sticky after the result screen starts and this one finishes; sticky
     * events are kept for subscribers that register later, so the new screen can still receive it.
     */
    @Override
    public void afterSubmit(SubmitBeanOut beanOut) {
        Intent intent = new Intent(this, SumitResultActivity.class);
        intent.putExtra("subtitle", this.subtitle);
        startActivity(intent);
        finish();
        EventBus.getDefault().postSticky(beanOut);
    }

    @Override
    public void isVip(Boolean isVip) {
        // Called with the result of the IsVip request made in checkVp; a false result shows the
        // trial dialog.
        isPay = isVip;
        if (!isPay) {
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未购买, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {
                }
            });
        }
        if (isPay) {
            iv_finish.setVisibility(View.GONE);
        } else {
            iv_finish.setVisibility(View.GONE);
        }
    }

    @Override
    public void showH5Param1(List<SubTypeBeanOut> subTypeBeanOuts) {
        this.subTypeBeanOuts = subTypeBeanOuts;
        bean.setSubTypeBeanOuts(subTypeBeanOuts);
    }

    /**
     * Summaries complete the bean, which is then posted sticky for any subscriber.
     */
    @Override
    public void showH5Param2(List<SummaryBean> submitBeanOuts) {
        this.submitBeanOuts = submitBeanOuts;
        bean.setSubmitBeanOuts(this.submitBeanOuts);
        EventBus.getDefault().postSticky(bean);
    }

    @Override
    public void showUndoCount(int count) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                AlertDialogUtils.getInstance().showTwoBtnDialog3(
                        this,
                        "取消", "确定", "提示", "确定交卷吗", new DialogInt() {
                            @Override
                            public void onRightClick() {
                                // Submission uses the grade id from the intent; afterSubmit
                                // handles the response.
                                presenter.submit(gradeId);
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        }
                );
                break;
            // Opens the answer card in mode 2 with the current page and ids. The question list is
            // posted sticky before the start, and only once questions have loaded.
            case R.id.iv_card:
                Intent intent = new Intent(this, ExamAnswerCardActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("courseId", courseId);
                intent.putExtra("secId", sectionId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("mode", 2);
                intent.putExtra("taskId", taskId);
                intent.putExtra("TaskType", taskType);
                if (postBean != null) {
                    EventBus.getDefault().postSticky(postBean);
                }
                startActivity(intent);
                break;
            case R.id.iv_back:
                onFinsh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Shared by the back button and the back icon: it swaps to an empty layout, drops view
     * references and lists, then finishes.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        countdownView = null;
        iv_card = null;
        iv_card1 = null;
        iv_finish = null;
        tv_title = null;
        iv_back = null;
        cl_empty = null;
        if (submitBeanOuts != null) {
            submitBeanOuts.clear();
        }
        submitBeanOuts = null;
        postBean = null;
        finish();
    }

    /**
     * Layout used by onCreate.
     */
    protected int setBaseContextView() {
        return R.layout.activity_exam_ans;
    }
}
