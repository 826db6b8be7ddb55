/*
 * Shows the lesson-preparation entries of one course, loaded through the presenter with the course
 * id as the only query value, and lets the user preview, rename or delete each entry. Tapping an
 * entry's content opens a preview screen. Tapping its right-hand area opens a popup menu, where
 * the first entry opens a rename screen and the second asks for confirmation before calling the
 * presenter's delete. The tapped row's position is stored so that delSuc can remove that row once
 * the delete succeeds. A RefBean4 event on EventBus reloads the list; the subscription runs from
 * initViews until onDestroy.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ClsTeachListAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.ClsTeachListBeanInt;
import com.peltanix.zdap.entity.postbean.RefBean4;
import com.peltanix.zdap.mvp.contract.ClsTeachListContract;
import com.peltanix.zdap.mvp.presenter.ClsTeachListPresenter;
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

public class ClsTeachListActivity extends BaseListActivity<ClsTeachListBeanInt, ClsTeachListPresenter> implements ClsTeachListContract.View<ClsTeachListBeanInt> {
    /**
     * Read from the lowercase "courseId" extra, 0 when absent, and sent as the string value of
     * "CourseId" in every list request.
     */
    private long courseId;
    /**
     * Position of the last tapped row; delSuc removes the row at this index, so this field is what
     * links a delete response to a row.
     */
    private int movPos;

    @Override
    public BaseQuickAdapter creatAdapter() {
        // The adapter is attached to rec_base here and also returned, while the click handler
        // reads rows through mAdapter.
        ClsTeachListAdapter adapter = new ClsTeachListAdapter(R.layout.item_clsteach_list);
        rec_base.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Stored before the view switch, so any child tap, not only the delete path, updates
            // the row that delSuc will remove.
            movPos = position;
            ClsTeachListBeanInt clsTeachListBeanInt = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.cl_content:

                    Intent intent = new Intent(ClsTeachListActivity.this, PreviewKcActivity.class);
                    intent.putExtra("CourseId", clsTeachListBeanInt.getCourseId());
                    intent.putExtra("Id", clsTeachListBeanInt.getId());
                    startActivity(intent);
                    break;
                case R.id.ll_right:
                    // The menu order is what pos1 maps onto: 0 opens the rename screen, 1 asks
                    // before deleting, and the third entry has no case, so nothing happens here.
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("重命名");
                    strings.add("删除");
                    strings.add("取消");
                    BMenuPopup bMenuPopup = new BMenuPopup(getContext(), strings);
                    bMenuPopup.setOnItemClick((item_view, holder, pos1) -> {
                        switch (pos1) {
                            case 0:
                                // The rename screen gets the current title as its starting text,
                                // plus the course id and the entry id that identify the entry.
                                Intent intent1 = new Intent(ClsTeachListActivity.this, PrepareNameUpdateActivity.class);
                                intent1.putExtra("name", clsTeachListBeanInt.getTitle());
                                intent1.putExtra("CourseId", clsTeachListBeanInt.getCourseId());
                                intent1.putExtra("Id", clsTeachListBeanInt.getId());
                                intent1.putExtra("titleName", "修改备课名称");
                                startActivity(intent1);
                                break;
                            case 1:
                                // Only the right-hand button acts; the left-hand one leaves the
                                // list unchanged.
                                AlertDialogUtils.getInstance().showTwoBtnDialog2(ClsTeachListActivity.this, "确定要删除吗?", "取消", "确定", new DialogInt() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        // This uses the item captured when the menu opened, so a
                                        // reload in the meantime does not change which item is
                                        // deleted.
                                        presenter.delItem(clsTeachListBeanInt.getId());
                                    }
                                });
                                break;
                        }
                    });
                    new XPopup.Builder(getContext())
                            .asCustom(bMenuPopup)
                            .show();
                    break;
            }
        });
        return adapter;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        // The key here is lowercase, while the screens opened from this list receive "CourseId".
        courseId = getIntent().getLongExtra("courseId", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleName.setText("备课管理");
        // Load-more is turned off, so the whole list comes back from one request per refresh.
        refreshLayout.setEnableLoadMore(false);
        LayoutInflater.from(this)
                .inflate(R.layout.tv_bot_include, cl_parent, true);
        TextView tv_bot = findViewById(R.id.tv_bot);
        // Posted so that it runs after layout; before that, getMeasuredHeight returns 0. The
        // list's bottom margin becomes the bar height plus 27dp, for example 120px + 81px = 201px
        // at density 3.
        tv_bot.post(new Runnable() {
            @Override
            public void run() {
                int boottomTvHegiht = tv_bot.getMeasuredHeight();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) refreshLayout.getLayout().getLayoutParams();
                layoutParams.bottomMargin = boottomTvHegiht + DensityUtil.dp2px(27f);
                refreshLayout.getLayout().setLayoutParams(layoutParams);
            }
        });
        // Needed for onEvent to receive RefBean4; it is paired with the unregister call in
        // onDestroy.
        EventBusUtils.register(this);
    }

    @Override
    protected void onFirstRequest() {
        Map map = new HashMap();
        map.put("CourseId", "" + this.courseId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout) {
        Map map = new HashMap();
        map.put("CourseId", "" + this.courseId);
        presenter.getListDataByGet(mode, map);
    }


    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout) {
        Map map = new HashMap();
        map.put("CourseId", "" + this.courseId);
        presenter.getListDataByGet(mode, map);
    }

    @Override
    public ClsTeachListPresenter createPresenter() {
        return new ClsTeachListPresenter();
    }

    @Override
    public void delSuc(Boolean bool) {
        // Removes only the row at movPos; the list is not fetched again.
        mAdapter.remove(movPos);
    }

    @Override
    public void showList(List<ClsTeachListBeanInt> caseListBeanInts) {
        super.showList(caseListBeanInts);
        // Set after the data arrives, so the empty view appears only once a response has been
        // shown.
        mAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public void Error(String error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean4 bean) {
        // Mode is set to 1 before reloading with the same single CourseId value used by the other
        // request paths.
        mode = 1;
        Map map = new HashMap();
        map.put("CourseId", "" + courseId);
        presenter.getListDataByGet(mode, map);
    }
}
