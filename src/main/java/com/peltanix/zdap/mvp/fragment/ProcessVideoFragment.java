/*
 * Shows a fixed two-column grid under the title "流程视频", built on BaseListFragment. creatAdapter
 * fills the grid with five empty ClsMidManagerItemBean items, and onFirstRequest is empty, so no
 * data is loaded from the presenter here. Tapping any item opens ProcessVideoActivity with no
 * extras. initView inflates its own layout and calls initChild, which styles the divider, shows
 * the title bar and attaches the click listener.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ProcessListAdapter;
import com.peltanix.zdap.app.BaseListFragment;
import com.peltanix.zdap.entity.ClsMidManagerItemBean;
import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;
import com.peltanix.zdap.entity.CourseListApp;
import com.peltanix.zdap.mvp.activity.ProcessVideoActivity;
import com.peltanix.zdap.mvp.contract.ClsMidManageListContract;
import com.peltanix.zdap.mvp.presenter.ClsMidManagerListPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProcessVideoFragment extends BaseListFragment<ClsMidManagerListBeanInt, ClsMidManagerListPresenter> implements ClsMidManageListContract.View<ClsMidManagerListBeanInt>, View.OnClickListener {
	private View line;

	/**
	 * Stores the list in the arguments under key "a"; the Serializable cast throws
	 * ClassCastException if the list implementation isn't serializable.
	 */
	public static ProcessVideoFragment newInstance(List<CourseListApp.DataBean> lst) {
		ProcessVideoFragment fragment = new ProcessVideoFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("a", (Serializable) lst);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public ClsMidManagerListPresenter createPresenter() {
		return new ClsMidManagerListPresenter();
	}

	@Override
	public View initView() {
		view = LayoutInflater.from(mActivity).inflate(R.layout.activity_process_video, null);
		// initChild runs from here, after view is set, because it looks up cl_line inside this
		// layout.
		initChild();

		return view;
	}

	@Override
	protected void initChild() {
		super.initChild();
		line = view.findViewById(R.id.cl_line);
		line.setBackgroundColor(Color.parseColor("#F4F4F4"));
		title_main.setVisibility(View.VISIBLE);
		titleName.setText("流程视频");
		initListener();
	}

	private void initListener() {
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The position is not used, so every item opens the same screen.
				Intent intent = new Intent(getActivity(), ProcessVideoActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public BaseQuickAdapter creatAdapter() {
		ProcessListAdapter processListAdapter = new ProcessListAdapter(R.layout.process_list_item, null);
		// Two staggered columns scrolling vertically; the five items fill three rows.
		rec_base.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		rec_base.setAdapter(processListAdapter);
		List<ClsMidManagerListBeanInt> lst = new ArrayList<>();
		// Placeholder beans with default field values, so the grid always shows five cells.
		for (int i = 0; i < 5; i++) {
			lst.add(new ClsMidManagerItemBean());
		}
		processListAdapter.setNewData(lst);
		return processListAdapter;
	}

	@Override
	public void onFirstRequest() {

	}

	@Override
	public void Error(String msg) {

	}


	@Override
	public void finishSuc(boolean isAgree) {

	}

	@Override
	public void delSuc(Boolean jsonString) {

	}

	@Override
	public void onLayoutLoadMore(RefreshLayout refreshLayout) {

	}

	@Override
	public void onLayoutRefresh(RefreshLayout refreshLayout) {

	}

	@Override
	public void onClick(View v) {

	}
}
