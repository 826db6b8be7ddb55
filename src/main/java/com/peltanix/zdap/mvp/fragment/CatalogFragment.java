/*
 * Lists the video chapters for one cover id inside PlayVideoActivity and starts playback from
 * them. initView inflates the layout, builds the adapter, asks the presenter for the chapters and
 * then attaches the tap handlers. getMapInfo supplies the coverId parameter, and Success receives
 * the JSON reply. The first usable reply auto-plays the first video of the first chapter, and
 * later replies only refresh the list. Chapter rows expand and collapse in place; tapping a video
 * plays it through the activity, or opens the pay window for a non-VIP user on a paid video.
 */
package com.peltanix.zdap.mvp.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CatalogParentAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.VideoCatalogEntity;
import com.peltanix.zdap.mvp.activity.PlayVideoActivity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.song.videoplayer.media.IjkMedia;

public class CatalogFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {
    /**
     * Set only by Success, so it is null until the first reply. The video tap handler reads from
     * this list rather than from the adapter.
     */
    public List<VideoCatalogEntity.DataBean> catalogEntityList;
    private View view;
    private RecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout emptyView;
    private String path;
    private String cid;
    public CatalogParentAdapter catalogdapter;
    /**
     * Starts at 1 and becomes 2 after the first auto-play, so any later Success refreshes the list
     * without restarting playback.
     */
    private int index = 1;
    /**
     * Cast from getActivity in initView, so this fragment only works inside a PlayVideoActivity;
     * any other host makes that cast throw.
     */
    private PlayVideoActivity playerDetailActivity;
    private int caseType = 0;
    /**
     * Used when the system recreates the fragment; the cover id comes back from the arguments.
     */
    public CatalogFragment() {
    }

    /**
     * The cover id given here is sent as "coverId" by getMapInfo. It is kept in the arguments too,
     * so a recreated fragment asks for the same chapters.
     */
    public CatalogFragment(String cid) {
        this.cid=cid;
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        setArguments(bundle);
    }
    @Override
    public void initData() {
        presenter.GetContentsListByCoverId();
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_catalog, null);
        // Must run before initViews, which reads isVip from the activity to build the adapter.
        playerDetailActivity = (PlayVideoActivity) getActivity();
        initViews();
        initData();
        // The listeners go on the adapter built in initViews, so this call has to come after it.
        initListener();
        return view;
    }

    private void initListener() {
        catalogdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private boolean isHidden;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A chapter with an empty video list only shows the pending toast and never
                // toggles. This check runs before the switch, for every child view.
                if (catalogdapter.getData().get(position).getVideos().size() == 0) {
                    ToastUtils.showToast("视频待更新...");
                    return;
                }
                switch (view.getId()) {
                    case R.id.catalog_item_cl:
                        // Flips the chapter's hidden flag and redraws just that row. For example,
                        // the first chapter is left expanded by Success (hidden false), so its
                        // first tap collapses it.
                        isHidden = catalogdapter.getData().get(position).isHidden();
                        if (isHidden == true) {
                            isHidden = false;
                            catalogdapter.getData().get(position).setHidden(isHidden);
                            catalogdapter.notifyItemChanged(position);
                        } else {
                            isHidden = true;
                            catalogdapter.getData().get(position).setHidden(isHidden);
                            catalogdapter.notifyItemChanged(position);
                        }
                        break;
                }
            }
        });
        catalogdapter.setItemNumClickListener(new CatalogParentAdapter.OnItemNumClickListener() {
            @Override
            public void onItemNumClick(int childPosition, int parentPosition) {
                // Index errors, and the null list before the first Success, end up in this catch
                // and only print a stack trace.
                try {
                    if (!playerDetailActivity.isVip) {//非vip user
                        if (catalogEntityList.get(parentPosition).getVideos().get(childPosition).getFreeStatus() == 0) {//免费状态//可以查看，
                            if (catalogEntityList.get(parentPosition).getVideos().get(childPosition).getVideoUrl()!= null && catalogEntityList.get(parentPosition).getVideos().get(childPosition).getName() != null) {
                                playerDetailActivity.updateFragment2();
                                playerDetailActivity.play(catalogEntityList.get(parentPosition).getVideos().get(childPosition).getVideoUrl(), IjkMedia.class,catalogEntityList.get(parentPosition).getVideos().get(childPosition).getName());
                            }else {
                                ToastUtils.showToast("视频待更新...");
                            }
                        } else {//不免费，提示报名
                            playerDetailActivity.showPayWindow("报名后即可观看", "报名");
                        }
                    }else {//vip user
                        // VIP users skip the free-status check; only a null URL or a null name
                        // stops playback.
                        if (catalogEntityList.get(parentPosition).getVideos().get(childPosition).getVideoUrl()!= null && catalogEntityList.get(parentPosition).getVideos().get(childPosition).getName() != null) {
                            playerDetailActivity.updateFragment2();
                            playerDetailActivity.play(catalogEntityList.get(parentPosition).getVideos().get(childPosition).getVideoUrl(), IjkMedia.class,catalogEntityList.get(parentPosition).getVideos().get(childPosition).getName());
                        }else {
                            ToastUtils.showToast("视频待更新...");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initViews() {
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/local";
        recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        emptyView = view.findViewById(R.id.emptyView);
        // A one-span vertical staggered grid lays the chapters out as a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no data and takes the VIP flag as it is when the view is
        // created.
        catalogdapter = new CatalogParentAdapter(R.layout.video_catalog_item, null,playerDetailActivity.isVip);
        recyclerView.setAdapter(catalogdapter);
        // Refresh and load-more are both off, so the list changes only when Success delivers new
        // data.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void Success(String json) {
        // A null parse result, null data or an empty list leaves the adapter unchanged.
        VideoCatalogEntity entity = baseGson.fromJson(json, VideoCatalogEntity.class);
        if (entity!=null){
            if (entity.getData() != null && entity.getData().size() > 0) {
                catalogEntityList = entity.getData();
                if (catalogEntityList != null && catalogEntityList.size() > 0) {
                    // Whenever the reply has chapters, the first one is expanded.
                    catalogEntityList.get(0).setHidden(false);
                    if (index == 1) {
                        // Auto-play needs the first chapter's first video to have a non-empty URL
                        // and name. Otherwise the list is still shown, a no-source toast appears,
                        // and updateFragment1 is called instead of play.
                        if (catalogEntityList.get(0).getVideos().size() > 0 && !TextUtils.isEmpty(catalogEntityList.get(0).getVideos().get(0).getVideoUrl()) && !TextUtils.isEmpty(catalogEntityList.get(0).getVideos().get(0).getName())) {
                            catalogdapter.setNewData(catalogEntityList);
                            playerDetailActivity.updateFragment2();
                            playerDetailActivity.play(catalogEntityList.get(0).getVideos().get(0).getVideoUrl(), IjkMedia.class, catalogEntityList.get(0).getVideos().get(0).getName());
                            index = index + 1;
                        } else {
                            ToastUtils.showToast("暂无播放源");
                            catalogdapter.setNewData(catalogEntityList);
                            playerDetailActivity.updateFragment1();
                        }
                    } else {
                        catalogdapter.setNewData(catalogEntityList);
                    }
                }
            }
        }

    }

    /**
     * Failures are ignored: no toast is shown, the list stays as it was and nothing plays.
     */
    @Override
    public void Error(String msg, int code) {
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        // The arguments win over the field, so a fragment recreated through the empty constructor
        // still sends its cover id. With neither set, coverId maps to null.
        if (getArguments() != null) {
            cid = getArguments().getString("cid");
        }
        map.put("coverId",cid);
        return map;
    }

}
