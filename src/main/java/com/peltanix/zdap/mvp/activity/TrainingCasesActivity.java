/*
 * Lists the training cases of one course, using the base list activity's presenter and adapter
 * plumbing. The course id from the intent is sent as the "courseId" parameter on the first load.
 * Tapping a child view inside a row opens PracticalTaskListActivity for that case. RichText's
 * cache is set up when the views are created and cleared when the activity is destroyed.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.adapter.TrainingCaseAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.IsShowBean;
import com.peltanix.zdap.entity.TrainingCasesListBeanInt;
import com.peltanix.zdap.mvp.contract.TrainCaseListContract;
import com.peltanix.zdap.mvp.presenter.TrainingCaseListPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class TrainingCasesActivity extends BaseListActivity<TrainingCasesListBeanInt, TrainingCaseListPresenter> implements TrainCaseListContract.View<TrainingCasesListBeanInt>, View.OnClickListener {


    private long courseId;
    private String courseName;

    @Override
    protected void initIntentParms() { //初始信息
        super.initIntentParms();
        courseName = getIntent().getStringExtra("name");
        // Defaults to 0 when absent, which is then sent as "0".
        courseId = getIntent().getLongExtra("courseId", 0);
    }

    @Override
    public BaseQuickAdapter creatAdapter() {  //创建适配器
        TrainingCaseAdapter trainingCaseAdapter = new TrainingCaseAdapter();
        // The adapter is attached here and is also returned to the base class.
        rec_base.setAdapter(trainingCaseAdapter);
        // Child-view click, not whole-row click: only the views the adapter registers as clickable
        // trigger it.
        trainingCaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Posted as a sticky event before the next activity starts.
                EventBusUtils.postSticky(new IsShowBean(false));
                Intent intent = new Intent(TrainingCasesActivity.this, PracticalTaskListActivity.class);
                TrainingCasesListBeanInt trainingCasesListBeanInt = mAdapter.getData().get(position);
                intent.putExtra("caseId", trainingCasesListBeanInt.getCaseId());
                intent.putExtra("caseName", trainingCasesListBeanInt.getTrainName());
                // ExamType 0 and isFullCase 1 are fixed for every case opened from this list.
                intent.putExtra("ExamType", 0);
                intent.putExtra("moduleType", trainingCasesListBeanInt.getModuleType());
                intent.putExtra("isFullCase", 1);
                startActivity(intent);
            }
        });
        return trainingCaseAdapter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        RichText.initCacheDir(this);
        titleName.setText("实训案例");
        // Refresh and both load-more modes are turned off; if onLayoutRefresh is reached, it
        // repeats the first request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void onFirstRequest() { //开始请求数据
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId + "");
        // mode comes from the base class and is passed through unchanged.
        presenter.getListDataByGet(mode, params);
    }

    @Override
    public TrainingCaseListPresenter createPresenter() { //创建presenter
        return new TrainingCaseListPresenter();
    }

    @Override
    public void Error(String error) {

    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId + "");
        presenter.getListDataByGet(mode, params);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void delSuc(Boolean isSuc) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this activity, pairing with initCacheDir in initViews.
        RichText.clear(this);
    }
}
