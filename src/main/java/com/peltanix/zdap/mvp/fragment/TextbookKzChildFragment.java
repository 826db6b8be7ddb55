/*
 * Lists course material entries in a refreshable RecyclerView and opens TeachMaterialActivity for
 * a tapped entry. initView inflates the layout, wires the widgets and listeners, and requests the
 * list from the presenter, which answers with a JSON string through Success. Success parses that
 * string into CourseKzEntity items and replaces the adapter data. The isBuy flag, set from outside
 * through setBuy, is passed on to the activity that opens.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.CourseKzAdapter;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.CourseKzEntity;
import com.peltanix.zdap.mvp.activity.TeachMaterialActivity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程资料fragment
 */
public class TextbookKzChildFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

    /*是否购买*/
    private boolean isBuy;
    /*刷新控件*/
    private RefreshLayout mRefreshLayout;
    /*recyclerView*/
    private RecyclerView recyclerView;
    private List<CourseKzEntity> mData;
    private View view;
    private CourseKzAdapter courseKzAdapter;
    private String caseType = "1";
    /*课程id*/
    private String cid = "0";
    /**
     * Starts at 1; each pull-to-refresh adds 1 before requesting again.
     */
    private int index = 1;

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.textbook_kz_child_fragment, null);
        initViews();
        initLsn();
        // The list is requested as soon as the view is built, before initData runs.
        presenter.GetCourseCoverList();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initViews() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // mData is still null here; rows arrive later through setNewData in Success.
        courseKzAdapter = new CourseKzAdapter(mData);
        courseKzAdapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(courseKzAdapter);
    }

    private void initLsn() {
        // The refresh indicator is closed right after the request starts, without waiting for the
        // response.
        mRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            index += 1;
            presenter.GetCourseCoverList();
            mRefreshLayout.setNoMoreData(false);
            mRefreshLayout.finishRefresh();
        });
        courseKzAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), TeachMaterialActivity.class);
            // courseId is sent as a string extra, for example 42 becomes "42".
            intent.putExtra("cid", "" + courseKzAdapter.getData().get(position).getCourseId());
            intent.putExtra("title", courseKzAdapter.getData().get(position).getFileName());
            intent.putExtra("isBuy", isBuy);
            startActivity(intent);

        });
    }

    @Override
    public void Success(String s) {
        java.lang.reflect.Type type = new TypeToken<BaseResponse<List<CourseKzEntity>>>() {
        }.getType();
        // Gson is built with NullStringToEmptyAdapterFactory registered, and the item list is
        // taken from the BaseResponse wrapper.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                .create();
        BaseResponse<List<CourseKzEntity>> responseInfo = gson.fromJson(s, type);
        mData = responseInfo.getData();
        // A null or empty list leaves the current rows in place. Both branches replace the whole
        // list; when index is above 1, as after any refresh, the refresh state is also reset.
        if (mData != null && mData.size() > 0) {
            if (index == 1) {
                courseKzAdapter.setNewData(mData);
            } else {
                courseKzAdapter.setNewData(mData);
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void Error(String error,int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // caseType and cid are never changed in this class, so the map always holds cid "0" and
        // coverType "1".
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("coverType", caseType);
        return map;
    }

}
