/*
 * Shows a paged list of training cases and opens CompOrderDetailActivity for a tapped item.
 * getTrainInf supplies the request body as JSON holding the current PageIndex and PageSize, and
 * results come back through showList with a mode: 1 for the first load, 2 for pull-to-refresh, 3
 * for load-more. PageIndex is the shared paging state: refresh and RefBean events reset it to 1,
 * load-more raises it, and Error lowers it again after a failed load-more. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TrueTrainAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.TrainListBean;
import com.peltanix.zdap.entity.postbean.RefBean;
import com.peltanix.zdap.mvp.contract.TrueTrainContract;
import com.peltanix.zdap.mvp.presenter.TrainListPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrueTrainActivity extends BaseMvpActivity<TrainListPresenter> implements TrueTrainContract.View, View.OnClickListener {
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private TrueTrainAdapter adapter;
    private ImageView iv_back;
    private TextView tv_title;
    /**
     * Pages are one-based, so the first request sends PageIndex 1; PageSize stays 20 on every
     * request.
     */
    private int PageIndex = 1;
    private int PageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_train);
        initView();
        // Registered so that a RefBean posted while this screen is alive reloads page 1 through
        // onEvent.
        EventBus.getDefault().register(this);
        netReq();
    }

    private void netReq() {
        presenter.getListData();
    }

    @Override
    public TrainListPresenter createPresenter() {
        return new TrainListPresenter();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("真账实习");
        iv_back.setOnClickListener(this);

        // A one-column vertical staggered grid lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));


        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request because getTrainInf reads PageIndex when the
                // presenter builds the body; loading page 2 sends PageIndex 2. With no list yet
                // (the first load failed) page 1 is asked for again.
                if (adapter != null) {
                    PageIndex++;
                }
                presenter.getListDataMore();
            }

        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset before the request so getTrainInf sends page 1; setNoMoreData(false) turns
            // load-more back on after an earlier end of data.
            PageIndex = 1;
            presenter.getListDataRef();
            mRefreshLayout.setNoMoreData(false);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Drops the view and adapter references before the activity finishes, the same as the
            // back key.
            setNull();
            finish();
        }
    }

    /**
     * 调账实习数据
     *
     * @param date
     * @param navi 1 :首次进入 2：刷新 3：加载
     */
    @Override
    public void showList(List<TrainListBean.DataBean> date, int navi) {
        // navi 1 builds the adapter only once; a repeated first load while the adapter exists does
        // nothing, so it does not replace the list.
        switch (navi) {
            case 1:
                if (null == adapter) {
                    adapter = new TrueTrainAdapter(R.layout.item_train, date);
                    // The empty view appears when the first page has no items.
                    adapter.setEmptyView(getEmptyView());
                    recyclerView.setAdapter(adapter);
                    // The lambda parameter shadows the field, so the field is read through
                    // this.adapter; position indexes all rows loaded so far, since load-more
                    // appends pages to the same data list.
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(TrueTrainActivity.this, CompOrderDetailActivity.class);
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
                if (adapter != null) {
                    // Replaces every loaded row with the fresh page 1, dropping pages added by
                    // load-more.
                    adapter.setNewData(date);
                } else {
                    // Refresh and load-more build the adapter through case 1 if the first load
                    // never did.
                    showList(date, 1);
                }
                // The refresh header closes after a 2000 ms delay.
                mRefreshLayout.finishRefresh(2000);
                mRefreshLayout.setNoMoreData(false);
                break;
            case 3:
                // An empty page marks the end: after the last full page 3, asking for page 4
                // returns nothing and load-more stops firing until a refresh re-enables it.
                if (date == null || date.size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else if (adapter == null) {
                    showList(date, 1);
                    mRefreshLayout.finishLoadMore(2000);
                } else {
                    // Appends the page to the rows already shown.
                    adapter.addData(date);
                    mRefreshLayout.finishLoadMore(2000);
                }
                break;
        }
    }

    @Override
    public void Error(String msg, int i) {
        ToastUtils.showToast(msg);
        if (mRefreshLayout != null) {
            // Loading means a load-more failed: PageIndex is stepped back so the next pull asks
            // for the same page again, e.g. page 3 fails, PageIndex drops to 2, the next pull
            // raises it to 3. The guard keeps it at 1 or more, since with no adapter load-more
            // never incremented it.
            if (mRefreshLayout.getState() == RefreshState.Loading) {
                if (PageIndex > 1) {
                    PageIndex--;
                }
                mRefreshLayout.finishLoadMore(false);
            } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                // A failed pull-to-refresh closes the header in the failed state.
                mRefreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public String getTrainInf() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("PageIndex", PageIndex);
        jsonObject.put("PageSize", PageSize);
        return jsonObject.toJSONString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With BACKGROUND mode the handler runs off the main thread when the event is posted from it;
     * it resets paging and reloads like a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean refBean) {
        PageIndex = 1;
        presenter.getListDataRef();
    }

    @Override
    public void onBackPressed() {
        setNull();
        this.finish();
    }

    /**
     * Clears the rows and nulls the list, adapter and refresh layout references.
     */
    private void setNull() {
        recyclerView.removeAllViews();
        if (adapter != null) {
            adapter = null;
        }
        recyclerView = null;
        mRefreshLayout = null;
    }
}
