/*
 * Builds on BaseListActivity, which owns the list view, refresh layout and mode. This class
 * supplies the adapter, the groupId parameter and the jump to the detail screen. The first load,
 * pull-to-refresh and load-more all call getListDataByGet with the same mode and a map holding
 * only groupId. showList hands the data to the base class, then attaches the empty view.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ReviewTrainTaskAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.ReviewTrainTaskBeanInt;
import com.peltanix.zdap.mvp.contract.ReviewTrainTaskContract;
import com.peltanix.zdap.mvp.presenter.ReviewTrainTaskPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实训任务批阅: 列出任务 "groupId" 中各案例的主观题(GetSubjectivityCaseQuestions),
 * 点击某题进入 TrainTaskReviewDetailActivity 批阅学生作答.
 */
public class ReviewTrainTaskActivity extends BaseListActivity<ReviewTrainTaskBeanInt, ReviewTrainTaskPresenter>
        implements ReviewTrainTaskContract.View<ReviewTrainTaskBeanInt> {

    /**
     * Comes from the "groupId" extra and defaults to 0 when the extra is absent.
     */
    private long groupId;

    @Override
    public BaseQuickAdapter creatAdapter() {
        ReviewTrainTaskAdapter<ReviewTrainTaskBeanInt> adapter = new ReviewTrainTaskAdapter<>(R.layout.item_review);
        rec_base.setAdapter(adapter);
        // A row tap forwards groupId together with the row's question id, module type and score.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ReviewTrainTaskBeanInt item = mAdapter.getData().get(position);
            Intent intent = new Intent(ReviewTrainTaskActivity.this, TrainTaskReviewDetailActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("questionId", item.getQuestionId());
            intent.putExtra("moduleType", item.getModuleType());
            intent.putExtra("questionScore", item.getScore());
            startActivity(intent);
        });
        return adapter;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        groupId = getIntent().getLongExtra("groupId", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleName.setText("批阅");
        // 接口一次返回全部题目, 不分页
        refreshLayout.setEnableLoadMore(false);
    }

    private Map<String, String> taskParams() {
        Map<String, String> map = new HashMap<>();
        // Sent as a decimal string, so 42 becomes "42".
        map.put("groupId", "" + groupId);
        return map;
    }

    @Override
    protected void onFirstRequest() {
        presenter.getListDataByGet(mode, taskParams());
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout) {
        presenter.getListDataByGet(mode, taskParams());
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout) {
        // Sends the same parameters with no page value, so a load-more would simply reload the
        // whole list.
        presenter.getListDataByGet(mode, taskParams());
    }

    @Override
    public ReviewTrainTaskPresenter createPresenter() {
        return new ReviewTrainTaskPresenter();
    }

    @Override
    public void showList(List<ReviewTrainTaskBeanInt> list) {
        super.showList(list);
        // The empty view is attached only once a list has arrived, so an empty result shows the
        // placeholder.
        mAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public void Error(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void delSuc(Boolean strBack) {
    }
}
