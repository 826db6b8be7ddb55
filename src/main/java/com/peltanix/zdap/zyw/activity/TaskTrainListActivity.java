/*
 * Shows the items of one training task as a single-column list and routes taps on each item's
 * button to a forced submission, a score-statistics screen or the exam screen. On creation it
 * reads the task fields from the launching Intent and, depending on the stored login type, asks
 * the presenter for the student or the job-training case list. getSubmitData supplies request
 * parameters chosen by indexPostType. Scu fills the adapter and wires the button handler. Result
 * runs after a confirmed forced submission and reuses subPos and topicListBean set by that
 * handler. EventBus brings in item-index strings and sends Integer 2 when the screen is left.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.TopicListBean;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.TaskTrainListAdapter;
import com.peltanix.zdap.zyw.contract.TaskTrainListContract;
import com.peltanix.zdap.zyw.entity.JobTrainBean;
import com.peltanix.zdap.zyw.presenter.TaskTrainListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskTrainListActivity extends BaseMvpActivity<TaskTrainListPresenter> implements TaskTrainListContract.View {

    TextView tv_right;
    TextView tv_title;
    RecyclerView                 recyclerView;
    private     TaskTrainListAdapter adapter;
    RefreshLayout mRefreshLayout;
    ImageView    iv_back;

    /**
     * Item whose button was last tapped; set by the click handler and read by Result, so Result
     * relies on that handler having run first.
     */
    private TopicListBean.DataBean topicListBean;
    private JobTrainBean           beanIn;
    /**
     * Position of the item chosen for forced submission, stored in the confirm callback before
     * presenter.submitTotal() so Result updates the right row.
     */
    int subPos;
    long examId;
    private int     taskType;
    private boolean isTeacherTask;
    private String  taskId,TaskName;
    private int taskFinalStatus;
    private int type;
    /**
     * Read from the stored "loginType": 1 loads the student case list, 2 the job-training list,
     * and any other value, including the -1 default, loads nothing.
     */
    private int            userType     =0;
    private int AnswerShowType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_train_list);
        initView();
        initLHView(savedInstanceState);
    }

    protected void initLHView(Bundle savedInstanceState) {
        // Needed for onEvent to receive item-index strings; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The click handler reads "type" again into a local that shadows this field.
        type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    private void initView() {
        userType = ShareUtils.getInt(this, "loginType", -1);
        taskId = getIntent().getStringExtra("taskId");
        isTeacherTask = getIntent().getBooleanExtra("isTeacherTask", false);
        taskFinalStatus = getIntent().getIntExtra("getTaskFinalStatus", 0);
        taskType = getIntent().getIntExtra("taskType", 0);
        AnswerShowType = getIntent().getIntExtra("AnswerShowType", 0);
        TaskName = getIntent().getStringExtra("TaskName");
        tv_right = findViewById(R.id.tv_right);
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        // Starts with no items; Scu supplies them once the presenter answers.
        adapter = new TaskTrainListAdapter(R.layout.item_img, null);
        this.recyclerView.setAdapter(adapter);
        adapter.setTeacherTask(isTeacherTask);
        adapter.setTaskFinalStatus(taskFinalStatus);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        // 0 makes getSubmitData send the task id for the list request; the forced-submit path
        // switches it to 1.
        indexPostType = 0;
        if (userType == 1) presenter.GetStudentTaskCaseList();
        else if(userType == 2) presenter.GetJobTrainingCaseList();

        tv_title.setText(TaskName);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts Integer 2 before leaving; onBackPressed does the same, so both exits
                // notify subscribers alike.
                EventBus.getDefault().post(new Integer(2));
                onFinsh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public TaskTrainListPresenter createPresenter() {
        return new TaskTrainListPresenter();
    }


    @Override
    public void Err(String err) {

    }

    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        List<TopicListBean.DataBean> data = adapter.getData();
        int parseInt = Integer.parseInt(msg);
        data.get(parseInt).setStudentExamStatus(2);
        adapter.notifyItemChanged(parseInt);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new Integer(2));
        onFinsh();
    }

    @Override
    public void Result(Boolean isOk) {
        // Marks the item as submitted and copies its student count into the submitted count, e.g.
        // 30 students gives 30 submitted; the isOk flag is not consulted.
        adapter.getData().get(subPos).setExamStatus(1);
        adapter.getData().get(subPos).setSubmittedCount(adapter.getData().get(subPos).getStudentCount());
        adapter.notifyItemChanged(subPos);
        // Posted sticky so the record screen started right after can still receive it after
        // registering; the extras match those sent by the statistics button.
        EventBus.getDefault().postSticky(topicListBean);
        Intent intent2 = new Intent(this, TrainStusRecordActivity.class);
        intent2
                .putExtra("examId", topicListBean.getExamId())
                .putExtra("taskFinalStatus", taskFinalStatus)
                .putExtra("JobTrainingTaskId", Long.parseLong(taskId))
                .putExtra("AnswerShowType", AnswerShowType)
                .putExtra("taskType", taskType)
                .putExtra("JobTrainingName", topicListBean.getJobTrainingName());
        startActivity(intent2);
    }

    @Override
    public void Scu(String msg) {
        TopicListBean bean = baseGson.fromJson(msg, TopicListBean.class);
        // A missing or empty list leaves the adapter empty and sets no click handler.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            // A staggered grid with one column lays the items out as a plain vertical list.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            adapter.setNewData(bean.getData());

            // The action is chosen by the tapped button's text, so the literals below must match
            // the button labels exactly.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                List<TopicListBean.DataBean> data = this.adapter.getData();
                TaskTrainListActivity.this.topicListBean = data.get(position);
                Button btn_trans = (Button) view;
                // A value of 2 opens the exam screen with no status check.
                int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
                if (btn_trans.getText().equals("一键交卷")) {
                    AlertDialogUtils.getInstance().showTwoBtnDialog3(this,
                            "取消",
                            "确定",
                            "提示",
                            "确定一键强制交卷?", new DialogInt() {
                                @Override
                                public void onRightClick() {
                                    // Switching to 1 makes getSubmitData send this item's examId;
                                    // both values are set before submitTotal so the request and
                                    // Result see them.
                                    indexPostType = 1;
                                    subPos = position;
                                    examId = data.get(position).getExamId();
                                    presenter.submitTotal();
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                } else if (btn_trans.getText().equals("查看成绩统计")) {
                    EventBus.getDefault().postSticky(topicListBean);
                    Intent intent2 = new Intent(this, TrainStusRecordActivity.class);
                    intent2
                            .putExtra("examId", topicListBean.getExamId())
                            .putExtra("taskFinalStatus", taskFinalStatus)
                            .putExtra("JobTrainingTaskId", Long.parseLong(taskId))
                            .putExtra("AnswerShowType", AnswerShowType)
                            .putExtra("taskType", taskType)
                            .putExtra("JobTrainingName", topicListBean.getJobTrainingName());
                    startActivity(intent2);
                } else {
                    Intent intent = new Intent(this, ExamDutyCoreActivity.class);
                    intent.putExtra("Name", topicListBean.getJobTrainingName())
                            .putExtra("AnswerShowType", AnswerShowType)
                            .putExtra("isList", true)
                            .putExtra("Mode", 1)
                            .putExtra("taskType", taskType)
                            .putExtra("clickItem", position)
                            .putExtra("gradeId", topicListBean.getGradeId())
                            .putExtra("caseId", topicListBean.getJobTrainingId())
                            .putExtra("examId", topicListBean.getExamId());
                    if (type == 2) {
                        startActivity(intent);
                    } else {
                        // Task status 2: items with student status 1 or 2 open in history mode,
                        // status 0 only shows a toast, and other values do nothing.
                        if (taskFinalStatus == 2) {
                            switch (topicListBean.getStudentExamStatus()) {
                                case 0://未作答
                                    ToastUtils.showToast("未作答，不可进入");
                                    break;
                                case 1:
                                case 2:
                                    intent.putExtra("showHistory", true);
                                    startActivity(intent);
                                    break;
                            }

                        } else if (taskFinalStatus == 1) {
                            switch (topicListBean.getStudentExamStatus()) {
                                case 0:
                                case 1:
                                    // finish only schedules the close, so the following
                                    // startActivity still runs from this context.
                                    finish();
                                    startActivity(intent);
                                    break;
                                case 2:
                                    ToastUtils.showToast("当前实训任务已交卷");
                                    break;
                            }
                        }
                    }
                }

            });
        }
    }

    @Override
    public Map<String, String> getSubmitData() {
        // Gives null when indexPostType is neither 0 nor 1, otherwise a one-entry map, e.g. taskId
        // "12" gives {taskId=12}; the concatenation turns a null value into "null".
        Map<String, String> map = null;
        if (indexPostType == 0) {
            map = new HashMap<>();
            map.put("taskId", "" + taskId);
        } else if (indexPostType == 1) {
            map = new HashMap<>();
            map.put("examId", "" + examId);
        }
        return map;
    }


    /**
     * Swaps in an empty layout and drops view and data references before finish().
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        tv_right = null;
        tv_title = null;
        iv_back = null;
        adapter = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        topicListBean = null;
        beanIn = null;
        mRefreshLayout = null;
        recyclerView = null;
        finish();
    }
}
