/*
 * Shows one vertical list of finance form rows chosen by a position, a month task, a grade and a
 * date range, and acts as the view of FinanceFormPresenter. The five filter values come in through
 * the constructor and are copied into the fragment's arguments, so onCreate can restore them when
 * the system recreates the fragment. getGetParams hands them to the presenter. initData sets up
 * the list and pull-to-refresh, then asks for the first load. Rows come back through showList with
 * a flag naming the request they answer, and Error ends whichever indicator is running.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.FinanceFormAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.FinanceListBean;
import com.peltanix.zdap.mvp.contract.FinanceFormContract;
import com.peltanix.zdap.mvp.presenter.FinanceFormPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 财务表单列表
 */
public class FinanceFormFragment extends BaseFragment<FinanceFormPresenter> implements View.OnClickListener, FinanceFormContract.View {

    private View centerView;
    //滑动列表相关
    private RecyclerView recyclerView;
    private FinanceFormAdapter adapter;
    /**
     * Filter values are set by the constructor or restored from the arguments, and stay at 0 and
     * null if neither happens.
     */
    private long positionId,monthTaskId,gradeId;
    private String startDate,endDate;

    private RefreshLayout mRefreshLayout;
    /**
     * Page counter kept here: load more increments it, pull-to-refresh resets it to 1. It is not
     * sent, as the list is not paged, so load more is turned off in initRef.
     */
    private int PageIndex = 1;

    private ArrayList<Fragment> mFragments;

    private TextView tv_title;

    /**
     * Used when the system recreates the fragment.
     */
    public FinanceFormFragment() {
    }

    /**
     * The values go into both the fields and a Bundle, because a recreated fragment is built
     * through the no-argument constructor and only the arguments survive.
     */
    public FinanceFormFragment(long positionId, long monthTaskId, long gradeId, String endDate, String startDate) {
        this.positionId = positionId;
        this.monthTaskId = monthTaskId;
        this.gradeId = gradeId;
        this.endDate = endDate;
        this.startDate = startDate;
        Bundle args = new Bundle();
        args.putLong("positionId", positionId);
        args.putLong("monthTaskId", monthTaskId);
        args.putLong("gradeId", gradeId);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor is used directly, so the fields keep
        // 0 and null and getGetParams sends "0" and "null".
        if (getArguments() != null) {
            positionId = getArguments().getLong("positionId");
            monthTaskId = getArguments().getLong("monthTaskId");
            gradeId = getArguments().getLong("gradeId");
            startDate = getArguments().getString("startDate");
            endDate = getArguments().getString("endDate");
        }
    }

    @Override
    public FinanceFormPresenter createPresenter() {
        return new FinanceFormPresenter();
    }

    @Override
    public View initView() {
        centerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_finance_form,null);
        return centerView;
    }

    @Override
    public void initData() {
        super.initData();
        // centerView is assigned only in initView, so view lookup needs the inflated layout to
        // exist before this call.
        initViews(centerView);

    }

    private void initViews(View centerView) {
        //滑动相关
        recyclerView = centerView.findViewById(R.id.recyclerView);
        mRefreshLayout = centerView.findViewById(R.id.refreshLayout);
        initRef();

        presenter.getListData();


    }

    private void initRef() {
        // A staggered grid with one span lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The list is not paged, so a load more would append the same rows again.
        mRefreshLayout.setEnableLoadMore(false);
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                PageIndex++;
                presenter.getListMOre();

            }});
        //刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            presenter.getListRef();
            // This clears a no-more-data state left by finishLoadMoreWithNoMoreData, so the footer
            // could ask again after a refresh.
            mRefreshLayout.setNoMoreData(false);
        });
    }





    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }

    }

    @Override
    public void showList(List<FinanceListBean.DataBean> dataBeans, int flag) {
        // flag: 1 = initial load, 2 = refresh, 3 = load more
        // A refresh or load more that answers before a first load has made the adapter (that load
        // failed or is still on its way) makes it first, so its rows are shown and its indicator ends.
        if (adapter == null && flag != 1) showList(null, 1);
        switch (flag){
            case 1:
                //添加数据
                if (adapter == null){
                    // When reached through the recursive call above, dataBeans is null here, and
                    // the refresh or load-more rows are applied afterwards by their own case.
                    adapter = new FinanceFormAdapter(R.layout.item_simple_text, dataBeans);
                    adapter.setEmptyView(getEmptyView());
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter, view, position) -> {


                    });
                } else {
                    // A view made again keeps the adapter: its new list gets it, with the new rows.
                    adapter.setNewData(dataBeans);
                    recyclerView.setAdapter(adapter);
                }


                break;
            case 2:
                // The recursive call at the top has already made the adapter by now, so this check
                // holds whenever the code gets here.
                if (adapter != null){
                    adapter.setNewData(dataBeans);
                    // With SmartRefreshLayout the argument is a delay in milliseconds, so the
                    // refresh header closes 2000 ms later.
                    mRefreshLayout.finishRefresh(2000);
                    mRefreshLayout.setNoMoreData(false);
                }

                break;
            case 3:
                // A null or empty page marks the footer as having no more data. For example, a
                // page of 0 rows stops further load-more requests until a refresh clears the
                // state.
                if (dataBeans != null && dataBeans.size() != 0) {
                    adapter.addData(dataBeans);
                    mRefreshLayout.finishLoadMore(2000);
                }else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }


    @Override
    public void Error(String message, int flag) {
        ToastUtils.showToast(message);
        // Both indicators are finished with a failure result whatever the flag is, so the one that
        // is active stops spinning.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public Map<String, String> getGetParams() {
        // Each value is turned into a string by concatenation, so a null start or end date is sent
        // as the text "null".
        Map map = new HashMap();
        map.put("PositionId", positionId+"");
        map.put("GradeId", gradeId+"");
        map.put("taskId", monthTaskId+"");
        map.put("StartDate", startDate+"");
        map.put("EndDate", endDate+"");
        map.put("questionType", "10");
        return map;
    }
}
