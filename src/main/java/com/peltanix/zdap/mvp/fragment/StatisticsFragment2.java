/*
 * Shows per-question statistics for one task in a list. initData runs initViews, initRv and
 * initLsn in that order. initViews binds the widgets and builds the class popup, initRv attaches
 * the adapter and then requests the data, and initLsn opens the popup from its button. The
 * response arrives in Success, which hands the parsed rows to StatisticsFragment2Adapter, while
 * getMapInfo builds a map holding only taskId.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.TaskTjGradeDetailBean;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.weiget.BTaskPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsFragment2 extends BaseFragment<BKcTaskPresenter> implements BKcTaskContract.View {

    private ImageView statistics_cls_img;
    private TextView statistics_cls_tv;
    private RelativeLayout statistics_cls_btn;
    private RecyclerView statistics_rv;
    private View view;
    private LinearLayoutManager layoutManager;
    private List<String> mData = new ArrayList<>();
    private StatisticsFragment2Adapter statisticsFragment2Adapter;
    private BTaskPopup bTaskPopup;
    /**
     * Read by getMapInfo; it stays 0 until the constructor or onCreate sets it.
     */
    private long taskId;

    /**
     * Used when the system recreates the fragment; the task id comes back from the arguments.
     */
    public StatisticsFragment2() {
    }

    /**
     * taskId is the only request parameter this fragment sends. It is also kept in the arguments,
     * so a recreated fragment reads it back in onCreate.
     */
    public StatisticsFragment2(long taskId) {
        this.taskId = taskId;
        Bundle args = new Bundle();
        args.putLong("taskId", taskId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The taskId stored in the arguments is read back here, which also restores it after the
        // system recreates the fragment.
        if (getArguments() != null) {
            taskId = getArguments().getLong("taskId");
        }
    }

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    @Override
    public View initView() {
        // Kept in a field because initViews finds each widget through it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics2, null);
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
        statistics_cls_btn = (RelativeLayout) view.findViewById(R.id.statistics_cls_btn);
        statistics_cls_tv = (TextView) view.findViewById(R.id.statistics_cls_tv);
        statistics_cls_img = (ImageView) view.findViewById(R.id.statistics_cls_img);
        statistics_rv = (RecyclerView) view.findViewById(R.id.statistics_rv);

        // The popup is created here, before initLsn attaches the button that shows it.
        bTaskPopup = new BTaskPopup(getActivity());
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(getActivity());
        statistics_rv.setLayoutManager(layoutManager);
        statisticsFragment2Adapter = new StatisticsFragment2Adapter();
        statistics_rv.setAdapter(statisticsFragment2Adapter);
        // The request goes out after setAdapter, so Success already has an adapter to fill.
        presenter.GetTaskSectionGradeDetailList();
    }

    private void initLsn() {
        statistics_cls_btn.setOnClickListener(view -> {
            // Opens the popup only when it is closed and colours the label and icon red.
            if (!bTaskPopup.isShowing()) {
                bTaskPopup.showAsDropDown(statistics_cls_btn);
                statistics_cls_tv.setTextColor(Color.parseColor("#F44235"));
                statistics_cls_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });
    }

    @Override
    public void Success(String result) {
        TaskTjGradeDetailBean taskTjGradeDetailBean = baseGson.fromJson(result, TaskTjGradeDetailBean.class);
        // A null or empty data list leaves the rows already shown in place.
        if (taskTjGradeDetailBean != null && taskTjGradeDetailBean.getData() != null && taskTjGradeDetailBean.getData().size() > 0) {
            statisticsFragment2Adapter.setNewData(taskTjGradeDetailBean.getData());
        }
    }

    /**
     * Failures are ignored, so the list keeps what it showed before.
     */
    @Override
    public void Error(String errorMsg, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Example: taskId 7 gives a single entry, taskId=7; there is no class filter in this
        // fragment.
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId + "");
        return params;
    }

}
