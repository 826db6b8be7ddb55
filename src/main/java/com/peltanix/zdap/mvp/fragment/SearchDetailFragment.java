/*
 * Shows paged search results for a category id, a keyword and a layout type, in a RecyclerView
 * inside a SmartRefreshLayout. pageNum is shared state. Pull-to-refresh and setRefreshData reset
 * it to 1, and load-more raises it. getMapInfo turns it, with the other search fields, into the
 * request parameters. When Success sees page 1, it replaces the adapter data; any later page is
 * appended. Error steps pageNum back, so a failed page is asked for again. The view references are
 * dropped in onDestroyView, and initData builds them again.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.HomeYsxAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.HomeYsxBean;
import com.peltanix.zdap.mvp.activity.CasePreActivity;
import com.peltanix.zdap.mvp.contract.SearchContract;
import com.peltanix.zdap.mvp.presenter.SearchPresenter;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.HashMap;
import java.util.Map;

public class SearchDetailFragment extends BaseFragment<SearchPresenter> implements SearchContract.View {
    private View searchDetailView;
    /**
     * Search fields are filled from the arguments in initData and replaced by setRefreshData.
     * getMapInfo reads them for every request.
     */
    private long classifyId = 0;
    private int layoutType = 0;
    private String keyWord = "";
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Holds the last parsed response. Its page count limits load-more, and a null value there
     * means no more pages.
     */
    private HomeYsxBean homeYsxBean = new HomeYsxBean();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView search_detail_rv;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager1;
    private HomeYsxAdapter homeYsxAdapter;

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * Called from onDestroyView. It clears the adapter before dropping it. homeYsxBean becomes
     * null, so the load-more check treats the list as finished until a new response arrives.
     */
    private void onFinsh() {
        gridLayoutManager = null;
        linearLayoutManager1 = null;
        homeYsxAdapter.setNewData(null);
        homeYsxAdapter = null;
        homeYsxBean = null;
        refreshLayout = null;
        search_detail_rv = null;
    }

    /**
     * The keys "index", "keyWord" and "layoutType" must match the ones read in initData.
     */
    public static SearchDetailFragment getInstance(long classId, String keyWord, int layoutType) {
        SearchDetailFragment sf = new SearchDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("index", classId);
        bundle.putString("keyWord", keyWord);
        bundle.putInt("layoutType", layoutType);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public View initView() {
        searchDetailView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_search_detail, null);
        return searchDetailView;
    }

    private void initViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        search_detail_rv = (RecyclerView) view.findViewById(R.id.search_detail_rv);
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are read before initRv, because initRv chooses its layout from layoutType.
        classifyId = getArguments().getLong("index");
        layoutType = getArguments().getInt("layoutType");
        keyWord = getArguments().getString("keyWord");
        initViews(searchDetailView);
        initRv();
        presenter.QueryProductsApp();
        initLsn();
    }

    /**
     * Starts a new search with new parameters. pageNum goes back to 1, so the new search starts
     * from its first page. The layout manager is also not
     * rebuilt when layoutType changes.
     */
    public void setRefreshData(long classId, String keyWord, int layoutType) {
        classifyId = classId;
        pageNum = 1;
        // Turns load-more back on in case an earlier search ended with no more data.
        refreshLayout.setNoMoreData(false);
        this.layoutType = layoutType;
        this.keyWord = keyWord;
        // Clears the old results right away, so they do not stay on screen while the new query
        // runs.
        homeYsxAdapter.setNewData(null);
        presenter.QueryProductsApp();
    }


    private void initRv() {
        // A layoutType of 0 or 2 gives a two-column grid. Any other value gives a single vertical
        // list with spacing decoration.
        if (layoutType == 0 || layoutType == 2) {
            //两列网格布局
            gridLayoutManager = new GridLayoutManager(mActivity, 2);
            search_detail_rv.setLayoutManager(gridLayoutManager);
            homeYsxAdapter = new HomeYsxAdapter(null);
            search_detail_rv.setAdapter(homeYsxAdapter);
        } else {
            //单列布局
            linearLayoutManager1 = new LinearLayoutManager(mActivity);
            linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
            search_detail_rv.setLayoutManager(linearLayoutManager1);
            search_detail_rv.addItemDecoration(
                    new SpaceItemDecoration1(0, (int) getResources().getDimension(R.dimen.x_5dp),3));
            homeYsxAdapter = new HomeYsxAdapter(null);
            search_detail_rv.setAdapter(homeYsxAdapter);
        }
        homeYsxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击跳转
                startActivity(new Intent(mActivity, CasePreActivity.class)
                        .putExtra("shopId", homeYsxAdapter.getData().get(position).getId())
                        .putExtra("mode", 3));
            }
        });
    }

    private void initLsn() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // With a page count of 3, pageNum 3 stops here with no more data, while pageNum 2
                // moves on to request page 3.
                if (homeYsxBean == null || pageNum >= homeYsxBean.getPageCount()) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    presenter.QueryProductsApp();
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageNum = 1;
                presenter.QueryProductsApp();
                // Clears an earlier no-more-data state, so load-more works again after a refresh.
                refresh.setNoMoreData(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onFinsh();
        // The next view creation queries page 1 again.
        pageNum = 1;
    }

    @Override
    public void Success(String json) {
        // The parsed response replaces homeYsxBean, so later load-more checks use this response's
        // page count.
        homeYsxBean = baseGson.fromJson(json, HomeYsxBean.class);
        if (homeYsxBean != null && homeYsxBean.getData() != null && homeYsxBean.getData().size() > 0) {
            if (pageNum == 1) {
                for (int i = 0 ; i < homeYsxBean.getData().size() ; i++){
                    // Every item is stamped with the current layoutType before it reaches the
                    // adapter. This is done for both the first page and appended pages.
                    homeYsxBean.getData().get(i).setLayoutType(layoutType);
                }
                // On page 1, the data replaces the list and the refresh is finished. Any later
                // page is appended and the load-more is finished. An empty or missing list leaves
                // the adapter as it is.
                homeYsxAdapter.setNewData(homeYsxBean.getData());
                refreshLayout.finishRefresh();
            } else {
                for (int i = 0 ; i < homeYsxBean.getData().size() ; i++){
                    homeYsxBean.getData().get(i).setLayoutType(layoutType);
                }
                homeYsxAdapter.addData(homeYsxBean.getData());
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void Error(String message, int status) {
        ToastUtils.showToast(mActivity, message);
        if (pageNum > 1) {
            // This undoes the increment made by load-more. For example, a failed request for page
            // 3 puts pageNum back at 2, so the next load-more asks for page 3 again.
            pageNum--;
        }
        // refreshLayout can be null after onFinsh. Both finish calls run because either a refresh
        // or a load-more may be pending.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        HashMap<String, String> map = new HashMap<>();
        // With pageNum 2, the map sends PageIndex "2" and PageSize "10", and Orderby is always
        // "0".
        map.put("FirstCategoryId", classifyId + "");
        map.put("Keyword", keyWord);
        map.put("PageIndex", pageNum + "");
        map.put("PageSize", pageSize + "");
        map.put("Orderby", "0");
        return map;
    }
}
