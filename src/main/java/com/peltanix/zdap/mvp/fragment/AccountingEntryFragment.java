/*
 * Shows the accounting entries for one position, grade and date range, lets the user filter them
 * by title and opens a voucher page for the tapped entry. The filter values arrive through the
 * constructor or setAccountingEntryFragment and are mirrored into the arguments, which onCreate
 * reads back. initData binds the views, registers for EventBus and asks the presenter for the
 * list. The presenter reads getParam and answers through Success or Error. Success stores the
 * response in accountBean, and search builds a filtered copy plus an index map from it.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AccountEntryAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.postbean.BoolBean4;
import com.peltanix.zdap.mvp.activity.BookkeepingVoucherWebActivity;
import com.peltanix.zdap.mvp.activity.MainDrawerActivity;
import com.peltanix.zdap.mvp.contract.AccountEntryContract;
import com.peltanix.zdap.mvp.presenter.AccountPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of AccountEntryContract; the presenter pulls its request values from
 * getParam and reports back through Success and Error.
 */
public class AccountingEntryFragment extends BaseFragment<AccountPresenter> implements AccountEntryContract.View, View.OnClickListener {

    private int PageIndex = 1;
    private RecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private AccountEntryAdapter adapter;
    private View mineView;
    private EditText editText;
    private ConstraintLayout emptyView;
    private ConstraintLayout search_cl;
    /**
     * Message code posted to mHandler when the search box becomes empty, so the full list is shown
     * again.
     */
    private final int EDIT_UNCHANGE = 1488;
    private String searchStr;
    private TextView tv_1, tv_role_cha, tv_do_cha;
    /**
     * Latest response from Success, and the source for both search and item clicks; null until the
     * first result arrives.
     */
    private AccountBean accountBean;
    /**
     * Runs parallel to dataSea: positions.get(k) is the index of dataSea.get(k) in
     * accountBean.getData(); for titles [A, AB, C] and search "A" it holds [0, 1].
     */
    private List<Integer> positions;
    /**
     * Filtered list from the last search; the click handler compares it by reference with the
     * adapter's data to tell whether a search is showing.
     */
    private List<AccountBean.DataBean> dataSea;
    private MainDrawerActivity activity;
    private long positionId;

    /**
     * Request filters, sent by getParam, passed on to the voucher page and kept in the arguments
     * by keepValues.
     */
    private long gradeId, compId;
    private String startDate, endDate;
    private FormAbstractEntity formAbstractEntity;
    private FormSubjectEntity formSubjectEntity;


    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bill_check_complete, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered before the views are bound, so a sticky BoolBean4 delivered during this call
        // finds adapter still null; onEvent then skips the tip text but still removes the event
        // and reloads.
        EventBus.getDefault().register(this);
        recyclerView = ((RecyclerView) mineView.findViewById(R.id.recyclerView));
        mRefreshLayout = ((SmartRefreshLayout) mineView.findViewById(R.id.refreshLayout));
        emptyView = ((ConstraintLayout) mineView.findViewById(R.id.emptyView));
        search_cl = ((ConstraintLayout) mineView.findViewById(R.id.search_cl));
        editText = ((EditText) mineView.findViewById(R.id.search_cl_edit_tv));

        // A span count of 1 makes the staggered grid a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Starts with no data; Success fills it.
        adapter = new AccountEntryAdapter(R.layout.item_bill, null);
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so the body reaches the field through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is taken from the adapter's current data, which may be the filtered
            // list. A search result's position is mapped back to its index in the full list, which
            // is the list the voucher page receives, for quesitionPosition and isLast.
            List<AccountBean.DataBean> data = this.adapter.getData();
            // Example: titles [Cash, Bank, Cash fee] searched for "Cash" show two rows; tapping
            // row 1 gives positions.get(1) = 2.
            int fullPosition = data == dataSea ? positions.get(position) : position;
            Intent intent = new Intent(getActivity(), BookkeepingVoucherWebActivity.class);
            // Reads the row from the list as displayed, so it is the same entry that fullPosition
            // points to in the full list.
            intent.putExtra("QuestionId", data.get(position).getQuestionId());
            intent.putExtra("accountBean", accountBean);
            intent.putExtra("type", 2);
            intent.putExtra("positionId", positionId);
            intent.putExtra("quesitionPosition", fullPosition);
            intent.putExtra("gradeId", gradeId);
            intent.putExtra("startDate", startDate);
            intent.putExtra("id", compId);
            intent.putExtra("formAbstractEntity", formAbstractEntity);
            intent.putExtra("formSubjectEntity", formSubjectEntity);
            // Set only for the last item of the full list, so the receiver sees the extra as absent
            // everywhere else.
            if (fullPosition == accountBean.getData().size() - 1) {
                intent.putExtra("isLast", true);
            }
            startActivity(intent);
            // Clearing first sets the text to empty, which makes onTextChanged post EDIT_UNCHANGE,
            // so the full list is back when the user returns.
            clearKeyboard();
            closedKeyboard();
        });
        initRefresh();
        // 开启搜索
        search_cl.setVisibility(View.VISIBLE);
        // 关闭加载更多
        mRefreshLayout.setEnableLoadMore(false);
        initListener();
        initLsn();
        // First load; the presenter builds its request from getParam.
        presenter.getDataList();
    }

    /**
     * Binds the texts shown when there is no task; tv_1 keeps this default tip until onEvent
     * replaces it with the position name.
     */
    private void initLsn() {
        tv_1 = (TextView) mineView.findViewById(R.id.tv_1);
        tv_role_cha = (TextView) mineView.findViewById(R.id.tv_role_cha);
        tv_do_cha = (TextView) mineView.findViewById(R.id.tv_do_cha);
        tv_role_cha.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_do_cha.setOnClickListener(this);
        tv_1.setText("您目前是 【全盘会计】岗位，在此页面没有任务，去尝试别的工作或更换岗位");
    }

    private void initListener() {
        // 监听editerText的搜索功能
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty box shows a toast and consumes the action; otherwise the list is
                // filtered with searchStr, the text last seen by onTextChanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        Toast.makeText(getContext(), "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    getSearchData(searchStr);
                }
                return false;
            }
        });

        // 监听editText的文字
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text filters on each keystroke; an empty box posts EDIT_UNCHANGE,
                // which restores the full list once the current callback returns.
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

    /**
     * Both listeners call presenter.getDataRef, but load more is turned off here and again in
     * initData, so only the pull-to-refresh gesture reaches it.
     */
    private void initRefresh() {

        // 刷新
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getDataRef();
            }
        });
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            presenter.getDataRef();
        });
    }

    /**
     * Updates the filters of a live fragment and reloads at once; keepValues calls setArguments,
     * which AndroidX rejects with IllegalStateException once the fragment's state has been saved.
     */
    public void setAccountingEntryFragment(long positionId, long gradeId, String startDate, String endDate, long compId, FormAbstractEntity formAbstractEntity
            , FormSubjectEntity formSubjectEntity) {
        this.positionId = positionId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.compId = compId;
        this.compId = compId;
        this.formAbstractEntity = formAbstractEntity;
        this.formSubjectEntity = formSubjectEntity;
        keepValues();
        presenter.getDataList();
    }

    /**
     * Leaves every filter at its default of 0 or null; onCreate fills them only when arguments are
     * present.
     */
    public AccountingEntryFragment() {
    }


    /**
     * The values are also kept in the arguments, so a fragment the system recreates through the
     * empty constructor gets them back in onCreate.
     */
    public AccountingEntryFragment(long positionId, long gradeId, String startDate, String endDate, long id, FormAbstractEntity formAbstractEntity
            , FormSubjectEntity formSubjectEntity) {
        this.positionId = positionId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.compId = id;
        this.compId = id;
        this.formAbstractEntity = formAbstractEntity;
        this.formSubjectEntity = formSubjectEntity;
        keepValues();
    }

    /**
     * A new Bundle replaces any earlier arguments, and its keys must match those read in onCreate.
     */
    private void keepValues() {
        Bundle args = new Bundle();
        args.putLong("positionId", positionId);
        args.putLong("gradeId", gradeId);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putLong("compId", compId);
        args.putParcelable("formAbstractEntity", formAbstractEntity);
        args.putParcelable("formSubjectEntity", formSubjectEntity);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the filters stay 0 or null, and getParam then sends "0" and "null".
        if (getArguments() != null) {
            positionId = getArguments().getLong("positionId");
            gradeId = getArguments().getLong("gradeId");
            startDate = getArguments().getString("startDate");
            endDate = getArguments().getString("endDate");
            compId = getArguments().getLong("compId");
            formAbstractEntity = getArguments().getParcelable("formAbstractEntity");
            formSubjectEntity = getArguments().getParcelable("formSubjectEntity");
        }
    }


    @Override
    public void Success(AccountBean data, int state) {
        this.accountBean = data;
        switch (state) {
            //默认加载
            case 1:
                // Skips the view update when initData has not yet built the adapter.
                if (adapter != null) {
                    if (data.getData() == null || data.getData().size() == 0) {
                        mRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                    // The quick adapter treats null as an empty list, and the empty view set in
                    // initData then shows.
                    adapter.setNewData(data.getData());
                }
                break;
            //下拉刷新
            case 2:
                if (adapter != null) {
                    if (data.getData() == null || data.getData().size() == 0) {
                        mRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                    adapter.setNewData(data.getData());
                    // Ends the refresh header after 2000 ms, and setNoMoreData(false) clears an
                    // earlier no-more-data state.
                    mRefreshLayout.finishRefresh(2000);
                    mRefreshLayout.setNoMoreData(false);

                }
                break;
            //上拉加载
            case 3:
                // An empty page marks the end of the list; otherwise the page is appended and
                // loading ends after 2000 ms.
                if (data.getData() == null || data.getData().size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(data.getData());
                    mRefreshLayout.finishLoadMore(2000);
                }
                break;
        }
    }

    @Override
    public void Error(String msg, int state) {
        ToastUtils.showToast(msg);
        // state is the error code from the network layer, not the request kind, so the refresh
        // is always finished.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public Map<String, String> getParam() {
        // Each value becomes text through + "": a gradeId of 12 gives "12", and a null startDate
        // gives "null".
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("GradeId", gradeId + "");
        mapInfo.put("StartDate", startDate + "");
        mapInfo.put("EndDate", endDate + "");
        mapInfo.put("PositionId", positionId + "");
        return mapInfo;
    }

    /**
     * Keeps the order of the full list and matches titles by case-sensitive substring. New lists
     * are built on each call, so the click handler's reference check always sees the latest
     * filter.
     */
    private void getSearchData(String str) {
        // 列表尚未加载时无可搜索的数据
        if (accountBean == null || accountBean.getData() == null) {
            return;
        }
        List<AccountBean.DataBean> data = accountBean.getData();
        dataSea = new ArrayList<>();
        positions = new ArrayList<>();
        int i = 0;
        for (AccountBean.DataBean dataBean : data) {
            if (dataBean.getTitle().contains(str)) {
                dataSea.add(dataBean);
                positions.add(i);
            }
            i++;
        }
        // When nothing matches, the adapter gets an empty list and shows its empty view.
        adapter.setNewData(dataSea);
    }

    /**
     * A Handler without a looper argument binds to the looper of the thread that creates the
     * fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EDIT_UNCHANGE:
                    // 显示正常
                    editText.setHint("搜索业务名称");
                    // 刷新适配器
                    if (accountBean != null) {
                        adapter.setNewData(accountBean.getData());
                    }
                    break;
            }
        }
    };
    @Override
    public void onClick(View view) {
        // Both cases cast the host to MainDrawerActivity, so any other host would throw
        // ClassCastException.
        switch (view.getId()) {
            case R.id.tv_role_cha:
                activity = ((MainDrawerActivity) getActivity());
                activity.openRolePopup();
                break;
            case R.id.tv_do_cha:
                activity = ((MainDrawerActivity) getActivity());
                activity.initLeftMenu();
                break;
        }
    }

    /**
     * 关闭键盘
     */
    public void closedKeyboard() {
        // Needs the fragment to be attached, since it calls getActivity(), and uses the search
        // box's window token to pick the keyboard to hide.
        InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 清空搜索框
     */
    public void clearKeyboard() {
        // Setting empty text also runs onTextChanged, which posts EDIT_UNCHANGE and restores the
        // full list.
        editText.setText("");
        editText.setHint("搜索业务名称");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BoolBean4 boolBean) {
        if (adapter != null) {
            tv_1.setText(String.format(mActivity.getResources().getString(R.string.str_empty_tip), boolBean.getPostionName()));
        }
        EventBus.getDefault().removeStickyEvent(boolBean);
        presenter.getDataList();
    }
}
