/*
 * Reuses the bookkeeping voucher web page for the single closing-entry question. It rewrites the
 * intent into the extras the parent reads, then hides four buttons that do not apply to a single
 * question.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peltanix.zdap.R;

/**
 * 结账 - 结转(损益结转)题: 与会计分录页相同的 H5 做题页(路由 /topic), 题目为 "QuestionId".
 * 从 MainDrawerActivity 进入时传的是 "caseId"/"endTime", 这里换成会计分录页读取的 "id"/"startDate";
 * 结转只有这一道题, 所以不显示上一题/下一题和按题列表取的单据/提示按钮.
 */
public class SettleAccountsWebActivity extends BookkeepingVoucherWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Extras are rewritten before super.onCreate so that the parent reads them; id falls back
        // from caseId to compId, then to 0.
        intent.putExtra("id", intent.getLongExtra("caseId", intent.getLongExtra("compId", 0)));
        intent.putExtra("startDate", intent.getStringExtra("endTime"));
        intent.putExtra("quesitionPosition", 0);
        intent.putExtra("isLast", false);
        setIntent(intent);
        super.onCreate(savedInstanceState);
        hide(R.id.tv_bill);
        hide(R.id.tv_master);
        hide(R.id.tv_pre);
        hide(R.id.tv_next);
    }

    private void hide(int id) {
        // Ids that are not present in the inflated layout are skipped.
        View v = findViewById(id);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }
}
