/*
 * Base for paged list screens, where a SmartRefreshLayout drives a BaseQuickAdapter. The shared
 * mode field ties a user gesture to how the next response is applied. The refresh listener sets
 * mode 1 and turns load-more back on before calling the subclass, and the load-more listener sets
 * mode 2. showList then replaces or appends according to mode, and showListFail closes both
 * animations and steps pageIndex back after a failed load-more.
 */
package com.peltanix.zdap.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 分页列表页面的基类，布局 R.layout.activity_base_list：标题栏 title_main（iv_back、tv_title、tv_right）
 * 和下拉刷新 refreshLayout（内含 rec_base），都在 ConstraintLayout cl_parent 中。
 * 顺序：onCreate → initIntentParms() → initViews()（找控件、creatAdapter()、刷新监听）→ onFirstRequest()。
 * 下拉刷新 mode=1 后调 onLayoutRefresh，上拉加载 mode=2 后调 onLayoutLoadMore；页码 pageIndex 由子类维护。
 * 数据到达后 showList：mode 为 1 替换列表，否则追加；不足 pageSize 条时标记没有更多。
 */
public abstract class BaseListActivity<T, P extends BaseListPresenter> extends BaseMvpActivity<P> implements IBaseListView<T> {

    public ConstraintLayout cl_parent;
    public View title_main;
    public TextView titleName;
    public TextView title_more;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView rec_base;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /** 1：第一页/刷新，2：加载更多 */
    public int mode = 1;
    public int pageIndex = 1;
    public int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        // Intent parameters are read before initViews so that creatAdapter and the listeners can
        // use them. The views exist before onFirstRequest sends the first request.
        initIntentParms();
        initViews();
        onFirstRequest();
    }

    /**
     * 读取 Intent 参数（子类先调 super）
     */
    protected void initIntentParms() {

    }

    /**
     * 找控件、创建适配器、设置刷新监听（子类先调 super，再做自己的设置）
     */
    @SuppressWarnings("unchecked")
    protected void initViews() {
        cl_parent = findViewById(R.id.cl_parent);
        title_main = findViewById(R.id.title_main);
        titleName = findViewById(R.id.tv_title);
        title_more = findViewById(R.id.tv_right);
        refreshLayout = findViewById(R.id.refreshLayout);
        rec_base = findViewById(R.id.rec_base);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> finish());
        title_more.setVisibility(View.GONE);
        rec_base.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = creatAdapter();
        // The adapter is set only when the subclass has not already attached one inside
        // creatAdapter, so an adapter set there is kept.
        if (rec_base.getAdapter() == null) {
            rec_base.setAdapter(mAdapter);
        }
        refreshLayout.setOnRefreshListener(layout -> {
            mode = 1;
            // Clearing the no-more-data state lets load-more work again after a refresh, because
            // an earlier short page may have switched it off.
            layout.setNoMoreData(false);
            onLayoutRefresh(layout);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            mode = 2;
            onLayoutLoadMore(layout);
        });
    }

    /**
     * 创建列表适配器（子类一般在这里 rec_base.setAdapter）
     */
    public abstract BaseQuickAdapter creatAdapter();

    /**
     * 进入页面时的第一次请求
     */
    protected abstract void onFirstRequest();

    public abstract void onLayoutRefresh(RefreshLayout refreshlayout);

    public abstract void onLayoutLoadMore(RefreshLayout refreshlayout);

    @Override
    public void showList(List<T> list) {
        if (mode == 1) {
            mAdapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            if (list != null) {
                mAdapter.addData(list);
            }
            refreshLayout.finishLoadMore();
        }
        // Example: with pageSize 10, a page of 7 rows or a null list marks the end. Exactly 10
        // rows leaves load-more on, so an empty page after it ends paging instead.
        if (list == null || list.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showListFail(String msg, int code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // 加载更多失败时页码退回，下次上拉重新请求这一页
        if (mode == 2 && pageIndex > 1) {
            pageIndex--;
        }
    }
}
