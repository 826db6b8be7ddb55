/*
 * Shows the per-student answer records of one training exam task and lets the teacher filter them
 * by class, open one record's result, or restart a student's task. onCreate reads the task ids
 * from the launching intent, builds the views and adapter, then registers for EventBus and asks
 * the presenter for the list. The presenter calls back through the contract methods: ShowList
 * stores the full list and wires row clicks, showStaticBean supplies the question count, and
 * updateItem marks a restarted row. Two sticky events fill in the case data and the class spinner;
 * the spinner filters the stored list.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.DutyTaskStaticBean;
import com.peltanix.zdap.entity.TopicListBean;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.zyw.adapter.ScoreChildAdapter4;
import com.peltanix.zdap.zyw.contract.TrainStusRecordContract;
import com.peltanix.zdap.zyw.entity.JobTrainBean;
import com.peltanix.zdap.zyw.entity.TrianStuRecordBeanOut;
import com.peltanix.zdap.zyw.presenter.TrainStusRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainStusRecordActivity extends BaseMvpActivity<TrainStusRecordPresenter>
        implements TrainStusRecordContract.View {

    private ImageView iv_back;
    private TextView tv_right;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private NiceSpinner spinner1;
    /**
     * Page counter for the record list; the refresh listener sets it back to 1.
     */
    private int index = 1;
    /**
     * Full unfiltered list from the last ShowList call; the class spinner filters this list, and
     * showRefresh does not replace it.
     */
    private List<TrianStuRecordBeanOut> dataAll;
    private ScoreChildAdapter4 adapter;
    /**
     * Filled only by the sticky TopicListBean event and sent as the "Name" extra, separate from
     * JobTrainingName below, which comes from the intent and is used for the title.
     */
    private String jobTrainingName;
    private long caseId;
    private String JobTrainingName;
    /**
     * Starts as the intent's "examId" but is overwritten whenever a sticky TopicListBean.DataBean
     * event is delivered.
     */
    long examId;
    /**
     * Holds the grade of the last row clicked or restarted; getStudentStatus sends it to the
     * server.
     */
    long gradeId;
    private long jobTrainingTaskId;
    private int taskType;
    /**
     * Stays 0 until showStaticBean runs, so ShowList passes 0 to the adapter if the statistics
     * arrive later.
     */
    private int totalCount;
    private int AnswerShowType;
    private int taskFinalStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cls_stu);
        jobTrainingTaskId = getIntent().getLongExtra("JobTrainingTaskId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        AnswerShowType = getIntent().getIntExtra("AnswerShowType", 0);
        taskFinalStatus = getIntent().getIntExtra("taskFinalStatus", 0);
        taskType = getIntent().getIntExtra("taskType", 0);
        JobTrainingName = getIntent().getStringExtra("JobTrainingName");
        // initView must come before initData, because registering in initData can deliver the
        // sticky JobTrainBean event at once, and that handler uses spinner1 and adapter.
        initView();
        initData();
    }

    private void initData() {
        // Registration delivers any matching sticky events already posted, which fill caseId,
        // examId and the class spinner.
        EventBus.getDefault().register(this);
        tv_title.setText(JobTrainingName + "统计");
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh and load-more are both disabled, so the list changes only through
        // presenter callbacks and spinner selection.
        mRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        presenter.getTaskExamAnswerRecord();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets paging to the first page before asking for a fresh copy of the records.
            index = 1;
            presenter.getTaskExamAnswerRecordRef();
        });

    }


    private void initView() {
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        spinner1 = (NiceSpinner) findViewById(R.id.spinner1);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The adapter starts with no data and shows the empty view until a list arrives.
        adapter = new ScoreChildAdapter4(R.layout.item_clstu_score, null);
        adapter.setTaskFinalStatus(taskFinalStatus);
        adapter.setEmptyView(getEmptyView());
        getEmptyView().setBackgroundColor(Color.parseColor("#F8F6F9"));
        recyclerView.setAdapter(adapter);
        tv_right.setTextColor(Color.parseColor("#333333"));
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));
        iv_back.setOnClickListener(v -> onFinsh());
    }

    @Override
    public void showRefresh(List<TrianStuRecordBeanOut> data) {
        // A null or empty result becomes a new empty list so the adapter shows its empty view
        // instead of old rows.
        if (data != null && data.size() != 0) {
            adapter.setNewData(data);
        } else {
            adapter.setNewData(new ArrayList<>());
        }
        // Ends the refresh animation after a 2000 ms delay.
        mRefreshLayout.finishRefresh(2000);
        mRefreshLayout.setNoMoreData(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public TrainStusRecordPresenter createPresenter() {
        return new TrainStusRecordPresenter();
    }

    /**
     * Sticky and delivered off the main thread; it only copies the name, case id and exam id,
     * which are read later when a row is opened or restarted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(TopicListBean.DataBean msgEvent) {
        jobTrainingName = msgEvent.getJobTrainingName();
        caseId = msgEvent.getJobTrainingId();
        examId = msgEvent.getExamId();

    }

    /**
     * Builds the spinner entries from the event's class list with a synthetic first entry whose
     * label means every class, e.g. classes A and B become the list [all, A, B].
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(JobTrainBean jobTrainBean) {
        List<JobTrainBean.ClassListBean> classList = jobTrainBean.getClassList();
        JobTrainBean.ClassListBean classListBean = new JobTrainBean.ClassListBean();
        classListBean.setClassName("全部班级");
        List<JobTrainBean.ClassListBean> arrayList = new ArrayList<>();
        arrayList.addAll(classList);
        arrayList.add(0, classListBean);
        spinner1.attachDataSource(arrayList);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView item = (TextView) view;
                // The match is made on the selected view's text, so a real class whose name equals
                // the synthetic label would also show the whole list.
                if (item.getText().toString().equals("全部班级")) {
                    adapter.setNewData(dataAll);
                } else {
                    List<TrianStuRecordBeanOut> data = new ArrayList<>();
                    // The null check in the loop condition yields an empty filtered list when no
                    // records have arrived yet.
                    for (int i = 0; dataAll != null && i < dataAll.size(); i++) {
                        if (item.getText().toString().equals(dataAll.get(i).getClassName())) {
                            data.add(dataAll.get(i));
                        }
                    }
                    adapter.setNewData(data);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void flushData(Boolean isSucess) {
        // selectPosition is the adapter index saved when the restart was confirmed; that row's
        // status is set to 1 and only that row is redrawn.
        adapter.getData().get(selectPosition).setStudentExamStatus(1);
        adapter.notifyItemChanged(selectPosition);
    }


    @Override
    public void ShowList(List<TrianStuRecordBeanOut> list) {
        // Kept before the adapter update so the spinner filter always works on the newest full
        // list.
        dataAll = list;
        if (adapter == null) {
            adapter.setNewData(list);
        } else {
            adapter.setNewData(list);
            adapter.setTotalCount(totalCount);
            mRefreshLayout.finishRefresh(2000);
        }


        // The listener is replaced on every ShowList call; position indexes the adapter's current
        // data, which may be a filtered subset of dataAll.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {


            TrianStuRecordBeanOut item = adapter.getData().get(position);
            switch (view.getId()) {
                //点击进入后查看结果
                case R.id.ll_content:
                    // Opens the selected student's result in list mode with history shown; caseId
                    // and the "Name" text come from the sticky event, not from the row.
                    Intent intent = new Intent(this, ExamDutyCoreActivity.class);
                    intent.putExtra("Name", jobTrainingName);
                    intent.putExtra("AnswerShowType", AnswerShowType);
                    intent.putExtra("isList", true);
                    intent.putExtra("Mode", 1);
                    intent.putExtra("taskType", taskType);
                    intent.putExtra("clickItem", position);
                    gradeId = item.getGradeId();
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("examId", examId);
                    intent.putExtra("showHistory", true);
                    startActivity(intent);
                    break;
                /**
                 * 重启
                 */
                case R.id.tv_score_order1:
                    AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定重启该学生的任务吗", new DialogInt() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            // The position and grade are saved before the request so that
                            // updateItem or flushData can later mark the same row.
                            selectPosition = position;
                            gradeId = item.getGradeId();
                            presenter.cancelExamSubmit(examId, gradeId, selectPosition);

                        }

                    });
                    break;
            }

        });

    }

    @Override
    public Map<String, String> getTaskExam() {
        // All values are sent as strings, e.g. examId 15 becomes "15" and IsRealTimeData becomes
        // "true".
        Map<String, String> params = new HashMap<>();
        params.put("ExamId", examId + "");
        params.put("JobTrainingTaskId", jobTrainingTaskId + "");
        params.put("IsRealTimeData", true + "");
        return params;
    }

    @Override
    public Map<String, String> getStudentStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("gradeId", gradeId + "");
        // The student id is always the literal "1"; only gradeId varies between calls.
        params.put("studentId", 1 + "");
        return params;
    }

    /**
     * Adapter index of the row whose restart was last confirmed.
     */
    int selectPosition;


    @Override
    public void updateItem(int selectPosition) {
        adapter.getData().get(selectPosition).setStudentExamStatus(1);
        adapter.notifyItemChanged(selectPosition);

    }

    @Override
    public void showStaticBean(DutyTaskStaticBean dutyTaskStaticBean) {
        // Caches the total question count so the next ShowList can pass it to the adapter.
        totalCount = dutyTaskStaticBean.getData().getTotalQuestionCount();
    }


    @Override
    public void onBackPressed() {
        onFinsh();
    }

    private void onFinsh() {
        // Swaps in an empty layout and drops the view and adapter references before finishing; the
        // back arrow and the system back key both lead here.
        setContentView(R.layout.emptity_activity);
        tv_right = null;
        tv_title = null;
        iv_back = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }

        adapter = null;
        recyclerView = null;
        mRefreshLayout = null;
        finish();
    }
}
