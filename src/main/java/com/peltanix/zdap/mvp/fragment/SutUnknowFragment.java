package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.adapter.MediaResAnotherAdapter;
import com.peltanix.zdap.app.BaseListFragment;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;
import com.peltanix.zdap.mvp.activity.StudentQuesListActivity;
import com.peltanix.zdap.mvp.contract.StuUnkonwListContract;
import com.peltanix.zdap.mvp.presenter.StuUnkonwPresenter;
import com.peltanix.zdap.utils.EventBusUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the items for one preview id; every request sends only "couPreviewId", so first load and
 * refresh ask for the same data, and load more is turned off.
 */
public class SutUnknowFragment extends BaseListFragment<MediaSourceListBeanInt, StuUnkonwPresenter> implements StuUnkonwListContract.View<MediaSourceListBeanInt> {

    private MediaResAnotherAdapter adapter;
    private long couPreviewId;
    private String caseType = "1";
    private View view;
    private String cid = "0";
    private int index = 1;


    /**
     * Used when the system recreates the fragment; the id comes back from the arguments.
     */
    public SutUnknowFragment() {
    }

    /**
     * The id is also kept in the arguments, so a recreated fragment reads it back in initData.
     */
    public SutUnknowFragment(long couPreviewId) {
        this.couPreviewId = couPreviewId;
        Bundle bundle = new Bundle();
        bundle.putLong("couPreviewId", couPreviewId);
        setArguments(bundle);
    }

    @Override
    public StuUnkonwPresenter createPresenter() {
        return new StuUnkonwPresenter();
    }

    @Override
    protected void initChild() {
        super.initChild();
        // The list is not paged, so a load more would append the same rows again.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        couPreviewId = getArguments().getLong("couPreviewId");
        super.initData();
    }

    @Override
    public BaseQuickAdapter creatAdapter() {
        adapter = new MediaResAnotherAdapter();
        rec_base.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter,view,position)->{
            Intent intent = new Intent(getActivity(), StudentQuesListActivity.class);
            // Reads from the field adapter, not the lambda parameter of the same name; the item is
            // posted sticky before the activity starts so it is waiting when that screen
            // subscribes.
            MediaSourceListBeanInt ad = (MediaSourceListBeanInt) (this.adapter.getData().get(position));
            EventBusUtils.postSticky(ad);
            intent.putExtra("title", ad.getFileName());
            startActivity(intent);

        });
        return adapter;
    }




    @Override
    public void onFirstRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("couPreviewId", "" + couPreviewId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout) {
        Map<String, String> map = new HashMap<>();
        map.put("couPreviewId", "" + couPreviewId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout) {
        // Load more is turned off in initChild, so this never fires: no page number is sent, and
        // it would repeat the first request rather than fetch a next page.
        Map<String, String> map = new HashMap<>();
        map.put("couPreviewId", "" + couPreviewId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void Error(String msg) {

    }

    @Override
    public void delSuc(Boolean suc) {

    }


}
