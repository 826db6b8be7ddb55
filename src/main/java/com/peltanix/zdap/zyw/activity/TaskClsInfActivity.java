/*
 * Lists the students of a course task with their results and lets a teacher filter them by class
 * through a spinner. getTaskGrade loads the list on start, on pull to refresh, and after each
 * restart or batch submit. showList rebuilds the class groups, spinner entries and adapter rows
 * each time. While the exam runs (status 1) and isCls is off, the title bar offers a
 * submit-for-all action behind a two-button confirmation. Each row's tv_absent child opens a
 * restart confirmation for that student's attempt. Tapping a row's content opens that student's
 * answers when a graded, non-absent record exists.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.TaskStaticGradeAllBean;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.MineChildAdapter3;
import com.peltanix.zdap.zyw.contract.TaskClsInfContract;
import com.peltanix.zdap.zyw.entity.TaskStuBeanOut;
import com.peltanix.zdap.zyw.presenter.TaskClsInfPresenter;

import org.angmarch.views.NiceSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程任务的答题学生(按班级筛选): 成绩、完成题数、用时、缺考(GetTaskGradeReport).
 * 考试进行中(status 1)可重启已交卷学生的作答(SetStudentStatu)并一键收卷(BatchSubmitExam);
 * "isCls" 为 true 时只看名单. 点击学生查看其作答.
 */
public class TaskClsInfActivity extends BaseMvpActivity<TaskClsInfPresenter> implements TaskClsInfContract.View {

    private RecyclerView recyclerView;
    private TextView tv_title, tv_right;
    private NiceSpinner spinner1;
    private RefreshLayout mRefreshLayout;
    private MineChildAdapter3 adapter;
    private boolean isCls;
    private int taskType;
    private long taskId, courseId, examId;
    private int status;
    private String name;
    private int totalCount;
    /**
     * Holds the spinner labels in order; index i selects clsBinds.get(strs.get(i)), with "全部班级"
     * always first.
     */
    private List<String> strs = new ArrayList<>();
    /**
     * Maps each class label to its students; the "全部班级" entry holds the whole list as received.
     */
    private Map<String, List<TaskStuBeanOut>> clsBinds = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_cls_inf);
        isCls = getIntent().getBooleanExtra("isCls", false);
        taskType = getIntent().getIntExtra("taskType", 0);
        taskId = getIntent().getLongExtra("TaskId", 0);
        courseId = getIntent().getLongExtra("CourseId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        status = getIntent().getIntExtra("status", 0);
        name = getIntent().getStringExtra("name");

        recyclerView = findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        ImageView iv_back = findViewById(R.id.iv_back);
        spinner1 = findViewById(R.id.spinner1);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        tv_title.setTextColor(Color.parseColor("#333333"));
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setText(isCls ? "答题学生" : "成绩详情");
        iv_back.setOnClickListener(v -> finish());
        // 考试进行中, 老师可一键收卷
        if (status == 1 && !isCls) {
            tv_right.setText("一键交卷");
            tv_right.setTextColor(Color.parseColor("#333333"));
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setOnClickListener(v -> AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定",
                    "提示", "确定为所有学生交卷吗？", new DialogInt() {
                        @Override
                        public void onRightClick() {
                            presenter.BatchSubmitExam(taskId);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    }));
        } else {
            tv_right.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; showList fills it.
        adapter = new MineChildAdapter3(R.layout.item_task_cls_stu, null);
        adapter.setCls(isCls);
        adapter.setStatus(status);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, pos) -> {
            TaskStuBeanOut item = adapter.getData().get(pos);
            // The restart confirmation names the student by class and user name; confirming sends
            // the grade id and the row position.
            if (view.getId() == R.id.tv_absent) {
                AlertDialogUtils.getInstance().showTwoBtnDialog3(TaskClsInfActivity.this, "取消", "确定",
                        "提示", "确定重启" + StringUtil.get(item.getClassName()) + StringUtil.get(item.getUserName()) + "的任务吗？", new DialogInt() {
                            @Override
                            public void onRightClick() {
                                presenter.SetStudentStatu(item.getGradeId(), pos);
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
            } else if (view.getId() == R.id.ll_content) {
                openAnswer(item);
            }
        });
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against indexes that no longer match strs after a reload.
                if (position >= 0 && position < strs.size()) {
                    adapter.setNewData(clsBinds.get(strs.get(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.getTaskGrade(taskId));
        presenter.getTaskGrade(taskId);
    }

    /**
     * 查看学生的作答(已交卷且未缺考).
     */
    private void openAnswer(TaskStuBeanOut item) {
        // Nothing opens in roster mode, for absent students, or without a positive grade id.
        if (isCls || item.isIsAbsent() || item.getGradeId() <= 0) {
            return;
        }
        Intent intent = new Intent(this, ExamTaskPreActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("TaskType", taskType);
        intent.putExtra("Mode", 2);
        intent.putExtra("CourseId", courseId);
        intent.putExtra("examId", examId);
        intent.putExtra("gradeId", item.getGradeId());
        // Example: user A and task name T give "A-T"; an empty name gives just "A".
        intent.putExtra("subtitle", StringUtil.get(item.getUserName()) + (StringUtil.isEmpty(name, true) ? "" : "-" + name));
        startActivity(intent);
    }

    @Override
    public TaskClsInfPresenter createPresenter() {
        return new TaskClsInfPresenter();
    }

    @Override
    public void showAll(TaskStaticGradeAllBean staticAll) {
        if (staticAll == null || staticAll.getData() == null) {
            return;
        }
        List<TaskStaticGradeAllBean.DataBean.GradeDetailBean> gradeDetail = staticAll.getData().getGradeDetail();
        if (gradeDetail != null && gradeDetail.size() > 0) {
            // Takes the total question count from the first grade record only; a null or empty
            // detail list leaves the previous total.
            totalCount = gradeDetail.get(0).getTotalQuestionCount();
            adapter.setTotalCount(totalCount);
        }
    }

    @Override
    public void showList(List<TaskStuBeanOut> list) {
        // Stops the pull-to-refresh animation whenever a list arrives.
        mRefreshLayout.finishRefresh();
        // Uses fresh collections so classes from an earlier load don't persist in the spinner.
        strs = new ArrayList<>();
        clsBinds = new ArrayMap<>();
        strs.add("全部班级");
        clsBinds.put("全部班级", list);
        // Groups classes in order of first appearance. Classes X, Y, X give spinner entries 全部班级,
        // X, Y, with X holding two students. list must be non-null here; showRefresh replaces null
        // with an empty list.
        for (TaskStuBeanOut item : list) {
            String cls = StringUtil.get(item.getClassName());
            if (!clsBinds.containsKey(cls)) {
                clsBinds.put(cls, new ArrayList<>());
                strs.add(cls);
            }
            clsBinds.get(cls).add(item);
        }
        // Resets the spinner labels and shows the full list, whatever class was chosen before.
        spinner1.attachDataSource(strs);
        adapter.setNewData(list);
    }

    @Override
    public void showRefresh(List<TaskStuBeanOut> list) {
        showList(list == null ? new ArrayList<>() : list);
    }

    @Override
    public void showMore(List<TaskStuBeanOut> list) {
        if (list != null) {
            // Appends to the displayed rows only; clsBinds and the spinner are not updated.
            adapter.addData(list);
        }
    }

    /**
     * 重启成功: 该学生回到作答中, 不再显示"重启".
     */
    @Override
    public void refreshSuc(int pos) {
        ToastUtils.showToast("重启成功");
        // Reloads the whole list instead of patching the row at pos.
        presenter.getTaskGrade(taskId);
    }

    @Override
    public void submitSuc(String result) {
        ToastUtils.showToast("交卷成功");
        // Reloads the list after the batch submit.
        presenter.getTaskGrade(taskId);
    }
}
