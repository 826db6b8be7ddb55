/*
 * Lists the video files of a course from entries handed in at construction, with no server request
 * of its own. setData keeps the entries whose getFilesType() is 6 and copies their section name,
 * title, file and file name into adapter beans. When a row is tapped and isPay is set, the file is
 * opened in TbsVideo if that player can be used. Otherwise a toast is shown.
 */
package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.TbsVideo;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ShopSxunPreviewVideoAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;
import com.peltanix.zdap.other.ShowFileInt;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PracticeTeachingVideoFragment<T> extends BaseFragment {

	private View view;
	private RecyclerView shop_sxun_preview_kj_rv;
	private LinearLayoutManager linearLayoutManager;
	private ShopSxunPreviewVideoAdapter shopSxunPreviewVideoAdapter;
	private List<ShopSxunPreviewBean.DataBean> mData = new ArrayList<>();
	private String cid;
	private boolean isPay, isMine, isZil;
	/**
	 * Source entries; any type implementing ShowFileInt can be passed in, and only its getters are
	 * used.
	 */
	private List<? extends ShowFileInt> beanTotal;


	/**
	 * Used when the system recreates the fragment; it starts with no files.
	 */
	public PracticeTeachingVideoFragment() {
		this.beanTotal = new ArrayList<>();
	}

	public PracticeTeachingVideoFragment(String cid, List<? extends ShowFileInt> beanTotal, boolean isPay, boolean isMine, boolean isZil) {
		this.isPay = isPay;
		this.isMine = isMine;
		this.isZil = isZil;
		this.cid = cid;
		this.beanTotal = beanTotal;
	}

	@Override
	public View initView() {
		view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_kj, null);
		return view;
	}


	@Override
	public void initData() {
		super.initData();
		initViews();
		initRv();
		setData();
	}

	/**
	 * There is no presenter, since the data arrives through the constructor.
	 */
	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	private void initViews() {
		shop_sxun_preview_kj_rv = view.findViewById(R.id.shop_sxun_preview_kj_rv);
	}

	private void initRv() {
		linearLayoutManager = new LinearLayoutManager(mActivity);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		shop_sxun_preview_kj_rv.setLayoutManager(linearLayoutManager);
		shopSxunPreviewVideoAdapter = new ShopSxunPreviewVideoAdapter();
		shopSxunPreviewVideoAdapter.setEmptyView(getEmptyView());
		shop_sxun_preview_kj_rv.setAdapter(shopSxunPreviewVideoAdapter);
	}

	private void setData() {
		// With an empty list nothing is added, and the size check below ends the method.
		if (beanTotal.size() > 0) {
			for (int i = 0; i < beanTotal.size(); i++) {
				if (beanTotal.get(i).getFilesType() == 6) {
					ShopSxunPreviewBean.DataBean dataBean = new ShopSxunPreviewBean.DataBean();
					dataBean.setSectionName(beanTotal.get(i).getSectionName());
					dataBean.setFile(beanTotal.get(i).getFile());
					dataBean.setFileName(beanTotal.get(i).getFileName());
					dataBean.setSectionTitle(beanTotal.get(i).getSectionTitle());
					mData.add(dataBean);
				}
			}
		}
		// When no entry matches, the adapter keeps its empty view and no click listener is set.
		if (mData.size() <= 0) {
			return;
		}
		// mData itself becomes the adapter's data, so click positions index mData directly.
		shopSxunPreviewVideoAdapter.setNewData(mData);
		shopSxunPreviewVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (isPay) {
					if (TbsVideo.canUseTbsPlayer(mActivity)) {
						// The file value from the matching entry is passed straight to TbsVideo as
						// what to open.
						TbsVideo.openVideo(mActivity, mData.get(position).getFile());
					} else {
						ToastUtils.showToast("该视频无法播放");
					}
				} else {
					ToastUtils.showToast("请先购买该课程");
				}

			}
		});
	}
}
