/*
 * Shows one exam question set as a pager of web question fragments, one per question, and limits
 * users without a purchase to a trial. onCreate binds views, reads the intent extras and settles
 * the pay status, then asks the presenter for subject data and the question list. The presenter
 * answers through the view callbacks: showQuestions builds the fragments and wires the pager,
 * isVip sets the pay status, and showH5Param1/showH5Param2 fill the shared PostBigBean. EventBus
 * connects this screen to others: Integer events jump to a page, the answer card gets the question
 * list as a sticky event, and a submit result is posted sticky for the result screen.
 */
package com.peltanix.zdap.mvp.activity;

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

public class NewExamTaskPreActivity extends BaseMvpActivity<ExamTaskPresenter> implements ExamTaskContract.View, View.OnClickListener {

    /**
     * One WebExamFragment per question, in question order; the pager adapter and the answer-card
     * page index both rely on this order.
     */
    private List<BaseFragment> fragments;

    NoScrollViewPager main_viewpager;
    CountDownView countdownView;

    TextView tv_title;
    TextView iv_finish;
    TextView iv_card;
    ImageView iv_back;
    ImageView iv_card1;
    ConstraintLayout cl_empty;

    private long sectionId;
    private long taskId;
    private boolean isPay;
    private int taskType;
    private int mode;
    private long gradeId;
    private String subtitle;
    private boolean isMine;
    /**
     * Zero-based index of the current question, updated by page selection and Integer events; both
     * the purchase gate and the answer card read it.
     */
    private int pos;
    /**
     * Wraps the loaded question list so it can be posted sticky to the answer card screen; it
     * stays null until showQuestions runs.
     */
    private BaseEventBusBean<List<CourseExamBeanOut.QuestionInfoListBean>> postBean;
    private int size;
    private boolean isAnswerClose;
    private long courseId;
    private long examId;


    /**
     * One instance is reused for every sticky post from showH5Param2, so subscribers always
     * receive this same object with its latest lists.
     */
    private PostBigBean bean = new PostBigBean();


    /**
     * Empty on purpose: this screen shows no undone-count value.
     */
    @Override
    public void showUndoCount(int isQuestionVip) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        // Views must be bound before initLHView registers with EventBus and calls setText, or an
        // early event or the title would hit null fields.
        initWidget();
        initLHView(savedInstanceState);
        // initValue relies on courseId, gradeId and taskType, which initLHView has just read from
        // the intent.
        initValue(savedInstanceState);
    }

    protected int setBaseContextView() {
        return R.layout.activity_exam_ans;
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
        iv_finish.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        checkVp();
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        sectionId = getIntent().getLongExtra("SectionId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        taskType = getIntent().getIntExtra("TaskType", 0);
        mode = getIntent().getIntExtra("Mode", 0);
        courseId = getIntent().getLongExtra("CourseId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        subtitle = getIntent().getStringExtra("subtitle");
        isMine = getIntent().getBooleanExtra("isMine", false);
        isAnswerClose = getIntent().getBooleanExtra("isAnswerClose", false);
        tv_title.setText(subtitle);
    }


    /**
     * Decides isPay in one of three ways: not logged in gives a trial dialog and no pay; a stored
     * account type of 2 counts as paid without a request; any other case asks the presenter and
     * waits for isVip. Until isVip arrives, isPay keeps its default of false.
     */
    private void checkVp() {
        if (!ShareUtils.getBoolean(this, "islogin", false)) {
            AlertDialogUtils.getInstance().showOneBtn(this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                @Override
                public void onFinish() {

                }
            });
            isPay = false;
        } else if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0) == 2) {
            isPay = true;
        } else {
            presenter.IsVip();
        }
    }

    public void initValue(Bundle savedInstanceState) {


        // Requests the subject data that comes back through showH5Param1 and showH5Param2, then
        // the question list for this grade and task type, which comes back through showQuestions.
        presenter.GetAppSubjectByType(courseId, 0, 1);
        presenter.getExamPrev(gradeId, taskType);
    }

    private void initCountDown() {
        // Styles the hour, minute and second cells white on a transparent background; the
        // countdown is hidden in initLHView.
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

    public void startCount(int countTime) {
        // countTime is passed through unchanged to CountDownView, which sets it and then starts
        // counting.
        countdownView.setCountTime(countTime).startCountDown();
    }

    /**
     * Must run after fragments is filled, since the adapter is built over that list.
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

                pos = position;//记录当前页
                // The cast holds because showQuestions adds only WebExamFragment items.
                WebExamFragment item = (WebExamFragment) adapter.getItem(position);

                // Questions load lazily: a fragment fetches its data only the first time its page
                // is selected.
                if (!item.isBindData()) {
                    item.netRequst();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // A second listener, specific to NoScrollViewPager, used for the slide-direction purchase
        // gate.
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

                // Without a purchase only the first three questions are available
                if (state != 1) {
                    // pos > 2 means the fourth question or later. For example, an unpaid user on
                    // index 3 is sent to the purchase guide page, and the pager is put back on
                    // index 2, the third question.
                    if (!isPay && pos > 2) {
                        Intent intent = new Intent(NewExamTaskPreActivity.this, WebviewExaActivity.class);
                        intent.putExtra("title", "引导购买");
                        intent.putExtra("url", "http://exam-h5.example//#/information");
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
    public ExamTaskPresenter createPresenter() {
        return new ExamTaskPresenter();
    }

    /**
     * Lets another screen, such as the answer card, jump straight to a question by posting its
     * zero-based index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer pos) {
        this.pos = pos;
        main_viewpager.setCurrentItem(pos);

    }

    @Override
    public void showQuestions(CourseExamBeanOut bean) {
        List<CourseExamBeanOut.QuestionInfoListBean> datas = bean.getQuestionInfoList();
        // size and the loop bound come from the returned list; an empty list gives an adapter with
        // no pages.
        size = datas.size();
        postBean = new BaseEventBusBean<>();
        postBean.setData(datas);
        for (int i = 0; i < size; i++) {
            int taskType = -1;
            // Maps the incoming task type to the code the fragment expects: 0 to 6, 1 to 3, 2 to
            // 2, 5 to 5. Any other value, for example 3, passes -1.
            switch (this.taskType) {
                case 0:
                    taskType = 6;
                    break;
                case 1:
                    taskType = 3;
                    break;
                case 2:
                    taskType = 2;
                    break;
                case 5:
                    taskType = 5;
                    break;
            }
            // The fragment gets its zero-based index as a string, the question id and type, the
            // exam and grade ids from the response, and the course and section ids from the
            // intent.
            WebExamFragment f = WebExamFragment.newInstance(i + "", "1", datas.get(i).getQuestionId(),
                    datas.get(i).getQuestionType(), 4, bean.getExamId(), bean.getGradeId(), courseId, sectionId, taskType);
            f.setAnswerClose(isAnswerClose);
            fragments.add(f);
        }
        showQuestionsUI();
    }

    @Override
    public void afterSubmit(SubmitBeanOut bean) {
        Intent intent = new Intent(this, NewSumitResultActivity.class);
        intent.putExtra("subtitle", subtitle);
        startActivity(intent);
        finish();

        // Posted sticky so that NewSumitResultActivity receives the result in its sticky handler
        // when it registers, even though this post follows startActivity and finish.
        EventBus.getDefault().postSticky(bean);
    }

    @Override
    public void isVip(Boolean isPay) {
        // Replaces the provisional isPay value that checkVp left while the presenter request was
        // pending.
        this.isPay = isPay;
        if (!this.isPay) {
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
    public void showH5Param1(List<SubTypeBeanOut> submitBeanOuts) {
        // Stores the first list and puts it in the shared bean; nothing is posted until
        // showH5Param2 supplies the second list.
        this.subTypeBeanOuts = submitBeanOuts;
        bean.setSubTypeBeanOuts(subTypeBeanOuts);
    }

    @Override
    public void showH5Param2(List<SummaryBean> submitBeanOuts) {
        this.submitBeanOuts = submitBeanOuts;
        bean.setSubmitBeanOuts(this.submitBeanOuts);
        // Sticky, so a fragment that subscribes later still receives the bean.
        EventBus.getDefault().postSticky(bean);
    }


    @Override
    public void finishSuc(Boolean data) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_card:
                Intent intent = new Intent(this, com.peltanix.zdap.zyw.activity.ExamAnswerCardActivity.class);
                // mode 2 and the current pos let the card screen open on the question being
                // viewed.
                intent.putExtra("pos", pos);
                intent.putExtra("courseId", courseId);
                intent.putExtra("secId", sectionId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("mode", 2);
                intent.putExtra("taskId", taskId);
                intent.putExtra("TaskType", taskType);
                // The sticky post is made only once questions have loaded, so the card screen
                // never receives a null list.
                if (postBean != null) {
                    EventBus.getDefault().postSticky(postBean);
                }
                startActivity(intent);
                break;
            case R.id.iv_finish:
                AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定交卷吗", new DialogInt() {
                    @Override
                    public void onRightClick() {
                        // Runs only after the user confirms; the presenter's answer arrives in
                        // afterSubmit.
                        presenter.submit(gradeId);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                break;
            case R.id.iv_back:
                onFinsh();
                break;
        }
    }

    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<SummaryBean> submitBeanOuts;


    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Swaps in an empty layout and drops the view references and loaded lists before finishing;
     * both the back key and the header back icon end the screen this way.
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
        if (null != submitBeanOuts) {
            submitBeanOuts.clear();
        }
        submitBeanOuts = null;


        postBean = null;
        finish();
    }
}
