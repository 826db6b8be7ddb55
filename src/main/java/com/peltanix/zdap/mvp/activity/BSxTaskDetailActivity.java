/*
 * Loads a practice task by groupId and shows its name, time span, classes, remark, status and case
 * list, then decides what a tap on a case does. The task status and task type from the reply are
 * stored on the adapter, and openCase reads them back from there. A tap that happens before the
 * reply arrives therefore sees whatever the adapter held before showData ran. The login type read
 * in onCreate decides whether taps do anything at all.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BSxTaskDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.TrainTaskDetailBeanOut;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.BSxTrainDetailContract;
import com.peltanix.zdap.zyw.presenter.BSxTaskDetailPresenter;

import java.util.List;

/**
 * 实训任务详情: 任务 "groupId" 的名称、时间、班级、备注和案例列表(GetPracticeTasksDetails).
 * 学生在任务进行中可进入案例作答, 结束后(任务允许时)查看作答.
 */
public class BSxTaskDetailActivity extends BaseMvpActivity<BSxTaskDetailPresenter> implements BSxTrainDetailContract.View {

    /**
     * Task id from the launching Intent. It is sent with the detail request and passed on to every
     * case opened from here.
     */
    private long groupId;
    /**
     * Read from shared preferences with a default of 0; the value 2 makes openCase return without
     * doing anything.
     */
    private int userType;
    private TextView tv_task_name, tv_task_time, tv_task_cls, tv_task_remark, tv_task_status;
    private BSxTaskDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_sx_task_detail);
        groupId = getIntent().getLongExtra("groupId", 0);
        String taskName = getIntent().getStringExtra("taskName");
        userType = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0);

        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        tv_task_name = findViewById(R.id.tv_task_name);
        tv_task_time = findViewById(R.id.tv_task_time);
        tv_task_cls = findViewById(R.id.tv_task_cls);
        tv_task_remark = findViewById(R.id.tv_task_remark);
        tv_task_status = findViewById(R.id.tv_task_status);
        RecyclerView rv = findViewById(R.id.b_sx_task_detail_rv);
        titleName.setText("任务详情");
        // Shows the passed-in name at once; showData later replaces it with the name from the
        // server.
        tv_task_name.setText(StringUtil.get(taskName));
        titleBackBtn.setOnClickListener(v -> finish());

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData in showData fills it.
        adapter = new BSxTaskDetailAdapter(null);
        adapter.setUserType(userType);
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        // position indexes the adapter's current data, which is the case list from the last
        // showData.
        adapter.setOnItemClickListener((a, view, position) -> openCase(adapter.getData().get(position)));
        presenter.GetPracticeTasksDetails(groupId, 0);
    }

    /**
     * 学生: 进行中且未交卷时进入作答; 已结束且允许查看时查看作答. 老师只看列表.
     */
    private void openCase(TrainTaskDetailBeanOut.DataBean.CaseListBean item) {
        if (userType == 2) {
            return;
        }
        // This status was set on the adapter by showData, so it reflects the last reply.
        int status = adapter.getStatus();
        if (status == 0) {
            ToastUtils.showToast("任务未开始");
            return;
        }
        // While status is 1, only a grade status of 2 blocks entry; grade status 0 or 1 goes on to
        // open the case.
        if (status == 1 && item.getUserGradeStatus() == 2) {
            ToastUtils.showToast("已交卷");
            return;
        }
        // While status is 2, the case opens only when the task type is 0 and the grade status is
        // not 0. For example, task type 0 with grade status 2 opens it, and task type 1 shows
        // 任务设置不可查看. Any status other than 0, 1 or 2 falls through and opens the case.
        if (status == 2 && (adapter.getTaskType() != 0 || item.getUserGradeStatus() == 0)) {
            ToastUtils.showToast(adapter.getTaskType() != 0 ? "任务设置不可查看" : "未作答");
            return;
        }
        Intent intent = new Intent(this, PracticalTaskListActivity.class);
        intent.putExtra("caseId", item.getCaseId());
        intent.putExtra("caseName", item.getCaseName());
        intent.putExtra("moduleType", item.getModuleType());
        intent.putExtra("groupId", groupId);
        // ExamType is always 6 from this screen, whatever the case's module type.
        intent.putExtra("ExamType", 6);
        intent.putExtra("status", status);
        intent.putExtra("taskStatus", status);
        startActivity(intent);
    }

    @Override
    public BSxTaskDetailPresenter createPresenter() {
        return new BSxTaskDetailPresenter();
    }

    @Override
    public void showData(TrainTaskDetailBeanOut data, int state) {
        // Without a Data object nothing changes, including the adapter's status, so case taps keep
        // following the earlier rules.
        if (data == null || data.getData() == null) {
            return;
        }
        TrainTaskDetailBeanOut.DataBean bean = data.getData();
        tv_task_name.setText(StringUtil.get(bean.getTaskName()));
        tv_task_time.setText(StringUtil.get(bean.getStartTime()) + " 至 " + StringUtil.get(bean.getEndTime()));
        // Class names are joined with 、, so classes A and B give A、B. A null class list leaves the
        // field empty.
        StringBuilder cls = new StringBuilder();
        List<TrainTaskDetailBeanOut.DataBean.ClassJsonBean> classJson = bean.getClassJson();
        if (classJson != null) {
            for (int i = 0; i < classJson.size(); i++) {
                if (i > 0) {
                    cls.append("、");
                }
                cls.append(classJson.get(i).getClassName());
            }
        }
        tv_task_cls.setText(cls.toString());
        tv_task_remark.setText(StringUtil.get(bean.getRemark()));
        // Status 0 and 1 get their own labels; any other value, not just 2, shows 已结束.
        switch (bean.getStatus()) {
            case 0:
                tv_task_status.setText("未开始");
                break;
            case 1:
                tv_task_status.setText("进行中");
                break;
            default:
                tv_task_status.setText("已结束");
                break;
        }
        // Stored on the adapter so that openCase reads the status and task type from the same
        // place as the list.
        adapter.setStatus(bean.getStatus());
        adapter.setTaskType(bean.getTaskType());
        adapter.setNewData(bean.getCaseList());
    }

    @Override
    public void Success(String msg) {
    }

    @Override
    public void Error(String msg, int s) {
        // Only a toast is shown, so any data already on screen stays.
        ToastUtils.showToast(msg);
    }
}
