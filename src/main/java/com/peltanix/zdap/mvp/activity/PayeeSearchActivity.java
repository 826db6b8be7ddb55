/*
 * Lets the user pick a receipt account for a case and returns the choice to the caller. The case
 * id from the intent is sent through getAllParam when the presenter loads the account list.
 * Success stores each response in selectPayeeEntity and shows it in the adapter. Typing filters
 * that stored list in memory by name, and clearing the box restores the full list through
 * mHandler. Pull-to-refresh reloads from the presenter. Tapping a row copies its fields into a
 * PayeeSearchBean, sets it as the RESULT_OK result and finishes.
 */
package com.peltanix.zdap.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PayeeSearchAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.PayeeSearchEntity;
import com.peltanix.zdap.entity.postbean.PayeeSearchBean;
import com.peltanix.zdap.mvp.contract.PayeeSearchContract;
import com.peltanix.zdap.mvp.presenter.PayeeSearchPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayeeSearchActivity extends BaseMvpActivity<PayeeSearchPresenter> implements PayeeSearchContract.View {
    private RefreshLayout mRefreshLayout;
    private ImageView iv_back;

    private RecyclerView recyclerView;
    private PayeeSearchAdapter adapter;
    private EditText select_payee_edit_tv;
    private ImageView searchBtn;
    /**
     * Read from the "caseId" extra and sent as the "caseId" parameter; 0 when the extra is
     * missing.
     */
    private long caseId;
    private ConstraintLayout constraintLayout;
    /**
     * The last non-empty text seen by the watcher; the search key reuses it instead of re-reading
     * the box.
     */
    private String searchStr;

    private List<PayeeSearchEntity.DataBean> dataSea;
    /**
     * The latest response, used as the source for filtering and for restoring the full list.
     */
    private PayeeSearchEntity selectPayeeEntity;
    private List<Integer> positions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payee_search);
        initView();
        getIntentInfo();
        initData();
        initRec();
    }

    @Override
    public PayeeSearchPresenter createPresenter() {
        return new PayeeSearchPresenter();
    }

    private void initData() {
        presenter.GetCaseReceiptAccountData();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        select_payee_edit_tv =findViewById(R.id.select_payee_edit_tv);
        searchBtn =findViewById(R.id.select_payee_search);
        // Load-more is turned off, so only refresh gestures reach the presenter.
        mRefreshLayout.setEnableLoadMore(false);
        select_payee_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Empty input shows a toast and consumes the key (returns true). Otherwise the
                    // method filters and returns false, so default editor handling continues.
                    if (TextUtils.isEmpty(select_payee_edit_tv.getText().toString().trim())){
                        Toast.makeText(getContext(),"请输入关键词搜索",Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    getSearchData(searchStr);
                }
                return false;
            }
        });

        select_payee_edit_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit filters right away. Clearing the box posts EDIT_UNCHANGE, which
                // restores the full list and the hint.
                if (s.length() > 0){
                    searchStr = s.toString();
                    getSearchData(searchStr);
                }else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getIntentInfo() {
        caseId = getIntent().getLongExtra("caseId",0L);
    }

    private void getSearchData(String key) {
        // Filters the last fetched list in memory, so it needs selectPayeeEntity set by Success;
        // before the first response it is null and nothing is filtered. Matching is a case-sensitive
        // substring test on the name.
        if (selectPayeeEntity == null) {
            return;
        }
        // Example: names "North Group" and "South Group" with key "North" leave one match, and
        // positions holds [0], its index in the full list.
        List<PayeeSearchEntity.DataBean> data = selectPayeeEntity.getData();
        dataSea = new ArrayList<>();
        positions = new ArrayList<>();
        int  index = 0;
        for (PayeeSearchEntity.DataBean model :
                data) {
            if (model.getName().contains(key)){
                dataSea.add(model);
                positions.add(index);
            }
            index++;
        }
        // Only the adapter gets the filtered list; selectPayeeEntity keeps the full one for later
        // searches.
        adapter.setNewData(dataSea);
    }

    private void initRec() {
        // A one-column vertical staggered grid, laid out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data until the first Success fills it.
        adapter = new PayeeSearchAdapter(R.layout.item_form_one, null);
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.GetCaseReceiptAccountData();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayeeSearchBean payeeSearchBean = new PayeeSearchBean();
                // Reads from the adapter's current data, so position indexes the filtered list
                // when a search is active.
                payeeSearchBean.setBankAccountNo(PayeeSearchActivity.this.adapter.getData().get(position).getBankAccountNo());
                payeeSearchBean.setBankBranchName(PayeeSearchActivity.this.adapter.getData().get(position).getBankBranchName());
                payeeSearchBean.setBankName(PayeeSearchActivity.this.adapter.getData().get(position).getBankName());
                payeeSearchBean.setType(PayeeSearchActivity.this.adapter.getData().get(position).getType());
                payeeSearchBean.setName(PayeeSearchActivity.this.adapter.getData().get(position).getName());
                payeeSearchBean.setId(PayeeSearchActivity.this.adapter.getData().get(position).getId());
                Intent intent = new Intent();
                intent.putExtra("payeeSearchBean",payeeSearchBean);
                // Delivered to the caller's onActivityResult under the "payeeSearchBean" extra.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * type==1 表示第一次得到的数据
     * type==2 表示刷新得到的数据
     * type==3 表示加载更多的数据
     * @param entity
     * @param type
     */
    @Override
    public void Success(PayeeSearchEntity entity, int type) {
        // Stored for every type, so after a type 3 page, filtering and restoring use only that
        // page's data.
        this.selectPayeeEntity = entity;
        switch (type) {
            case 1:
                adapter.setNewData(entity.getData());
                break;
            case 2:
                if (adapter != null) {
                    adapter.setNewData(entity.getData());
                    // The refresh indicator closes after a 2000 ms delay, and the no-more-data
                    // flag is reset for later loads.
                    mRefreshLayout.finishRefresh(2000);
                    mRefreshLayout.setNoMoreData(false);
                }
                break;
            case 3:
                // A null or empty page marks the list as fully loaded instead of adding rows.
                if (entity.getData() == null || entity.getData().size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(entity.getData());
                    mRefreshLayout.finishLoadMore(2000);
                }
                break;
        }
    }

    private final int EDIT_CHANGE = 1476;
    /**
     * Message code posted when the search box becomes empty.
     */
    private final int EDIT_UNCHANGE = 1488;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Restores the hint and, once a response exists, the full unfiltered list.
            if (msg.what == EDIT_UNCHANGE) {
               select_payee_edit_tv.setHint("搜索收款方所在组");
                if (selectPayeeEntity != null) {
                    adapter.setNewData(selectPayeeEntity.getData());
                }
            }
        }
    };

    @Override
    public void Error(String message, int code) {
        ToastUtils.showToast(message);
        // Stops a running refresh so the indicator does not stay on after a failed reload.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> params = new HashMap<>();
        // The only request parameter; the presenter's list is scoped to this case.
        params.put("caseId",caseId+"");
        return params;
    }
}
