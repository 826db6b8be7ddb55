/*
 * Shows per-student grade details for one task, with a class filter and a name search. initData
 * runs initViews, initRv and initLsn in that order. initViews binds the widgets, gives the popup
 * the class list with an all-classes entry at its head, and requests the data. initRv attaches the
 * adapter, and initLsn wires the search box, the popup, row clicks and the dismiss colouring. Each
 * response reaches Success, which stores the rows in gradeDetailBeanList and shows them; the
 * search filters from that list through mHandler, and a class pick stores classId and requests
 * again.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.peltanix.zdap.adapter.BKcTaskTjDetailAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.TaskTjBean;
import com.peltanix.zdap.mvp.activity.BKcTjStudentDetailActivity;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BTaskPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsFragment1 extends BaseFragment<BKcTaskPresenter> implements BKcTaskContract.View {

    private EditText b_sx_task_tjdetail_edit1;
    private ImageView statistics_cls_img;
    private TextView statistics_cls_tv;
    private RelativeLayout statistics_cls_btn;
    private RecyclerView b_sx_task_tjdetail_rv;
    private View view;
    private LinearLayoutManager linearLayoutManager;
    private List<String> mData = new ArrayList<>();
    private BKcTaskTjDetailAdapter bSxTaskTjDetailAdapter;
    /**
     * 班级列表
     */
    private List<BKcTaskListBean.DataBean.ClassInfosBean> classInfosBeanList = new ArrayList<>();
    /**
     * Added as the taskId entry by getMapInfo and passed to the student detail screen; it stays 0
     * until the constructor or onCreate sets it.
     */
    private long taskId = 0;
    /**
     * 班级id
     */
    private long classId = 0;
    private BTaskPopup bTaskPopup;
    /**
     * Holds the unfiltered rows of the last successful response. Searches build filtered copies
     * from it and an empty search box shows it again, so a filtered list must not replace it.
     */
    private List<TaskTjBean.DataBean.GradeDetailBean> gradeDetailBeanList = new ArrayList<>();

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 321 is the search message code posted by onTextChanged; msg.obj carries the current
            // search text.
            if (msg.what == 321) {
                String content = (String) msg.obj;
                List<TaskTjBean.DataBean.GradeDetailBean> mulist = new ArrayList<>();
                if (gradeDetailBeanList != null) {
                    for (int i = 0; i < gradeDetailBeanList.size(); i++) {
                        // Case-sensitive substring match on the user name: with rows named Lina,
                        // Olin and Mark, the text "Li" keeps only Lina.
                        if (gradeDetailBeanList.get(i).getUserName().contains(content)) {
                            mulist.add(gradeDetailBeanList.get(i));
                        }
                    }
                    // The adapter gets the new filtered list, so gradeDetailBeanList keeps every
                    // row for later searches.
                    bSxTaskTjDetailAdapter.setNewData(mulist);
                }
            }
        }
    };

    /**
     * Used when the system recreates the fragment; the class list and task id come back from the
     * arguments.
     */
    public StatisticsFragment1() {
    }

    /**
     * The passed list is kept, not copied, and initViews inserts an entry at its head, so the
     * caller's list grows by one each time this fragment initialises. The values are also kept in
     * the arguments, so a recreated fragment reads them back in onCreate.
     */
    public StatisticsFragment1(List<BKcTaskListBean.DataBean.ClassInfosBean> classInfosBeanList, long taskId) {
        this.classInfosBeanList = classInfosBeanList;
        this.taskId = taskId;
        Bundle args = new Bundle();
        args.putSerializable("classInfosBeanList", (Serializable) classInfosBeanList);
        args.putLong("taskId", taskId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values from the arguments replace the fields here, which also restores them after the
        // system recreates the fragment through the empty constructor.
        if (getArguments() != null) {
            classInfosBeanList = (List<BKcTaskListBean.DataBean.ClassInfosBean>) getArguments().getSerializable("classInfosBeanList");
            taskId = getArguments().getLong("taskId");
        }
    }

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    @Override
    public View initView() {
        // Kept in a field because initViews looks up every widget through it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics1, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化控件
        initViews();
        //初始化列表
        initRv();
        //初始化监听
        initLsn();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        statistics_cls_img = (ImageView) view.findViewById(R.id.statistics_cls_img);
        statistics_cls_tv = (TextView) view.findViewById(R.id.statistics_cls_tv);
        statistics_cls_btn = (RelativeLayout) view.findViewById(R.id.statistics_cls_btn);
        b_sx_task_tjdetail_rv = (RecyclerView) view.findViewById(R.id.b_sx_task_tjdetail_rv);
        b_sx_task_tjdetail_edit1 = (EditText) view.findViewById(R.id.b_sx_task_tjdetail_edit1);
        // A new popup is built on each initData, and initLsn then sets its listeners.
        bTaskPopup = new BTaskPopup(getActivity());
        BKcTaskListBean.DataBean.ClassInfosBean classInfosBean = new BKcTaskListBean.DataBean.ClassInfosBean();
        classInfosBean.setClassName("全部班级");
        classInfosBean.setClassId(0);
        // Placed first so the all-classes choice heads the popup list.
        classInfosBeanList.add(0, classInfosBean);

        bTaskPopup.initRvs(classInfosBeanList);

        // The rows come back in Success, which hands them to the adapter created in initRv.
        setData();
    }


    public void setData() {
        //获取任务数据统计、学生信息
        presenter.GetCourseGradeDetailByTask();
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        b_sx_task_tjdetail_rv.setLayoutManager(linearLayoutManager);
        bSxTaskTjDetailAdapter = new BKcTaskTjDetailAdapter();
        b_sx_task_tjdetail_rv.setAdapter(bSxTaskTjDetailAdapter);
    }


    /**
     * 初始化监听
     */
    private void initLsn() {
        b_sx_task_tjdetail_edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text is filtered through mHandler; cleared text restores the full list
                // at once, with no message.
                if (charSequence.length() > 0) {
                    // Drops a filter message still waiting in the queue, so only the newest text
                    // is applied.
                    mHandler.removeMessages(321);
                    Message msg = Message.obtain();
                    msg.what = 321;
                    msg.obj = charSequence.toString();
                    mHandler.sendMessage(msg);
                } else {
                    bSxTaskTjDetailAdapter.setNewData(gradeDetailBeanList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A class pick shows its name, stores its id for getMapInfo and requests again; the new
        // rows replace the list, and any text in the search box is not applied to them.
        bTaskPopup.setOnClassIdLsn(new BTaskPopup.OnClassIdLsn() {
            @Override
            public void onClassIdLsn(long classId, String name) {
                statistics_cls_tv.setText(name);
                StatisticsFragment1.this.classId = classId;
                presenter.GetCourseGradeDetailByTask();
            }
        });

        statistics_cls_btn.setOnClickListener(view -> {
            // Opens only when the popup is closed and turns the label and icon red; the dismiss
            // listener below restores the grey colours.
            if (!bTaskPopup.isShowing()) {
                bTaskPopup.showAsDropDown(statistics_cls_btn);
                statistics_cls_tv.setTextColor(Color.parseColor("#F44235"));
                statistics_cls_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });

        bSxTaskTjDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows that are not absent and carry a gradeId above 0 open the detail
                // screen; the rest show a toast saying the student has not answered.
                if (!bSxTaskTjDetailAdapter.getData().get(position).isIsAbsent() && bSxTaskTjDetailAdapter.getData().get(position).getGradeId() > 0) {
                    // Remembers the row so onActivityResult can update it when the detail screen
                    // returns.
                    index = position;
                    startActivityForResult(new Intent(getActivity(), BKcTjStudentDetailActivity.class).putExtra("totalNum", bSxTaskTjDetailAdapter.getData().get(position).getTotalQuestionCount())
                                    .putExtra("errNum", bSxTaskTjDetailAdapter.getData().get(position).getDoQuestionCount())
                                    .putExtra("gradeId", bSxTaskTjDetailAdapter.getData().get(position).getGradeId())
                                    .putExtra("taskId", taskId)
                                    .putExtra("status", bSxTaskTjDetailAdapter.getData().get(position).getStatus())
                            , 100);
                } else {
                    ToastUtils.showToast("此学生未作答");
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

    /**
     * Adapter position of the last opened row; it stays 0 until a row is clicked.
     */
    private int index = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 100 with result 101; index points into whatever list the adapter
        // holds at that moment.
        if (requestCode == 100 && resultCode == 101) {
            // Changes status on the row object in place.
            bSxTaskTjDetailAdapter.getData().get(index).setStatus(1);//已完成

        }
    }

    @Override
    public void Success(String result) {
        TaskTjBean taskTjBean = baseGson.fromJson(result, TaskTjBean.class);
        // A response missing data or gradeDetail leaves both the shown rows and the search source
        // unchanged.
        if (taskTjBean != null && taskTjBean.getData() != null && taskTjBean.getData().getGradeDetail() != null) {
            gradeDetailBeanList = taskTjBean.getData().getGradeDetail();
            bSxTaskTjDetailAdapter.setNewData(taskTjBean.getData().getGradeDetail());
        }
    }

    @Override
    public void Error(String errorMsg, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Example: taskId 5 with classId 12 gives taskId=5 and classIds=12; with classId 0 the map
        // holds only taskId=5.
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId + "");
        if (classId > 0)
            params.put("classIds", classId + "");
        return params;
    }

}
