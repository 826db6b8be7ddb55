/*
 * Lists a course's preview tasks as a student sees them, for the "courseId" extra. Every load
 * sends CourseId as a string to the presenter. Tapping a row's content opens MediaResActivity with
 * type 3 and the row's ids and viewed flag. Tapping the right area shows the row's remark in a
 * centered popup. A RefBean4 event re-requests the list directly from a background thread, and
 * delSuc does nothing here.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ClsPrePareManagerStuListAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.ClsPrepareManagerStuListBeanInt;
import com.peltanix.zdap.entity.postbean.RefBean4;
import com.peltanix.zdap.mvp.contract.ClsPrePareManageStuListContract;
import com.peltanix.zdap.mvp.presenter.ClsPrepareManagerListStuPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.weiget.RemarkCenterPop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClsPrepareManagerStuListActivity extends
        BaseListActivity<ClsPrepareManagerStuListBeanInt, ClsPrepareManagerListStuPresenter> implements ClsPrePareManageStuListContract.View<ClsPrepareManagerStuListBeanInt> {
    private long courseId;

    @Override
    public BaseQuickAdapter creatAdapter() {
        ClsPrePareManagerStuListAdapter cpm = new ClsPrePareManagerStuListAdapter();
        // An empty result shows the base class's empty view instead of a blank list.
        cpm.setEmptyView(getEmptyView());
        rec_base.setAdapter(cpm);
        cpm.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到详情 一个媒体说明界面
                ClsPrepareManagerStuListBeanInt cpmslbi = mAdapter.getData().get(position);
                Intent intent = new Intent(ClsPrepareManagerStuListActivity.this, MediaResActivity.class);
                switch (view.getId()) {
                    case R.id.cl_content:
                        intent.putExtra("title", cpmslbi.getCoursePreviewName());
                        intent.putExtra("type", 3);
                        // Passes the row's IsViewCouPreview value on, alongside the preview and
                        // prepare ids and the course id.
                        intent.putExtra("IsViewCouPreview", cpmslbi.IsViewCouPreview());
                        intent.putExtra("CoursePrepareId", cpmslbi.getCoursePrepareId());
                        intent.putExtra("CoursePreviewId", cpmslbi.getCoursePreviewId());
                        intent.putExtra("courseId", cpmslbi.getCourseId());
                        startActivity(intent);
                        break;
                    case R.id.ll_right:
                        //弹出备注内容
                        XPopup.Builder dialog = new XPopup.Builder(getContext());
                        // The remark popup closes on an outside touch and scales in from the
                        // center.
                        dialog.dismissOnTouchOutside(true)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new RemarkCenterPop(
                                        ClsPrepareManagerStuListActivity.this
                                        , cpmslbi.getRemark())).show();
                        break;
                }
            }
        });
        return cpm;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        // Defaults to 0 when the extra is missing, and that 0 is then sent as CourseId.
        courseId = getIntent().getLongExtra("courseId", 0L);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleName.setText("课前预习");
        EventBusUtils.register(this);
    }

    @Override
    protected void onFirstRequest() {
        Map map = new HashMap();
        map.put("CourseId", "" + courseId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout) {
        Map map = new HashMap();
        map.put("CourseId", "" + courseId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CourseId", "" + courseId);
        // Sends the same request as refresh, since no paging parameter is added.
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void Error(String message) {

    }

    @Override
    public ClsPrepareManagerListStuPresenter createPresenter() {
        return new ClsPrepareManagerListStuPresenter();
    }

    @Override
    public void delSuc(Boolean b) {

    }

    @Override
    public void showList(List<ClsPrepareManagerStuListBeanInt> d) {
        super.showList(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here to match the registration made in initViews.
        EventBusUtils.unregister(this);
    }

    //**刷新数据
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean4 refBean4) {
        // With BACKGROUND mode, an event posted on the main thread is handled on a background
        // thread. So this calls the presenter directly rather than going through onLayoutRefresh
        // and the refresh layout.
        mode = 1;
        Map map = new HashMap();
        map.put("CourseId", "" + courseId);
        presenter.getListDataByGet(mode, map);
    }

}
