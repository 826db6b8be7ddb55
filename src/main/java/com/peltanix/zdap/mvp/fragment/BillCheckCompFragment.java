/*
 * Shows one bill list, filtered by a bill status, as a page inside a parent pager. Filter values
 * come from newInstance arguments, a constructor or setValue, and getParam builds the request map
 * from them. Presenter calls return through the contract callbacks Success and Error. Success
 * reports each response to the listener, then fills or extends the adapter according to the
 * request kind. Tapping an item can require a login and then a purchase before the bill check
 * screen opens, and sticky EventBus events supply the home flag, company name, shop detail and the
 * position name shown in the empty view.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BillCheckAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.entity.CompInfBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.entity.postbean.BoolBean1;
import com.peltanix.zdap.entity.postbean.BoolBean2;
import com.peltanix.zdap.entity.postbean.PayOrderBean;
import com.peltanix.zdap.entity.postbean.RefBean1;
import com.peltanix.zdap.mvp.activity.CheckBillActivity;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.activity.MainDrawerActivity;
import com.peltanix.zdap.mvp.activity.PayOrderActivity;
import com.peltanix.zdap.mvp.contract.BillCheckContract;
import com.peltanix.zdap.mvp.presenter.BillCheckPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BillCheckCompFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BillCheckCompFragment extends BaseFragment<BillCheckPresenter> implements BillCheckContract.View, View.OnClickListener {


    private RefreshLayout mRefreshLayout;
    private BillCheckAdapter adapter;
    private RecyclerView recyclerView;
    private View mineView;
    private View mEmptyView;
    private Button tv_role_cha;
    private Button tv_do_cha;
    private RelativeLayout home_mine_btn;
    private boolean homeCome;
    private boolean isPay;
    /**
     * Incremented on load more and reset to 1 on pull to refresh.
     */
    private int PageIndex = 1;
    private long PositionId;
    /**
     * Sent as request filters by getParam and also forwarded in the login and bill check intents.
     */
    long MonthTaskId, GradeId;
    private String StartDate;
    private String EndDate;
    /**
     * BillCheckFragment passes each page's tab index here, so the first tab has status 0. The
     * value is sent as a filter, decides whether initValue loads at start, and is set on the
     * adapter.
     */
    private int BillStatus;
    private OnFragmentInteractionListener mListener;
    private String positionName;
    long examId;
    long caseId;
    /**
     * compName and shopDetailBean stay null until their sticky events arrive, and they are passed
     * on as they are at tap time.
     */
    String compName;
    ShopDetailBean.DataBean shopDetailBean;
    /**
     * Latest response, kept so the whole list can be passed to CheckBillActivity.
     */
    private BillListBean bean;

    public BillCheckCompFragment() {

    }

    /**
     * Sets fields directly with no arguments bundle, so these values last only as long as this
     * instance.
     */
    public BillCheckCompFragment(long positionId) {
        this.PositionId = positionId;
    }

    public BillCheckCompFragment(long positionId, long monthTaskId, long gradeId, String startDate, String endDate, long caseId, long examId, int billStatus, String positionName, boolean isPay) {
        this.PositionId = positionId;
        this.MonthTaskId = monthTaskId;
        this.GradeId = gradeId;
        this.StartDate = startDate;
        this.EndDate = endDate;
        this.BillStatus = billStatus;
        this.caseId = caseId;
        this.examId = examId;
        this.positionName = positionName;
        this.isPay = isPay;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BillCheckCompFragment.
     */
    public static BillCheckCompFragment newInstance(long positionId, long monthTaskId, long gradeId, String startDate, String endDate, long caseId, long examId, int billStatus, String positionName, boolean isPay) {
        // The values are stored in the arguments bundle, so onCreate restores them even after the
        // system recreates the fragment.
        BillCheckCompFragment fragment = new BillCheckCompFragment();
        Bundle args = new Bundle();
        args.putLong("PositionId", positionId);
        args.putLong("MonthTaskId", monthTaskId);
        args.putLong("GradeId", gradeId);
        args.putLong("caseId", caseId);
        args.putLong("examId", examId);
        args.putString("StartDate", startDate);
        args.putString("EndDate", endDate);
        args.putString("positionName", positionName);
        args.putBoolean("isPay", isPay);
        args.putInt("BillStatus", billStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only stores the new filters and does not reload. BillCheckFragment calls netRequst
     * afterwards. The arguments bundle keeps the newInstance values.
     */
    public void setValue(long positionId, long monthTaskId, long gradeId, String startDate, String endDate, long caseId, long examId, int billStatus, String positionName, boolean isPay) {
        this.PositionId = positionId;
        this.MonthTaskId = monthTaskId;
        this.GradeId = gradeId;
        this.StartDate = startDate;
        this.EndDate = endDate;
        this.BillStatus = billStatus;
        this.caseId = caseId;
        this.examId = examId;
        this.positionName = positionName;
        this.isPay = isPay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a bundle exists, its values replace any that a constructor set.
        if (getArguments() != null) {
            PositionId = getArguments().getLong("PositionId");
            MonthTaskId = getArguments().getLong("MonthTaskId");
            GradeId = getArguments().getLong("GradeId");
            caseId = getArguments().getLong("caseId");
            examId = getArguments().getLong("examId");
            StartDate = getArguments().getString("StartDate");
            EndDate = getArguments().getString("EndDate");
            positionName = getArguments().getString("positionName");
            isPay = getArguments().getBoolean("isPay");
            BillStatus = getArguments().getInt("BillStatus");
        }

    }

    @Override
    public BillCheckPresenter createPresenter() {
        return new BillCheckPresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bill_check_complete, null);
        // The empty view is built here but is only attached when Success creates the adapter on a
        // first load.
        mEmptyView = View.inflate(mActivity, R.layout.emptyview_data2, null);
        TextView tv_1 = (TextView) mEmptyView.findViewById(R.id.tv_1);
        // Fills the position name into the str_empty_tip format. A later BoolBean2 event rewrites
        // this text.
        tv_1.setText(String.format(mActivity.getResources().getString(R.string.str_empty_tip), positionName));
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: views and the refresh layout must exist before the empty-view buttons are
        // wired, and both must exist before the first request can answer.
        initViews(mineView);
        initLsn();
        initValue();
    }

    private void initValue() {
        // Only the first tab loads at start. The other pages load when the parent calls netRequst
        // on tab selection or after setValue.
        if (BillStatus == 0) {
            presenter.getBillList();
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // A one-column staggered grid lays out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        initRefresh();
        // Registering delivers the last posted sticky events at once, which sets homeCome,
        // compName, shopDetailBean and the empty text. EventBus throws if the same subscriber
        // registers twice, so this must run once before the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initRefresh() {
        // Load more is switched off, so the listener below runs only if it is turned back on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                PageIndex++;
                presenter.getBillListMore();
            }
        });
        // Pull to refresh restarts at page 1 and uses getBillListRef, which is handled as kind 2
        // in Success.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            PageIndex = 1;
            presenter.getBillListRef();
        });
    }

    private void initLsn() {
        // These buttons live in the empty view, not in mineView, so they can only be tapped while
        // the list is empty.
        tv_role_cha = mEmptyView.findViewById(R.id.tv_role_cha);
        tv_do_cha = mEmptyView.findViewById(R.id.tv_do_cha);
        tv_role_cha.setOnClickListener(this);
        tv_do_cha.setOnClickListener(this);
    }

    @Override
    public void Success(BillListBean bean, int status) {
        // The response and status are stored and reported before the switch. The parent's search
        // therefore sees the latest list, even an empty one.
        this.bean = bean;
        if (mListener != null) {
            mListener.onFragmentInteraction(bean);
            mListener.getBillStats(BillStatus);
        }
        List<BillListBean.DataBean> data = bean.getData();
        // 1: first load, 2: pull to refresh, 3: load more
        switch (status) {
            case 3:
                // An empty page ends paging with the no-more-data flag and leaves the current
                // items untouched.
                if (data == null || data.size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                adapter.addData(data);
                mRefreshLayout.finishLoadMore(2000);
                break;
            case 2:
                // A refresh replaces items only after a first load has created the adapter. It
                // also clears the no-more-data flag so paging can resume.
                if (adapter != null) {
                    adapter.setNewData(data);
                    mRefreshLayout.finishRefresh(2000);
                    mRefreshLayout.setNoMoreData(false);
                }
                break;
            case 1:
                // The adapter, empty view and click listener are set up only once. Later
                // first-load results, such as those from netRequst, take the else branch and just
                // replace the items.
                if (adapter == null) {
                    if (bean == null) {
                        adapter = new BillCheckAdapter(R.layout.item_bill, new ArrayList<>());
                    } else {
                        adapter = new BillCheckAdapter(R.layout.item_bill, data);
                    }
                    adapter.setBillStatus(BillStatus);
                    adapter.setEmptyView(mEmptyView);
                    recyclerView.setAdapter(adapter);
                    // isLogin is read on every item tap, so a later login is seen at once.
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        boolean isLogin = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
                        // The gate applies only when homeCome is set. Without it, every item opens
                        // CheckBillActivity directly.
                        if (homeCome) {
                            BillListBean.DataBean dataBean = this.adapter.getData().get(position);
                            if (!isLogin) {
                                // Sort values 1 and 2 open without a login. Any other value, for
                                // example 3, shows the login dialog when the user is not logged
                                // in.
                                if (dataBean.getSort() != 1 && dataBean.getSort() != 2) {
                                    AlertDialogUtils.getInstance().showOneBtn(getActivity(), "提示", "暂未登录，请先登录", "去登录", new OnclickListener() {
                                        @Override
                                        public void onFinish() {
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            intent.putExtra("mode", 1);
                                            // The login screen receives caseId under the key
                                            // compId.
                                            intent.putExtra("compId", caseId);
                                            intent.putExtra("examId", examId);
                                            intent.putExtra("monthTaskId", MonthTaskId);
                                            intent.putExtra("caseName", compName);
                                            BillCheckCompFragment.this.startActivity(intent);
                                        }
                                    });
                                    return;
                                }
                            } else {
                                // Logged in but not paid: the same sort rule applies. For example,
                                // a sort 3 item shows the purchase dialog while a sort 2 item
                                // opens normally.
                                if (!isPay) {
                                    if (dataBean.getSort() != 1 && dataBean.getSort() != 2) {
                                        AlertDialogUtils.getInstance().showOneBtn(getActivity(), "提示", "暂未购买，请先购买", "去购买", new OnclickListener() {
                                            @Override
                                            public void onFinish() {
                                                Intent intent = new Intent(getActivity(), PayOrderActivity.class);
                                                // The shop detail comes from the sticky PayOrderBean
                                                // event and is left out if none has arrived.
                                                if (shopDetailBean != null) {
                                                    intent.putExtra("ShopDetailBean", shopDetailBean);
                                                }
                                                BillCheckCompFragment.this.startActivity(intent);
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                        // Reads the adapter's list, which can include pages added by load more,
                        // while the bean extra is the latest response.
                        List<BillListBean.DataBean> data1 = this.adapter.getData();
                        Intent intent = new Intent(getActivity(), CheckBillActivity.class);
                        intent.putExtra("bean", this.bean);
                        intent.putExtra("shopDetailBean", shopDetailBean);
                        // selPos, together with the full response, tells the next screen which
                        // item was tapped.
                        intent.putExtra("selPos", position);
                        intent.putExtra("BillQuestionId", data1.get(position).getBillQuestionId());
                        intent.putExtra("TeacherHint", data1.get(position).getTeacherHint());
                        intent.putExtra("examId", examId);
                        intent.putExtra("homeCome", homeCome);
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("BillStatus", BillStatus);
                        intent.putExtra("positionId", PositionId);
                        intent.putExtra("gradeId", GradeId);
                        intent.putExtra("startDate", StartDate);
                        intent.putExtra("monthTaskId", MonthTaskId);
                        intent.putExtra("caseName", compName);
                        intent.putExtra("positionName", positionName);
                        intent.putExtra("isPay", isPay);
                        startActivity(intent);
                    });
                } else {
                    if (bean == null) {
                        adapter.setNewData(new ArrayList<>());
                    } else {
                        adapter.setNewData(data);
                    }
                }
                break;
        }
    }

    @Override
    public void Error(String info, int status) {
        ToastUtils.showToast(info);
        // status is the error code from the network layer, not the request kind, so both are
        // finished.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }


    @Override
    public Map<String, String> getParam() {
        Map<String, String> param = new HashMap<>();
        // Each value is joined to "", so a long becomes decimal text (MonthTaskId 12 becomes "12")
        // and a null StartDate or EndDate is sent as the text "null".
        param.put("MonthTaskId", "" + MonthTaskId);
        param.put("GradeId", "" + GradeId);
        param.put("BillStatus", "" + BillStatus);
        param.put("StartDate", "" + StartDate);
        param.put("EndDate", "" + EndDate);
        param.put("PositionId", "" + PositionId);
        return param;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainDrawerActivity, or this cast throws ClassCastException. If
        // getFragment1 does not implement the listener, mListener stays null and Success skips the
        // report.
        MainDrawerActivity activity = (MainDrawerActivity) context;
        if (activity.getFragment1() instanceof OnFragmentInteractionListener) {
            mListener = activity.getFragment1();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a response arriving after detach does not call into the parent.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both empty-view buttons call methods that exist only on MainDrawerActivity, so they
            // depend on that host.
            case R.id.tv_do_cha:
                ((MainDrawerActivity) getActivity()).openDraw();
                break;
            case R.id.tv_role_cha:
                ((MainDrawerActivity) getActivity()).openRolePopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void netRequst() {
        super.netRequst();
        presenter.getBillList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean1 bean) {
        presenter.getBillList();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BoolBean1 bean) {
        homeCome = bean.isHomeCome();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CompInfBean bean) {
        // The resulting name is passed as caseName to the login and bill check screens.
        compName = StringUtil.get(bean.getData().getName());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(PayOrderBean bean) {
        shopDetailBean = bean.getShopDetailBean();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BoolBean2 bean) {
        // Before the first load creates the adapter, this event has no effect and the empty text
        // keeps the name set in initView.
        if (adapter != null) {
            TextView tv_1 = (TextView) adapter.getEmptyView().findViewById(R.id.tv_1);
            tv_1.setText(String.format(mActivity.getResources().getString(R.string.str_empty_tip), bean.getPostionName()));
        }
    }

    /**
     * Called from Success with each response and this page's status. BillCheckFragment implements
     * it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(BillListBean bean);

        void getBillStats(int bilstatus);
    }

}
