/*
 * Binds one self-test case card with its duration, question count, total score and name, and
 * registers two buttons whose taps go to the adapter's child-click listener.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XTestCaseBean;

/**
 * X类案例自助评测练习
 */

public class XCaseTrainingAdapter extends BaseQuickAdapter<XTestCaseBean.DataBean, BaseViewHolder> {
    public XCaseTrainingAdapter() {
        super(R.layout.item_x_case_training);
    }

    @Override
    protected void convert(BaseViewHolder helper, XTestCaseBean.DataBean item) {
        // The two button ids are passed through the item-child-click callback, so the owner
        // decides which action each one starts.
        helper.addOnClickListener(R.id.item_x_case_training_zizhu)
                .addOnClickListener(R.id.item_x_case_training_moni);

        // Labels carry fixed prefixes and units, e.g. totalMinutes 90 gives "时长：90分钟" and
        // totalScore 100 gives "总分：100分".
        helper.setText(R.id.item_x_case_training_date, "时长：" + item.getTotalMinutes() + "分钟");
        helper.setText(R.id.item_x_case_training_num, "题量：" + item.getQuestionCount());
        helper.setText(R.id.item_x_case_training_scroe, "总分：" + item.getTotalScore() + "分");
        // The name is set only when non-empty.
        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.item_x_case_training_name, item.getName());
    }
}
