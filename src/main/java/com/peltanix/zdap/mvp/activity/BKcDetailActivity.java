/*
 * Shows one course task's exam paper and its list of questions. It reads the task bean and TaskId
 * from the intent and asks the presenter for the task by id, with getMapInfo supplying taskId.
 * Success parses the JSON into BKcDetailBean, fills the title and question count, and hands the
 * topic list to the adapter. Tapping a question opens ExamCourseSecActivityCopy at that position
 * with the paper's course id, exam id and name. The info button opens BKcJmxxActivity with the
 * task bean.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BKcDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BKcDetailBean;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.zyw.activity.ExamCourseSecActivityCopy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BKcDetailActivity extends BaseMvpActivity<BKcTaskPresenter> implements BKcTaskContract.View {
    private RecyclerView b_kc_detail_rv;
    private BKcDetailAdapter bKcDetailAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<String> mData = new ArrayList<>();
    private ImageView b_kc_detail_back;
    private TextView b_kc_detail_title;
    private TextView b_kc_detail_num;
    private TextView b_kc_detail_jmxx;
    private String taskId = "";
    private BKcDetailBean.DataBean kcDetailInfo;
    /**
     * Kept non-null, falling back to an empty bean when the extra is missing, so the info button
     * always has a bean to pass on.
     */
    private BKcTaskListBean.DataBean dataBean = new BKcTaskListBean.DataBean();

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_kc_detail);
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        dataBean = (BKcTaskListBean.DataBean) getIntent().getSerializableExtra("BKcTaskListBean");
        if (dataBean == null) {
            dataBean = new BKcTaskListBean.DataBean();
        }
        taskId = getIntent().getStringExtra("TaskId");
        b_kc_detail_rv = (RecyclerView) $(R.id.b_kc_detail_rv);
        b_kc_detail_back = (ImageView) $(R.id.b_kc_detail_back);
        b_kc_detail_title = (TextView) $(R.id.b_kc_detail_title);
        b_kc_detail_jmxx = (TextView) $(R.id.b_kc_detail_jmxx);
        b_kc_detail_num = (TextView) $(R.id.b_kc_detail_num);
        b_kc_detail_jmxx.setText("卷面信息");
        b_kc_detail_jmxx.setBackgroundResource(R.color.transparent);
        // Sent once per onCreate, and the answer arrives in Success.
        presenter.GetCourseTaskInfoById();
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        b_kc_detail_rv.setLayoutManager(linearLayoutManager);
        bKcDetailAdapter = new BKcDetailAdapter();
        b_kc_detail_rv.setAdapter(bKcDetailAdapter);
    }

    private void initLsn() {
        bKcDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // kcDetailInfo is set only in Success, in the same step that gives the adapter its
                // items. So any row that can be clicked already has kcDetailInfo in place.
                Intent intent = new Intent(BKcDetailActivity.this, ExamCourseSecActivityCopy.class);
                intent.putExtra("isTeacherTask", true);//是老师传过来的试卷数据
                intent.putExtra("CourseId", kcDetailInfo.getCourseId());
                intent.putExtra("Mode", 2);
                intent.putExtra("invisible", false);
                intent.putExtra("examId", kcDetailInfo.getExamId());
                intent.putExtra("gradeId", 0);
                intent.putExtra("subtitle", kcDetailInfo.getName());
                intent.putExtra("position", position);

                startActivity(intent);

            }
        });
        b_kc_detail_back.setOnClickListener(v -> {
            finish();
        });
        b_kc_detail_jmxx.setOnClickListener(v -> {
            startActivity(new Intent(BKcDetailActivity.this, BKcJmxxActivity.class).putExtra("BKcTaskListBean", dataBean));
        });
    }

    @Override
    public void Success(String data) {
        BKcDetailBean bKcDetailBean = baseGson.fromJson(data, BKcDetailBean.class);
        if (bKcDetailBean != null && bKcDetailBean.getData() != null) {
            kcDetailInfo = bKcDetailBean.getData();
            if (!TextUtils.isEmpty(bKcDetailBean.getData().getName())) {
                b_kc_detail_title.setText(bKcDetailBean.getData().getName());
            }
            // A null or empty topic list leaves the count text and the adapter's rows as they
            // were. Otherwise the count is the list size, e.g. 25 topics show 25.
            if (bKcDetailBean.getData().getTopicDetail() != null && bKcDetailBean.getData().getTopicDetail().size() > 0) {
                b_kc_detail_num.setText(bKcDetailBean.getData().getTopicDetail().size() + "");
                bKcDetailAdapter.setNewData(bKcDetailBean.getData().getTopicDetail());
            }
        }

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        // taskId is whatever the intent held; without the extra it is null, and HashMap stores
        // that null value.
        map.put("taskId", taskId);
        return map;
    }

    @Override
    public void Error(String msg, int type) {

    }
}
