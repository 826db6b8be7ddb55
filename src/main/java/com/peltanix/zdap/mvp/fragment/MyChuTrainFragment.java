/*
 * Shows a paged list of practice-exam training records with case type 1 in a single-column
 * RecyclerView, with pull-to-refresh and load-more. The fragment keeps the current page in index,
 * and each request starts with presenter.GetPracticeExamListByPage, while getMapInfo builds the
 * page, page size and case type parameters from that state. Success and Error take the result:
 * they replace or append rows, close the indicators, and roll the page back after a failure.
 * Refresh, login and training-update events reset index to 1 before requesting. The first request
 * comes from initData when param1 is "0", otherwise from netReq, and isBindData keeps it to one.
 */
package com.peltanix.zdap.mvp.fragment;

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
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyChuTrainFragment extends BaseFragment<MyClassifyPresenter> implements MyClassifyContract.View{
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyChuTrainFragment.
     */
    public static MyChuTrainFragment newInstance(String param1, String param2) {
        // param1 is read back in onCreate and compared with "0" in initData, so it must not be
        // null.
        MyChuTrainFragment fragment = new MyChuTrainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private MineDutyAdapter adapter;
    private View view;
    /**
     * A 1-based page number sent as PageIndex. Load-more raises it, refresh and events reset it to
     * 1, and Error lowers it again.
     */
    private int index = 1;
    /**
     * Set once the first list request has been issued, so netReq does not repeat a request that
     * initData already made.
     */
    private boolean isBindData;
    /**
     * The last parsed response. Its page count decides whether load-more may ask for another page,
     * and while it is null load-more only closes the refresh header.
     */
    private  DutyTrainningBeanList dutyTrainningBeanList;
    /**
     * Sent as CaseType and compared against RefBean2 events, so only updates for case type 1
     * reload this list.
     */
    private int caseType=1;//实操


    public MyChuTrainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }



    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Subscribed here and unsubscribed in onDestroy, so the event handlers below only fire
        // between those two calls.
        EventBus.getDefault().register(this);
        // When param1 is "0" the list is requested at once, and isBindData stops netReq from
        // requesting it again.
        if (mParam1.equals("0")){//初训
            presenter.GetPracticeExamListByPage();

            isBindData = true;
        }
        initViews();
        initRv();
    }

    private void initViews() {
        recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
    }

    private void initRv(){
        // A staggered grid with a single span lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (dutyTrainningBeanList != null) {
                    // Example: with pageCount 3, load-more steps index from 1 to 2 and then to 3,
                    // and at index 3 the footer switches to the no-more-data state.
                    if (index < dutyTrainningBeanList.getPageCount()) {
                        index++;
                        presenter.GetPracticeExamListByPage();
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes Success replace the rows instead of appending them, and
            // clearing no-more-data lets load-more work again. The header is closed right away
            // rather than when the response arrives.
            index = 1;
            presenter.GetPracticeExamListByPage();
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        });
    }



    /**
     * Any posted Boolean reloads from page 1, and the request starts on an EventBus background
     * thread rather than the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Boolean flag) {//登录成功
        index = 1;
        presenter.GetPracticeExamListByPage();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean2 bean2) {//培训更新
        // Training updates with any other case type are ignored.
        if (bean2.getCaseType()==caseType) {
            index=1;
            presenter.GetPracticeExamListByPage();
        }
    }
    /**
     * Any posted String also reloads from page 1, whatever its value.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(String flag) {//退出登录没有
        index = 1;
        presenter.GetPracticeExamListByPage();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void netReq() {
        super.netReq();
        // Only the first call requests data, and only if initData has not already done so; later
        // calls do nothing.
        if (!isBindData) {
            presenter.GetPracticeExamListByPage();
            isBindData = true;
        }
    }

    @Override
    public View initView() {
        // Inflated without a parent. initViews looks up the list and refresh views in this view,
        // so it must be inflated before initData runs.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_my_duty_train, null);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void Success(String result) {
        // Parsed with the Gson instance from BaseFragment; a null result only closes both
        // indicators.
        DutyTrainningBeanList dutyTrainningBeanList =baseGson.fromJson(result, DutyTrainningBeanList.class);
        if (dutyTrainningBeanList !=null) {
            this.dutyTrainningBeanList = dutyTrainningBeanList;
            // An empty or null data list closes the refresh and load-more indicators, and on page 1
            // it also clears the adapter's previous rows.
            if (dutyTrainningBeanList.getData() != null && dutyTrainningBeanList.getData().size() > 0) {
                // Page 1 replaces the rows, or creates the adapter on the first load. Any later
                // page appends its rows and closes the load-more footer.
                if (index == 1) {
                    if (adapter!=null){
                        adapter.setNewData(dutyTrainningBeanList.getData());
                        mRefreshLayout.finishRefresh();
                    }else {
                        adapter=new MineDutyAdapter(R.layout.item_duty, dutyTrainningBeanList.getData());
                        // This view shows whenever the adapter holds no rows, for example after an
                        // empty page-1 response clears it.
                        adapter.setEmptyView(getEmptyView());
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemChildClickListener((adapter, view, position) -> {

                        });
                    }
                } else {
                    adapter.addData(dutyTrainningBeanList.getData());
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                if (index == 1 && adapter != null) {
                    adapter.setNewData(new ArrayList<>());
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }else {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void Error(String message, int code) {
        // Undoes the step that load-more took, so a retry asks for the same page: a failed request
        // for page 3 leaves index at 2, and the next load-more asks for 3 again.
        if (index > 1) {
            index--;
        }
        // Passing false closes both indicators as failed rather than successful.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map =new HashMap<>();
        // Example: on the third page the map holds PageIndex "3", PageSize "20" and CaseType "1".
        map.put("PageIndex",index+"");
        map.put("PageSize","20");
        map.put("CaseType",caseType+"");

        return map;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
