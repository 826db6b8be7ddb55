/*
 * Lists the quiz tasks of one course, page by page, 20 per page, with a status filter spinner and
 * a name search box above the list. Every request rebuilds a query map from the shared fields:
 * CourseId, PageIndex, PageSize, plus TaskName when the check passes and TaskStatus when it is not
 * -1. Refresh, filter changes and typing set PageIndex back to 1 with mode 1. Load-more increments
 * PageIndex and uses mode 2. A row tap is routed by task source, status and operate status to one
 * of several screens, or to a toast or dialog that keeps the user here. A Long event equal to 3
 * triggers a refresh.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ClsTestStuManagerListAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.ClsTestStuManagerListBeanInt;
import com.peltanix.zdap.entity.IsShowBean;
import com.peltanix.zdap.mvp.contract.ClsMidTestStuManageListContract;
import com.peltanix.zdap.mvp.presenter.ClsMidTestStuListPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.activity.ExamTaskPreActivity;
import com.peltanix.zdap.zyw.activity.ExamTestTaskActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClsTestStuListActivity extends BaseListActivity<ClsTestStuManagerListBeanInt, ClsMidTestStuListPresenter> implements ClsMidTestStuManageListContract.View<ClsTestStuManagerListBeanInt> {
    private long courseId;
    /**
     * -1 means no status filter, and TaskStatus is then left out of the query; the spinner sets 1,
     * 2 or 0.
     */
    private int TaskStatus = -1;
    /**
     * Sent as TaskName only when StringUtil.isNotEmpty(TaskName, true) accepts it; it keeps the
     * last typed text for later refresh and load-more requests.
     */
    private String TaskName = "";
    /**
     * One-based page number. It is shared by all request paths, so it must be reset to 1 whenever
     * the filters change.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Written as 1 or 2 by row taps; only the status-1 branch of the non-source-1 path reads it,
     * as the "Mode" extra.
     */
    private int type;
    private NiceSpinner statistics_cls_tv;

    @Override
    public BaseQuickAdapter creatAdapter() {
        ClsTestStuManagerListAdapter adapter = new ClsTestStuManagerListAdapter();
        rec_base.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows are read from mAdapter at tap time, and i indexes into that list.
                List data = mAdapter.getData();
                if (((ClsTestStuManagerListBeanInt) data.get(i)).getTaskSource() == 1) {
                    // This is posted before any status check, so it is sent even when a toast or
                    // dialog appears and no screen opens.
                    EventBusUtils.postSticky(new IsShowBean(false));

                    // Built before the status switch with fixed extras (ExamType 7, isFullCase 0);
                    // the "status" extra is added only on the branches that start it.
                    Intent intent = new Intent(ClsTestStuListActivity.this, PracticalTaskListActivity.class);
                    intent.putExtra("caseId", ((ClsTestStuManagerListBeanInt) data.get(i)).getCourseOrCaseId());
                    intent.putExtra("caseName", ((ClsTestStuManagerListBeanInt) data.get(i)).getTaskName());
                    intent.putExtra("ExamType", 7);
                    intent.putExtra("moduleType", ((ClsTestStuManagerListBeanInt) data.get(i)).getModuleType());
                    intent.putExtra("groupId", ((ClsTestStuManagerListBeanInt) data.get(i)).getTaskId());
                    intent.putExtra("gradeId", ((ClsTestStuManagerListBeanInt) data.get(i)).getGradeId());
                    intent.putExtra("isFullCase", 0);
                    // Status 1 with operate status 1 shows a toast and stays here; status 2 with
                    // operate status 2 shows a dialog. Status 2 navigates only when operate status
                    // is 1, and any other status does nothing.
                    switch (((ClsTestStuManagerListBeanInt) data.get(i)).getStatus()) {
                        case 1:
                            if (((ClsTestStuManagerListBeanInt) data.get(i)).getOperateStatus() == 1) {
                                ToastUtils.showToast("测验结束后才可查看作答");
                            } else {
                                intent.putExtra("status", 1);
                                startActivity(intent);
                            }

                            break;
                        case 2:

                            if (((ClsTestStuManagerListBeanInt) data.get(i)).getOperateStatus() == 2) {
                                AlertDialogUtils.getInstance().showOneBtn(ClsTestStuListActivity.this, "提示", "当前任务未作答", "确定", new OnclickListener() {
                                    @Override
                                    public void onFinish() {


                                    }
                                });
                            } else if (((ClsTestStuManagerListBeanInt) data.get(i)).getOperateStatus() == 1) {
                                intent.putExtra("status", 2);
                                startActivity(intent);
                            }

                            break;
                    }
                }else{
                    // For the other sources, status 1 opens ExamTestTaskActivity, while status 2
                    // opens ExamTaskPreActivity for any operate status except 2, unlike the
                    // stricter check in the source-1 branch.
                    switch (((ClsTestStuManagerListBeanInt) data.get(i)).getStatus()) {
                        case 1:
                            if (((ClsTestStuManagerListBeanInt) data.get(i)).getOperateStatus() == 1) {
                                ToastUtils.showToast("测验结束后才可查看作答");
                            } else {
                                Intent intent = new Intent(ClsTestStuListActivity.this, ExamTestTaskActivity.class);
                                type = 1;
                                intent.putExtra("Mode", type);
                                intent.putExtra("taskId", ((ClsTestStuManagerListBeanInt) data.get(i)).getTaskId());
                                intent.putExtra("CourseId", ((ClsTestStuManagerListBeanInt) data.get(i)).getCourseOrCaseId());
                                intent.putExtra("examStatus", ((ClsTestStuManagerListBeanInt) data.get(i)).getStatus());
                                intent.putExtra("examId", ((ClsTestStuManagerListBeanInt) data.get(i)).getExamId());
                                intent.putExtra("gradeId", ((ClsTestStuManagerListBeanInt) data.get(i)).getGradeId());
                                intent.putExtra("TaskType", 5);
                                intent.putExtra("subtitle", ((ClsTestStuManagerListBeanInt) data.get(i)).getTaskName());
                                intent.putExtra("citeType", 1);
                                startActivity(intent);
                            }

                            break;
                        case 2:
                            if (((ClsTestStuManagerListBeanInt) data.get(i)).getOperateStatus() == 2) {
                                AlertDialogUtils.getInstance().showOneBtn(ClsTestStuListActivity.this, "提示", "当前任务未作答", "确定", new OnclickListener() {
                                    @Override
                                    public void onFinish() {


                                    }
                                });
                            } else {
                                // type becomes 2 here, but this intent passes the literal 1 as
                                // "Mode".
                                type = 2;
                                Intent intent = new Intent(ClsTestStuListActivity.this, ExamTaskPreActivity.class);
                                intent.putExtra("taskId", ((ClsTestStuManagerListBeanInt) data.get(i)).getTaskId());
                                intent.putExtra("CourseId", ((ClsTestStuManagerListBeanInt) data.get(i)).getCourseOrCaseId());
                                intent.putExtra("examStatus", ((ClsTestStuManagerListBeanInt) data.get(i)).getStatus());
                                intent.putExtra("examId", ((ClsTestStuManagerListBeanInt) data.get(i)).getExamId());
                                intent.putExtra("Mode", 1);
                                intent.putExtra("subtitle", ((ClsTestStuManagerListBeanInt) data.get(i)).getTaskName());
                                intent.putExtra("isTeacherTask", true);
                                intent.putExtra("TaskType", 5);
                                intent.putExtra("gradeId", ((ClsTestStuManagerListBeanInt) data.get(i)).getGradeId());
                                startActivity(intent);
                            }

                            break;
                    }
                }

            }
        });
        return adapter;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        courseId = getIntent().getLongExtra("courseId", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The search header is inflated into cl_parent, and the refresh layout's top is
        // constrained below cl_head_search so the list starts under the header.
        LayoutInflater.from(this)
                .inflate(R.layout.cl_head_search_merge, cl_parent, true);
        statistics_cls_tv = findViewById(R.id.statistics_cls_tv);
        EditText tv_key_search = (EditText) findViewById(R.id.tv_key_search);
        titleName.setText("课中测验");
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) refreshLayout.getLayout().getLayoutParams();
        layoutParams.topToBottom = R.id.cl_head_search;
        refreshLayout.getLayout().setLayoutParams(layoutParams);
        statistics_cls_tv.setBackgroundResource(R.drawable.shanpe_spiner_1);
        // Padding is 13dp on the left, 9dp at top and bottom, and 0 on the right.
        statistics_cls_tv.setPadding(DensityUtil.dp2px(13f), DensityUtil.dp2px(9f), 0, DensityUtil.dp2px(9f));
        final String statusAll = CommonUtils.getResourceStr(R.string.status_all);

        final String statusIn = CommonUtils.getResourceStr(R.string.status_in);

        final String statusOver = CommonUtils.getResourceStr(R.string.status_over);
        final String statusUn = CommonUtils.getResourceStr(R.string.status_un);

        // Three labels are offered, in this order: all, in progress, over.
        List<String> dataset = new LinkedList<>(Arrays.asList(statusAll, statusIn, statusOver));

        statistics_cls_tv.attachDataSource(dataset);
        statistics_cls_tv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The filter is chosen by comparing the shown label text with the resource
                // strings, not by index i; picking the statusIn label, for example, sets
                // TaskStatus to 1.
                TextView tv = (TextView) view;
                if (tv.getText().toString().equals(statusAll)) {

                    TaskStatus = -1;
                } else if (tv.getText().toString().equals(statusIn)) {

                    TaskStatus = 1;
                } else if (tv.getText().toString().equals(statusOver)) {

                    TaskStatus = 2;
                } else if (tv.getText().toString().equals(statusUn)) {

                    TaskStatus = 0;
                }
                // Any selection reloads from page 1 with mode 1 and keeps the current TaskName.
                mode = 1;
                PageIndex = 1;
                Map map = new HashMap();
                map.put("CourseId", "" + courseId);
                map.put("PageIndex", "" + PageIndex);
                map.put("PageSize", "" + PageSize);
                if (StringUtil.isNotEmpty(TaskName, true)) {
                    map.put("TaskName", "" + TaskName);
                }
                if (TaskStatus != -1) {

                    map.put("TaskStatus", "" + TaskStatus);
                }
                presenter.getListDataByGet(mode, map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tv_key_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Map map = new HashMap();
                PageIndex = 1;
                mode = 1;
                map.put("CourseId", "" + courseId);
                map.put("PageIndex", "" + PageIndex);
                map.put("PageSize", "" + PageSize);
                // Stored before the map is checked, so later refresh and load-more calls reuse
                // this text.
                TaskName = charSequence.toString();
                if (StringUtil.isNotEmpty(TaskName, true)) {
                    map.put("TaskName", "" + TaskName);
                }
                if (TaskStatus != -1) {

                    map.put("TaskStatus", "" + TaskStatus);
                }
                presenter.getListDataByGet(mode, map);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        EventBusUtils.register(this);
    }

    @Override
    protected void onFirstRequest() {
        // TaskStatus is not added here; it is still -1 before the first spinner selection, so the
        // first request is unfiltered anyway.
        Map map = new HashMap();
        map.put("CourseId", "" + courseId);
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "" + PageSize);
        if (StringUtil.isNotEmpty(TaskName, true)) {
            map.put("TaskName", "" + TaskName);
        }
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout) {
        Map map = new HashMap();
        // Going back to page 1 with mode 1 while keeping both filters gives a fresh first page for
        // the current search.
        PageIndex = 1;
        mode = 1;
        map.put("CourseId", "" + courseId);
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "" + PageSize);
        if (StringUtil.isNotEmpty(TaskName, true)) {
            map.put("TaskName", "" + TaskName);
        }
        if (TaskStatus != -1) {
            map.put("TaskStatus", "" + TaskStatus);
        }
        presenter.getListDataByGet(mode, map);
    }


    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout) {
        Map map = new HashMap();
        // Incremented before the request: after page 1, the next load-more asks for PageIndex 2
        // with PageSize 20, which is items 21 to 40.
        PageIndex += 1;
        mode = 2;
        map.put("CourseId", "" + courseId);
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "" + PageSize);
        if (StringUtil.isNotEmpty(TaskName, true)) {
            map.put("TaskName", "" + TaskName);
        }
        if (TaskStatus != -1) {
            map.put("TaskStatus", "" + TaskStatus);
        }
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public ClsMidTestStuListPresenter createPresenter() {
        return new ClsMidTestStuListPresenter();
    }


    @Override
    public void showList(List<ClsTestStuManagerListBeanInt> caseListBeanInts) {
        super.showList(caseListBeanInts);

    }

    @Override
    public void Error(String error) {

    }

    @Override
    public void delSuc(Boolean bool) {

    }

    /**
     * Uses cid instead of courseId and sends no TaskName or TaskStatus; the courseId field is not
     * changed, so a later refresh goes back to it and to the current filters.
     */
    public void refreshByCid(long cid) {
        mode = 1;
        Map map = new HashMap();
        PageIndex = 1;
        map.put("CourseId", "" + cid);
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "" + PageSize);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    /**
     * Runs on the main thread. Only a Long equal to 3, compared after unboxing, triggers a
     * refresh; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Long bean) {
        if (bean == 3) {
            mode = 1;
            onLayoutRefresh(refreshLayout);
        }
    }
}
