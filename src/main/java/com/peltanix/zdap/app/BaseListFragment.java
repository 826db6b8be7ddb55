/*
 * Fragment version of the paged list base, with the same refresh and load-more flow, mode field
 * and showList/showListFail handling, but its own title bar hidden. The first request is guarded
 * by firstRequested, which initChild resets for each new view. Whichever of initData (first page
 * only) or onFirstVisible runs first sends the request, and the other then does nothing.
 */
package com.peltanix.zdap.app;

import android.view.LayoutInflater;
import android.view.View;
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
 * 分页列表 Fragment 的基类，与 BaseListActivity 用同一布局 R.layout.activity_base_list（标题栏 title_main 默认隐藏）。
 * initView() 填充布局到 view 并调 initChild()（找控件、creatAdapter()、刷新监听）；子类自带布局时在自己的
 * initView() 中给 view 赋值后调 initChild()，布局中须有同样的 id。
 * 第一次请求 onFirstRequest() 每个视图只发一次：setFirstPage(true) 时在 initData() 中发，否则在第一次可见时（onFirstVisible）发。
 */
public abstract class BaseListFragment<T, P extends BaseListPresenter> extends BaseFragment<P> implements IBaseListView<T> {

    public View view;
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
    private boolean isFirstPage;
    private boolean firstRequested;

    @Override
    public View initView() {
        // Inflated without a parent, so no layout params from a container are applied to the root.
        view = LayoutInflater.from(mActivity).inflate(R.layout.activity_base_list, null);
        initChild();
        return view;
    }

    /**
     * 在 view 中找控件、创建适配器、设置刷新监听（子类先调 super）
     */
    @SuppressWarnings("unchecked")
    protected void initChild() {
        // Reset here because initChild runs once per created view, so a rebuilt view sends its
        // first request again.
        firstRequested = false;
        cl_parent = view.findViewById(R.id.cl_parent);
        title_main = view.findViewById(R.id.title_main);
        titleName = view.findViewById(R.id.tv_title);
        title_more = view.findViewById(R.id.tv_right);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rec_base = view.findViewById(R.id.rec_base);
        View iv_back = view.findViewById(R.id.iv_back);
        if (iv_back != null) {
            // The back button is optional because a subclass layout may leave it out; the activity
            // is looked up when the button is clicked.
            iv_back.setOnClickListener(v -> getActivity().finish());
        }
        // 嵌在其他页面中，默认不显示自己的标题栏
        title_main.setVisibility(View.GONE);
        rec_base.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = creatAdapter();
        // An adapter that the subclass already set inside creatAdapter is kept.
        if (rec_base.getAdapter() == null) {
            rec_base.setAdapter(mAdapter);
        }
        refreshLayout.setOnRefreshListener(layout -> {
            mode = 1;
            layout.setNoMoreData(false);
            onLayoutRefresh(layout);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            mode = 2;
            onLayoutLoadMore(layout);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // setFirstPage only takes effect if it is called before the view is created; otherwise the
        // request waits for onFirstVisible.
        if (isFirstPage) {
            firstRequest();
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        firstRequest();
    }

    private void firstRequest() {
        if (!firstRequested) {
            firstRequested = true;
            // mode is forced to 1 so the first page replaces whatever the adapter holds, even
            // right after a load-more.
            mode = 1;
            onFirstRequest();
        }
    }

    /**
     * ViewPager 的第一页：视图建好就请求，不等可见
     */
    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public abstract BaseQuickAdapter creatAdapter();

    public abstract void onFirstRequest();

    public abstract void onLayoutRefresh(RefreshLayout refreshLayout);

    public abstract void onLayoutLoadMore(RefreshLayout refreshLayout);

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
        // A short or null page ends paging: with pageSize 10, 10 rows leave load-more on and 9
        // rows turn it off.
        if (list == null || list.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showListFail(String msg, int code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more steps pageIndex back so the next pull asks for the same page again,
        // and pageIndex never drops below 1.
        if (mode == 2 && pageIndex > 1) {
            pageIndex--;
        }
    }
}
