/*
 * Lists the user's training cases of caseType 2 in a single-column RecyclerView with
 * pull-to-refresh and page-by-page load-more. initData finds the views, wires the refresh
 * listeners and, in initValue, registers for EventBus events. The first page loads either in
 * initValue when param1 is "0" or in the first netRequst, with isBindData making sure only one of
 * the two loads. The presenter answers through showList, showMore or showRefresh, which share one
 * adapter and the page counter index. A matching RefBean2 event reloads page 1, and tapping an
 * item child opens ExamDutyCoreActivity with that item's details.
 */
package com.peltanix.zdap.zyw.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MineDutyAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.DutyTrainningBeanList;
import com.peltanix.zdap.entity.postbean.RefBean2;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.activity.ExamDutyCoreActivity;
import com.peltanix.zdap.zyw.contract.ComprehensiveTrainingContract;
import com.peltanix.zdap.zyw.presenter.ComprehensiveTrainingPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link MyBigDataFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyBigDataFragment extends BaseFragment<ComprehensiveTrainingPresenter> implements ComprehensiveTrainingContract.View {

    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    RecyclerView recyclerView;
    RefreshLayout mRefreshLayout;

    private View mineView;
    private boolean isBindData;
    /**
     * Page number sent to the presenter. It starts at 1, load-more increases it, and refresh,
     * events and onDestroyView reset it to 1.
     */
    private int index = 1;
    /**
     * Case category sent with every request, used to filter RefBean2 events and passed on to
     * ExamDutyCoreActivity.
     */
    private int caseType = 2;
    public MyBigDataFragment() {
        // Required empty public constructor
    }

    //fragment的使用方法，通过bundle，传递参数
    public static MyBigDataFragment newInstance(String param1, String param2) {
        // param1 "0" makes initValue load at once; any other value leaves the first load to
        // netRequst. It must not be null, since initValue calls equals on it.
        MyBigDataFragment fragment = new MyBigDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_comprehensive_training, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        initWidget();
        initViews();
        initValue();
    }

    private void initWidget() {
        recyclerView = mineView.findViewById(R.id.recyclerView);
        mRefreshLayout = (RefreshLayout) mineView.findViewById(R.id.refreshLayout);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    protected void initValue() {
        // Registration here is paired with the unregister in onDestroy, so events keep arriving to
        // onEvent until the fragment itself is destroyed.
        EventBusUtils.register(this);
        // Setting isBindData here stops the later netRequst from sending a second request for page
        // 1.
        if (mParam1.equals("0")) {
            presenter.getTrainList(index, caseType);
            isBindData = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public ComprehensiveTrainingPresenter createPresenter() {
        return new ComprehensiveTrainingPresenter();
    }

    @Override
    public void netRequst() {
        super.netRequst();
        // Loads only once per view; later netRequst calls do nothing until the view is recreated.
        if (!isBindData) {
            presenter.getTrainList(index, caseType);
            isBindData = true;
        }
    }

    protected void initViews() {
        // A staggered grid with one span lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so after the first page (index 1) the
                // next load-more asks for page 2. The reply arrives in showMore.
                index++;
                presenter.getTrainMore(index, caseType);
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Refresh goes back to page 1 through getTrainRef, whose reply arrives in showRefresh
            // rather than showList.
            index = 1;
            presenter.getTrainRef(index, caseType);
        });
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private MineDutyAdapter adapter;

    @Override
    public void showList(List<DutyTrainningBeanList.DataBean> data) {
        // The adapter is created on the first result and bound to the RecyclerView. Later results
        // only replace its data.
        if (adapter == null) {
            adapter = new MineDutyAdapter(R.layout.item_duty, data);
            // The empty view is shown by the adapter whenever its list is empty, for example after
            // a refresh that returned nothing.
            adapter.setEmptyView(getEmptyView());
            recyclerView.setAdapter(adapter);
        } else
            adapter.setNewData(data);

        // The click listener is set again on every showList call; each call replaces the previous
        // one. The lambda parameter hides the field, so this.adapter is used to read the current
        // rows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<DutyTrainningBeanList.DataBean> da = this.adapter.getData();
            Intent intent = new Intent(getActivity(), ExamDutyCoreActivity.class);
            intent.putExtra("Name",da.get(position).getName());
            // The Url extra is added only when the item has a background file URL, so the
            // receiving activity may find it absent.
            if (StringUtil.isNotEmpty(da.get(position).getBGFileUrl(),true))
                intent.putExtra("Url",da.get(position).getBGFileUrl());
            intent.putExtra("isMine",true);
            intent.putExtra("caseType",caseType);
            intent.putExtra("examId",da.get(position).getExamId());
            // RollUpType arrives as a string and is converted here; Integer.parseInt throws
            // NumberFormatException if it is not numeric.
            intent.putExtra("RollUpType",Integer.parseInt(da.get(position).getRollUpType()));
            intent.putExtra("Mode", 1);
            intent.putExtra("caseId",da.get(position).getCaseId());
            intent.putExtra("gradeId",da.get(position).getGradeId());
            startActivity(intent);
        });
    }

    /**
     * BACKGROUND delivery runs this handler off the main thread, so the presenter request starts
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean2 refBean) {
        // Only events for this fragment's case type (2) reload the list, starting again from page
        // 1.
        if (refBean.getCaseType() == caseType) {
            index = 1;
            presenter.getTrainList(index, caseType);
        }
    }

    @Override
    public void showMore(List<DutyTrainningBeanList.DataBean> dataBeans) {
        // An empty or null page ends paging, and the refresh layout stops offering load-more.
        if (dataBeans == null || dataBeans.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // If load-more answers before any list has been shown, showList creates the adapter
            // instead of appending.
            if (adapter == null) {
                showList(dataBeans);
            } else {
                adapter.addData(dataBeans);
            }
            // The 2000 argument delays closing the load-more footer by 2000 ms.
            mRefreshLayout.finishLoadMore(2000);
        }
    }

    @Override
    public void showRefresh(List<DutyTrainningBeanList.DataBean> dataBeans) {
        if (dataBeans == null || dataBeans.size() == 0) {
            // A null refresh result becomes an empty list, so the empty view shows. showList
            // creates the adapter if there is none yet.
            showList(new ArrayList<>());
        } else {
            showList(dataBeans);
        }
        // The refresh header is closed after the same 2000 ms delay, whichever branch ran.
        mRefreshLayout.finishRefresh(2000);
    }

    @Override
    public void onDestroyView() {
        // Resetting adapter, index and isBindData means that, after the view is recreated, the
        // next netRequst loads page 1 again into a new adapter bound to the new RecyclerView.
        super.onDestroyView();
        mListener = null;
        recyclerView = null;
        mRefreshLayout = null;
        if (adapter != null){
            adapter.setNewData(null);
        }
        adapter = null;
        index = 1;
        isBindData = false;
        mineView = null;


    }
}
