/*
 * Lists the students who answered a task in a single-column list, with a spinner that filters them
 * by class and pull-to-refresh that reloads them. onCreate binds the views, reads the task id and
 * flags from the intent, and asks the presenter for page 1. Results arrive in showList, which
 * groups the students by class into clsBinds; only the first result builds the spinner entries and
 * the adapter. Tapping a student's absent control asks for confirmation, stores the student id in
 * restartIds under the row position and calls the presenter. flushData later uses that position to
 * find the student and reset its task status.
 */
package com.peltanix.zdap.zyw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.zyw.adapter.MineChildAdapter7;
import com.peltanix.zdap.zyw.contract.DutyClsInfContract;
import com.peltanix.zdap.zyw.entity.JobTrainBean;
import com.peltanix.zdap.zyw.entity.TrianStuBeanOut;
import com.peltanix.zdap.zyw.presenter.DutyClsInfPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级
 */
public class DutyClsInfActivity extends BaseMvpActivity<DutyClsInfPresenter> implements DutyClsInfContract.View {
    RecyclerView recyclerView;
    TextView tv_title;
    TextView tv_right;
    /**
     * Spinner labels. Index 0 is the "全部班级" entry and the rest are class names in the order they
     * are first met, so the spinner's selected index maps straight to a label and then to a group
     * in clsBinds.
     */
    List<String> strs;
    ImageView iv_back;
    NiceSpinner spinner1;
    RefreshLayout mRefreshLayout;
    private MineChildAdapter7 adapter;
    private int taskFinalStatus;
    long id;
    private long examId;
    private long CourseId;
    private long classId;
    private boolean isCls;
    /**
     * Maps each spinner label to its students. The "全部班级" key holds the response's own student
     * list, and each class list holds the same bean objects.
     */
    private Map<String, List<TrianStuBeanOut.StudentListBean>> clsBinds;
    /**
     * Load-more is switched off, so every request asks for page 1.
     */
    private int pageIndex = 1;
    private long gradeId;
    private long TaskId;
    private int taskType;
    /** Student ids of pending restarts, keyed by the position handed to the presenter. */
    private final Map<Integer, Object> restartIds = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWidget looks up views. initLHView must read the intent
        // before initValue sends the first request with id.
        setContentView(setBaseContextView());
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private void initWidget() {
        recyclerView = findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_back = findViewById(R.id.iv_back);
        spinner1 = findViewById(R.id.spinner1);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        tv_right.setTextColor(Color.parseColor("#333333"));
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));

        // The back arrow goes through onFinsh, the same teardown as the system back key.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFinsh();
            }
        });
    }

    /**
     * 初始化布局控件
     *
     * @param savedInstanceState
     */
    protected void initLHView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. Because the subscriber is sticky, a
        // JobTrainBean posted earlier is delivered on the main thread as soon as this registers.
        EventBus.getDefault().register(this);
        // One span in vertical orientation makes this a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Missing extras fall back to 0 and false. id goes with every list request and with each
        // restart.
        id = getIntent().getLongExtra("id", 0);
        taskFinalStatus = getIntent().getIntExtra("taskFinalStatus", 0);
        isCls = getIntent().getBooleanExtra("isCls", false);
        tv_title.setText("答题学生");
    }

    /**
     * 初始值
     *
     * @param savedInstanceState
     */
    public void initValue(Bundle savedInstanceState) {
        List<TrianStuBeanOut.StudentListBean> localMedia = new ArrayList<>();

        // This reply reaches showList while adapter is still null, so it builds the spinner and
        // the adapter.
        presenter.getClsList(pageIndex, id);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // Resets to the first page. The reply takes the regrouping branch of showList, which
            // also ends the refresh animation.
            pageIndex = 1;
            presenter.getClsList(pageIndex, id);
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(JobTrainBean jobTrainBean) {
        jobTrainBean.getClassList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑
    }

    @Override
    public DutyClsInfPresenter createPresenter() {
        return new DutyClsInfPresenter();
    }

    @Override
    public void showList(TrianStuBeanOut trianStuBeanOut) {
        // A null adapter marks the first result. Later results regroup the data, while the
        // spinner entries stay as built from the first load.
        if (adapter == null) {
            // Both are created only here, and the reload branch below relies on them existing.
            clsBinds = new ArrayMap<>();
            strs = new ArrayList<>();
            strs.add("全部班级");
            // Example: students A and C in class X and B in class Y give strs ["全部班级", "X", "Y"]
            // and the groups X → [A, C], Y → [B].
            groupByClass(trianStuBeanOut, strs);
            spinner1.attachDataSource(strs);
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view1, int position1, long id) {
                    // The chosen label is read from the item view, cast to TextView, and matched
                    // against strs. The first equal entry decides which group is shown.
                    TextView view = (TextView) view1;
                    for (String s : strs) {
                        if (view.getText().toString().equals(s)) {
                            List<TrianStuBeanOut.StudentListBean> localMedia = clsBinds.get(s);
                            // adapter is null before it is created below and after onFinsh; in
                            // those states a selection changes nothing.
                            if (adapter != null)
                                adapter.setNewData(localMedia);
                            break;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            adapter = new MineChildAdapter7(R.layout.item_clstu_manaer2, trianStuBeanOut.getStudentList());
            adapter.setTaskFinalStatus(taskFinalStatus);
            adapter.setCls(isCls);
            adapter.setEmptyView(getEmptyView());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener((BaseQuickAdapter quickAdapter, View view, int pos) -> {
                if (view.getId() == R.id.tv_absent) {
                    // pos indexes the list now shown, which may hold one class only, so the
                    // student is taken from the adapter data at tap time.
                    TrianStuBeanOut.StudentListBean studentListBean = adapter.getData().get(pos);
                    AlertDialogUtils.getInstance().showTwoBtnDialog3(DutyClsInfActivity.this, "取消", "确定",
                            "提示", "确定重启"+studentListBean.getClassName()+studentListBean.getName()+"任务吗？", new DialogInt() {
                                @Override
                                public void onRightClick() {
                                    // pos is handed to the presenter and the student id kept under
                                    // it, so flushData can find the same student once the restart succeeds.
                                    restartIds.put(pos, studentListBean.getStudentId());
                                    presenter.setStudentStatus(id, studentListBean.getStudentId(), pos);
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                }

            });
        } else {
            clsBinds.clear();
            // A throwaway list takes the class names, so strs and the spinner keep the entries
            // from the first load. A class that appears only in later data gets a group the
            // spinner cannot select.
            groupByClass(trianStuBeanOut, new ArrayList<>());
            // The selected index is turned back into a label so the current filter stays applied.
            // If that class is absent from the new data, get returns null.
            adapter.setNewData(clsBinds.get(strs.get(spinner1.getSelectedIndex())));
            // The refresh header closes after a 2000 ms delay.
            mRefreshLayout.finishRefresh(2000);
        }

    }

    /**
     * Groups the students by class into clsBinds, in arrival order; a class name seen first opens
     * a new group and is added to names, so each class appears once there.
     */
    private void groupByClass(TrianStuBeanOut trianStuBeanOut, List<String> names) {
        // The all-classes key stores the response list itself, so a bean changed through it is the
        // same object held by its class group.
        clsBinds.put("全部班级", trianStuBeanOut.getStudentList());
        for (TrianStuBeanOut.StudentListBean studentListBean : trianStuBeanOut.getStudentList()) {
            if (clsBinds.containsKey(studentListBean.getClassName())) {
                clsBinds.get(studentListBean.getClassName()).add(studentListBean);
            } else {
                List<TrianStuBeanOut.StudentListBean> localMedia1 = new ArrayList<>();
                clsBinds.put(studentListBean.getClassName(), localMedia1);
                localMedia1.add(studentListBean);
                names.add(studentListBean.getClassName());
            }
        }
    }

    @Override
    public void flushData(int pos) {
        // Removing the entry makes each restart reply count once. A position with no pending entry
        // is ignored.
        Object studentId = restartIds.remove(pos);
        if (studentId == null) return;
        // The full list is searched because the student may be filtered out of the current view.
        // Every bean with a matching id is reset to status 0.
        for (TrianStuBeanOut.StudentListBean bean : clsBinds.get("全部班级")) {
            if (studentId.equals(bean.getStudentId())) {
                bean.setStudentTaskStatus(0);
                // The row is found by object in the adapter's current data, which may differ from
                // pos if the filter changed. index is -1 when the student is not shown, and then
                // no row is redrawn.
                int index = adapter.getData().indexOf(bean);
                if (index >= 0) adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Swaps in an empty layout and drops the view and adapter references before finish. EventBus
     * is still released in onDestroy.
     */
    private void onFinsh(){
        setContentView(R.layout.emptity_activity);
        spinner1 = null;
        adapter = null;
        tv_right = null;
        iv_back =null;
        adapter = null;
        recyclerView = null;
        tv_title = null;
        mRefreshLayout = null;
        finish();
    }

    /**
     * 设置布局显示视图
     */
    protected int setBaseContextView() {
        return R.layout.activity_task_cls_inf;
    }
}
