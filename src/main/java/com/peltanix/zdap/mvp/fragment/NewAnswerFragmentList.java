/*
 * Hosts one question page inside the question activity as a stack of seven child pages: question
 * bank, payment list, blank, payment detail, bookkeeping voucher, cashier review and supervisor
 * review. Arguments from newInstance and fields copied from the parent NewQuestionActivity are
 * read in initView, which then builds every child page and shows the first. Child pages are
 * switched by list index through selectFragment. The result fields are shared slots for each
 * stage's outcome, written and read only through the setters and getters. startQuestionIntent
 * opens another topic, choosing a popup, MyQuestionActivity or a fresh NewQuestionActivity by
 * question type.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.mvp.activity.MyQuestionActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;

import java.util.ArrayList;

public class NewAnswerFragmentList extends BaseFragment {
    /**
     * Set in initView by casting getActivity(), so this fragment only works inside a
     * NewQuestionActivity; any other host throws ClassCastException there.
     */
    private NewQuestionActivity newQuestionActivity;//父Acitivity
    public TrainingTopicsEntity trainingTopicsEntity;
    public NewCompanyInfo newCompanyInfo;//公司信息
    public WebviewAnswerFragment fragment1;//题库页面
    public AnswerPaymentListFragment fragment2;//付款页面
    public AnswerBlankListFragment fragment3;//空白页面
    public AnswerPaymentDetailFragment fragment4;//付款详情页面
    //记账凭证
    public WebviewRecordingVoucherFragment fragment5;//记账凭证页面
    //出纳复核
    public WebviewCashierAuditFragment fragment6;//出纳复核
    //会计主管审核
    public WebviewSupervisorAuditFragment fragment7;//会计主管审核
    /**
     * Index into trainingTopicsEntity.getData().getTopics() of the topic this page shows; initView
     * uses it to pick TopicParentId.
     */
    public int currentPos;//题目位置
    public int gradeStatus;
    public long gradeId;//卷子ID
    public long caseId;//案例ID
    public long TopicParentId;//父题ID
    public long groupId;//题目组ID
    /**
     * Index into mFragments of the page now shown: 0 question bank, 1 payment list, 2 blank, 3
     * payment detail, 4 voucher, 5 cashier review, 6 supervisor review.
     */
    public int currentTabIndex;//当前显示的界面索引
    /**
     * Last page passed to selectFragment; it is hidden on the next switch, and equality with it
     * turns a repeat selection into a no-op.
     */
    private Fragment oldFragment;//上一个Fragment
    private View view;
    private ArrayList<Fragment> mFragments;
    /**
     * Not read or written by any method in this class.
     */
    public int currentPaymentIndex = 0;//当前付款题根据重置和提交切换值
    private int questionType;//取到的模块类型
    public int moduleType;
    public boolean isPayment;//是否是付款单
    public String caseName;//案例名称
    public int entryType;
    public int examType;
    public int rollUpType;//随机组题
    public boolean isShow;
    /**
     * These five result slots are only stored and returned here; nothing in this class reads them.
     */
    private TrainingTaskAllResultEntity billResultEntity;//单据识别的结果
    private TrainingTaskAllResultEntity paymentResultEntity;//付款详情的结果
    private TrainingTaskAllResultEntity bookkeepingVoucherResultEntity;//记账的结果
    private TrainingTaskAllResultEntity cashierResultEntity;//出纳复核的结果
    private TrainingTaskAllResultEntity directorResultEntity;//会计主管的结果

    public NewAnswerFragmentList() {
    }

    /**
     * Packs every value into the arguments Bundle so initView can read them back, and so they
     * survive the fragment being recreated by the system.
     */
    public static NewAnswerFragmentList newInstance(TrainingTopicsEntity trainingTopicsEntity, int questionType, long gradeId, int currentPos, long caseId, NewCompanyInfo newCompanyInfo, long groupId, int gradeStatus, long TopicParentId) {
        NewAnswerFragmentList fragment = new NewAnswerFragmentList();
        Bundle args = new Bundle();
        args.putParcelable("questionListData", trainingTopicsEntity);
        args.putParcelable("newCompanyInfo", newCompanyInfo);
        args.putInt("gradeStatus", gradeStatus);
        args.putInt("questionType", questionType);
        args.putLong("gradeId", gradeId);
        args.putLong("groupId", groupId);
        args.putLong("TopicParentId", TopicParentId);
        args.putInt("currentPos", currentPos);
        args.putLong("caseId", caseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView() {
        // The layout must contain R.id.fragment_layout, since every child page is added into that
        // container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_fragment_list, null);
        newQuestionActivity = ((NewQuestionActivity) getActivity());
        moduleType = newQuestionActivity.moduleType;
        caseName = newQuestionActivity.caseName;
        rollUpType = newQuestionActivity.rollUpType;
        isShow = newQuestionActivity.isShow;
        // getArguments() is only non-null when the fragment was built through newInstance.
        trainingTopicsEntity = getArguments().getParcelable("questionListData");//接收题库当前题目对象
        newCompanyInfo = getArguments().getParcelable("newCompanyInfo");
        questionType = getArguments().getInt("questionType");
        currentPos = getArguments().getInt("currentPos");
        gradeStatus = getArguments().getInt("gradeStatus");
        gradeId = getArguments().getLong("gradeId");
        caseId = getArguments().getLong("caseId");
        groupId = getArguments().getLong("groupId");
        isPayment = newQuestionActivity.isPayment;
        entryType = newQuestionActivity.entryType;
        examType = newQuestionActivity.examType;
        rollUpType = newQuestionActivity.rollUpType;
        // TopicParentId comes from the id of the topic at currentPos in the list, not from the
        // TopicParentId argument; a currentPos outside the list throws here.
        TopicParentId = trainingTopicsEntity.getData().getTopics().get(currentPos).getId();
        // Must run after the fields above are filled, because the first two child pages are built
        // from trainingTopicsEntity, questionType, gradeId, currentPos and caseId.
        initFragment();
        return view;
    }

    public NewQuestionActivity getNewQuestionActivity() {
        return newQuestionActivity;
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        // Pages are added in the fixed order the indexes of currentTabIndex rely on, so inserting
        // or reordering one shifts every caller's index.
        currentTabIndex = 0;
        //题库
        fragment1 = WebviewAnswerFragment.newInstance(trainingTopicsEntity, questionType, gradeId, currentPos, caseId);
        //付款单
        fragment2 = AnswerPaymentListFragment.newInstance(trainingTopicsEntity, questionType, gradeId, currentPos, caseId);
        //空页面
        fragment3 = new AnswerBlankListFragment();
        //付款详情
        fragment4 = new AnswerPaymentDetailFragment();
        //记账
        fragment5 = new WebviewRecordingVoucherFragment();
        //出纳复核
        fragment6 = new WebviewCashierAuditFragment();
        //会计主管审核
        fragment7 = new WebviewSupervisorAuditFragment();

        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        mFragments.add(fragment5);
        mFragments.add(fragment6);
        mFragments.add(fragment7);
        // Shows the question bank page (index 0) at first; the other six are not attached until
        // they are selected.
        selectFragment(currentTabIndex);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Attaches a page to the container the first time it is chosen, and afterwards only hides or
     * shows it, so each page keeps its views and state between switches. For example, selecting 0
     * then 3 adds page 3 and hides page 0; selecting 0 again just shows page 0 and hides 3. A
     * position outside 0 to 6 throws IndexOutOfBoundsException, and calling this before
     * initFragment fails on the null list.
     */
    public void selectFragment(int position) {
        Fragment fragment = mFragments.get(position);
        currentTabIndex = position;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // currentTabIndex is already updated even when the page is unchanged and nothing is
        // committed.
        if (oldFragment == fragment) {
            return;
        }
        if (!fragment.isAdded()) { // 先判断是否被add过
            if (oldFragment != null) {
                transaction.hide(oldFragment).add(R.id.fragment_layout, fragment); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.add(R.id.fragment_layout, fragment); // add下一个到Activity中
            }
        } else {
            if (oldFragment != null) {
                transaction.hide(oldFragment).show(fragment); // 隐藏当前的fragment，显示下一个
            } else {
                transaction.show(fragment); // 显示下一个
            }
        }
        // Commits at once so isAdded() is accurate on the next call, and it does not throw when
        // state has already been saved.
        transaction.commitNowAllowingStateLoss();
        oldFragment = fragment;
    }

    //收起到左边，显示题状
    public void slideToLeft() {
        newQuestionActivity.slideToLeft(newQuestionActivity.new_ques_cl);
    }

    //收起到左边，不显示题状
    public void slideToLeftTips() {
        newQuestionActivity.slideToLeftTips(newQuestionActivity.new_ques_cl);
    }

    //获取单据结果
    public TrainingTaskAllResultEntity getBillResultEntity() {
        return billResultEntity;
    }

    //设置单据结果
    public void setBillResultEntity(TrainingTaskAllResultEntity billResultEntity) {
        this.billResultEntity = billResultEntity;
    }

    public TrainingTaskAllResultEntity getPaymentResultEntity() {
        return paymentResultEntity;
    }

    //设置付款结果
    public void setPaymentResultEntity(TrainingTaskAllResultEntity paymentResultEntity) {
        this.paymentResultEntity = paymentResultEntity;
    }

    public TrainingTaskAllResultEntity getBookkeepingVoucherResultEntity() {
        return bookkeepingVoucherResultEntity;
    }

    //设置记账结果
    public void setBookkeepingVoucherResultEntity(TrainingTaskAllResultEntity bookkeepingVoucherResultEntity) {
        this.bookkeepingVoucherResultEntity = bookkeepingVoucherResultEntity;
    }

    public TrainingTaskAllResultEntity getCashierResultEntity() {
        return cashierResultEntity;
    }

    //设置出纳结果
    public void setCashierResultEntity(TrainingTaskAllResultEntity cashierResultEntity) {
        this.cashierResultEntity = cashierResultEntity;
    }

    public TrainingTaskAllResultEntity getDirectorResultEntity() {
        return directorResultEntity;
    }

    //设置会计主管结果
    public void setDirectorResultEntity(TrainingTaskAllResultEntity directorResultEntity) {
        this.directorResultEntity = directorResultEntity;
    }


    //启动题目
    public void startQuestionIntent(TrainingTopicsEntity.DataBean.TopicsBean topicsBean, int position, View view1) {
        // This local questionType is the tapped topic's type and shadows the field passed in
        // through the arguments.
        int questionType = topicsBean.getQuestionType();
        // Bundles the topic list with the parent activity's summary and subject entities; it is
        // posted as a sticky event so the screen that opens can receive it after it has started
        // and subscribed.
        ZongheData zong = new ZongheData();
        zong.setTrainingTopicsEntity(trainingTopicsEntity);
        zong.setNewSummaryEntity(newQuestionActivity.newSummaryEntity);
        zong.setNewSubjectEntity(newQuestionActivity.newSubjectEntity);

        // Type 12 opens no new screen: a popup anchored below the tapped view carries the ids, and
        // an empty NewCompanyInfo is passed rather than this page's.
        if (questionType == 12) {

            new LoginQuestionPopWindow(getActivity(), getActivity(), position, questionType, topicsBean.getId(), caseId, trainingTopicsEntity.getData().getGradeId(), groupId, moduleType, examType, newQuestionActivity.newSubjectEntity, newQuestionActivity.newSummaryEntity, new NewCompanyInfo(), gradeStatus, trainingTopicsEntity).showAsDropDown(view1);
            return;
        }
        // Types 22 and 7 close any open NewQuestionActivity before opening MyQuestionActivity, so
        // the question screen is not left in the back stack.
        if (questionType == 22 || questionType == 7) {
            if (YsxApplication.getApp().isLiveActivity(NewQuestionActivity.class)) {
                YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
            }
            Intent itMaterial = new Intent(getActivity(), MyQuestionActivity.class);
            itMaterial.putExtra("caseName", newQuestionActivity.caseName);
            itMaterial.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            EventBusUtils.postSticky(zong);
            itMaterial.putExtra("moduleType", moduleType);
            itMaterial.putExtra("groupId", groupId);
            itMaterial.putExtra("examType", examType);
            itMaterial.putExtra("questionType", questionType);
            itMaterial.putExtra("topicId", topicsBean.getId());
            itMaterial.putExtra("caseId", caseId);
            itMaterial.putExtra("currentPos", position);
            itMaterial.putExtra("newCompanyInfo", newCompanyInfo);
            itMaterial.putExtra("gradeStatus", gradeStatus);
            startActivity(itMaterial);
            return;
        }
        // Types 0, 1 and 2 also open MyQuestionActivity but leave the current NewQuestionActivity
        // open beneath it.
        if (questionType == 0 || questionType == 1 || questionType == 2) {
            Intent itMaterial = new Intent(getActivity(), MyQuestionActivity.class);
            itMaterial.putExtra("caseName", newQuestionActivity.caseName);
            itMaterial.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
            EventBusUtils.postSticky(zong);
            itMaterial.putExtra("moduleType", moduleType);
            itMaterial.putExtra("groupId", groupId);
            itMaterial.putExtra("newCompanyInfo", newCompanyInfo);
            itMaterial.putExtra("examType", examType);
            itMaterial.putExtra("questionType", questionType);
            itMaterial.putExtra("topicId", topicsBean.getId());
            itMaterial.putExtra("caseId", caseId);
            itMaterial.putExtra("currentPos", position);
            itMaterial.putExtra("gradeStatus", gradeStatus);
            startActivity(itMaterial);
            return;
        }
        // Every other type reopens the question screen: the running NewQuestionActivity is
        // finished and a new one is started for the chosen topic, so only one stays alive.
        if (YsxApplication.getApp().isLiveActivity(NewQuestionActivity.class)) {
            YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
        }
        //答题
        Intent itMaterial = new Intent(getActivity(), NewQuestionActivity.class);
        itMaterial.putExtra("caseName", newQuestionActivity.caseName);
        itMaterial.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
        EventBusUtils.postSticky(zong);
        itMaterial.putExtra("moduleType", moduleType);
        itMaterial.putExtra("groupId", groupId);
        itMaterial.putExtra("examType", examType);
        itMaterial.putExtra("questionType", questionType);
        itMaterial.putExtra("topicId", topicsBean.getId());
        itMaterial.putExtra("caseId", caseId);
        itMaterial.putExtra("newCompanyInfo", newCompanyInfo);
        itMaterial.putExtra("currentPos", position);
        itMaterial.putExtra("gradeStatus", gradeStatus);
        startActivity(itMaterial);
    }
}
