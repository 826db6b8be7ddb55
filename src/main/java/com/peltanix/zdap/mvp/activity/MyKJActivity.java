/*
 * Shows the user's course files as a paged, pull-to-refresh list. initViews sends the first
 * GetCourceFilesListByPage request, and every later request reuses that call with the page number
 * in the shared index field, which getMapInfo turns into pageIndex and pageSize. Success parses
 * each response into myKjBean, creating or replacing the adapter's rows for page 1 and appending
 * for later pages. Error rolls index back so a failed page is fetched again on the next load-more.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyKJAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.MyKjBean;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明： 我的课件
 */
public class MyKJActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {
    private TextView tv_title;
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private MyKJAdapter myKJAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number: refresh resets it, load-more raises it, and Error lowers it after a
     * failed page.
     */
    private int index = 1;
    private int pageSize = 20;
    private ImageView iv_back;
    private LinearLayout ll_temp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kj);
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        tv_title.setText("我的课件");
        // The first request goes out before initRv and initLsn run, with index 1.
        presenter.GetCourceFilesListByPage();
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initLsn() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When pages remain the index advances and the file request below loads the next page.
                if (myKjBean != null) {
                    if (index < myKjBean.getPageCount()) {
                        ++index;
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                } else
                    mRefreshLayout.finishRefresh();
                // Runs on every load-more unless no pages are left.
                presenter.GetCourceFilesListByPage();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reloads page 1 and clears the no-more-data flag; the indicator is closed at once rather
        // than when the response arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            index = 1;
            presenter.GetCourceFilesListByPage();
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishRefresh();
        });
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    private MyKjBean myKjBean;

    @Override
    public void Success(String json) {
        // Parsed into a local first so a response that parses to null keeps the previous myKjBean
        // and its page count.
        MyKjBean myKjBean2 = baseGson.fromJson(json, MyKjBean.class);
        if (myKjBean2 != null) {
            this.myKjBean = myKjBean2;
            if (myKjBean.getData() != null && myKjBean.getData().size() > 0) {
                // Page 1 builds the adapter on first use and replaces its rows afterwards; later
                // pages append.
                if (index == 1) {
                    if (myKJAdapter == null) {
                        myKJAdapter = new MyKJAdapter(R.layout.item_kj_file, myKjBean.getData());
                        myKJAdapter.setEmptyView(getEmptyView());
                        recyclerView.setAdapter(myKJAdapter);
                    } else {
                        myKJAdapter.setNewData(myKjBean.getData());
                        mRefreshLayout.finishRefresh();
                    }
                } else {
                    myKJAdapter.addData(myKjBean.getData());
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                // An empty page clears the rows only on page 1 with an existing adapter; past page
                // 1 the loaded rows stay.
                if (index == 1 && myKJAdapter != null) {
                    myKJAdapter.setNewData(myKjBean.getData());
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        } else {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void Error(String errorMsg, int errorCode) {
        // With index 3 failing it drops to 2, so the next load-more asks for page 3 again; page 1
        // is never lowered.
        if (index > 1) {
            index--;
        }
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Page 2 gives pageIndex "2" and pageSize "20".
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", index + "");
        map.put("pageSize", pageSize + "");
        return map;
    }
}
