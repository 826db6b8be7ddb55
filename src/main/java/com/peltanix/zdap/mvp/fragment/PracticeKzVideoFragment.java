/*
 * Lists the video files from a list of course files handed in by the caller, and plays one on tap
 * through the TBS video player. Data arrives through the constructor or setData, and no presenter
 * or network request is involved. initData builds the list and then feeds it the constructor's
 * list. setData filters and converts entries into the adapter's row type.
 */
package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.TbsVideo;
import com.peltanix.zdap.PracticeKzBean;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PracticeKzVideoAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PracticeKzVideoFragment extends BaseFragment {


    private View view;

    private RecyclerView shop_sxun_preview_kj_rv;
    private LinearLayoutManager linearLayoutManager;
    private PracticeKzVideoAdapter shopSxunPreviewVideoAdapter;
    private List<ShopSxunPreviewBean.DataBean> mData = new ArrayList<>();


    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_shopsxun_preview_kj, null);
        return view;
    }

    private boolean isPay;
    private boolean isMine;
    private boolean isZil;
    private String cid;

    public PracticeKzVideoFragment() {
    }

    /**
     * Of these arguments, this class reads only beanTotal and isPay; isPay gates playback.
     */
    public PracticeKzVideoFragment(String cid, List<PracticeKzBean.DataBean> beanTotal, boolean isPay, boolean isMine, boolean isZil) {
        this.isPay = isPay;
        this.isMine = isMine;
        this.isZil = isZil;
        this.cid = cid;
        this.beanTotal = beanTotal;
    }

    @Override
    public void initData() {
        // setData uses the adapter built in initRv, so it can run only after initRv has finished.
        super.initData();
        initViews();
        initRv();
        setData(beanTotal);
    }

    private void initViews() {
        shop_sxun_preview_kj_rv = view.findViewById(R.id.shop_sxun_preview_kj_rv);
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        shop_sxun_preview_kj_rv.setLayoutManager(linearLayoutManager);
        shopSxunPreviewVideoAdapter = new PracticeKzVideoAdapter();
        shopSxunPreviewVideoAdapter.setEmptyView(getEmptyView());
        shop_sxun_preview_kj_rv.setAdapter(shopSxunPreviewVideoAdapter);
    }

    private List<PracticeKzBean.DataBean> beanTotal;

    /**
     * Rebuilds mData from the given list and keeps that list in beanTotal. Each entry with file
     * type 5, 6 or 7 becomes a row whose section name, file name and section title all take the
     * entry's file name, and whose file takes its URL. For entries of types 6, 2 and 7, two rows
     * result. A null list sets the adapter's data to null.
     */
    public void setData(List<PracticeKzBean.DataBean> beanTotal) {
        mData.clear();
        this.beanTotal = beanTotal;
        if (this.beanTotal == null) {
            shopSxunPreviewVideoAdapter.setNewData(null);
            return;
        }
        if (this.beanTotal.size() > 0) {
            for (int i = 0; i < this.beanTotal.size(); i++) {
                // Only file types 5, 6 and 7 are listed as videos
                if (this.beanTotal.get(i).getFileType() == 6 || this.beanTotal.get(i).getFileType() == 5 || this.beanTotal.get(i).getFileType() == 7) {
                    ShopSxunPreviewBean.DataBean dataBean = new ShopSxunPreviewBean.DataBean();
                    dataBean.setSectionName(this.beanTotal.get(i).getFileName());
                    dataBean.setFile(this.beanTotal.get(i).getUrl());
                    dataBean.setFileName(this.beanTotal.get(i).getFileName());
                    dataBean.setSectionTitle(this.beanTotal.get(i).getFileName());
                    mData.add(dataBean);
                }

            }

        }
        // When nothing matches, the adapter is refreshed to show the empty list and no click listener is set.
        // A non-null list holding no videos therefore clears what was shown before.
        if(mData.size()<=0){
            shopSxunPreviewVideoAdapter.setNewData(mData);
            return;
        }
        shopSxunPreviewVideoAdapter.setNewData(mData);
        // A new listener replaces the previous one on each call that finds videos. It reads mData
        // at tap time, so positions match the latest rows.
        shopSxunPreviewVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(isPay) {
                    // Playback opens the row's file URL only when the TBS player is usable on this
                    // device; otherwise a toast is shown.
                    boolean result = TbsVideo.canUseTbsPlayer(mActivity);
                    if (result) {
                        TbsVideo.openVideo(mActivity, mData.get(position).getFile());

                    } else {
                        ToastUtils.showToast("该视频无法播放");
                    }
                }else{
                    ToastUtils.showToast("请先购买该课程");
                }


            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; all data comes from the caller.
        return null;
    }
}
