/*
 * Lists the preview tasks of the course whose id comes in the "courseId" extra. The first load,
 * refresh and load-more all send CourseId as a string to the presenter, together with the base
 * class's mode. Taps on a row's child views either post that row as a sticky event and open a
 * detail or statistics screen, or open a menu whose delete choice asks for confirmation. Delete
 * then calls the presenter, and delSuc removes the remembered row. A RefBean4 event reloads the
 * list; EventBus registration happens in initViews and ends in onDestroy.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ClsPrePareManagerListAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.ClsPrepareManagerListBeanInt;
import com.peltanix.zdap.entity.postbean.RefBean4;
import com.peltanix.zdap.mvp.contract.ClsPrePareManageListContract;
import com.peltanix.zdap.mvp.presenter.ClsPrepareManagerListPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.weiget.BMenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//课前预习管理
public class ClsPrepareManagerListActivity extends
        BaseListActivity<ClsPrepareManagerListBeanInt, ClsPrepareManagerListPresenter> implements ClsPrePareManageListContract.View<ClsPrepareManagerListBeanInt> {
    private long courseId;
    /**
     * Set on every child click together with id, and read later by the delete dialog and by
     * delSuc. Both hold the row tapped most recently.
     */
    private int remPos;//用于删除

    @Override
    public BaseQuickAdapter creatAdapter() {
        ClsPrePareManagerListAdapter cls = new ClsPrePareManagerListAdapter();
        // Attaches the adapter to rec_base here, as well as returning it to the base class.
        rec_base.setAdapter(cls);
        cls.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                remPos = position;
                ClsPrepareManagerListBeanInt cpmlbi = mAdapter.getData().get(position);
                id = cpmlbi.getId();
                switch (view.getId()) {
                    case R.id.tv_detail:
                        //预习内容详情
                        EventBusUtils.postSticky(cpmlbi);
                        Intent intent = new Intent(ClsPrepareManagerListActivity.this
                                , MediaResActivity.class);
                        intent.putExtra("title", cpmlbi.getCoursePreviewName());
                        // This screen opens MediaResActivity with type 1, while the student list
                        // opens it with type 3.
                        intent.putExtra("type", 1);
                        intent.putExtra("CoursePrepareId", cpmlbi.getCoursePrepareId());
                        startActivity(intent);
                        break;
                    case R.id.tv_end_cls:
                        //点击结束预习--预习情况统计
                        EventBusUtils.postSticky(cpmlbi);
                        Intent staIntent = new Intent(ClsPrepareManagerListActivity.this
                                , StudentPrevTaskStaticActivity.class);
                        staIntent.putExtra("couPreviewId", cpmlbi.getId());
                        startActivity(staIntent);
                        break;
                    case R.id.ll_right:
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add("删除");
                        strings.add("取消");
                        BMenuPopup menuPopup = new BMenuPopup(getContext(), strings);
                        menuPopup.setOnItemClick(new BMenuPopup.OnItemClick() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                                // Index 0 is "删除". Choosing "取消" at index 1 only closes the menu.
                                if (pos == 0) {
                                    AlertDialogUtils.getInstance().
                                            showTwoBtnDialog2(ClsPrepareManagerListActivity.this
                                                    , "确定要删除吗?", "取消", "确定", new DialogInt() {
                                                @Override
                                                public void onRightClick() {
                                                    // Uses the id field captured at tap time rather than
                                                    // looking the row up again.
                                                    presenter.DeleteCoursePreviewById(id);
                                                }

                                                @Override
                                                public void onLeftClick() {
                                                }
                                            });
                                }
                            }
                        });
                        new XPopup.Builder(getContext()).asCustom(menuPopup).show();
                        break;
                }
            }
        });
        return cls;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        courseId = getIntent().getLongExtra("courseId", 0L);
    }

    private long id;

    @Override
    protected void initViews() {
        super.initViews();
        // Load-more is switched off, so only first load and pull-to-refresh normally request data.
        refreshLayout.setEnableLoadMore(false);//取消加载更多
        titleName.setText("预习管理");
        title_more.setVisibility(View.VISIBLE);
        Drawable add = AppCompatResources.getDrawable(this, R.mipmap.add_student);
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are set
        // to its minimum size first, or the icon would not show.
        add.setBounds(0, 0, add.getMinimumWidth(), add.getMinimumHeight());
        title_more.setCompoundDrawables(add, null, null, null);
        title_more.setOnClickListener(view -> {
            //跳转到添加课前预习
            Intent intent = new Intent(this, PreTaskAddActivity.class);
            intent.putExtra("CourseId", courseId);
            // Opens the add screen with entryMode 1 and this course id.
            intent.putExtra("entryMode", 1);
            startActivity(intent);
        });
        EventBusUtils.register(this);
    }

    @Override
    protected void onFirstRequest() {
        Map map = new HashMap();
        // courseId is sent as text, and it is "0" when the extra was missing.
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
        Map map = new HashMap();
        map.put("CourseId", "" + courseId);
        // Sends the same request as refresh, since no paging parameter is added.
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void Error(String message) {

    }

    @Override
    public ClsPrepareManagerListPresenter createPresenter() {
        return new ClsPrepareManagerListPresenter();
    }

    @Override
    public void delSuc(Boolean b) {
        // Removes the row at remPos only when the presenter reports success, so the list and the
        // server stay in step.
        if (b) {
            mAdapter.remove(remPos);
        }
    }

    @Override
    public void showList(List<ClsPrepareManagerListBeanInt> d) {
        super.showList(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    //**刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefBean4 refBean4) {
        // Runs on the main thread because it goes through onLayoutRefresh. It is not sticky, so
        // only events posted while this screen is registered trigger a reload.
        mode = 1;
        onLayoutRefresh(refreshLayout);
    }

}
