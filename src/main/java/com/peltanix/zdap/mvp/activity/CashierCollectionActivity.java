/*
 * Shows a single cashier collection entry passed in by intent, submits it through the presenter
 * when the entry is clicked, and on a result shows a score popup and then opens a bill preview
 * screen. onCreate reads the extras, builds a one-item list and adapter from them, then wires the
 * back button and item click. Success stores the submit result and shows a popup whose click
 * callback posts message 111. The handler turns that message into an image list built from the
 * receipt URL and starts BillPrevewActivity with the same ids plus the result. A sticky
 * CashierCollectBean event reloads the list from the network and replaces the adapter data.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CashierCollectionAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CashierCollectionEntity;
import com.peltanix.zdap.entity.CashierPaymentEntity;
import com.peltanix.zdap.entity.ImgEntity;
import com.peltanix.zdap.entity.SubmitCashierCollectionBean;
import com.peltanix.zdap.entity.postbean.CashierCollectBean;
import com.peltanix.zdap.mvp.contract.CashierCollectionContract;
import com.peltanix.zdap.mvp.presenter.CashierCollectionPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.IntentUtil;
import com.peltanix.zdap.weiget.CashierResultView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Activity side of the cashier collection contract; the presenter comes from createPresenter and
 * is used as the submit entry point.
 */
public class CashierCollectionActivity extends BaseMvpActivity<CashierCollectionPresenter> implements CashierCollectionContract.CashierCollectionView {
    private RecyclerView recyclerView;
    private CashierCollectionAdapter cashierCollectionAdapter;
    private List<CashierCollectionEntity.DataBean> cashierCollectionList;
    private CashierResultView cashierResultView;
    private long compId;
    private long gradeId,examId;
    private String startDate, endDate;
    private String positionName;
    private long monthTaskId;
    private long paymentQuestionId;
    private long parentQuestionId;
    private boolean isFrom = false;
    private RefreshLayout mRefreshLayout;
    private ImageView iv_back;
    private TextView tv_title;
    private ConstraintLayout constraintLayout;
    private long positionId;
    private long receiveQuestionId;
    /**
     * Latest submit result; both the handler and Error read it, so it must be set before message
     * 111 is sent.
     */
    private CashierPaymentEntity submitCashierCollectionEntity;
    private ImgEntity imgEntity;
    /**
     * The one entry received by intent; it is the sole initial element of cashierCollectionList.
     */
    private CashierCollectionEntity.DataBean cashierCollectionData;
    private boolean isMore;

    private boolean fromPayOrCollect;
    /**
     * Handler created on the activity's thread, so message 111 is handled on the main thread where
     * starting an activity is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 111){
                // Replaces any imgEntity read from the intent with a list holding exactly one
                // image, the receipt URL of the latest submit result.
                imgEntity = new ImgEntity();
                List<String> tempImgList;
                tempImgList = new ArrayList<>();
                tempImgList.add(submitCashierCollectionEntity.getData().getReceiptUrl());
                imgEntity.setImgList(tempImgList);

                // goDataActivity carries the shared ids and dates; the extras below add the submit
                // result and flags the preview screen needs.
                Intent intent = IntentUtil.get().goDataActivity(CashierCollectionActivity.this,
                        BillPrevewActivity.class,positionId,monthTaskId,gradeId,
                        startDate,endDate,examId,positionName,compId);
                intent.putExtra("imgEntity",imgEntity);
                intent.putExtra("fromPayOrCollect",fromPayOrCollect);
                intent.putExtra("parentQuestionId",parentQuestionId);
                intent.putExtra("cashierPaymentEntity",submitCashierCollectionEntity);
                intent.putExtra("isMore",isMore);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_collection);
        // Extras must be read first, since initView puts cashierCollectionData into the list;
        // initListener comes last because it dereferences iv_back and the adapter created in
        // initView.
        getInentInfo();
        initView();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cleanup as onBackPressed; the activity then finishes without calling super.
                cashierCollectionAdapter = null;
                constraintLayout = null;
                recyclerView = null;
                imgEntity = null;
                submitCashierCollectionEntity = null;
                handler = null;
                finish();
            }
        });
        cashierCollectionAdapter.setMyClickListener(new CashierCollectionAdapter.MyOnClickListener() {
            @Override
            public void onItemClick(View view) {
                // A click on the entry only triggers the submit; the result comes back through
                // Success or Error.
                presenter.submitColleciton();;
            }
        });
    }


    private void initView() {
        recyclerView = findViewById(R.id.select_blank_recyclerView);
        cashierCollectionList = new ArrayList<>();
        // The list starts with exactly one element, the entry passed by intent.
        cashierCollectionList.add(cashierCollectionData);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        cashierCollectionAdapter = new CashierCollectionAdapter(R.layout.cashier_collection_item, cashierCollectionList);
        recyclerView.setAdapter(cashierCollectionAdapter);
        // Runs on the single intent entry before the first layout pass, so the adapter shows the
        // trimmed date.
        updateDate();
        constraintLayout = findViewById(R.id.cl_top);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("出纳收款");
        constraintLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    private void getInentInfo() {
        // Missing extras fall back to 0, null or false; note the payment id is read under a
        // capitalised key.
        compId = getIntent().getLongExtra("compId", 0);
        monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
        endDate = getIntent().getStringExtra("endDate");
        startDate = getIntent().getStringExtra("startDate");
        positionName = getIntent().getStringExtra("positionName");
        examId = getIntent().getLongExtra("examId",0);
        paymentQuestionId = getIntent().getLongExtra("PaymentQuestionId", 0);
        parentQuestionId = getIntent().getLongExtra("parentQuestionId", 0);
        imgEntity = getIntent().getParcelableExtra("imgEntity");
        positionId = getIntent().getLongExtra("positionId",0);
        cashierCollectionData = getIntent().getParcelableExtra("cashierCollectionData");
        gradeId = getIntent().getLongExtra("gradeId",0);
        receiveQuestionId = getIntent().getLongExtra("receiveQuestionId",0);
        fromPayOrCollect = getIntent().getBooleanExtra("fromPayOrCollect",false);
        isMore = getIntent().getBooleanExtra("isMore",false);
    }

    @Override
    public CashierCollectionPresenter createPresenter() {
        return new CashierCollectionPresenter();
    }

    @Override
    public void Error(String message, int code) {
        // Only code 500 still goes on to the preview, once a submit result with data exists. Any
        // other error is dropped here with no message.
        if(code == 500 && submitCashierCollectionEntity != null
                && submitCashierCollectionEntity.getData() != null){
            handler.sendEmptyMessage(111);
        }
    }

    @Override
    public void Success(CashierPaymentEntity submitCashierCollectionEntity) {
        // Stored before the data check so Error can still forward a 500 when a result with data
        // was kept earlier.
        this.submitCashierCollectionEntity = submitCashierCollectionEntity;
        if(submitCashierCollectionEntity.getData() != null){
            // The popup view is built from each successful result, so it shows the latest score
            // and correctness.
            cashierResultView = new CashierResultView(this, "", "",
                    submitCashierCollectionEntity.getData().getScore() + "",
                    submitCashierCollectionEntity.getData().isIsRightAnswers(),1);
            // The popup closes on an outside touch or on its own after 3000 ms.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .asCustom(cashierResultView)
                    .show()
                    .delayDismiss(3000);
            // The preview opens only when CashierResultView calls onPopupClick; a plain dismissal
            // does not send message 111.
            cashierResultView.setOnPopupDismissListener(new CashierResultView.OnPopupDismissListener() {
                @Override
                public void onPopupClick() {
                   handler.sendEmptyMessage(111);
                }
            });
        }
    }

    @Override
    public SubmitCashierCollectionBean getCashierCollectionBean() {
        // Each call builds a new bean from the exam, grade, position and receive-question ids read
        // in getInentInfo.
        SubmitCashierCollectionBean submitCashierCollectionBean = new SubmitCashierCollectionBean();
        submitCashierCollectionBean.setExamId(examId);
        submitCashierCollectionBean.setGradeId(gradeId);
        submitCashierCollectionBean.setPositionId(positionId);
        submitCashierCollectionBean.setReceiveQuestionId(receiveQuestionId);
        return submitCashierCollectionBean;
    }

    @Override
    public void onBackPressed() {
        cashierCollectionAdapter = null;
        constraintLayout = null;
        recyclerView = null;
        imgEntity = null;
        submitCashierCollectionEntity = null;
        handler = null;
        finish();
    }

    /**
     * Keeps only the text before the first space of each business date, in place; for example "A
     * B" becomes "A", and a value with no space stays whole.
     */
    private void updateDate() {
        for (int i = 0; i<cashierCollectionList.size();i++){
            String businessDate = cashierCollectionList.get(i).getBusinessDate();
            String[] split = businessDate.split(" ");
            businessDate = split[0];
            cashierCollectionList.get(i).setBusinessDate(businessDate);
        }
    }

    /**
     * Sticky and on the main thread, so an event posted before this screen subscribes is still
     * delivered once it does.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(CashierCollectBean collectBean){
        isFrom = collectBean.isHomeCome();
        // Query uses the grade and parent question ids as strings, e.g. gradeId 7 gives "7".
        Map<String, String> map = new HashMap<>();
        map.put("GradeId", gradeId + "");
        map.put("ParentQuestionId", parentQuestionId +"");
        HttpSubscribe.getCashierCollection(map,
                new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        Gson gson = new Gson();
                        CashierCollectionEntity cashierCollectionEntity = gson.fromJson(result, CashierCollectionEntity.class);
                        // The reloaded list replaces the field and the adapter data; updateDate
                        // runs only in initView, so dates from this path are shown as returned.
                        cashierCollectionList = cashierCollectionEntity.getData();
                        cashierCollectionAdapter.setNewData(cashierCollectionList);
                    }

                    @Override
                    public void onFault(String errorMsg, int Error) {

                    }
                }));
        // Removing the sticky event keeps it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(collectBean);
    }
}
