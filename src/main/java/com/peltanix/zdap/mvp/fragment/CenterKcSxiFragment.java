/*
 * Pages through the course-internship list with pull-to-refresh and load-more, and opens
 * CourseDrawerActivity for a tapped entry. getMapInfo sends the shared PageIndex and PageSize,
 * which the refresh, load-more, resume and event paths set before calling the presenter. Success
 * receives the rows with a type: 1 creates the adapter or replaces its data, 2 replaces the data
 * after a refresh, and 3 appends a page or marks the end. Error rolls PageIndex back after a
 * failed load-more, so the next attempt asks for the same page.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CenterKcSxiAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.TrainListBean;
import com.peltanix.zdap.entity.postbean.RefBean3;
import com.peltanix.zdap.mvp.activity.CourseDrawerActivity;
import com.peltanix.zdap.mvp.contract.SyncInternshipContract;
import com.peltanix.zdap.mvp.presenter.SyncInternshipPresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterKcSxiFragment extends BaseFragment<SyncInternshipPresenter> implements SyncInternshipContract.View {
    private View view;
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private CenterKcSxiAdapter adapter;
    /**
     * A one-based page number shared by every request path; only Error decrements it.
     */
    private int PageIndex=1;
    private int PageSize=20;
    @Override
    public SyncInternshipPresenter createPresenter() {
        return new SyncInternshipPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.activity_true_train, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        /*支付返回后重新加载列表*/
        if (ShareUtils.getBoolean(mActivity,"isPayBack", false)) {
            PageIndex=1;
            presenter.GetSyncInternshipList();
            // The flag is deleted after use, so the reload happens once per return from payment.
            ShareUtils.deleShare(mActivity,"isPayBack");
        }
    }

    @Override
    public void initData() {
        super.initData();
        init();
        netReq();
    }

    private void init() {
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so init must run only once per instance.
        EventBus.getDefault().register(this);

        recyclerView= view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, for example from 1 to 2, so getMapInfo sends the
                // next page.
                PageIndex ++;
                presenter.GetSyncInternshipListMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            presenter.GetSyncInternshipListRef();
            // Clears the end-of-list state left by an empty load-more page, so paging can resume.
            mRefreshLayout.setNoMoreData(false);
        });
    }
    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> mapInfo = new HashMap<>();
        // With the defaults, the first request sends PageIndex "1" and PageSize "20".
        mapInfo.put("PageIndex",PageIndex+"");
        mapInfo.put("PageSize",PageSize+"");
        return mapInfo;
    }

    @Override
    public void Success(List<TrainListBean.DataBean> data, int type) {
        switch (type){
            case 1:
                // The adapter is created only on the first type-1 result. A later type-1 result,
                // as after payment, replaces the data.
                if(adapter==null) {
                    adapter = new CenterKcSxiAdapter(R.layout.item_center_kcsxi,data);
                    adapter.setEmptyView(getEmptyView());
                    recyclerView.setAdapter(adapter);
                    // The lambda's adapter parameter shadows the field, so rows are read through
                    // this.adapter, which holds the current list after replacements and appends.
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(getActivity(), CourseDrawerActivity.class);
                        intent.putExtra("compId",this.adapter.getData().get(position).getCaseId());//comId是案例id
                        intent.putExtra("ProductId",this.adapter.getData().get(position).getProductId());
                        intent.putExtra("examId",this.adapter.getData().get(position).getExamId());
                        intent.putExtra("gradeId",this.adapter.getData().get(position).getGradeId());
                        intent.putExtra("startDate",this.adapter.getData().get(position).getBeginTime());
                        intent.putExtra("CourseId",this.adapter.getData().get(position).getCourseId());//课程id
                        intent.putExtra("endDate",this.adapter.getData().get(position).getEndTime());
                        intent.putExtra("CaseName",this.adapter.getData().get(position).getCaseName());
                        intent.putExtra("CourseName",this.adapter.getData().get(position).getCourseName());//课程name

                        startActivity(intent);
                    });
                } else {
                    adapter.setNewData(data);
                    mRefreshLayout.setNoMoreData(false);
                }
                break;
            case 2:
                // Without an adapter, a type-2 reply is dropped, together with finishing the
                // refresh indicator.
                if(adapter!=null) {
                    adapter.setNewData(data);
                    // The refresh and load-more indicators are closed after a 2000 ms delay.
                    mRefreshLayout.finishRefresh(2000);
                    mRefreshLayout.setNoMoreData(false);
                }
                break;
            case 3:
                // A null or empty page ends paging: load-more stays off until a refresh clears the
                // no-more-data state.
                if (data != null && data.size() != 0) {
                    adapter.addData(data);
                    mRefreshLayout.finishLoadMore(2000);
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
        if (mRefreshLayout != null) {
            // Only a failed load-more is undone. For example, a failed page 3 returns PageIndex to
            // 2, so the next load-more asks for 3 again; page 1 is never decremented.
            if (mRefreshLayout.getState() == RefreshState.Loading && PageIndex > 1) {
                PageIndex--;
            }
            // Both indicators are finished as failed, whichever one was running.
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void netReq() {
        presenter.GetSyncInternshipList();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A RefBean3 event, delivered on the main thread, reloads from page 1 through the refresh
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefBean3 entity) {
        PageIndex = 1;
        presenter.GetSyncInternshipListRef();
    }
}
