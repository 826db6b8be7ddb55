/*
 * Lists cashier payment or cashier collection entries for one grade and parent question, with
 * fromPayOrCollect choosing the mode: false means payment, true means collection. initData sets
 * the title and asks the presenter for the matching list; results arrive in ShowCashierPayment or
 * ShowCashierCollection, which count the open entries to set isMore and feed the adapter. Tapping
 * an entry opens SelectBlankActivity with the shared ids and the tapped entry. The activity is
 * registered with EventBus between onCreate and onDestroy; a sticky CashierCollectBackBean reloads
 * the collection list and sets isFrom, which makes leaving the screen post a sticky
 * PayOrCollectBean(1).
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CashierPaymentAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CashierCollectionEntity;
import com.peltanix.zdap.entity.ImgEntity;
import com.peltanix.zdap.entity.postbean.CashierCollectBackBean;
import com.peltanix.zdap.entity.postbean.PayOrCollectBean;
import com.peltanix.zdap.mvp.contract.SelectBlankContract;
import com.peltanix.zdap.mvp.presenter.SelectBlankPresenter;
import com.peltanix.zdap.utils.IntentUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BillPrevewPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the select-blank view contract and its own click listener for the back and right-hand
 * title buttons.
 */
public class CashierPaymentActivity extends BaseMvpActivity<SelectBlankPresenter> implements SelectBlankContract.SelectBlankView, View.OnClickListener {

    private RecyclerView recyclerView;
    private CashierPaymentAdapter cashierPaymentAdapter;
    private CashierCollectionEntity cashierCollectionEntity;
    private RefreshLayout mRefreshLayout;
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_right;
    private long compId;
    private long monthTaskId;
    private String endDate, startDate;
    private String positionName;
    private String date;
    private long gradeId, examId;
    private ConstraintLayout constraintLayout;
    /**
     * Request maps are created lazily and reused across refreshes; the cleanup paths set them back
     * to null.
     */
    private Map<String, String> paymentMap;
    private Map<String, String> collectionMap;
    private List<CashierCollectionEntity.DataBean> dataBeanList;
    private long positionId;
    private boolean isFrom = false;//收到收款返回事件后置为true，离开页面时发送刷新事件
    /**
     * True when more than one entry is still open; recomputed on each list result and passed on
     * when an entry is tapped.
     */
    private boolean isMore = false;
    private boolean fromPayOrCollect = false;
    private ImgEntity imgEntity;
    private long parentQuestionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_payment);
        getIntentInfo();
        initView();
        initData();
        initListener();
        //添加事件监听
        EventBus.getDefault().register(this);
    }

    private void getIntentInfo() {
        compId = getIntent().getLongExtra("compId", 0);
        monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
        endDate = getIntent().getStringExtra("endDate");
        startDate = getIntent().getStringExtra("startDate");
        date = getIntent().getStringExtra("date");
        positionName = getIntent().getStringExtra("positionName");
        gradeId = getIntent().getLongExtra("gradeId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        positionId = getIntent().getLongExtra("positionId", 0);
        // Read under the key ParentQuestionId, the same key the item click passes on to
        // SelectBlankActivity.
        parentQuestionId = getIntent().getLongExtra("ParentQuestionId", 0);
        imgEntity = getIntent().getParcelableExtra("imgEntity");
        fromPayOrCollect = getIntent().getBooleanExtra("fromPayOrCollect", false);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        constraintLayout = findViewById(R.id.cl_top);
        constraintLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        initRec();
    }

    private void initRec() {
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Pull-to-refresh repeats the initData branch; finishRefresh is called later in the result
        // and error callbacks.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!fromPayOrCollect) {
                    tv_title.setText("出纳付款");
                    presenter.getCashierPayment();
                } else {
                    tv_title.setText("出纳收款");
                    presenter.getCashierCollection();
                }
            }
        });
        // The adapter starts with no data and receives copies of the current field values; isMore
        // is a primitive, so later changes to the field do not reach the adapter through this
        // argument.
        cashierPaymentAdapter = new CashierPaymentAdapter(null, positionId,
                monthTaskId, gradeId, startDate, endDate, examId, positionName, compId, parentQuestionId,
                isMore, imgEntity, fromPayOrCollect);
        recyclerView.setAdapter(cashierPaymentAdapter);
        cashierPaymentAdapter.setMyClickListener(new CashierPaymentAdapter.MyOnClickListener() {
            @Override
            public void onItemClick(View view, CashierCollectionEntity.DataBean dataBean) {
                // The payment branch passes only the entry; the collection branch also adds its
                // receive question id and the whole entity.
                if (!fromPayOrCollect) {
                    Intent intent_p = IntentUtil.get().goDataActivity(CashierPaymentActivity.this,
                            SelectBlankActivity.class, positionId, monthTaskId, gradeId, startDate,
                            endDate, examId, positionName, compId);
                    intent_p.putExtra("ParentQuestionId", parentQuestionId);
                    // isMore is read at tap time, so it reflects the most recently loaded list.
                    intent_p.putExtra("isMore", isMore);
                    intent_p.putExtra("imgEntity", imgEntity);
                    intent_p.putExtra("fromPayOrCollect", fromPayOrCollect);
                    intent_p.putExtra("DataBean", dataBean);
                    startActivity(intent_p);
                } else {
                    Intent intent_c = IntentUtil.get().goDataActivity(CashierPaymentActivity.this,
                            SelectBlankActivity.class, positionId, monthTaskId, gradeId, startDate,
                            endDate, examId, positionName, compId);
                    intent_c.putExtra("ParentQuestionId", parentQuestionId);
                    intent_c.putExtra("isMore", isMore);
                    intent_c.putExtra("imgEntity", imgEntity);
                    intent_c.putExtra("fromPayOrCollect", fromPayOrCollect);
                    intent_c.putExtra("receiveQuestionId", dataBean.getReceiveQuestionId());
                    intent_c.putExtra("DataBean", dataBean);
                    intent_c.putExtra("cashierCollectionEntity", cashierCollectionEntity);
                    startActivity(intent_c);
                }
            }
        });
    }

    private void initData() {
        // The right-hand title button opens the bill image viewer.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("查看票据");
        if (!fromPayOrCollect) {
            tv_title.setText("出纳付款");
            presenter.getCashierPayment();
        } else {
            tv_title.setText("出纳收款");
            presenter.getCashierCollection();
        }
    }

    @Override
    public SelectBlankPresenter createPresenter() {
        return new SelectBlankPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Clears references before finishing; the adapter being null is what the result
                // callbacks check for.
                mRefreshLayout = null;
                cashierPaymentAdapter = null;
                cashierCollectionEntity = null;
                constraintLayout = null;
                recyclerView = null;
                paymentMap = null;
                collectionMap = null;
                cashierCollectionEntity = null;
                dataBeanList = null;
                if (isFrom) {
                    // Posted sticky so the previous screen receives it even if it subscribes after
                    // this post.
                    EventBus.getDefault().postSticky(new PayOrCollectBean(1));
                }
                finish();
                break;
            case R.id.tv_right:
                new XPopup.Builder(getContext())
                        .hasStatusBarShadow(true)
                        .autoOpenSoftInput(true)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)
                        .asCustom(new BillPrevewPopup(this, imgEntity.getImgList()))
                        .show();
                break;
        }
    }

    @Override
    public void Success(CashierCollectionEntity cashierCollectionEntity, int code) {

    }

    @Override
    public void Error(String message, int code) {
        // The refresh layout may already be cleared by the back handling while a request is still
        // pending.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void ShowCashierPayment(CashierCollectionEntity cashierCollectionEntity) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        this.cashierCollectionEntity = cashierCollectionEntity;
        // Counts entries not yet paid; e.g. paid flags true, false, false give count 2 and isMore
        // true, while a count of 0 leaves isMore unchanged.
        dataBeanList = this.cashierCollectionEntity.getData();
        if (dataBeanList.size() > 0) {
            int count = 0;
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (!dataBeanList.get(i).isPaid()) {//paid为false，未被付款，所以计算该次出纳付款内容中未付款数量
                    count++;
                }
            }
            if (count == 1) {//只有一笔未付款
                isMore = false;
            } else if (count > 1) {//多笔未付款
                isMore = true;
            }
        }
        //离开页面时adapter会被置为null
        if (cashierPaymentAdapter != null) {
            cashierPaymentAdapter.setNewData(dataBeanList);
        }
    }

    @Override
    public void ShowCashierCollection(CashierCollectionEntity cashierCollectionEntity) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        this.cashierCollectionEntity = cashierCollectionEntity;
        // Same counting as the payment case, but on isReceived: exactly one open entry sets isMore
        // false.
        dataBeanList = cashierCollectionEntity.getData();
        if (dataBeanList.size() > 0) {
            int count = 0;
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (!dataBeanList.get(i).isReceived()) {//Received为false，未被收款，所以计算需要收款的数量
                    count++;
                }
            }
            if (count == 1) {//只有一笔未收款
                isMore = false;
            } else if (count > 1) {//多笔未收款
                isMore = true;
            }
        }
        //离开页面时adapter会被置为null
        if (cashierPaymentAdapter != null) {
            // The entity is handed to the adapter before the new data, so it is already in place
            // when the rows bind.
            cashierPaymentAdapter.setCashierCollectionEntity(this.cashierCollectionEntity);
            cashierPaymentAdapter.setNewData(dataBeanList);
        }
    }

    @Override
    public Map<String, String> getCashierPayment() {
        // The map is created once and its two keys overwritten on each call; e.g. gradeId 12 with
        // parentQuestionId 0 yields "12" and "0".
        if (paymentMap == null) {
            paymentMap = new HashMap<>();
        }
        paymentMap.put("GradeId", gradeId + "");
        paymentMap.put("ParentQuestionId", parentQuestionId + "");
        return paymentMap;
    }

    @Override
    public Map<String, String> getCashierCollection() {
        // Same lazy, reused map as the payment request, with the same two keys.
        if (collectionMap == null) {
            collectionMap = new HashMap<>();
        }
        collectionMap.put("GradeId", gradeId + "");
        collectionMap.put("ParentQuestionId", parentQuestionId + "");
        return collectionMap;
    }

    @Override
    public Map<String, String> getParam() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        paymentMap = null;
        collectionMap = null;
        cashierCollectionEntity = null;
        dataBeanList = null;
        // Pairs with the register call in onCreate so no further events reach this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Same cleanup and sticky refresh post as the back button, finishing without calling
        // super.
        mRefreshLayout = null;
        cashierPaymentAdapter = null;
        cashierCollectionEntity = null;
        constraintLayout = null;
        recyclerView = null;
        paymentMap = null;
        collectionMap = null;
        cashierCollectionEntity = null;
        dataBeanList = null;
        if (isFrom) {
            EventBus.getDefault().postSticky(new PayOrCollectBean(1));
        }
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CashierCollectBackBean collectBackBean) {
        // Marks that a collection result came back, so leaving this screen posts the refresh
        // event.
        isFrom = true;
        // Always reloads the collection list, whatever the screen's mode.
        presenter.getCashierCollection();
        // Removing the sticky event makes it handled only once.
        EventBus.getDefault().removeStickyEvent(collectBackBean);
    }
}
