/*
 * Lists the skills of one certificate level, whose id and title come from the intent, and opens a
 * question detail screen for a tapped skill. The list is requested in onCreate and again 200 ms
 * after each onResume. As a result, the first opening sends two requests, and returning from a
 * detail screen refreshes the list. Each reply either fills the adapter and the kept copy of the
 * list, or shows the empty view.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TaskBasketInterfAdapter;
import com.peltanix.zdap.adapter.XTaskJndAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XTaskJndBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XTaskJndActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {


    private XTaskJndAdapter xTaskJndAdapter;
    private RelativeLayout titleBackBtn, EmptyView;
    private RecyclerView x_task_jnd_rv;
    private LinearLayoutManager layoutManager;//线性管理器
    private TextView titleName;

    private long certificateLevelId;
    private String name;
    /**
     * Kept from the last non-empty reply so that child clicks can look up skill ids by group and
     * row position.
     */
    private List<XTaskJndBean.DataBean.ItemDetailBeanX> itemDetailBeanX;

    /**
     * 获取presenter
     */
    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_task_jnd);
        initViews();
        presenter.GetSkillListByLevel();
        initRv();
        initLsn();
    }

    private void initViews() {
        name = getIntent().getStringExtra("name");
        certificateLevelId = getIntent().getLongExtra("certificateLevelId", 0);
        x_task_jnd_rv = findViewById(R.id.x_task_jnd_rv);
        titleName = findViewById(R.id.title_name);
        EmptyView = findViewById(R.id.EmptyView);
        titleBackBtn = findViewById(R.id.title_back_btn);
        titleName.setText(name);
        // EmptyView stays hidden until a reply comes back empty or a request fails.
        EmptyView.setVisibility(View.GONE);
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_task_jnd_rv.setLayoutManager(layoutManager);
        xTaskJndAdapter = new XTaskJndAdapter(this);
        x_task_jnd_rv.setAdapter(xTaskJndAdapter);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(v -> finish());
        xTaskJndAdapter.setOnItemClick(new TaskBasketInterfAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pCatePosition, int Position) {
                Log.e("onItemClick:" + Position);
            }

            @Override
            public void onItemChildClick(int pCatePosition, int Position, boolean isYs) {
                // pCatePosition indexes the group and Position the skill within it. The skill's id
                // is passed along with the level id and title.
                startActivity(new Intent(XTaskJndActivity.this, XQuestionDetailActivtiy.class)
                        .putExtra("certificateLevelId", certificateLevelId)
                        .putExtra("name", name)
                        .putExtra("skillId", itemDetailBeanX.get(pCatePosition).getItemDetail().get(Position).getId()));
            }

            @Override
            public void onItemXzChildClick(int pCatePosition, int Position, boolean isYs) {
                Log.e("onItemXzChildClick:" + Position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handler() binds to the looper of the thread running onResume. The 200 ms delay postpones
        // each refresh until shortly after the screen resumes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.GetSkillListByLevel();
            }
        }, 200);
    }

    @Override
    public void Success(String result) {
        // A null reply, null data, null list or empty list each show EmptyView. In those cases the
        // adapter and itemDetailBeanX keep whatever an earlier reply gave them.
        XTaskJndBean xTaskJndBean = baseGson.fromJson(result, XTaskJndBean.class);
        if (xTaskJndBean != null) {
            if (xTaskJndBean.getData() != null) {
                if (xTaskJndBean.getData().getItemDetail() != null) {
                    if (xTaskJndBean.getData().getItemDetail().size() > 0) {
                        EmptyView.setVisibility(View.GONE);
                        itemDetailBeanX = xTaskJndBean.getData().getItemDetail();
                        xTaskJndAdapter.setData(xTaskJndBean.getData().getItemDetail());
                    } else {
                        EmptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    EmptyView.setVisibility(View.VISIBLE);
                }

            } else {
                EmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SuccessZs(String result) {

    }

    @Override
    public void Error(String msg, int code) {
        // A failed request also shows the empty view and leaves earlier adapter data in place.
        EmptyView.setVisibility(View.VISIBLE);
    }


    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("certificateLevelId", certificateLevelId + "");
        params.put("showScope", "1");
        return params;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }
}
