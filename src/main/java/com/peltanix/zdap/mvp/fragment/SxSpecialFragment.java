/*
 * Shows a paged list of training cases that can be narrowed by two drop-down filters (industry and
 * direction) and a debounced keyword search. The chosen filter names, the keyword and the page
 * counter are fields that getCaseinfoByStu turns into the request map whenever the presenter asks
 * for it. Each change resets page to 1 and calls a presenter method, and replies come back through
 * Success or Result, which replace or append rows depending on their type. initData must run after
 * onCreateView has inflated the layout, because every view lookup reads from it. Filter choices
 * reach the two popups later, through getData.
 */
package com.peltanix.zdap.mvp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SxSpecialAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BTaskPopupBean;
import com.peltanix.zdap.entity.IsShowBean;
import com.peltanix.zdap.entity.SxRelaseBean;
import com.peltanix.zdap.mvp.activity.PracticalTaskListActivity;
import com.peltanix.zdap.mvp.contract.TrainingCasesContract;
import com.peltanix.zdap.mvp.presenter.TrainingCasesPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.BTaskPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares one list adapter between first load, filters, search, pull-to-refresh and load more, so
 * any reply of type 1 or 2 replaces whatever rows were shown before.
 */
public class SxSpecialFragment extends BaseFragment<TrainingCasesPresenter> implements TrainingCasesContract.View {


    /**
     * Root inflated in onCreateView; initViews finds every child view through it.
     */
    private View view;
    private RecyclerView sx_special_rv;
    private SxSpecialAdapter sxRelaseAdapter;
    private LinearLayoutManager layoutManager;
    private SxRelaseBean sxRelaseBean;
    /**
     * 1-based page sent as pageIndex. Filters, search and refresh set it to 1, and load more
     * raises it before its request.
     */
    private int page = 1;
    private final int MAX_PAGE = 10;
    private SmartRefreshLayout refreshLayout;
    private ImageView sx_special_img;
    private TextView sx_special_tv;
    private RelativeLayout sx_special_btn;
    private BTaskPopup bTaskPopup;
    /**
     * Latest non-empty text typed in the search box. It is not cleared when the box is emptied, so
     * the search button or Enter can still send the old text.
     */
    private String searchStr;
    private TextView sx_special_search_btn;
    private EditText sx_special_search_edit;
    private ImageView sx_special_search_del;
    private ImageView sx_special_search_img;
    private LinearLayout sx_special_search_ll;
    private LinearLayout sx_special_shaixuanlan;
    private ImageView sx_special_zt_img;
    private TextView sx_special_zt_tv;
    private RelativeLayout sx_special_zt_btn;
    private BTaskPopup bTaskPopup1;
    /**
     * Holds at most one direction name; an empty list means no direction filter.
     */
    private List<String> sxTypeNames;
    /**
     * Holds at most one industry name; empty means no industry filter.
     */
    private List<String> industryNames;
    private List<SxRelaseBean.DataBean> shixunList;
    private List<SxRelaseBean.DataBean> dataSea;
    private List<Integer> positions;
    /**
     * True while the search box holds text; pull-to-refresh then skips reloading.
     */
    private boolean isSearch = false;
    private BTaskPopupBean bTaskPopupBean;
    /**
     * Keyword sent with each request; it stays null until the first search, and an emptied box
     * sets it to "".
     */
    private String keyword;
    private int loginType;


    @Override
    public TrainingCasesPresenter createPresenter() {
        return new TrainingCasesPresenter();
    }

    /**
     * Builds and returns a new fragment, not this one, with the string stored under "param" in its
     * arguments.
     */
    public SxSpecialFragment getInstand(String param) {
        SxSpecialFragment sxSpecialFragment = new SxSpecialFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        sxSpecialFragment.setArguments(args);
        return sxSpecialFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null parent means layout attributes on the root of fragment_sx_special are not
        // applied against a container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_sx_special, null);
        return view;
    }

    @Override
    public View initView() {
        // The layout comes from onCreateView, so nothing is returned here.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: initRv needs the views from initViews, and initLsn needs both those views
        // and the adapter from initRv.
        initViews();
        initRv();
        initLsn();
        loadTrainingCasesData();
        search();
        initSpinner();

    }



    private void initSpinner() {
        // The reply arrives in getData, which fills both popups.
        presenter.GetFilterParameters();
    }


    private void initViews() {
        sx_special_rv = (RecyclerView) view.findViewById(R.id.sx_special_rv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        sx_special_search_btn = (TextView) view.findViewById(R.id.sx_special_search_btn);
        sx_special_search_edit = (EditText) view.findViewById(R.id.sx_special_search_edit);
        sx_special_search_del = (ImageView) view.findViewById(R.id.sx_special_search_del);
        sx_special_search_ll = (LinearLayout) view.findViewById(R.id.sx_special_search_ll);
        sx_special_search_img = (ImageView) view.findViewById(R.id.sx_special_search_img);
        sx_special_zt_img = (ImageView) view.findViewById(R.id.sx_special_zt_img);
        sx_special_zt_tv = (TextView) view.findViewById(R.id.sx_special_zt_tv);
        sx_special_zt_btn = (RelativeLayout) view.findViewById(R.id.sx_special_zt_btn);
        sx_special_img = (ImageView) view.findViewById(R.id.sx_special_img);
        sx_special_tv = (TextView) view.findViewById(R.id.sx_special_tv);
        sx_special_btn = (RelativeLayout) view.findViewById(R.id.sx_special_btn);
        sx_special_shaixuanlan = (LinearLayout) view.findViewById(R.id.sx_special_shaixuanlan);

        // bTaskPopup lists industries and bTaskPopup1 lists directions; each one only acts on its
        // own callback variant.
        bTaskPopup = new BTaskPopup(getActivity());
        bTaskPopup1 = new BTaskPopup(getActivity());


        sxTypeNames = new ArrayList<>();
        industryNames = new ArrayList<>();
        bTaskPopup.setOnItemClick(new BTaskPopup.OnItemClick() {
            @Override
            public void onItemClick(int i, BTaskPopupBean.DataBean.IndustryListBean industryListBean) {
                industryNames.clear();
                // Picking the all-industries entry leaves the list empty, so the request carries
                // no industry filter.
                if (!"全部行业".equals(industryListBean.getName())) {
                    industryNames.add(industryListBean.getName());

                }
                // Reloads from the first page.
                page = 1;
                // Requests page 1 with the new industry, the current direction and the current
                // keyword.
                presenter.GetSchoolOrderCaseListByStu();
                sx_special_tv.setText(industryListBean.getName());


            }

            @Override
            public void onItemClick(int i, BTaskPopupBean.DataBean.SxListBean sxListBean) {

            }
        });
        bTaskPopup1.setOnItemClick(new BTaskPopup.OnItemClick() {
            @Override
            public void onItemClick(int i, BTaskPopupBean.DataBean.IndustryListBean industryListBean) {

            }

            @Override
            public void onItemClick(int i, BTaskPopupBean.DataBean.SxListBean sxListBean) {
                sxTypeNames.clear();
                // Same rule as the industry popup: the all-directions entry clears the direction
                // filter.
                if (!"全部方向".equals(sxListBean.getName())) {
                    sxTypeNames.add(sxListBean.getName());
                }
                page = 1;
                presenter.GetSchoolOrderCaseListByStu();
                sx_special_zt_tv.setText(sxListBean.getName());


            }
        });
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sx_special_rv.setLayoutManager(layoutManager);
        // Starts with no rows; the first reply fills it.
        sxRelaseAdapter = new SxSpecialAdapter(null);
        sx_special_rv.setAdapter(sxRelaseAdapter);


    }

    private void initLsn() {
        sxRelaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PracticalTaskListActivity.class);
                // Reads from the adapter's current rows, so the position matches what is shown
                // after a filter or search.
                List<SxRelaseBean.DataBean> data = sxRelaseAdapter.getData();
                intent.putExtra("caseId", data.get(position).getCaseId());
                intent.putExtra("caseName", data.get(position).getCaseName());
                intent.putExtra("moduleType", data.get(position).getModuleType());
                intent.putExtra("ExamType", 0);
                intent.putExtra("isFullCase", 1);
                // Posted sticky before the activity starts, so a subscriber that registers later
                // still receives it.
                EventBusUtils.postSticky(new IsShowBean(false));
                startActivity(intent);
            }
        });
        // One listener class handles all five buttons by switching on the view id.
        sx_special_search_del.setOnClickListener(new SxRelaseOnClickLsn());
        sx_special_search_btn.setOnClickListener(new SxRelaseOnClickLsn());
        sx_special_search_img.setOnClickListener(new SxRelaseOnClickLsn());
        sx_special_btn.setOnClickListener(new SxRelaseOnClickLsn());
        sx_special_zt_btn.setOnClickListener(new SxRelaseOnClickLsn());
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Either popup closing resets both labels and both icons to grey, whichever one
                // was open.
                sx_special_zt_tv.setTextColor(Color.parseColor("#666666"));
                sx_special_zt_img.setColorFilter(Color.parseColor("#8894A2"));
                sx_special_tv.setTextColor(Color.parseColor("#666666"));
                sx_special_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });
        bTaskPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sx_special_zt_tv.setTextColor(Color.parseColor("#666666"));
                sx_special_zt_img.setColorFilter(Color.parseColor("#8894A2"));
                sx_special_tv.setTextColor(Color.parseColor("#666666"));
                sx_special_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });
        sx_special_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each keystroke cancels the pending search and schedules a new one 600
                // ms later. For example, typing "a" then "b" 200 ms apart cancels the first
                // message, so only one search for "ab" runs, about 800 ms after the first key.
                if (s.length() > 0) {
                    mhandler.removeMessages(14);
                    searchStr = s.toString();
                    isSearch = true;
                    mhandler.sendEmptyMessageDelayed(14, 600);
                } else {
                    // An emptied box schedules message 15, which reloads with an empty keyword and
                    // flips the button to cancel.
                    mhandler.removeMessages(15);
                    isSearch = false;
                    mhandler.sendEmptyMessageDelayed(15, 600);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //判断是否是搜索
                if (!isSearch) {
                    //刷新数据
                    refreshData(refreshLayout);

                } else {
                    //搜索不进行加载
                    refreshLayout.finishRefresh(2000);
                    refreshLayout.setNoMoreData(false);//恢复上拉状态
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request so getCaseinfoByStu sends the next page; it is
                // lowered back if that page fails, not if it comes back empty.
                page++;
                loadTrainingCasesDataLoadMore();
            }
        });

    }

    /**
     * Re-enables load more, which a no-more-data footer may have blocked, then asks again from
     * page 1.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);//开启上拉加载更多
        loadTrainingCasesDataRef();
    }


    /**
     * If the reply or its data is null, nothing changes, and a running refresh or load more is not
     * finished here.
     */
    @Override
    public void Success(String result, int type) {
        SxRelaseBean sxRelaseBean = baseGson.fromJson(result, SxRelaseBean.class);
        if (sxRelaseBean != null && sxRelaseBean.getData() != null) {
            this.sxRelaseBean = sxRelaseBean;
            // Type 1 replaces the rows, type 2 replaces them and ends the refresh, and type 3
            // appends a page.
            switch (type) {
                case 1:
                    refreshLayout.setNoMoreData(false);
                    if (sxRelaseBean.getData().size() > 0) {
                        sxRelaseAdapter.setNewData(sxRelaseBean.getData());
                    } else {
                        sxRelaseAdapter.setNewData(new ArrayList<>());
                        // An empty reply clears the old rows and shows the empty view in place of
                        // the list.
                        sxRelaseAdapter.setEmptyView(getEmptyView());
                    }
                    break;
                case 2:
                    if (sxRelaseBean.getData().size() > 0) {
                        sxRelaseAdapter.setNewData(sxRelaseBean.getData());
                    } else {
                        sxRelaseAdapter.setNewData(new ArrayList<>());
                        sxRelaseAdapter.setEmptyView(getEmptyView());
                    }
                    refreshLayout.finishRefresh(2000);
                    refreshLayout.setNoMoreData(false);
                    break;
                case 3:
                    // Only the size test can fail here, since the outer check already rules out
                    // null. For example, 25 rows at pageSize 10 come back as pages of 10, 10 and
                    // 5, all appended; page 4 returns none and ends load more with the
                    // no-more-data footer.
                    if (sxRelaseBean != null && sxRelaseBean.getData() != null && sxRelaseBean.getData().size() != 0) {
                        sxRelaseAdapter.addData(sxRelaseBean.getData());
                        refreshLayout.finishLoadMore(2000);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        }
    }

    /**
     * Handles replies exactly like Success, but also keeps the received rows in shixunList.
     */
    @Override
    public void Result(String result, int type) {
        SxRelaseBean sxRelaseBean = baseGson.fromJson(result, SxRelaseBean.class);
        if (sxRelaseBean != null && sxRelaseBean.getData() != null) {
            this.sxRelaseBean = sxRelaseBean;
            shixunList = sxRelaseBean.getData();
            switch (type) {
                case 1:
                    refreshLayout.setNoMoreData(false);
                    if (sxRelaseBean.getData().size() > 0) {
                        sxRelaseAdapter.setNewData(sxRelaseBean.getData());
                    } else {
                        sxRelaseAdapter.setNewData(new ArrayList<>());
                        sxRelaseAdapter.setEmptyView(getEmptyView());
                    }
                    break;
                case 2:
                    if (sxRelaseBean.getData().size() > 0) {
                        sxRelaseAdapter.setNewData(sxRelaseBean.getData());
                    } else {
                        sxRelaseAdapter.setNewData(new ArrayList<>());
                        sxRelaseAdapter.setEmptyView(getEmptyView());
                    }
                    refreshLayout.finishRefresh(2000);
                    refreshLayout.setNoMoreData(false);
                    break;
                case 3:
                    if (sxRelaseBean != null && sxRelaseBean.getData() != null && sxRelaseBean.getData().size() != 0) {
                        sxRelaseAdapter.addData(sxRelaseBean.getData());
                        refreshLayout.finishLoadMore(2000);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        }
    }

    /**
     * Both popups are built from the same reply, the industry list through initAllRv and the
     * direction list through initAllRv1. A null reply leaves them unfilled.
     */
    @Override
    public void getData(BTaskPopupBean bTaskPopupBean) {
        if (bTaskPopupBean != null && bTaskPopupBean.getData() != null) {
            this.bTaskPopupBean = bTaskPopupBean;
            bTaskPopup.initAllRv(bTaskPopupBean.getData());
            bTaskPopup1.initAllRv1(bTaskPopupBean.getData());
        }
    }

    @Override
    public void Error(String msg, int type) {
        // Ends a running refresh and re-allows load more on any error type. type is the error
        // code, not the request kind, so a failed load more is told by the layout's state: its
        // page is taken back and its footer finished.
        if (refreshLayout.getState() == RefreshState.Loading) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
        refreshLayout.finishRefresh(2000);
        refreshLayout.setNoMoreData(false);
    }

    /**
     * This screen builds its request only through getCaseinfoByStu.
     */
    @Override
    public Map<String, String> getCaseinfo() {
        return null;
    }

    /**
     * For example, page 2 with industry "X", no direction and no search yet gives pageIndex "2",
     * pageSize "10", orderby "0", industryNames an Object[] of {"X"}, sxTypeNames an empty array,
     * and keyword null. Because toArray copies the lists, later filter picks do not change a map
     * that has already been built.
     */
    @Override
    public Map<String, Object> getCaseinfoByStu() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", "" + page);
        map.put("pageSize", "10");
        map.put("orderby", "0");
        if (industryNames != null) {
            map.put("industryNames", industryNames.toArray());
        }
        map.put("keyword", keyword);
        if (sxTypeNames != null) {
            map.put("sxTypeNames", sxTypeNames.toArray());

        }

        return map;
    }

    /**
     * Used by the debounce handler, the search button and Enter; it keeps the current filters and
     * starts again from page 1.
     */
    private void getSearchData(String s) {
        this.keyword = s;
        page = 1;
        presenter.GetSchoolOrderCaseListByStu();
    }

    private void loadTrainingCasesData() {
        // loginType comes from shared preferences with default 0. Values 1 and 2 make the same
        // call, and any other value sends no request at all.
        loginType = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0);

        if (loginType == 1) {
            presenter.GetSchoolOrderCaseListByStu();

        } else if (loginType == 2) {
            presenter.GetSchoolOrderCaseListByStu();
        }
    }
    /**
     * Same loginType rule, using the refresh variant of the request.
     */
    private void loadTrainingCasesDataRef() {
        loginType = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0);

        if (loginType == 1) {
            presenter.GetSchoolOrderCaseListByStuRef();

        } else if (loginType == 2) {
            presenter.GetSchoolOrderCaseListByStuRef();
        }
    }
    /**
     * Same loginType rule, using the load-more variant; page has already been raised by the
     * caller.
     */
    private void loadTrainingCasesDataLoadMore() {
        loginType = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0);

        if (loginType == 1) {
            presenter.GetSchoolOrderCaseListByStuLoadMore();

        } else if (loginType == 2) {
            presenter.GetSchoolOrderCaseListByStuLoadMore();
        }
    }

    /**
     * Runs on the main thread for Long events on the bus; only the value 3 triggers a full refresh
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Long id) {
        if (id == 3) {
            refreshData(refreshLayout);
        }
    }

    class SxRelaseOnClickLsn implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.sx_special_btn:
                    // The popup opens only when it is not already showing and turns its label red;
                    // the dismiss listener turns it grey again.
                    if (!bTaskPopup.isShowing()) {
                        bTaskPopup.showAsDropDown(sx_special_btn);
                        sx_special_tv.setTextColor(Color.parseColor("#F44235"));
                        sx_special_img.setColorFilter(Color.parseColor("#F44235"));
                    }
                    break;
                case R.id.sx_special_zt_btn:
                    if (!bTaskPopup1.isShowing()) {
                        bTaskPopup1.showAsDropDown(sx_special_zt_btn);
                        sx_special_zt_tv.setTextColor(Color.parseColor("#F44235"));
                        sx_special_zt_img.setColorFilter(Color.parseColor("#F44235"));
                    }
                    break;
                case R.id.sx_special_search_img:
                    // Swaps the filter bar for the search bar and brings up the keyboard on the
                    // search box.
                    sx_special_shaixuanlan.setVisibility(View.GONE);
                    sx_special_search_ll.setVisibility(View.VISIBLE);
                    showInput(sx_special_search_edit);
                    break;
                case R.id.sx_special_search_btn:
                    // The button text acts as a mode flag that the handler sets: "取消" closes the
                    // search bar, and any other text runs a search with searchStr.
                    if (sx_special_search_btn.getText().equals("取消")) {
                        sx_special_search_ll.setVisibility(View.GONE);
                        sx_special_shaixuanlan.setVisibility(View.VISIBLE);
                        hideInput();
                    } else {
                        getSearchData(searchStr);
                    }

                    break;
                case R.id.sx_special_search_del:
                    // Emptying the box fires the watcher's empty branch, which reloads with an
                    // empty keyword after 600 ms. Meanwhile the rows from the last stored reply
                    // are shown again at once.
                    sx_special_search_edit.setText("");
                    if (sxRelaseBean != null) {
                        sxRelaseAdapter.setNewData(sxRelaseBean.getData());
                    }
                    break;
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 14:
                    sx_special_search_btn.setText("搜索");
                    getSearchData(searchStr);
                    break;
                case 15:
                    sx_special_search_btn.setText("取消");
                    getSearchData("");
                    hideInput();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Drops any pending search messages so none of them touches the views after they are gone.
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void search() {
        sx_special_search_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter (key down only) hides the keyboard and searches at once. Returning false
                // lets the EditText handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager aa = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (aa.isActive()) {
                        aa.hideSoftInputFromWindow(
                                sx_special_search_edit.getApplicationWindowToken(), 0);
                    }
                    getSearchData(searchStr);
                }
                return false;

            }
        });
    }

    public void hideInput() {

        View view;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view; in that case the keyboard
        // is left alone.
        if ((view = getActivity().getWindow().peekDecorView()) != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //显示输入法
    public void showInput(EditText inputServer) {
        inputServer.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only when it is
        // hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

}
