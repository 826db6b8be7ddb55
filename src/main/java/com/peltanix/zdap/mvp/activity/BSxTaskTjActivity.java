/*
 * Shows the cases of one training task, picked by the groupId extra, and opens the score
 * statistics screen for the case the user taps. onCreate reads the extras, wires up the list and
 * asks the presenter for the cases. showCaseList stores the result in caseList and gives it to the
 * adapter. openStatistics posts that whole list as a sticky event before starting
 * BSxTaskTjStatisticsActivity, and passes the task and case fields as extras.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BSxTaskTjAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean1;
import com.peltanix.zdap.entity.postbean.TrainTaskBeanOut;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.BSxTaskTjContract;
import com.peltanix.zdap.zyw.presenter.BSxTaskTjlPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 实训任务统计: 列出任务 "groupId" 的案例(GetCaseBreviaryList), 点"查看成绩统计"进入
 * BSxTaskTjStatisticsActivity; 案例列表以粘性 BaseEventBusBean1 交给统计页做案例切换.
 */
public class BSxTaskTjActivity extends BaseMvpActivity<BSxTaskTjlPresenter> implements BSxTaskTjContract.View {

    private long groupId;
    private int status;
    private String taskName;
    private BSxTaskTjAdapter adapter;
    /**
     * Starts as an empty list, so openStatistics never posts null, even before showCaseList has
     * run.
     */
    private List<TrainTaskBeanOut.DataBean> caseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_sx_task_tj);
        // When an extra is missing, groupId and status stay 0, and that 0 is still requested and
        // passed on to the statistics screen.
        groupId = getIntent().getLongExtra("groupId", 0);
        status = getIntent().getIntExtra("status", 0);
        taskName = getIntent().getStringExtra("taskName");
        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        RecyclerView rv = findViewById(R.id.b_sx_task_tj_rv);
        // A fixed title is used when taskName is empty according to StringUtil.isEmpty.
        titleName.setText(StringUtil.isEmpty(taskName, true) ? "任务统计" : taskName);
        titleBackBtn.setOnClickListener(v -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BSxTaskTjAdapter();
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        // The row's detail button and a tap on the row itself both call openStatistics, so either
        // one sends the same extras.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.item_b_sx_task_detail_btn) {
                openStatistics(adapter.getData().get(position));
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> openStatistics(adapter.getData().get(position)));
        // The request is issued last, so the adapter already exists when showCaseList writes into
        // it.
        presenter.GetCaseBreviaryList(groupId);
    }

    private void openStatistics(TrainTaskBeanOut.DataBean item) {
        // The full case list is posted, not just the tapped item. It is sticky and posted before
        // startActivity, so the statistics screen can still receive it after it starts.
        BaseEventBusBean1<List<TrainTaskBeanOut.DataBean>> bean = new BaseEventBusBean1<>();
        bean.setData(caseList);
        EventBusUtils.postSticky(bean);
        Intent intent = new Intent(this, BSxTaskTjStatisticsActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("caseId", item.getCaseId());
        intent.putExtra("moduleType", item.getModuleType());
        intent.putExtra("status", status);
        intent.putExtra("taskName", taskName);
        intent.putExtra("caseName", item.getCaseName());
        startActivity(intent);
    }

    @Override
    public BSxTaskTjlPresenter createPresenter() {
        return new BSxTaskTjlPresenter();
    }

    @Override
    public void showCaseList(List<TrainTaskBeanOut.DataBean> list) {
        // A null result becomes an empty list, so caseList and the adapter data are the same
        // non-null list, and openStatistics posts exactly what is on screen.
        caseList = list == null ? new ArrayList<>() : list;
        adapter.setNewData(caseList);
    }

    @Override
    public void Success(String msg) {
    }

    @Override
    public void Error(String msg, int s) {
        // Errors are only shown as a toast; the list keeps whatever it showed before.
        ToastUtils.showToast(msg);
    }
}
