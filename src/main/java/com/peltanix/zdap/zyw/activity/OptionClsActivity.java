/*
 * Lets the user pick more classes from a bound-class list, keeping the ticks carried over from the
 * previous screen. A sticky EventBus event brings the earlier selection and triggers the list
 * request. showBindList turns each returned class into a selectable item, copies the tick from a
 * matching earlier item and fills the adapter. Save posts the ticked items back over EventBus and
 * closes; back closes without posting.
 */
package com.peltanix.zdap.zyw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StatusBarUtil;
import com.peltanix.zdap.zyw.adapter.SelClsAdapter1;
import com.peltanix.zdap.zyw.contract.ClsManagerContract;
import com.peltanix.zdap.zyw.entity.ClsBindTotalBeanOut;
import com.peltanix.zdap.zyw.entity.ClsPrepareBeanOut;
import com.peltanix.zdap.zyw.presenter.ClsManagerPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionClsActivity extends BaseMvpActivity<ClsManagerPresenter> implements ClsManagerContract.View, View.OnClickListener {
    /**
     * data holds the classes chosen on the previous screen. showBindList reads it, so the sticky
     * event must arrive before the list.
     */
    private List<ClsPrepareBeanOut> dataTemp, data;
    private SelClsAdapter1 adapter;
    private int index = 1;
    /**
     * Year filter taken from the "Clsyear" extra and sent with every list request.
     */
    private String year = "";

    RefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    TextView tv_right, tv_title;
    ImageView iv_back;
    Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private void initWidget() {
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_back = findViewById(R.id.iv_back);
        btn_save = findViewById(R.id.btn_save);

        tv_right.setTextColor(Color.parseColor("#333333"));
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));

        initLsn();
    }
    private void initLsn() {
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    protected int setBaseContextView() {
        return R.layout.activity_opt_cls;
    }

    protected void initLHView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        tv_title.setText("选择更多班级");
        // Load-more is off, so pull-to-refresh is the only way to request the list again.
        mRefreshLayout.setEnableLoadMore(false);
        year = getIntent().getStringExtra("Clsyear");
        // A staggered grid with one column lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Registering delivers the pending sticky selection event, which starts the first list
        // request.
        EventBusUtils.register(this);
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            index = 1;
            presenter.getClsBindList(0, 1, year);
        });
    }

    public void initValue(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public ClsManagerPresenter createPresenter() {
        return new ClsManagerPresenter();
    }

    /**
     * Runs on a background thread. The sticky event is removed so it is not delivered again to a
     * later subscriber.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    public void onEvent(BaseEventBusBean<List<ClsPrepareBeanOut>> postBean) {
        EventBus.getDefault().removeStickyEvent(postBean);
        data = postBean.getData();//上个页面所选班级
        presenter.getClsBindList(0, 1, year);
    }

    @Override
    public void showBindList(List<ClsBindTotalBeanOut> ClsBindTotalBeanOutList) {
        // Each bound class is copied field by field into a fresh selectable item.
        List<ClsPrepareBeanOut> clsPrepareBeanOutList = new ArrayList<>();
        for (ClsBindTotalBeanOut clsBindTotalBeanOut : ClsBindTotalBeanOutList) {
            ClsPrepareBeanOut clsPrepareBeanOut = new ClsPrepareBeanOut();
            clsPrepareBeanOut.setClassName(clsBindTotalBeanOut.getClassName());
            clsPrepareBeanOut.setClassId(clsBindTotalBeanOut.getClassId());
            clsPrepareBeanOut.setProfessionId(clsBindTotalBeanOut.getProfessionId());
            clsPrepareBeanOut.setProfessionName(clsBindTotalBeanOut.getProfessionName());
            clsPrepareBeanOut.setCollegeId(clsBindTotalBeanOut.getCollegeId());
            clsPrepareBeanOut.setCollegeName(clsBindTotalBeanOut.getCollegeName());
            clsPrepareBeanOut.setSchoolId(clsBindTotalBeanOut.getSchoolId());
            clsPrepareBeanOut.setSchoolName(clsBindTotalBeanOut.getSchoolName());
            clsPrepareBeanOut.setStudentCount(clsBindTotalBeanOut.getStudentCount());
            // A match needs both an equal classId and an equal className. Every match copies its
            // tick, so the last matching earlier item wins. Example: earlier list has class 7 "A"
            // ticked, so returned class 7 "A" shows ticked.
            for (int i = 0; i < data.size(); i++) {
                ClsPrepareBeanOut clsPrepareBeanOut_ = data.get(i);
                if (clsPrepareBeanOut_.getClassId() == clsPrepareBeanOut.getClassId() && clsPrepareBeanOut_.getClassName().equals(clsPrepareBeanOut.getClassName())) {
                    clsPrepareBeanOut.setSel(clsPrepareBeanOut_.isSel());
                }
            }
            clsPrepareBeanOutList.add(clsPrepareBeanOut);
        }
        // The first response creates the adapter. Later ones, from pull-to-refresh, replace its
        // data and end the refresh animation after 2000 ms.
        if (adapter == null) {
            adapter = new SelClsAdapter1(R.layout.item_ban3, clsPrepareBeanOutList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(clsPrepareBeanOutList);
            mRefreshLayout.finishRefresh(2000);
        }
        // The listener is set again on every response. The lambda's adapter parameter shadows the
        // field, hence this.adapter. The checkbox state is written into the item at the tapped
        // position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_content:
                    CheckBox checkBox = (CheckBox) view;
                    this.adapter.getData().get(position).setSel(checkBox.isChecked());
                    break;
            }
        });
    }

    @Override
    public void unLinkSuc(Boolean aBoolean) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onFinsh();
                break;
            case R.id.btn_save:
                // Collects every ticked item. The result is posted only when at least one is
                // ticked, and the screen closes either way.
                List<ClsPrepareBeanOut> datas = adapter.getData();
                List<ClsPrepareBeanOut> temp = new ArrayList<>();
                for (ClsPrepareBeanOut clsPrepareBeanOut : datas) {
                    if (clsPrepareBeanOut.isSel()) {
                        temp.add(clsPrepareBeanOut);
                    }
                }
                if (temp.size() > 0) {
                    BaseEventBusBean<List<ClsPrepareBeanOut>> postBean = new BaseEventBusBean<>();
                    postBean.setData(temp);
                    // This is a plain post, not a sticky one, so only a subscriber already
                    // registered, such as the previous screen, receives it.
                    EventBusUtils.post(postBean);
                }
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    private void onFinsh() {
        // Swaps in an empty layout and releases view, adapter and list references before
        // finishing.
        setContentView(R.layout.emptity_activity);
        tv_right = null;
        tv_title = null;
        iv_back = null;
        adapter = null;
        btn_save = null;
        if (data != null) {
            data.clear();
        }
        data = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
        mRefreshLayout = null;
        recyclerView = null;
        finish();
    }
}
