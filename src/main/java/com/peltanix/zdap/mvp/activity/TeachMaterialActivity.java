/*
 * Shows a two-pane textbook browser: a left list of sections requested by grade id and a right
 * list of entries for the chosen left item. The inherited field indexPostType tells the shared
 * callbacks which request is in flight, so getMapInfo builds the matching parameters and Success
 * routes the reply to one pane. Loading the left list with indexPostType 0 highlights the saved
 * position and, 200 ms later, loads that item's right list with indexPostType 1. A left click or a
 * TeachMaterBean event does the same right-list load at once. A right click opens the entry if
 * bought, or else offers a payment screen using the ShopDetailBean taken from a sticky event.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TeachMaterialLeftAdapter;
import com.peltanix.zdap.adapter.TeachMaterialRightAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.PracticeKzSxBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.entity.postbean.TeachMaterBean;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 刷题页面-教材
 */
public class TeachMaterialActivity extends BaseMvpActivity<PracticeTeachingPresenter> implements PracticeTeachingContract.View {
    private RecyclerView teach_material_left_rv, teach_material_right_rv;
    private LinearLayoutManager linearLayoutManager, linearLayoutManager1;
    private TeachMaterialLeftAdapter teachMaterialLeftAdapter;
    private TeachMaterialRightAdapter teachMaterialRightAdapter;
    /**
     * Sent as "cid" when the left list is requested.
     */
    private String cid;//年级id
    /**
     * Left item id, sent as "sid" when the right list is requested.
     */
    private String zId;  //左侧年级
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private String title;
    private ArrayList<PracticeKzSxBean.DataBean> dataList;
    //是否购买
    private boolean isBuy;
    //记录点击的第几个item
    private int parentPos = 0;
    //左侧
    private ArrayList<PracticeKzSxBean.DataBean> leftList;
    //右侧
    private ArrayList<PracticeKzSxBean.DataBean> rightList;
    private boolean isFromText;
    private ShopDetailBean shopDetailBean;

    /**
     * Message 111 is posted only by Success after a left-list load, and auto-loads the right list
     * for parentPos.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111) {
                if (teachMaterialLeftAdapter.getData() != null) {
                    // Uses parentPos from the intent or an event, so a return to the screen
                    // reopens the same left item, e.g. parentPos 2 loads the entries of the third
                    // section.
                    zId = "" + teachMaterialLeftAdapter.getData().get(parentPos).getId();
                    teachMaterialRightAdapter.getData().clear();
                    indexPostType = 1;
                    presenter.GetKzSectionGradeList();
                    teachMaterialLeftAdapter.setPos(parentPos);
                }

            }
        }
    };

    /**
     * A reused instance re-reads its extras, which resets indexPostType to 0, and reloads the left
     * list from scratch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentInfo(intent);
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_material);
        //接收intent值
        getIntentInfo(getIntent());
        initViews();
        initData();
        initLsn();

        // Registered after the adapters exist, because onEvent reads the left adapter and the
        // sticky ShopDetailBean may be delivered right away.
        EventBusUtils.register(this);
    }

    private void initLsn() {
        teachMaterialLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so the right-item click can pass it on as "parentPos".
                parentPos = position;
                zId = "" + teachMaterialLeftAdapter.getData().get(position).getId();
                // Old rows are dropped before the request, and indexPostType is switched so
                // Success fills the right pane.
                teachMaterialRightAdapter.getData().clear();
                indexPostType = 1;
                presenter.GetKzSectionGradeList();
                teachMaterialLeftAdapter.setPos(position);
            }
        });
        teachMaterialRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isBuy comes only from the intent extra, default false.
                if (isBuy) {
                    //                intent 数据、是否买课、左侧拦，右侧list
                    Intent intent = new Intent(TeachMaterialActivity.this, TextbookActivity.class);
                    intent.putExtra("id", "" + teachMaterialRightAdapter.getData().get(position).getSectionId());
                    intent.putExtra("title", teachMaterialRightAdapter.getData().get(position).getName());
                    intent.putExtra("pos", position);
                    intent.putExtra("parentPos", parentPos);
                    intent.putExtra("myTitle", title);
                    // Both panes' full lists go along so the next screen can page through entries
                    // without a new request.
                    intent.putExtra("dataList", rightList);
                    intent.putExtra("leftList", leftList);
                    intent.putExtra("isBuy", isBuy);
                    // finish only marks this screen to close, so startActivity below still runs.
                    if (isFromText) {
//                    如果是从教材列表过来的，返回时就返回综合页面
                        finish();
                    }
                    startActivity(intent);
                } else {
                    AlertDialogUtils.getInstance().showOneBtn(TeachMaterialActivity.this, "提示", "暂未购买，请先购买", "去购买", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(TeachMaterialActivity.this, PayOrderActivity.class);
                            // Without a ShopDetailBean from the sticky event, tapping the dialog
                            // button starts nothing.
                            if (shopDetailBean != null) {
                                intent.putExtra("ShopDetailBean", shopDetailBean.getData());
                                startActivity(intent);
                            }

                        }
                    });
                }

            }
        });
        //返回键
        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        teach_material_left_rv = findViewById(R.id.teach_material_left_rv);
        teach_material_right_rv = findViewById(R.id.teach_material_right_rv);
        titleBackBtn = findViewById(R.id.title_back_btn);
        titleName = findViewById(R.id.title_name);
        // title must already be set, which holds because getIntentInfo runs before initViews.
        titleName.setText("教材-" + title);
        linearLayoutManager = new LinearLayoutManager(this);
        teach_material_left_rv.setLayoutManager(linearLayoutManager);
        // Both adapters start with no data; Success fills them.
        teachMaterialLeftAdapter = new TeachMaterialLeftAdapter(R.layout.teach_material_item_left, null);
        teach_material_left_rv.setAdapter(teachMaterialLeftAdapter);

        linearLayoutManager1 = new LinearLayoutManager(this);
        teach_material_right_rv.setLayoutManager(linearLayoutManager1);
        teachMaterialRightAdapter = new TeachMaterialRightAdapter(R.layout.teach_material_item_right, null);
        teach_material_right_rv.setAdapter(teachMaterialRightAdapter);


    }


    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    /**
     * Shared by onCreate and onNewIntent, and sets indexPostType to 0 so the next reply goes to
     * the left pane.
     */
    private void getIntentInfo(Intent intent) {
        cid = intent.getStringExtra("cid");
        title = intent.getStringExtra("title");
        indexPostType = 0;
        dataList = intent.getParcelableArrayListExtra("mData");
        isBuy = intent.getBooleanExtra("isBuy", false);
        //从哪过来的，综合首页，default：false
        isFromText = intent.getBooleanExtra("isFromText", false);
        // Defaults to 0, the first left item.
        parentPos = intent.getIntExtra("parentPos", 0);
    }

    private void initData() {
        // Requests the left list; getMapInfo supplies "cid" while indexPostType is 0.
        presenter.GetKzSectionList();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void Success(String s) {
        PracticeKzSxBean practiceKzSxBean = baseGson.fromJson(s, PracticeKzSxBean.class);
        // A null body or an empty data list falls to the else branch, whichever pane was
        // requested.
        if (practiceKzSxBean != null && practiceKzSxBean.getData().size() > 0) {
            if (indexPostType == 0) {
                // Kept as a field so right-item clicks can pass it to the next screen.
                leftList = (ArrayList<PracticeKzSxBean.DataBean>) practiceKzSxBean.getData();
                teachMaterialLeftAdapter.setNewData(leftList);
                // Highlights the saved item before its entries arrive 200 ms later via message
                // 111.
                teachMaterialLeftAdapter.setPos(parentPos);
                mHandler.sendEmptyMessageDelayed(111, 200);
            } else if (indexPostType == 1) {
                rightList = (ArrayList<PracticeKzSxBean.DataBean>) practiceKzSxBean.getData();
                teachMaterialRightAdapter.setNewData(rightList);
            }
        } else {
            // Even after an empty left reply, only the right pane is cleared and shown as empty.
            teachMaterialRightAdapter.setNewData(new ArrayList<>());
            teachMaterialRightAdapter.setEmptyView(getEmptyView());
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Any indexPostType other than 0 or 1 yields null.
        Map<String, String> params = null;
        if (indexPostType == 0) {
            params = new HashMap<>();
            params.put("cid", cid + "");
        } else if (indexPostType == 1) {
            params = new HashMap<>();
            // Right-list requests always ask for section type "1" under the selected left id.
            params.put("sectionType", "1");
            params.put("sid", zId);
        }
        return params;
    }

    @Override
    public void Error(String errorStr, int errorCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeachMaterBean teachMaterBean) {
        if (teachMaterBean != null) {
            parentPos = teachMaterBean.getParentPos();
            zId = "" + teachMaterialLeftAdapter.getData().get(parentPos).getId();
            if (teachMaterialRightAdapter != null) {
                teachMaterialRightAdapter.getData().clear();
            }
            indexPostType = 1;
            presenter.GetKzSectionGradeList();
            teachMaterialLeftAdapter.setPos(parentPos);
        }
    }

    /**
     * Sticky, so a ShopDetailBean posted before this screen registers is still delivered; null
     * events keep the earlier value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ShopDetailBean bean) {
        if (bean != null) {
            shopDetailBean = bean;
        }
    }
}
