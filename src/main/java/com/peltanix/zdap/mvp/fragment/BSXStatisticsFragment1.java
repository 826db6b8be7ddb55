/*
 * Lists per-student results for a task with a name search and a class picker. initData binds the
 * views, builds the popup, sets up the list adapter and wires the listeners. setData then supplies
 * the class list, the full student list and the task values forwarded when a row is opened. Typing
 * in the search box posts the text to mHandler, which filters the stored full list by name into
 * the adapter, and clearing the box restores the full list. Tapping an answered row can open
 * PracticalTaskListActivity with that row's ids, and a class choice is passed to the activity's
 * refash.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BSxTaskTjDetailAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BSXtaskTjBean;
import com.peltanix.zdap.mvp.activity.BSxTaskTjStatisticsActivity;
import com.peltanix.zdap.mvp.activity.PracticalTaskListActivity;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BTaskPopup;

import java.util.ArrayList;
import java.util.List;

public class BSXStatisticsFragment1 extends BaseFragment {

    private ImageView statistics_cls_img;
    private TextView statistics_cls_tv;
    private RelativeLayout statistics_cls_btn;
    private RecyclerView b_sx_task_tjdetail_rv;
    private EditText b_sx_task_tjdetail_edit1;
    private BTaskPopup bTaskPopup;
    private BSXtaskTjBean.DataBean dataBean;
    private BSxTaskTjDetailAdapter bSxTaskTjDetailAdapter;
    private BSxTaskTjStatisticsActivity activity;
    /**
     * moduleType, caseName, isFullCase and status come from setData and are only forwarded as
     * intent extras when a row is opened; status stays -1 until setData runs.
     */
    private int moduleType;
    private String caseName;
    private LinearLayoutManager linearLayoutManager;
    //班级信息实体
    private List<String> mData = new ArrayList<>();
    private List<BSXtaskTjBean.DataBean.ClassDetailBean> classInfosBeanList = new ArrayList<>();
    private long taskId = 0;
    private long classId = 0;
    private View view;
    /**
     * Unfiltered student list kept for the search: filtered results go only to the adapter, so
     * this list stays whole and can be restored when the box is cleared.
     */
    private List<BSXtaskTjBean.DataBean.GradeDetailBean> gradeDetailBeanList = new ArrayList<>();
    private int status = -1;
    private int isFullCase;

    /**
     * Needs initData to have run first, since it uses the popup and adapter created there. It
     * replaces the one-entry placeholder list built in initViews with the bean's class list.
     */
    public void setData(BSXtaskTjBean.DataBean dataBean, int status, int isFullCase, String caseName, int moduleType) {
        this.dataBean = dataBean;
        //设置班级数据
        classInfosBeanList = dataBean.getClassDetail();
        this.gradeDetailBeanList = dataBean.getGradeDetail();
        bTaskPopup.initSXRvs(classInfosBeanList);
        bSxTaskTjDetailAdapter.setNewData(dataBean.getGradeDetail());
        this.status = status;
        this.isFullCase = isFullCase;
        this.caseName = caseName;
        this.moduleType = moduleType;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics1, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        statistics_cls_img = view.findViewById(R.id.statistics_cls_img);
        statistics_cls_tv = view.findViewById(R.id.statistics_cls_tv);
        statistics_cls_btn = view.findViewById(R.id.statistics_cls_btn);
        b_sx_task_tjdetail_rv = view.findViewById(R.id.b_sx_task_tjdetail_rv);
        b_sx_task_tjdetail_edit1 = view.findViewById(R.id.b_sx_task_tjdetail_edit1);

        // The cast ties this fragment to BSxTaskTjStatisticsActivity; any other host throws
        // ClassCastException here.
        activity = (BSxTaskTjStatisticsActivity) getActivity();
        //初始化提示
        bTaskPopup = new BTaskPopup(getActivity());
        BSXtaskTjBean.DataBean.ClassDetailBean classInfosBean = new BSXtaskTjBean.DataBean.ClassDetailBean();
        classInfosBean.setClassName("全部班级");
        classInfosBean.setClassId(0);
        // Placeholder entry with id 0 so the popup has a 全部班级 choice before setData supplies the
        // real class list.
        classInfosBeanList.add(0, classInfosBean);
        bTaskPopup.initSXRvs(classInfosBeanList);
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        b_sx_task_tjdetail_rv.setLayoutManager(linearLayoutManager);
        bSxTaskTjDetailAdapter = new BSxTaskTjDetailAdapter();
        b_sx_task_tjdetail_rv.setAdapter(bSxTaskTjDetailAdapter);
    }

    /**
     * Position of the last opened row in the adapter's current data, which may be a filtered list;
     * onActivityResult updates the row at this position.
     */
    private int index = 0;

    private void initLsn() {
        b_sx_task_tjdetail_edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Drops any search message still queued so that only the newest text is
                    // filtered. sendMessage posts without delay, so the filter runs on the next
                    // pass of the message loop.
                    mHandler.removeMessages(321);
                    Message message = Message.obtain();
                    message.what = 321;
                    message.obj = s.toString();
                    mHandler.sendMessage(message);
                } else {
                    // An empty box shows the full unfiltered list again.
                    bSxTaskTjDetailAdapter.setNewData(gradeDetailBeanList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A class choice updates the label, remembers the id and asks the activity to reload for
        // that class.
        bTaskPopup.setOnClassIdLsn((classId, string) -> {
            statistics_cls_tv.setText(string);
            this.classId = classId;
            activity.refash(this.classId);
        });
        statistics_cls_btn.setOnClickListener(view -> {
            if (!bTaskPopup.isShowing()) {
                bTaskPopup.showAsDropDown(statistics_cls_btn);
                statistics_cls_tv.setTextColor(Color.parseColor("#F44235"));
                statistics_cls_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });
        bSxTaskTjDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Absent rows and rows with gradeId 0 or below have no answer to show, so the tap
                // only shows a toast.
                if (bSxTaskTjDetailAdapter.getData().get(position).isAbsent() || bSxTaskTjDetailAdapter.getData().get(position).getGradeId() <= 0) {
                    ToastUtils.showToast("此学生未作答");
                } else {
                    index = position;
                    Intent intent = new Intent(getActivity(), PracticalTaskListActivity.class);
                    intent.putExtra("caseId", bSxTaskTjDetailAdapter.getData().get(position).getCaseId());
                    intent.putExtra("caseName", caseName);
                    intent.putExtra("moduleType", moduleType);
                    intent.putExtra("groupId", bSxTaskTjDetailAdapter.getData().get(position).getGroupId());
                    // ExamType 6 and status 2 are fixed values for the opened screen, while
                    // taskStatus carries the status given to setData.
                    intent.putExtra("ExamType", 6);
                    intent.putExtra("isFullCase", isFullCase);
                    intent.putExtra("groupId", bSxTaskTjDetailAdapter.getData().get(position).getGroupId());
                    intent.putExtra("gradeId", bSxTaskTjDetailAdapter.getData().get(position).getGradeId());
                    intent.putExtra("status", 2);
                    intent.putExtra("taskStatus", status);
                    // Rows with status 2 always open, and when the task status is 1 they also
                    // carry needCancel and the row position. Other rows open only if doCount is
                    // above 0; otherwise the tap does nothing.
                    if (bSxTaskTjDetailAdapter.getData().get(position).getStatus() == 2) {
                        if (status == 1) {
                            intent.putExtra("needCancel", true);
                            intent.putExtra("position", position);
                        }
                        startActivity(intent);
                    } else if (bSxTaskTjDetailAdapter.getData().get(position).getDoCount() > 0) {
                        startActivity(intent);
                    }
                }
            }
        });
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statistics_cls_tv.setTextColor(Color.parseColor("#666666"));
                statistics_cls_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 101 sets status 1 on the row at index. No adapter notify call is
        // made here.
        if (requestCode == 100 && resultCode == 101) {
            bSxTaskTjDetailAdapter.getData().get(index).setStatus(1);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that creates the
     * fragment, and filtering runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 321:
                    String msg1 = (String) msg.obj;
                    List<BSXtaskTjBean.DataBean.GradeDetailBean> newList = new ArrayList<>();
                    if (gradeDetailBeanList != null) {
                        for (int i = 0; i < gradeDetailBeanList.size(); i++) {
                            // A row matches when its real name contains the search text
                            // (case-sensitive), e.g. 张 keeps every name containing 张. When
                            // gradeDetailBeanList is null, the adapter is left unchanged.
                            if (gradeDetailBeanList.get(i).getRealName().contains(msg1)) {
                                newList.add(gradeDetailBeanList.get(i));
                            }
                        }
                        bSxTaskTjDetailAdapter.setNewData(newList);
                    }
                    break;
            }
        }
    };
}
