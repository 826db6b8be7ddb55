/*
 * Runs an exam paper as a pager of web question pages, one per question. onCreate binds the views,
 * reads the intent extras and then asks the presenter for the subject types and, by mode, for the
 * paper's basic info. The presenter answers through showQuestions, which builds the pages and
 * posts the question list as a sticky EventBus event, and through showH5Param1 and showH5Param2,
 * which fill one shared PostBigBean before it is posted. Pay state comes from stored login data or
 * the presenter's VIP check, and when invisible is set it limits unpaid users to the first three
 * questions. The EventBus registration made in initLHView is removed in onDestroy, and Integer
 * events move the pager.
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
import com.peltanix.zdap.weiget.NoScrollViewPager;
import com.peltanix.zdap.zyw.contract.ExamCourseSecCopyContract;
import com.peltanix.zdap.zyw.fragment.WebExamFragment;
import com.peltanix.zdap.zyw.presenter.ExamCourseSecCopyPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:课程考试启动类
 * <p>
 * <p>
 * 获取试卷的基本信息，借此来获取问题列表
 */
public class ExamCourseSecActivityCopy extends BaseMvpActivity<ExamCourseSecCopyPresenter> implements View.OnClickListener, ExamCourseSecCopyContract.View {
    /**
     * Pager that also reports slide direction through setPageChangeListener, which the trial gate
     * uses.
     */
    NoScrollViewPager main_viewpager;
    private List<BaseFragment> fragments;
    /**
     * Number of questions in the last paper passed to showQuestions.
     */
    private int size;
    /**
     * Defaults to 1 and is replaced by the intent extra; showQuestions forces it to 4 for teacher
     * tasks before passing it to every page.
     */
    private int showType = 1;
    /**
     * Recomputed for each question: 0 when isMine is set, otherwise 1.
     */
    private int taskType;
    private int citeType;
    /**
     * Ids read from the intent, where each missing one becomes 0; gradeId is later overwritten by
     * the grade id in the paper response.
     */
    private long courseId, sectionId, taskId, examId, gradeId;
    TextView tv_title, iv_finish, iv_card;
    private String subtitle;
    /**
     * Index of the current page, set by onPageSelected and onEvent; the trial gate and the answer
     * card read it.
     */
    private int pos;
    ImageView iv_back;
    ImageView iv_card1;
    private BaseEventBusBean<List<CourseExamBeanOut.QuestionInfoListBean>> postBean;
    ConstraintLayout cl_empty;
    /**
     * Stays false until checkVp or the asynchronous isVip callback sets it.
     */
    private boolean isPay;//是否支付或者登录
    /**
     * When true, the page the user slides to is checked against the pay state.
     */
    private boolean invisible;
    /**
     * Picks the paper request in initValue: 0 for a course section, 1 for a task, 2 for an exam
     * view; any other value sends none.
     */
    private int mode;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<SummaryBean> submitBeanOuts;
    /**
     * Filled in two steps, by showH5Param1 and showH5Param2, and posted only from the second.
     */
    private PostBigBean bean = new PostBigBean();
    private boolean isMine;
    private boolean isTeacherTask;
    /**
     * Starting page from the "position" extra, applied 500 ms after the pager is built; kept apart
     * from pos.
     */
    private int postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWidget looks up views, and initLHView must read the
        // extras before initValue uses mode and the ids.
        setContentView(setBaseContextView());
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);

    }

    private void initWidget() {
        main_viewpager = findViewById(R.id.main_viewpager);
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
        // Only iv_card, iv_back and iv_finish get the click listener; iv_card1 is only tinted.
        initLsn();

    }

    private void initLsn() {
        iv_card.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_finish.setOnClickListener(this);
    }


    protected void initLHView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        // Runs before the extras are read because it depends only on stored preferences.
        checkVp();//判断此时应该显示几道题
        Intent intent = getIntent();

        mode = intent.getIntExtra("Mode", 0);
        postion = intent.getIntExtra("position", 0);
        showType = intent.getIntExtra("showType", 1);
        citeType = intent.getIntExtra("citeType", 7);
        sectionId = intent.getLongExtra("SectionId", 0);
        taskId = intent.getLongExtra("taskId", 0);
        examId = intent.getLongExtra("examId", 0);
        courseId = intent.getLongExtra("CourseId", 0);
        gradeId = intent.getLongExtra("gradeId", 0);
        subtitle = intent.getStringExtra("subtitle");
        isMine = intent.getBooleanExtra("isMine", false);
        invisible = intent.getBooleanExtra("invisible", false);
        isTeacherTask = intent.getBooleanExtra("isTeacherTask", false);//老师作业时传

        // The submit button is hidden on entry.
        iv_finish.setVisibility(View.GONE);
        tv_title.setText(subtitle);

    }

    public void initValue(Bundle savedInstanceState) {
        // The subject types come back through showH5Param1.
        presenter.GetAppSubjectByType(courseId, 0, 1);
        // For example, mode 1 sends GetTaskExamPaperBasicInfo(taskId, gradeId) with the values
        // from the intent.
        if (mode == 0) {
            presenter.GetCourseExamPaperBasicInfo(courseId, sectionId, gradeId);
        } else if (mode == 1) {
            presenter.GetTaskExamPaperBasicInfo(taskId, gradeId);
        } else if (mode == 2) {
            presenter.GetTaskExamPaperInfoView(examId);
        }
    }

    private void showQuestionsUI() {
        // Wraps the fragments list that showQuestions has already filled.
        final MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(
                getSupportFragmentManager(), fragments);
        main_viewpager.setAdapter(adapter);
        main_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                WebExamFragment baseFragment = (WebExamFragment) adapter.getItem(position);
                // Pages load lazily: a page fetches its question when it is selected and has not
                // yet bound data.
                if (!baseFragment.isBindData()) {
                    baseFragment.netRequst();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 未付费时滑过前三题则跳转至购买引导页并退回第三题
        if (invisible) {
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
                    // Example: an unpaid user on pos 3, the fourth question, slides in a direction
                    // other than 1; the purchase page opens and the pager goes back to index 2,
                    // the third question. At pos 0 to 2 nothing happens.
                    if (direction != 1) {
                        if (!isPay) {
                            if (pos > 2) {
                                Intent intentex = new Intent(ExamCourseSecActivityCopy.this, WebviewExaActivity.class);
                                intentex.putExtra("title", "引导购买");
                                intentex.putExtra("url", "http://h5.example//#/information");
                                startActivity(intentex);
                                main_viewpager.setCurrentItem(2);
                            }

                        }

                    }
                }
            });
        }

        // The jump is delayed 500 ms. The null check covers onFinsh having cleared the pager in
        // the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (main_viewpager != null)
                    main_viewpager.setCurrentItem(postion);
            }
        }, 500);

    }

    private void checkVp() {
        //已登录且为付费用户时可访问所有题，否则只能试做前三题
        if (ShareUtils.getBoolean(ExamCourseSecActivityCopy.this, "islogin", false)) {
            if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0) == 2) {
                isPay = true;
            } else {
                presenter.IsVip();


            }

        } else {
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {

                }
            });
            // A user who is not logged in is always treated as unpaid.
            isPay = false;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initLHView so events stop reaching this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ExamCourseSecCopyPresenter createPresenter() {
        return new ExamCourseSecCopyPresenter();
    }

    /**
     * Any posted Integer moves the pager to that index; for example 4 selects the fifth question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer i) {
        //接收切换具体题目
        pos = i;
        main_viewpager.setCurrentItem(i);

    }




    @Override
    public void showQuestions(final CourseExamBeanOut questionBean) {
        // onFinsh has released the pages and the pager, so a paper that answers after back is dropped.
        if (fragments == null)
            return;
        List<CourseExamBeanOut.QuestionInfoListBean> sectionItems = questionBean.getQuestionInfoList();
        // From here on, the answer card and submit use the paper's grade id instead of the one
        // from the intent.
        gradeId = questionBean.getGradeId();
        size = sectionItems.size();
        postBean = new BaseEventBusBean<>();
        postBean.setData(sectionItems);
        // Sticky, so subscribers that register later still receive the question list.
        EventBus.getDefault().postSticky(postBean);
        if (isTeacherTask)
            showType = 4;

        for (int i = 0; i < size; i++) {
            taskType = 0;
            if (!isMine) {
                taskType = 1;
            }
            // The page index and citeType are passed as strings, so question 0 with the default
            // citeType gets "0" and "7".
            WebExamFragment fragment = WebExamFragment.newInstance(
                    "" + i,//页码
                    "" + citeType,
                    sectionItems.get(i).getQuestionId(),//实体Id
                    sectionItems.get(i).getQuestionType(),//试题类型
                    showType,
                    questionBean.getExamId(),
                    questionBean.getGradeId(),
                    courseId,
                    sectionId,
                   taskType
            );
            fragments.add(fragment);
        }
        // The pager is built only once every page has been added.
        showQuestionsUI();
    }

    @Override
    public void afterSubmit(SubmitBeanOut bean) {
        // Opens the result screen and posts the submit result as a sticky event, so it is still
        // delivered after this activity finishes.
        Intent intent = new Intent(this, SumitResultActivity.class);
        intent.putExtra("subtitle", subtitle);
        startActivity(intent);
        EventBus.getDefault().postSticky(bean);
        finish();

    }

    @Override
    public void showH5Param1(List<SubTypeBeanOut> subTypeBeanOuts) {
        this.subTypeBeanOuts = subTypeBeanOuts;
        bean.setSubTypeBeanOuts(subTypeBeanOuts);
    }

    @Override
    public void showH5Param2(List<SummaryBean> submitBeanOuts) {
        this.submitBeanOuts = submitBeanOuts;
        bean.setSubmitBeanOuts(this.submitBeanOuts);
        // Teacher tasks set mode 0 and others set mode 1 before the shared bean is posted.
        if(isTeacherTask)
            bean.setMode(0);
        else
            bean.setMode(1);
        // The posted bean holds subject types only if showH5Param1 has already run.
        EventBus.getDefault().postSticky(bean);

    }

    @Override
    public void isVip(Boolean isVIP) {
        // The presenter's answer replaces any earlier pay state; a false answer shows the trial
        // notice.
        isPay = isVIP;
        if (!isPay)
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未购买, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {

                }
            });

    }

    @Override
    public void showUndoCount(int undoCount) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onFinsh();
                break;
            case R.id.iv_card:
                // The answer card gets the current page and the ids it needs to list the same
                // paper.
                Intent intent = new Intent(this, ExamAnswerCardSecActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("courseId", courseId);
                intent.putExtra("secId", sectionId);
                intent.putExtra("isTeacherTask", isTeacherTask);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("examId", examId);
                intent.putExtra("mode", mode);
                startActivity(intent);
                break;
            case R.id.iv_finish:
                DialogInt dialogInt = new DialogInt() {
                    @Override
                    public void onRightClick() {
                        // Submits only on the right button; the result comes back through
                        // afterSubmit.
                        presenter.submit(gradeId);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                };
                AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定交卷吗", dialogInt);


                break;
        }
    }

    private void onFinsh() {

        // Swaps in an empty layout and drops the view, page and pager references before finishing.
        // showQuestions checks fragments for null because of this.
        setContentView(R.layout.emptity_activity);
        //替换为空布局并释放视图引用
        iv_finish = null;
        iv_card1 = null;
        iv_card = null;
        cl_empty = null;
        tv_title = null;
        iv_back = null;
        if (fragments != null)
            fragments.clear();

        fragments=null;
        postBean=null;
        main_viewpager = null;
        finish();
    }

    /**
     * Layout used by onCreate.
     */
    protected int setBaseContextView() {
        return R.layout.activity_exam_ans;
    }


}
