/*
 * Lists the videos of one course in a vertical RecyclerView and opens a player for the tapped
 * video. initData reads the course id and membership flag from the arguments, keeps the host
 * activity, sets up the list and asks the presenter for the video list, while getMapInfo exposes
 * the course id under the key cid. The JSON reply arrives in Success, which keeps only entries
 * whose cover type is 0; an error, a null parse or an empty filtered list installs a fresh adapter
 * that shows the empty view.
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
import com.peltanix.zdap.adapter.VideoKzChildAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.VideoKzChildBean;
import com.peltanix.zdap.mvp.activity.IntroduceKzActivity;
import com.peltanix.zdap.mvp.activity.PlayVideoActivity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoKzChildFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {


    private View view;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView fragment_video_kz_child_rv;
    /**
     * Host activity, set in initData; its shopId is copied into each play request.
     */
    private IntroduceKzActivity introduceKzActivity;
    private List<String> mData = new ArrayList<>();
    /**
     * Set from the a argument in initData; it starts empty, so getMapInfo never puts null before
     * then.
     */
    private String cId = "";//课程id
    private boolean isVip;

    /**
     *
     * @param cid 课程id
     * @param isVip 是否会员
     * @return
     */
    public static VideoKzChildFragment newInstance(String cid, boolean isVip){
        VideoKzChildFragment s = new VideoKzChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("a",cid);
        bundle.putBoolean("isVip",isVip);
        s.setArguments(bundle);
        return s;
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_kz_child, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments is not null-checked here, so the fragment must be built through
        // newInstance.
        cId = getArguments().getString("a");
        isVip = getArguments().getBoolean("isVip");
        // The cast requires the fragment to be hosted by IntroduceKzActivity.
        introduceKzActivity = (IntroduceKzActivity)getActivity();
        fragment_video_kz_child_rv = (RecyclerView) view.findViewById(R.id.fragment_video_kz_child_rv);
        initRv();
        // initRv runs before the request, so Success always finds a RecyclerView with a layout
        // manager.
        presenter.GetCourseVideoList();
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment_video_kz_child_rv.setLayoutManager(linearLayoutManager);

    }
    private VideoKzChildAdapter videoKzChildAdapter;
    @Override
    public void Success(String str) {
        // A null parse result and a null data list both fall to the empty branch at the end.
        VideoKzChildBean videoKzChildBean = baseGson.fromJson(str,VideoKzChildBean.class);
        if(videoKzChildBean != null && videoKzChildBean.getData()!= null){
            List<VideoKzChildBean.DataBean> dataBeanList = new ArrayList<>();
            for(int i = 0;i<videoKzChildBean.getData().size();i++){
                // Only cover type 0 entries are shown; for example, a reply with entries of types
                // 0, 1, 0 shows two rows.
                if(videoKzChildBean.getData().get(i).getCoverType()==0){
                    dataBeanList.add(videoKzChildBean.getData().get(i));
                }
            }
            if(dataBeanList.size()>0){
                //有数据时
                if(videoKzChildAdapter == null){
                    videoKzChildAdapter = new VideoKzChildAdapter();
                    videoKzChildAdapter.setEmptyView(getEmptyView());
                    fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);
                    videoKzChildAdapter.setNewData(dataBeanList);
                    videoKzChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                            intent.putExtra("shopId",introduceKzActivity.shopId);
                            // The id is read from the adapter's current data at click time, so it
                            // follows the latest setNewData list, and it is sent as a string.
                            intent.putExtra("cid",""+videoKzChildAdapter.getData().get(position).getId());
                            intent.putExtra("isVip",isVip);
                            startActivity(intent);
                        }
                    });

                }else{
                    videoKzChildAdapter.setNewData(dataBeanList);
                    // The listener is set again here; it builds the same play request as the one
                    // set on first creation.
                    videoKzChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                            intent.putExtra("shopId",introduceKzActivity.shopId);
                            intent.putExtra("cid",""+videoKzChildAdapter.getData().get(position).getId());
                            intent.putExtra("isVip",isVip);
                            startActivity(intent);
                        }
                    });
                }
            }else{
                //没有数据
                videoKzChildAdapter = new VideoKzChildAdapter();
                // When filtering leaves nothing, a new adapter with no data replaces any old one,
                // so the empty view shows instead of earlier rows.
                videoKzChildAdapter.setEmptyView(getEmptyView());
                fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);
            }
        }else{
            //空数据
            videoKzChildAdapter = new VideoKzChildAdapter();
            videoKzChildAdapter.setEmptyView(getEmptyView());
            fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);

        }

    }

    @Override
    public void Error(String str, int code) {
        // An error is handled like an empty reply: any earlier list is replaced by the empty view.
        videoKzChildAdapter = new VideoKzChildAdapter();
        videoKzChildAdapter.setEmptyView(getEmptyView());
        fragment_video_kz_child_rv.setAdapter(videoKzChildAdapter);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> map = new HashMap<>();
        // Built fresh on each call from the current cId.
        map.put("cid",cId);
        return map;
    }
}
