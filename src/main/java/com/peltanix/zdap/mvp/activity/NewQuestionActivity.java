/*
 * Shows one exam question (its title, stem and attachment images) and hosts the answer screens for
 * it, choosing one of four fragments by questionType once the presenter returns the question data
 * through Success. For questionType 12 a grid lists the current topic's sub-topic positions.
 * Tapping a position stores its index in tabChildIndex and either switches fragment1's inner page
 * at once or asks the presenter for that sub-topic. SelectSuccess then picks the inner page from
 * that index and the sub-topic count, behind a login popup when the position changes. The topic
 * tree arrives through sticky EventBus events, and onCreate must build the adapters before initLsn
 * attaches listeners to them.
 */
package com.peltanix.zdap.mvp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.EnclosureRecAdapter;
import com.peltanix.zdap.adapter.WorkFlowRecAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.IsShowBean;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.mvp.contract.TrainingAllTopicContract;
import com.peltanix.zdap.mvp.fragment.AnswerShortFragment;
import com.peltanix.zdap.mvp.fragment.AnswerZongheListFragment;
import com.peltanix.zdap.mvp.fragment.NewAnswerFragmentList;
import com.peltanix.zdap.mvp.fragment.WebviewH5Fragment;
import com.peltanix.zdap.mvp.presenter.TrainingAllTopicPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BillAnswerPopup;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into Success, SelectSuccess and Error through the contract view, and
 * reads request parameters from getAllParam, so these methods are the only way data enters the
 * screen.
 */
public class NewQuestionActivity extends BaseMvpActivity<TrainingAllTopicPresenter> implements TrainingAllTopicContract.View {


    public long caseId;
    public long gradeId;
    public long groupId;
    /**
     * Taken from the intent and used as the question id for requests when questionType is not 12;
     * zongheFenluStartIntent also passes it as the parent argument, under the name this.topicId.
     */
    private long topicId;
    public int moduleType;
    /**
     * Index into the topic list; every lookup into trainingTopicsEntity goes through
     * get(currentPos), and the title shows currentPos + 1.
     */
    public int currentPos;
    /**
     * Handed to NewAnswerFragmentList.newInstance together with the other request values.
     */
    public long TopicParentId;
    /**
     * Chooses the hosted fragment in initFragment: 12 gives fragment1 with the position grid, 22
     * gives fragment2, 7 or 21 gives fragment4, and any other value gives fragment3.
     */
    private int questionType;
    private boolean isFromCaiwu;
    private RelativeLayout right_rl;
    private RelativeLayout left_rl;
    private RelativeLayout tips_rl;
    private ArrayList<Fragment> mFragments;
    /**
     * Assigned only by the sticky ZongheData subscriber, so it holds whatever topic tree was last
     * posted.
     */
    private TrainingTopicsEntity trainingTopicsEntity;
    private TextView new_ques_title;
    public TrainingTaskAllResultEntity resultEntity;
    private TextView new_ques_stem;
    public String caseName;
    private NewAnswerFragmentList fragment1;
    private AnswerShortFragment fragment2;
    private EnclosureRecAdapter enclosureRecAdapter;
    private RecyclerView enclosure_rec;
    private WorkFlowRecAdapter workFlowRecAdapter;
    private RecyclerView workflow_rec;
    private WebviewH5Fragment fragment3;
    private AnswerZongheListFragment fragment4;
    private LinearLayout workflow_rec_rl;
    private ImageView new_ques_answer_img;
    /**
     * The fragment selectFragment last showed; it is hidden before the next one is added or shown.
     */
    private Fragment oldFragment;
    public NewCompanyInfo newCompanyInfo;
    /**
     * Index of the position last tapped in the workflow grid; SelectSuccess reads it when a
     * requested sub-topic comes back to pick the inner page of fragment1.
     */
    private int tabChildIndex;
    private long childQuestionId;
    private int childQuesType;
    /**
     * Set to 3, 4 or 5 from the sub-topic count when questionType is 12; any other count leaves
     * the previous value.
     */
    public int entryType;
    public int rollUpType;
    public ConstraintLayout new_ques_cl;
    /**
     * Attachment URLs handed to BillAnswerPopup; rebuilt by initViewsData and by the photo-refresh
     * branch of SelectSuccess.
     */
    private List<String> imgList;
    public NewSummaryEntity newSummaryEntity;
    private boolean isAnim = false; //限制layout快速点击是否有动画,默认为false
    private int userType;
    private boolean isShowTips;
    private boolean isRight;
    /**
     * While true, the next SelectSuccess only refreshes the attachments and returns without
     * switching any page.
     */
    private boolean isFlushPhoto = false; //是否要刷新下图片
    /**
     * Derived in initFragment from the question type of sub-topic 1: 13 sets it true, 14 sets it
     * false.
     */
    public boolean isPayment; //是否需要支付
    public int gradeStatus = 1; //1考试查看，2历史查看
    public NewSubjectEntity newSubjectEntity;
    private TextView tv_next;
    private TextView tv_pre;
    public int examType = 0;
    public boolean isShow; //是否需要显示考试倒计时
    private boolean fromPayOrCollect;
    /**
     * Name of the position last logged into. SelectSuccess compares it with the tapped position's
     * name to decide whether to show the login popup first.
     */
    public String oldPositionId = ""; //当前已登录的岗位

    public String getOldPositionId() {
        return oldPositionId;
    }

    /**
     * 获取岗位id
     */
    public String getPositionId(int position) {
        // Returns the position name of sub-topic index position in the current topic, or "" when
        // the topic tree has not arrived or the name is empty; an index outside the sub-topic list
        // throws.
        if (trainingTopicsEntity == null) {
            return "";
        }

        if (!TextUtils.isEmpty(trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(position).getPositionName())) {
            return trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(position).getPositionName();
        } else {
            return "";
        }

    }

    @Override
    public TrainingAllTopicPresenter createPresenter() {
        return new TrainingAllTopicPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initViews builds workFlowRecAdapter, which initLsn attaches a listener
        // to, and initData needs the intent values read first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_question_stem);
        getIntentInfo();
        initViews();
        initLsn();
        initData();
    }


    private void getIntentInfo() {
        // Missing extras fall back to 0 or false, except gradeStatus, which defaults to 1 (exam
        // mode).
        isFromCaiwu = getIntent().getBooleanExtra("isFromCaiwu", false);
        topicId = getIntent().getLongExtra("topicId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        questionType = getIntent().getIntExtra("questionType", 0);
        moduleType = getIntent().getIntExtra("moduleType", 0);
        newCompanyInfo = getIntent().getParcelableExtra("newCompanyInfo");
        currentPos = getIntent().getIntExtra("currentPos", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        // The user type comes from shared preferences rather than the intent, and is passed on to
        // the answer fragments.
        userType = ShareUtils.getInt(this, "loginType", 0);
        examType = getIntent().getIntExtra("examType", 0);
        gradeStatus = getIntent().getIntExtra("gradeStatus", 1);
        caseName = getIntent().getStringExtra("caseName");
        // Registering delivers any sticky ZongheData already posted, which is how
        // trainingTopicsEntity can be set before initData reads it.
        EventBusUtils.register(this);
        // rollUpType stays 0 unless the company info and its data are both present.
        if(newCompanyInfo!=null&&newCompanyInfo.getData()!=null){
            rollUpType =newCompanyInfo.getData().getRollUpType();
        }

    }

    private void initData() {
        // Only gradeStatus 1 or 2 sends a request; any other value leaves the screen without data,
        // since Success never runs.
        if (gradeStatus == 2) { //历史考试记录查看
            presenter.GetHistoryGradeTopicInfo();
        } else if (gradeStatus == 1) {//考试状态
            presenter.GetEaxmTopicInfoData();
        }


        // For type 12 with five positions, the attachment images are reloaded from sub-topic 1;
        // for example, a topic with five sub-topics makes initphotoData request sub-topic index 1
        // with isFlushPhoto set.
        if (questionType == 12 && trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() != 3) {
            if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) { //出纳、出纳主管、会计、会计主管、老板 5个岗位，
                initphotoData();
            }
        }


    }

    /**
     * 初始化View
     */
    private void initViews() {
        workflow_rec = findViewById(R.id.workflow_rec);
        enclosure_rec = findViewById(R.id.enclosure_rec);

        workflow_rec_rl = findViewById(R.id.workflow_rec_rl);
        tips_rl = findViewById(R.id.tips_rl);
        left_rl = findViewById(R.id.left_rl);
        EventBusUtils.register(this);
        new_ques_title = findViewById(R.id.new_ques_title);
        tv_next = findViewById(R.id.tv_next);
        tv_pre = findViewById(R.id.tv_pre);
        new_ques_stem = findViewById(R.id.new_ques_stem);
        new_ques_cl = findViewById(R.id.new_ques_cl);

        right_rl = findViewById(R.id.right_rl);

        // The content is made wider than the screen by the x_528dp dimension, so the extra panel
        // sits off screen to the right until slideToRight moves the content left.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeidth = getWindowManager().getDefaultDisplay().getHeight();


        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(screenWidth + getResources().getDimensionPixelSize(R.dimen.x_528dp), screenHeidth);

        new_ques_cl.setLayoutParams(contentParams);

        // Both adapters start with no data; initFragment and initViewsData fill them once Success
        // arrives.
        initEnclosureRec();
        initWorkflowRec();
    }


    /**
     * Runs on every non-null Success and rebuilds all fragments, after resultEntity has been
     * stored.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        //新答题流程
        fragment1 = NewAnswerFragmentList.newInstance(trainingTopicsEntity, questionType,gradeId, currentPos, caseId, newCompanyInfo,groupId, gradeStatus, TopicParentId);
        //短文本流程
        fragment2 = AnswerShortFragment.newInstance(trainingTopicsEntity, questionType,gradeId, currentPos, caseId,moduleType, topicId,gradeStatus,userType);
        //模拟h5流程
        fragment3 = WebviewH5Fragment.newInstance(trainingTopicsEntity, questionType, gradeId,currentPos, caseId,moduleType, topicId,0L,0,userType);
        // 综合分录流程
        if (questionType == 7) {
            // Uses the first sub-topic info of the result for the child id and type, so an empty
            // sub-topic list throws here.
            childQuestionId = resultEntity.getSubTopicInfos().get(0).getId();
            childQuesType = resultEntity.getSubTopicInfos().get(0).getQuestionType();
            fragment4 = AnswerZongheListFragment.newInstance(trainingTopicsEntity, childQuesType,gradeId, currentPos, caseId, moduleType,childQuestionId, topicId,questionType,userType);
            // Types 7 and 21 build the same fragment and differ only in this flag: false for 7,
            // true for 21.
            fragment4.setFromCaiwu(false);
        } else if (questionType == 21) {
            childQuestionId = resultEntity.getSubTopicInfos().get(0).getId();
            childQuesType = resultEntity.getSubTopicInfos().get(0).getQuestionType();
            fragment4 = AnswerZongheListFragment.newInstance(trainingTopicsEntity, childQuesType, gradeId,currentPos, caseId,  moduleType,childQuestionId, topicId,questionType,userType);
            fragment4.setFromCaiwu(true);
        }

        // The list always has four entries, so indexes 0 to 3 map to fragment1 to fragment4; index
        // 3 is selected only for types 7 and 21, the same types that build fragment4.
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        Log.i("hello", "questionType=" + questionType);
        if (questionType == 12) { //综合分录
            initViewsData();

            // Defaults to 13, so payment is required when the topic tree or its topic list is
            // missing.
            long quesType = 13;
            if (trainingTopicsEntity.getData() != null && trainingTopicsEntity.getData().getTopics() != null) {
                // The payment decision uses sub-topic index 1; a topic with fewer than two
                // sub-topics throws here.
                quesType = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(1).getQuestionType();
                // Example: five sub-topics give entryType 5, three give 3 and four give 4.
                if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) { //出纳、出纳主管、会计、会计主管、老板 5个岗位，0-4
                    entryType = 5;
                } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 3) {//出纳、会计、老板 3个岗位，0-2
                    entryType = 3;
                }else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 4) {//出纳 、会计、会计主管、老板 4个岗位，0-3
                    entryType = 4;
                }

            }

            // Every sub-topic of the current topic becomes one cell in the four-column position
            // grid.
            workFlowRecAdapter.setNewData(trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics());

            // A value other than 13 or 14 leaves isPayment unchanged.
            if (quesType == 14) { //不需要支付
                isPayment = false;
            } else if (quesType == 13) {
                isPayment = true;
            }
            Log.i("hello","quesType="+quesType);

            // Type 12 always starts on fragment1, which hosts the position-specific inner pages.
            selectFragment(0);
        } else if (questionType == 22) { //老版模拟(分录)题目列表
            selectFragment(1);
            initViewsData();
            workflow_rec_rl.setVisibility(View.GONE);
        } else if (questionType == 7 || questionType == 21) { //综合分录
            initViewsData();
            workflow_rec_rl.setVisibility(View.GONE);
            workFlowRecAdapter.setNewData(trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics());
            selectFragment(3);
        } else { //老版模拟(非分录)题目列表
            initViewsData();
            workflow_rec_rl.setVisibility(View.GONE);
            selectFragment(2);
        }

    }

    /**
     * 综合分录岗位入口
     */
    private void initWorkflowRec() {
        // Four columns with vertical scrolling; the position list is set later by initFragment.
        workFlowRecAdapter = new WorkFlowRecAdapter(R.layout.item_wordflow, null);
        workflow_rec.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        workflow_rec.setAdapter(workFlowRecAdapter);
    }

    /**
     * 附件
     */
    private void initEnclosureRec() {
        // One column, so attachments are listed vertically.
        enclosureRecAdapter = new EnclosureRecAdapter(R.layout.item_enclosure, null);
        enclosure_rec.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        enclosure_rec.setAdapter(enclosureRecAdapter);
        enclosureRecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup receives the whole imgList rather than the tapped position, so it
                // shows whatever the last initViewsData or photo refresh stored.
                BillAnswerPopup billAnswerPopup = new BillAnswerPopup(NewQuestionActivity.this, imgList, false, true, 1);
                new XPopup.Builder(NewQuestionActivity.this)
                        .hasStatusBarShadow(true)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)
                        .autoOpenSoftInput(true)
                        .asCustom(billAnswerPopup)
                        .show();
            }

        });
    }

    private void initLsn() {
        // Tapping the right strip slides the content left so the off-screen panel comes into view.
        right_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToRight(new_ques_cl);

            }
        });

        workFlowRecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 12 reacts, because that is the only type whose grid drives position
                // switching.
                if (questionType == 12) {
                    zongheFenluStartIntent(position);
                }

            }
        });

    }

    public void slideToLeft(View view) {

        //平移动画
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", 0f);
        translation.setDuration(800);
        translation.start();
        isRight = false;
        right_rl.setVisibility(View.VISIBLE);
        // When the tips panel was open, the left strip is restored and the tips panel hidden,
        // clearing isShowTips.
        if (isShowTips) {
            isShowTips = false;
            left_rl.setVisibility(View.VISIBLE);
            tips_rl.setVisibility(View.INVISIBLE);
        }


    }

    public void slideToRight(View view) {

        //平移动画
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", -(float) right_rl.getLeft());

        translation.setDuration(800);
        translation.start();

        isRight = true;
        right_rl.setVisibility(View.INVISIBLE);

        // After sliding, the titles of any inner pages already created are refreshed.
        updateView();

    }

    public void slideToLeftTips(View view) {

        // Uses the guarded 360 ms animation, so taps made while it is still running are ignored.
        animationShow(view, 0f);

    }

    private void animationShow(final View view, float left) {

        // isAnim blocks new animations while one runs; both the end and cancel callbacks clear it,
        // so a cancelled animation does not lock the layout.
        if (!isAnim) {
            isAnim = true;
            //平移动画
            ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", left);
            translation.setDuration(360);
            translation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isAnim = false;

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    isAnim = false;

                }
            });
            translation.start();
        }


    }

    public void selectFragment(int index) {

        // index is 0 to 3 into mFragments. The transaction is begun before the same-fragment
        // check, and returning early simply leaves it uncommitted.
        Fragment fragment = mFragments.get(index);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        //判断需要显示的 Fragment 与当前的 Fragment 是否为同一个 Fragment，不是的话就切换显示
        if (oldFragment == fragment) {
            return;
        }

        // A fragment is added to fragment_layout the first time and only shown or hidden
        // afterwards, so its state survives switching back and forth.
        if (!fragment.isAdded()) {
            if (oldFragment != null) {
                //先隐藏之前的
                ft.hide(oldFragment).add(R.id.fragment_layout, fragment);
            } else {
                ft.add(R.id.fragment_layout, fragment);
            }
        } else {
            if (oldFragment != null) {
                ft.hide(oldFragment).show(fragment);
            } else {
                ft.show(fragment);
            }

        }


        // The commit runs synchronously so the switch is done when this returns, and it does not
        // throw if the activity state has already been saved.
        ft.commitNowAllowingStateLoss();
        //记录
        oldFragment = fragment;

    }

    @Override
    public void Success(TrainingTaskAllResultEntity resultEntity) {
        // A null result is ignored, so the screen stays blank until a non-null one arrives.
        if (resultEntity != null) {
            this.resultEntity = resultEntity;
            initFragment();
        }
    }


    @Override
    public void SelectSuccess(TrainingTaskAllResultEntity resultEntity) {

        // Photo-refresh mode: the attachment list and imgList are replaced from the returned files
        // (a null list leaves imgList empty), the flag is cleared and no page switch happens.
        if (isFlushPhoto) {//刷新图片
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            enclosureRecAdapter.setNewData(resultEntity.getTopicFiles());
            imgList.clear();
            if (resultEntity.getTopicFiles() != null) {
                for (int i = 0; i < resultEntity.getTopicFiles().size(); i++) {
                    imgList.add(resultEntity.getTopicFiles().get(i).getUrl());
                }
            }
            isFlushPhoto = false;
            return;
        }

        Log.i("hello", "answer=" + resultEntity.isCanAnswer());

        //判断是否可以答题
        if (gradeStatus == 2) { //历史记录查看岗位
            // Mapping for three positions: index 0 opens inner page 0, 1 opens page 4 and 2 opens
            // page 6; pages 4 to 6 also get initH5Data(11). Sub-topic counts other than 3, 4 or 5
            // switch nothing.
            if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 3) { //出纳、会计、老板 3个岗位，0-2
                if (tabChildIndex == 0) { // 出纳
                    fragment1.selectFragment(0); //进入出纳答题界面
                } else if (tabChildIndex == 1) {
                    ToastUtils.showToast("已切换到记账凭证");
                    fragment1.selectFragment(4); //进入记账凭证答题界面
                    fragment1.fragment5.initH5Data(11);

                } else if (tabChildIndex == 2) {
                    ToastUtils.showToast("已切换到主管复核");
                    fragment1.selectFragment(6);
                    fragment1.fragment7.initH5Data(11);
                }
            } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) {//出纳、出纳主管、会计、会计主管、老板 5个岗位，0-4
                if (tabChildIndex == 0) { // 出纳
                    fragment1.selectFragment(0); //进入出纳答题界面
                } else if (tabChildIndex == 1) {
                    fragment1.selectFragment(1);
                } else if (tabChildIndex == 2) {
                    ToastUtils.showToast("已切换到记账凭证");
                    fragment1.selectFragment(4); //进入记账凭证答题界面
                    fragment1.fragment5.initH5Data(11);

                } else if (tabChildIndex == 3) {
                    ToastUtils.showToast("已切换到出纳复核");
                    fragment1.selectFragment(5);
                    fragment1.fragment6.initH5Data(11);
                } else if (tabChildIndex == 4) {
                    ToastUtils.showToast("已切换到主管复核");
                    fragment1.selectFragment(6);
                    fragment1.fragment7.initH5Data(11);
                }
            } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 4) {//出纳 、会计、会计主管、老板 4个岗位，0-3
                if (tabChildIndex == 0) { // 出纳
                    fragment1.selectFragment(0); //进入出纳答题界面
                } else if (tabChildIndex == 1) {
                    ToastUtils.showToast("已切换到记账凭证");
                    fragment1.selectFragment(4); //进入记账凭证答题界面
                    fragment1.fragment5.initH5Data(11);

                } else if (tabChildIndex == 2) {
                    ToastUtils.showToast("已切换到出纳复核");
                    fragment1.selectFragment(5);
                    fragment1.fragment6.initH5Data(11);
                } else if (tabChildIndex == 3) {
                    ToastUtils.showToast("已切换到主管复核");
                    fragment1.selectFragment(6);
                    fragment1.fragment7.initH5Data(11);
                }
            }
        } else if (resultEntity.isCanAnswer()) { //考试岗位
            //检查是否切换到了新的岗位
            if (!oldPositionId.equals(trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(tabChildIndex).getPositionName())) {
                oldPositionId = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(tabChildIndex).getPositionName();
                //登录
                LoginQuestionPopWindow mPopupWindow = new LoginQuestionPopWindow(this, this, true, oldPositionId);
                mPopupWindow.showAsDropDown(new_ques_cl);
                // The page switches only when the popup reports a successful login; otherwise the
                // current page stays.
                mPopupWindow.setOnLoginLsn(new LoginQuestionPopWindow.OnLoginLsn() {
                    @Override
                    public void onLoginLsn(boolean isLogin) {
                        if (isLogin) {
                            if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 3) { //出纳、会计、老板 3个岗位，0-2
                                if (tabChildIndex == 0) { // 出纳
                                    fragment1.selectFragment(0); //进入出纳答题界面
                                } else if (tabChildIndex == 1) {
                                    ToastUtils.showToast("已切换到记账凭证");
                                    fragment1.selectFragment(4); //进入记账凭证答题界面
                                    fragment1.fragment5.initH5Data(11);

                                } else if (tabChildIndex == 2) {
                                    ToastUtils.showToast("已切换到主管复核");
                                    fragment1.selectFragment(6);
                                    fragment1.fragment7.initH5Data(11);
                                }
                            } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) {//出纳、出纳主管、会计、会计主管、老板 5个岗位，0-4
                                if (tabChildIndex == 0) { // 出纳
                                    fragment1.selectFragment(0); //进入出纳答题界面
                                } else if (tabChildIndex == 1) {
                                    fragment1.selectFragment(1);
                                } else if (tabChildIndex == 2) {
                                    ToastUtils.showToast("已切换到记账凭证");
                                    fragment1.selectFragment(4); //进入记账凭证答题界面
                                    fragment1.fragment5.initH5Data(11);

                                } else if (tabChildIndex == 3) {
                                    ToastUtils.showToast("已切换到出纳复核");
                                    fragment1.selectFragment(5);
                                    fragment1.fragment6.initH5Data(11);
                                } else if (tabChildIndex == 4) {
                                    ToastUtils.showToast("已切换到主管复核");
                                    fragment1.selectFragment(6);
                                    fragment1.fragment7.initH5Data(11);
                                }
                            } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 4) {//出纳 、会计、会计主管、老板 4个岗位，0-3
                                if (tabChildIndex == 0) { // 出纳
                                    fragment1.selectFragment(0); //进入出纳答题界面
                                } else if (tabChildIndex == 1) {
                                    ToastUtils.showToast("已切换到记账凭证");
                                    fragment1.selectFragment(4); //进入记账凭证答题界面
                                    fragment1.fragment5.initH5Data(11);

                                } else if (tabChildIndex == 2) {
                                    ToastUtils.showToast("已切换到出纳复核");
                                    fragment1.selectFragment(5);
                                    fragment1.fragment6.initH5Data(11);
                                } else if (tabChildIndex == 3) {
                                    ToastUtils.showToast("已切换到主管复核");
                                    fragment1.selectFragment(6);
                                    fragment1.fragment7.initH5Data(11);
                                }
                            }
                        }


                    }
                });
            } else {
                // Same position as the last login: the page switches with the same mapping and no
                // popup.
                if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 3) { //出纳、会计、老板 3个岗位，0-2
                    if (tabChildIndex == 0) { // 出纳
                        fragment1.selectFragment(0); //进入出纳答题界面
                    } else if (tabChildIndex == 1) {
                        ToastUtils.showToast("已切换到记账凭证");
                        fragment1.selectFragment(4); //进入记账凭证答题界面
                        fragment1.fragment5.initH5Data(11);

                    } else if (tabChildIndex == 2) {
                        ToastUtils.showToast("已切换到主管复核");
                        fragment1.selectFragment(6);
                        fragment1.fragment7.initH5Data(11);
                    }
                } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) {//出纳、出纳主管、会计、会计主管、老板 5个岗位，0-4
                    if (tabChildIndex == 0) { // 出纳
                        fragment1.selectFragment(0); //进入出纳答题界面
                    } else if (tabChildIndex == 1) {
                        fragment1.selectFragment(1);
                    } else if (tabChildIndex == 2) {
                        ToastUtils.showToast("已切换到记账凭证");
                        fragment1.selectFragment(4); //进入记账凭证答题界面
                        fragment1.fragment5.initH5Data(11);

                    } else if (tabChildIndex == 3) {
                        ToastUtils.showToast("已切换到出纳复核");
                        fragment1.selectFragment(5);
                        fragment1.fragment6.initH5Data(11);
                    } else if (tabChildIndex == 4) {
                        ToastUtils.showToast("已切换到主管复核");
                        fragment1.selectFragment(6);
                        fragment1.fragment7.initH5Data(11);
                    }
                } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 4) {//出纳 、会计、会计主管、老板 4个岗位，0-3
                    if (tabChildIndex == 0) { // 出纳
                        fragment1.selectFragment(0); //进入出纳答题界面
                    } else if (tabChildIndex == 1) {
                        ToastUtils.showToast("已切换到记账凭证");
                        fragment1.selectFragment(4); //进入记账凭证答题界面
                        fragment1.fragment5.initH5Data(11);

                    } else if (tabChildIndex == 2) {
                        ToastUtils.showToast("已切换到出纳复核");
                        fragment1.selectFragment(5);
                        fragment1.fragment6.initH5Data(11);
                    } else if (tabChildIndex == 3) {
                        ToastUtils.showToast("已切换到主管复核");
                        fragment1.selectFragment(6);
                        fragment1.fragment7.initH5Data(11);
                    }
                }
            }

        } else {
            // Answering is blocked, so only a toast is shown and the page stays.
            ToastUtils.showToast("前置条件题目未作答，无法作答当前题目");
        }


    }


    @Override
    public Map<String, String> getAllParam() {
        // All values are turned into strings by appending "". For example, gradeId 42 becomes
        // "42".
        Map<String, String> map = new HashMap<>();
        // Type 12 sends the first sub-topic's id and type, repeats that type as
        // certificateMainSubNode, and sends the current topic's id as TopicParentId.
        if (questionType == 12) {// 综合分录需要传递参数
            map.put("topicId", trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(0).getId() + "");
            map.put("questionType", trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(0).getQuestionType() + "");
            map.put("certificateMainSubNode", trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(0).getQuestionType() + "");
            map.put("TopicParentId", trainingTopicsEntity.getData().getTopics().get(currentPos).getId() + "");
        } else {
            map.put("topicId", topicId + "");
            map.put("questionType", questionType + "");
        }

        map.put("gradeId", gradeId + "");
        map.put("moduleType", moduleType + "");
        map.put("examType", examType + "");
        return map;
    }

    /**
     * Errors from the presenter produce no message and no change to the screen.
     */
    @Override
    public void Error(String msg, int code) {

    }


    /**
     * 初始化視圖數據
     */
    private void initViewsData() {

        // The number is 1-based: currentPos 0 with title "Cash" shows "1、 Cash".
        new_ques_title.setText((currentPos + 1) + "、 " + resultEntity.getTitle());
        new_ques_stem.setText(resultEntity.getContent());

        // A fresh list is created on each call, so the popup sees only this result's files.
        imgList = new ArrayList<>();

        if (resultEntity.getTopicFiles() != null && resultEntity.getTopicFiles().size() > 0) {
            enclosureRecAdapter.setNewData(resultEntity.getTopicFiles());
            for (int i = 0; i < resultEntity.getTopicFiles().size(); i++) {
                imgList.add(resultEntity.getTopicFiles().get(i).getUrl());
            }
        } else {
            // With no attachments, the empty-data view is shown in place of the list.
            View view = LayoutInflater.from(this).inflate(R.layout.emptyview_data1, null);
            enclosureRecAdapter.setEmptyView(view);
            enclosureRecAdapter.setNewData(null);

        }

    }

    /**
     * The empty override does not call the base method, so nothing is set up for the status bar
     * here.
     */
    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made while reading the intent, so sticky events stop reaching a
        // destroyed screen.
        EventBusUtils.unregister(this);
    }


    /**
     * 跳转到综合分录岗位界面（出纳，复核、记账凭证、主管）
     */
    private void zongheFenluStartIntent(int position) {
        // Stored before the request so SelectSuccess can pick the page once the sub-topic data
        // comes back.
        tabChildIndex = position;
        long topicId;
        int childQuesType;
        // Index 0 switches locally with no request and no login check.
        if (position == 0) { //出纳
            fragment1.selectFragment(0);
        } else {
            // This local topicId hides the field; the field is passed separately as this.topicId.
            topicId = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(tabChildIndex).getId();
            childQuesType = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(tabChildIndex).getQuestionType();
            // The last request argument depends on the layout and the index: with three positions,
            // 1 sends 16 and 2 sends 21; with five, 1 sends the sub-topic's own type, 2 sends 16,
            // 3 sends 18 and 4 sends 21; with four, 1 sends 16, 2 sends 18 and 3 sends 21.
            if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 3) { //出纳、会计、老板 3个岗位，0-2
                if (tabChildIndex == 1) { //会计
                    ToastUtils.showToast("已切换到记账凭证");
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, 16);
                } else if (tabChildIndex == 2) { // 老板
                    ToastUtils.showToast("已切换到主管复核");
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, 21);
                }
            } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) {//出纳、出纳主管、会计、会计主管、老板 5个岗位，0-4
                if (tabChildIndex == 1) { //出纳主管
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, childQuesType);
                } else if (tabChildIndex == 2) { //会计
                    ToastUtils.showToast("已切换到记账凭证");
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, 16);
                } else if (tabChildIndex == 3) { // 会计主管
                    ToastUtils.showToast("已切换到出纳复核");
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, 18);
                } else if (tabChildIndex == 4) { // 老板
                    ToastUtils.showToast("已切换到主管复核");
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, 21);
                }
            } else if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 4) {//出纳、会计、会计主管、老板 4个岗位，0-3
                if (tabChildIndex == 1) { //会计
                    ToastUtils.showToast("已切换到记账凭证");
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, 16);
                } else if (tabChildIndex == 2) { // 会计主管
                    ToastUtils.showToast("已切换到出纳复核");
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, 18);
                } else if (tabChildIndex == 3) { // 老板
                    ToastUtils.showToast("已切换到主管复核");
                    presenter.GetSelectEaxmTopicInfoData(topicId, gradeId, childQuesType, moduleType, examType, this.topicId, 21);
                }
            }
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ZongheData data) { //答题界面受到子界面传递过来的数据
        // The entities are stored before the status check, so a status-2 event still replaces them
        // but skips resetting oldPositionId.
        this.trainingTopicsEntity = data.getTrainingTopicsEntity();
        newSubjectEntity = data.getNewSubjectEntity();
        newSummaryEntity = data.getNewSummaryEntity();
        if (data.getStatus() == 2) {
            return;
        }

        if (trainingTopicsEntity == null) {
            return;
        }

        // Only a non-empty name on the first position resets oldPositionId, making that position
        // count as already logged in.
        if (trainingTopicsEntity.getData() != null && trainingTopicsEntity.getData().getTopics() != null
                && trainingTopicsEntity.getData().getTopics().size() > 0 && trainingTopicsEntity.getData().getTopics().get(currentPos) != null
                && trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics() != null && trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() > 0
                && !TextUtils.isEmpty(trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(0).getPositionName())) {
            oldPositionId = trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(0).getPositionName();
        }

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Long id) { //判断是否要刷新答题结果

        // Only the value 5 acts, and only after initFragment has built fragment1. An int posted as
        // Integer is delivered to the Integer subscriber below, not this one.
        if (id == 5 && fragment1 != null) {
            Log.i("hello", "shauxin");
            fragment1.fragment2.flushData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Integer id) { //判断是否要刷新图片

        // The value 6 reloads the attachment images from sub-topic 1 through initphotoData.
        if (id == 6) {
            Log.i("hello", "刷新图片");
            initphotoData();
        }
    }

    /**
     * 刷新图片数据
     */
    private void initphotoData() {
        // The flag is set only when a request is sent. In layouts other than 5 positions no request
        // is made, so the flag stays clear and the next SelectSuccess is treated as a tab switch.
        if (trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().size() == 5) {//出纳、出纳主管、会计、会计主管、老板 5个岗位，0-4
            isFlushPhoto = true;
            // Sub-topic 1's own question type is passed both as the type and as the last argument;
            // the response comes back through SelectSuccess, which sees isFlushPhoto set.
            presenter.GetSelectEaxmTopicInfoData(trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(1).getId(), gradeId,
                    trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(1).getQuestionType(),
                    moduleType, examType, topicId, trainingTopicsEntity.getData().getTopics().get(currentPos).getSubTopics().get(1).getQuestionType());
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IsShowBean showBean) { //判断是否显示倒计时
        // A null bean leaves the countdown flag unchanged.
        if (showBean != null) {
            isShow = showBean.isShow();
        }

    }

    private void updateView() {
        // Inner pages that have not been created are skipped. Any exception stops the remaining
        // title updates and is only printed.
        try {
            if (fragment1 != null) {
                if (fragment1.fragment1 != null) {
                    fragment1.fragment1.updateTitle();
                }
                if (fragment1.fragment2 != null) {
                    fragment1.fragment2.updateTitle();
                }
                if (fragment1.fragment3 != null) {
                    fragment1.fragment3.updateTitle();
                }
                if (fragment1.fragment4 != null) {
                    fragment1.fragment4.updateTitle();
                }
                if (fragment1.fragment5 != null) {
                    fragment1.fragment5.updateTitle();
                }
                if (fragment1.fragment6 != null) {
                    fragment1.fragment6.updateTitle();
                }
                if (fragment1.fragment7 != null) {
                    fragment1.fragment7.updateTitle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
