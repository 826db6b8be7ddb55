/*
 * Runs an exam-answering screen that shows a paper's questions one per page, each in a web-based
 * question fragment, and lets the user open an answer card or submit. onCreate binds the views,
 * reads the launch extras and checks login and payment state. It then asks the presenter for
 * subject types and for the paper chosen by mode. Presenter callbacks fill the pager, set the pay
 * flag and publish shared data as sticky EventBus events. The current page index pos is shared by
 * the page listeners, the EventBus jump handler and the answer-card launch. Back and the back icon
 * both go through onFinsh, which drops view and page references before finishing, so late
 * callbacks check for null.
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
import com.peltanix.zdap.entity.postbean.RefBean1;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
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

public class ExamCourseSecActivity1 extends BaseMvpActivity<ExamCourseSecCopyPresenter> implements View.OnClickListener, ExamCourseSecCopyContract.View {
    /**
     * Holds one WebExamFragment page per question once showQuestions has run; onFinsh sets it to
     * null.
     */
    NoScrollViewPager main_viewpager; //ViewPager
    TextView tv_title;
    TextView iv_finish;
    TextView iv_card;
    ImageView iv_back;
    ImageView iv_card1;
    ConstraintLayout cl_empty;
    private int citeType;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<SummaryBean> submitBeanOuts;
    private BaseEventBusBean<List<CourseExamBeanOut.QuestionInfoListBean>> postBean;
    private long sectionId;
    private long taskId;
    private long examId;
    private long courseId;
    private int size;
    private long gradeId;
    private int mode;
    private String subtitle;
    /**
     * True when the stored login type is 2 or the VIP check says so. When it is false, isBuy is
     * false and isSchool is true, the user is held to the first three pages and the submit button
     * is hidden.
     */
    private boolean isPay;
    private boolean isBuy;
    private boolean isSchool;
    private boolean invisible;
    private boolean isMine;
    private boolean isAnswerClose;
    private boolean isTeacherTask;
    private int showType = 1;   //显示类型
    private int taskType;
    /**
     * Pages in question order, filled by showQuestions and cleared and set to null by onFinsh.
     */
    private List<BaseFragment> fragments; // Fragment
    /**
     * Index of the page in view, updated by page selection and by onEvent, and passed to the
     * answer card.
     */
    private int pos;
    /**
     * One shared instance filled by both showH5Param callbacks and posted sticky by the second.
     */
    private PostBigBean bean = new PostBigBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initWidget looks up its views by id.
        setContentView(setBaseContextView());
        initWidget();
        // initLHView reads mode and the ids from the extras, so it must run before initValue sends
        // requests with them.
        initLHView(savedInstanceState);
        initValue(savedInstanceState);

    }

    private void initWidget() {
        main_viewpager = (NoScrollViewPager) findViewById(R.id.main_viewpager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_finish = (TextView) findViewById(R.id.iv_finish);
        iv_card = (TextView) findViewById(R.id.iv_card);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_card1 = (ImageView) findViewById(R.id.iv_card1);
        cl_empty = (ConstraintLayout) findViewById(R.id.emptyView);
        // All header icons and texts are tinted the same dark grey.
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
        // Registration is paired with the unregister in onDestroy and lets onEvent receive page
        // jumps.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        checkVp();
        // Missing extras fall back to Mode 0, showType 1, citeType 7, ids of 0 and false flags.
        mode = getIntent().getIntExtra("Mode", 0);
        showType = getIntent().getIntExtra("showType", 1);
        citeType = getIntent().getIntExtra("citeType", 7);
        sectionId = getIntent().getLongExtra("SectionId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        courseId = getIntent().getLongExtra("CourseId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        subtitle = getIntent().getStringExtra("subtitle");
        isMine = getIntent().getBooleanExtra("isMine", false);
        isAnswerClose = getIntent().getBooleanExtra("isAnswerClose", false);
        isBuy = getIntent().getBooleanExtra("IsBuy", false);
        isSchool = getIntent().getBooleanExtra("isSchool", false);
        invisible = getIntent().getBooleanExtra("invisible", false);
        isTeacherTask = getIntent().getBooleanExtra("isTeacherTask", false);
        tv_title.setText(subtitle);

    }

    public void initValue(Bundle savedInstanceState) {
        // Subject types are requested in every mode; they return through showH5Param1.
        presenter.GetAppSubjectByType(courseId, 0, 1);
        // Mode picks which paper request is sent; a value outside 0 to 2 sends none.
        switch (mode) {
            case 0:   //普通课程
                presenter.GetCourseExamPaperBasicInfo(courseId, sectionId, gradeId);
                break;
            case 1:
                presenter.GetTaskExamPaperBasicInfo(taskId, gradeId);
                break;
            case 2:
                presenter.GetTaskExamPaperInfoView(examId);

                break;
        }
    }

    /**
     * 显示适配器
     */
    private void showQuestionsUI() {
        // The adapter is built over the same fragments list that showQuestions filled.
        MyFragmentStatePagerAdapter adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        main_viewpager.setAdapter(adapter);   //设置 Adapter
        main_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                WebExamFragment fragment = (WebExamFragment) adapter.getItem(position);
                // Pages load lazily: a fragment starts its own request only when first selected
                // while not yet bound.
                if (!fragment.isBindData()) {
                    fragment.netRequst();
                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // The slide guard is attached only when the invisible extra is true.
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
                public void onSlideDirection(int slideDirection) {
                    // For any direction other than 1, an unpaid, unbought school user past the
                    // third page is sent to the purchase guide. For example, swiping to pos 3
                    // opens the guide page and moves the pager back to index 2, so indices 0 to 2
                    // stay reachable.
                    if (slideDirection != 1)
                        if (!isPay && !isBuy && isSchool) {
                            if (pos > 2) {
                                Intent intent = new Intent(ExamCourseSecActivity1.this, WebviewExaActivity.class);
                                intent.putExtra("title", "引导购买");
                                intent.putExtra("url", "http://exam-h5.example//#/information");
                                startActivity(intent);
                                main_viewpager.setCurrentItem(2);
                            }
                        }
                }
            });
        }

    }


    /**
     * 校验 课程的支付状态  判断是否可以进入切题页面
     */
    private void checkVp() {
        // Without the stored login flag the user only sees a notice, and isPay stays false, so the
        // trial limit applies.
        if (!ShareUtils.getBoolean(ExamCourseSecActivity1.this, "islogin", false)) {
            AlertDialogUtils.getInstance().showOneBtn(ExamCourseSecActivity1.this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {
                }
            });
            isPay = false;
        } else {
            // Login type 2 counts as paid at once and shows the submit button without a server
            // check.
            if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0) == 2) {

                isPay = true;
                iv_finish.setVisibility(View.VISIBLE);
            } else {
                // Any other logged-in type asks the server; the answer arrives later through
                // isVip.
                presenter.IsVip();
            }
        }
    }


    protected int setBaseContextView() {
        return R.layout.activity_exam_ans;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ExamCourseSecCopyPresenter createPresenter() {
        return new ExamCourseSecCopyPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer position) {
        // A posted page index jumps the pager there and keeps pos in step.
        pos = position;
        main_viewpager.setCurrentItem(position);

    }


    @Override
    public void showQuestions(CourseExamBeanOut courseExamBeanOut) {
        // onFinsh has released the pages and the pager, so a paper that answers after back is dropped.
        if (fragments == null)
            return;
        List<CourseExamBeanOut.QuestionInfoListBean> questionInfoList = courseExamBeanOut.getQuestionInfoList();
        // The paper's grade id replaces the one from the extras and is later used for submit and
        // the answer card.
        gradeId = courseExamBeanOut.getGradeId();
        size = questionInfoList.size();
        postBean = new BaseEventBusBean<>();
        postBean.setData(questionInfoList);
        // The question list is posted sticky, so subscribers that register later still get it.
        EventBus.getDefault().postSticky(postBean);

        // Answer-close is checked after teacher-task, so it wins: with both flags set, showType
        // ends as 3, not 4.
        if (isTeacherTask) {
            showType = 4;
        }
        if (isAnswerClose) {
            showType = 3;

        }
        for (int i = 0; i < size; i++) {
            // taskType is 0 for the user's own paper and 1 otherwise.
            taskType=0;
            if (!isMine) {
                taskType = 1;
            }
            // Each page gets its zero-based index as a string plus the question id and type, and
            // the paper's exam and grade ids.
            WebExamFragment webFragment = WebExamFragment.newInstance(i + "", "" + citeType, questionInfoList.get(i).getQuestionId(),
                    questionInfoList.get(i).getQuestionType(), showType, courseExamBeanOut.getExamId(), courseExamBeanOut.getGradeId(),
                    courseId, sectionId, taskType);
            webFragment.setAnswerClose(isAnswerClose);   //设置 关闭答案
            fragments.add(webFragment);
        }
        // The pager is only set up once all fragments exist.
        showQuestionsUI();
    }

    @Override
    public void afterSubmit(SubmitBeanOut submitBeanOut) {

        // RefBean1 is posted before leaving, as onFinsh also does.
        EventBusUtils.post(new RefBean1());
        Intent intent = new Intent(ExamCourseSecActivity1.this, SumitResultActivity.class);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("TaskType", -1);
        intent.putExtra("IsBuy", isBuy);
        intent.putExtra("isSchool", isSchool);
        intent.putExtra("invisible", true);
        intent.putExtra("SectionId", sectionId);
        intent.putExtra("courseName", subtitle);
        intent.putExtra("CourseId", courseId);
        intent.putExtra("isAnswerClose", isAnswerClose);
        intent.putExtra("citeType", citeType);
        startActivity(intent);
        // The submit result is posted sticky after the result screen is started, so that screen
        // can still read it when it registers.
        EventBus.getDefault().postSticky(submitBeanOut);
        // The exam screen closes, leaving the result screen in its place.
        finish();

    }


    @Override
    public void showUndoCount(int undoCount) {

    }

    @Override
    public void showH5Param1(List<SubTypeBeanOut> subTypeBeanOuts) {
        this.subTypeBeanOuts = subTypeBeanOuts;
        // Only stores the subtypes on the shared bean; nothing is posted until showH5Param2.
        bean.setSubTypeBeanOuts(subTypeBeanOuts);
    }

    @Override
    public void showH5Param2(List<SummaryBean> submitBeanOuts) {
        this.submitBeanOuts = submitBeanOuts;
        bean.setSubmitBeanOuts(this.submitBeanOuts);
        // The bean's mode is 0 for a teacher task and 1 otherwise.
        if (isTeacherTask) {
            bean.setMode(0);
        } else {
            bean.setMode(1);
        }
        // The bean is posted sticky with whatever subtypes it holds by now.
        EventBus.getDefault().postSticky(bean);

    }

    @Override
    public void isVip(Boolean isVip) {
        isPay = isVip;
        // onFinsh has released the finish button, so an answer after back shows nothing.
        if (iv_finish == null)
            return;

        // A notice appears only for an unpaid, unbought school user.
        if (!isPay && !isBuy && isSchool) {

            AlertDialogUtils.getInstance().showOneBtn(ExamCourseSecActivity1.this, "您还未购买, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {
                }
            });
        }
        // The same condition hides submit; every other case shows it.
        if (!isPay && !isBuy && isSchool) {
            iv_finish.setVisibility(View.GONE);
        } else {
            iv_finish.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon and the system back key share one exit path.
                onFinsh();
                break;
            case R.id.iv_card:
                // The answer card gets the current pos plus the ids and flags it needs.
                Intent intent = new Intent(ExamCourseSecActivity1.this, ExamAnswerCardSecActivity.class);  //答题卡
                intent.putExtra("IsBuy", isBuy);
                intent.putExtra("isSchool", isSchool);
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
                // Submitting needs confirmation; only the right button sends presenter.submit, and
                // the left button just closes the dialog.
                AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定交卷吗", new DialogInt() {
                    @Override
                    public void onRightClick() {
                        presenter.submit(gradeId);

                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not use the default handling; it releases references through onFinsh.
        onFinsh();
    }
    private void onFinsh(){
        // The empty layout replaces the exam views before the references to them are dropped.
        setContentView(R.layout.emptity_activity);
        EventBusUtils.post(new RefBean1());
        iv_finish=null;
        iv_card1=null;
        iv_card=null;
        cl_empty=null;
        tv_title=null;
        iv_back=null;
        // The list is cleared before it is set to null, so the adapter's shared list is emptied
        // too.
        if (fragments!=null)
            fragments.clear();
        fragments=null;
        postBean=null;
        main_viewpager=null;
        finish();
    }
}
