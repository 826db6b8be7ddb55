/*
 * Full-screen preview of one bill image, shown as a single page in a horizontally snapping list
 * with a page counter. onCreate reads the extras, sets up the list, attaches the scroll, touch and
 * delete listeners, and fills the adapter. Tapping the image either opens CashierPaymentActivity
 * with the same query values or posts a sticky PayOrCollectBean. In the collection flow, a tap
 * also closes other screens of that flow before finishing. The back icon, the delete icon and
 * system back all finish the screen, the last two after clearing held references.
 */
package com.peltanix.zdap.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BillPreviewActAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.CashierPaymentEntity;
import com.peltanix.zdap.entity.ImgEntity;
import com.peltanix.zdap.entity.postbean.CashierCollectBean;
import com.peltanix.zdap.entity.postbean.PayOrCollectBean;
import com.peltanix.zdap.utils.IntentUtil;
import com.peltanix.zdap.weiget.ScrollCompatRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description <BillPrevewActivity>
 * 大图查看
 */
public class BillPrevewActivity extends BaseMvpActivity {
    private ScrollCompatRecyclerView recyclerView;
    private BillPreviewActAdapter adapter;
    /**
     * Index of the page at the left edge. It is updated on scroll state changes and shown 1-based
     * in tv_num.
     */
    private int currentPosition;
    private TextView tv_num;
    private List<CashierPaymentEntity.DataBean> images;
    private ImageView iv_del, iv_back;
    private LinearLayoutManager linearLayoutManager;
    private LinearSnapHelper snapHelper;
    private long compId;
    private long monthTaskId;
    private long examId;
    private long gradeId;
    private String startDate;
    private String endDate;
    private long positionId;//岗位id
    private String positionName;//岗位名称
    private CashierPaymentEntity cashierPaymentEntity;
    /**
     * Chooses the tap action: true opens CashierPaymentActivity, while false posts a result event
     * and closes.
     */
    private boolean isMore;
    private long parentQuestionId;//见 CashierPaymentActivity parentQuestionId
    private boolean fromPayOrCollect;//是否从回款收款入口来
    private ImgEntity imgEntity;
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        recyclerView = findViewById(R.id.recyclerView_bill_preview);
        tv_num = findViewById(R.id.tv_num);
        iv_del = findViewById(R.id.iv_del);
        iv_back = findViewById(R.id.web_back);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        iv_del.setVisibility(View.GONE);
        // The back icon shows only in the collection flow. Its handler posts a sticky
        // CashierCollectBean(true), so a subscriber that registers later still receives it, and
        // then closes.
        if(fromPayOrCollect){
            iv_back.setVisibility(View.VISIBLE);
        }else {
            iv_back.setVisibility(View.GONE);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new CashierCollectBean(true));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_bill_preview);
        // Extras are read first because initView checks fromPayOrCollect. initView must come
        // before initListener, which attaches listeners to recyclerView.
        getIntentInfo();
        initView();
        initListener();
        initData();
    }

    private void getIntentInfo() {
        compId = getIntent().getLongExtra("compId", 0);
        monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        endDate = getIntent().getStringExtra("endDate");
        startDate = getIntent().getStringExtra("startDate");
        positionName = getIntent().getStringExtra("positionName");
        positionId = getIntent().getLongExtra("positionId", 0);
        // initData dereferences this without a check, so callers must always pass
        // "cashierPaymentEntity".
        cashierPaymentEntity = getIntent().getParcelableExtra("cashierPaymentEntity");
        //根据这个参数决定是否可点击进入
        isMore = getIntent().getBooleanExtra("isMore", false);
        //是否从回款收款入口来
        fromPayOrCollect = getIntent().getBooleanExtra("fromPayOrCollect", false);
        parentQuestionId = getIntent().getLongExtra("parentQuestionId", 0);
        imgEntity = getIntent().getParcelableExtra("imgEntity");
    }


    private void initData() {
        images = new ArrayList<>();
        // The list always holds exactly one image, the entity's data, so the counter starts at
        // "1/1" and the guard below always passes.
        images.add(cashierPaymentEntity.getData());
        if (images != null && images.size() > 0) {
            tv_num.setText((currentPosition + 1) + "/" + images.size());
        }
        adapter = new BillPreviewActAdapter(R.layout.item_bill_preview, images, 0 ,fromPayOrCollect);
        recyclerView.setAdapter(adapter);

        adapter.setMyClickListener(new BillPreviewActAdapter.MyOnClickListener() {
            @Override
            public void onItemClick(View view) {
                if (isMore) {
                    // IntentUtil builds the CashierPaymentActivity intent from the position, month
                    // task, grade, dates, exam and company. The question id, the entry flag and
                    // the image entity are added on top.
                    Intent intent = IntentUtil.get().goDataActivity(BillPrevewActivity.this, CashierPaymentActivity.class, positionId, monthTaskId, gradeId, startDate, endDate, examId, positionName, compId);
                    intent.putExtra("ParentQuestionId", parentQuestionId);
                    intent.putExtra("fromPayOrCollect", fromPayOrCollect);
                    intent.putExtra("imgEntity", imgEntity);
                    startActivity(intent);
                    // In the collection flow the earlier screens are closed too, so going back
                    // from the payment screen skips them.
                    if(fromPayOrCollect){
                        YsxApplication.getApp().finishActivity(CashierCollectionActivity.class);
                        YsxApplication.getApp().finishActivity(SelectBlankActivity.class);
                    }
                } else {
                    // The result goes out as a sticky PayOrCollectBean. It is 1 in the collection
                    // flow, which also closes CashierCollectionActivity, CashierPaymentActivity
                    // and SelectBlankActivity, and 0 otherwise.
                    if(fromPayOrCollect){
                        EventBus.getDefault().postSticky(new PayOrCollectBean(1));
                        YsxApplication.getApp().finishActivity(CashierCollectionActivity.class);
                        YsxApplication.getApp().finishActivity(CashierPaymentActivity.class);
                        YsxApplication.getApp().finishActivity(SelectBlankActivity.class);
                    }else {
                        EventBus.getDefault().postSticky(new PayOrCollectBean(0));
                    }
                }
                // Every tap ends this screen, whichever branch ran.
                finish();
            }
        });
    }

    private void initListener() {

        // Drops the held references before finishing, the same steps as onBackPressed.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView = null;
                images = null;
                imgEntity = null;
                cashierPaymentEntity = null;
                linearLayoutManager = null;
                snapHelper = null;
                finish();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Here recyclerView is the callback's parameter, not the field, so it stays valid
                // even after the field is cleared.
                if (recyclerView != null) {
                    if (recyclerView.getChildCount() > 0) {
                        try {
                            RecyclerView.LayoutParams lm = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                            // The first attached child is the leftmost visible page. With a single
                            // image this is 0, which gives "1/1". An unexpected child layout or a
                            // missing images list throws, and the catch only logs it.
                            currentPosition = lm.getViewAdapterPosition();
                            tv_num.setText((currentPosition + 1) + "/" + images.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This runs when the finger lifts while the list is still moving. If the snap
                // target is the first page, that page is flush at x 0, and the list can still
                // scroll toward the end, the fling is stopped. The first page then stays in place
                // instead of snapping onward.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        View view = snapHelper.findSnapView(linearLayoutManager);
                        if (view != null) {
                            int targetPos = linearLayoutManager.getPosition(view);
                            if (targetPos == 0 && recyclerView.getChildAt(0).getX() == 0 && recyclerView.canScrollHorizontally(1)) {
                                recyclerView.stopScroll();
                            }
                        }
                    }
                }
                // Returning false leaves the event to RecyclerView's own scrolling.
                return false;
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this screen makes no presenter calls.
        return null;
    }

    @Override
    public void onBackPressed() {
        recyclerView = null;
        images = null;
        imgEntity = null;
        cashierPaymentEntity = null;
        linearLayoutManager = null;
        snapHelper = null;
        finish();
    }
}
