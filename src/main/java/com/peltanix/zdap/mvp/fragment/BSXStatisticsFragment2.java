/*
 * Shows the task grade detail rows for one group, case and module type in a vertical RecyclerView,
 * with a button that opens a drop-down popup. The base fragment calls initView to inflate the
 * layout, then initData, which finds the views, builds the adapter, wires the click handler and
 * sends presenter requests. Replies arrive in Success, which parses the JSON and gives any
 * non-empty row list to the adapter. getMapInfo turns the three current ids into string
 * parameters, and setRefash can replace the case and module ids later.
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
import com.peltanix.zdap.adapter.BSXStatisticsFragment2Adapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.TaskTjGradeDetailBean;
import com.peltanix.zdap.mvp.activity.BSxTaskTjStatisticsActivity;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.weiget.BTaskPopup;

import java.util.HashMap;
import java.util.Map;

public class BSXStatisticsFragment2 extends BaseFragment<BKcTaskPresenter> implements BKcTaskContract.View {
    private View view;
    private BSXStatisticsFragment2Adapter statisticsFragment2Adapter;
    private BSxTaskTjStatisticsActivity activity;
    private RecyclerView statistics_rv;
    private RelativeLayout statistics_cls_btn;
    private LinearLayoutManager layoutManager;

    private BTaskPopup bTaskPopup;
    private TextView statistics_cls_tv;
    private ImageView statistics_cls_img;

    /**
     * These are read back from the arguments in onCreate, so they survive recreation, and they are
     * sent as decimal strings by getMapInfo.
     */
    private long caseId, moduleType, groupId;

    /**
     * Used when the system recreates the fragment; the ids come back from the arguments.
     */
    public BSXStatisticsFragment2() {
    }

    /**
     * The ids are also kept in the arguments, so a recreated fragment reads them back in onCreate.
     */
    public BSXStatisticsFragment2(long groupId, long caseId, long moduleType) {
        this.groupId = groupId;
        this.caseId = caseId;
        this.moduleType = moduleType;
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putLong("caseId", caseId);
        bundle.putLong("moduleType", moduleType);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getLong returns 0 for a missing key, so an id that was never stored reads as 0.
        groupId = getArguments().getLong("groupId");
        caseId = getArguments().getLong("caseId");
        moduleType = getArguments().getLong("moduleType");
    }

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    @Override
    public View initView() {
        // The layout is inflated without a parent, so the layout_ attributes on the root of
        // fragment_statistics2 are not applied here.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics2,null);
        return view;
    }

    /**
     * Both ids must be set before the request goes out, because getMapInfo reads the fields at
     * request time; groupId stays as given to the constructor. The previous case's rows are
     * cleared first, since Success keeps them when the new case has none.
     */
    public void setRefash(long caseId, long moduleType) {
        this.caseId = caseId;
        this.moduleType = moduleType;
        statisticsFragment2Adapter.setNewData(null);
        presenter.GetTaskGradeDetailList();
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = ((BSxTaskTjStatisticsActivity) getActivity());
        statistics_cls_btn = view.findViewById(R.id.statistics_cls_btn);
        statistics_cls_tv = view.findViewById(R.id.statistics_cls_tv);
        statistics_cls_img = view.findViewById(R.id.statistics_cls_img);

        statistics_rv = view.findViewById(R.id.statistics_rv);

        bTaskPopup = new BTaskPopup(getActivity());
        presenter.GetTaskGradeDetailList();
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(getActivity());

        statistics_rv.setLayoutManager(layoutManager);

        // setRefash and Success both call setNewData on this adapter, so they depend on initData
        // having already run.
        statisticsFragment2Adapter = new BSXStatisticsFragment2Adapter();

        statistics_rv.setAdapter(statisticsFragment2Adapter);

        presenter.GetTaskSectionGradeDetailList();
    }

    private void initLsn() {
        statistics_cls_btn.setOnClickListener(view -> {
            // A click while the popup is already open does nothing. The text and icon turn red
            // when it opens, and no code in this fragment restores their colour.
            if (!bTaskPopup.isShowing()) {
                bTaskPopup.showAsDropDown(statistics_cls_btn);

                statistics_cls_tv.setTextColor(Color.parseColor("#F44235"));
                statistics_cls_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });
    }

    @Override
    public void Success(String result) {
        // Gson returns null for empty input, and the null check below covers that case.
        TaskTjGradeDetailBean resultBean = baseGson.fromJson(result, TaskTjGradeDetailBean.class);

        if (resultBean != null) {
            // A null or empty data list leaves the rows already on screen in place.
            if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                statisticsFragment2Adapter.setNewData(resultBean.getData());
            }
        }
    }

    @Override
    public void Error(String error, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // A fresh map is built on every call, so ids changed by setRefash go out with the next
        // request. For example, groupId 12 is sent as "12".
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId + "");
        map.put("caseId", caseId + "");
        map.put("moduleType", moduleType + "");
        return map;
    }
}
