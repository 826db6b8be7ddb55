/*
 * Shows one case's internship task questions in a list that three spinners filter, using a
 * presenter that fetches data and calls back into this fragment. initData wires the views, the
 * status spinner and the click handlers, registers with EventBus, and then requests departments,
 * drill types and tasks. The department and drill-type callbacks fill the other two spinners. Each
 * spinner selection writes a filter field (department, flowId, topicGradeStatus) and reloads.
 * getInternshipTaskBean, getDepartment and getDrillBean build request values from these fields.
 * ShowResult either replaces the list or appends to it, depending on its type argument, and sticky
 * events can change the drill type or reveal the host's search button.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.InternshipTaskAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CashierAuditEntity;
import com.peltanix.zdap.entity.DepartmentEntity;
import com.peltanix.zdap.entity.DrillEntity;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.InternshipTaskEntity;
import com.peltanix.zdap.entity.postbean.BoolBean5;
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.entity.postbean.DrillBean;
import com.peltanix.zdap.entity.postbean.InternshipTaskBean;
import com.peltanix.zdap.mvp.activity.CourseDrawerActivity;
import com.peltanix.zdap.mvp.activity.PracticeProblemWebActivity;
import com.peltanix.zdap.mvp.activity.SearchTaskActivity;
import com.peltanix.zdap.mvp.contract.InternshipTaskContract;
import com.peltanix.zdap.mvp.presenter.InternshipTaskPresenter;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must be a CourseDrawerActivity, because initData casts getActivity() to it and
 * sets a listener on its shixun_train_search view.
 */
public class InternshipTaskFragment extends BaseFragment<InternshipTaskPresenter> implements InternshipTaskContract.View, View.OnClickListener {
    private RecyclerView recyclerView;
    private View mineView;

    private InternshipTaskAdapter adapter;
    private SmartRefreshLayout mRefreshLayout;
    private ConstraintLayout emptyView;

    private long positionId;
    private NiceSpinner spinner1;
    private NiceSpinner spinner2;
    private NiceSpinner spinner3;

    /**
     * Task status filter: -1 means all, 0 means unfinished and 1 means finished; it is sent to the
     * request as its string form, such as "-1".
     */
    private int topicGradeStatus = -1;

    /**
     * An empty string means no department filter; getInternshipTaskBean sets a department id only
     * when this is non-empty.
     */
    private String department = "";
    /**
     * Stays null until a drill-node spinner selection; choosing the "all" entry sets it to an
     * empty string, and either value is passed to the request as is.
     */
    private String flowId;
    private long gradeId;
    private long caseId;
    private long examId;
    private String drillTypeId;

    /**
     * Controls item clicks: when false, tapping a question only shows a toast instead of opening
     * it.
     */
    private boolean isPay;
    private int type;

    private InternshipTaskEntity internshipTaskEntity;
    private DepartmentEntity departmentEntity;
    private DrillEntity drillEntity;
    private List<CashierAuditEntity.DataBean> dataSea;
    private List<Integer> positions;
    private CourseDrawerActivity mainDrawerActivity;
    private List<InternshipTaskEntity.DataBean.QuestionInfoListBean> QuestionInfoList;
    private String startDate, endDate;
    private FormAbstractEntity formAbstractEntity;
    private FormSubjectEntity formSubjectEntity;

    public InternshipTaskFragment() {
    }

    /**
     * Stores the case, exam and date context without requesting anything; the first load happens
     * at the end of initData.
     */
    public InternshipTaskFragment(long gradeId, String startDate, String endDate, long caseId, long examId, FormAbstractEntity formAbstractEntity, FormSubjectEntity formSubjectEntity, String drillTypeId, boolean is) {
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.caseId = caseId;
        this.examId = examId;
        this.isPay = is;
        this.formAbstractEntity = formAbstractEntity;
        this.drillTypeId = drillTypeId;
        this.formSubjectEntity = formSubjectEntity;

    }

    /**
     * Takes the same values as the constructor but reloads the task list at once, so the presenter
     * must already exist when this is called.
     */
    public void setInternshipTaskFragment(long gradeId, String startDate, String endDate, long caseId, long examId, FormAbstractEntity formAbstractEntity, FormSubjectEntity formSubjectEntity, String drillTypeId, boolean isPay) {
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.caseId = caseId;
        this.examId = examId;
        this.isPay = isPay;
        this.drillTypeId = drillTypeId;
        this.formAbstractEntity = formAbstractEntity;
        this.formSubjectEntity = formSubjectEntity;
        presenter.getInternshipTaskData();
    }

    @Override
    public InternshipTaskPresenter createPresenter() {
        return new InternshipTaskPresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_internship_task, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();

        recyclerView = (RecyclerView) mineView.findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) mineView.findViewById(R.id.refreshLayout);
        emptyView = (ConstraintLayout) mineView.findViewById(R.id.emptyView);

        spinner1 = mineView.findViewById(R.id.spinner1);
        spinner2 = mineView.findViewById(R.id.spinner2);
        spinner3 = mineView.findViewById(R.id.spinner3);


        // This cast throws ClassCastException if the host is any other activity type.
        mainDrawerActivity = (CourseDrawerActivity) getActivity();
        // Sticky BoolBean5 and BoolBean6 events posted before this point are delivered right after
        // registering; onDestroy undoes this registration.
        EventBus.getDefault().register(this);

        emptyView.setBackgroundColor(Color.parseColor("#ffffff"));


        // A staggered grid with a single span lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Spinner order: index 0 is all, 1 is finished, 2 is unfinished.
        List<String> dataset = new ArrayList<>();
        dataset.add("全部任务状态");
        dataset.add("已完成");
        dataset.add("未完成");
        LinkedList<String> data = new LinkedList<>(dataset);
        spinner3.attachDataSource(data);
        spinner3.setWidthP(ScreenUtils.getScreenWidth(getContext()));
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The status is chosen from the shown text, not the position; for example "未完成"
                // sets 0. Any text that matches none of the three keeps the previous status, and
                // the list is still reloaded.
                TextView textView = (TextView) view;
                if (textView.getText().toString().equals("全部任务状态")) {
                    topicGradeStatus = -1;
                } else if (textView.getText().toString().equals("未完成")) {
                    topicGradeStatus = 0;
                } else if (textView.getText().toString().equals("已完成")) {
                    topicGradeStatus = 1;

                }
                presenter.getInternshipTaskData();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        initLsn();
        initRefresh();

        // The adapter starts with no data; ShowResult supplies the rows.
        adapter = new InternshipTaskAdapter(R.layout.internship_task_item, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (isPay) {

                Intent intent = new Intent(getActivity(), PracticeProblemWebActivity.class);
                intent.putExtra("positionId", positionId);
                // The tapped position indexes the adapter's current data, which is also where the
                // question id, title and score come from.
                intent.putExtra("quesitionPosition", position);
                intent.putExtra("questionId", adapter.getData().get(position).getQuestionId());
                intent.putExtra("title", adapter.getData().get(position).getTitle());
                intent.putExtra("score", adapter.getData().get(position).getScore());
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("examId", examId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("formAbstractEntity", formAbstractEntity);
                intent.putExtra("formSubjectEntity", formSubjectEntity);
                intent.putExtra("id", caseId);
                startActivity(intent);
            } else {
                ToastUtils.showToast("请先购买该课程");
            }
        });
        // Replaces the host activity's search button listener. It passes the most recent task
        // result, which is still null if no ShowResult has arrived yet, together with the current
        // case and exam context.
        mainDrawerActivity.shixun_train_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchTaskActivity.class);

                intent.putExtra("internshipTaskEntity", internshipTaskEntity);
                intent.putExtra("isPay", isPay);
                intent.putExtra("positionId", positionId);

                intent.putExtra("gradeId", gradeId);
                intent.putExtra("examId", examId);
                intent.putExtra("drillTypeId", drillTypeId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("formAbstractEntity", formAbstractEntity);
                intent.putExtra("formSubjectEntity", formSubjectEntity);
                intent.putExtra("id", caseId);
                startActivity(intent);
            }
        });
        // Load-more is turned off here as well as in initRefresh, so by default only pull-down
        // refresh and filter changes fetch data.
        mRefreshLayout.setEnableLoadMore(false);

        // The three requests are independent; each spinner's entries appear only when its own
        // callback arrives.
        presenter.getDepartmentAllData();
        presenter.getDrillTypeData();
        presenter.getInternshipTaskData();
    }

    private void initRefresh() {
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getInternshipTaskDataLoad();
            }
        });
        // Pull-down refresh asks the presenter for a refreshed task list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //   头部刷新
                presenter.getInternshipTaskDataRef();
        });
    }

    @Override
    public void ShowResult(InternshipTaskEntity result, int type) {
        internshipTaskEntity = result;
        // Null data leaves QuestionInfoList null; each branch tests the list for null first so
        // size() is never called on null.
        QuestionInfoList = result.getData() != null ? result.getData().getQuestionInfoList() : null;
        switch (type) {
            case 0:
                if (QuestionInfoList == null || QuestionInfoList.size() == 0) {
                    mRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);

                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                }
                // The adapter receives the list even when it is empty or null, so old rows are
                // never left behind a hidden list.
                adapter.setNewData(QuestionInfoList);

                break;
            //刷新
            case 1:
                if (adapter != null) {
                    if (QuestionInfoList == null || QuestionInfoList.size() == 0) {
                        //空页面
                        mRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                    adapter.setNewData(QuestionInfoList);
                    // Ends the refresh animation after a 2000 ms delay.
                    mRefreshLayout.finishRefresh(2000);
                    // Clears any earlier no-more-data mark so that a later load-more can run again
                    // after a refresh.
                    mRefreshLayout.setNoMoreData(false);

                }
                break;
            case 2:
                if (QuestionInfoList == null || QuestionInfoList.size() == 0) {
                    // An empty page stops loading and marks the end of the list.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Appends the new page after the rows already shown.
                    adapter.addData(QuestionInfoList);
                    mRefreshLayout.finishLoadMore(2000);

                }
                break;
        }
    }

    @Override
    public void Error(String msg, int errCode) {
        ToastUtils.showToast(msg);
    }


    @Override
    public void ShowDepatmentAlll(DepartmentEntity departmentEntity) {
        this.departmentEntity = departmentEntity;
        List<String> dataset = new ArrayList<>();
        dataset.add("全部来源部门");
        for (int i = 0; i < departmentEntity.getData().size(); i++) {
            dataset.add(departmentEntity.getData().get(i).getDepartmentName());
        }
        LinkedList<String> data = new LinkedList<>(dataset);
        spinner2.attachDataSource(data);
        spinner2.setWidthP(ScreenUtils.getScreenWidth(getContext()));
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is the "all" entry, so choosing position 3 reads department index 2 and
                // stores its id as a string. If the shown text does not match that name, the
                // department filter keeps its old value.
                TextView textView = (TextView) view;
                if (textView.getText().toString().equals("全部来源部门")) {
                    department = "";
                } else if (textView.getText().toString().equals(departmentEntity.getData().get(position - 1).getDepartmentName())) {
                    // the spinner list has the "all" entry in front of the departments
                    department = departmentEntity.getData().get(position - 1).getId() + "";
                }
                // Reloads with the new department filter.
                presenter.getInternshipTaskData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void ShowDrillType(DrillEntity drillEntity) {
        this.drillEntity = drillEntity;
        List<String> dataset = new ArrayList<>();
        dataset.add("全部实习节点");
        for (int i = 0; i < drillEntity.getData().size(); i++) {
            dataset.add(drillEntity.getData().get(i).getName());
        }
        LinkedList<String> data = new LinkedList<>(dataset);
        spinner1.attachDataSource(data);
        spinner1.setWidthP(ScreenUtils.getScreenWidth(getContext()));
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With the "all" entry at index 0, choosing position 1 reads node index 0 and
                // stores its id as a string in flowId. Text that matches neither entry leaves
                // flowId unchanged.
                TextView textView = (TextView) view;
                if (textView.getText().toString().equals("全部实习节点")) {
                    flowId = "";
                } else if (textView.getText().toString().equals(drillEntity.getData().get(position - 1).getName())) {
                    // the spinner list has the "all" entry in front of the nodes
                    flowId = drillEntity.getData().get(position - 1).getId() + "";
                }
                // Reloads with the new node filter.
                presenter.getInternshipTaskData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public Map<String, String> getDepartment() {
        // The department request carries only the case id.
        Map<String, String> map = new HashMap<>();
        map.put("caseId", caseId + "");
        return map;
    }

    @Override
    public InternshipTaskBean getInternshipTaskBean() {
        // caseId and examId are sent as strings built by concatenation, while gradeId is passed as
        // a long.
        InternshipTaskBean internshipTaskBean = new InternshipTaskBean();
        internshipTaskBean.setCaseId(caseId + "");
        // An empty department leaves the department id unset, which means no department filter.
        if (!StringUtil.isEmpty(department)) {
            internshipTaskBean.setDepartmentId(department + "");
        }
        internshipTaskBean.setFlowId(flowId);
        internshipTaskBean.setDrillTypeId(drillTypeId);
        internshipTaskBean.setExamId(examId + "");
        internshipTaskBean.setGradeId(gradeId);
        // -1, 0 or 1 is sent as text, for example "-1" when all statuses are shown.
        internshipTaskBean.setTopicGradeStatus(String.valueOf(topicGradeStatus));
        return internshipTaskBean;
    }

    @Override
    public DrillBean getDrillBean() {
        // The drill-type request carries only the current drillTypeId, which a BoolBean5 event can
        // change.
        DrillBean drillBean = new DrillBean();
        drillBean.setDrillTypeId(drillTypeId);
        return drillBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so the bus no longer delivers events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    private void initLsn() {
    }

    /**
     * Event bus 相关方法
     */
    //接收粘性事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BoolBean5 boolBean5) {
        // Takes the new drill type from the event's getPostionName value, then reloads both the
        // tasks and the drill-node list for that type.
        drillTypeId = boolBean5.getPostionName();
        presenter.getInternshipTaskData();
        presenter.getDrillTypeData();
        // Removing the sticky event keeps it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(boolBean5);
    }

    /**
     * Event bus 相关方法
     */
    //接收粘性事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BoolBean6 boolBean5) {
        // Makes the host's search button visible and reloads the list. The event is then removed
        // so a later registration does not receive it again.
        mainDrawerActivity.shixun_train_search.setVisibility(View.VISIBLE);
        presenter.getInternshipTaskData();
        EventBus.getDefault().removeStickyEvent(boolBean5);
    }
}
