/*
 * Shows a list of audit items for one position and date range, lets the user filter it by title,
 * and opens a detail activity for a tapped item. The values it needs are stored in the fragment
 * arguments and read back in onCreate, so a recreated fragment still has them. initData wires the
 * views and asks the presenter for the list, which the presenter builds from getParam. Success
 * receives each response with a code that picks first load, refresh or append, and stores it as
 * the list that search and clicks work on. Sticky EventBus events change the empty-page tip and
 * reload the list.
 */
package com.peltanix.zdap.mvp.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CashierAuditAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.CashierAuditEntity;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.postbean.BoolBean5;
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.mvp.activity.CashierCheckWebActivity;
import com.peltanix.zdap.mvp.activity.MainDrawerActivity;
import com.peltanix.zdap.mvp.contract.CashierAuditContract;
import com.peltanix.zdap.mvp.presenter.CashierAuditPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierAuditFragment extends BaseFragment<CashierAuditPresenter> implements CashierAuditContract.View, View.OnClickListener {


    /**
     * Root view inflated by initView; every findViewById in this class goes through it, so it must
     * be set before initData or initLsn run.
     */
    private View mineView;
    private long positionId;
    private long gradeId;
    private String startDate;
    private String endDate;
    private long caseId;
    private long examId;
    private MainDrawerActivity mainDrawerActivity;
    private int type;
    /**
     * Latest response from Success, replaced on every callback including the append case; search,
     * item clicks and the isLast check all read this one object.
     */
    private CashierAuditEntity cashierAuditEntity;
    private RecyclerView recyclerView;
    private CashierAuditAdapter adapter;
    private SmartRefreshLayout mRefreshLayout;
    private int PageIndex = 1;
    /**
     * For each entry of dataSea, its index in cashierAuditEntity's data at search time. For
     * example, filtering [A, B, C] with a term matching B and C gives dataSea [B, C] and positions
     * [1, 2].
     */
    private List<Integer> positions;
    /**
     * Current search result list; the click listener compares it by reference with the adapter's
     * data to tell whether filtered results are on screen.
     */
    private List<CashierAuditEntity.DataBean> dataSea;
    private ConstraintLayout emptyView;
    private ImageView iv_no_data1;
    private TextView tv_1;
    private TextView tv_4;
    private TextView tv_role_cha;
    private TextView tv_do_cha;
    private ConstraintLayout search_cl;
    private EditText editText;
    /**
     * Last non-empty text seen by the text watcher; the search key on the keyboard filters with
     * this value, not with a fresh read of the field.
     */
    private String searchStr;

    private final int EDIT_UNCHANGE = 1488;
    private String auditType;
    private FormAbstractEntity formAbstractEntity;
    private FormSubjectEntity formSubjectEntity;
    /**
     * Built with the no-argument Handler constructor, so it runs messages on the Looper of the
     * thread that constructs the fragment. On EDIT_UNCHANGE it restores the hint and the full list
     * and hides the no-result views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EDIT_UNCHANGE://编辑无变化
                    editText.setHint("搜索业务名称");
                    // Before the first response there is no full list to restore, so only the
                    // views are reset.
                    if (cashierAuditEntity != null)
                        adapter.setNewData(cashierAuditEntity.getData());
                    tv_4.setVisibility(View.GONE);
                    iv_no_data1.setVisibility(View.GONE);
                    break;

            }

        }
    };

    public CashierAuditFragment() {

    }

    /**
     * Stores the values and copies them into the arguments, so they survive the system recreating
     * the fragment through the empty constructor.
     */
    public CashierAuditFragment(long positionId, long gradeId, String startDate, String endDate, long caseId, long examId, int type, String auditType, FormAbstractEntity formAbstractEntity, FormSubjectEntity formSubjectEntity) {
        this.positionId = positionId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.caseId = caseId;
        this.examId = examId;
        this.type = type;
        this.auditType = auditType;
        this.formAbstractEntity = formAbstractEntity;
        this.formSubjectEntity = formSubjectEntity;
        keepValues();
    }

    /**
     * Same as the constructor but also reloads the list right away, so it needs presenter to be
     * set already; calling it before the presenter exists fails.
     */
    public void setCashierAuditFragment(long positionId, long gradeId, String startDate, String endDate, long caseId, long examId, int type, String auditType, FormAbstractEntity formAbstractEntity, FormSubjectEntity formSubjectEntity) {
        this.positionId = positionId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.caseId = caseId;
        this.examId = examId;
        this.type = type;
        this.auditType = auditType;
        this.formAbstractEntity = formAbstractEntity;
        this.formSubjectEntity = formSubjectEntity;
        keepValues();
        presenter.getCashierAuditListData();
    }

    /**
     * Keeps the values in the arguments, so a fragment the system recreates with the empty
     * constructor gets them back in onCreate.
     */
    private void keepValues() {
        Bundle args = new Bundle();
        args.putLong("positionId", positionId);
        args.putLong("gradeId", gradeId);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putLong("caseId", caseId);
        args.putLong("examId", examId);
        args.putInt("type", type);
        args.putString("auditType", auditType);
        args.putParcelable("formAbstractEntity", formAbstractEntity);
        args.putParcelable("formSubjectEntity", formSubjectEntity);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when neither the value constructor nor the setter has run; the
        // fields then keep their defaults of zero and null.
        if (getArguments() != null) {
            positionId = getArguments().getLong("positionId");
            gradeId = getArguments().getLong("gradeId");
            startDate = getArguments().getString("startDate");
            endDate = getArguments().getString("endDate");
            caseId = getArguments().getLong("caseId");
            examId = getArguments().getLong("examId");
            type = getArguments().getInt("type");
            // auditType is later passed to Integer.parseInt in Success, so it must be a numeric
            // string by the time data arrives or a NumberFormatException is thrown.
            auditType = getArguments().getString("auditType");
            formAbstractEntity = getArguments().getParcelable("formAbstractEntity");
            formSubjectEntity = getArguments().getParcelable("formSubjectEntity");
        }
    }


    @Override
    public CashierAuditPresenter createPresenter() {
        return new CashierAuditPresenter();
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bill_check_complete1, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        // Registration pairs with the unregister in onDestroy. Both subscribers are sticky, so
        // events posted before this call can arrive during it, before the views below are looked
        // up.
        EventBus.getDefault().register(this);
        recyclerView = mineView.findViewById(R.id.recyclerView);
        mRefreshLayout = mineView.findViewById(R.id.refreshLayout);
        emptyView = mineView.findViewById(R.id.emptyView);
        search_cl = mineView.findViewById(R.id.search_cl);
        editText = mineView.findViewById(R.id.search_cl_edit_tv);

        // A staggered grid with a single span behaves as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The request is sent before the adapter is created a few lines below; Success's
        // first-load case uses the adapter without a null check, so it depends on the response
        // arriving after that.
        presenter.getCashierAuditListData();
        initLsn();
        initRefresh();
        adapter = new CashierAuditAdapter(R.layout.item_bill, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Either the full list or dataSea, whichever the adapter currently shows.
            List<CashierAuditEntity.DataBean> data = this.adapter.getData();
            // A search result's position is mapped back to its index in the full list, which is
            // the list the detail screen receives.
            int fullPosition = data == dataSea ? positions.get(position) : position;
                Intent intent = new Intent(getActivity(), CashierCheckWebActivity.class);
                intent.putExtra("cashierAuditEntity", cashierAuditEntity);
                // The question id comes from the displayed item at the tapped position, while the
                // position sent below is the index in the full list.
                intent.putExtra("QuestionId", data.get(position).getQuestionId());
                intent.putExtra("type", type);
                intent.putExtra("positionId", positionId);
                intent.putExtra("quesitionPosition", fullPosition);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("examId", examId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("formAbstractEntity", formAbstractEntity);
                intent.putExtra("formSubjectEntity", formSubjectEntity);
                intent.putExtra("id", caseId);
            // Marks the item as the last of the full list. For example, with 5 items and search
            // positions [1, 4], tapping the second result gives fullPosition 4, which equals 5 -
            // 1, so isLast is set; otherwise the extra is left out.
            if (fullPosition == cashierAuditEntity.getData().size() - 1) {
                intent.putExtra("isLast", true);
            }


            startActivity(intent);
            // Clearing the text fires onTextChanged with length zero, which posts EDIT_UNCHANGE
            // and puts the full list back for when the user returns.
            clearKeyboard();
            closedKeyboard();
        });
        mRefreshLayout.setEnableLoadMore(false);
        search_cl.setVisibility(View.VISIBLE);

    }

    /**
     * 初始化事件
     */
    private void initLsn() {
        tv_1 = mineView.findViewById(R.id.tv_1);
        tv_4 = mineView.findViewById(R.id.tv_4);
        iv_no_data1 = mineView.findViewById(R.id.iv_no_data1);
        tv_role_cha = mineView.findViewById(R.id.tv_role_cha);
        tv_do_cha = mineView.findViewById(R.id.tv_do_cha);
        tv_role_cha.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_do_cha.setOnClickListener(this);
        // Only "0" and "1" set the tip text and the role-change button; any other value leaves the
        // layout's defaults.
        if ("0".equals(auditType)) {
            tv_1.setText("您目前是 【出纳】岗位，在此页面没有任务，去尝试别的工作或更换岗位");
             tv_role_cha.setVisibility(View.GONE);
        } else if ("1".equals(auditType)) {
            tv_1.setText("您目前是 【全盘会计】岗位，在此页面没有任务，去尝试别的工作或更换岗位");
            tv_role_cha.setVisibility(View.VISIBLE);
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Empty input shows a toast and consumes the
                // action by returning true; every other case returns false and leaves it
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The emptiness check trims, but the search uses the untrimmed searchStr, so "
                    // ab " is matched as " ab " including the spaces.
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        //搜索功能
                        getSearchData(searchStr);
                    } else {
                        Toast.makeText(getContext(), "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke re-filters at once. When the field becomes empty the restore is
                // posted to the handler instead, so it runs after this callback returns.
                if (charSequence.length() > 0) {
                    searchStr = charSequence.toString();
                    //搜索功能
                    getSearchData(searchStr);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void initRefresh() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getCashierAuditListDataRef(); //上拉加载
            }
        });
        // Pull-down refresh calls the same presenter method as load more; with load more disabled,
        // refresh is the only way it runs.
        mRefreshLayout.setOnRefreshListener((r -> {
            //下滑刷新
            presenter.getCashierAuditListDataRef();
        }));
    }

    @Override
    public void Success(CashierAuditEntity cashierAuditEntity, int i) {
        this.cashierAuditEntity = cashierAuditEntity;
        // The code comes from the presenter: 0 for the first load, 1 for a refresh, 2 for loading
        // more.
        switch (i) {
            case 0://刚打开页面
                // A null or empty list hides the list container and shows the empty view;
                // otherwise the list is shown and the no-search-result views are hidden.
                if (cashierAuditEntity.getData() == null || cashierAuditEntity.getData().size() == 0) {
                    mRefreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    tv_4.setVisibility(View.GONE);
                    iv_no_data1.setVisibility(View.GONE);
                }
                adapter.setBillStatus(Integer.parseInt(auditType));
                adapter.setNewData(cashierAuditEntity.getData());
                break;
            case 1://刷新

                // The refresh path checks for a missing adapter, unlike the first-load path.
                if (adapter != null) {
                    if (cashierAuditEntity.getData() == null || cashierAuditEntity.getData().size() == 0) {
                        mRefreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        tv_4.setVisibility(View.GONE);
                        iv_no_data1.setVisibility(View.GONE);
                    }
                    adapter.setBillStatus(Integer.parseInt(auditType));
                    adapter.setNewData(cashierAuditEntity.getData());
                    // The refresh header is closed after a 2000 ms delay.
                    mRefreshLayout.finishRefresh(2000);
                    // Clears the no-more-data state that the append case sets, so loading more
                    // works again after a refresh.
                    mRefreshLayout.setNoMoreData(false);//恢复上拉状态
                }
                break;
            case 2://加载更多
                // An empty page ends loading more; a non-empty page is appended to what the
                // adapter already shows.
                if (cashierAuditEntity.getData() == null || cashierAuditEntity.getData().size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(cashierAuditEntity.getData());
                    mRefreshLayout.finishLoadMore(2000);
                }
                break;
        }

    }

    @Override
    public void Error(String message, int i) {
        ToastUtils.showToast(message);
        // Marks the refresh as failed, which stops the header animation.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public Map<String, String> getParam() {
        // Numbers and dates are turned into strings with "" +, so a null date is sent as the text
        // "null"; auditType is put in as it is and may be null.
        Map<String, String> map = new HashMap<>();
        map.put("GradeId", "" + gradeId);
        map.put("StartDate", "" + startDate);
        map.put("EndDate", "" + endDate);
        map.put("PositionId", "" + positionId);
        map.put("auditType", auditType);//{0：出纳，1：全盘会计}
        return map;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_role_cha: //更换岗位
                // The cast requires the host activity to be a MainDrawerActivity; any other host
                // throws ClassCastException.
                mainDrawerActivity = (MainDrawerActivity) getActivity();
                mainDrawerActivity.openRolePopup();
                break;
            case R.id.tv_do_cha:
                mainDrawerActivity = (MainDrawerActivity) getActivity();
                mainDrawerActivity.initLeftMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the empty-page tip from the position name and hides the role-change button. The adapter
     * check skips the view updates when the event arrives during registration, before tv_1 has
     * been found. The event is removed after handling, so it is not delivered again on a later
     * registration, and the list is reloaded in every case.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BoolBean5 boolBean5) {
        if (adapter != null) {
            tv_1.setText(String.format(mActivity.getResources().getString(R.string.str_empty_tip), (boolBean5.getPostionName())));
            tv_role_cha.setVisibility(View.GONE);
        }
        EventBus.getDefault().removeStickyEvent(boolBean5);
        presenter.getCashierAuditListData();
    }

    /**
     * Same as the handler above, but shows the role-change button.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BoolBean6 boolBean6) {
        if (adapter != null) {
            tv_1.setText(String.format(mActivity.getResources().getString(R.string.str_empty_tip), (boolBean6.getPostionName())));
            tv_role_cha.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().removeStickyEvent(boolBean6);
        presenter.getCashierAuditListData();

    }

    /**
     * 搜索功能
     */
    private void getSearchData(String searchStr) {
        // Nothing to search until a list has loaded
        if (cashierAuditEntity == null || cashierAuditEntity.getData() == null) {
            return;
        }
        List<CashierAuditEntity.DataBean> data = cashierAuditEntity.getData();
        dataSea = new ArrayList<>();
        positions = new ArrayList<>();
        int p = 0;
        for (CashierAuditEntity.DataBean checkEntity : data) {
            if (checkEntity.getTitle().contains(searchStr)) {
                dataSea.add(checkEntity);
                positions.add(p);
            }
            p++;
        }
        // With no match, the no-result text and image are shown over an empty list.
        if (dataSea.size() == 0) {
            tv_4.setVisibility(View.VISIBLE);
            iv_no_data1.setVisibility(View.VISIBLE);
        } else {
            tv_4.setVisibility(View.GONE);
            iv_no_data1.setVisibility(View.GONE);
        }
        adapter.setNewData(dataSea);
    }

    //关闭键盘事件
    public void closedKeyboard() {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the search field's window token.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    //清空编辑状态
    public void clearKeyboard() {
        // Setting empty text runs the text watcher, which posts EDIT_UNCHANGE to restore the full
        // list and the hint.
        editText.setText("");
        editText.setHint("搜索业务名称");
    }

}
