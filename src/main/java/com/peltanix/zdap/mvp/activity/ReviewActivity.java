/*
 * Loads the subjective questions of one course task through BKcTaskPresenter, which takes taskId
 * from getMapInfo, and lists them in ReviewAdapter. Success parses the reply twice: Gson builds
 * the question list, and fastjson reads "Data.StudentCount" for setNum. A row tap hands task id,
 * question id, score, the adapter's total and that question's checked count to
 * ReviewDetailActivity. Every onResume after the first reloads the list.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ReviewAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.ReviewBean;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程任务批阅: 列出任务 "TaskId" 中的主观(简答)题及已批阅人数(GetShortQuestionListByTask),
 * 点击某题进入 ReviewDetailActivity 逐个学生打分.
 */
public class ReviewActivity extends BaseMvpActivity<BKcTaskPresenter> implements BKcTaskContract.View {

    private String taskId;
    private ReviewAdapter reviewAdapter;
    /**
     * Skips the first onResume, because onCreate has already made the first request.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        taskId = getIntent().getStringExtra("TaskId");
        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        RecyclerView review_rv = findViewById(R.id.review_rv);
        titleName.setText("批阅");
        titleBackBtn.setOnClickListener(v -> finish());
        review_rv.setLayoutManager(new LinearLayoutManager(this));
        reviewAdapter = new ReviewAdapter();
        reviewAdapter.setEmptyView(getEmptyView());
        review_rv.setAdapter(reviewAdapter);
        reviewAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReviewBean.DataBean.ShortQuestionsBean item = reviewAdapter.getData().get(position);
            Intent intent = new Intent(ReviewActivity.this, ReviewDetailActivity.class);
            intent.putExtra("TaskId", taskId);
            intent.putExtra("QuestionId", item.getQuestionId());
            intent.putExtra("QuestionScroe", item.getScore());
            // AllNum is the StudentCount most recently set on the adapter.
            intent.putExtra("AllNum", reviewAdapter.getAllNum());
            intent.putExtra("Num", item.getCheckedCount());
            startActivity(intent);
        });
        presenter.GetShortQuestionListByTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从批阅详情返回后刷新已批阅人数
        if (!isFirst) {
            presenter.GetShortQuestionListByTask();
        }
        // Cleared after the first resume, so every later resume triggers a reload.
        isFirst = false;
    }

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    @Override
    public void Success(String data) {
        ReviewBean bean = baseGson.fromJson(data, ReviewBean.class);
        // When Gson yields no bean or no Data, both the count and the list stay as they were.
        if (bean == null || bean.getData() == null) {
            return;
        }
        // 作答学生总数, 显示为 "已批阅/总数"
        JSONObject json = JSON.parseObject(data).getJSONObject("Data");
        if (json != null) {
            // getIntValue gives 0 when "StudentCount" is missing.
            reviewAdapter.setNum(json.getIntValue("StudentCount"));
        }
        // Each load replaces the whole list rather than appending to it.
        reviewAdapter.setNewData(bean.getData().getShortQuestions());
    }

    @Override
    public void Error(String code, int page) {
        ToastUtils.showToast(code);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        return map;
    }
}
