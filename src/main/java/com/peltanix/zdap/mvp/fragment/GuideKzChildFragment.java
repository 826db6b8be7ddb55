/*
 * Shows a one-column list of course entries and opens DirectoryActivity for the tapped entry.
 * initView builds the list and its listeners, then asks the presenter for the course list.
 * getMapInfo supplies fixed request values, and Success parses the JSON reply into CourseKzEntity
 * items and puts them in the adapter. Pull-to-refresh re-issues the same request. The isBuy flag
 * is set from outside through setBuy and is only forwarded to the opened screen.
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
import com.peltanix.zdap.mvp.activity.DirectoryActivity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideKzChildFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {
    private View view;
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;
    private CourseKzAdapter courseKzAdapter;
    private List<CourseKzEntity> mData;
    /**
     * Sent as "coverType" by getMapInfo; nothing in this class reassigns it, so every request
     * carries "2".
     */
    private String caseType = "2";
    private String cid = "0";
    /**
     * Starts at 1 and only grows, once per pull-to-refresh. It is not put into getMapInfo, so it
     * only picks which branch Success takes; after the first refresh it is 2 and stays above 1.
     */
    private int index = 1;//加载更多时的页数

    /**
     * Passed unchanged to DirectoryActivity as the "isBuy" extra on each item click.
     */
    private boolean isBuy;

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
        view = LayoutInflater.from(getActivity()).inflate(R.layout.guide_kz_child_fragment, null);
        // Views must be found and the adapter created before initLsn, which attaches listeners to
        // both.
        initViews();
        initLsn();
        //获取课程字典
        presenter.GetCourseCoverList();
        return view;
    }

    @Override
    public void initData() {
        super.initData();

    }

    private void initViews() {
        recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // mData is still null here, because it is only assigned in Success; the empty view covers
        // the time before data arrives.
        courseKzAdapter = new CourseKzAdapter(mData);
        courseKzAdapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(courseKzAdapter);
    }

    private void initLsn() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // The index is raised before the request, so the Success that follows the first
            // refresh sees 2 and also resets the refresh footer state.
            index++;
            presenter.GetCourseCoverList();
            mRefreshLayout.setNoMoreData(false);
            // The refresh indicator is closed at once, without waiting for the reply.
            mRefreshLayout.finishRefresh();
        });
        courseKzAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(getActivity(), DirectoryActivity.class);
            // The course id is turned into a String by concatenation, since the extra is read as
            // text.
            intent.putExtra("cid", "" + courseKzAdapter.getData().get(i).getCourseId());
            intent.putExtra("title", courseKzAdapter.getData().get(i).getFileName());
            intent.putExtra("isBuy", isBuy);
            startActivity(intent);
        });
    }

    @Override
    public void Success(String json) {
        Type jsonType = new TypeToken<BaseResponse<List<CourseKzEntity>>>() {
        }.getType();
        // The type adapter factory is registered on a new Gson per reply so that JSON nulls in
        // string fields are handled by NullStringToEmptyAdapterFactory when parsing.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();

        BaseResponse<List<CourseKzEntity>> bean = gson.fromJson(json, jsonType);
        mData = bean.getData();
        // A null or empty list leaves the adapter as it was, so an empty reply never clears rows
        // already shown.
        if (null != mData && mData.size() > 0) {
            if (index == 1) {
                courseKzAdapter.setNewData(mData);
            } else {
                // Both branches replace the whole list rather than appending; the later-page
                // branch only adds the footer reset and refresh finish.
                courseKzAdapter.setNewData(mData);
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Failures are ignored: no message is shown and the list keeps its current rows.
     */
    @Override
    public void Error(String msg, int errorCode) {
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Both values are fixed fields, so the map is always cid "0" and coverType "2".
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("coverType", caseType);
        return map;
    }
}
