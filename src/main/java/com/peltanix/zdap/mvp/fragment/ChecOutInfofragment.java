/*
 * Shows one month's cashier check-out entries as a two-column grid and lets the user submit or
 * confirm the answer to a single question through a popup. On start it fetches the topic list,
 * takes the first entry's question and position, and then fetches that question's details. The
 * settled flag and CashierStatus set every entry's viewtype, and then the adapter is filled.
 * Viewtype and CashierStatus together decide whether a tapped entry opens the popup and in which
 * mode. Submit results and status changes from netRequst rewrite the viewtypes or empty the grid.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CheckOutActAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AddResultBean;
import com.peltanix.zdap.entity.AddResultEntity;
import com.peltanix.zdap.entity.CashierBean;
import com.peltanix.zdap.entity.OtherTopicEntity;
import com.peltanix.zdap.entity.QuestionInfoEntity;
import com.peltanix.zdap.entity.SubmitCheckBean;
import com.peltanix.zdap.entity.SubmitCheckEntity;
import com.peltanix.zdap.entity.postbean.BoolBean8;
import com.peltanix.zdap.entity.postbean.PostNameBean;
import com.peltanix.zdap.mvp.activity.MainDrawerActivity;
import com.peltanix.zdap.mvp.contract.CheckOutContract;
import com.peltanix.zdap.mvp.presenter.CheckOutPresenter;
import com.peltanix.zdap.utils.SpaceItemDecoration;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CheckOutView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChecOutInfofragment extends BaseFragment<CheckOutPresenter> implements CheckOutContract.CheckOutView,
        View.OnClickListener {
    private ConstraintLayout emptyView;
    private ChecOutInfofragment.OnFragmentInteractionListener mListener;
    private View mineView;
    private RecyclerView recyclerView;
    private TextView tv_1;
    private TextView tv_role_cha;
    private MainDrawerActivity activity;
    private TextView tv_do_cha;
    private View mEmptyView;
    private CheckOutActAdapter checkOutActAdapter;
    private CheckOutView checkOutView;
    private TextView check_out_month;
    private boolean isCheckOut;
    /**
     * First taken from the creating code, then replaced in ShowData by the position returned with
     * the first topic.
     */
    private long PositionId;
    private long MonthTaskId;
    private long GradeId;
    private String StartDate;
    private String EndDate;
    /**
     * Every branch below tests for 0 or 1; any other value makes the click, popup, submit and
     * update branches do nothing.
     */
    private int CashierStatus;
    private long examId;
    private String positionName;
    private List<PostNameBean> postNameBeans1;
    private long compId;
    private String questionType;
    private int sort;
    private long questionId;
    private String answerValue;
    /**
     * Index of the last tapped entry, set by the item click and read by the popup click.
     */
    private int checkPosition;


    public ChecOutInfofragment() {
        // Required empty public constructor
    }

    public ChecOutInfofragment(long positionId) {
        this.PositionId = positionId;

    }

    /**
     * The list reference is stored as given, so the viewtype changes made below land on the same
     * bean objects the caller holds.
     */
    public ChecOutInfofragment(long positionId, long monthTaskId, long GradeId, String StartDate, String EndDate, int CashierStatus, long compId, long examId, String positionName, List<PostNameBean> postNameBeans) {
        this.PositionId = positionId;
        this.MonthTaskId = monthTaskId;
        this.GradeId = GradeId;
        this.StartDate = StartDate;
        this.EndDate = EndDate;
        this.CashierStatus = CashierStatus;
        this.examId = examId;
        this.positionName = positionName;
        this.postNameBeans1 = postNameBeans;
        this.compId = compId;
        // questionType is always "8" when values come through this constructor or setValue, and
        // onCreate sets it again for a fragment the system recreates from these arguments; the
        // single-argument constructor leaves it null, and getOtherTopic sends it as is.
        questionType="8";
        keepValues();

    }

    /**
     * Makes the same assignments as the ten-argument constructor, for an existing instance, and
     * replaces the arguments through keepValues.
     */
    public void setValue(long positionId, long monthTaskId, long GradeId, String StartDate, String EndDate, int CashierStatus, long compId, long examId, String positionName, List<PostNameBean> postNameBeans) {
        this.PositionId = positionId;
        this.MonthTaskId = monthTaskId;
        this.GradeId = GradeId;
        this.StartDate = StartDate;
        this.EndDate = EndDate;
        this.CashierStatus = CashierStatus;
        this.examId = examId;
        this.positionName = positionName;
        this.postNameBeans1 = postNameBeans;
        this.compId = compId;
        questionType="8";
        keepValues();
    }

    /**
     * Keeps the values in the arguments, so a fragment the system recreates with the empty
     * constructor gets them back in onCreate.
     */
    private void keepValues() {
        Bundle args = new Bundle();
        args.putLong("PositionId", PositionId);
        args.putLong("MonthTaskId", MonthTaskId);
        args.putLong("GradeId", GradeId);
        args.putString("StartDate", StartDate);
        args.putString("EndDate", EndDate);
        args.putInt("CashierStatus", CashierStatus);
        args.putLong("compId", compId);
        args.putLong("examId", examId);
        args.putString("positionName", positionName);
        // The cast needs a Serializable list; a list object that does not implement it makes this
        // line throw ClassCastException.
        args.putSerializable("postNameBeans", (Serializable) postNameBeans1);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The single-argument constructor sets no arguments, so for it this block is skipped and
        // the fields keep what the constructor assigned.
        if (getArguments() != null) {
            PositionId = getArguments().getLong("PositionId");
            MonthTaskId = getArguments().getLong("MonthTaskId");
            GradeId = getArguments().getLong("GradeId");
            StartDate = getArguments().getString("StartDate");
            EndDate = getArguments().getString("EndDate");
            CashierStatus = getArguments().getInt("CashierStatus");
            compId = getArguments().getLong("compId");
            examId = getArguments().getLong("examId");
            positionName = getArguments().getString("positionName");
            postNameBeans1 = (List<PostNameBean>) getArguments().getSerializable("postNameBeans");
            questionType="8";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public CheckOutPresenter createPresenter() {
        return new CheckOutPresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_check_out_info, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // initViews and initLsn run before register so that tv_1 and the popup already exist when
        // a waiting sticky BoolBean8 is delivered.
        initViews(mineView);
        initLsn();
        EventBus.getDefault().register(this);
        presenter.getOtherTopicList();
    }

    private void initViews(View view) {
        check_out_month = view.findViewById(R.id.check_out_month);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.x_20dp),0));

        initRefresh();
    }

    private void initRefresh() {

    }

    private void initLsn() {

        tv_1 = mineView.findViewById(R.id.tv_1);
        emptyView = mineView.findViewById(R.id.emptyView);
        tv_role_cha = mineView.findViewById(R.id.tv_role_cha);
        tv_do_cha = mineView.findViewById(R.id.tv_do_cha);
        tv_role_cha.setOnClickListener(this);
        tv_do_cha.setOnClickListener(this);
        // One CheckOutView is made here and reused for every popup; its mode is set before each
        // show and again before each submit.
        checkOutView = new CheckOutView(getContext());
        checkOutView.setOnPopupClickListener(new CheckOutView.OnPopupClickListener() {
            @Override
            public void onPopupClick() {
                // The check runs again with the current values, so a CashierStatus changed through
                // netRequst while the popup is open blocks the submit.
                if(postNameBeans1.get(checkPosition).getViewtype()==0){
                    if(CashierStatus==0){
                        //提交用户答案
                        checkOutView.setMode(0);
                        presenter.submitCheckAnswer();
                    }else if(CashierStatus==1){
                        return;
                    }
                }else if(postNameBeans1.get(checkPosition).getViewtype()==1||postNameBeans1.get(checkPosition).getViewtype()==2){
                    if(CashierStatus==0){
                        return;
                    }else if(CashierStatus==1){
                        checkOutView.setMode(1);
                        presenter.submitCheckAnswer();
                    }
                }
            }
        });
    }


    @Override
    public void ShowData(OtherTopicEntity otherTopicEntity) {
        //获取问题信息
        if(otherTopicEntity!=null&&otherTopicEntity.getCode()==200){
            // Only the first returned topic is used. A non-200 code or an empty list stops the
            // chain here, and the grid stays unfilled.
            if(otherTopicEntity.getData()!=null&&otherTopicEntity.getData().size()>0){
                questionId = otherTopicEntity.getData().get(0).getQuestionId();
                PositionId=otherTopicEntity.getData().get(0).getPositionId();
                presenter.getQuestionInfo();
            }
        }
    }

    @Override
    public void Success(QuestionInfoEntity postData) {
        if(postData!=null&&postData.getCode()==200){
            if(postData.getData()!=null){
                // sort and answerValue are kept for getSubmitCheckInfo, which sends them back with
                // the question id.
                sort=postData.getData().getSort();
                answerValue=postData.getData().getAnswerValue();
                if(postNameBeans1!=null){
                    // A settled answer maps to viewtype 1 when CashierStatus is 0 and to 2 when it
                    // is 1. Every bean is set here, and later code reads
                    // postNameBeans1.get(0) as the state of the whole list.
                    for(int i=0;i<postNameBeans1.size();i++){
                    // For example, a settled answer with CashierStatus 1 gives every entry
                    // viewtype 2, so a tap opens the popup in mode 1; an unsettled answer gives
                    // viewtype 0, which only CashierStatus 0 lets through.
                    if(postData.getData().isIsSettled()){
                        if(CashierStatus==0){
                            postNameBeans1.get(i).setViewtype(1);
                        }else if(CashierStatus==1){
                            postNameBeans1.get(i).setViewtype(2);
                        }

                    }else {
                        postNameBeans1.get(i).setViewtype(0);
                    }
                    }
                    //此处添加数据
                    initValue();
                }
            }
        }
    }

    private void initValue() {
        // The adapter is created once with no data and then reused; each call reapplies the
        // status, empty view, click listener and rows.
        if(checkOutActAdapter==null){
            checkOutActAdapter = new CheckOutActAdapter(R.layout.check_out_item, null);
        }
        checkOutActAdapter.setCashierStatus(CashierStatus);
        if(checkOutActAdapter.getData()==null){
            checkOutActAdapter.setEmptyView(mEmptyView);
        }else {
            checkOutActAdapter.setEmptyView(getEmptyView());
        }
        recyclerView.setAdapter(checkOutActAdapter);
        // Only two pairs open the popup: viewtype 0 with CashierStatus 0 opens it in mode 0, and
        // viewtype 1 or 2 with CashierStatus 1 opens it in mode 1. Every other tap does nothing.
        checkOutActAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkPosition=position;
            if(postNameBeans1.get(checkPosition).getViewtype()==0){
                if(CashierStatus==0){
                    //提交用户答案
                    checkOutView.setMode(0);
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(true)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(checkOutView).show();
                }else if(CashierStatus==1){
                    return;
                }

            }else if(postNameBeans1.get(checkPosition).getViewtype()==1||postNameBeans1.get(checkPosition).getViewtype()==2){
                if(CashierStatus==0){
                    return;
                }else if(CashierStatus==1){
                    checkOutView.setMode(1);
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(true)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(checkOutView).show();
                }

            }
        });
        checkOutActAdapter.setNewData(postNameBeans1);
        // The month label comes from the first entry, so postNameBeans1 must hold at least one
        // bean here; an empty list throws.
        check_out_month.setText(postNameBeans1.get(0).getYear());
    }

    @Override
    public void submit(SubmitCheckEntity submitCheckEntity) {
        if(submitCheckEntity!=null&&submitCheckEntity.getCode()==200){
            if(CashierStatus==0){
                // With CashierStatus 0, answer results 2 and 4 both turn every entry to viewtype
                // 1, which blocks further taps while the status stays 0; any other result leaves
                // the viewtypes as they were.
                if( submitCheckEntity.getData().getAnswerResult()==2){
                    for(int i=0;i<postNameBeans1.size();i++){
                        postNameBeans1.get(i).setViewtype(1);
                    }
                    checkOutActAdapter.setNewData(postNameBeans1);
                }else  if( submitCheckEntity.getData().getAnswerResult()==4){
                    for(int i=0;i<postNameBeans1.size();i++){
                        postNameBeans1.get(i).setViewtype(1);
                    }
                    checkOutActAdapter.setNewData(postNameBeans1);
                }
                check_out_month.setText(postNameBeans1.get(0).getYear());
            }else if(CashierStatus==1){
                // With CashierStatus 1, the grid is emptied and the label cleared whatever the
                // result. Result 0 also returns the beans to viewtype 0, so a later upDateView
                // shows them again under status 0 but keeps the grid empty under status 1.
                if( submitCheckEntity.getData().getAnswerResult()==0){
                    for(int i=0;i<postNameBeans1.size();i++){
                        postNameBeans1.get(i).setViewtype(0);
                    }
                }
                checkOutActAdapter.setNewData(new ArrayList<PostNameBean>());
                check_out_month.setText("");
            }
        }
    }

    private void upDateView(){
        // Before the first Success has built the adapter there is nothing to redraw, so a status
        // change is only stored.
        if(checkOutActAdapter==null){
            return;
        }
        // Example: with the first bean at viewtype 2 and the status switched to 0, every bean
        // becomes 1 and is shown; with the first bean at viewtype 0 and status 1, the grid is
        // emptied.
        if(CashierStatus==0){
            if(postNameBeans1.get(0).getViewtype()==0){
                for(int i=0;i<postNameBeans1.size();i++){
                    postNameBeans1.get(i).setViewtype(0);
                }
                checkOutActAdapter.setNewData(postNameBeans1);
            }else if(postNameBeans1.get(0).getViewtype()==1||postNameBeans1.get(0).getViewtype()==2){
                for(int i=0;i<postNameBeans1.size();i++){
                    postNameBeans1.get(i).setViewtype(1);
                }
                checkOutActAdapter.setNewData(postNameBeans1);
            }
            check_out_month.setText(postNameBeans1.get(0).getYear());

        }else if(CashierStatus==1){
            if(postNameBeans1.get(0).getViewtype()==0){
                checkOutActAdapter.setNewData(new ArrayList<PostNameBean>());
                check_out_month.setText("");
            }else if(postNameBeans1.get(0).getViewtype()==1||postNameBeans1.get(0).getViewtype()==2){
                for(int i=0;i<postNameBeans1.size();i++){
                    postNameBeans1.get(i).setViewtype(2);
                }
                checkOutActAdapter.setNewData(postNameBeans1);
                check_out_month.setText(postNameBeans1.get(0).getYear());
            }
        }
    }

    @Override
    public void Error(String message, int code) {
        ToastUtils.showToast(message);
    }

    @Override
    public Map<String, String> getQuestion() {
        Map<String, String> params = new HashMap<>();
        // Values go out as decimal strings, so GradeId 12 and questionId 305 become "12" and
        // "305"; questionId stays 0 until ShowData has run.
        params.put("GradeId",""+GradeId);
        params.put("questionId",""+questionId);
        return params;
    }

    @Override
    public Map<String, String> getOtherTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("GradeId",""+GradeId);
        // String concatenation turns a null StartDate or EndDate into the text "null" instead of
        // leaving the key out.
        params.put("StartDate",""+StartDate);
        params.put("EndDate",""+EndDate);
        params.put("PositionId",""+PositionId);
        params.put("questionType",questionType);
        // The taskId key carries MonthTaskId.
        params.put("taskId",""+MonthTaskId);
        return params;
    }

    @Override
    public SubmitCheckBean getSubmitCheckInfo() {
        SubmitCheckBean submitCheckBean = new SubmitCheckBean();
        submitCheckBean.setGradeId(GradeId);
        submitCheckBean.setQuestionId(questionId);
        submitCheckBean.setSort(sort);
        submitCheckBean.setAnswerValue(answerValue);
        return submitCheckBean;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(CashierBean cashierBean);

        void getCashierStats(int status);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainDrawerActivity, or this cast throws ClassCastException. mListener
        // is set only when the activity's getFragment1() implements the nested interface, and
        // otherwise stays null.
        activity = (MainDrawerActivity) context;
        if (activity.getFragment1() instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity.getFragment1();
        }
    }

    //置空
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_role_cha:// 角色切换
                // The role button looks the activity up again before opening its popup; the cycle
                // button uses the one stored in onAttach.
                activity = (MainDrawerActivity) getActivity();
                activity.openRolePopup();
                break;
            case R.id.tv_do_cha:// 周期切换
                activity.initLeftMenu();
                break;
        }
    }


    @Override
    public void netRequst(int status) {
        super.netRequst();
       // The new status is stored before upDateView, which reads it to choose between showing and
       // emptying the grid.
       CashierStatus=status;
       upDateView();

    }
    @Override
    public void AddResult(AddResultEntity addResultEntity) {

    }

    @Override
    public AddResultBean getAddResultInfo() {
        return null;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    //  eventbus
    //粘性事件 EventBus 3.x
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BoolBean8 boolBean) {
        // The if guards only the label update. The sticky event is removed either way, so later
        // registrations do not receive it again, and the topic list is fetched again even before
        // the adapter exists.
        if (checkOutActAdapter != null)
            tv_1.setText(String.format(mActivity.getResources().getString(R.string.str_empty_tip), boolBean.getPostionName()));
        //清除掉粘性事件
        EventBus.getDefault().removeStickyEvent(boolBean);
        // A BoolBean8 posted before initData registers is delivered during register when that call
        // runs on the main thread, so the topic list can be requested twice on the first start.
        presenter.getOtherTopicList();

    }

}
