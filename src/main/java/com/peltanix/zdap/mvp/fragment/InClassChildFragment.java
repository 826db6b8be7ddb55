/*
 * Lists the media resources of one course preparation on top of BaseListFragment, which calls the
 * request hooks and shows the results. Every request sends couPrepareId built from id. A hint text
 * is attached below the list, and once it is measured, the refresh layout's bottom margin is
 * raised to clear it. Load-more is turned off, and tapping a resource opens a video player, a
 * document viewer or a web page, depending on its type.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MediaResAdapter;
import com.peltanix.zdap.app.BaseListFragment;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.mvp.contract.InnerClsMidFragContract;
import com.peltanix.zdap.mvp.presenter.InnerClassFragPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InClassChildFragment extends BaseListFragment<MediaSourceListBeanInt, InnerClassFragPresenter>
        implements InnerClsMidFragContract.View<MediaSourceListBeanInt> {

    private int index=1;
    private String caseType="1";
    private String cid="0";
    private long id;
    private MediaResAdapter adapter;
    private long courseId;
    private View view;

    /**
     * Used when the system recreates the fragment; the ids come back from the arguments.
     */
    public InClassChildFragment(){
    }

    /**
     * The ids are also kept in the arguments, so a recreated fragment reads them back in initChild.
     */
    public InClassChildFragment(long id1,long dependencyID){
        // The fields are set right away for use before initChild runs, and the same values go into
        // the arguments.
        courseId= id1;
        id=dependencyID;
        Bundle bundle=new Bundle();
        bundle.putLong("courseId",id1);
        bundle.putLong("id",dependencyID);
        setArguments(bundle);
    }



    @Override
    public InnerClassFragPresenter createPresenter() {
        return new InnerClassFragPresenter();
    }

    @Override
    protected void initChild() {
        super.initChild();
        // Reading the ids back from the arguments gives the same values whichever constructor was
        // used, including after recreation.
        courseId=getArguments().getLong("courseId");
        id=getArguments().getLong("id");
        // With attachToRoot true, inflate returns cl_parent rather than the TextView, so
        // findViewById is needed to reach it.
        final TextView tv_bot = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_bot_include,cl_parent, true).findViewById(R.id.tv_bot);
        tv_bot.setText("请在电脑上点击开始授课");
        // Posted so the hint has been measured; its height is 0 before layout. A 120px hint on a
        // 3x-density screen gives a margin of 120 + 81 = 201px.
        tv_bot.post(new Runnable() {
            @Override
            public void run() {
                int height = tv_bot.getMeasuredHeight();
                ConstraintLayout.LayoutParams reLayoutLP = (ConstraintLayout.LayoutParams) refreshLayout.getLayout().getLayoutParams();
                reLayoutLP.bottomMargin=height+DensityUtil.dp2px(27f);
                refreshLayout.getLayout().setLayoutParams(reLayoutLP);
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        initListener();
    }

    private void initListener() {
        // Only increments index, clears the no-more-data flag and ends the refresh at once; index
        // is not read anywhere else in this class.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            index=index+1;
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void Error(String msg) {

    }

    @Override
    public void showList(List<MediaSourceListBeanInt> list) {
        super.showList(list);
    }

    @Override
    public BaseQuickAdapter creatAdapter() {
        adapter=new MediaResAdapter();
        rec_base.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MediaSourceListBeanInt mslbi= mAdapter.getData().get(position);
            // Question items do nothing when tapped. File URLs containing ".mp4" anywhere, such as
            // "a.mp4?x=1", go to the video player, other files go to WpsWebView, and non-file
            // items go to WebviewExaActivity.
            if(!mslbi.isQuestion()){
                if(mslbi.isIsFile()){
                    if(mslbi.getFileUrl().contains(".mp4")){
                        Intent intent=new Intent(getActivity(), XVideoViewActivity.class);
                        intent.putExtra("playUrl",mslbi.getFileUrl());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), WpsWebView.class);
                        intent.putExtra("filePath",mslbi.getFileUrl());
                        intent.putExtra("titleName",mslbi.getFileName());
                        startActivity(intent);
                    }
                }else {
                    Intent intent=new Intent(getActivity(), WebviewExaActivity.class);
                    intent.putExtra("title",mslbi.getFileName());
                    intent.putExtra("url",mslbi.getFileUrl());
                    startActivity(intent);
                }

            }

        });
        return adapter;
    }


    /**
     * onFirstRequest, onLayoutRefresh and onLayoutLoadMore all send the same request: couPrepareId
     * is id as a decimal string, with no page parameter, and mode comes from the base class.
     */
    @Override
    public void onFirstRequest() {
        Map<String,String> param=new HashMap<>();
        param.put("couPrepareId",id+"");
        presenter.getListDataByGet(mode,param);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout) {
        Map<String,String> param=new HashMap<>();
        param.put("couPrepareId",id+"");
        presenter.getListDataByGet(mode,param);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout) {
        Map<String,String> param=new HashMap<>();
        param.put("couPrepareId",id+"");
        presenter.getListDataByGet(mode,param);
    }


}
