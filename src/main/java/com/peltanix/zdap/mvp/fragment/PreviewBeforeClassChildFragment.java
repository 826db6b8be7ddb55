/*
 * Shows the media resources of one class-preparation record in a single list built on
 * BaseListFragment. initChild restores the ids from the arguments and turns off pull-to-refresh
 * and load-more, so onFirstRequest's GET is the only request made here. A tap chooses a screen by
 * the item's type: files whose URL contains ".mp4" open in XVideoViewActivity, other files open in
 * WpsWebView, and anything else opens in WebviewExaActivity.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.adapter.MediaResAdapter;
import com.peltanix.zdap.app.BaseListFragment;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.mvp.contract.PreClsResListContract;
import com.peltanix.zdap.mvp.presenter.ClsPreResListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewBeforeClassChildFragment extends BaseListFragment<MediaSourceListBeanInt, ClsPreResListPresenter> implements PreClsResListContract.View<MediaSourceListBeanInt> {
	private long courseId;
	private long id;

	/**
	 * Used when the system recreates the fragment; the ids come back from the arguments.
	 */
	public PreviewBeforeClassChildFragment() {
	}

	/**
	 * id is sent as CoursePrepareId. courseId is stored but not used in any request. Both are
	 * also kept in the arguments, so a recreated fragment reads them back in initChild.
	 */
	public PreviewBeforeClassChildFragment(long courseId, long id) {
		this.courseId = courseId;
		this.id = id;
		Bundle bundle = new Bundle();
		bundle.putLong("courseId", courseId);
		bundle.putLong("id", id);
		setArguments(bundle);
	}

	@Override
	public ClsPreResListPresenter createPresenter() {
		return new ClsPreResListPresenter();
	}

	@Override
	protected void initChild() {
		super.initChild();
		// Reading the arguments after super.initChild replaces whatever the constructor set, which
		// gives the same values when the fragment was built with ids.
		courseId = getArguments().getLong("courseId");
		id = getArguments().getLong("id");
		// With both switches off, onLayoutRefresh and onLayoutLoadMore are not triggered by
		// gestures, so they stay empty.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadMore(false);
	}

	private String caseType = "1";
	private MediaResAdapter adapter;
	private int index = 1;
	private String cid = "0";

	@Override
	public BaseQuickAdapter creatAdapter() {
		// Kept in the field as well as returned, and attached to rec_base here rather than by the
		// caller.
		adapter = new MediaResAdapter();
		rec_base.setAdapter(adapter);

		// The lambda parameter named adapter shadows the field, and the clicked item is read from
		// mAdapter.
		adapter.setOnItemClickListener((adapter, view, position) -> {
			MediaSourceListBeanInt mediaSourceListBean = mAdapter.getData().get(position);
			if (mediaSourceListBean.isIsFile()) {
				// A substring test, so a URL such as "x.mp4?t=1" also counts as a video.
				if (mediaSourceListBean.getFileUrl().contains(".mp4")) {
					Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
					intent.putExtra("playUrl", mediaSourceListBean.getFileUrl());
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), WpsWebView.class);
					intent.putExtra("filePath", mediaSourceListBean.getFileUrl());
					intent.putExtra("titleName", mediaSourceListBean.getFileName());
					startActivity(intent);
				}
			} else {
				// Entries that are not files are treated as web links, and the file name is used
				// as the page title.
				Intent intent = new Intent(getActivity(), WebviewExaActivity.class);
				intent.putExtra("title", mediaSourceListBean.getFileName());
				intent.putExtra("url", mediaSourceListBean.getFileUrl());
				startActivity(intent);
			}
		});
		return adapter;
	}


	@Override
	public void onFirstRequest() {
		Map<String, String> map = new HashMap<>();
		map.put("CoursePrepareId", id + "");
		// ResourceBelong is always 0 in this request, while CoursePrepareId comes from id.
		map.put("ResourceBelong", 0 + "");
		// mode is a base-class field passed through unchanged, and the result comes back through
		// showList.
		presenter.getListDataByGet(mode, map);
	}

	@Override
	public void Error(String msg) {
	}

	@Override
	public void showList(List<MediaSourceListBeanInt> mediaSourceListBeans) {
		// Adds nothing to the base behaviour of filling the list.
		super.showList(mediaSourceListBeans);
	}

	@Override
	public void onLayoutLoadMore(RefreshLayout refreshLayout) {

	}

	@Override
	public void onLayoutRefresh(RefreshLayout refreshLayout) {

	}

	@Override
	public void delSuc(Boolean jsonString) {

	}
}
