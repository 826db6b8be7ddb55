/*
 * Lets the user pick a payee group for a case and returns the chosen entry's bank details to the
 * calling screen as an activity result. onCreate binds the views, reads the caseId extra and asks
 * the presenter for the list, which the presenter builds from getSelectPayeeBean. The presenter
 * answers through Success, which stores the whole response in selectPayeeEntity. Typing in the
 * search box filters that stored list locally into the adapter without a new request, and clearing
 * the box restores the full list through mHandler. Tapping a row reads from whatever list the
 * adapter currently shows, so filtered results return the right entry.
 */
package com.peltanix.zdap.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SelectPayeeAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.DayBookBean;
import com.peltanix.zdap.entity.SelectPayeeBean;
import com.peltanix.zdap.entity.SelectPayeeEntity;
import com.peltanix.zdap.entity.SubjectDetailBean;
import com.peltanix.zdap.entity.SubjectListBeanIn;
import com.peltanix.zdap.mvp.contract.SelectPayeeContract;
import com.peltanix.zdap.mvp.presenter.SelectPayeePresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectPayeeActivity extends BaseMvpActivity<SelectPayeePresenter> implements SelectPayeeContract.SelectPayeeView {
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private SelectPayeeAdapter adapter;
    private EditText select_payee_edit_tv;
    private ImageView searchBtn;
    /**
     * Message codes for mHandler; only EDIT_UNCHANGE is sent or handled in this class.
     */
    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;
    /**
     * Last full response from the presenter and the source every local search filters; null until
     * the first Success, so searching before then does nothing.
     */
    private SelectPayeeEntity selectPayeeEntity;
    private List<SelectPayeeEntity.DataBean> dataSea;
    /**
     * Index of each match in the full list, parallel to dataSea, rebuilt on every search.
     */
    private List<Integer> positions;
    /**
     * Last non-empty text seen by the TextWatcher, untrimmed; the keyboard search action filters
     * with this value.
     */
    private String searchStr;
    private ConstraintLayout constraintLayout;
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_right;
    /**
     * Defaults to 0 when the launching intent carries no "caseId" extra.
     */
    private long caseId;

    /**
     * initView must run before initData so tv_title exists; Success case 1 uses adapter without a
     * null check, so it depends on initRec having run before the first response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payee);
        initView();
        getIntentInfo();
        initData();
        initRec();
    }

    @Override
    public SelectPayeePresenter createPresenter() {
        return new SelectPayeePresenter();
    }

    private void initData() {
        tv_title.setText("选择收款方所在组");
        presenter.getDistinctList();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        constraintLayout = (ConstraintLayout) findViewById(R.id.cl_top);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        select_payee_edit_tv = (EditText) findViewById(R.id.select_payee_edit_tv);
        searchBtn = (ImageView) findViewById(R.id.select_payee_search);
        constraintLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        mRefreshLayout.setEnableLoadMore(false);
        select_payee_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // A blank query on the keyboard search key shows a toast and returns true to
                // consume the key; any other action falls through and returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(select_payee_edit_tv.getText().toString().trim())) {
                        Toast.makeText(getContext(), "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Filters with searchStr rather than the trimmed box text, so surrounding
                    // spaces stay part of the query.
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
                // Each keystroke re-filters; an empty box instead posts EDIT_UNCHANGE so the
                // handler restores the full list and hint.
                if (s.length() > 0) {
                    searchStr = s.toString();
                    getSearchData(searchStr);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void getIntentInfo() {
        caseId = getIntent().getLongExtra("caseId", 0);
    }

    /**
     * Builds a new list of entries whose name contains s, case-sensitively and in original order,
     * and shows it. For names [Alpha, Beta, Alps] and s "Al", dataSea becomes [Alpha, Alps] and
     * positions [0, 2].
     */
    private void getSearchData(String s) {
        if (selectPayeeEntity == null) {
            return;
        }
        List<SelectPayeeEntity.DataBean> datas = selectPayeeEntity.getData();
        int i = 0;
        dataSea = new ArrayList<>();
        positions = new ArrayList<>();
        for (SelectPayeeEntity.DataBean dataBean : datas) {
            if (dataBean.getName().contains(s)) {
                dataSea.add(dataBean);
                positions.add(i);
            }
            i++;
        }
        adapter.setNewData(dataSea);
    }

    private void initRec() {
        // A one-column vertical staggered grid, which lays rows out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectPayeeAdapter();
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads from the presenter; the result comes back as Success type 2 and
                // replaces the list without reapplying any search text.
                presenter.getDistinctListRef();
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
                Intent intent = new Intent();
                // position indexes the adapter's current data, which is the filtered list while a
                // search is active, so each extra comes from the row actually tapped.
                intent.putExtra("ReceivingBankId", SelectPayeeActivity.this.adapter.getData().get(position).getId());
                intent.putExtra("PayeeName", SelectPayeeActivity.this.adapter.getData().get(position).getName());
                intent.putExtra("BankAccountNo", SelectPayeeActivity.this.adapter.getData().get(position).getBankAccountNo());
                intent.putExtra("BankName", SelectPayeeActivity.this.adapter.getData().get(position).getBankName());
                // The branch name is returned under "BankName1", next to the bank name under
                // "BankName".
                intent.putExtra("BankName1", SelectPayeeActivity.this.adapter.getData().get(position).getBankBranchName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Restores the search hint and, once data has loaded, the unfiltered list.
            if (msg.what == EDIT_UNCHANGE) {
                select_payee_edit_tv.setHint("搜索收款方所在组");
                if (selectPayeeEntity != null) {
                    adapter.setNewData(selectPayeeEntity.getData());
                }
            }
        }
    };

    @Override
    public void Success(SelectPayeeEntity bean, int type) {
        // Stored before the switch so later searches filter the newest response, whatever its
        // type.
        selectPayeeEntity = bean;
        switch (type) {
            // Type 1 is the first load, type 2 a pull-to-refresh, type 3 an appended page.
            case 1:
                adapter.setNewData(bean.getData());
                break;
            case 2:
                if (adapter != null) {
                    adapter.setNewData(bean.getData());
                    // Ends the refresh animation after 2000 ms and clears any earlier no-more-data
                    // state.
                    mRefreshLayout.finishRefresh(2000);
                    mRefreshLayout.setNoMoreData(false);
                }
                break;
            case 3:
                // An empty or null page marks the list as fully loaded and leaves the adapter
                // unchanged.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                adapter.addData(bean.getData());
                mRefreshLayout.finishLoadMore(2000);
                break;
        }
    }

    @Override
    public void Error(String message, int type) {
        ToastUtils.showToast(message);
        // Stops the refresh spinner whatever the request type, so a failed refresh does not stay
        // spinning.
        mRefreshLayout.finishRefresh();
    }

    /**
     * The presenter calls this to build its request, carrying only caseId.
     */
    @Override
    public SelectPayeeBean getSelectPayeeBean() {
        SelectPayeeBean bean = new SelectPayeeBean();
        bean.setCaseId(caseId);
        return bean;
    }

    /**
     * Part of the view contract; this screen ignores day-book, card and subject-list callbacks.
     */
    @Override
    public void hasDayBook(DayBookBean bean) {

    }

    @Override
    public void hasMoneyCard(SubjectDetailBean bean) {

    }

    @Override
    public void showSubList(SubjectListBeanIn bean) {

    }
}
