/*
 * Shows the user's own training items as a paged list that can be filtered by case type. The rows
 * are loaded through the presenter and drawn with MineDutyAdapter. initListData picks the request
 * by isSchool, and getMapInfo supplies the page index, a page size of 10, CaseType and Type.
 * Success and Error then fill or extend the list, finish the refresh indicators and toggle the
 * empty view. The filter buttons, pull-to-refresh, load-more and EventBus events share the page
 * index, caseType and adapter, and each resets or advances index before asking again.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class MyTrainingFragment extends BaseFragment<MyClassifyPresenter> implements MyClassifyContract.View {

    private View view;//呈现布局
    private RecyclerView recyclerView;
    private TextView kj_sx_btn;
    private TextView cn_sx_btn;
    private RefreshLayout mRefreshLayout;
    private MineDutyAdapter adapter;
    private LinearLayout emptyView;
    /**
     * Last parsed response; its page count bounds load-more, and while it is null load-more only
     * stops the indicator.
     */
    private DutyTrainningBeanList dutyTrainningBeanList;
    /**
     * Page number sent as PageIndex, starting at 1; it is reset to 1 for a fresh list and raised
     * by one per load-more.
     */
    private int index = 1;
    /**
     * Filter sent as CaseType; only the three filter buttons change it, to 0, 1 or 4, and it
     * starts at 0.
     */
    private int caseType = 0;
    /**
     * Chooses which presenter request loads the list and is passed on to the opened screens; isVip
     * matters only for the closed-item check.
     */
    private boolean isSchool = false;
    private boolean isVip=false;
    private TextView mn_sx_btn;

    public MyTrainingFragment(){

    }

    /**
     * The flags are also kept in the arguments, so a fragment the system recreates through the
     * empty constructor gets them back in onCreate.
     */
    public MyTrainingFragment(boolean isSchool,boolean isVip){
        this.isSchool = isSchool;
        this.isVip=isVip;
        Bundle args = new Bundle();
        args.putBoolean("isSchool", isSchool);
        args.putBoolean("isVip", isVip);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys read as false, the same as the field defaults.
        if (getArguments() != null) {
            isSchool = getArguments().getBoolean("isSchool");
            isVip = getArguments().getBoolean("isVip");
        }
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    /**
     * initViews must run before initLsn, because initLsn sets listeners on the views that
     * initViews looks up.
     */
    @Override
    public void initData() {
        super.initData();
        initViews();
        initLsn();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.activity_my_training,null);

        return view;
    }

    private void initViews() {
        recyclerView = ((RecyclerView) view.findViewById(R.id.recyclerView));
        cn_sx_btn = (TextView) view.findViewById(R.id.cn_sx_btn);
        kj_sx_btn = (TextView) view.findViewById(R.id.kj_sx_btn);
        emptyView =(LinearLayout)view.findViewById(R.id.emptyView);
        mn_sx_btn =(TextView)view.findViewById(R.id.mn_sx_btn);
        mRefreshLayout = (RefreshLayout)view.findViewById(R.id.refreshLayout);
        mn_sx_btn.setVisibility(View.VISIBLE);
        // Stored user type, 0 if unset; getMapInfo maps 2 to Type 1, and the item click check
        // needs 1.
        type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        // First load is page 1 with the default filter caseType 0, before any button has been
        // picked.
        initListData();
        EventBusUtils.register(this);
    }

    private void initLsn() {
        // Each filter button sets its caseType, highlights itself and greys the other two, then
        // restarts from page 1 with an emptied list and load-more enabled again, so rows of the
        // old filter never mix with the new ones.
        cn_sx_btn.setOnClickListener(view -> {
            caseType = 1;
            cn_sx_btn.setTextColor(Color.parseColor("#058CFB"));
            kj_sx_btn.setTextColor(Color.parseColor("#666666"));
            mn_sx_btn.setTextColor(Color.parseColor("#666666"));
            index = 1;
            if(adapter != null){
                adapter.setNewData(null);
            }
            if(mRefreshLayout!=null){
                mRefreshLayout.setNoMoreData(false);
            }
            initListData();
        });

        mn_sx_btn.setOnClickListener(view -> {
            caseType = 4;
            mn_sx_btn.setTextColor(Color.parseColor("#058CFB"));
            cn_sx_btn.setTextColor(Color.parseColor("#666666"));
            kj_sx_btn.setTextColor(Color.parseColor("#666666"));
            index = 1;
            if(adapter != null){
                adapter.setNewData(null);
            }
            if(mRefreshLayout!=null){
                mRefreshLayout.setNoMoreData(false);
            }
            initListData();
        });

        kj_sx_btn.setOnClickListener(view -> {
            caseType = 0;
            index = 1;
            kj_sx_btn.setTextColor(Color.parseColor("#058CFB"));
            cn_sx_btn.setTextColor(Color.parseColor("#666666"));
            mn_sx_btn.setTextColor(Color.parseColor("#666666"));
            if(adapter != null){
                adapter.setNewData(null);
            }
            if(mRefreshLayout!=null){
                mRefreshLayout.setNoMoreData(false);
            }
            initListData();
        });
        // A single vertical column, so the staggered grid behaves as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,    //要展示的列数
                StaggeredGridLayoutManager.VERTICAL)); //布局为Vertical（上下为滑动）
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with a page count of 3, index 1 and 2 request pages 2 and 3, and at
                // index 3 the footer switches to no more data.
                if (null != dutyTrainningBeanList) {
                    if (index < dutyTrainningBeanList.getPageCount()) {
                        index++;
                        initListData();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    mRefreshLayout.finishLoadMore();
                }
            }
        });

        // The indicator is finished at once rather than on the response; the page-1 response later
        // replaces the rows.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            index = 1;
            initListData();
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishRefresh();
        });
    }

    private void initListData() {
       // No filter is passed here, so each caller sets index and caseType before calling.
       if(isSchool){
           presenter.GetPracticeExamListByPage();
       }else{
           presenter.GetPaidJobInternshipList();
       }
    }

    @Override
    public void Success(String result) {
        // A null parse result, as Gson gives for an empty body, goes to the last branch, which
        // binds an empty adapter.
        DutyTrainningBeanList dutyTrainningBeanList1 = baseGson.fromJson(result, DutyTrainningBeanList.class);
        if (null != dutyTrainningBeanList1) {
            dutyTrainningBeanList = dutyTrainningBeanList1;
            if (null != dutyTrainningBeanList1.getData() && dutyTrainningBeanList1.getData().size() > 0) {
                emptyView.setVisibility(View.GONE);
                // Page 1 replaces the rows, or creates the adapter on the first response; later
                // pages are appended to the existing adapter.
                if (index == 1) {
                    if(adapter!=null){
                        adapter.setNewData(dutyTrainningBeanList1.getData());
                        mRefreshLayout.finishRefresh();
                    }else{
                        adapter = new MineDutyAdapter(R.layout.item_duty, dutyTrainningBeanList1.getData());//指定布局和数据源
                        recyclerView.setAdapter(adapter);//给RecyclerView绑定适配器
                    }
                } else {
                    adapter.addData(dutyTrainningBeanList1.getData());
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                // With no rows, both indicators are finished and a new adapter is bound with that
                // empty or null list behind the visible empty view.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                emptyView.setVisibility(View.VISIBLE);
                adapter = new MineDutyAdapter(R.layout.item_duty, dutyTrainningBeanList1.getData());//指定布局和数据源
                recyclerView.setAdapter(adapter);//给RecyclerView绑定适配器
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            adapter = new MineDutyAdapter(R.layout.item_duty, new ArrayList<DutyTrainningBeanList.DataBean>());//指定布局和数据源
            recyclerView.setAdapter(adapter);//给RecyclerView绑定适配器
        }

        // The child-click listener is set again after every response because the adapter may have
        // just been replaced; it reads rows from the adapter it is given, so positions match the
        // bound list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DutyTrainningBeanList.DataBean> list = adapter.getData();
                // tv_3 opens the history screen for the item; any other child opens the item
                // itself.
                if (view.getId() == R.id.tv_3) {
                    Intent intent = new Intent(getActivity(), HistoryContactActivity.class);
                    intent.putExtra("ExamId", list.get(position).getExamId());
                    intent.putExtra("isSchool", isSchool);
                    intent.putExtra("caseType", caseType);
                    intent.putExtra("Name",list.get(position).getName());
                    intent.putExtra("isAnswerClose",list.get(position).isAnswerClose());
                    // RollUpType is sent only when present and must hold a decimal integer, since
                    // parseInt throws otherwise.
                    if(!StringUtil.isEmpty(list.get(position).getRollUpType()))
                        intent.putExtra("RollUpType",Integer.parseInt(list.get(position).getRollUpType()));
                    startActivity(intent);
                } else {
                    // A closed item is blocked only when all four hold: closed, type 1, isSchool
                    // and isVip; otherwise it opens even if closed.
                    if (list.get(position).isClose()&&type==1&&isSchool&&isVip){
                        ToastUtils.showToast("实训已被教师关闭");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ExamDutyCoreActivity.class);
                    intent.putExtra("Name", list.get(position).getName());
                    if (StringUtil.isNotEmpty(list.get(position).getBGFileUrl(), true)){
                        intent.putExtra("Url", list.get(position).getBGFileUrl());
                    }
                    intent.putExtra("isSchool", isSchool);
                    intent.putExtra("caseType", caseType);
                    intent.putExtra("isAnswerClose",list.get(position).isAnswerClose());
                    // The item screen gets isMine true and Mode 1, and its key is examId in
                    // lowercase, unlike ExamId for the history screen.
                    intent.putExtra("isMine", true);
                    intent.putExtra("examId", list.get(position).getExamId());//试卷id
                    if(!StringUtil.isEmpty(list.get(position).getRollUpType()))
                        intent.putExtra("RollUpType",Integer.parseInt(list.get(position).getRollUpType()));
                    intent.putExtra("Mode",1);
                    intent.putExtra("caseId",list.get(position).getCaseId());//案例id
                    intent.putExtra("gradeId",list.get(position).getGradeId());//试卷评分Id
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void Error(String msg, int code) {
        // On error the indicators are finished and the rows already shown stay; an empty adapter
        // is made only if none exists, and the empty view shows only when there are no rows. A
        // failed later page steps the index back, so the next pull asks for that page again.
        if (index > 1) {
            index--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (adapter == null) {
            adapter = new MineDutyAdapter(R.layout.item_duty, new ArrayList < DutyTrainningBeanList.DataBean>());//指定布局和数据源
            recyclerView.setAdapter(adapter);//给RecyclerView绑定适配器
        }
        if (adapter.getData().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // Example: index 2 sends PageIndex "2" with PageSize "10".
        map.put("PageIndex", index + "");
        map.put("PageSize", 10 + "");
        // Both isSchool branches send caseType as text, so CaseType is always "0", "1" or "4",
        // matching the button that was picked.
        if (isSchool){
            if(caseType == 1){
                map.put("CaseType", "1");
            }else{
                map.put("CaseType", caseType+"");
            }
        }else{
            map.put("CaseType", caseType+"");
        }
        // Stored type 2 sends Type "1"; 0, 1 and any other value send "0".
        if(type==2){
            map.put("Type", "1");
        }else{
           map.put("Type", "0");
        }

        Log.i("hello","1  caseType=" + caseType);
        return map;
    }

    /**
     * Any Boolean event reloads page 1 whatever its value; the BACKGROUND mode delivers it off the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Boolean bean) {
        index=1;
        initListData();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean2 bean) {
        // Only reloads when the event's case type equals the filter on screen; other events are
        // ignored, and the rows are not cleared first, so the page-1 response replaces them.
        if(bean.getCaseType()==caseType) {
            index=1;
            initListData();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(String data) {
        // Any String event reloads page 1, ignoring its text.
        index=1;
        initListData();
    }

    /**
     * Read from stored preferences in initViews and used by getMapInfo and the closed-item check.
     */
    int type=0;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initViews; onDestroyView has already unregistered, so events do
        // not reach the cleared views.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view creation registers again in initViews.
        EventBusUtils.unregister(this);
        kj_sx_btn = null;
        cn_sx_btn = null;
        view = null;
        recyclerView = null;
        mRefreshLayout = null;
        // The adapter is dropped with the view so the next view creation builds a new one against
        // the new RecyclerView; that creation loads page 1 again.
        adapter =null;
        index = 1;
        emptyView =null;
    }
}
