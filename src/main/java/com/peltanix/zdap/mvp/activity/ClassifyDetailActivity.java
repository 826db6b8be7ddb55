/*
 * Shows the products of one second-level category in a two-column grid, with paging and two sort
 * orders. The category id and title come from the intent. getMapInfo turns classifyId, pageNum,
 * pageSize and Orderby into the query map, and every request goes through
 * presenter.QueryProductsApp. Success parses the JSON reply into homeYsxBean, replacing the grid
 * when pageNum is 1 and appending otherwise. The parsed page count later decides whether load-more
 * asks for another page. Refresh and both sort buttons set pageNum back to 1 before requesting,
 * while load-more raises it first.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ClassifyDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.HomeYsxBean;
import com.peltanix.zdap.mvp.contract.ClassifyContract;
import com.peltanix.zdap.mvp.presenter.ClassifyPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.HashMap;
import java.util.Map;

public class ClassifyDetailActivity extends BaseMvpActivity<ClassifyPresenter> implements ClassifyContract.View {

    /**
     * Title text from the "titleName" extra; it is null when the extra is absent.
     */
    private String name;
    private RecyclerView classify_detail_rv;
    private TextView classify_detail_all_btn;
    private TextView classify_detail_new_btn;
    private RelativeLayout titleBackBtn;
    private TextView titleName;

    private SmartRefreshLayout refreshLayout;
    private GridLayoutManager gridLayoutManager;
    private ClassifyDetailAdapter classifyDetailAdapter;
    /**
     * The 1-based page index; it must already hold the page being asked for when QueryProductsApp
     * runs, because getMapInfo reads it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the "classifyId" extra (lower-case c), defaulting to 0, and sent as
     * SecondCategoryId.
     */
    private long classifyId = 0;

    /**
     * The last parsed reply, whose page count gates load-more. It starts as an empty bean so the
     * first load-more check has an object to read. It becomes null if parsing yields null, and
     * load-more then reports no more data.
     */
    private HomeYsxBean homeYsxBean = new HomeYsxBean();
    /**
     * The sort order sent as Orderby: 0 after the all button and 1 after the new button.
     */
    private int Orderby = 0;

    @Override
    public ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_detail);
        // Views are looked up before the grid is built and the listeners are attached, since
        // initRv and initLsn dereference them; the first request goes out with pageNum 1 and
        // Orderby 0.
        initViews();

        initRv();
        presenter.QueryProductsApp();
        initLsn();
    }

    private void initViews() {
        name = getIntent().getStringExtra("titleName");
        classifyId = getIntent().getLongExtra("classifyId",0);
        classify_detail_rv = findViewById(R.id.classify_detail_rv);
        classify_detail_all_btn = findViewById(R.id.classify_detail_all_btn);
        classify_detail_new_btn = findViewById(R.id.classify_detail_new_btn);
        refreshLayout = findViewById(R.id.refreshLayout);
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);

        titleName.setText(name);
    }

    private void initRv() {
        gridLayoutManager = new GridLayoutManager(this, 2);
        classify_detail_rv.setLayoutManager(gridLayoutManager);
        classify_detail_rv.addItemDecoration(new SpaceItemDecoration1(0, (int) getResources().getDimension(R.dimen.x_10dp), 1));
        classifyDetailAdapter = new ClassifyDetailAdapter();
        classify_detail_rv.setAdapter(classifyDetailAdapter);
    }

    private void initLsn() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                // Example: with a page count of 3, pageNum 3 ends loading in the no-more-data
                // state, while pageNum 2 becomes 3 and that page is requested.
                if (homeYsxBean == null || pageNum >= homeYsxBean.getPageCount()) {
                    refreshLayout1.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    presenter.QueryProductsApp();
                }


            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout2) {
                pageNum = 1;
                presenter.QueryProductsApp();
                // Clears a no-more-data state left by an earlier load-more, so paging can resume
                // from page 1.
                refreshLayout2.setNoMoreData(false);
            }
        });

        titleBackBtn.setOnClickListener(new ClassifyDetailClickLsn());
        classify_detail_new_btn.setOnClickListener(new ClassifyDetailClickLsn());
        classify_detail_all_btn.setOnClickListener(new ClassifyDetailClickLsn());

        classifyDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens CasePreActivity for the tapped product, passing its id as "shopId" and
                // mode 3.
                startActivity(new Intent(ClassifyDetailActivity.this, CasePreActivity.class).putExtra("shopId", classifyDetailAdapter.getData().get(position).getId()).putExtra("mode", 3));
            }
        });

    }

    @Override
    public void Success(String response) {

        Log.v("Success", response);
        homeYsxBean = baseGson.fromJson(response, HomeYsxBean.class);
        if (homeYsxBean != null && homeYsxBean.getData() != null) {
            if (homeYsxBean.getData().size() > 0) {

                // Page 1 comes from onCreate, a refresh or a sort change, so it replaces the grid;
                // later pages are appended.
                if (pageNum == 1) {
                    classifyDetailAdapter.setNewData(homeYsxBean.getData());
                    refreshLayout.finishRefresh();
                } else {
                    classifyDetailAdapter.addData(homeYsxBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                // An empty data list or a failed parse stops both indicators, since this method
                // cannot tell whether a refresh or a load-more made the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void Error(String errorMsg, int mode) {
        ToastUtils.showToast(errorMsg);
        // A failed page is requested again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are stopped because the failed call may have come from either a refresh
        // or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        // Example: classifyId 42 on page 2 with the new sort gives SecondCategoryId "42",
        // PageIndex "2", PageSize "10", Orderby "1".
        map.put("SecondCategoryId", classifyId + "");
        map.put("PageIndex", pageNum + "");
        map.put("PageSize", pageSize + "");
        map.put("Orderby", Orderby + "");
        return map;
    }

    /**
     * One click handler serves the back button and both sort buttons and dispatches on the view
     * id; it keeps no state, so each button gets its own instance.
     */
    class ClassifyDetailClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back_btn:
                    finish();
                    break;

                case R.id.classify_detail_all_btn:
                    // The sort buttons reset pageNum to 1, so changing the order reloads from the
                    // first page and Success replaces the list.
                    clearTextState(classify_detail_all_btn);
                    Orderby = 0;
                    pageNum = 1;
                    // Lets load-more work again after the previous order ran out of pages.
                    refreshLayout.setNoMoreData(false);
                    presenter.QueryProductsApp();
                    break;

                case R.id.classify_detail_new_btn:
                    clearTextState(classify_detail_new_btn);
                    Orderby = 1;
                    pageNum = 1;
                    refreshLayout.setNoMoreData(false);
                    presenter.QueryProductsApp();
                    break;
            }
        }
    }

    /**
     * Resets both sort buttons to the neutral color, then highlights the given one; the highlight
     * must come last or the reset would overwrite it.
     */
    private void clearTextState(TextView textView) {
        classify_detail_new_btn.setTextColor(Color.parseColor("#666666"));

        classify_detail_all_btn.setTextColor(Color.parseColor("#666666"));

        textView.setTextColor(Color.parseColor("#058CFB"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references after the base teardown has run.
        classify_detail_rv = null;
        classify_detail_all_btn = null;
        classify_detail_new_btn = null;
        titleName = null;
        titleBackBtn = null;
    }
}
