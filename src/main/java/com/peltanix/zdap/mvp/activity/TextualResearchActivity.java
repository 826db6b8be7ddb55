/*
 * Shows a vertical list of courses that the presenter's GetMyKzCourseList call returns, and
 * requests them again on every resume and on pull-to-refresh. The presenter reports back through
 * Success with a JSON string. That string is parsed into CourseListApp and then either replaces
 * the adapter data or shows an empty view. Tapping a row opens PracticeKzActivity, and tapping the
 * row's item_study_course_btn opens TextualResearchDetailActivity. Both pass the course id as a
 * string, the course name and the same fixed isMine, isTrain and isPay flags. onCreate builds the
 * adapter and refresh layout before onResume triggers the first load that Success writes into.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyCourseAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseListApp;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.utils.SPUtils;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

public class TextualResearchActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View{
    private TextView tv_title;
    private NiceSpinner spinner3, spinner4;
    private ImageView iv_back, iv_no_data;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LinearLayout ll_temp;
    private MyCourseAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * index is the page number: when it is 1, Success replaces the list, and otherwise it appends.
     * userType and education are overwritten from stored preferences in initViews.
     */
    private int userType, index = 1, education = 2, type = 2, PageSize = 20;
    CourseListApp courseListBean;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so coming back from a detail or practice screen
        // reloads the list.
        presenter.GetMyKzCourseList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        // Both values fall back to 0 when nothing is stored under their keys.
        userType = ShareUtils.getInt(this, "loginType", 0);
        education = (int) SPUtils.get(this, "SchoolType", 0);
        tv_title = findViewById(R.id.tv_title);
        spinner3 = findViewById(R.id.spinner3);
        spinner4 = findViewById(R.id.spinner4);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        ll_temp = findViewById(R.id.ll_temp);
        tv_title.setText("初级考证");
        // The layout's two spinners are hidden because this screen offers no filtering.
        spinner3.setVisibility(View.GONE);
        spinner4.setVisibility(View.GONE);
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyCourseAdapter(1);
        recyclerView.setAdapter(adapter);
    }

    private void initLsn() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more is switched off, so only pull-to-refresh and onResume start a request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the next Success replace the list rather than append to
            // it. The indicator is closed at once instead of waiting for the reply.
            index = 1;
            presenter.GetMyKzCourseList();
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void Success(String string) {
        // A null bean or a null data list takes the same empty-view path as an empty list.
        courseListBean = baseGson.fromJson(string, CourseListApp.class);
        if (courseListBean!=null&&courseListBean.getData()!=null) {
            if (courseListBean.getData().size()>0) {
                if (index == 1) {
                    adapter.setNewData(courseListBean.getData());
                    refreshLayout.finishRefresh();
                }else {
                    adapter.addData(courseListBean.getData());
                    refreshLayout.finishLoadMore();
                }
            }else {
                // Both indicators are closed because the empty reply can end either a refresh or a
                // load-more.
                adapter.setEmptyView(getEmptyView());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }else{
            adapter.setEmptyView(getEmptyView());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the study button open the detail screen; clicks on other child
                // views do nothing here.
                if (view.getId() == R.id.item_study_course_btn) {
                    Intent intent = new Intent(TextualResearchActivity.this, TextualResearchDetailActivity.class);
                    List mData = adapter.getData();
                    CourseListApp.DataBean item = (CourseListApp.DataBean) mData.get(position);
                    // Concatenating with an empty string turns the id into a String, for example
                    // 42 into "42". TextualResearchDetailActivity reads courseId with
                    // getStringExtra.
                    intent.putExtra("courseId", "" + ((CourseListApp.DataBean) mData.get(position)).getId());
                    intent.putExtra("isMine", true);
                    intent.putExtra("titleName", ((CourseListApp.DataBean) mData.get(position)).getCourseName());
                    intent.putExtra("isTrain", false);
                    intent.putExtra("isPay", true);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A tap on the row itself opens the practice screen with the same extras as the study
            // button.
            Intent intent = new Intent(this, PracticeKzActivity.class);
            List mData = adapter.getData();
            CourseListApp.DataBean item = (CourseListApp.DataBean) mData.get(position);
            intent.putExtra("courseId", "" + ((CourseListApp.DataBean) mData.get(position)).getId());
            intent.putExtra("isMine", true);
            intent.putExtra("titleName", ((CourseListApp.DataBean) mData.get(position)).getCourseName());
            intent.putExtra("isTrain", false);
            intent.putExtra("isPay", true);
            startActivity(intent);
        });
    }

    @Override
    public void Error(String error, int isLastPage) {
        // On failure only the refresh and load-more animations are stopped, and the current list
        // stays as it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Returns null, so this view supplies no parameter map.
        return null;
    }
}
