/*
 * Shows a paged list of tasks fetched through a presenter, and picks teacher or other endpoints by
 * the stored login type. initData binds the views and builds the popups, then calls initRv,
 * initLsn and initValue in that order before registering for EventBus events. initValue sends the
 * first page request and installs the refresh and load-more listeners. The fields page, pageSize,
 * status and taskName build every request map. showList handles results by a type code: 1 builds
 * the adapter, 2 replaces its data and 3 appends to it. Row taps store operateBean and remPos,
 * which the edit popup's callbacks later read to open the edit screen or delete a task.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BShixunTaskAdapter;
import com.peltanix.zdap.adapter.BSxTaskAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CourseListForAppBean;
import com.peltanix.zdap.entity.KcStatusBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TaskTeacherTaskBeanList;
import com.peltanix.zdap.entity.TrainTaskDetailBeanOut;
import com.peltanix.zdap.entity.TrainTaskEditBeanIN;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.entity.postbean.RefBean5;
import com.peltanix.zdap.mvp.activity.BSxTaskDetail1Activity;
import com.peltanix.zdap.mvp.activity.BSxTaskDetailActivity;
import com.peltanix.zdap.mvp.activity.BSxTaskTjActivity;
import com.peltanix.zdap.mvp.activity.ReviewTrainTaskActivity;
import com.peltanix.zdap.mvp.contract.BSxTaskContract;
import com.peltanix.zdap.mvp.presenter.BSxTaskPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.BTaskEditPpWindow;
import com.peltanix.zdap.weiget.BTaskPopup;
import com.peltanix.zdap.weiget.RemarkCenterPop;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BSxTaskFragment extends BaseFragment<BSxTaskPresenter> implements
        BSxTaskContract.View {


    /**
     * Instance field used as the arguments key; getInstand reads it from the new fragment it
     * creates, not from this one.
     */
    private String PARAMS_DATA = "PARAMS";

    /**
     * showTree calls setBtnVisible on this parent fragment, so it must be set before a count
     * result arrives.
     */
    public TaskSpecialFragment getTaskSpecialFragment() {
        return taskSpecialFragment;
    }

    public void setTaskSpecialFragment(TaskSpecialFragment taskSpecialFragment) {
        this.taskSpecialFragment = taskSpecialFragment;
    }

    private TaskSpecialFragment taskSpecialFragment;

    private List<String> mData = new ArrayList<>();


    private View view;
    private RecyclerView b_sx_rv;
    private BSxTaskAdapter bSxTaskAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout shaixuanlan;

    private RelativeLayout b_kc_btn, b_sx_zt_btn;
    private RelativeLayout b_kc_zt_btn;
    private TextView b_sx_zt_tv, b_kc_zt_tv;
    private ImageView b_sx_zt_img, b_kc_zt_img;

    private BTaskPopup bTaskPopup, bTaskPopup1;
    private BTaskEditPpWindow bTaskEditPpWindow;
    /**
     * operateBean is the row last tapped, set by the item and child click listeners and read by
     * the edit popup's modify callback; remPos is the adapter position that the delete flow and
     * delSuc use.
     */
    private TaskTeacherTaskBeanList.DataBean operateBean;
    private int remPos;


    /**
     * Builds a separate fragment and stores param1 in its arguments bundle under the key held in
     * PARAMS_DATA; this instance is left unchanged.
     */
    public BSxTaskFragment getInstand(String param1) {
        BSxTaskFragment fragment = new BSxTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString(fragment.PARAMS_DATA, param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BSxTaskPresenter createPresenter() {
        return new BSxTaskPresenter();
    }


    @Override
    public View initView() {
        // Inflated with a null parent, so layout params on the root of the XML are not applied;
        // the view is kept for the findViewById calls in initData.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_b_sx, null);
        return view;
    }

    private int userType = 0;//2 老师
    private BShixunTaskAdapter mAdapter;


    @Override
    public void initData() {
        super.initData();

        // Read from shared preferences with default 0; only the value 2 takes the teacher branches
        // below.
        userType = ShareUtils.getInt(getActivity(), "loginType", 0);


        b_sx_rv = view.findViewById(R.id.b_sx_rv);

        shaixuanlan = view.findViewById(R.id.shaixuanlan);
        b_kc_zt_tv = view.findViewById(R.id.b_kc_zt_tv);
        b_kc_btn = view.findViewById(R.id.b_kc_btn);
        b_sx_zt_btn = view.findViewById(R.id.b_sx_zt_btn);
        b_sx_zt_tv = view.findViewById(R.id.b_sx_zt_tv);
        b_sx_zt_img = view.findViewById(R.id.b_sx_zt_img);
        b_sx_rl = view.findViewById(R.id.b_sx_rl);
        b_kc_zt_img = view.findViewById(R.id.b_kc_zt_img);
        b_kc_zt_btn = view.findViewById(R.id.b_kc_zt_btn);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        bTaskPopup = new BTaskPopup(getActivity());
        bTaskPopup1 = new BTaskPopup(getActivity());
        bTaskEditPpWindow = new BTaskEditPpWindow(getActivity());
        // The edit popup is shown only from a child click that has already set operateBean and
        // remPos, which both callbacks rely on.
        bTaskEditPpWindow.setOnClickBLsn(new BTaskEditPpWindow.OnClickBLsn() {
            @Override
            public void ppwindow_xgjmxx_btn() {
                // Copies the tapped row's fields into a detail bean so the edit screen can start
                // from the list data.
                TrainTaskDetailBeanOut out = new TrainTaskDetailBeanOut();
                TrainTaskDetailBeanOut.DataBean dataBean = new TrainTaskDetailBeanOut.DataBean();
                dataBean.setStatus(operateBean.getStatus());
                dataBean.setTaskName(operateBean.getTaskName());
                dataBean.setTaskType(operateBean.getTaskType());
                dataBean.setSortType(operateBean.getSortType());
                dataBean.setRemark(operateBean.getRemark());
                dataBean.setScore(operateBean.getScore());
                dataBean.setStartTime(operateBean.getStartTime());
                dataBean.setEndTime(operateBean.getEndTime());
                dataBean.setShowAnswerType(operateBean.getShowAnswerType());

                List<TaskTeacherTaskBeanList.DataBean.ClassJsonBean> clses = operateBean.getClassJson();
                List<TrainTaskDetailBeanOut.DataBean.ClassJsonBean> classJson = new ArrayList<>();
                StringBuffer stringBuffer = new StringBuffer();
                // Converts each class entry and joins the class names with commas, adding no comma
                // after the last one: classes A, B, C give "A,B,C", and an empty list gives an
                // empty string.
                for (int i = 0; i < clses.size(); i++) {

                    TrainTaskDetailBeanOut.DataBean.ClassJsonBean cls = new TrainTaskDetailBeanOut.DataBean.ClassJsonBean();
                    cls.setClassId(clses.get(i).getClassId());
                    cls.setClassName(clses.get(i).getClassName());
                    if (i == clses.size() - 1) {
                        stringBuffer.append(clses.get(i).getClassName());
                    } else {
                        stringBuffer.append(clses.get(i).getClassName() + ",");
                    }
                    classJson.add(cls);
                }
                dataBean.setClassJson(classJson);
                dataBean.setClsTotal(stringBuffer.toString());
                out.setData(dataBean);
                // Posted as sticky before startActivity so the event is still held when the new
                // activity registers; groupId also travels in the intent.
                EventBusUtils.postSticky(out);
                Intent intent = new Intent(getActivity(), BSxTaskDetail1Activity.class);
                intent.putExtra("groupId", operateBean.getGroupId());
                startActivity(intent);
            }

            @Override
            public void ppwindow_del_btn() {
                // Only the right-hand button acts; the left one just closes the dialog.
                AlertDialogUtils.getInstance().showTwoBtnDialog2(getActivity(), "确定要删除吗?", "取消", "确定", new DialogInt() {
                    @Override
                    public void onRightClick() {

                        // The row is looked up by remPos rather than operateBean, and delSuc later
                        // removes that same position.
                        TaskTeacherTaskBeanList.DataBean beann = mAdapter.getData().get(remPos);

                        presenter.DeleteTask(beann.getGroupId());


                    }

                    @Override
                    public void onLeftClick() {


                    }
                });

            }
        });
        // initRv must run before initLsn so the status popup is filled before it can be opened,
        // and initValue needs presenter and mRefreshLayout, which are bound above.
        initRv();
        initLsn();
        initValue();
        EventBusUtils.register(this);

    }

    /**
     * The first request uses the "pageIndex" key. For a teacher it also asks for the task count,
     * which comes back through showTree.
     */
    private void initValue() {

        Map map = new HashMap<>();
        map.put("pageIndex", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("status", "" + status);
        // taskName starts empty, so with the value this class sets, the key is left out.
        if (StringUtil.isNotEmpty(taskName, true)) {

            map.put("taskName", "" + taskName);
        }
        if (userType == 2) {
            presenter.GetTeacherTaskList(map);
            presenter.GetTaskBarTopicList();
        } else {

            presenter.GetPracticeTasksList(map);
        }


        // Load-more advances page before building the map: with pageSize 20, page 1 becomes 2 and
        // asks for rows 21 to 40.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                Map map = new HashMap<>();
                map.put("pageIndex", "" + page);
                map.put("pageSize", "" + pageSize);
                map.put("status", "" + status);
                if (StringUtil.isNotEmpty(taskName, true)) {

                    map.put("taskName", "" + taskName);
                }
                if (userType == 2) {
                    // Teacher maps carry both "pageIndex" and "page" with the same value.
                    map.put("page", "" + page);

                    presenter.GetTeacherTaskListMore(map);
                } else {

                    presenter.GetPracticeTasksListMore(map);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets page to 1, so the next load-more asks for page 2.
                page = 1;
                Map map = new HashMap<>();
                map.put("pageIndex", "" + page);
                map.put("pageSize", "" + pageSize);
                map.put("status", "" + status);
                if (StringUtil.isNotEmpty(taskName, true)) {

                    map.put("taskName", "" + taskName);
                }
                if (userType == 2) {
                    map.put("page", "" + page);

                    presenter.GetTeacherTaskListRef(map);
                } else {


                    presenter.GetPracticeTasksListRef(map);
                }
            }
        });
    }



    private void initRv() {


        for (int i = 0; i < 5; i++) {
            mData.add("");
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Spacing comes from the x_10dp dimension converted to pixels; the other two arguments are
        // passed through unchanged.
        SpaceItemDecoration1 decoration = new SpaceItemDecoration1(0, (int) getActivity().getResources().getDimension(R.dimen.x_10dp), 2);
        b_sx_rv.setLayoutManager(linearLayoutManager);
        b_sx_rv.addItemDecoration(decoration);


        // The listener below maps popup positions to status values by index, not by these ids:
        // position 0 sends -1 even though its id here is -2, and positions 1 to 3 send 0, 1 and 2.
        KcStatusBean k2 = new KcStatusBean("全部状态", -2L);
        KcStatusBean k3 = new KcStatusBean("未开始", 0L);
        KcStatusBean k4 = new KcStatusBean("进行中", 1L);
        KcStatusBean k5 = new KcStatusBean("已结束", 2L);
        kcStatusBeanList.add(k2);
        kcStatusBeanList.add(k3);
        kcStatusBeanList.add(k4);
        kcStatusBeanList.add(k5);
        bTaskPopup1.initRv(kcStatusBeanList, 1);
        bTaskPopup1.setOnClickLsn(new BTaskPopup.OnClickLsn() {
            @Override
            public void onItemKcStatusClickLsn(int position, List<KcStatusBean> data) {


                // After the label is updated, the list restarts at page 1 with the new status
                // through the refresh endpoint. For example, choosing the third option sends
                // status 1.
                b_sx_zt_tv.setText(data.get(position).getName());
                switch (position) {
                    case 0:

                        status = -1;
                        break;
                    case 1:

                        status = 0;
                        break;
                    case 2:

                        status = 1;
                        break;
                    case 3:

                        status = 2;
                        break;
                }
                page = 1;
                Map map = new HashMap<>();
                map.put("pageIndex", "" + page);
                map.put("pageSize", "" + pageSize);
                map.put("status", "" + status);
                if (StringUtil.isNotEmpty(taskName, true)) {

                    map.put("taskName", "" + taskName);
                }
                if (userType == 2) {
                    map.put("page", "" + page);

                    presenter.GetTeacherTaskListRef(map);
                } else {


                    presenter.GetPracticeTasksListRef(map);
                }

            }

            @Override
            public void onItemCourseListClickLsn(int position, List<CourseListForAppBean.DataBean> data) {
            }
        });
    }

    private RelativeLayout b_sx_rl;

    private List<KcStatusBean> kcStatusBeanList = new ArrayList<>();

    private void initLsn() {


        b_sx_zt_btn.setOnClickListener(view -> {
            if (!bTaskPopup.isShowing()) {
                bTaskPopup.showAsDropDown(b_sx_zt_btn);
                b_sx_zt_tv.setTextColor(Color.parseColor("#F44235"));
                b_sx_zt_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });

        b_sx_zt_btn.setOnClickListener(view -> {
            if (!bTaskPopup1.isShowing()) {
                bTaskPopup1.showAsDropDown(b_kc_zt_btn);
                b_kc_zt_tv.setTextColor(Color.parseColor("#F44235"));
                b_kc_zt_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });


        // Returns the status label and arrow to their idle colours when this popup closes.
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                b_sx_zt_tv.setTextColor(Color.parseColor("#666666"));
                b_sx_zt_img.setColorFilter(Color.parseColor("#8894A2"));

            }
        });
    }

    private RefreshLayout mRefreshLayout;
    private int page = 1;
    /**
     * Sent as a string in every request map, together with page, to select the slice of results.
     */
    private int pageSize = 20;

    private int status = -1;//实训状态：-1全部，0未开始，1进行中，2已结束
    private String taskName = "";

    /**
     * A type 1 result creates the adapter once and returns early. A later type 1 result, when the
     * adapter already exists, changes nothing.
     */
    @Override
    public void showList(List<TaskTeacherTaskBeanList.DataBean> bean, int tp) {
        switch (tp) {
            case 1:
                if (mAdapter == null) {

                    mAdapter = new BShixunTaskAdapter(bean, userType);
                    // Shown by the adapter when its data list is empty, including when the first
                    // page is empty.
                    mAdapter.setEmptyView(getEmptyView());
                    b_sx_rv.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // The tapped row becomes operateBean, and its groupId and taskName
                            // open the detail screen.
                            operateBean = mAdapter.getData().get(position);
                            Intent intent = new Intent(getActivity(), BSxTaskDetailActivity.class);
                            intent.putExtra("groupId", operateBean.getGroupId());
                            intent.putExtra("taskName", operateBean.getTaskName());
                            startActivity(intent);

                        }
                    });
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Every child click posts the row as a sticky event before the switch,
                            // so whichever screen opens next can read it.
                            operateBean = mAdapter.getData().get(position);
                            BaseEventBusBean baseEventBusBean = new BaseEventBusBean();

                            baseEventBusBean.setData(operateBean);
                            EventBus.getDefault().postSticky(baseEventBusBean);
                            switch (view.getId()) {
                                case R.id.item_b_sx_gengduo:
                                    // remPos is saved only for the "more" button, since only the
                                    // edit popup's delete flow uses it.
                                    remPos = position;
                                    if (!bTaskEditPpWindow.isShowing()) {
                                        // Anchored at the bottom of b_sx_rl; the isShowing check
                                        // stops a second show while it is already open.
                                        bTaskEditPpWindow.showAtLocation(b_sx_rl, Gravity.BOTTOM, 0, 0);
                                    }
                                    break;
                                case R.id.item_b_sx_py_btn:
                                    Intent intent = new Intent(getActivity(), ReviewTrainTaskActivity.class);
                                    intent.putExtra("groupId", operateBean.getGroupId());
                                    startActivity(intent);

                                    break;
                                case R.id.item_b_sx_tj_btn:
                                    Intent intent1 = new Intent(getActivity(), BSxTaskTjActivity.class);
                                    intent1.putExtra("groupId", operateBean.getGroupId());
                                    intent1.putExtra("status", operateBean.getStatus());
                                    intent1.putExtra("taskName", operateBean.getTaskName());
                                    startActivity(intent1);
                                    break;
                                case R.id.item_b_sx_node:
                                    new XPopup.Builder(getContext())

                                            .dismissOnTouchOutside(true)
                                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                            .asCustom(new RemarkCenterPop(getActivity(), operateBean.getRemark()))
                                            .show();

                                    break;
                                case R.id.item_b_sx_xq:
                                    Intent intent2 = new Intent(getActivity(), BSxTaskDetailActivity.class);
                                    intent2.putExtra("groupId", operateBean.getGroupId());
                                    intent2.putExtra("taskName", operateBean.getTaskName());
                                    startActivity(intent2);

                                    break;
                            }
                        }

                    });
                    return;
                }
                break;
            case 2:
                if (mAdapter != null) {

                    mAdapter.setNewData(bean);
                    // The refresh indicator closes after 2000 ms, and clearing no-more-data lets
                    // load-more fire again after a previous end-of-list.
                    mRefreshLayout.finishRefresh(2000);
                    mRefreshLayout.setNoMoreData(false);

                }
                break;
            case 3:

                // A null or empty page ends load-more in the no-more-data state; page keeps its
                // advanced value until the next refresh resets it.
                if (bean == null || bean.size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {

                    // This assumes case 1 has already created mAdapter.
                    mAdapter.addData(bean);
                    mRefreshLayout.finishLoadMore(2000);
                }
                break;

        }


    }

    /**
     * Holds the count from the last showTree result, returned by getRwlVisible.
     */
    private int dataSize = 0;

    public int getRwlVisible() {

        return dataSize;
    }

    @Override
    public void showTree(TaskBasketBeanOut out) {
        // The parent receives the count together with isEvent, which is then cleared, so only the
        // first count after an event of 1000 passes true.
        dataSize = out.getData().getCount();
        taskSpecialFragment.setBtnVisible(out.getData().getCount(), 0, isEvent);
        isEvent = false;
    }

    @Override
    public void Error(String s, int type) {

    }

    @Override
    public void Success(String s) {

    }

    @Override
    public void delSuc(boolean up) {
        // The up flag is ignored; the row at remPos is removed locally and the edit popup is
        // closed.
        mAdapter.remove(remPos);
        bTaskEditPpWindow.dismiss();


    }

    /**
     * Always uses the teacher refresh endpoint, whatever userType is, and sends the page under
     * "page" rather than "pageIndex". BACKGROUND mode runs this off the main thread when the event
     * is posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean5 refBean5) {
        page = 1;
        Map map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("status", "" + status);
        if (StringUtil.isNotEmpty(taskName, true)) {

            map.put("taskName", "" + taskName);
        }

        presenter.GetTeacherTaskListRef(map);
    }

    private boolean isEvent = false;

    /**
     * Because it is sticky, an Integer posted before registration is delivered as soon as initData
     * registers. The comparison unboxes, so any Integer equal to 1000 matches, and all other
     * values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Integer integer) {
        if (integer == 1000) {
            isEvent = true;
            presenter.GetTaskBarTopicList();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(TrainTaskEditBeanIN trainTaskEditBeanIN) {
        page = 1;
        Map map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("status", "" + status);
        if (StringUtil.isNotEmpty(taskName, true)) {

            map.put("taskName", "" + taskName);
        }

        presenter.GetTeacherTaskListRef(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initData, so this fragment stops receiving
        // events once it is destroyed.
        EventBusUtils.unregister(this);
    }
}
