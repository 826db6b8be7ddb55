/*
 * Lists the case-training papers for one certificate level and opens a paper's question list.
 * XCoursePresenter makes the request when it is created and again 300 ms after every resume. The
 * presenter takes its parameters from getMapInfo and replies through Success, which fills the
 * adapter or shows an empty view. On first start the list is therefore requested twice. Tapping an
 * item's practice or mock child opens XTaskQuestionListActivity with that mode's exam and grade
 * ids, and the title's right text opens the answer history.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XCaseTrainingAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XTestCaseBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 案例训练
 */
public class CaseTrainingActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    /**
     * Read from the intent with 0 as the default. It is sent with each list request and passed on
     * to the history screen.
     */
    private long certificateLevelId;
    private TextView titleName;
    private TextView titleMore;
    private RelativeLayout titleBackBtn;
    private RecyclerView case_training_rv;
    private LinearLayoutManager layoutManager;
    private XCaseTrainingAdapter xCaseTrainingAdapter;


    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_training);
        initViews();
        // The adapter must exist before the request below, since Success writes into it.
        initRv();
        presenter.GetTestCaseDescList();
        initLsn();
    }

    private void initViews() {
        certificateLevelId = getIntent().getLongExtra("certificateLevelId", 0);

        titleName = (TextView) findViewById(R.id.title_name);
        titleMore = (TextView) findViewById(R.id.title_more);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);

        case_training_rv = (RecyclerView) findViewById(R.id.case_training_rv);


        titleName.setText("案例训练");
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setText("模拟答题记录");
        titleMore.setTextSize(14f);
        titleMore.setTextColor(Color.parseColor("#666666"));


    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        case_training_rv.setLayoutManager(layoutManager);
        xCaseTrainingAdapter = new XCaseTrainingAdapter();
        case_training_rv.setAdapter(xCaseTrainingAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面刷新 模拟答题数量 可能有更新
        new Handler().postDelayed(new Runnable() {
            public void run() {

                presenter.GetTestCaseDescList();
            }
        }, 300);

    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());

        //模拟答题跳转
        titleMore.setOnClickListener(view -> startActivity(new Intent(CaseTrainingActivity.this, XQuestionHistoryActivity.class)
                .putExtra("certificateLevelId", certificateLevelId)
        ));

        xCaseTrainingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The practice child sends the practice exam and grade ids with JNDType true.
                    // The mock child below sends the emulation ids with isMoni true. Both read
                    // name and caseId from the item at position.
                    case R.id.item_x_case_training_zizhu:
                        startActivity(new Intent(CaseTrainingActivity.this, XTaskQuestionListActivity.class)
                                .putExtra("name", xCaseTrainingAdapter.getData().get(position).getName())
                                .putExtra("id", xCaseTrainingAdapter.getData().get(position).getPracticeExamId())
                                .putExtra("caseId", xCaseTrainingAdapter.getData().get(position).getId())
                                .putExtra("gradeId", xCaseTrainingAdapter.getData().get(position).getPracticeGradeId())
                                .putExtra("JNDType", true)
                        );

                        break;
                    case R.id.item_x_case_training_moni:
                        startActivity(new Intent(CaseTrainingActivity.this, XTaskQuestionListActivity.class)
                                .putExtra("name", xCaseTrainingAdapter.getData().get(position).getName())
                                .putExtra("id", xCaseTrainingAdapter.getData().get(position).getEmulationExamId())
                                .putExtra("caseId", xCaseTrainingAdapter.getData().get(position).getId())
                                .putExtra("gradeId", xCaseTrainingAdapter.getData().get(position).getEmulationGradeId())
                                .putExtra("isMoni", true)
                        );
                        break;
                }
            }
        });

    }

    @Override
    public void Error(String msg, int showType) {

    }

    @Override
    public void Success(String result) {
        XTestCaseBean xTestCaseBean = baseGson.fromJson(result, XTestCaseBean.class);
        // A null bean, null data or an empty list all take the empty branch.
        if (xTestCaseBean != null
                && xTestCaseBean.getData() != null
                && xTestCaseBean.getData().size() > 0) {

            // setNewData replaces the whole list, so each reload shows only the latest reply.
            xCaseTrainingAdapter.setNewData(xTestCaseBean.getData());

        } else {


            // The empty view is set before the data is cleared, so the cleared list shows it at
            // once.
            xCaseTrainingAdapter.setEmptyView(getEmptyView());
            xCaseTrainingAdapter.setNewData(null);
            ToastUtils.showToast("暂未获得试卷资源，请稍后再试");
        }
    }

    @Override
    public void SuccessZs(String result) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        // The level id is sent as a string; for example, 3 becomes "3".
        mapParams.put("certificateLevelId", certificateLevelId + "");
        return mapParams;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // This screen sends no boolean parameters.
        return null;
    }
}
