/*
 * Shows a paged, single-column list of training items and opens an order-detail screen for a
 * tapped item. The page number and page size live in fields that getTrainInf turns into JSON for
 * requests. Pull-to-refresh, the pay-back flag checked in onResume and a RefBean event all reset
 * the list to page 1, while load-more moves it forward. showList takes a type code: 1 builds the
 * adapter once, 2 replaces the rows, and 3 appends a page or ends paging when the page is empty.
 * Error winds the page back after a failed request.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TrueTrainAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.TrainListBean;
import com.peltanix.zdap.entity.postbean.RefBean;
import com.peltanix.zdap.mvp.activity.CompOrderDetailActivity;
import com.peltanix.zdap.mvp.contract.TrueTrainContract;
import com.peltanix.zdap.mvp.presenter.TrainListPresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterSxiFragment extends BaseFragment<TrainListPresenter> implements TrueTrainContract.View {

    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private TrueTrainAdapter adapter;//初始化适配器
    private int userType;
    private View view;
    //默认进去的是第一页，每页默认20条
    private int PageIndex = 1;
    private int PageSize = 20;

    @Override
    public TrainListPresenter createPresenter() {

        return new TrainListPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.activity_true_train, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is read with a false default and deleted right after the refresh request, so
        // one stored true triggers a single reload on the next resume only.
        if (ShareUtils.getBoolean(mActivity, "isPayBack", false)) {
            PageIndex = 1;
            presenter.getListDataRef();
            ShareUtils.deleShare(mActivity, "isPayBack");
        }

    }

    @Override
    public void initData() {
        super.initData();

        // init must run first, because it looks up the RecyclerView and refresh layout that
        // showList and the listeners use later.
        init();
        EventBus.getDefault().register(this);
        netReq();
    }


    private void init() {
        //布局,设置布局
        //Fragment加载，findViewById加上view.findViewById();
        recyclerView = view.findViewById(R.id.recyclerView);

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // A staggered grid with one span lays the items out as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        //加载更多，监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//mRefreshLayout监听事件

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so getTrainInf already carries the next
                // number; Error lowers it again if that request fails.
                PageIndex++;
                presenter.getListDataMore();

            }
        });
        //刷新，监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            presenter.getListDataRef();
            // Clears an earlier finishLoadMoreWithNoMoreData so that load-more works again after a
            // refresh.
            mRefreshLayout.setNoMoreData(false);
        });



    }



    @Override
    public void showList(List<TrainListBean.DataBean> list, int type) {

        switch (type) {
            case 1:
                // Type 1 builds the adapter only when none exists; a second type-1 result with an
                // adapter present changes nothing, so later rows must come through types 2 or 3.
                if (adapter == null) {
                    adapter = new TrueTrainAdapter(R.layout.item_train, list);
                    adapter.setEmptyView(getEmptyView());
                    recyclerView.setAdapter(adapter);
                    // The row is read from the adapter field's current data at the tapped
                    // position, so rows appended by load-more also open correctly.
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(getContext(), CompOrderDetailActivity.class);
                        intent.putExtra("compId", this.adapter.getData().get(position).getCaseId());
                        intent.putExtra("gradeId", this.adapter.getData().get(position).getGradeId());
                        intent.putExtra("examId", this.adapter.getData().get(position).getExamId());
                        intent.putExtra("monthTaskId", this.adapter.getData().get(position).getMonthTaskId());
                        intent.putExtra("caseName", this.adapter.getData().get(position).getCaseName());
                        intent.putExtra("monthName", this.adapter.getData().get(position).getMonthTaskName());


                        startActivity(intent);
                    });

                }
                break;
            case 2:
                if (adapter == null) {
                    // A refresh result that arrives before the first load has built the adapter is
                    // dropped.
                    return;
                }
                adapter.setNewData(list);
                // The argument is a delay in milliseconds before the refresh header closes.
                mRefreshLayout.finishRefresh(2000);
                mRefreshLayout.setNoMoreData(false);
                break;
            case 3:

                // An empty or null page ends paging: with PageIndex raised to 4 and no rows back,
                // the footer switches to no-more-data and PageIndex stays 4 until a refresh resets
                // it.
                if (list == null || list.size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    return;
                }
                adapter.addData(list);
                mRefreshLayout.finishLoadMore(2000);
                break;
        }
    }

    @Override
    public void Error(String message, int code) {
        ToastUtils.showToast(message);
        // A failed load-more gives its page back so the next attempt asks for it again.
        if (PageIndex > 1) {
            PageIndex--;
        }
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }


    @Override
    public String getTrainInf() {
        JSONObject jsonObject = new JSONObject();
        // For page 3 this gives a JSON object with PageIndex 3 and PageSize 20.
        jsonObject.put("PageIndex", PageIndex);
        jsonObject.put("PageSize", PageSize);
        return jsonObject.toJSONString();
    }

    @Override
    public void netReq() {

        presenter.getListData();
    }


    //置空

    private void setNull() {
        recyclerView.removeAllViews();
        if (adapter != null) {
            adapter = null;
        }
        recyclerView = null;
        mRefreshLayout = null;

    }

    //注销EventBus
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData, so RefBean events stop reaching this fragment.
        EventBus.getDefault().unregister(this);
    }

    //  eventbus
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean mess) {
        // EventBus delivers this event on a background thread. Until an adapter exists, the
        // initial-load request is sent again; once it exists, the refresh request is used.
        PageIndex = 1;
        if (adapter == null) {
            presenter.getListData();
        } else {
            presenter.getListDataRef();
        }
    }

}
