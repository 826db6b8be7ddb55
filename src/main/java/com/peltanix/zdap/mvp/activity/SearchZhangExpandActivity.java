/*
 * Reads the search context from the intent, titles the page by curPos and hosts one fragment in
 * fl_content. When curPos is 0 that is the balance-table fragment, filtered by searchStr and
 * SubjectType; otherwise it is the ledger fragment for subjectId. No presenter is used here, and
 * the fragment receives everything it needs as arguments.
 */
package com.peltanix.zdap.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment;
import com.peltanix.zdap.mvp.fragment.TrainZhangFragment2;

/**
 * 账簿搜索结果: 在账簿页(TrainZhangActivity)搜索并选中一个科目后, 只显示该科目的账.
 * "curPos" 为 0 时是科目余额表(按科目编码 "searchStr" 和 "SubjectType" 过滤), 其他为该科目("subjectId")的账.
 */
public class SearchZhangExpandActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_zhang_expand);
        long caseId = getIntent().getLongExtra("caseId", 0);
        long gradeId = getIntent().getLongExtra("gradeId", 0);
        String dateStr = getIntent().getStringExtra("dateStr");
        int subjectType = getIntent().getIntExtra("SubjectType", 0);
        String searchStr = getIntent().getStringExtra("searchStr");
        int curPos = getIntent().getIntExtra("curPos", 0);
        long subjectId = getIntent().getLongExtra("subjectId", 0);

        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        iv_back.setColorFilter(Color.parseColor("#333333"));
        iv_back.setOnClickListener(v -> finish());
        // curPos 0 gives the balance-table title, 1 the detail-ledger title, and any other value,
        // for example 2, the general-ledger title.
        tv_title.setText(curPos == 0 ? "科目余额表" : (curPos == 1 ? "明细账" : "总账"));

        BaseFragment fragment;
        if (curPos == 0) {
            // The case and grade ids are passed as strings, so a missing extra arrives as "0".
            fragment = TrainZhangFragment2.newInstance("" + caseId, "" + gradeId, dateStr, searchStr, subjectType);
        } else {
            // Both ledger modes share this fragment; it receives subjectId and a true flag rather
            // than the search text.
            fragment = TrainZhangFragment.newInstance("" + caseId, "" + gradeId, dateStr, true, subjectId);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
