/*
 * Lists a course's preparation resources so that one can be picked for a preview task.
 * BaseListActivity drives the loading, and the first request, pull-to-refresh and load-more each
 * send the same CourseId parameter to presenter.getListDataByGet. Tapping a row posts that row's
 * data, wrapped in a BaseEventBusBean, on EventBus and closes the screen; PreTaskAddActivity picks
 * it up in onEvent.
 */
package com.peltanix.zdap.mvp.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.adapter.PreTaskClsListAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.PrepCourseBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.mvp.contract.PreTaskClsOptionContract;
import com.peltanix.zdap.mvp.presenter.PreTaskClsOptionListPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PreTaskClsOptionActivity extends BaseListActivity<PrepCourseBean.DataBean, PreTaskClsOptionListPresenter>
        implements PreTaskClsOptionContract.View<PrepCourseBean.DataBean> {

    /**
     * 课程id
     */
    private long courseId;
    private long id;
    private int remPos;

    @Override
    public BaseQuickAdapter creatAdapter() {
        PreTaskClsListAdapter manageAdapter = new PreTaskClsListAdapter<PrepCourseBean.DataBean>();
        // The adapter is set on rec_base here and also returned, for the base class to keep as
        // mAdapter.
        rec_base.setAdapter(manageAdapter);
        manageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from mAdapter, the adapter this method returned, by the clicked
                // position.
                PrepCourseBean.DataBean dataBean = mAdapter.getData().get(position);
                BaseEventBusBean eventBusBean = new BaseEventBusBean<>();
                eventBusBean.setData(dataBean);
                EventBus.getDefault().post(eventBusBean);
                finish();
            }
        });
        return manageAdapter;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        // Falls back to 0 when the caller passed no courseId.
        courseId = getIntent().getLongExtra("courseId", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Load-more is turned off because each request sends only CourseId, with no page, and
        // returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        titleName.setText("请选择预习资源");
        title_more.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFirstRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", "" + courseId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshlayout) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", "" + courseId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshlayout) {
        Map<String, String> map = new HashMap<>();
        // Sends the same request as refresh, without any paging value.
        map.put("CourseId", "" + courseId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public PreTaskClsOptionListPresenter createPresenter() {
        return new PreTaskClsOptionListPresenter();
    }

    @Override
    public void Error(String error) {

    }

    @Override
    public void delSuc(Boolean aBoolean) {
        // Removes the row at remPos only when the presenter reports that the delete succeeded.
        if (aBoolean) mAdapter.remove(remPos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
