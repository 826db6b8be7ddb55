/*
 * Lists the videos of one course. newInstance puts the course id, VIP flag, shop id and title in
 * the arguments, and initData reads them back, sets up the list and asks the presenter for the
 * videos. The presenter builds its request from getMapInfo. Success parses the JSON and keeps only
 * items whose cover type is 0. No items, a null parse result, or an Error each install a fresh
 * empty adapter that shows the empty view.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AfterSchoolChildAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.VideoKzChildBean;
import com.peltanix.zdap.mvp.activity.AfterSchoolKzActivity;
import com.peltanix.zdap.mvp.activity.AfterSchoolKzParentActivity;
import com.peltanix.zdap.mvp.activity.PlayVideoActivity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSchoolChildFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {
    private View view;
    private AfterSchoolKzParentActivity introduceKzActivity;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Never read in the shown code.
     */
    private List<String> mData = new ArrayList<>();

    private RecyclerView fragment_video_kz_child_rv;
    private AfterSchoolChildAdapter videoKzChildAdapter;

    /**
     * Stays "" until initData reads the course id, and getMapInfo sends it as cid.
     */
    private String cId="";
    private String title;
    private boolean isVip;
    private long shopId;

    /**
     * @param cid 得到当前课程id
     */
    public static AfterSchoolChildFragment newInstance(String cid, boolean isVip, long shopIds, String title) {
        // The course id goes under key "a", which initData reads back under the same key.
        AfterSchoolChildFragment fragment = new AfterSchoolChildFragment();
        Bundle args = new Bundle();
        args.putString("a", cid);
        args.putString("title", title);
        args.putBoolean("isVip", isVip);
        args.putLong("shopId", shopIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_after_school_child, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Requires the fragment to come from newInstance, since otherwise getArguments() is null.
        cId = getArguments().getString("a");
        title = getArguments().getString("title");
        isVip = getArguments().getBoolean("isVip");
        shopId = getArguments().getLong("shopId");
        // The host must be AfterSchoolKzParentActivity, or this cast throws ClassCastException.
        introduceKzActivity = (AfterSchoolKzParentActivity) getActivity();
        fragment_video_kz_child_rv = (RecyclerView) view.findViewById(R.id.fragment_video_kz_child_rv);

        initRv();
        // Called after the layout manager is set, because Success attaches the adapter to this
        // list.
        presenter.GetCourseVideoList();
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment_video_kz_child_rv.setLayoutManager(linearLayoutManager);
    }


    @Override
    public void Success(String json) {
        // Gson returns null for empty input, which falls to the outer else and shows the empty
        // adapter.
        VideoKzChildBean videoKzChildBean = baseGson.fromJson(json, VideoKzChildBean.class);
        if (videoKzChildBean != null) {
            if (videoKzChildBean.getData() != null) {
                List<VideoKzChildBean.DataBean> videoKzChildBeanData = new ArrayList<>();
                // Keeps items with cover type 0 in their original order; cover types [0, 1, 0]
                // keep items 0 and 2.
                for (int i = 0; i < videoKzChildBean.getData().size(); i++) {
                    if (videoKzChildBean.getData().get(i).getCoverType() ==0) {
                        videoKzChildBeanData.add(videoKzChildBean.getData().get(i));
                    }
                }
                if (videoKzChildBeanData.size()>0){
                    // The first non-empty result creates the adapter, attaches it, fills it and
                    // sets its click listener.
                    if (videoKzChildAdapter == null) {
                        videoKzChildAdapter = new AfterSchoolChildAdapter();
                        videoKzChildAdapter.setEmptyView(getEmptyView());
                        fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);
                        videoKzChildAdapter.setNewData(videoKzChildBeanData);
                        videoKzChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Reads the adapter's data at click time, so position indexes the
                                // list as shown.
                                List<VideoKzChildBean.DataBean> data = videoKzChildAdapter.getData();
                                Intent intent = new Intent(getActivity(), AfterSchoolKzActivity.class);
                                // The VIP flag is sent under "isBuy", and the row's file name
                                // becomes the title.
                                intent.putExtra("courseId", cId+"");
                                intent.putExtra("isBuy", isVip);
                                intent.putExtra("shopId", shopId);
                                intent.putExtra("title", data.get(position).getFileName());
                                intent.putExtra("Id", data.get(position).getId());
                                startActivity(intent);
                            }
                        });

                    } else {
                        // A later result reuses the adapter and replaces both its data and its
                        // click listener.
                        videoKzChildAdapter.setNewData(videoKzChildBeanData);
                        videoKzChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                                intent.putExtra("shopId", shopId);
                                intent.putExtra("cid", videoKzChildAdapter.getData().get(position).getCourseId()+"");
                                intent.putExtra("isVip", isVip);
                                startActivity(intent);
                            }
                        });
                    }
                }else {
                    // A new empty adapter replaces any earlier one, so old items vanish and the
                    // empty view shows.
                    videoKzChildAdapter = new AfterSchoolChildAdapter();
                    videoKzChildAdapter.setEmptyView(getEmptyView());
                    fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);
                }

            } else {
                videoKzChildAdapter = new AfterSchoolChildAdapter();
                videoKzChildAdapter.setEmptyView(getEmptyView());
                fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);
            }
        } else {
            videoKzChildAdapter = new AfterSchoolChildAdapter();
            videoKzChildAdapter.setEmptyView(getEmptyView());
            fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);
        }
    }

    @Override
    public void Error(String msg, int state) {
        // msg and state are not shown; the list just falls back to an empty adapter.
        videoKzChildAdapter = new AfterSchoolChildAdapter();
        videoKzChildAdapter.setEmptyView(getEmptyView());
        fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("cid", cId);
        // Asks for cover type 0, the same value Success filters on.
        mapInfo.put("coverType", 0+"");
        return mapInfo;
    }
}
