/*
 * Shows the images of one course in a list handled by BaseListActivity, with the course id and
 * title taken from the intent. Pull-to-refresh and load-more are switched off in initViews, so
 * onFirstRequest starts the loading. The first request and both refresh callbacks build the same
 * single courseId parameter and pass it, with the base class's mode, to
 * presenter.getListDataByGet. The results come back through showList, which leaves the display to
 * the base class.
 */
package com.peltanix.zdap.mvp.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.adapter.CourseImgListAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.CourseImgBeanInt;
import com.peltanix.zdap.mvp.contract.CourseImgListContract;
import com.peltanix.zdap.mvp.presenter.CourseImgListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseImgListActivity extends BaseListActivity<CourseImgBeanInt,CourseImgListPresenter> implements CourseImgListContract.View<CourseImgBeanInt>{
    private String name;
    private long courseId;
    private int movPos;

    @Override
    public BaseQuickAdapter<CourseImgBeanInt, BaseViewHolder> creatAdapter() {
        // The adapter is attached to rec_base here and also returned, so the base class holds the
        // same instance.
        CourseImgListAdapter courseImgListAdapter = new CourseImgListAdapter<>();
        rec_base.setAdapter(courseImgListAdapter);
        return courseImgListAdapter;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        // A missing extra gives courseId 0, which is still sent as "0".
        courseId = getIntent().getLongExtra("courseId", 0);
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleName.setText(name);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onFirstRequest() {
        Map<String, String> params = new HashMap<>();
        // No page index is sent, so every call asks for the same full list of the course.
        params.put("courseId", "" + courseId);
        presenter.getListDataByGet(mode, params);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshlayout) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", "" + courseId);
        presenter.getListDataByGet(mode, params);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshlayout) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", "" + courseId);
        presenter.getListDataByGet(mode, params);
    }

    @Override
    public CourseImgListPresenter createPresenter() {
        return new CourseImgListPresenter();
    }

    @Override
    public void Error(String message) {

    }

    @Override
    public void showList(List<CourseImgBeanInt> list) {
        super.showList(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
