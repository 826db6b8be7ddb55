/*
 * Shows the course-task list for the logged-in user, with course and status filters, paging and
 * per-item actions. The "loginType" preference picks the role: 2 uses the teacher adapter,
 * presenter call and edit/delete menu, and 1 uses the student adapter and opens the task page from
 * a row tap. Requests run in phases held in the inherited indexHttpPosition field: 1 loads a task
 * page, 2 loads the course list for the filter popup, and 3 deletes a task. Success() branches on
 * that phase, and getMapInfo() builds the request parameters for it. A separate count request
 * fills dataSize and passes it on to the linked TaskSpecialFragment.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BKcTaskAdapter;
import com.peltanix.zdap.adapter.BKcTaskStudentAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.BKcTaskStudentListBean;
import com.peltanix.zdap.entity.CourseListForAppBean;
import com.peltanix.zdap.entity.IsBooleanBean;
import com.peltanix.zdap.entity.KcStatusBean;
import com.peltanix.zdap.mvp.activity.BKcDetailActivity;
import com.peltanix.zdap.mvp.activity.BKcJmxxActivity;
import com.peltanix.zdap.mvp.activity.CourseTaskListActivity;
import com.peltanix.zdap.mvp.activity.ReviewActivity;
import com.peltanix.zdap.mvp.activity.StatisticsActivity;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BTaskEditPpWindow;
import com.peltanix.zdap.weiget.BTaskPopup;
import com.peltanix.zdap.weiget.RemarkCenterPop;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success() and getMapInfo() both read indexHttpPosition, so it must be set before each presenter
 * call.
 */
public class BKcTaskFragment extends BaseFragment<BKcTaskPresenter> implements BKcTaskContract.View {
    private View view;
    private RecyclerView b_kc_rv;
    private RelativeLayout b_kc_zt_btn, b_kc_btn;
    private TextView b_kc_zt_tv, b_kc_tv;
    private ImageView b_kc_img, b_kc_zt_img;
    private BTaskPopup bTaskPopup, bTaskPopup1;
    /**
     * Holds the last non-empty teacher page; load-more compares pageIndex with its page count. It
     * is replaced only when a response has at least one row.
     */
    private BKcTaskListBean bKcTaskListBean = new BKcTaskListBean();
    /**
     * Student counterpart of bKcTaskListBean, kept only from non-empty student pages.
     */
    private BKcTaskStudentListBean bKcTaskStudentListBean = new BKcTaskStudentListBean();
    private BTaskEditPpWindow bTaskEditPpWindow;
    private RelativeLayout b_kc_rl;
    private BKcTaskAdapter bKcTaskAdapter;
    private BKcTaskStudentAdapter bKcTaskStudentAdapter;
    /**
     * Read from the "loginType" preference in initData. 2 takes the teacher path and 1 the student
     * path; any other value loads nothing and creates no adapter.
     */
    private int userType = 0;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private int allPageNum = 10;
    private List<KcStatusBean> kcStatusBeanList = new ArrayList<>();
    /**
     * Row index of the last teacher item tapped. The edit menu, the info-edit screen and the
     * delete request's "id" parameter all read it later.
     */
    private int seletedPosition = 0;
    private String kcName = "";
    /**
     * Course entries for the course popup, rebuilt on each phase-2 reply with a synthetic id-0
     * "全部课程" (all courses) entry first.
     */
    private List<CourseListForAppBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Status filter sent as "Status". -2 means all statuses, and 0, 1 and 2 are the ids given to
     * the popup options in initRv.
     */
    private int status = -2;//状态
    /**
     * One-based page number sent as "PageIndex". It resets to 1 on every refresh or filter change
     * and goes up only in load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Course filter. It starts from the "courseId" argument, and an empty value leaves the
     * CourseId parameter out of the task-list request.
     */
    private String courseId;
    private static final String PARAMS_DATA = "courseId";
    private TaskSpecialFragment taskSpecialFragment;
    /**
     * Task count from the last count request. It is set to 0 when that request fails and is read
     * through getRwlVisible().
     */
    private int dataSize = 0;

    public TaskSpecialFragment getTaskSpecialFragment() {
        return taskSpecialFragment;
    }

    public void setTaskSpecialFragment(TaskSpecialFragment taskSpecialFragment) {
        this.taskSpecialFragment = taskSpecialFragment;
    }

    /**
     * Reloads page 1 and the task count each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Phase 3 means a delete is in flight. Returning here keeps the phase at 3, so the delete
        // reply is still parsed as an IsBooleanBean and not as a task page.
        if (indexHttpPosition == 3) {
            //防止刷新
            return;
        }
        indexHttpPosition = 1;
        pageIndex = 1;
        if (userType == 2) {
            presenter.GetTeacherCourseTaskList();
        } else if (userType == 1) {
            presenter.GetStudentCourseTaskList();
        }
        getDataNum();
    }

    /**
     * Returns the task count from the latest getDataNum() reply. It is 0 before any reply and
     * after a failed one.
     */
    public int getRwlVisible() {
        return dataSize;
    }

    /**
     * Factory that stores the course id under the "courseId" key that initData reads back. An
     * empty or null id makes the fragment fall back to the "kzId" preference.
     */
    public static BKcTaskFragment getInstand(String data) {
        BKcTaskFragment bKcTaskFragment = new BKcTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_DATA, data);
        bKcTaskFragment.setArguments(bundle);
        return bKcTaskFragment;
    }

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    /**
     * Inflates without a parent, so the root layout params come from the layout file alone.
     */
    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_b_kc, null);
        return view;
    }

    /**
     * The views, popups and role must exist before initRv and initLsn run. The first page load
     * starts here, and onResume issues a second one when the fragment resumes.
     */
    @Override
    public void initData() {
        super.initData();
        // getArguments() is used without a null check, so the fragment has to be created through
        // getInstand.
        courseId = getArguments().getString(PARAMS_DATA);
        b_kc_rv = view.findViewById(R.id.b_kc_rv);
        b_kc_zt_btn = view.findViewById(R.id.b_kc_zt_btn);
        b_kc_btn = view.findViewById(R.id.b_kc_btn);
        b_kc_zt_tv = view.findViewById(R.id.b_kc_zt_tv);
        b_kc_tv = view.findViewById(R.id.b_kc_tv);
        b_kc_img = view.findViewById(R.id.b_kc_img);
        b_kc_zt_img = view.findViewById(R.id.b_kc_zt_img);
        b_kc_rl = view.findViewById(R.id.b_kc_rl);
        // Read before initRv, which uses the role to choose the adapter.
        userType = ShareUtils.getInt(getActivity(), "loginType", 0);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        bTaskPopup = new BTaskPopup(getActivity());
        bTaskPopup1 = new BTaskPopup(getActivity());

        // When a course id came in as an argument, the course filter button gets zero layout
        // weight, so it takes no share of the row's free width.
        if (StringUtil.isNotEmpty(courseId, true)) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) b_kc_btn.getLayoutParams();
            param.weight = 0;
            b_kc_btn.setLayoutParams(param);
        }
        bTaskEditPpWindow = new BTaskEditPpWindow(getActivity());
        initRv();
        indexHttpPosition = 1;
        if (userType == 2) {
            presenter.GetTeacherCourseTaskList();
        } else if (userType == 1) {
            presenter.GetStudentCourseTaskList();
        }
        // Passes the effective course id and name to the linked fragment. Both may come from the
        // "kzId"/"kzName" preferences when no course was given.
        if (taskSpecialFragment != null) {
            taskSpecialFragment.setKcId(getCourseId());
            taskSpecialFragment.setKcName(getKcName());
        }
        initLsn();
    }

    /**
     * Builds the four status options and the role-specific adapter. It has to run once only,
     * because each call appends four more entries to kcStatusBeanList.
     */
    private void initRv() {
        KcStatusBean kcStatusBean = new KcStatusBean("全部状态", -2);
        KcStatusBean kcStatusBean2 = new KcStatusBean("未开始", 0);
        KcStatusBean kcStatusBean3 = new KcStatusBean("进行中", 1);
        KcStatusBean kcStatusBean4 = new KcStatusBean("已结束", 2);
        kcStatusBeanList.add(kcStatusBean);
        kcStatusBeanList.add(kcStatusBean2);
        kcStatusBeanList.add(kcStatusBean3);
        kcStatusBeanList.add(kcStatusBean4);
        // Hands the options to the status popup, which passes the chosen KcStatusBean back through
        // onItemKcStatusClickLsn.
        bTaskPopup1.initRv(kcStatusBeanList, 1);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        SpaceItemDecoration1 decor = new SpaceItemDecoration1(0, (int) getActivity()
                .getResources().getDimension(R.dimen.x_10dp), 2);
        b_kc_rv.setLayoutManager(linearLayoutManager);
        b_kc_rv.addItemDecoration(decor);
        // Only the student adapter gets its empty view up front. The teacher adapter gets one in
        // Success or Error when a load returns no rows or fails.
        if (userType == 2) {
            bKcTaskAdapter = new BKcTaskAdapter();
            b_kc_rv.setAdapter(bKcTaskAdapter);
        } else if (userType == 1) {
            bKcTaskStudentAdapter = new BKcTaskStudentAdapter();
            bKcTaskStudentAdapter.setEmptyView(getEmptyView());
            b_kc_rv.setAdapter(bKcTaskStudentAdapter);
        }
    }

    /**
     * An empty argument or selection falls back to the "kzId" preference, so choosing "all
     * courses" reports that stored id here, not an empty one.
     */
    public String getCourseId() {
        if (!TextUtils.isEmpty(courseId)) {
            return courseId;
        } else {
            return ShareUtils.getString(getActivity(), "kzId", "");
        }
    }

    /**
     * Falls back to the "kzName" preference while no course has been picked in the popup.
     */
    public String getKcName() {
        if (!TextUtils.isEmpty(kcName)) {
            return kcName;
        } else {
            return ShareUtils.getString(getActivity(), "kzName", "");
        }
    }

    /**
     * Asks for the task count of the current course, using the same "kzId" fallback as
     * getCourseId. It runs apart from the phase machine and does not touch indexHttpPosition.
     */
    private void getDataNum() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(courseId)) {
            map.put("courseId", courseId);
        } else {
            map.put("courseId", ShareUtils.getString(getActivity(), "kzId", ""));
        }
        // The response callbacks update dataSize and then refresh the linked fragment's button
        // state with it.
        HttpSubscribe.GetTaskCartCountByCourseId(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                // getInt throws JSONException when "Data" is missing or not numeric, and onSuccess
                // declares that exception instead of catching it.
                int data = jsonObject.getInt("Data");
                dataSize = data;
                if (taskSpecialFragment != null)
                    taskSpecialFragment.setBtnVisible(dataSize, 1, false);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                dataSize = 0;
                if (taskSpecialFragment != null)
                    taskSpecialFragment.setBtnVisible(dataSize, 1, false);
            }
        }));
    }

    /**
     * Wires paging, the row taps, the edit menu and both filter popups. initRv must already have
     * run, because the adapter null checks below decide which row listeners get attached.
     */
    private void initLsn() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Phase 1 makes Success treat the reply as a task page and append it, since
                // pageIndex is above 1.
                indexHttpPosition = 1;
                if (userType == 2) {
                    // Example: with a page count of 3, page 3 ends with the no-more-data footer,
                    // while page 2 moves to 3 and requests it.
                    if (pageIndex >= bKcTaskListBean.getPageCount()) {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    } else {
                        pageIndex++;
                        presenter.GetTeacherCourseTaskList();
                    }
                } else if (userType == 1) {
                    if (pageIndex >= bKcTaskStudentListBean.getPageCount()) {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    } else {
                        pageIndex++;
                        presenter.GetStudentCourseTaskList();
                    }
                }
            }
        });

        // Pull-to-refresh restarts from page 1 with the current course and status filters.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                indexHttpPosition = 1;
                pageIndex = 1;
                if (userType == 2) {
                    presenter.GetTeacherCourseTaskList();
                } else if (userType == 1) {
                    presenter.GetStudentCourseTaskList();
                }
                // Clears the no-more-data state left by load-more, so paging works again after the
                // refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        // Student rows: the task row opens the task page by exam status, and the note icon shows
        // the task content in a centered popup.
        if (bKcTaskStudentAdapter != null) {
            bKcTaskStudentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // examStatus 0 shows a "not started" dialog. In state 1 the page opens
                        // unless gradeStatus is 2, which shows a toast saying it can be viewed
                        // after the task ends. In state 2 the teacher must allow viewing and the
                        // student must have a nonzero gradeId.
                        case R.id.item_stu_ll:
                            //学生点击任务
                            switch (bKcTaskStudentAdapter.getData().get(position).getExamStatus()) {
                                // The dialog's single button only closes it.
                                case 0:
                                    AlertDialogUtils.getInstance().showOneBtn(getActivity(), "提示",
                                            "当前任务未开始", "确定", new OnclickListener() {
                                                @Override
                                                public void onFinish() {

                                                }
                                            });
                                    break;
                                case 1:
                                    // The extras below are the same set that the ended-task branch
                                    // sends.
                                    if (bKcTaskStudentAdapter.getData().get(position).getGradeStatus() == 2) {
                                        ToastUtils.showToast("任务结束后可查看做题");
                                    } else {
                                        Intent intent = new Intent(getActivity(), CourseTaskListActivity.class);
                                        intent.putExtra("TaskId", bKcTaskStudentAdapter.getData().get(position)
                                                .getId());
                                        intent.putExtra("gradeId", bKcTaskStudentAdapter.getData().get(position)
                                                .getGradeId());
                                        intent.putExtra("examStatus", bKcTaskStudentAdapter.getData().get(position)
                                                .getExamStatus());
                                        intent.putExtra("examId", bKcTaskStudentAdapter.getData().get(position)
                                                .getExamId());
                                        intent.putExtra("CourseId", bKcTaskStudentAdapter.getData().get(position)
                                                .getCourseId());
                                        intent.putExtra("TaskType", bKcTaskStudentAdapter.getData().get(position).getTaskType());
                                        intent.putExtra("title", bKcTaskStudentAdapter.getData().get(position).getName());
                                        intent.putExtra("score", bKcTaskStudentAdapter.getData().get(position).getScore());
                                        intent.putExtra("GradeStatus", bKcTaskStudentAdapter.getData().get(position).getGradeStatus());
                                        startActivity(intent);
                                    }
                                    break;
                                case 2:
                                    // When viewing is not allowed, the toast says the teacher
                                    // restricted it.
                                    if (bKcTaskStudentAdapter.getData().get(position).isIsCanCheckExam()) {
                                        // A gradeId of 0 means there is no answer to show, so only
                                        // a toast appears.
                                        if (bKcTaskStudentAdapter.getData().get(position).getGradeId() == 0) {
                                            ToastUtils.showToast("您未作答，不能查看！");
                                        } else {
                                            Intent intent = new Intent(getActivity(), CourseTaskListActivity.class);
                                            intent.putExtra("TaskId", bKcTaskStudentAdapter.getData().get(position)
                                                    .getId());
                                            intent.putExtra("gradeId", bKcTaskStudentAdapter.getData().get(position)
                                                    .getGradeId());
                                            intent.putExtra("examStatus", bKcTaskStudentAdapter.getData().get(position)
                                                    .getExamStatus());
                                            intent.putExtra("examId", bKcTaskStudentAdapter.getData().get(position)
                                                    .getExamId());
                                            intent.putExtra("CourseId", bKcTaskStudentAdapter.getData().get(position)
                                                    .getCourseId());
                                            intent.putExtra("TaskType", bKcTaskStudentAdapter.getData().get(position).getTaskType());
                                            intent.putExtra("title", bKcTaskStudentAdapter.getData().get(position).getName());
                                            intent.putExtra("score", bKcTaskStudentAdapter.getData().get(position).getScore());
                                            intent.putExtra("GradeStatus", bKcTaskStudentAdapter.getData().get(position).getGradeStatus());
                                            startActivity(intent);
                                        }
                                    } else {
                                        ToastUtils.showToast("此任务已被老师限制查看");
                                    }
                                    break;
                            }
                            break;
                        // Shows the row's content text in a centered popup that closes on an
                        // outside touch.
                        case R.id.item_b_sx_node:
                            new XPopup.Builder(getContext())
                                    .dismissOnTouchOutside(true)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .asCustom(new RemarkCenterPop(getActivity(), bKcTaskStudentAdapter.getData()
                                            .get(position).getContent()))
                                    .show();
                            break;
                        default:
                    }
                }
            });
        }
        // Teacher rows offer detail, review, statistics and the more menu.
        if (bKcTaskAdapter != null) {
            bKcTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Saved before the switch, because the more menu and the delete request read
                    // the row later through seletedPosition.
                    seletedPosition = position;
                    switch (view.getId()) {
                        case R.id.item_b_sx_xq:
                            //任务详情
                            startActivity(new Intent(getActivity(), BKcDetailActivity.class)
                                    .putExtra("TaskId", "" + bKcTaskAdapter.getData().get(position).getId())
                                    .putExtra("BKcTaskListBean", (Serializable) bKcTaskAdapter.getData().get(seletedPosition))
                            );
                            break;
                        case R.id.item_b_sx_py_btn:
                            //点击评语按钮
                            startActivity(new Intent(getActivity(), ReviewActivity.class)
                                    .putExtra("TaskId", "" + bKcTaskAdapter.getData().get(position).getId())
                            );
                            break;
                        case R.id.item_b_sx_tj_btn:
                            //点击统计按钮
                            if (bKcTaskAdapter.getData().get(position).getExamStatus() == 0) {
                                return;
                            } else {
                                // Tasks that have not started (examStatus 0) return above. A
                                // started task with null class info also opens nothing.
                                if (bKcTaskAdapter.getData().get(position).getClassInfos() != null) {
                                    startActivity(new Intent(getActivity(), StatisticsActivity.class)
                                            .putExtra("ClassInfos", (Serializable) bKcTaskAdapter.getData().get(position).getClassInfos())
                                            .putExtra("BKcTaskListBean", (Serializable) bKcTaskAdapter.getData().get(seletedPosition))
                                            .putExtra("statu", bKcTaskAdapter.getData().get(position).getExamStatus())
                                    );
                                }
                            }
                            break;
                        case R.id.item_b_sx_gengduo:
                            // Opens the bottom edit menu. Its actions act on the row at
                            // seletedPosition.
                            if (!bTaskEditPpWindow.isShowing()) {
                                bTaskEditPpWindow.showAtLocation(b_kc_rl, Gravity.BOTTOM, 0, 0);
                            }
                            break;
                        default:
                    }
                }
            });
        }
        // Edit menu actions. They use bKcTaskAdapter directly, so they only work in the teacher
        // role.
        bTaskEditPpWindow.setOnClickBLsn(new BTaskEditPpWindow.OnClickBLsn() {
            @Override
            public void ppwindow_xgjmxx_btn() {
                // Passes the selected task bean to the edit screen, then closes the menu.
                startActivity(new Intent(getActivity(), BKcJmxxActivity.class)
                        .putExtra("BKcTaskListBean", (Serializable) bKcTaskAdapter.getData().get(seletedPosition)));
                bTaskEditPpWindow.dismiss();
            }

            @Override
            public void ppwindow_del_btn() {
                bTaskEditPpWindow.dismiss();
                // The confirm dialog appears 400 ms after the menu is dismissed, not at the same
                // moment.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //delete
                        AlertDialogUtils.getInstance().showTwoBtnDialog2(getActivity(),
                                "确定删除?",
                                "取消", "确定", new DialogInt() {
                                    @Override
                                    public void onRightClick() {
                                        // Phase 3 makes getMapInfo send the selected task's id and
                                        // makes Success parse the reply as a delete result. It
                                        // also stops onResume from starting a reload in the
                                        // meantime.
                                        indexHttpPosition = 3;
                                        presenter.RemoveTask();
                                    }

                                    @Override
                                    public void onLeftClick() {
                                    }
                                });
                    }
                }, 400);
            }
        });
        // Both filter buttons turn red while their popup is open.
        b_kc_zt_btn.setOnClickListener(v -> {
            if (!bTaskPopup1.isShowing()) {
                bTaskPopup1.showAsDropDown(b_kc_zt_btn);
                b_kc_zt_tv.setTextColor(Color.parseColor("#F44235"));
                b_kc_zt_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });
        b_kc_btn.setOnClickListener(v -> {
            if (!bTaskPopup.isShowing()) {
                bTaskPopup.showAsDropDown(b_kc_btn);
                b_kc_tv.setTextColor(Color.parseColor("#F44235"));
                b_kc_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });
        // Either popup's dismiss resets both buttons to their idle gray colors.
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                b_kc_zt_tv.setTextColor(Color.parseColor("#666666"));
                b_kc_zt_img.setColorFilter(Color.parseColor("#8894A2"));
                b_kc_tv.setTextColor(Color.parseColor("#666666"));
                b_kc_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });
        bTaskPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                b_kc_zt_tv.setTextColor(Color.parseColor("#666666"));
                b_kc_zt_img.setColorFilter(Color.parseColor("#8894A2"));
                b_kc_tv.setTextColor(Color.parseColor("#666666"));
                b_kc_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });
        // Course popup: picking a course resets paging, reloads the list and the count, and
        // updates the linked fragment.
        bTaskPopup.setOnClickLsn(new BTaskPopup.OnClickLsn() {
            @Override
            public void onItemCourseListClickLsn(int position, List<CourseListForAppBean.DataBean> dataBeanList) {
                // Id 0 is the synthetic "all courses" entry added in Success, so courseId becomes
                // empty and the CourseId parameter is left out.
                if (dataBeanList.get(position).getId() == 0) {
                    courseId = "";
                } else {
                    courseId = "" + dataBeanList.get(position).getId();
                }
                // Once a name is set here, getKcName stops falling back to the "kzName"
                // preference.
                kcName = dataBeanList.get(position).getCourseName();
                b_kc_tv.setText(dataBeanList.get(position).getCourseName());
                indexHttpPosition = 1;
                pageIndex = 1;
                // The new course is used right away, since getMapInfo reads courseId when the
                // presenter builds the request.
                if (userType == 2) {
                    presenter.GetTeacherCourseTaskList();
                } else if (userType == 1) {
                    presenter.GetStudentCourseTaskList();
                }
                // Sent again after the selection, so the linked fragment follows the chosen
                // course.
                if (taskSpecialFragment != null) {
                    taskSpecialFragment.setKcId(getCourseId());
                    taskSpecialFragment.setKcName(getKcName());
                }
                getDataNum();
            }

            @Override
            public void onItemKcStatusClickLsn(int position, List<KcStatusBean> kcStatusBeanList) {

            }
        });

        // Status popup: only status and page 1 change here. The task count is left as it was,
        // because it depends on the course alone.
        bTaskPopup1.setOnClickLsn(new BTaskPopup.OnClickLsn() {
            @Override
            public void onItemCourseListClickLsn(int position, List<CourseListForAppBean.DataBean> dataBeanList) {

            }

            @Override
            public void onItemKcStatusClickLsn(int position, List<KcStatusBean> kcStatusBeanList) {
                // The option's id is cast to int, so the values are -2, 0, 1 or 2 from initRv.
                status = (int) kcStatusBeanList.get(position).getId();
                b_kc_zt_tv.setText(kcStatusBeanList.get(position).getName());
                indexHttpPosition = 1;
                pageIndex = 1;
                if (userType == 2) {
                    presenter.GetTeacherCourseTaskList();
                } else if (userType == 1) {
                    presenter.GetStudentCourseTaskList();
                }
            }
        });
    }


    /**
     * Routes each reply by the current phase.
     */
    @Override
    public void Success(String result) {
        if (indexHttpPosition == 1) {
            //刷新任务
            indexHttpPosition = 2;
            // The phase moves to 2 before the course request is sent, so that reply lands in the
            // course branch. Every task-page reply, paged or not, reloads the course list.
            presenter.GetSchoolBuyCourseListForApp();
            if (userType == 2) {
                BKcTaskListBean bKcTaskListBeans = baseGson.fromJson(result, BKcTaskListBean.class);
                // Example: page 1 with rows replaces the list and ends the refresh, and page 2
                // with rows appends and ends load-more. A missing or empty Data clears the list
                // and ends the refresh.
                if (bKcTaskListBeans != null && bKcTaskListBeans.getData() != null) {
                    if (bKcTaskListBeans.getData().size() > 0) {
                        bKcTaskListBean = bKcTaskListBeans;
                        // The row-list cases here are the same as in the student branch below.
                        if (pageIndex == 1) {
                            bKcTaskAdapter.setNewData(bKcTaskListBeans.getData());
                            refreshLayout.finishRefresh();
                        } else {
                            bKcTaskAdapter.addData(bKcTaskListBeans.getData());
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // The empty view goes in before the data is cleared, so the cleared list
                        // shows it.
                        bKcTaskAdapter.setEmptyView(getEmptyView());
                        bKcTaskAdapter.setNewData(null);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    bKcTaskAdapter.setEmptyView(getEmptyView());
                    bKcTaskAdapter.setNewData(null);
                    refreshLayout.finishRefresh();
                }
            } else if (userType == 1) {
                //刷新任务
                BKcTaskStudentListBean bKcTaskStudentListBeans = baseGson.fromJson(result, BKcTaskStudentListBean.class);
                if (bKcTaskStudentListBeans != null && bKcTaskStudentListBeans.getData() != null) {
                    if (bKcTaskStudentListBeans.getData().size() > 0) {
                        bKcTaskStudentListBean = bKcTaskStudentListBeans;
                        if (pageIndex == 1) {
                            bKcTaskStudentAdapter.setNewData(bKcTaskStudentListBeans.getData());
                            refreshLayout.finishRefresh();
                        } else {
                            bKcTaskStudentAdapter.addData(bKcTaskStudentListBeans.getData());
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        bKcTaskStudentAdapter.setNewData(null);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    bKcTaskStudentAdapter.setNewData(null);
                    refreshLayout.finishRefresh();
                }
            }
        } else if (indexHttpPosition == 2) {
            //获取我开设的课
            dataBeanList.clear();
            // dataBeanList is cleared first, so an empty or unparsable course reply leaves the
            // popup with its last rows.
            CourseListForAppBean courseListForAppBean = baseGson.fromJson(result, CourseListForAppBean.class);
            if (courseListForAppBean != null && courseListForAppBean.getData() != null &&
                    courseListForAppBean.getData().size() > 0) {
                // Example: a reply with courses A and B gives the popup [all courses (id 0), A,
                // B].
                CourseListForAppBean.DataBean dataBean = new CourseListForAppBean.DataBean();
                dataBean.setId(0);
                dataBean.setCourseName("全部课程");
                dataBeanList.add(dataBean);
                dataBeanList.addAll(courseListForAppBean.getData());
                bTaskPopup.initRv(dataBeanList);
            }
        } else if (indexHttpPosition == 3) {
            //删除任务
            IsBooleanBean isBooleanBean = baseGson.fromJson(result, IsBooleanBean.class);
            // A null parse shows nothing and leaves the phase at 3.
            if (isBooleanBean != null) {
                if (isBooleanBean.isData()) {
                    ToastUtils.showToast("删除成功");
                    // A successful delete reloads the list from page 1.
                    bTaskEditPpWindow.dismiss();
                    indexHttpPosition = 1;
                    pageIndex = 1;
                    // Uses the teacher call without checking the role, because only the teacher
                    // list has a delete action.
                    presenter.GetTeacherCourseTaskList();
                } else {
                    ToastUtils.showToast("删除失败");
                }
            }
        }
    }

    /**
     * The parameter shadows the field, so a failed request leaves the phase unchanged. Both
     * indicators are stopped because either may be running.
     */
    @Override
    public void Error(String msg, int indexHttpPosition) {
        if (userType == 2) {
            bKcTaskAdapter.setEmptyView(getEmptyView());
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Builds the parameters for the current phase.
     */
    @Override
    public Map<String, String> getMapInfo() {
        // Stays null for phase 2 and any other phase, so the course-list request gets no map.
        Map<String, String> map = null;
        if (indexHttpPosition == 1) {
            map = new HashMap<>();
            // An empty courseId means all courses, so the key is left out instead of sent empty.
            if (!TextUtils.isEmpty(courseId)) {
                map.put("CourseId", courseId);
            }
            map.put("Status", "" + status);
            map.put("PageIndex", "" + pageIndex);
            map.put("PageSize", "" + pageSize);
        } else if (indexHttpPosition == 3) {
            map = new HashMap<>();
            // Reads the row saved when the more menu was opened, so the list must not have been
            // reloaded in between.
            map.put("id", "" + bKcTaskAdapter.getData().get(seletedPosition).getId());
        }
        return map;
    }
}
