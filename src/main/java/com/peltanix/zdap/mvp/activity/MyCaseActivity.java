/*
 * Shows a paged list of uploaded cases under two tabs, "平台案例" and "我的案例", loading each page
 * through MyClassifyPresenter.FindUpdateCase. The presenter reads getMapInfo for the paging, sort
 * and tab-dependent filter, and passes JSON back to Success. Success parses it into OutCaseFind,
 * replacing the list on page 1 and appending on later pages. pageIndex, sort and the inherited
 * indexPostType are the shared state: pull-to-refresh, tab taps and a Boolean EventBus event reset
 * to page 1, while load-more advances until the response's page count. Tapping an item child opens
 * CasePreviewActivity2 with the case's details.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyCaseAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CaseStatusBean;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.activity.CasePreviewActivity2;
import com.peltanix.zdap.zyw.entity.OutCaseFind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCaseActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {
    private ImageView btn_save, iv_back;
    private TextView tv_menu1, tv_menu2;
    private RecyclerView recyclerView;
    /**
     * Classification label passed to the preview; it keeps the last value set, so an unmapped
     * classification reuses the previous tap's label, or null if none was set.
     */
    private String type;
    /**
     * One-based page number sent as PageIndex; every reload path sets it to 1 before fetching.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * 3 for the first tab and 4 for the second; starting at 3 makes the first tap on tv_menu1 a
     * no-op.
     */
    private int sort = 3;
    private RefreshLayout mRefreshLayout;
    private MyCaseAdapter myCaseAdapter;
    /**
     * Last parsed response, kept only for getPageCount in load-more; null until the first
     * successful parse.
     */
    private OutCaseFind outCaseFind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_my);
        initViews();
        initLsn();
    }

    private void initViews() {
        btn_save = findViewById(R.id.btn_save);
        tv_menu1 = findViewById(R.id.tv_menu1);
        tv_menu2 = findViewById(R.id.tv_menu2);
        iv_back = findViewById(R.id.iv_back);
        mRefreshLayout = findViewById(R.id.refreshLayout2);
        recyclerView = findViewById(R.id.recyclerView);
        tv_menu1.setText("平台案例");
        tv_menu2.setText("我的案例");

        // Registration here pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The first load uses sort 3; whether Type is sent depends on indexPostType as the base
        // class holds it.
        presenter.FindUpdateCase();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent1(Boolean caseStatus) {
        pageIndex = 1;
        presenter.FindUpdateCase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initLsn() {

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with a page count of 3: loads go 1→2→3, and the next pull at 3 ends with
                // no-more-data. Before any response, only finishRefresh is called here.
                if (outCaseFind != null) {
                    if (pageIndex < outCaseFind.getPageCount()) {
                        pageIndex++;
                        presenter.FindUpdateCase();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            presenter.FindUpdateCase();
            // Clearing the no-more-data flag re-enables load-more after a tab had reached its last
            // page; the refresh indicator closes immediately, before the response arrives.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        });

        // One listener class dispatches by view id; btn_save has no case there, so its taps do
        // nothing.
        btn_save.setOnClickListener(new OnMyCaseOnClickLsn());
        tv_menu1.setOnClickListener(new OnMyCaseOnClickLsn());
        tv_menu2.setOnClickListener(new OnMyCaseOnClickLsn());
        iv_back.setOnClickListener(new OnMyCaseOnClickLsn());

        iv_back.setColorFilter(Color.parseColor("#333333"));
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void Success(String success) {
        // The local variable shadows the field, and the field is replaced only on a non-null
        // parse, so a null result keeps the previous page count.
        OutCaseFind outCaseFind = baseGson.fromJson(success, OutCaseFind.class);
        if (outCaseFind != null) {
            this.outCaseFind = outCaseFind;
            // Only the first DataBean's case list is used. An empty or missing data list clears
            // the list on page 1 and closes the load-more indicator on later pages.
            if (outCaseFind.getData() != null && outCaseFind.getData().size() > 0) {
                if (pageIndex == 1) {
                    if (myCaseAdapter != null) {
                        myCaseAdapter.setNewData(outCaseFind.getData().get(0).getUploadCaseResponse());
                        mRefreshLayout.finishRefresh();
                    } else {
                        myCaseAdapter = new MyCaseAdapter(R.layout.item_case_home, outCaseFind.getData().get(0).getUploadCaseResponse());
                        myCaseAdapter.setEmptyView(getEmptyView());
                        recyclerView.setAdapter(myCaseAdapter);
                        // This listener is attached only when page 1 creates the adapter;
                        // setNewData on later refreshes keeps it.
                        myCaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            List<OutCaseFind.DataBean.UploadCaseResponseBean> data = adapter.getData();
                            adapter.getData();
                            Intent intent = new Intent(this, CasePreviewActivity2.class);
                            intent.putExtra("isList", true);
                            intent.putExtra("isNet", true);
                            OutCaseFind.DataBean.UploadCaseResponseBean uploadCaseResponseBean = data.get(position);
                            // Certificate and CertNo are sent only when StringUtil.isNotEmpty
                            // accepts the certificate.
                            if (StringUtil.isNotEmpty(uploadCaseResponseBean.getCertificate(), true)) {
                                intent.putExtra("Certificate", uploadCaseResponseBean.getCertificate());
                                intent.putExtra("CertNo", uploadCaseResponseBean.getCertificateNumber());
                            }
                            intent.putExtra("isNet", true);
                            intent.putExtra("caseId", uploadCaseResponseBean.getId());
                            intent.putExtra("status", uploadCaseResponseBean.getCaseStatus());
                            // The classification is cast to int before matching, so 2.0 becomes 2
                            // and maps to "审计"; values outside 0–3 leave type unchanged.
                            switch ((int) uploadCaseResponseBean.getClassification()) {
                                case 0:
                                    type = "会计核算";
                                    break;
                                case 1:
                                    type = "财务管理";
                                    break;
                                case 2:
                                    type = "审计";
                                    break;
                                case 3:
                                    type = "税务";
                                    break;
                            }
                            intent.putExtra("type", type);
                            startActivity(intent);
                        });
                    }
                } else {
                    if (myCaseAdapter != null) {
                        myCaseAdapter.addData(outCaseFind.getData().get(0).getUploadCaseResponse());
                        mRefreshLayout.finishLoadMore();
                    } else {
                        // The adapter is created here only when no page-1 result ever built it,
                        // and its child-click listener does nothing.
                        myCaseAdapter = new MyCaseAdapter(R.layout.item_case_home, outCaseFind.getData().get(0).getUploadCaseResponse());
                        myCaseAdapter.setEmptyView(getEmptyView());
                        recyclerView.setAdapter(myCaseAdapter);
                        myCaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        });
                    }
                }
            } else if (pageIndex == 1) {
                if (myCaseAdapter != null) {
                    myCaseAdapter.setNewData(new ArrayList<>());
                }
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void Error(String msg, int status) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Both branches send Status 4, Classification 4 and SourceType 2 along with paging and
        // sort; only indexPostType 1 adds Type "1". Example: the second tab on page 3 sends
        // PageIndex "3", PageSize "20", Sort "4" and no Type.
        Map<String, String> mapInfo = null;
        if (indexPostType == 1) {
            mapInfo = new HashMap<>();
            mapInfo.put("Status", "4");
            mapInfo.put("Classification", "4");
            mapInfo.put("SourceType", "2");
            mapInfo.put("PageIndex", pageIndex + "");
            mapInfo.put("PageSize", pageSize + "");
            mapInfo.put("Sort", sort + "");
            mapInfo.put("Type", "1");
        } else {
            mapInfo = new HashMap<>();
            mapInfo.put("Status", "4");
            mapInfo.put("Classification", "4");
            mapInfo.put("SourceType", "2");
            mapInfo.put("PageIndex", pageIndex + "");
            mapInfo.put("PageSize", pageSize + "");
            mapInfo.put("Sort", sort + "");
        }
        return mapInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CaseStatusBean caseStatus) {

    }


    class OnMyCaseOnClickLsn implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    toFinish();
                    break;
                case R.id.tv_menu1:
                    // The sort guard makes re-tapping the active tab a no-op; a switch resets
                    // paging and the no-more flag, fetches, then sets the chosen tab to 18 sp dark
                    // text and the other to 14 sp grey.
                    if (sort != 3) {
                        sort = 3;
                        indexPostType = 1;
                        pageIndex = 1;
                        mRefreshLayout.setNoMoreData(false);
                        presenter.FindUpdateCase();
                        tv_menu2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        tv_menu2.setTextColor(Color.parseColor("#666666"));
                        tv_menu1.setTextColor(Color.parseColor("#333333"));
                        tv_menu1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                    break;
                case R.id.tv_menu2:
                    if (sort != 4) {
                        sort = 4;
                        indexPostType = 2;
                        pageIndex = 1;
                        mRefreshLayout.setNoMoreData(false);
                        presenter.FindUpdateCase();
                        tv_menu2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        tv_menu1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        tv_menu1.setTextColor(Color.parseColor("#666666"));
                        tv_menu2.setTextColor(Color.parseColor("#333333"));
                    }
                    break;
            }
        }
    }

    /**
     * Clears the view, adapter and response references before finishing; it is reached from the
     * back icon and from the system back key.
     */
    private void toFinish() {
        btn_save = null;
        tv_menu1 = null;
        tv_menu2 = null;
        mRefreshLayout = null;
        myCaseAdapter = null;
        outCaseFind = null;
        iv_back = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then toFinish clears the same fields as the
        // on-screen back icon.
        super.onBackPressed();
        toFinish();
    }

}
