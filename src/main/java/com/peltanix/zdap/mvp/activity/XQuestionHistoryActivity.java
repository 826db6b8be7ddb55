/*
 * Shows a paged list of past practice-answer records for one certificate level and opens the
 * question list of a tapped record. onCreate asks the presenter for the first page. The
 * pull-to-refresh and load-more listeners reset or advance pageIndex before asking again, and
 * getMapInfo puts certificateLevelId, pageIndex and pageSize into a map. Success and Error then
 * stop the refresh layout's indicators. Success replaces the adapter data on page 1 and appends it
 * on later pages, while Error steps pageIndex back after a failed later page.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XQuestionHistoryAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XQuestionHistoryBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;

import java.util.HashMap;
import java.util.Map;

public class XQuestionHistoryActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private RelativeLayout titleBackBtn;
    private RecyclerView x_question_history_rv;
    private SmartRefreshLayout x_question_history_sf;
    private TextView titleName;
    private LinearLayoutManager layoutManager;
    private XQuestionHistoryAdapter historyAdapter;
    /**
     * Read from the launching intent in initViews, 0 when the extra is absent.
     */
    private long certificateLevelId;

    /**
     * Page count from the last non-empty reply; while it is 0, a load-more at pageIndex 1 ends
     * with no more data because 1 is not less than 0.
     */
    private int allPage = 0;
    /**
     * One-based page number sent with each request; the listeners and Error keep it in step with
     * what is shown.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_question_history);

        // The order matters: initRv uses the RecyclerView found by initViews, and initLsn uses the
        // adapter created by initRv.
        initViews();
        initRv();

        presenter.GetHistoryGradeList();

        initLsn();
    }

    private void initViews() {
        certificateLevelId=getIntent().getLongExtra("certificateLevelId",0);
        titleName=findViewById(R.id.title_name);
        titleName.setText("模拟答题记录");
        titleBackBtn = findViewById(R.id.title_back_btn);
        x_question_history_rv = findViewById(R.id.x_question_history_rv);
        x_question_history_sf=findViewById(R.id.x_question_history_sf);
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_question_history_rv.setLayoutManager(layoutManager);
        historyAdapter = new XQuestionHistoryAdapter();
        x_question_history_rv.setAdapter(historyAdapter);
    }

    private void initLsn() {
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped record's name, exam, case, grade and score into the extras,
                // and always marks the target as history with JNDType set.
                startActivity(new Intent(XQuestionHistoryActivity.this, XTaskQuestionListActivity.class)
                        .putExtra("name",historyAdapter.getData().get(position).getCaseName())
                        .putExtra("id",historyAdapter.getData().get(position).getExamId())
                        .putExtra("caseId",historyAdapter.getData().get(position).getCaseId())
                        .putExtra("gradeId",historyAdapter.getData().get(position).getGradeId())
                        .putExtra("isHistory",true)
                        .putExtra("JNDType",true)
                        .putExtra("historyScore",historyAdapter.getData().get(position).getScore()));
            }
        });
        titleBackBtn.setOnClickListener(v->{
            finish();
        });
        x_question_history_sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With allPage 3, pageIndex 2 becomes 3 and page 3 is requested; at pageIndex 3
                // the footer switches to no more data instead.
                if (pageIndex < allPage) {
                    pageIndex++;
                    presenter.GetHistoryGradeList();
                } else {
                    x_question_history_sf.finishLoadMoreWithNoMoreData();
                }
            }
        });
        x_question_history_sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts over at page 1 and clears the no-more-data flag so load-more works again
                // after a full list was reached.
                pageIndex = 1;
                presenter.GetHistoryGradeList();
                x_question_history_sf.setNoMoreData(false);
            }
        });
    }

    @Override
    public void Error(String message, int code) {
        // Undoes the increment made by load-more so the next attempt asks for the same page again;
        // page 1 never drops to 0.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both indicators are finished as failed because Error does not know whether a refresh or
        // a load-more was running.
        x_question_history_sf.finishLoadMore(false);
        x_question_history_sf.finishRefresh(false);
    }

    @Override
    public void SuccessZs(String s) {

    }

    @Override
    public void Success(String json) {
        XQuestionHistoryBean historyBean = baseGson.fromJson(json, XQuestionHistoryBean.class);
        // An empty or unparsable reply stops both indicators and leaves allPage unchanged; only on
        // page 1 is the list cleared and the empty view shown, so later pages keep their rows.
        if (historyBean == null || historyBean.getData() == null || historyBean.getData().size()<=0) {
            x_question_history_sf.finishLoadMore();
            x_question_history_sf.finishRefresh();
            if (pageIndex == 1) {
                historyAdapter.setEmptyView(getEmptyView());
                historyAdapter.setNewData(null);
            }
            return;
        }
        allPage = historyBean.getPageCount();
        // Page 1, from the first load or a refresh, replaces the list; any other page is appended
        // below the existing rows.
        if (pageIndex == 1) {
            historyAdapter.setNewData(historyBean.getData());
            x_question_history_sf.finishRefresh();
        } else {
            historyAdapter.addData(historyBean.getData());
            x_question_history_sf.finishLoadMore();
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        // Numbers are turned into strings by concatenation, e.g. pageIndex 2 becomes "2".
        map.put("certificateLevelId","" + certificateLevelId);
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }
}
