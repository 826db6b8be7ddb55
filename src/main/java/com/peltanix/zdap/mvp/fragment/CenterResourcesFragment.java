/*
 * Shows four shortcut buttons and a short list holding the same four labels. initData finds the
 * views, sets up the list, fills it and attaches the click handlers, in that order because each
 * step uses what the one before it created. Only the first button opens a screen,
 * TrueTrainActivity; the other three show a not-yet-available toast.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CenterResourcesLateyAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.activity.TrueTrainActivity;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.ArrayList;
import java.util.List;

public class CenterResourcesFragment extends BaseFragment {

    private View centerResourcesView;
    private LinearLayout fragment_center_mine_sxi_btn,fragment_center_mine_sxun_btn,fragment_center_mine_kc_btn,fragment_center_mine_case_btn;
    private RecyclerView fragment_center_latey_rv;
    private LinearLayoutManager linearLayoutManager;
    private CenterResourcesLateyAdapter centerResourcesLateyAdapter;
    @Override
    public View initView() {
        centerResourcesView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_center_resources, null);
        return centerResourcesView;
    }

    @Override
    public void initData() {
        super.initData();
        initViews(centerResourcesView);
        initRv();
        setData();
        initLsn();
    }

    private void initViews(View centerResourcesView) {
        fragment_center_latey_rv = (RecyclerView) centerResourcesView.findViewById(R.id.fragment_center_latey_rv);
        fragment_center_mine_sxi_btn=(LinearLayout)centerResourcesView.findViewById(R.id.fragment_center_mine_sxi_btn);
        fragment_center_mine_sxun_btn=(LinearLayout)centerResourcesView.findViewById(R.id.fragment_center_mine_sxun_btn);
        fragment_center_mine_kc_btn=(LinearLayout)centerResourcesView.findViewById(R.id.fragment_center_mine_kc_btn);
        fragment_center_mine_case_btn=(LinearLayout)centerResourcesView.findViewById(R.id.fragment_center_mine_case_btn);
    }
    /**
     * 点击事件
     */
    class CenterOnClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The three unavailable buttons fall through to one toast; any other id does nothing.
            switch (v.getId()){
                case R.id.fragment_center_mine_sxi_btn://我的实习
                    startActivity(new Intent(getActivity(), TrueTrainActivity.class));
                    break;
                case R.id.fragment_center_mine_sxun_btn://我的实训
                case R.id.fragment_center_mine_kc_btn://我的课程
                case R.id.fragment_center_mine_case_btn://我的案例
                    ToastUtils.showToast(mActivity,"功能暂未开放");
                    break;
            }
        }
    }

    private void initLsn() {
        // Each button gets a separate listener instance that holds no state; the switch on the
        // view id picks the action.
        fragment_center_mine_sxi_btn.setOnClickListener(new CenterOnClickLsn());//实习
        fragment_center_mine_sxun_btn.setOnClickListener(new CenterOnClickLsn());//实训
        fragment_center_mine_kc_btn.setOnClickListener(new CenterOnClickLsn());//课程
        fragment_center_mine_case_btn.setOnClickListener(new CenterOnClickLsn());//案例
    }

    private void initRv() {
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll on
        // its own.
        linearLayoutManager=new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure lets the RecyclerView take its size from its items when its layout asks it
        // to wrap content.
        linearLayoutManager.setAutoMeasureEnabled(true);
        fragment_center_latey_rv.setLayoutManager(linearLayoutManager);
        // The spacing decoration gets 0 and the dp_10 dimension, which getDimension converts to
        // pixels and the cast truncates to an int; for example, 27.5 px becomes 27.
        fragment_center_latey_rv.addItemDecoration(new SpaceItemDecoration1(0,(int) mActivity.getResources().getDimension(R.dimen.dp_10), LinearLayout.VERTICAL));
        // Created empty, and setData fills it, so initRv must run before setData.
        centerResourcesLateyAdapter=new CenterResourcesLateyAdapter();
        fragment_center_latey_rv.setAdapter(centerResourcesLateyAdapter);
    }

    private void setData() {
        // The four labels are fixed here, in the same order as the buttons; nothing is loaded from
        // the network.
        List<String> centerResourcesLateyadapterList = new ArrayList<>();
        centerResourcesLateyadapterList.add("我的实习");
        centerResourcesLateyadapterList.add("我的实训");
        centerResourcesLateyadapterList.add("我的课程");
        centerResourcesLateyadapterList.add("我的案例");
        centerResourcesLateyAdapter.setNewData( centerResourcesLateyadapterList);
    }

    /**
     * There is no presenter, because this fragment loads nothing from a server.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
