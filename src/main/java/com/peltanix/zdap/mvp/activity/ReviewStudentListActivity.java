/*
 * Keeps the full student list from the intent in allData and shows a copy of it in
 * ReviewStudentListAdapter. Every text change runs filter, which rebuilds the shown list from
 * allData, so clearing the search brings every entry back. Tapping a row sends that row's user id
 * back to the caller and closes the screen. There is no presenter, so createPresenter returns
 * null.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ReviewStudentListAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ReviewDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程任务批阅: 作答学生列表(由 ReviewDetailActivity 以 "ReviewDetailBean" 传入),
 * 可按姓名/学号搜索; 选中学生后以结果码 120 返回其 "StudentUserId".
 */
public class ReviewStudentListActivity extends BaseMvpActivity {

    /**
     * Starts as an empty list, so the adapter and filter still work when the extra is missing or
     * has no data.
     */
    private List<ReviewDetailBean.DataBean> allData = new ArrayList<>();
    private ReviewStudentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_student_list);
        ReviewDetailBean bean = (ReviewDetailBean) getIntent().getSerializableExtra("ReviewDetailBean");
        if (bean != null && bean.getData() != null) {
            allData = bean.getData();
        }
        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        RecyclerView rv = findViewById(R.id.review_student_list_rv);
        EditText search = findViewById(R.id.review_student_search);
        // 这里的学生记录没有批阅状态, 不提供状态筛选
        findViewById(R.id.statistics_cls_btn).setVisibility(View.GONE);
        titleName.setText("批阅列表");
        titleBackBtn.setOnClickListener(v -> finish());

        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a copy, so lists it later receives through setNewData never alter
        // allData.
        adapter = new ReviewStudentListAdapter(new ArrayList<>(allData));
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            // position indexes the adapter's current list, which may be filtered, so the id
            // belongs to the row the user tapped.
            intent.putExtra("StudentUserId", adapter.getData().get(position).getUserId());
            setResult(120, intent);
            finish();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed first, so input made only of spaces shows everyone.
                filter(s.toString().trim());
            }
        });
    }

    private void filter(String key) {
        // An empty key restores the full list as a fresh copy.
        if (key.length() == 0) {
            adapter.setNewData(new ArrayList<>(allData));
            return;
        }
        List<ReviewDetailBean.DataBean> list = new ArrayList<>();
        for (ReviewDetailBean.DataBean item : allData) {
            String name = item.getStudentName() == null ? "" : item.getStudentName();
            String no = item.getStudentNo() == null ? "" : item.getStudentNo();
            // A case-sensitive substring match on name or number. For example, key "03" matches
            // student number "2021003". A null name or number is treated as "", so it never
            // matches a non-empty key.
            if (name.contains(key) || no.contains(key)) {
                list.add(item);
            }
        }
        adapter.setNewData(list);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
