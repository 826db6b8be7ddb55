/*
 * Lists the user's score records. onCreate builds the RecyclerView and adapter, then asks the
 * presenter to load the records, and Success turns the JSON reply into adapter data or an empty
 * view. Tapping any row opens XZsActivity. Among the contract callbacks, only Success does any
 * work.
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
import com.peltanix.zdap.adapter.XCjAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XCjBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;

import java.util.Map;

public class XCjActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View{
    private RelativeLayout titleBackBtn;
    private RecyclerView x_cj_rv;
    private TextView titleName;
    private LinearLayoutManager layoutManager;
    private XCjAdapter xCjAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_cj);
        initViews();
        initRv();
        // The records are requested only here, after initRv has created the adapter that Success
        // fills; they are not reloaded on resume.
        presenter.FindPeoplePlanByUserid();
        initLsn();
    }

    private void initViews() {
        titleName = findViewById(R.id.title_name);
        titleBackBtn =  findViewById(R.id.title_back_btn);
        x_cj_rv = findViewById(R.id.x_cj_rv);
        titleName.setText("成绩查询");
    }
    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_cj_rv.setLayoutManager(layoutManager);
        xCjAdapter = new XCjAdapter();
        x_cj_rv.setAdapter(xCjAdapter);
    }
    private void initLsn() {
        xCjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same screen, and neither the position nor the row data is
                // passed on.
                startActivity(new Intent(XCjActivity.this,XZsActivity.class));
            }
        });
        titleBackBtn.setOnClickListener(view -> finish());
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public Map<String, String> getMapInfo() {
        // This screen supplies no parameter map.
        return null;
    }

    @Override
    public void Success(String kk) {
        XCjBean xCjBean = baseGson.fromJson(kk, XCjBean.class);
        // A non-empty list replaces the adapter data; a null bean, a null list or zero items shows
        // the empty view instead and clears the old rows.
        if(xCjBean!=null&&xCjBean.getData()!=null&&xCjBean.getData().size()>0){
            xCjAdapter.setNewData(xCjBean.getData());
        }else{
            xCjAdapter.setEmptyView(getEmptyView());
            xCjAdapter.setNewData(null);
        }
    }

    @Override
    public void SuccessZs(String data) {

    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

    @Override
    public void Error(String msg, int indexCode) {

    }
}
