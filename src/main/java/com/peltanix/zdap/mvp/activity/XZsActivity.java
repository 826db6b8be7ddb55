/*
 * Shows a scrolling list of items that the presenter fetches as JSON, and opens a detail screen
 * for the tapped item. onCreate binds the views, builds the RecyclerView and its adapter, asks the
 * presenter for data through GetMineCertificateList, and then wires the click listeners. The
 * presenter answers through Success, which parses the reply into XZsBean and either fills the
 * adapter or shows the empty view. A tapped row's id goes to XZsDetailActivity as the long extra
 * "zsId".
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
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XZsAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XZsBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;

import java.util.Map;

public class XZsActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {
    private TextView titleName;
    private RelativeLayout titleBackBtn;
    private RecyclerView x_zs_rv;
    private LinearLayoutManager layoutManager;
    private XZsAdapter xZsAdapter;
    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_zs);
        initViews();
        // The adapter is created here, before the request is made, so Success always has an
        // adapter to fill.
        initRv();
        presenter.GetMineCertificateList();
        initLsn();

    }

    private void initViews() {
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        x_zs_rv = findViewById(R.id.x_zs_rv);
        titleName.setText("我的证书");
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_zs_rv.setLayoutManager(layoutManager);
        xZsAdapter = new XZsAdapter();
        x_zs_rv.setAdapter(xZsAdapter);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(v -> {
            finish();
        });


        xZsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is read from the adapter's current data at the clicked position, so
                    // it matches whatever list Success last set.
                    startActivity(new Intent(XZsActivity.this, XZsDetailActivity.class).
                            putExtra("zsId", xZsAdapter.getData().get(position).getId()));

            }
        });

    }


    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void Success(String result) {
        XZsBean xZsBean = baseGson.fromJson(result, XZsBean.class);
        // A null parse, null data and an empty list all fall to the else branch. For example, a
        // reply with an empty data array shows the empty view instead of a blank list.
        if (xZsBean != null && xZsBean.getData() != null && xZsBean.getData().size() > 0) {
            xZsAdapter.setNewData(xZsBean.getData());
        }else{
            xZsAdapter.setEmptyView(getEmptyView());
            // Setting null data clears any rows left from an earlier reply, so only the empty view
            // remains.
            xZsAdapter.setNewData(null);
        }
    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public void SuccessZs(String result) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

}
