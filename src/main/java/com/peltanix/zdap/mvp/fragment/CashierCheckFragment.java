/*
 * Shows one tab's list of cashier items and reacts to taps on them. CashierStatus picks the
 * request family: 2 uses the presenter's "ALl" list calls, and any other value uses the plain
 * cashier list calls, for the first load, pull-to-refresh and load-more alike. Replies arrive in
 * Success or Result with a type code, which the branches treat as 1 first load, 2 refresh and 3
 * next page. Each reply goes to the host listener first, then fills or extends the adapter and
 * switches between the list and the empty view. A tap opens CashierPaymentActivity for statuses
 * other than 2, or a receipt image preview for status 2, and visitors may only open the first two
 * rows.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CashierCheckAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CashierBean;
import com.peltanix.zdap.entity.ImgEntity;
import com.peltanix.zdap.entity.postbean.BoolBean3;
import com.peltanix.zdap.mvp.activity.CashierPaymentActivity;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.activity.MainDrawerActivity;
import com.peltanix.zdap.mvp.contract.CashierCheckContract;
import com.peltanix.zdap.mvp.presenter.CashierCheckPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.IntentUtil;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BillPrevewPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierCheckFragment extends BaseFragment<CashierCheckPresenter> implements CashierCheckContract.View, View.OnClickListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private ConstraintLayout emptyView;
    private TextView tv_1,tv_role_cha,tv_do_cha;
    private RelativeLayout home_mine_btn;
    private View mineView;
    private CashierCheckAdapter adapter;
    /**
     * Raised by one on each load-more and set back to 1 on pull-to-refresh.
     */
    private int PageIndex = 1;
    /**
     * Host page that receives every reply. It is set in onAttach and cleared in onDetach, so
     * replies that arrive while detached are not forwarded.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Receipt URLs of the row tapped last, rebuilt by initImgList on every tap.
     */
    private ImgEntity imgEntity;

    //查询参数
    private long PositionId;//岗位ID
    private long MonthTaskId;//月份
    private long GradeId;//第几期
    private String StartDate;//开始时间
    private String EndDate;//结束时间
    private int CashierStatus;//状态（对应标签页下标）
    private long examId;//考试id
    private long compId; //公司id
    private String positionName;
    public CashierCheckFragment(){
    }

    /**
     * Only the position is set, and every other query value keeps its default of 0 or null.
     * CashierStatus is therefore 0, so getParam sends TopicType 1.
     */
    public CashierCheckFragment(long positionId){
        PositionId=positionId;
        keepValues();
    }
    /**
     * status becomes CashierStatus. CashierFragment passes the tab index here, so pages 0, 1 and 2
     * get statuses 0, 1 and 2.
     */
    public CashierCheckFragment(long positionId,long MonthTaskId,long gradeId,String startDate,String endDate,int status,long examId,String positionName,long compId){
        PositionId=positionId;
        this.MonthTaskId=MonthTaskId;
        this.GradeId=gradeId;
        this.StartDate=startDate;
        this.EndDate=endDate;
        this.CashierStatus=status;
        this.examId=examId;
        this.positionName = positionName;
        this.compId=compId;
        keepValues();
    }

    /**
     * Replaces every query value and rewrites the arguments, but sends no request. The caller
     * reloads through netRequst when it wants fresh rows.
     */
    public void setValue(long positionId,long MonthTaskId,long gradeId,String startDate,String endDate,int status,long examId,String positionName,long compId){
        PositionId=positionId;
        this.MonthTaskId=MonthTaskId;
        this.GradeId=gradeId;
        this.StartDate=startDate;
        this.EndDate=endDate;
        this.CashierStatus=status;
        this.examId=examId;
        this.positionName = positionName;
        this.compId=compId;
        keepValues();
    }

    /**
     * Keeps the values in the arguments, so a fragment the system recreates with the empty
     * constructor gets them back in onCreate.
     */
    private void keepValues() {
        // A new Bundle replaces the previous arguments as a whole, so every key is written each
        // time. The keys must match those read in onCreate.
        Bundle args = new Bundle();
        args.putLong("PositionId", PositionId);
        args.putLong("MonthTaskId", MonthTaskId);
        args.putLong("GradeId", GradeId);
        args.putString("StartDate", StartDate);
        args.putString("EndDate", EndDate);
        args.putInt("CashierStatus", CashierStatus);
        args.putLong("examId", examId);
        args.putString("positionName", positionName);
        args.putLong("compId", compId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments override the fields. This matters after recreation, when the empty
        // constructor left the fields at their defaults. A missing key reads back as 0 or null.
        if (getArguments() != null) {
            PositionId = getArguments().getLong("PositionId");
            MonthTaskId = getArguments().getLong("MonthTaskId");
            GradeId = getArguments().getLong("GradeId");
            StartDate = getArguments().getString("StartDate");
            EndDate = getArguments().getString("EndDate");
            CashierStatus = getArguments().getInt("CashierStatus");
            examId = getArguments().getLong("examId");
            positionName = getArguments().getString("positionName");
            compId = getArguments().getLong("compId");
        }
    }

    @Override
    public CashierCheckPresenter createPresenter() {
        return new CashierCheckPresenter();
    }

    @Override
    public View initView() {
        // Kept in mineView because initData later looks up the children inside it.
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bill_check_complete, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        initViews(mineView);
        initLsn();
        // The order matters. Views and the adapter must exist before registering, because a
        // pending sticky BoolBean3 is delivered during register and onEvent writes to tv_1. The
        // first load comes last.
        EventBus.getDefault().register(this);
        initValue();
    }

    /**
     * Loads the first page from the request family that CashierStatus selects. Nothing loads if
     * the base class holds no presenter.
     */
    private void initValue() {
        if (presenter!=null){
            if (CashierStatus==2){
                presenter.getCashierALlList();
            }else {
                presenter.getCashierList();
            }
        }
    }




    private void initViews(View contentView) {
        recyclerView= (RecyclerView) contentView.findViewById(R.id.recyclerView);
        mRefreshLayout= (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout);
        emptyView= (ConstraintLayout) contentView.findViewById(R.id.emptyView);

        // A staggered grid with one vertical column lays the items out as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        initRefresh();
        // The adapter is kept across view rebuilds, so rows loaded earlier reappear without a new
        // request.
        if (adapter==null){
            adapter = new CashierCheckAdapter(R.layout.item_bill,null);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Visitor mode is read through ShareUtils, with false as the default, and it
                // allows only positions 0 and 1. A tap on position 2 or later shows a one-button
                // dialog, and its button opens LoginActivity.
                if (ShareUtils.getBoolean(YsxApplication.getConText(),"isVisitor",false)){
                    if (position>=2){
                        AlertDialogUtils.getInstance().showOneBtn(getActivity(),"提示","只支持本月第一天前两笔业务体验，请登录", "登录", new OnclickListener() {
                            @Override
                            public void onFinish() {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        });
                    }else {
                        // Within the allowed rows, visitors get the same split as signed-in users:
                        // status 2 previews the receipts, and any other status opens the payment
                        // page.
                        if (CashierStatus!=2){
                            startCashierActivity(position);
                        }else {
                            // initImgList must run before the popup is built, because the popup
                            // takes imgEntity's list.
                            initImgList(position);
                            new XPopup.Builder(getContext())
                                    .hasStatusBarShadow(true)
                                    .autoOpenSoftInput(true)
                                    .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)
                                    .asCustom(new BillPrevewPopup(getContext(),imgEntity.getImgList()))
                                    .show();
                        }
                    }
                }else {
                    // Signed-in users may open any row.
                    if (CashierStatus!=2){
                        startCashierActivity(position);
                    }else {
                        initImgList(position);
                        XPopup.Builder dialog = new XPopup.Builder(getContext());
                        BillPrevewPopup picPreViewPupop=new BillPrevewPopup(getContext(),imgEntity.getImgList());
                        dialog.hasStatusBarShadow(true).autoOpenSoftInput(true).popupAnimation(PopupAnimation.TranslateAlphaFromLeft).asCustom(picPreViewPupop).show();
                    }
                }
            }
        });

    }
    private void initRefresh() {
        // Load-more starts switched off, and the listener below runs only once it is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                PageIndex++;
                if (CashierStatus==2){
                    presenter.getCashierALlListLoadMore();
                }else {
                    presenter.getCashierListMore();
                }

            }
        });

        // Pull-to-refresh resets paging and reloads, using the same status-based choice of
        // request.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex=1;
            if (CashierStatus==2){
                presenter.getCashierALlListRef();
            }else {
                presenter.getCashierListRef();
            }
        });


    }
    /**
     * Type 1 replaces the rows, and it sets the current status on the adapter before the data so
     * the rows bind with it. Type 2 also replaces the rows, ends the refresh animation after 2000
     * ms and clears the no-more-data flag so load-more works again. Type 3 appends a non-empty
     * page, or marks the end when the page is null or empty, and leaves the shown rows and views
     * as they are. Any other type is only forwarded to the listener.
     */
    @Override
    public void Success(CashierBean bean,int type) {
        // The host is told first, whatever the type, so its search button carries the latest reply
        // and status.
        if (mListener != null) {
            mListener.onFragmentInteraction(bean);
            mListener.getCashierStats(CashierStatus);
            mListener.getCashierBeanList(bean.getData());
        }
        switch (type) {
            case 1:
                if (bean.getData() != null && bean.getData().size() != 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }else {
                    mRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.setCashierStatus(CashierStatus);
                adapter.setNewData(bean.getData());
                break;
            case 2:
                if (adapter!=null){
                    if (bean.getData() == null || bean.getData().size() == 0){
                        mRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                    adapter.setNewData(bean.getData());
                    mRefreshLayout.finishRefresh(2000);
                    mRefreshLayout.setNoMoreData(false);
                }

                break;
            case 3:
                if (bean.getData() == null || bean.getData().size() == 0){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    adapter.addData(bean.getData());
                    mRefreshLayout.finishLoadMore(2000);
                }
                break;
        }
    }

    /**
     * Handles replies the same way as Success but with 1000 ms finish delays. One difference: type
     * 3 also switches between the list and the empty view by the new page alone, so an empty next
     * page shows the empty view.
     */
    @Override
    public void Result(CashierBean bean ,int type) {
        if (mListener != null) {
            mListener.onFragmentInteraction(bean);
            mListener.getCashierStats(CashierStatus);
            mListener.getCashierBeanList(bean.getData());
        }
        switch (type) {
            case 1:
                if (bean.getData() != null && bean.getData().size() != 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }else {
                    mRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.setCashierStatus(CashierStatus);
                adapter.setNewData(bean.getData());
                break;
            case 2:
                if (adapter!=null){
                    if (bean.getData() == null || bean.getData().size() == 0){
                        mRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                    adapter.setNewData(bean.getData());
                    mRefreshLayout.finishRefresh(1000);
                    mRefreshLayout.setNoMoreData(false);
                }

                break;
            case 3:
                if (bean.getData() == null || bean.getData().size() == 0){
                    mRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    adapter.addData(bean.getData());
                    mRefreshLayout.finishLoadMore(1000);
                }
                break;
        }
    }

    /**
     * Shows the message and stops the refresh animation, whatever the type. The adapter data stays
     * as it was.
     */
    @Override
    public void Error(String message, int type) {
        ToastUtils.showToast(message);
        mRefreshLayout.finishRefresh();
    }

    /**
     * Status 0 sends TopicType 1 and status 1 sends TopicType 2, while any other status, such as
     * 2, sends no TopicType. String concatenation turns a null StartDate or EndDate into the text
     * "null". The long ids are sent as decimal text, which is 0 when unset.
     */
    @Override
    public Map<String, String> getParam() {
        Map<String,String> map=new HashMap<>();
        if (CashierStatus==0){
            map.put("TopicType","1");
        }else if (CashierStatus==1){
            map.put("TopicType","2");
        }
        map.put("GradeId",""+GradeId);
        map.put("StartDate",StartDate+"");
        map.put("EndDate",EndDate+"");
        map.put("PositionId",PositionId+"");
        return map;
    }

    @Override
    public Map<String, String> getAllParam() {
        Map<String,String> map=new HashMap<>();
        map.put("GradeId",""+GradeId);
        map.put("StartDate",StartDate+"");
        map.put("EndDate",EndDate+"");
        map.put("PositionId",PositionId+"");
        return map;
    }


    private void initAdapterListener() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is always MainDrawerActivity and throws ClassCastException
        // otherwise. The listener is the page's own host when it implements the interface (a page
        // the system recreated is attached before the activity knows its fragments), else
        // whichever of the activity's first two fragments implements it, with fragment1 first.
        MainDrawerActivity activity= (MainDrawerActivity) context;
        if (getParentFragment() instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) getParentFragment();
        } else if (activity.getFragment1() instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity.getFragment1();
        } else if (activity.getFragment2() instanceof OnFragmentInteractionListener){
            mListener = (OnFragmentInteractionListener) activity.getFragment2();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Both casts need the host activity to be MainDrawerActivity. tv_1 is registered as well, but
     * it falls to the default case and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_role_cha:
                ((MainDrawerActivity)getActivity()).openRolePopup();
                break;
            case R.id.tv_do_cha:
                ((MainDrawerActivity)getActivity()).initLeftMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the host when this tab is chosen. The tab index becomes the new CashierStatus
     * before the refresh call, so later taps, parameters and load-more all follow it.
     */
    @Override
    public void netRequst(int position) {
        super.netRequst();
        CashierStatus=position;
        if (CashierStatus==2){
            presenter.getCashierALlListRef();
        }else {
            presenter.getCashierListRef();
        }

    }

    /**
     * Builds a new ImgEntity from the receipt files of the row at the given position, keeping
     * their order. The list comes out empty when the data or the row is null. position must lie
     * inside the adapter's data, or get throws.
     */
    private void initImgList(int position) {
        imgEntity=new ImgEntity();
        ArrayList<String> list =new ArrayList<>();
        if (adapter.getData()!=null&&adapter.getData().get(position)!=null){
            for (int i = 0; i < adapter.getData().get(position).getBillReceiptFileList().size(); i++) {//添加数据
                list.add(adapter.getData().get(position).getBillReceiptFileList().get(i).getUrl());
            }
        }
        imgEntity.setImgList(list);
    }

    /**
     * The callers reach this only when the status is not 2. fromPayOrCollect is false for status
     * 0, true for status 1 and left out otherwise, and ParentQuestionId comes from the tapped row.
     */
    private void startCashierActivity(int position) {
        initImgList(position);
        // StartDate and EndDate are passed as the date range.
        Intent intent= IntentUtil.get().goDataActivity(getActivity(), CashierPaymentActivity.class,PositionId,MonthTaskId,GradeId,StartDate,EndDate,examId,positionName,compId);
        intent.putExtra("ParentQuestionId",adapter.getData().get( position).getParentQuestionId());
        intent.putExtra("imgEntity",imgEntity);
        if (CashierStatus==0){
            intent.putExtra("fromPayOrCollect",false);
        }else if (CashierStatus==1){
            intent.putExtra("fromPayOrCollect",true);
        }
        startActivity(intent);
    }

    /**
     * Implemented by the host page. Each Success or Result calls the three methods in this order,
     * passing the reply, this page's status and the reply's rows.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(CashierBean bean);
        void getCashierStats(int cashierStatus);
        void getCashierBeanList(List<CashierBean.DataBean> list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the subscription lasts from initData until
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initLsn() {
        tv_1 = (TextView) mineView.findViewById(R.id.tv_1);
        tv_role_cha = (TextView) mineView.findViewById(R.id.tv_role_cha);
        tv_do_cha = (TextView) mineView.findViewById(R.id.tv_do_cha);
        tv_role_cha.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_do_cha.setOnClickListener(this);
        // This default tip stays until onEvent replaces it with the string template filled in with
        // the position name. Because tv_role_cha is hidden just below, its click case cannot be
        // reached.
        tv_1.setText("您目前是 【出纳】岗位，在此页面没有任务，去尝试别的工作或更换岗位");
        tv_role_cha.setVisibility(View.GONE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BoolBean3 selectionEvent) {
        if (adapter!=null){
            tv_1.setText(String.format(mActivity.getResources().getString(R.string.str_empty_tip),selectionEvent.getPostionName()));
        }
        EventBus.getDefault().removeStickyEvent(selectionEvent);
    }

}
