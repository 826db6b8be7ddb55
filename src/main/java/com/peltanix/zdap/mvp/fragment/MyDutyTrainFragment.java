/*
 * Shows a paged list of training records for case type 0 in a single-column RecyclerView with
 * pull-to-refresh and load-more. index holds the current page, and
 * presenter.GetPracticeExamListByPage starts each request. getMapInfo supplies the page, page size
 * and case type from the fragment's state, and Success and Error take the result to replace or
 * append rows and to close the indicators. The first request comes from initData when param1 is
 * "0", otherwise from netReq, with isBindData keeping it to one. Login events and training-update
 * events for case type 0 reset to page 1 and reload.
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
import com.peltanix.zdap.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDutyTrainFragment extends BaseFragment<MyClassifyPresenter> implements MyClassifyContract.View{
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyDutyTrainFragment.
     */
    public static MyDutyTrainFragment newInstance(String param1, String param2) {
        // param1 is compared with "0" in initData, so it must not be null.
        MyDutyTrainFragment fragment = new MyDutyTrainFragment();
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
     * 1, and Error lowers it.
     */
    private int index = 1;
    /**
     * Set once the first request is issued, so netReq does not repeat one that initData already
     * made.
     */
    private boolean isBindData;
    /**
     * Never assigned here, so it keeps the int default of 0. It is sent as CaseType and compared
     * with RefBean2 events.
     */
    private int caseType;
    /**
     * The last parsed response. Its page count limits load-more, and while it is null load-more
     * only closes the refresh header.
     */
    private  DutyTrainningBeanList dutyTrainningBeanList;


    public MyDutyTrainFragment() {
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

    @Override
    public void initData() {
        super.initData();
        // The event handlers below receive nothing until this registration, and onDestroy removes
        // it.
        EventBusUtils.register(this);

        // When param1 is "0" the list is requested at once, and isBindData stops netReq from
        // repeating the request.
        if (mParam1.equals("0")){//初训
            presenter.GetPracticeExamListByPage();
            isBindData = true;
        }

        // The views are found in the view built by initView, which must already have run.
        recyclerView =view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        initLsn();
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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
        if (!isBindData) {
            presenter.GetPracticeExamListByPage();

            isBindData = true;
        }
    }




    private void initLsn(){

        // A single span makes the staggered grid a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (dutyTrainningBeanList !=null) {
                    // Example: with pageCount 2, the first load-more moves index to 2, and the
                    // next one shows no-more-data instead of requesting.
                    if (index < dutyTrainningBeanList.getPageCount()) {
                        index++;
                        presenter.GetPracticeExamListByPage();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    mRefreshLayout.finishRefresh();
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes Success replace the rows, and clearing no-more-data
            // re-enables load-more. The header closes without waiting for the response.
            index = 1;
            presenter.GetPracticeExamListByPage();
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishRefresh();
        });
    }

    @Override
    public View initView() {
        // Inflated without a parent and kept in view for the lookups in initData.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_my_duty_train, null);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Any posted Boolean reloads page 1, and the request starts on an EventBus background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Boolean flag) {//登录成功
        index = 1;
        presenter.GetPracticeExamListByPage();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RefBean2 bean2) {//培训更新
        // Only updates whose case type equals this fragment's caseType of 0 reload the list.
        if (bean2.getCaseType()==caseType) {
            index=1;
            presenter.GetPracticeExamListByPage();
        }
    }





    @Override
    public void Success(String result) {
        // Parsed with BaseFragment's Gson instance; a null result only closes both indicators.
        DutyTrainningBeanList dutyTrainningBeanList =baseGson.fromJson(result, DutyTrainningBeanList.class);
        if (dutyTrainningBeanList !=null) {
            this.dutyTrainningBeanList = dutyTrainningBeanList;
            // A response with no rows clears the current rows on page 1 and stops the
            // indicators.
            if (dutyTrainningBeanList.getData() != null && dutyTrainningBeanList.getData().size() > 0) {
                // Page 1 replaces the rows, or creates the adapter on the first load; later pages
                // append and close the footer.
                if (index == 1) {
                    if (adapter!=null){
                        adapter.setNewData(dutyTrainningBeanList.getData());
                        mRefreshLayout.finishRefresh();
                    }else {
                        adapter=new MineDutyAdapter(R.layout.item_duty, dutyTrainningBeanList.getData());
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
        // Undoes the load-more step so a retry asks for the same page: if the request for page 2
        // fails, index returns to 1 and the next load-more asks for 2 again.
        if (index > 1) {
            index--;
        }
        // Both indicators are closed so that neither one keeps spinning after a failed request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map =new HashMap<>();
        // Example: on page 2 the map holds PageIndex "2", PageSize "20" and CaseType "0".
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
