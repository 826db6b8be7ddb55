/*
 * Shows a paged list of the user's courses, either as a school list or as the user's bought
 * courses, chosen by the "isSchool" intent extra and the stored "loginType". onCreate finds the
 * views and fires the first request, then wires the list and listeners. getListData picks one
 * presenter request from isSchool and userType, and getMapInfo builds the matching paging and
 * filter parameters from the shared index, PageSize, type and education fields. Success parses
 * each response into courseListBean and either replaces or appends rows depending on index.
 * Pull-to-refresh, load-more and the two spinners all change those fields before asking for data
 * again.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyCourseAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseListApp;
import com.peltanix.zdap.entity.CourseListApp1;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.activity.CourseDetailActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

/**
 * 说明：我的课程
 */
public class MyCourseActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {
    private TextView tv_title;
    private NiceSpinner spinner3;
    private NiceSpinner spinner4;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MyCourseAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number shared by every request: refresh and filter changes reset it to 1,
     * load-more increments it, and Success treats index 1 as "replace the list" and anything
     * higher as "append".
     */
    private int index = 1;
    /**
     * Read from the "loginType" preference (default 0); together with isSchool it selects the
     * request, the parameter keys and where a clicked row's courseId comes from.
     */
    private int userType;
    /**
     * Sent as Education only in the userType 2 school query; spinner4 sets it to -1, 2, 1 or 0 by
     * label.
     */
    private int education = -1;//教育阶段
    private int type = 0;//课程类别
    private ImageView iv_back;
    private LinearLayout ll_temp;
    private int PageSize = 20;
    /**
     * Taken from the launching intent, false when the extra is absent.
     */
    private boolean isSchool;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        // initViews must run first because initRv and initLsn use the recyclerView and
        // refreshLayout it looks up; it also sends the first request with index 1.
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        userType = ShareUtils.getInt(this, "loginType", 0);
        isSchool = getIntent().getBooleanExtra("isSchool", false);
        spinner3 = findViewById(R.id.spinner3);
        spinner4 = findViewById(R.id.spinner4);
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        ll_temp = findViewById(R.id.ll_temp);
        if (isSchool) {
            tv_title.setText("学校课程");
        } else {
            tv_title.setText("我的课程");
        }
        // The spinner labels double as the switch keys in initLsn, which match on the shown text,
        // so changing a label here without the matching case leaves that entry doing nothing.
        List<String> dataset = new LinkedList<>();
        List<String> dataset1 = new LinkedList<>();
        dataset.add("私有");
        dataset.add("会计考证");
        dataset1.add("全部课程学历");
        dataset1.add("本科");
        dataset1.add("高职");
        dataset1.add("中职");
        // Both spinners are hidden yet still get data and listeners attached.
        spinner3.setVisibility(View.GONE);
        spinner4.setVisibility(View.GONE);
        spinner3.attachDataSource(dataset);
        spinner4.attachDataSource(dataset1);
        spinner3.setWidthP(ScreenUtils.getWidth());
        spinner4.setWidthP(ScreenUtils.getWidth());
        getListData();
    }

    /**
     * School mode with userType 2 calls GetCourseListByPageNew, school mode with any other
     * userType calls GetCourseInfoByUser1, and non-school mode calls GetBuyCourseList; callers set
     * index before calling.
     */
    private void getListData() {
        if (isSchool) {
            if (userType == 2) {
                presenter.GetCourseListByPageNew();
            } else if (userType == 1) {

                presenter.GetCourseInfoByUser1();
            } else {
                presenter.GetCourseInfoByUser1();
            }
        } else {
            presenter.GetBuyCourseList();
        }
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initLsn() {
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                Map<String, String> map = new HashMap<>();
                switch (textView.getText().toString()) {
                    case "会计考证":
                        // This list turns off pull-to-refresh and load-more, so the paging
                        // listeners do not fire for it; resetting index to 1 makes Success replace
                        // the rows.
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.setEnableLoadMore(false);
                        index = 1;
                        presenter.GetZhenShuCourseList();
                        break;
                    case "私有":
                        // Switching back restores both gestures and reloads page 1 through
                        // getListData.
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadMore(true);
                        index = 1;
                        type = 0;
                        getListData();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinsh();
            }
        });
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                Map<String, String> map = new HashMap<>();
                // Any selection, even one matching no case, keeps or updates education and then
                // requests GetCourseListByPageNew.
                switch (textView.getText().toString()) {
                    case "全部课程学历":
                        education = -1;
                        break;
                    case "高职":
                        education = 1;
                        break;
                    case "中职":
                        education = 0;
                        break;
                    case "本科":
                        education = 2;
                        break;
                }
                presenter.GetCourseListByPageNew();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page count comes from the last parsed response: with pageCount 3, load-more
                // moves index 1 to 2, then 2 to 3, and at 3 reports no more data.
                if (courseListBean != null) {
                    if (index < courseListBean.getPageCount()) {
                        index++;
                        getListData();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else refreshLayout.finishRefresh();
            }
        });

        // Resets to page 1 and clears the no-more-data flag so load-more works again after the
        // last page was reached; finishRefresh runs right after the request is issued, not when it
        // returns.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            index = 1;
            getListData();
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    /**
     * The adapter is built once, with the shared empty view; later calls swap its data in place,
     * including null data.
     */
    private void initAdapter(List<CourseListApp.DataBean> data) {
        if (adapter == null) {
            adapter = new MyCourseAdapter(data);
            adapter.setEmptyView(getEmptyView());
            recyclerView.setAdapter(adapter);
        } else
            adapter.setNewData(data);
    }

    CourseListApp courseListBean;

    @Override
    public void Success(String json) {
        // Every response overwrites courseListBean, so a response that parses to null also leaves
        // load-more with no page count.
        courseListBean = baseGson.fromJson(json, CourseListApp.class);
        if (courseListBean != null && courseListBean.getData() != null) {
            // A non-empty page replaces the rows at index 1 and appends otherwise; an empty or
            // missing list goes through initAdapter(null) whatever the index.
            if (courseListBean.getData().size() > 0) {
                if (index == 1) {
                    initAdapter(courseListBean.getData());
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addData(courseListBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                initAdapter(null);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            initAdapter(null);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // The listener is set again on every response; the row list is read through this.adapter
        // because the lambda parameter shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CourseDetailActivity.class);
            List<CourseListApp.DataBean> list = this.adapter.getData();
            CourseListApp.DataBean dataBean = list.get(position);
            // Seven row fields are copied into a CourseListApp1 and handed to
            // EventBusUtils.postSticky before the detail screen starts.
            CourseListApp1 courseListApp1 = new CourseListApp1();
            courseListApp1.setAuthor(dataBean.getAuthor());
            courseListApp1.setCourseId(dataBean.getId());
            courseListApp1.setCourseName(dataBean.getCourseName());
            courseListApp1.setImages(dataBean.getImages());
            courseListApp1.setEducation(dataBean.getEducation());
            courseListApp1.setPublishingDate(dataBean.getPublishingDate());
            courseListApp1.setPublishingHouse(dataBean.getPublishingHouse());
            EventBusUtils.postSticky(courseListApp1);
            // School rows for userType 2 pass getId, every other case parses getCourseId with
            // Long.parseLong, which throws NumberFormatException on non-numeric text.
            if (userType == 2 && isSchool) {
                intent.putExtra("courseId", list.get(position).getId());
            } else {
                intent.putExtra("courseId", Long.parseLong(list.get(position).getCourseId()));
            }
            intent.putExtra("isSchool", isSchool);
            intent.putExtra("isMine", true);
            intent.putExtra("courseName", list.get(position).getCourseName());
            intent.putExtra("IsBuy", list.get(position).isBuy());
            startActivity(intent);
        });
    }

    @Override
    public void Error(String errorMsg, int errorCode) {
        // Only stops the refresh and load-more indicators; index and the shown rows stay as they
        // were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        if (isSchool) {
            if (userType == 2) {
                map.put("UseType", "" + type);
                map.put("Education", "" + education);
                map.put("Keyword", "");
                map.put("Status", "-1");
                map.put("PageIndex", index + "");
                map.put("PageSize", PageSize + "");
                map.put("CourseType", "0");
            } else if (userType == 1) {
                map.put("pageIndex", index + "");
                map.put("pageSize", PageSize + "");
            }
        } else {
            map.put("pageIndex", index + "");
            map.put("pageSize", PageSize + "");
        }
        return map;
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back icon.
        onFinsh();
    }

    /**
     * Drops the view and adapter references held in fields, then finishes the activity.
     */
    private void onFinsh() {
        tv_title = null;
        spinner3 = null;
        spinner4 = null;
        adapter = null;
        linearLayoutManager = null;
        iv_back = null;
        finish();
    }
}
