/*
 * Shows a paged list of per-user statistics for one task, whose id comes from the launching
 * intent. onCreate builds the views and list, asks the presenter for page 1, then wires the
 * listeners. The presenter reads taskId, pageIndex and pageSize through getMapInfo and reports
 * back through Success or Error. pageIndex and allPage are shared between the refresh and
 * load-more listeners and Success: a listener changes pageIndex before requesting, and Success
 * decides from the returned row count whether another page may exist. Tapping a row that has a
 * grade opens that user's answered questions in history mode.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XTaskTjDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XTaskTjDetailBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class XTaskTjActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private RecyclerView x_sx_task_tjdetail_rv;//任务统计列表
    private XTaskTjDetailAdapter xTaskTjDetailAdapter;//任务统计列表适配器
    private long taskId;//任务id
    private SmartRefreshLayout x_task_tj_sf;//刷新框
    /**
     * Starts at 1. On page 1 the reply replaces the list; on higher pages it is appended.
     */
    private int pageIndex = 1;//页面页码
    private int pageSize = 10;//页面数量
    /**
     * Not a server total. Success sets it to pageIndex when a page comes back short, or to
     * pageIndex + 1 when it is full, so load-more only goes on while the last page was full.
     */
    private int allPage = 0;//全部页码
    private LinearLayoutManager layoutManager;//线性
    private RelativeLayout titleBackbtn;//返回键

    private TextView titleName;//标题布局

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_task_tj);
        initViews();
        initRv();
        // Runs after initViews, because getMapInfo reads the taskId and pageIndex fields when this
        // request is built.
        presenter.GetTaskStatistical();
        initLsn();
    }


    /**
     * 初始化View
     */
    private void initViews() {
        // Falls back to 0 when the extra is missing, and 0 is then sent as the task id.
        this.taskId = getIntent().getLongExtra("taskId",0);
        x_sx_task_tjdetail_rv = (RecyclerView) findViewById(R.id.x_sx_task_tjdetail_rv);
        titleName = (TextView) findViewById(R.id.title_name);
        x_task_tj_sf = findViewById(R.id.x_task_tj_sf);
        titleBackbtn=findViewById(R.id.title_back_btn);
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_sx_task_tjdetail_rv.setLayoutManager(layoutManager);
        xTaskTjDetailAdapter = new XTaskTjDetailAdapter();
        x_sx_task_tjdetail_rv.setAdapter(xTaskTjDetailAdapter);
    }

    /**
     * 初始化监听器
     */
    private void initLsn() {

        xTaskTjDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A gradeId of 0 means this user has no graded answer, so there is no history to
                // open.
                if(xTaskTjDetailAdapter.getData().get(position).getGradeId()==0){
                    ToastUtils.showToast("当前用户未作答");
                    return;
                }
                // Passes the row's exam, case, grade and score, with the history flags set, so the
                // question list shows the earlier answers.
                startActivity(new Intent(XTaskTjActivity.this, XTaskQuestionListActivity.class)
                .putExtra("name",xTaskTjDetailAdapter.getData().get(position).getName())
                .putExtra("id", xTaskTjDetailAdapter.getData().get(position).getExamId())
                .putExtra("caseId", xTaskTjDetailAdapter.getData().get(position).getCaseId())
                .putExtra("gradeId", xTaskTjDetailAdapter.getData().get(position).getGradeId())
                .putExtra("isHistory", true)
                .putExtra("JNDType", true)
                .putExtra("historyScore", xTaskTjDetailAdapter.getData().get(position).getScore())
                );
            }
        });

        titleBackbtn.setOnClickListener(v->{
            finish();
        });
        /**
         * 刷新框关联更多加载
         */
        x_task_tj_sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Example: a full first page of 10 rows sets allPage to 2, so pageIndex becomes 2
                // and page 2 is requested. If that page returns 4 rows, allPage stays 2 and the
                // next pull reports no more data.
                if (pageIndex < allPage) {
                    pageIndex++;
                    presenter.GetTaskStatistical();
                } else {
                    x_task_tj_sf.finishLoadMoreWithNoMoreData();
                }
            }
        });
        /**
         * 刷新框关联刷新数据
         */
        x_task_tj_sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and clears the no-more-data flag so load-more works again after a
                // refresh.
                pageIndex = 1;
                x_task_tj_sf.setNoMoreData(false);
                presenter.GetTaskStatistical();
            }
        });
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId + "");//任务id
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

    @Override
    public void SuccessZs(String data) {

    }

    @Override
    public void Success(String data) {
        // Only the first element of data is read: its statistics list holds the rows of this page,
        // and its task name becomes the title.
        XTaskTjDetailBean xTaskTjDetailBean = baseGson.fromJson(data, XTaskTjDetailBean.class);
        if (xTaskTjDetailBean != null && xTaskTjDetailBean.getData() != null && xTaskTjDetailBean.getData().size()>0) {
            if(xTaskTjDetailBean.getData().get(0)!=null&&xTaskTjDetailBean.getData().get(0).getStatisticalDetaiList()!=null&&xTaskTjDetailBean.getData().get(0).getStatisticalDetaiList().size()>0){
                titleName.setText(xTaskTjDetailBean.getData().get(0).getTaskName());
                allPage = xTaskTjDetailBean.getData().get(0).getStatisticalDetaiList().size() < pageSize ? pageIndex : pageIndex + 1;
                // Page 1 ends a pull-to-refresh and replaces the rows; later pages end a load-more
                // and append their rows.
                if (pageIndex == 1) {
                    xTaskTjDetailAdapter.setNewData(xTaskTjDetailBean.getData().get(0).getStatisticalDetaiList());
                    x_task_tj_sf.finishRefresh();
                } else {
                    xTaskTjDetailAdapter.addData(xTaskTjDetailBean.getData().get(0).getStatisticalDetaiList());
                    x_task_tj_sf.finishLoadMore();
                }
            }else{
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // keeps the rows already shown and only stops both spinners.
                if (pageIndex == 1) {
                    xTaskTjDetailAdapter.setNewData(null);
                    xTaskTjDetailAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.emptyview_data1,null));
                }
                x_task_tj_sf.finishLoadMore();
                x_task_tj_sf.finishRefresh();
            }
        } else {
            if (pageIndex == 1) {
                xTaskTjDetailAdapter.setNewData(null);
                xTaskTjDetailAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.emptyview_data1,null));
            }
            x_task_tj_sf.finishLoadMore();
            x_task_tj_sf.finishRefresh();
        }
    }

    @Override
    public void Error(String data, int type) {
        // Undoes the increment made by load-more so the same page is asked for again next time.
        // Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        x_task_tj_sf.finishRefresh();
        x_task_tj_sf.finishLoadMore();
    }
}
