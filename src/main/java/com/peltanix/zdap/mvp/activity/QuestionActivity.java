/*
 * Runs one question-answering session: it loads a question set, shows one page per question, and
 * lets the user submit answers, keep favorites and remove wrong-answer entries. onCreate reads the
 * launch extras and binds the views. It then asks ExamZsPresenter for questions from one of three
 * sources: the error list, the favorites list, or a graded exam/practice set. The presenter
 * answers through the ExamZSContract.View callbacks. showQuestions flattens the categories into
 * allQuestions and builds mAdapter, and later callbacks (afterSubmit, removeSuc, afterCollcet,
 * cancelCollcet) update that state in place. mPos, mAdapter, allQuestions and totalBean are shared
 * by the page callback, the click handlers and the presenter callbacks, so the handlers that read
 * mAdapter rely on showQuestions having completed first.
 */
package com.peltanix.zdap.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.QuestionAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CollectInBean;
import com.peltanix.zdap.entity.RefreshStaticBean;
import com.peltanix.zdap.entity.SubmitBeanIn;
import com.peltanix.zdap.entity.SubmitResultNewBean;
import com.peltanix.zdap.entity.postbean.CountDownBean;
import com.peltanix.zdap.entity.postbean.UpGradeIdBean;
import com.peltanix.zdap.mvp.contract.ExamZSContract;
import com.peltanix.zdap.mvp.presenter.ExamZsPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CommonPopupWindow;
import com.peltanix.zdap.weiget.CountDownView;
import com.peltanix.zdap.weiget.JsqPopWindow;
import com.peltanix.zdap.zyw.activity.SumitResultNewActivity;
import com.peltanix.zdap.zyw.entity.CardPostBean;
import com.peltanix.zdap.zyw.entity.ExamNewBean;
import com.peltanix.zdap.zyw.test.QuestionFragment;
import com.peltanix.zdap.zyw.test.QuestionMultiFragment;
import com.peltanix.zdap.zyw.test.ViewPagerFragmentStateAdapter;
import com.peltanix.zdap.zyw.test.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 做题界面
 */
public class QuestionActivity extends BaseMvpActivity<ExamZsPresenter> implements ExamZSContract.View, QuestionMultiFragment.OnFragmentInteractionListener, QuestionFragment.OnFragmentInteractionListener {

   /**
    * Horizontal pager holding one fragment per question. Swiping can be turned off through
    * openScroll or setViewpager2Sc.
    */
   private ViewPager2 question_rv1;
    private LinearLayout question_set_btn,question_jsq_btn;
    private LinearLayout question_rem_btn;
    private LinearLayout question_submit_btn;
    private RelativeLayout main_question;
    private LinearLayout question_as_list_btn;
    private QuestionAdapter questionAdapter;
    private RelativeLayout bottom_layout;
    private View question_line;
    private ZoomOutPageTransformer transformer;
    private ViewPagerFragmentStateAdapter mAdapter;
    private RelativeLayout title_back_btn;
    private CommonPopupWindow setPopupWindow;
    private ImageView iv_collect;
    private JsqPopWindow jsqPopWindow;
    private TextView question_time_tv;
    /**
     * Comes from the launch intent, and showQuestions overwrites it with the server's grade id.
     * Submitting, saving time and the card screen all use this value.
     */
    private long gradeId;
    private long cid;
    private long sid;
    /**
     * True only when the activity was started without a gradeId extra or with 0. It is passed to
     * the adapter.
     */
    private boolean redo;
    private String title;
    /**
     * Comes from the intent, but initViewPager2 forces it to 6 in error mode and 7 in favorites
     * mode. Values 4 and 5 turn on the countdown unless isHistory is set.
     */
    private int examType;
    private TextView tv_submit;
    /**
     * Questions from every category concatenated in server order. Index i matches adapter page i,
     * and removals drop the same index from both so that mPos keeps addressing the same question.
     */
    private List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> allQuestions;
    private boolean isEnable;
    private CountDownView countdownView;
    private boolean isTipFirst;
    private boolean isExam = false;//是否是考试
    private int pos;
    private TextView tv_col;
    private boolean isError;
    private boolean isCol;
    private ExamNewBean totalBean;
    /**
     * False until the first onPageSelected call. That first call restyles the submit button only
     * when there is a single page, because showQuestions has already styled page 0.
     */
    private boolean isFirst;
    private int prePos;
    private int afterPos;
    /**
     * Index of the page currently shown. prePos and afterPos are its neighbours, clamped into the
     * adapter's range.
     */
    private int mPos;
    /**
     * Fragment last seen at mPos. The favorite callbacks write the new favorite flag into it.
     */
    private BaseFragment curFragment;
    private boolean isHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Must run before initViews, which reads isError, isCol, examType and isHistory to choose
        // the title and whether the countdown shows.
        initParams();
        initViews();
        initPopWindow();
        // Registered before loading so that CardPostBean events from the card screen reach
        // onEvent.
        EventBusUtils.register(this);
        // Starts the asynchronous load. The pager stays empty until the presenter calls
        // showQuestions.
        initViewPager2();
        initLsn();


    }

    /**
     * Reads the launch extras. Missing numbers default to 0 and missing flags to false, and a
     * missing or zero gradeId also sets redo.
     */
    private void initParams() {
        gradeId = getIntent().getLongExtra("gradeId", 0);
        cid = getIntent().getLongExtra("cid",0);
        sid = getIntent().getLongExtra("sid",0);
        title = getIntent().getStringExtra("title");
        examType = getIntent().getIntExtra("examType",0);
        isExam = getIntent().getBooleanExtra("isExam",false);
        isError = getIntent().getBooleanExtra("isError",false);
        isCol = getIntent().getBooleanExtra("isCol",false);
        isHistory = getIntent().getBooleanExtra("isHistory",false);
        if (gradeId == 0) {
            redo = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * 设置viewpager2能否滑动
     * @param sc
     */
    public void openScroll(boolean sc){
        // false locks the pager on the current question, and true allows swiping again.
        question_rv1.setUserInputEnabled(sc);
    }

    @Override
    public ExamZsPresenter createPresenter() {
        return new ExamZsPresenter();
    }

    private void initViews() {
        question_jsq_btn = findViewById(R.id.question_jsq_btn);
        question_time_tv = findViewById(R.id.question_time_tv);
        bottom_layout = findViewById(R.id.bottom_layout);
        question_line = findViewById(R.id.question_line);
        tv_submit = findViewById(R.id.tv_submit);
        question_submit_btn = findViewById(R.id.question_submit_btn);
        question_as_list_btn = findViewById(R.id.question_as_list_btn);
        title_back_btn = findViewById(R.id.title_back_btn);
        question_set_btn = findViewById(R.id.question_set_btn);
        main_question = findViewById(R.id.main_question);
        question_rv1 = findViewById(R.id.question_rv1);
        question_rem_btn = findViewById(R.id.question_rem_btn);
        iv_collect = findViewById(R.id.iv_collect);
        tv_col = findViewById(R.id.tv_col);
        countdownView = findViewById(R.id.countdownView);
        // The countdown is styled before its visibility is decided below, so it is ready whenever
        // it becomes visible.
        initCountDown();
        question_time_tv.setText(title);

        // The title is set in this order: the intent title first, then the error title, then the
        // favorites title. If both isError and isCol are set, the favorites title is the one that
        // shows. The remove button is shown only in error mode.
        if (isError){
            question_time_tv.setText("错题重做");
            question_rem_btn.setVisibility(View.VISIBLE);
        }else {
            question_rem_btn.setVisibility(View.GONE);

        }
        if (isCol){
            question_time_tv.setText("收藏");

        }

        // Timed modes are exam types 4 and 5 outside history. For these the countdown replaces the
        // title text.
        if ((examType==4 || examType==5) && !isHistory){
            question_time_tv.setVisibility(View.GONE);
            countdownView.setVisibility(View.VISIBLE);
            countdownView.setCountDownEndListener(new CountDownView.CountDownEndListener() {
                @Override
                public void onCountDownEnd() {
                    // When time runs out, the remaining time is saved first. If the card screen is
                    // on top, a CountDownBean is posted for that screen to handle. Otherwise this
                    // screen opens the submit prompt.
                    saveTime();
                    if (YsxApplication.getApp().isTopActivity("QuestionCardActivity")){
                        EventBusUtils.post(new CountDownBean());
                    }else {
                        submitAuto(0);
                    }
                }
            });
        }
        // Shows the tip dialog only while the stored flag is still its default of true. Finishing
        // the dialog stores false, so the tip shows once per install.
        isTipFirst = ShareUtils.getBoolean(YsxApplication.getConText(), "isTipFirst", true);
        if (isTipFirst) {
            AlertDialogUtils.getInstance().showTipDialog(QuestionActivity.this, new OnclickListener() {
                @Override
                public void onFinish() {
                    ShareUtils.putBoolean(YsxApplication.getConText(), "isTipFirst", false);
                }
            });
        }
    }

    /**
     * Acts only for time 0, which is the value every caller here passes. The dialog's single
     * button asks the presenter to submit the grade, and the result comes back through
     * afterSubmit.
     */
    private void submitAuto(long time) {
        if (time==0){
            AlertDialogUtils.getInstance().showOneBtn(QuestionActivity.this, "考试时间到，请交卷！","交卷",false, new OnclickListener() {
                @Override
                public void onFinish() {
                    presenter.submitExam(gradeId);
                }
            });
        }
    }

    /**
     * Builds the JsqPopWindow and a full-screen settings popup. The settings buttons only move the
     * highlight inside two independent groups: text size (small/medium/large) and display mode
     * (day/night/eye). Tapping the clear area dismisses the popup.
     */
    private void initPopWindow() {
        jsqPopWindow = new JsqPopWindow(this);
        setPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.ppwindow_question_set)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.pop_shop_anim)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    private TextView ppwd_question_small;
                    private TextView ppwd_question_medium;
                    private TextView ppwd_question_large;
                    private TextView ppwd_question_day;
                    private TextView ppwd_question_night;
                    private TextView ppwd_question_eye;
                    private FrameLayout ppwindow_question_set_clear;

                    @Override
                    public void getChildView(View view, int layoutResId) {
                        ppwindow_question_set_clear = view.findViewById(R.id.ppwindow_question_set_clear);

                        ppwd_question_small = view.findViewById(R.id.ppwd_question_small);
                        ppwd_question_medium = view.findViewById(R.id.ppwd_question_medium);
                        ppwd_question_large = view.findViewById(R.id.ppwd_question_large);
                        ppwd_question_day = view.findViewById(R.id.ppwd_question_day);
                        ppwd_question_night = view.findViewById(R.id.ppwd_question_night);
                        ppwd_question_eye = view.findViewById(R.id.ppwd_question_eye);
                        ppwindow_question_set_clear.setOnClickListener(v -> setPopupWindow.dismiss());

                        ppwd_question_small.setOnClickListener(v -> {
                            setClearState(ppwd_question_small);
                        });
                        ppwd_question_medium.setOnClickListener(v -> {
                            setClearState(ppwd_question_medium);

                        });
                        ppwd_question_large.setOnClickListener(v -> {
                            setClearState(ppwd_question_large);

                        });
                        ppwd_question_day.setOnClickListener(v -> {
                            setClearState1(ppwd_question_day);

                        });
                        ppwd_question_night.setOnClickListener(v -> {
                            setClearState1(ppwd_question_night);

                        });
                        ppwd_question_eye.setOnClickListener(v -> {
                            setClearState1(ppwd_question_eye);
                        });
                    }

                    // Resets all three size buttons to the normal background and then highlights
                    // the tapped one, so exactly one stays selected. setClearState1 does the same
                    // for the display-mode group.
                    private void setClearState(TextView v) {
                        ppwd_question_small.setBackgroundResource(R.drawable.ppwindow_question_set_nomal);
                        ppwd_question_medium.setBackgroundResource(R.drawable.ppwindow_question_set_nomal);
                        ppwd_question_large.setBackgroundResource(R.drawable.ppwindow_question_set_nomal);
                        v.setBackgroundResource(R.drawable.ppwindow_question_set_style);

                    }

                    private void setClearState1(TextView v) {
                        ppwd_question_day.setBackgroundResource(R.drawable.ppwindow_question_set_nomal);
                        ppwd_question_night.setBackgroundResource(R.drawable.ppwindow_question_set_nomal);
                        ppwd_question_eye.setBackgroundResource(R.drawable.ppwindow_question_set_nomal);
                        v.setBackgroundResource(R.drawable.ppwindow_question_set_style);

                    }
                })
                .create();
    }

    /**
     * Picks the question source. Error mode loads wrong answers by course and favorites mode loads
     * saved questions by course. Both also set examType, which later goes to the adapter, to
     * favorites requests and to the result screen. Any other mode loads by grade, course, relative
     * id and examType.
     */
    private void initViewPager2() {
        if (isError){
            examType = 6;
            presenter.GetErrorsTopicList(cid);
        }else if (isCol){
            examType = 7;
            presenter.GetFavoritesTopicList(cid);
        }else {
            presenter.getQuestions(gradeId, cid, sid, examType);
        }
    }

    private void initLsn() {
        question_jsq_btn.setOnClickListener(new QuestionOnClickLsn());
        question_as_list_btn.setOnClickListener(new QuestionOnClickLsn());
        question_set_btn.setOnClickListener(new QuestionOnClickLsn());
        title_back_btn.setOnClickListener(new QuestionOnClickLsn());
        question_submit_btn.setOnClickListener(new QuestionOnClickLsn());
        question_rem_btn.setOnClickListener(new QuestionOnClickLsn());


        // Keeps the current page and its two neighbours loaded, and keeps the favorite icon and
        // submit button in sync with the page shown.
        question_rv1.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @SuppressLint("CheckResult")
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Clamps the neighbours into range. With 5 pages, position 0 gives prePos 0 and
                // afterPos 1, and position 4 gives prePos 3 and afterPos 4.
                mPos = position;
                prePos = mPos -1;
                afterPos = mPos +1;

                List<BaseFragment> list = mAdapter.getList();
                // No pages means nothing to load or style yet.
                if (list.size()==0){
                    return;
                }
                if (prePos<0){
                    prePos=0;
                }
                if (afterPos>=list.size()){
                    afterPos=list.size()-1;
                }
                curFragment = list.get(mPos);
                BaseFragment preFragment = list.get(prePos);
                BaseFragment afterFragment =  list.get(afterPos);
                // The current page loads on the calling thread. The two neighbours are loaded
                // through RxJava on new threads, and the emitted string value is ignored.
                curFragment.netReq();
                Observable.just("song").subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.newThread()).subscribe(s -> preFragment.netReq());
                Observable.just("song").subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.newThread()).subscribe(s -> afterFragment.netReq());
                // Reads the favorite flag from the fragment's toString, parsed as JSON. The
                // collect icon and label then show the action that is available: cancel when the
                // question is already a favorite, collect otherwise.
                JSONObject jsonObject = JSONObject.parseObject(mAdapter.getList().get(mPos).toString());
                long topicId = jsonObject.getLongValue("QuestionId");
                boolean isFavorites = jsonObject.getBooleanValue("isFavorites");
                iv_collect.setImageResource(isFavorites?R.mipmap.ic_col_un:R.mipmap.ic_col);
                tv_col.setText(isFavorites?"取消收藏":"收藏");
                // Skips the restyle on the first selection unless there is only one page. Every
                // later selection recomputes the button through setBotBtnStyle.
                if (!isFirst){
                    if (list.size()==1){
                        setBotBtnStyle();

                    }
                    isFirst = true;
                }else {
                    setBotBtnStyle();

                }
            }



            @SuppressLint("CheckResult")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mPos = position;
                prePos = mPos -1;
                afterPos = mPos +1;

                List<BaseFragment> list = mAdapter.getList();
                if (list.size()==0){
                    return;
                }
                if (prePos<0){
                    prePos=0;
                }
                if (afterPos>=list.size()){
                    afterPos=list.size()-1;
                }
                curFragment = list.get(mPos);
                BaseFragment preFragment = list.get(prePos);
                BaseFragment afterFragment =  list.get(afterPos);
                preFragment.netRequst(prePos);
                afterFragment.netRequst(afterPos);
                curFragment.netRequst(mPos);
            }
        });
    }

    /**
     * 开启线程
     */
    private void startThread(BaseFragment preFragment) {
        new Thread(new Runnable(){
            @Override
            public void run() {
                preFragment.netReq();

            }
        }).start();
    }

    /**
     * Derives the submit button state from the current fragment. A QuestionFragment shows the
     * button only when allQuestions at the same index has question type 1; otherwise the button is
     * hidden. Outside exams, the button is enabled only while the answer status is 0, and history
     * always disables it. A QuestionFragment in an exam keeps whatever enabled state was last set.
     * A QuestionMultiFragment in an exam is always shown and enabled.
     */
    private void setBotBtnStyle() {

        BaseFragment currentItem = mAdapter.getList().get(mPos);
        if (currentItem instanceof QuestionFragment){
            QuestionFragment fragment = (QuestionFragment) currentItem;
            if (allQuestions.get(mPos).getQuestionType()==1){
                if (!isExam){
                    if (fragment.getAnswerResultStatus()!=0){
                        setBtnColor(false);
                    }else {
                        setBtnColor(true);
                    }
                }
                if (isHistory){
                    setBtnColor(false);
                }

                question_submit_btn.setVisibility(View.VISIBLE);
            }else {
                question_submit_btn.setVisibility(View.GONE);
            }

        }else {
            QuestionMultiFragment fragment = (QuestionMultiFragment) currentItem;
            if (!isExam){
                if (fragment.getAnswerResultStatus()!=0){
                    setBtnColor(false);
                }else {
                    setBtnColor(true);
                }
                if (isHistory){
                    setBtnColor(false);
                }
            }else {
                question_submit_btn.setVisibility(View.VISIBLE);
                setBtnColor(true);
            }
        }

    }

    /**
     * 设置横向viewPager的卡片是否可滑动
     *
     * @param state
     */
    public void setViewpager2Sc(boolean state) {
        // Same effect as openScroll. Pair it with getScrollStatus to restore the previous state.
        question_rv1.setUserInputEnabled(state);

    }

    /**
     * 获取横向viewPager的卡片是否可滑动
     */
    public boolean getScrollStatus(){
        return question_rv1.isUserInputEnabled();
    }


    /**
     * Presenter callback with the loaded set. The whole bean is kept in totalBean because
     * deleteItem, notifyAllQuestions and the card screen work on its category lists. If data is
     * null, the method returns before mAdapter is created.
     */
    @Override
    public void showQuestions(ExamNewBean bean) {
        this.totalBean = bean;
        ExamNewBean.DataBean data = bean.getData();
        if (data == null) {
            return;
        }
        // In timed modes the server's used seconds become the countdown time. A value of 0 opens
        // the submit prompt right away, and the countdown is still started.
        if ((examType==4 || examType==5) && !isHistory){
            long countTime = data.getUsedSeconds();
            if (countTime==0){
                submitAuto(0);
            }
            countdownView.setCountTime(countTime).startCountDown();

        }
        gradeId = data.getGradeId();
        mAdapter = new ViewPagerFragmentStateAdapter(getSupportFragmentManager(), this);
        mAdapter.setExam(isExam);
        mAdapter.setHistory(isHistory);
        List<ExamNewBean.DataBean.QuestionClassifyListBean> questionClassifyList = data.getQuestionClassifyList();
        allQuestions = new ArrayList<>();
        if (questionClassifyList!=null && questionClassifyList.size()>0){
            // Each category's questions are appended in category order on an io thread, producing
            // one flat list. The adapter is configured only in onCompleted, on the main thread,
            // after all categories have been added. onNext and onError do nothing.
            Observable.from(questionClassifyList).map(questionClassifyListBean -> {
                List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> questionsBeanList = questionClassifyListBean.getQuestions();
                allQuestions.addAll(questionsBeanList);
                return allQuestions;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean>>() {
                @Override
                public void onCompleted() {
                    mAdapter.setGradeId(gradeId);
                    mAdapter.setExamType(examType);
                    mAdapter.setCourseId(cid);
                    mAdapter.setRedo(redo);
                    mAdapter.setRalativeId(sid);
                    mAdapter.setQuestions(allQuestions);
                    question_rv1.setAdapter(mAdapter);
                    // The offscreen limit equals the question count, so the pager keeps every
                    // question page alive.
                    question_rv1.setOffscreenPageLimit(allQuestions.size());

                    transformer = new ZoomOutPageTransformer();
                    if (allQuestions.size()>0){
                        ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean questionsBean = allQuestions.get(0);
                        // Styles the first page directly, because the first onPageSelected skips
                        // styling. Types 0 and 2 hide the submit button. Other types enable it
                        // only while the answer status is 0.
                        if (questionsBean.getQuestionType()==0 || questionsBean.getQuestionType()==2){
                            question_submit_btn.setVisibility(View.GONE);
                        }else {
                            if (questionsBean.getQuestionAnswerStatus() != 0) {
                                setBtnColor(false);
                            } else {
                                setBtnColor(true);
                            }
                        }
                    }




                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> questionsBeans) {

                }
            });

        }else {
            //列表空白布局
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            question_rv1.setVisibility(View.GONE);
            main_question.addView(getEmptyView(), WindowManager.LayoutParams.MATCH_PARENT,params);
            bottom_layout.setVisibility(View.GONE);
            question_line.setVisibility(View.GONE);
        }
    }


    /**
     * Closes this screen through the application's activity registry, then opens the result
     * screen. The parsed result is posted as a sticky event before the start, so that the result
     * screen can pick it up when it subscribes.
     */
    @Override
    public void afterSubmit(String result) {
        YsxApplication.getApp().finishActivity(QuestionActivity.class);
        SubmitResultNewBean bean = baseGson.fromJson(result, SubmitResultNewBean.class);
        EventBusUtils.postSticky(bean);
        Intent intent = new Intent(this, SumitResultNewActivity.class);
        intent.putExtra("examType", examType);
        intent.putExtra("subtitle", title);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("isExam", isExam);
        intent.putExtra("cid", cid);
        intent.putExtra("sid", sid);
        startActivity(intent);

    }

    @Override
    public void saveTimeSuc(String result) {

    }

    /**
     * Presenter callback after a wrong answer is removed. When it was the last question, the empty
     * view replaces the pager. Otherwise the question is dropped from totalBean, the adapter and
     * allQuestions at mPos. deleteItem has to run first because it reads the adapter's item at
     * mPos before that item is removed.
     */
    @Override
    public void removeSuc(String result) {
        if (allQuestions != null && allQuestions.size() == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            question_rv1.setVisibility(View.GONE);
            main_question.addView(getEmptyView(), WindowManager.LayoutParams.MATCH_PARENT, params);
            bottom_layout.setVisibility(View.GONE);
            question_line.setVisibility(View.GONE);
        } else {
            deleteItem();
            mAdapter.removeFragment(mPos);
            allQuestions.remove(mPos);
        }
    }

    /**
     * Finds the current question's category by questionType and then the question by QuestionId,
     * and removes the first match from totalBean. Both loops break right after a match, so the
     * list is never iterated again after it has been changed.
     */
    private void deleteItem() {
        JSONObject jsonObject = JSONObject.parseObject(mAdapter.getCurrentItem(mPos).toString());
        long topicId = jsonObject.getLongValue("QuestionId");
        long id = jsonObject.getLongValue("Id");
        boolean isFavorites = jsonObject.getBooleanValue("isFavorites");
        int questionType = jsonObject.getIntValue("questionType");
        List<ExamNewBean.DataBean.QuestionClassifyListBean> questionClassifyList = totalBean.getData().getQuestionClassifyList();
        for (ExamNewBean.DataBean.QuestionClassifyListBean bean : questionClassifyList) {
            if (bean.getQuestionType() == questionType) {
                List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> questions = bean.getQuestions();
                for (ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean questionsBean : questions) {
                    if (questionsBean.getQuestionId() == topicId) {
                        questions.remove(questionsBean);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Presenter callback after saving a favorite. It switches the icon and label to the cancel
     * state and records the favorite flag on the current fragment, whichever of the two fragment
     * types it is.
     */
    @Override
    public void afterCollcet(String result) {
        ToastUtils.showToast("收藏成功");
        JSONObject object = JSONObject.parseObject(result);
        Boolean result1 = object.getBoolean("Data");
        iv_collect.setImageResource(R.mipmap.ic_col_un);
        tv_col.setText("取消收藏");
        if (curFragment instanceof QuestionFragment){
            QuestionFragment fragment = (QuestionFragment) curFragment;
            fragment.setFavorites(true);
        }else if (curFragment instanceof QuestionMultiFragment){
            QuestionMultiFragment fragment = (QuestionMultiFragment) curFragment;
            fragment.setFavorites(true);

        }

    }

    /**
     * In favorites mode, cancelling removes the question from the list, following the same
     * last-item or delete path as removeSuc. In every other mode only the icon, the label and the
     * fragment's flag are reset.
     */
    @Override
    public void cancelCollcet(String result) {
        ToastUtils.showToast("取消收藏");
        if (isCol){
            if (allQuestions!=null && allQuestions.size()==1){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                question_rv1.setVisibility(View.GONE);
                main_question.addView(getEmptyView(), WindowManager.LayoutParams.MATCH_PARENT,params);
                bottom_layout.setVisibility(View.GONE);
                question_line.setVisibility(View.GONE);
            }else {
                deleteItem();
                mAdapter.removeFragment(mPos);
                allQuestions.remove(mPos);
            }
        }else {
            iv_collect.setImageResource(R.mipmap.ic_col);
            tv_col.setText("收藏");
            if (curFragment instanceof QuestionFragment){
                QuestionFragment fragment = (QuestionFragment) curFragment;
                fragment.setFavorites(false);
            }else if (curFragment instanceof QuestionMultiFragment){
                QuestionMultiFragment fragment = (QuestionMultiFragment) curFragment;
                fragment.setFavorites(false);
            }
        }
    }


    /**
     * The canSb argument is not read; the button state is always recomputed from the current page.
     */
    @Override
    public void refreshBotBtn(boolean canSb) {
        setBotBtnStyle();
    }

    @Override
    public void afterRight() {
        // Moves to the next question. ViewPager2 clamps the index, so on the last page the pager
        // stays where it is.
        question_rv1.setCurrentItem(mPos + 1);
    }

    /**
     * Only in favorites and error modes, writes the new answer status into the matching question
     * of totalBean. The question is found by category type and then by question id, and the search
     * stops at the first match. totalBean is the object posted to the card screen.
     */
    @Override
    public void notifyAllQuestions(int logPos, int status, int questionType, long id) {
      if (isCol || isError){
          List<ExamNewBean.DataBean.QuestionClassifyListBean> questionClassifyList = totalBean.getData().getQuestionClassifyList();
          for (ExamNewBean.DataBean.QuestionClassifyListBean bean : questionClassifyList) {
              if (bean.getQuestionType() == questionType) {
                  List<ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean> questions = bean.getQuestions();
                  for (ExamNewBean.DataBean.QuestionClassifyListBean.QuestionsBean questionsBean : questions) {
                      if (questionsBean.getQuestionId() == id) {
                          questionsBean.setStatus(status);
                          break;
                      }

                  }
                  break;
              }
          }
      }
    }

    /**
     * 得到倒计时耗时多少
     *
     * @return
     */
    public long getCountTime() {
        // Reads the countdown's current timestamp. The same value is sent with single-question
        // submits and with saveTime.
        return countdownView.getTimeStamp();
    }

    @Override
    public void skip(int pos) {
        // The pos argument is not read; this always advances one page from mPos.
        question_rv1.setCurrentItem(mPos + 1);
    }

    /**
     * 按钮是否可点
     *
     * @param state
     */
    private void setBtnClick(boolean state) {
        // Only enables or disables clicks. The look of the button is handled by setBtnColor.
        question_submit_btn.setClickable(state);
    }


    /**
     * A separate instance is attached to each button, and each one dispatches on the clicked
     * view's id.
     */
    class QuestionOnClickLsn implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.question_jsq_btn:
                    jsqPopWindow.showAtLocation(main_question, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case R.id.question_submit_btn:

                    // A single-question page submits with an empty string and the countdown
                    // timestamp. A multi-question page submits only its answers with non-empty
                    // values.
                    BaseFragment currentItem = mAdapter.getCurrentItem(mPos);
                    if (currentItem instanceof QuestionFragment) {
                        QuestionFragment fragment = (QuestionFragment) currentItem;
                        fragment.submitQuestion("", countdownView.getTimeStamp());
                    } else {
                        QuestionMultiFragment fragment = (QuestionMultiFragment) currentItem;
                        List<SubmitBeanIn.MultiQuestionAnswersBean> answerMap = fragment.getAnswerMap();
                        List<SubmitBeanIn.MultiQuestionAnswersBean> answerList = new ArrayList<>();
                        for (SubmitBeanIn.MultiQuestionAnswersBean submit : answerMap) {
                            if (StringUtil.isNotEmpty(submit.getAnswerValue(),true)) {
                                answerList.add(submit);
                            }
                        }

                        // If no answer is filled in, a toast is shown and nothing is submitted.
                        if (answerList.size()==0){
                            ToastUtils.showToast(R.string.answer_tip_new1);
                            return;
                        }else {
                            for (SubmitBeanIn.MultiQuestionAnswersBean submit : answerList) {
                                // Questions of types other than 0 and 2 hold comma-separated
                                // values. A value such as ",," splits into zero elements and is
                                // rejected with the same toast, while "A,B" gives 2 elements and
                                // passes.
                                if (submit.getQuestionType()!=0 && submit.getQuestionType()!=2){
                                    String[] submitArr = submit.getAnswerValue().split(",");
                                    if (submitArr.length==0){
                                        ToastUtils.showToast(R.string.answer_tip_new1);
                                        return;
                                    }
                                }
                            }
                        }

                        fragment.submitQue(answerList);
                        Log.e("");
                    }

                    break;
                case R.id.question_rem_btn:
                    //remove
                    AlertDialogUtils.getInstance().showTwoBtnDialog4(QuestionActivity.this, "取消", "确定", "提示", "确定移除此错题?", new DialogInt() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            // After confirmation, the record Id is read from the current
                            // fragment's JSON and the presenter is asked to remove it. removeSuc
                            // handles the reply.
                            JSONObject jsonObject = JSONObject.parseObject(mAdapter.getList().get(mPos).toString());
                            long id = jsonObject.getLongValue("Id");
                            presenter.removeError(id);

                        }
                    });

                    break;

                case R.id.question_as_list_btn:
                    // selPos is one-based: page 0 is sent as 1. totalBean is posted sticky before
                    // the launch so that the card screen receives the current questions and
                    // statuses.
                    Intent intent1 = new Intent(QuestionActivity.this, QuestionCardActivity.class);
                    intent1.putExtra("selPos", mPos + 1);
                    intent1.putExtra("gradeId", gradeId);
                    intent1.putExtra("title", title);
                    intent1.putExtra("examType", examType);
                    intent1.putExtra("cid", cid);
                    intent1.putExtra("sid",sid);
                    intent1.putExtra("isExam",isExam);
                    intent1.putExtra("isError",isError);
                    intent1.putExtra("isCol",isCol);
                    intent1.putExtra("isHistory",isHistory);
                    EventBusUtils.postSticky(totalBean);
                    QuestionActivity.this.startActivityForResult(intent1, 105);
                    break;

                // Toggles the favorite state of the current question. In favorites mode a favorite
                // is removed by its record Id, elsewhere by its topic id. Adding sends the course,
                // topic, relative id and examType as the module type.
                case R.id.question_set_btn:
                    CollectInBean bean = new CollectInBean();
                    bean.setCourseId(cid);
                    JSONObject jsonObject = JSONObject.parseObject(mAdapter.getList().get(mPos).toString());
                    long topicId = jsonObject.getLongValue("QuestionId");
                    long id = jsonObject.getLongValue("Id");
                    boolean isFavorites = jsonObject.getBooleanValue("isFavorites");
                    bean.setTopicId(topicId);
                    bean.setRalativeId(sid);
                    bean.setModuleType(examType);
                   if (isFavorites){

                       if (isCol){
                           presenter.removeFavoritesId(id);

                       }else {
                           presenter.removeFavoriteByTopicId(topicId);

                       }


                   }else {
                       presenter.saveFavoritesTopic(bean);

                   }


                    break;


                case R.id.title_back_btn:
                    // Result code 110 and the refresh events both go out before finish. saveTime
                    // stores the remaining time only in timed modes.
                    setResult(110);
                    saveTime();
                    EventBusUtils.post(new RefreshStaticBean(cid));
                    EventBusUtils.post(new UpGradeIdBean(gradeId));

                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same work as the title back button: sets result 110, posts both refresh events
        // and saves the time, in a different order, before the default back handling.
        setResult(110);
        EventBusUtils.post(new RefreshStaticBean(cid));
        EventBusUtils.post(new UpGradeIdBean(gradeId));
        saveTime();
        super.onBackPressed();

    }

    private void saveTime(){
        // Only timed modes outside history report the remaining countdown to the presenter. All
        // other modes send nothing.
        if ((examType==4 || examType==5) && !isHistory ){
            long countTime = countdownView.getTimeStamp();
            presenter.saveTime(gradeId,countTime,examType);
        }
    }

    /**
     * Always makes the submit button visible. true applies the active background and enables
     * clicks, and false applies the unclickable background and disables them.
     */
    public void setBtnColor(boolean selFin) {
        question_submit_btn.setVisibility(View.VISIBLE);
        if (selFin) {
            tv_submit.setBackground(ContextCompat.getDrawable(YsxApplication.getConText(), R.drawable.question_submit_style));
            setBtnClick(true);
        } else {
            tv_submit.setBackground(ContextCompat.getDrawable(YsxApplication.getConText(), R.drawable.question_submit_unclick_style));
            setBtnClick(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the view is released. EventBus unregistration comes after
        // super.onDestroy.
        if (countdownView!=null){
            countdownView.stopCountUp();
        }
        countdownView = null;
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void onEvent(CardPostBean bean) {
        pos = bean.getPos();
        if (pos==0){
            pos=0;

        }else {
            pos =pos-1;

        }
        question_rv1.setCurrentItem(pos,false);
        isEnable = true;
    }

    //初始化计时器属性
    private void initCountDown() {
        countdownView.setHourTvBackgroundRes(R.color.transparent)
                .setHourTvTextColorHex("#333333")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(16)
                .setHourColonTvBackgroundColorHex("#00333333")
                .setHourColonTvSize(16,0)
                .setHourColonTvTextColorHex("#333333")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(16)
                .setMinuteTvBackgroundRes(R.color.transparent)
                .setMinuteTvTextColorHex("#333333")
                .setMinuteTvTextSize(16)
                .setMinuteColonTvSize(16,0)
                .setMinuteColonTvTextColorHex("#333333")
                .setMinuteColonTvTextSize(16)
                .setSecondTvBackgroundRes(R.color.transparent)
                .setSecondTvTextColorHex("#333333")
                .setSecondTvTextSize(16);
    }
}
