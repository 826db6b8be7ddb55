/*
 * A search screen over an already-loaded list of cashier questions. When isCashier is set,
 * getIntentInfo stores the CashierBean and the exam, company, grade, task and position ids from
 * the launching intent. A text watcher keeps searchStr current and flips the button between search
 * and cancel through mHandler. getSearchData filters the bean's items by topic name into the
 * single adapter. Tapping a result either opens CashierPaymentActivity with that item's receipt
 * image URLs, or previews those images in a popup when cashierStatus is 2.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CashierCheckAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CashierBean;
import com.peltanix.zdap.entity.HistoryLocalBean;
import com.peltanix.zdap.entity.ImgEntity;
import com.peltanix.zdap.utils.IntentUtil;
import com.peltanix.zdap.weiget.BillPrevewPopup;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchCashierActivity extends BaseMvpActivity {

    private EditText search_edit_tv;
    private TextView search_btn;

    private RecyclerView recyclerView;

    /**
     * Message codes for mHandler; only their difference matters, so the two values must stay
     * distinct.
     */
    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;
    /**
     * Updated only while the box is non-empty, so after the text is cleared it still holds the
     * last non-empty input.
     */
    private String searchStr;
    private CashierCheckAdapter adapter;


    private boolean isCashier;
    private CashierBean cashierBean;
    private ImgEntity imgEntity;
    private int cashierStatus;
    private long examId, compId, GradeId, MonthTaskId, PositionId;
    private String StartDate;
    private String positionName;


    /**
     * Each match's index in the full cashierBean list, parallel to dataSea.
     */
    private List<Integer> positions;


    private HistoryLocalBean historyLocalBean1;
    private int selPos;
    private List<CashierBean.DataBean> dataSea = new ArrayList<>();
    private List<HistoryLocalBean> histroyData = new ArrayList<>();
    private TagFlowLayout search_flowlayout;

    /**
     * Turns watcher events into the button label; the click listener below compares that label to
     * the cancel text to decide between closing and searching.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EDIT_CHANGE://输入框内容改变时
                    search_btn.setText("搜索");
                    break;
                case EDIT_UNCHANGE://输入框没有内容时
                    search_btn.setText("取消");
                    break;
            }

        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cashier);
        initViews();
        initLsn();
        getIntentInfo();
    }

    /**
     * The bean and ids are read only when isCashier is true; otherwise cashierBean stays null and
     * the ids stay 0.
     */
    private void getIntentInfo() {
        isCashier = getIntent().getBooleanExtra("isCashier", false);
        if (isCashier) {
            cashierBean = (CashierBean) getIntent().getSerializableExtra("cashierBean");
            cashierStatus = getIntent().getIntExtra("cashierStatus", 0);
            examId = getIntent().getLongExtra("examId", 0);
            compId = getIntent().getLongExtra("compId", 0);
            GradeId = getIntent().getLongExtra("gradeId", 0);
            MonthTaskId = getIntent().getLongExtra("MonthTaskId", 0);
            PositionId = getIntent().getLongExtra("positionId", 0);
            StartDate = getIntent().getStringExtra("startDate");
            positionName = getIntent().getStringExtra("positionName");
        }
    }

    private void initViews() {

        search_edit_tv = findViewById(R.id.search_cashier_edit_tv);
        search_btn = findViewById(R.id.search_cashier_btn);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
    }

    private void initLsn() {
        search_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String temp = search_edit_tv.getText().toString().trim();
                        if (TextUtils.isEmpty(temp)) {
                            Toast.makeText(SearchCashierActivity.this, "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                            return true;
                        } else {

                            // The query passed on is searchStr from the text watcher, not the
                            // trimmed temp; temp only decides whether to show the empty-input
                            // toast.
                            getSearchData(searchStr);

                        }

                }

                return false;
            }
        });


        search_edit_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box sends EDIT_UNCHANGE, so the button reads cancel and a click closes
                // the screen.
                if (s.length() > 0) {
                    searchStr = s.toString();
                    mHandler.sendEmptyMessage(EDIT_CHANGE);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_btn.setOnClickListener(v -> {
            // A click searches or closes depending on the label mHandler last set.
            if (search_btn.getText().equals("取消")) {

                finish();

            } else {
                getSearchData(searchStr);

            }
        });
    }

    /**
     * Plain substring match on each topic name, case-sensitive. For topics "Cash A", "Bank B",
     * "Cash C" and query "Cash", dataSea becomes [Cash A, Cash C] and positions becomes [0, 2].
     */
    private void getSearchData(String searchStr) {
        List<CashierBean.DataBean> data = cashierBean.getData();
        dataSea = new ArrayList<>();
        positions = new ArrayList<>();

        int j = 0;
        for (CashierBean.DataBean datum : data) {
            if (datum.getTopicName().contains(searchStr)) {
                dataSea.add(datum);
                positions.add(j);
            }
            j++;
        }
        // The adapter is built and attached on the first search only; later searches just swap in
        // the new list.
        if (adapter == null) {
            adapter = new CashierCheckAdapter(R.layout.item_bill, dataSea);
            adapter.setCashierStatus(cashierStatus);
            adapter.setEmptyView(getEmptyView());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // cashierStatus is read when the item is tapped; 2 shows the receipt preview, any
                // other value opens the payment screen.
                if (cashierStatus != 2) {
                    startCashierActivity(position);
                } else {
                    initImgList(position);
                    new XPopup.Builder(getContext())
                            .hasStatusBarShadow(true).autoOpenSoftInput(true)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)
                            .asCustom(new BillPrevewPopup(getContext(), imgEntity.getImgList())).show();


                }
            });
        } else {
            adapter.setNewData(dataSea);
        }
    }

    /**
     * Collects the receipt file URLs of the tapped item into a fresh imgEntity; position indexes
     * the adapter's filtered data, not the full bean list.
     */
    private void initImgList(int position) {
        imgEntity = new ImgEntity();
        ArrayList<String> strings = new ArrayList<>();


        if (adapter.getData() != null) {
            if (adapter.getData().get(position) != null) {
                for (int k = 0; k < adapter.getData().get(position).getBillReceiptFileList().size(); k++) {
                    strings.add(adapter.getData().get(position).getBillReceiptFileList().get(k).getUrl());
                }
            }
        }

        imgEntity.setImgList(strings);

    }


    private void startCashierActivity(int position) {
        initImgList(position);

        Intent intent1 = IntentUtil.get().goDataActivity(this, CashierPaymentActivity.class, PositionId, MonthTaskId, GradeId,
                StartDate, StartDate, examId, positionName, compId);
        intent1.putExtra("ParentQuestionId", adapter.getData().get(position).getParentQuestionId());
        intent1.putExtra("imgEntity",imgEntity);
        // 0 sends fromPayOrCollect false and 1 sends true; any other status leaves the extra
        // unset.
        if (cashierStatus == 0) {
            intent1.putExtra("fromPayOrCollect",false);

        } else if (cashierStatus == 1) {
            intent1.putExtra("fromPayOrCollect",true);

        }
        startActivity(intent1);
    }

    /**
     * This screen runs without a presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
