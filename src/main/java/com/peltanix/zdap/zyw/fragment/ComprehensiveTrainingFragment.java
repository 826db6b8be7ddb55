/*
 * Shows a paged list of training cases in two tabs and opens either a record screen or the case
 * screen for a tapped item. initData finds the widgets, reads the login type, asks the presenter
 * for page 1 and then wires the tabs and pull gestures. Every request goes through initListData,
 * whose source is picked by isSchool, while getMapInfo builds paging, tab and user-type values
 * from the shared fields index, caseType and type. Success and Error take each reply, replacing
 * the rows for page 1 and appending them for later pages. EventBus refresh events for the current
 * tab restart the list at page 1.
 */
package com.peltanix.zdap.zyw.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MineDutyAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.DutyTrainningBeanList;
import com.peltanix.zdap.entity.postbean.RefBean2;
import com.peltanix.zdap.mvp.activity.HistoryContactActivity;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.activity.ExamDutyCoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComprehensiveTrainingFragment extends BaseFragment<MyClassifyPresenter> implements MyClassifyContract.View {
    private View view;
    private RecyclerView recyclerView;
    /**
     * One-based page number sent as PageIndex; load-more raises it, and tab changes,
     * pull-to-refresh, refresh events and view teardown reset it to 1, while Error steps it back.
     */
    private int index = 1;
    private RefreshLayout mRefreshLayout;
    private MineDutyAdapter adapter;
    private TextView cn_sx_btn, kj_sx_btn, mn_sx_btn;
    private LinearLayout emptyView;
    /**
     * Tab filter sent as CaseType: 2 for the kj_sx_btn tab, which is the starting tab, and 3 for
     * the cn_sx_btn tab; refresh events act only when their case type equals this value.
     */
    private int caseType = 2;
    /**
     * Last parsed reply; load-more reads its page count to decide whether another page exists, and
     * while it is null load-more only stops its spinner.
     */
    private DutyTrainningBeanList dutyTrainningBeanList;
    private boolean isSchool = false;
    private TextView tv_tip1;
    private boolean isVip = false;


    /**
     * isSchool picks which presenter request loads the list; isVip only matters for the
     * closed-case check on item click. Both are also kept in the arguments for a recreated
     * fragment.
     */
    public ComprehensiveTrainingFragment(boolean isSchool, boolean isVip) {
        super();
        this.isSchool = isSchool;
        this.isVip = isVip;
        Bundle args = new Bundle();
        args.putBoolean("isSchool", isSchool);
        args.putBoolean("isVip", isVip);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; isSchool and isVip come back from the
     * arguments in onCreate.
     */
    public ComprehensiveTrainingFragment() {
        super();
    }

    /**
     * With the two-argument constructor the arguments repeat the constructor values; with the
     * no-argument constructor and no arguments both flags keep their false defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSchool = getArguments().getBoolean("isSchool");
            isVip = getArguments().getBoolean("isVip");
        }
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.activity_my_training, null);
        return view;
    }


    /**
     * Order matters: initViews finds the tab buttons and tip that initLHView then wires, and it
     * reads the login type before its first request so getMapInfo sends the right Type.
     */
    @Override
    public void initData() {
        super.initData();
        initWidget();
        initViews();
        initLHView();
    }

    private void initViews() {
        recyclerView = view.findViewById(R.id.recyclerView);
        cn_sx_btn = view.findViewById(R.id.cn_sx_btn);
        kj_sx_btn = view.findViewById(R.id.kj_sx_btn);
        mn_sx_btn = view.findViewById(R.id.mn_sx_btn);
        emptyView = view.findViewById(R.id.emptyView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        tv_tip1 = view.findViewById(R.id.tv_tip1);
        // Stored login type, 0 when unset; a value of 2 becomes Type "1" in getMapInfo, and a
        // value of 1 is one of the conditions for blocking a closed case on item click.
        type = ShareUtils.getInt(YsxApplication.getConText(),
                "loginType", 0);
        initListData();
        kj_sx_btn.setText("大数据");
        cn_sx_btn.setText("业税财");
        mn_sx_btn.setVisibility(View.GONE);
        tv_tip1.setVisibility(View.VISIBLE);
        // Registration happens on each view creation and is paired with the unregister in
        // onDestroyView.
        EventBusUtils.register(this);
    }

    /**
     * Single entry point for list requests; the page and tab it loads come from index and caseType
     * through getMapInfo, not from arguments.
     */
    private void initListData() {

        if (isSchool) {
            presenter.GetPracticeExamListByPage();
        } else {
            presenter.GetPaidJobInternshipList();
        }
    }

    private void initWidget() {
        recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
    }


    /**
     * Tab clicks, the layout manager and pull gestures are wired here, after initViews has found
     * the widgets; the first page request has already been sent by then.
     */
    protected void initLHView() {
        cn_sx_btn.setOnClickListener(view -> {
            caseType = 3;
            cn_sx_btn.setTextColor(Color.parseColor("#058CFB"));
            kj_sx_btn.setTextColor(Color.parseColor("#666666"));
            index = 1;
            tv_tip1.setVisibility(View.GONE);
            // Clearing the adapter before the reload keeps rows of the previous tab from showing
            // while page 1 of the new tab loads; nothing is cleared before a response has created
            // the adapter.
            if (adapter != null) {
                adapter.setNewData(null);
            }
            // Re-enables load-more, which the previous tab may have ended with
            // finishLoadMoreWithNoMoreData.
            mRefreshLayout.setNoMoreData(false);
            initListData();

        });


        kj_sx_btn.setOnClickListener(view -> {
            caseType = 2;
            index = 1;
            kj_sx_btn.setTextColor(Color.parseColor("#058CFB"));
            cn_sx_btn.setTextColor(Color.parseColor("#666666"));
            if (adapter != null) {
                adapter.setNewData(null);
            }
            mRefreshLayout.setNoMoreData(false);
            initListData();
            tv_tip1.setVisibility(View.VISIBLE);

        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));


        // Load-more compares the one-based index with the page count of the last reply: with 3
        // pages and index 2 it asks for page 3, and with index 3 it marks the list as finished.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (dutyTrainningBeanList != null) {
                    if (index < dutyTrainningBeanList.getPageCount()) {
                        index++;
                        initListData();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        // The refresh spinner is closed right away, before the reply arrives; Success for page 1
        // also calls finishRefresh when the adapter already exists.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            index = 1;
            initListData();
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishRefresh();
        });

    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * 收到同类型的刷新事件时重新加载第一页
     *
     * @param refBean2
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean2 refBean2) {

        // Runs on an EventBus background thread, so the page 1 request starts from that thread;
        // events for the other tab are ignored.
        if (refBean2.getCaseType() == caseType) {
            index = 1;
            initListData();
        }


    }

    int type = 0;// 当前登录用户状态，老师还是学生

    @Override
    public void Success(String s) {
        // A null parse result goes to the last branch, which shows the empty view and sets an
        // empty adapter, so the click listener below has an adapter to attach to.
        DutyTrainningBeanList list = baseGson.fromJson(s, DutyTrainningBeanList.class);

        if (list != null) {
            dutyTrainningBeanList = list;
            if (dutyTrainningBeanList.getData() != null && dutyTrainningBeanList.getData().size() > 0) {
                emptyView.setVisibility(View.GONE);
                // Page 1 replaces the rows; any other page appends them, so index 2 adds its up to
                // ten rows after the first ten.
                if (index == 1) {
                    if (adapter != null) {
                        adapter.setNewData(dutyTrainningBeanList.getData());
                        mRefreshLayout.finishRefresh();
                    } else {
                        // The first page creates the adapter, so the tab buttons clear rows only
                        // after one response.
                        adapter = new MineDutyAdapter(R.layout.item_duty, dutyTrainningBeanList.getData());
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    adapter.addData(dutyTrainningBeanList.getData());
                    mRefreshLayout.finishLoadMore();
                }

            } else {
                // An empty page closes both spinners and swaps in a new adapter over the empty
                // data, which also drops rows that earlier pages loaded.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                emptyView.setVisibility(View.VISIBLE);
                adapter = new MineDutyAdapter(R.layout.item_duty, dutyTrainningBeanList.getData());
                recyclerView.setAdapter(adapter);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            adapter = new MineDutyAdapter(R.layout.item_duty, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        }


        // The listener is set again on every reply, either replacing the earlier one on the same
        // adapter or attaching to a new adapter; it reads rows from the adapter at click time, so
        // appended pages are covered.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            List<DutyTrainningBeanList.DataBean> listData = adapter.getData();

            if (view.getId() == R.id.tv_3) {// 做题记录
                Intent mIntent1 = new Intent(getActivity(), HistoryContactActivity.class);
                mIntent1.putExtra("ExamId", listData.get(position).getExamId());
                mIntent1.putExtra("isSchool", isSchool);
                mIntent1.putExtra("caseType", caseType);
                mIntent1.putExtra("Name", listData.get(position).getName());
                // RollUpType arrives as a string and must hold a decimal integer, since
                // Integer.parseInt throws NumberFormatException otherwise; the same holds for the
                // case screen below.
                mIntent1.putExtra("RollUpType", Integer.parseInt(listData.get(position).getRollUpType()));
                startActivity(mIntent1);
            } else {
                // A closed case is blocked only when all four conditions hold: item closed, login
                // type 1, school list and VIP; a closed case in a non-VIP list still opens.
                if (listData.get(position).isClose()&&type == 1 && isSchool && isVip) {
                    ToastUtils.showToast("实训已被教师关闭");
                    return;
                }

                Intent mIntent = new Intent(getActivity(),
                        ExamDutyCoreActivity.class);
                mIntent.putExtra("Name", listData.get(position).getName());// 案例名称

                // The material file link is passed only when StringUtil reports it non-empty, so
                // otherwise the case screen receives no Url extra.
                if (StringUtil.isNotEmpty(listData.get(position).getBGFileUrl(), true)) {
                    mIntent.putExtra("Url", listData.get(position).getBGFileUrl());// 案例资料文件
                }
                mIntent.putExtra("isAnswerClose",listData.get(position).isAnswerClose());// 是否关闭开启
                mIntent.putExtra("caseType", caseType);
                mIntent.putExtra("isMine", true);

                mIntent.putExtra("examId", listData.get(position).getExamId());
                mIntent.putExtra("RollUpType", Integer.parseInt(listData.get(position).getRollUpType()));//录排、排版状态

                mIntent.putExtra("Mode", 1);
                mIntent.putExtra("caseId", listData.get(position).getCaseId());
                mIntent.putExtra("gradeId", listData.get(position).getGradeId());// 点击人在该任务下的成绩id
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void Error(String msg, int flag) {
        // A failed later page steps the index back, so the next pull asks for that page again.
        if (index > 1) {
            index--;
        }
        // Both spinners are closed whichever gesture started the failed request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // An adapter is created if none exists, so later replies and clicks have one; the empty
        // view shows only when no rows are loaded.
        if (adapter == null) {
            adapter = new MineDutyAdapter(R.layout.item_duty, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        }
        if (adapter.getData().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the request values from the shared fields; with index 2 on the cn_sx_btn tab it
     * yields PageIndex "2", PageSize "10" and CaseType "3".
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("PageIndex", index + "");
        map.put("PageSize", "10");
        map.put("CaseType", caseType + "");
        Log.i("hello", "2  caseType=" + caseType);

        // Only login type 2 sends Type "1"; every other value, including the default 0, sends "0".
        if (type == 2) {
            map.put("Type", "1");// 1 老师  0学生

        } else {
            map.put("Type", "0");// 1 老师  0学生
        }


        return map;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);

    }

    /**
     * Releases the view references and the adapter, and empties the data list of the last reply
     * before dropping it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews registers again when the view is made again.
        EventBusUtils.unregister(this);

        kj_sx_btn = null;
        cn_sx_btn = null;


        view = null;
        recyclerView = null;
        mRefreshLayout = null;
        adapter = null;
        // The next view creation loads page 1 again, which builds the adapter.
        index = 1;
        emptyView = null;
        tv_tip1 = null;

        if (dutyTrainningBeanList != null && dutyTrainningBeanList.getData() != null) {
            dutyTrainningBeanList.getData().clear();
        }
        dutyTrainningBeanList = null;
    }

}
