/*
 * Shows a student's task list with a status filter, pull-to-refresh and load-more, and opens a
 * task screen according to each task's exam status. initData finds the widgets, then initView1
 * sends the first page request, registers with EventBus, builds the spinner and wires the pull
 * gestures. Each request passes the fixed mStatus, the page in pageIndex and the spinner filter in
 * mStatus1 to the presenter. The view callbacks take the lists: showList builds the adapter and
 * its click handling once, showRefresh replaces the rows and showMore appends them. A Long event
 * of 1 and each spinner choice both restart the list at page 1.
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
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.activity.SearchSimulationTaskActivity;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.activity.ExamTaskActivity;
import com.peltanix.zdap.zyw.activity.ExamTaskPreActivity;
import com.peltanix.zdap.zyw.adapter.TeacherMyCourseAdapter22;
import com.peltanix.zdap.zyw.contract.TaskStudentContract;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.presenter.TaskStuPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseChildFragment2 extends BaseFragment<TaskStuPresenter> implements TaskStudentContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    RecyclerView recyclerView;
    RefreshLayout mRefreshLayout;

    private TeacherMyCourseAdapter22 adapter1;
    private int pageIndex = 1;
    ImageView btn_save;
    private View mineView;
    /**
     * Sent as the first request argument on every call; the shown code never changes it from -1.
     */
    private int mStatus = -1;
    /**
     * Status filter chosen in the spinner: -2 for all, or 0, 1 or 2 for the other three entries;
     * it starts at -2 to match the first entry.
     */
    private int mStatus1 = -2;
    /**
     * Set by the first netRequst so later calls do not repeat its request; onDestroyView leaves it
     * set.
     */
    private boolean isBindData;

    private int removePos;
    /**
     * Mode extra for the task screens: set to 1 before opening a running task and to 2 before
     * opening an ended one.
     */
    private int mode = 1;
    private ImageView coures_search_btn;
    NiceSpinner spinner3;


    public CourseChildFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CourseChildFragment2.
     */
    public static CourseChildFragment2 newInstance(String param1, String param2) {
        CourseChildFragment2 fragment = new CourseChildFragment2();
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
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_course_child2, null);
        return mineView;
    }


    @Override
    public void initData() {
        super.initData();

        initWidget();
        initView1();


    }

    private void initWidget() {
        recyclerView = mineView.findViewById(R.id.recyclerView);
        mRefreshLayout = mineView.findViewById(R.id.refreshLayout2);
        btn_save = mineView.findViewById(R.id.btn_save);
        spinner3 = mineView.findViewById(R.id.spinner3);
        coures_search_btn = mineView.findViewById(R.id.coures_search_btn);
        // Opens the task search screen with fromType 0 as its only extra.
        coures_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getActivity(), SearchSimulationTaskActivity.class);
                mIntent.putExtra("fromType", 0);
                startActivity(mIntent);
            }
        });

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * 初始化VIEW
     */
    protected void initView1() {
        // The first request uses page 1 and the current filter; on a recreated view, pageIndex was
        // reset to 1 by onDestroyView.
        presenter.getTaskByPage(mStatus, pageIndex, mStatus1);
        // EventBus throws if the same subscriber registers twice, and this registration lasts
        // until onDestroy, so the check stops a recreated view from registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btn_save.setVisibility(View.GONE);
        initSpinner();

        // 加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request and is not lowered here; an empty reply
                // handled in showMore ends paging.
                pageIndex++;
                presenter.getTaskMore(mStatus, pageIndex, mStatus1);
            }
        });

        // 刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh starts at page 1 with the current filter; showRefresh then re-enables
            // load-more.
            pageIndex = 1;
            presenter.getTaskRef(mStatus, pageIndex, mStatus1);
        });


        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    private void initSpinner() {
        // 宽度自适应
        spinner3.setWidthP(ScreenUtils.getWidth());
        String statusAll = CommonUtils.getResourceStr(R.string.status_all);
        String statusUn = CommonUtils.getResourceStr(R.string.status_un);
        String statusIn = CommonUtils.getResourceStr(R.string.status_in);
        String statusOver = CommonUtils.getResourceStr(R.string.status_over);
        String statusCao = CommonUtils.getResourceStr(R.string.status_cao);


        // The spinner offers these four labels in this order, and a selection is matched by its
        // label text rather than by the position i.
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList(statusAll, statusUn,
                statusIn, statusOver));
        // 绑定数据
        spinner3.attachDataSource(dataset);
        // 设置item点击事件
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView textView = ((TextView) view);


                if (textView.getText().toString().equals(statusAll)) {

                    mStatus1 = -2;
                } else if (textView.getText().toString().equals(statusUn)) {

                    mStatus1 = 0;
                } else if (textView.getText().toString().equals(statusIn)) {

                    mStatus1 = 1;
                } else if (textView.getText().toString().equals(statusOver)) {

                    mStatus1 = 2;
                } else if (textView.getText().toString().equals(statusCao)) {

                    mStatus1 = -1;
                }
                // Picking the label of statusIn, for example, sets mStatus1 to 1, and page 1 is
                // then reloaded with getTaskRef(-1, 1, 1).
                pageIndex = 1;
                presenter.getTaskRef(mStatus, pageIndex, mStatus1);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Only the first call builds the adapter, its empty view, the spacing decoration and the click
     * handler; once the adapter exists this method leaves the rows unchanged, so later lists come
     * in through showRefresh and showMore.
     */
    @Override
    public void showList(List<TaskBeanOut> listData) {
        if (adapter1 == null) {
            adapter1 = new TeacherMyCourseAdapter22(R.layout.item_tea_course2, listData);
            adapter1.setEmptyView(getEmptyView());
            // The 10 dp spacing is converted to pixels and added only here, together with the
            // adapter, so repeated calls do not stack it.
            recyclerView.addItemDecoration(new SpacesItemDecoration4(CommonUtils.dip2px(YsxApplication.getConText(), 10)));
            recyclerView.setAdapter(adapter1);
            // 设置item点击事件
            adapter1.setOnItemClickListener((adapter, view, position) -> {

                // Rows are read from the adapter at click time, so refreshed and appended pages
                // are covered.
                List<TaskBeanOut> list = adapter1.getData();
                //   点击item   0：实训未开始，1：实训进行中，2：实训已结束
                Intent intent = new Intent(getActivity(),
                        ExamTaskActivity.class);
                // Status values other than 0, 1 and 2 fall through without any action.
                switch (list.get(position).getExamStatus()) {
                    case 0:// 未开始
                        AlertDialogUtils.getInstance().showOneBtn(getActivity(), "提示", "当前任务未开始"
                                , "确定", new OnclickListener() {

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                        break;
                    case 1:// 进行中

                        // A running task whose gradeStatus is 2 stays closed to viewing until the
                        // task ends.
                        if (list.get(position).getGradeStatus() == 2) {
                            ToastUtils.showToast("任务结束后可查看做题");
                            return;
                        }

                        mode = 1;

                        intent.putExtra("Mode", mode);
                        intent.putExtra("taskId", list.get(position).getId());
                        intent.putExtra("CourseId", list.get(position).getOriginalCourseId());
                        intent.putExtra("examStatus", list.get(position).getExamStatus());
                        intent.putExtra("examId", list.get(position).getExamId());
                        intent.putExtra("gradeId", list.get(position).getGradeId());
                        intent.putExtra("TaskType", list.get(position).getTaskType());
                        intent.putExtra("subtitle", list.get(position).getName());
                        startActivity(intent);
                        break;
                    case 2:// 已结束
                        if (list.get(position).isCanCheckExam()) {// 任务结束后，查看老师未关闭答案
                            mode = 2;

                            Intent intent1 = new Intent(getActivity(),
                                    ExamTaskPreActivity.class);
                            intent1.putExtra("Mode", mode);
                            intent1.putExtra("taskId", list.get(position).getId());
                            intent1.putExtra("CourseId", list.get(position).getOriginalCourseId());
                            intent1.putExtra("examStatus", list.get(position).getExamStatus());
                            intent1.putExtra("examId", list.get(position).getExamId());
                            intent1.putExtra("gradeId", list.get(position).getGradeId());
                            intent1.putExtra("TaskType", list.get(position).getTaskType());
                            intent1.putExtra("subtitle", list.get(position).getName());
                            startActivity(intent1);
                        } else {
                            ToastUtils.showToast("此任务已被老师限制查看");
                        }
                        break;
                }

            });
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Long refBean2) {

        // Runs on an EventBus background thread and reacts only to a posted Long of 1, reloading
        // page 1 with the current filter.
        if (refBean2 == 1) {
            pageIndex = 1;
            presenter.getTaskRef(mStatus, pageIndex, mStatus1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public TaskStuPresenter createPresenter() {
        return new TaskStuPresenter();
    }

    /**
     * A null or empty page ends paging; otherwise the rows are appended and the spinner closes
     * after 2000 ms.
     */
    @Override
    public void showMore(List<TaskBeanOut> listData) {
        if (listData == null || listData.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter1.addData(listData);
            mRefreshLayout.finishLoadMore(2000);
        }
    }

    /**
     * adapter1 must already exist, built by showList; null or empty replies become an empty list
     * so the adapter shows its empty view, and noMoreData is reset so load-more can run again
     * after an earlier end.
     */
    @Override
    public void showRefresh(List<TaskBeanOut> listData) {
        if (listData == null || listData.size() == 0) {
            adapter1.setNewData((new ArrayList<TaskBeanOut>()));
        } else {
            adapter1.setNewData(listData);
        }
        mRefreshLayout.finishRefresh(2000);
        mRefreshLayout.setNoMoreData(false);
    }


    /**
     * Loads once: the first call sends a refresh request with the current page and filter, and
     * every later call does nothing because isBindData stays true.
     */
    @Override
    public void netRequst(int position) {
        if (!isBindData) {
            presenter.getTaskRef(mStatus, pageIndex, mStatus1);
            isBindData = true;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
        spinner3 = null;
        recyclerView = null;
        mRefreshLayout = null;
        // Rows are cleared before the adapter is dropped; EventBus stays registered until
        // onDestroy, and isBindData is kept.
        if (adapter1 != null) {
            adapter1.setNewData(null);
        }

        adapter1 = null;
        // The next view creation loads page 1 again.
        pageIndex = 1;
        btn_save = null;
        mineView = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
