/*
 * Shows a paged, single-column list of tasks that can be filtered by status, refreshed, extended
 * page by page and opened in a detail screen. initView inflates the layout, then initData binds
 * the widgets and wires the spinner, refresh and load-more listeners; the first page is requested
 * only when netRequst is called on the fragment. The presenter answers through showList,
 * showRefresh and showMore. Every request passes mStatus, pageIndex and the spinner filter
 * mStatus1 together, so pageIndex is reset to 1 before each refresh and raised before each
 * load-more. EventBus events also trigger a refresh once the adapter exists, and onDestroyView
 * resets the paging state so a rebuilt view loads again from page 1.
 */
package com.peltanix.zdap.zyw.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.zyw.activity.AccountTotalActivity;
import com.peltanix.zdap.zyw.activity.ExamTestTaskActivity;
import com.peltanix.zdap.zyw.adapter.TeacherMyCourseAdapter33;
import com.peltanix.zdap.zyw.contract.CourseTestTaskContract;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.presenter.CourseTestStuPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of CourseTestTaskContract; the presenter type is fixed by the BaseFragment
 * type argument and the instance comes from createPresenter.
 */
public class CourseChildFragment5 extends BaseFragment<CourseTestStuPresenter> implements CourseTestTaskContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ImageView btn_save;
    NiceSpinner spinner3;
    RecyclerView recyclerView;
    RefreshLayout mRefreshLayout;

    private String mParam1;
    private String mParam2;
    private ImageView coures_search_btn;
    private TeacherMyCourseAdapter33 adapter1;
    private OnFragmentInteractionListener mListener;

    public CourseChildFragment5() {

    }

    /**
     * Page of the next request, counted from 1. It is reset to 1 by refresh, a filter change,
     * either event and onDestroyView, and raised by one before each load-more.
     */
    private int pageIndex = 1;
    /**
     * Passed unchanged as the first argument of every presenter request; nothing in this class
     * changes it from -1.
     */
    private int mStatus = -1;
    /**
     * Set by the spinner handler to -2, 0, 1 or 2 depending on the chosen entry. It keeps its
     * value across view rebuilds because onDestroyView does not reset it.
     */
    private int mStatus1 = -2; //下拉框选中的筛选状态
    /**
     * Guards netRequst so the first page is fetched once per view; onDestroyView clears it.
     */
    private boolean isBindData;
    private View mineView;
    private int removePos;
    /**
     * Sent as the Mode extra. The branch for types other than 2 sets it to 1 or 2 before starting
     * the exam screen, while the type 2 branch sends whatever value it holds at that moment.
     */
    private int mode = 1;

    /**
     * Stores both strings in the arguments Bundle, which Android restores when it recreates the
     * fragment, so onCreate reads them from there instead of from constructor parameters.
     */
    public static CourseChildFragment5 newInstance(String param1, String param2) {
        CourseChildFragment5 fragment = new CourseChildFragment5();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView() {
        // Kept in mineView because initWidget looks up every child view from it; onDestroyView
        // drops it.
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_course_child2, null);
        return mineView;
    }

    @Override
    public void initData() {
        // initWidget must run first because initView1 uses btn_save, spinner3, mRefreshLayout and
        // recyclerView, which stay null until initWidget looks them up.
        initWidget();
        initView1();
    }

    private void initWidget() {
        recyclerView = mineView.findViewById(R.id.recyclerView);
        mRefreshLayout = mineView.findViewById(R.id.refreshLayout2);
        btn_save = mineView.findViewById(R.id.btn_save);
        spinner3 = mineView.findViewById(R.id.spinner3);
        coures_search_btn = mineView.findViewById(R.id.coures_search_btn);
        coures_search_btn.setVisibility(View.GONE);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public void initView1() {
        // This must run before the first sticky Boolean event is delivered. The sticky event is
        // handed over right at registration. onDestroy unregisters, so registration is skipped
        // when initView1 runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btn_save.setVisibility(View.GONE);
        initSpinner();
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so an empty reply in showMore leaves
                // it at the page that returned nothing.
                pageIndex++;
                presenter.getTaskMore(mStatus, pageIndex, mStatus1);
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-down restarts paging; the reply goes to showRefresh, which replaces the
            // adapter data instead of appending to it.
            pageIndex = 1;
            presenter.getTaskRef(mStatus, pageIndex, mStatus1);
        });
        // One span in a vertical staggered grid lays the items out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    private void initSpinner() {
        spinner3.setWidthP(ScreenUtils.getWidth());
        String statusAll = CommonUtils.getResourceStr(R.string.status_all);
        String statusUn = CommonUtils.getResourceStr(R.string.status_un);
        String statusIn = CommonUtils.getResourceStr(R.string.status_in);
        String statusOver = CommonUtils.getResourceStr(R.string.status_over);
        String statusCao = CommonUtils.getResourceStr(R.string.status_cao);
        // The spinner entries are, in order, all, un, in and over; the handler below maps the
        // choice by its displayed text, not by its position.
        List<String> dataset = new LinkedList<>(Arrays.asList(statusAll, statusUn, statusIn, statusOver));
        spinner3.attachDataSource(dataset);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row view is cast to TextView and its text compared with the
                // resource strings. Example: picking the third entry, statusIn, sets mStatus1 to
                // 1, and page 1 is then requested with that filter through getTaskRef.
                TextView textView1 = (TextView) view;
                if (textView1.getText().toString().equals(statusAll)) {
                    mStatus1 = -2;
                } else if (textView1.getText().toString().equals(statusUn)) {
                    mStatus1 = 0;
                } else if (textView1.getText().toString().equals(statusIn)) {
                    mStatus1 = 1;
                } else if (textView1.getText().toString().equals(statusOver)) {
                    mStatus1 = 2;
                } else if (textView1.getText().toString().equals(statusCao)) {
                    mStatus1 = -1;
                }
                pageIndex = 1;
                presenter.getTaskRef(mStatus, pageIndex, mStatus1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void isVip(Boolean isVip) {

    }

    /**
     * The adapter and the click handling are built only on the first call. Later calls do nothing;
     * new data arrives through showRefresh or showMore. showRefresh calls this when adapter1 is
     * still null; if showMore runs before this, adapter1 is still null there.
     */
    @Override
    public void showList(List<TaskBeanOut> taskBeanList) {
        if (adapter1 == null) {
            adapter1 = new TeacherMyCourseAdapter33(R.layout.item_tea_course2, taskBeanList);
            adapter1.setHide(true);
            adapter1.setEmptyView(getEmptyView());
            // The decoration is added inside the null check, so the 10 dp spacing goes on once per
            // RecyclerView instead of once per call.
            recyclerView.addItemDecoration(new SpacesItemDecoration4(DensityUtil.dp2px(10)));
            recyclerView.setAdapter(adapter1);
            adapter1.setOnItemClickListener((adapter, view, position) -> {
                // The adapter's current data is read on each click, so the position matches the
                // list as it stands after a refresh or load-more.
                List<TaskBeanOut> list = adapter1.getData();
                // The stored type preference, 0 when absent, decides which screens a click can
                // open.
                int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
                int examStatus = list.get(position).getExamStatus();
                // For type 2, a task whose examStatus is 2 opens AccountTotalActivity, and any
                // other status opens ExamTestTaskActivity with the full set of task extras.
                if (type == 2) {
                    if (examStatus != 2) {
                        Intent exam_order = new Intent(getActivity(), ExamTestTaskActivity.class);
                        exam_order.putExtra("Mode", mode);
                        exam_order.putExtra("taskId", list.get(position).getId());  //任务id
                        exam_order.putExtra("CourseId", list.get(position).getOriginalCourseId());
                        exam_order.putExtra("examStatus", examStatus);  //状态
                        exam_order.putExtra("examId", list.get(position).getExamId());
                        exam_order.putExtra("gradeId", list.get(position).getGradeId());
                        exam_order.putExtra("GroupId", list.get(position).getGroupId());
                        exam_order.putExtra("TaskType", 5); //任务类型
                        exam_order.putExtra("subtitle", list.get(position).getName());
                        exam_order.putExtra("TotalStudentCount", list.get(position).getTotalStudentCount());
                        exam_order.putExtra("citeType", 1);
                        exam_order.putExtra("isTeacherTask", true);
                        exam_order.putExtra("StartTime", list.get(position).getStartTime());
                        startActivity(exam_order);

                    } else {
                        Intent intent = new Intent(getActivity(), AccountTotalActivity.class);
                        intent.putExtra("taskId", list.get(position).getId());
                        intent.putExtra("examId", list.get(position).getExamId());
                        intent.putExtra("StartTime", list.get(position).getStartTime());
                        intent.putExtra("CourseId", list.get(position).getOriginalCourseId());
                        intent.putExtra("examStatus", examStatus);  //状态
                        intent.putExtra("totalStudentCount", list.get(position).getTotalStudentCount());
                        intent.putExtra("groupId", list.get(position).getGroupId());
                        intent.putExtra("subtitle", list.get(position).getName());
                        intent.putExtra("isList", true);
                        intent.putExtra("gradeId", list.get(position).getGradeId());
                        intent.putExtra("TaskType", 5); //任务类型
                        intent.putExtra("citeType", 1);
                        intent.putExtra("isTeacherTask", true);
                        startActivity(intent);
                    }

                } else {
                    // For other types, a screen is started only for examStatus 1, or for 2 with a
                    // nonzero gradeId. Status 0 shows a one-button notice, and any other status
                    // does nothing. Example: examStatus 2 with gradeId 0 shows the notice and
                    // opens no screen.
                    Intent exam_order = new Intent(getActivity(), ExamTestTaskActivity.class);
                    if (examStatus == 0) {
                        AlertDialogUtils.getInstance().showOneBtn(getActivity(), "提示", "当前任务未开始", "确定", new OnclickListener() {
                            @Override
                            public void onFinish() {

                            }
                        });
                    } else if (examStatus == 1) {
                        mode = 1;
                        exam_order.putExtra("Mode", mode);
                        exam_order.putExtra("taskId", list.get(position).getId());  //任务id
                        exam_order.putExtra("CourseId", list.get(position).getOriginalCourseId());
                        exam_order.putExtra("examStatus", examStatus);  //状态
                        exam_order.putExtra("examId", list.get(position).getExamId());
                        exam_order.putExtra("gradeId", list.get(position).getGradeId());
                        exam_order.putExtra("TaskType", 5); //任务类型
                        exam_order.putExtra("subtitle", list.get(position).getName());
                        exam_order.putExtra("citeType", 1);
                        startActivity(exam_order);
                    } else if (examStatus == 2) {
                        if (list.get(position).getGradeId() == 0) {
                            AlertDialogUtils.getInstance().showOneBtn(getActivity(), "提示", "当前任务未作答", "确定", new OnclickListener() {
                                @Override
                                public void onFinish() {

                                }
                            });
                        } else {
                            mode = 2;
                            exam_order.putExtra("Mode", mode);
                            exam_order.putExtra("CourseId", list.get(position).getOriginalCourseId());
                            exam_order.putExtra("taskId", list.get(position).getId());  //任务id
                            exam_order.putExtra("examStatus", examStatus);  //状态
                            exam_order.putExtra("examId", list.get(position).getExamId());
                            exam_order.putExtra("gradeId", list.get(position).getGradeId());
                            // Unlike the other branches, this one passes the task's own type
                            // instead of 5.
                            exam_order.putExtra("TaskType", list.get(position).getTaskType()); //任务类型
                            exam_order.putExtra("subtitle", list.get(position).getName());
                            startActivity(exam_order);
                        }

                    }
                }
            });
        }
    }

    @Override
    public void showMore(List<TaskBeanOut> taskBeanList) {
        // A null or empty page marks the end of the list, so the load-more footer stops asking
        // until showRefresh clears that state.
        if (taskBeanList == null || taskBeanList.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter1.addData(taskBeanList);
            // 2000 is the delay in milliseconds before the load-more footer closes.
            mRefreshLayout.finishLoadMore(2000);
        }
    }

    @Override
    public void showRefresh(List<TaskBeanOut> taskBeanList) {
        if (adapter1 == null) {
            showList(taskBeanList == null ? new ArrayList<>() : taskBeanList);
        } else if (taskBeanList == null || taskBeanList.size() == 0) {
            // A null or empty reply is replaced with a new empty list, so the adapter never
            // receives null here.
            adapter1.setNewData(new ArrayList<>());
        } else {
            adapter1.setNewData(taskBeanList);
        }
        mRefreshLayout.finishRefresh(2000);
        // Re-enables load-more after an earlier showMore marked the list as finished, since a
        // refresh starts again from page 1.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void netRequst(int position) {
        super.netRequst(position);
        // Loads only once for each view. presenter may still be null if this is called before
        // the base class creates it.
        if (!isBindData && presenter != null) {
            //只在首次调用时加载第一页
            presenter.getTaskByPage(mStatus, pageIndex, mStatus1);
            isBindData = true;
        }
    }

    /**
     * Sticky, so a Boolean posted before registration is delivered when register is called. On a
     * freshly built view adapter1 is still null at that point, so only pageIndex is reset. The
     * handler runs on a background thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Boolean boo) {
        pageIndex = 1;
        if (adapter1 != null) {
            presenter.getTaskRef(mStatus, pageIndex, mStatus1);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Long boo) {
        // Only the Long value 3 triggers a refresh. Other values are ignored, and so is any value
        // that arrives before the adapter exists.
        if (boo == 3 && adapter1 != null) {
            pageIndex = 1;
            presenter.getTaskRef(mStatus, pageIndex, mStatus1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps events arriving between view
        // rebuilds; the adapter1 checks in both handlers skip the refresh while no adapter exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public CourseTestStuPresenter createPresenter() {
        return new CourseTestStuPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
        spinner3 = null;
        recyclerView = null;
        mRefreshLayout = null;
        if (adapter1 != null) adapter1.setNewData(null);
        adapter1 = null;
        // Dropping the adapter and resetting isBindData and pageIndex makes the next view build a
        // new adapter in showList and fetch page 1 again through netRequst, while mStatus1 keeps
        // the last filter.
        isBindData = false;
        pageIndex = 1;
        btn_save = null;
        mineView = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
