/*
 * Shows a paged list of plans inside a pull-to-refresh layout, fetched through the presenter,
 * which reads the page parameters from getMapInfo and reports back through Success or Error. A
 * pull-to-refresh resets the page to 1 and replaces the list. A load-more gesture asks for the
 * next page until the total page count from the last non-empty response is reached. Success and
 * Error both close the refresh and load-more indicators, and Error steps the page back so the next
 * load-more asks for the failed page again.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XKhAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XKhBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 考核计划
 */
public class XKhActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {
    private RecyclerView x_kh_rv;
    private LinearLayoutManager layoutManager;
    private XKhAdapter xKhAdapter;
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private SmartRefreshLayout x_kh_sf;

    /**
     * One-based page index that getMapInfo sends with each request, so it must be updated before
     * the presenter is called.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total page count from the last non-empty response; while it is 0, a load-more ends at once
     * with no more data.
     */
    private int allPage = 0;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_kh);
        initViews();
        initRv();
        // The first request goes out with pageIndex 1 before the listeners are attached.
        presenter.GetInspectionPlanListPage();
        initLsn();
    }


    private void initViews() {
        titleName = (TextView) findViewById(R.id.title_name);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        x_kh_sf = (SmartRefreshLayout) findViewById(R.id.x_kh_sf);
        x_kh_rv = (RecyclerView) findViewById(R.id.x_kh_rv);
        titleName.setText("考核计划");
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_kh_rv.setLayoutManager(layoutManager);
        xKhAdapter = new XKhAdapter();
        x_kh_rv.setAdapter(xKhAdapter);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());

        x_kh_sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request because the presenter reads pageIndex through
                // getMapInfo; clearing no-more-data lets load-more work again after an earlier end
                // of list.
                pageIndex = 1;
                presenter.GetInspectionPlanListPage();
                x_kh_sf.setNoMoreData(false);
            }
        });

        x_kh_sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With allPage 3, pageIndex 2 becomes 3 and is requested; at 3 the layout is told
                // there is no more data.
                if (pageIndex < allPage) {
                    pageIndex += 1;
                    presenter.GetInspectionPlanListPage();
                } else {
                    x_kh_sf.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void Success(String resultData) {
        XKhBean xKhBean = baseGson.fromJson(resultData, XKhBean.class);
        if (xKhBean != null && xKhBean.getData() != null && xKhBean.getData().size() > 0) {
            allPage = xKhBean.getPageCount();
            // Page 1 replaces the adapter contents, while any later page appends to them.
            if (pageIndex == 1) {
                xKhAdapter.setNewData(xKhBean.getData());
                x_kh_sf.finishRefresh();
            } else {
                xKhAdapter.addData(xKhBean.getData());
                x_kh_sf.finishLoadMore();
            }
        } else {
            // An empty page 1 clears the list behind an empty view; an empty later page leaves the
            // rows already shown.
            if (pageIndex == 1) {
                //空页面
                View view = LayoutInflater.from(XKhActivity.this).inflate(R.layout.emptyview_data1, null);
                xKhAdapter.setEmptyView(view);
                xKhAdapter.setNewData(null);
            }
            // Both are finished because the response may answer either a refresh or a load-more.
            x_kh_sf.finishRefresh();
            x_kh_sf.finishLoadMore();
        }

    }

    @Override
    public void SuccessZs(String resultData) {

    }

    @Override
    public void Error(String msg, int code) {
        // Undoes the load-more increment, so a failure on page 3 leaves pageIndex at 2 and the
        // next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        x_kh_sf.finishRefresh();
        x_kh_sf.finishLoadMore();
    }

    /**
     * Query parameters for the list request, with the page values sent as decimal strings.
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("pageIndex", "" + pageIndex);
        mapInfo.put("pageSize", "" + pageSize);
        mapInfo.put("test", "0");
        return mapInfo;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }
}
