/*
 * Shows a paged list of operation-log entries for the case id passed in the launching intent, five
 * entries per page. onCreate inflates the layout, binds the views, reads the case id and asks the
 * presenter for page 1. Results come back through showList, showMore or showRefresh. The load-more
 * and pull-to-refresh listeners share pageIndex. Both the back arrow and the back key leave
 * through onFinsh.
 */
package com.peltanix.zdap.zyw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.zyw.adapter.RecordAdapter;
import com.peltanix.zdap.zyw.contract.OperatorContract;
import com.peltanix.zdap.zyw.entity.OperatorLogBeanOut;
import com.peltanix.zdap.zyw.presenter.OperatorPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseMvpActivity<OperatorPresenter> implements OperatorContract.View {

    TextView tv_title;
    ImageView iv_back;
    RecyclerView recyclerView;
    SmartRefreshLayout mRefreshLayout;
    private RecordAdapter adapter;
    /**
     * 1-based page number. Load-more increments it before each request and refresh resets it to 1,
     * so after two load-mores it is 3.
     */
    private int pageIndex = 1;

    /**
     * Taken from the "caseId" intent extra, 0 when the extra is absent.
     */
    private long caseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        // Order matters: initLHView uses the views bound here, and initValue needs the caseId read
        // in initLHView.
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    @Override
    public OperatorPresenter createPresenter() {
        return new OperatorPresenter();
    }

    private void initWidget() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout2);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinsh();
            }
        });
    }
    protected void initLHView(Bundle savedInstanceState) {
        tv_title.setText("操作记录");
        // A single-span vertical staggered grid, so items lay out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        caseId = getIntent().getLongExtra("caseId", 0);
    }


    public void initValue(Bundle savedInstanceState) {
        // First page request. Its result arrives in showList, which creates the adapter that
        // showMore and showRefresh later rely on.
        presenter.OperationLog(caseId, 5, pageIndex);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is not decremented if the request returns nothing, so the next
                // load-more asks for the following page.
                pageIndex ++;
                presenter.OperationLogMore(caseId, 5, pageIndex);
            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            presenter.OperationLogRef(caseId, 5, pageIndex);
        });
    }


    @Override
    public void showList(List<OperatorLogBeanOut> list) {
        // The adapter is created on the first result only, and later results replace its data.
        if (adapter == null) {
            adapter = new RecordAdapter(R.layout.item_record, list);
            adapter.setEmptyView(getEmptyView());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void showMore(List<OperatorLogBeanOut> list) {
        // A null or empty page switches the footer to its no-more-data state, which stops further
        // load-more calls. Otherwise the rows are appended and the footer closes after 2000 ms.
        if (list != null && list.size() != 0) {
            adapter.addData(list);
            mRefreshLayout.finishLoadMore(2000);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showRefresh(List<OperatorLogBeanOut> list) {
        if (list != null && list.size() != 0) {
            adapter.setNewData(list);
        } else {
            // An empty or null refresh result clears the list so the empty view appears.
            adapter.setNewData(new ArrayList<>());
        }
        mRefreshLayout.finishRefresh(2000);
    }


    protected int setBaseContextView() {
        return R.layout.activity_record;
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    private void onFinsh() {
        // Swaps in another layout and drops the view and adapter references before finishing.
        setContentView(R.layout.emptity_activity);
        tv_title = null;
        iv_back = null;
        adapter = null;
        if (adapter != null) adapter.setNewData(null);
        adapter = null;
        mRefreshLayout = null;
        recyclerView = null;
        finish();
    }
}
