/*
 * Shows one tab of the user's orders as a paged list filtered by the status passed to getInstance.
 * Page 1 is requested on every onResume and on pull-to-refresh, and each load-more asks for the
 * next page; getMapInfo builds the request from pageNum, pageSize and the status. Success parses
 * the JSON reply, replacing the rows for page 1 and appending them for later pages. Error undoes
 * the page step. Tapping an order opens the payment screen or the completed-order screen depending
 * on its status.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.OrderAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.OrderListBean;
import com.peltanix.zdap.mvp.activity.OrderCompleteActivity;
import com.peltanix.zdap.mvp.activity.PayOrderActivity;
import com.peltanix.zdap.mvp.contract.OrderContract;
import com.peltanix.zdap.mvp.presenter.OrderPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class OrderFragment  extends BaseFragment<OrderPresenter> implements OrderContract.OrderView {
    private View orderView;
    private RecyclerView fragment_order_rv;
    private LinearLayoutManager linearLayoutManager;
    private OrderAdapter orderAdapter;
    private SmartRefreshLayout refreshLayout;
    private MyProgressDialog progressDialog;
    /**
     * 1-based page number sent as PageIndex; it is changed only by resume, refresh, load-more and
     * the rollback in Error.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int payStatus=-1;

    /**
     * Sent as the Status filter; Bundle.getInt returns 0 when no index was passed to getInstance.
     */
    private int index=-1;//从上个界面传过来的类型
    private OrderListBean dataBean=new OrderListBean();
    /**
     * Holds the most recent parsed page, whose page count decides whether load-more asks for
     * another page.
     */
    private OrderListBean orderListBean=new OrderListBean();

    public static OrderFragment getInstance(int index) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public View initView() {
        orderView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_order, null);
        return orderView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the page resumes, including when returning
        // from the payment screens. progressDialog is built in initData, so it has to exist before the
        // first onResume.
        progressDialog.show();
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        presenter.GetUserOrderListApp();

    }

    @Override
    public void initData() {
        super.initData();
        // Argument values and views are set up here, so initData has to run before onResume uses
        // progressDialog and refreshLayout.
        index=getArguments().getInt("index");
        progressDialog=new MyProgressDialog(mActivity,R.style.CustomDialog);
        initViews(orderView);
        initRv();
        initLsn();
    }

    private void initViews(View view) {
        fragment_order_rv=view.findViewById(R.id.fragment_order_rv);
        refreshLayout=view.findViewById(R.id.refreshLayout);
    }
    private void initRv(){
        linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fragment_order_rv.setLayoutManager(linearLayoutManager);
        orderAdapter=new OrderAdapter();
        orderAdapter.setEmptyView(getEmptyView());
        fragment_order_rv.setAdapter(orderAdapter);
    }
    private void initLsn(){
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 0 opens the payment screen, 2 or 3 open the completed-order screen with
                // the status, and any other status does nothing.
                if (orderAdapter.getData().get(position).getOrderStatus()==0){//待付款去付款
                    startActivity(new Intent(mActivity,PayOrderActivity.class).putExtra("orderId",orderAdapter.getData().get(position).getOrderId()));
                }else if (orderAdapter.getData().get(position).getOrderStatus()==2||orderAdapter.getData().get(position).getOrderStatus()==3){
                    startActivity(new Intent(mActivity, OrderCompleteActivity.class)
                            .putExtra("orderId",orderAdapter.getData().get(position).getOrderId())
                            .putExtra("orderStatu",orderAdapter.getData().get(position).getOrderStatus()));
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops at the page count from the last reply: with pageCount 3 and pageNum 3 no
                // request is made and load-more shows no more data; with pageNum 2 it becomes 3
                // and page 3 is requested.
                if (pageNum >= orderListBean.getPageCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    ++pageNum;
                    presenter.GetUserOrderListApp();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.GetUserOrderListApp();
                // Clears the no-more-data state set by load-more so paging works again after a
                // refresh.
                refreshLayout.setNoMoreData(false);
            }
        });

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("PageIndex", pageNum + "");
        maps.put("PageSize", pageSize + "");
        // The search name is always empty, so only the status filter narrows the list.
        maps.put("SearchName", "");
        maps.put("Status", index + "");
        return maps;
    }

    @Override
    public void Success(String result) {
        Log.e("OrderFragment",result);
        // The previous page's orderListBean is replaced by each reply, including its page count.
        orderListBean=baseGson.fromJson(result,OrderListBean.class);
        if (orderListBean!=null&&orderListBean!=null){
            dataBean=orderListBean;
            // An empty first page clears the list; an empty later page only finishes the load-more
            // spinner. getData() must not be null.
            if (orderListBean.getData().size()>0){
                if (pageNum==1){
                    orderAdapter.setNewData(orderListBean.getData());
                    refreshLayout.finishRefresh();
                }else {
                    // Later pages are appended after the rows already shown.
                    orderAdapter.addData(orderListBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else if (pageNum==1){
                orderAdapter.setNewData(orderListBean.getData());
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void Error(String msg, int flag) {
        ToastUtils.showToast(msg);
        // Rolls back the increment from load-more so the failed page is asked for again next time;
        // for example, a failed request for page 3 leaves pageNum at 2. Page 1 is never lowered.
        if (pageNum > 1) {
            --pageNum;
        }
        // Both indicators are closed because the failing request may have come from either refresh
        // or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, an onResume calls methods on a null progressDialog until initData runs
        // again.
        progressDialog=null;
    }
}
