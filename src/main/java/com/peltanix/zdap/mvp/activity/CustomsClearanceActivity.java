/*
 * Lists pass records for the exam whose id arrives as the gradeId extra. getData asks
 * MyClassifyPresenter for page 1 with up to 1000 rows, and the presenter answers through Success
 * or Error. Success replaces the PassChildAdapter data; Error stops the refresh and shows the
 * message. Pull-to-refresh raises index and repeats the same request.
 */
package com.peltanix.zdap.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PassChildAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CashierPaymentBean;
import com.peltanix.zdap.entity.PassGuanZEntity;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;

import java.util.List;
import java.util.Map;

/**
 * @Description: 通关记录
 */
public class CustomsClearanceActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {
    ImageView iv_back;
    TextView tv_title;
    private ConstraintLayout cl_top;
    RecyclerView recyclerView;
    SmartRefreshLayout mRefreshLayout;
    private PassChildAdapter passChildAdapter;
    /**
     * Counts pull-to-refresh runs; 0 means the first load, and any higher value tells Success to
     * also stop the refresh indicator.
     */
    private int index = 0;
    /**
     * Exam id taken from the gradeId extra; it is 0 when the extra is absent.
     */
    private long ExamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainn_zhang);
        initLHView(savedInstanceState);
        initValue();
    }

    /**
     * 请求接口
     */
    private void initValue() {
        getData();
        // Load-more is marked as having no more data, so only pull-to-refresh triggers further
        // requests.
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // index is not sent with the request; it only tells Success that a refresh is running.
            index++;
            getData();
        });
    }

    /**
     * 初始化布局View
     *
     * @param savedInstanceState
     */
    protected void initLHView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        cl_top = findViewById(R.id.cl_top);
        iv_back.setColorFilter(Color.WHITE);
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout2);
        cl_top.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.black_333));
        tv_title.setText("通关记录");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinsh();
            }
        });
        ExamId = getIntent().getLongExtra("gradeId", 0L);
        // The adapter starts with no data, so the empty view shows until the first Success fills
        // it.
        passChildAdapter = new PassChildAdapter(R.layout.video_catalog_item, null);
        // A one-column vertical staggered grid, which lays the items out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        passChildAdapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(passChildAdapter);
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    /**
     * Both the back icon and the system back come here: an empty layout is swapped in and the
     * title and back views are dropped before finishing.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        tv_title = null;
        iv_back = null;
        finish();
    }

    @Override
    public void Success(String result) {
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
        // A response without a "Data" array lists nothing.
        JSONArray dataArray = jsonObject.getJSONArray("Data");
        // A missing Data array gives null, which the branches below treat like an empty list.
        List<PassGuanZEntity> changYongTools = dataArray == null ? null : JSONArray.parseArray(dataArray.toJSONString(), PassGuanZEntity.class);

        // Both branches set the list the same way; a refresh (index above 0) also stops the
        // refresh indicator after a 2000 ms delay.
        if (index == 0) {
            if (changYongTools != null && changYongTools.size() > 0) {
                passChildAdapter.setNewData(changYongTools);
            } else {
                // Passing null clears the list, so the empty view shows.
                passChildAdapter.setNewData(null);
            }
        } else {
            if (changYongTools != null && changYongTools.size() > 0) {
                passChildAdapter.setNewData(changYongTools);
            } else {
                passChildAdapter.setNewData(null);
            }
            mRefreshLayout.finishRefresh(2000);
        }
    }

    @Override
    public void Error(String result, int code) {
        // Ends any running refresh as failed, then shows the message as a toast.
        mRefreshLayout.finishRefresh(false);
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Returns null, so this screen passes no map of values.
        return null;
    }

    private void getData() {
        CashierPaymentBean cashierPaymentBean = new CashierPaymentBean();
        cashierPaymentBean.setExamId(ExamId);
        // Page 1 of size 1000 is requested every time, so a refresh reloads the whole list instead
        // of appending to it.
        cashierPaymentBean.setPageIndex(1);
        cashierPaymentBean.setPageSize(1000);
        presenter.GetJobTrainingEndRecord(cashierPaymentBean);
    }
}
