/*
 * Binds one past self-test attempt: the case name, the submit time, the time used and the score.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XQuestionHistoryBean;
import com.peltanix.zdap.utils.DateUtils;

/**
 * X类案例自助评测练习
 */

public class XQuestionHistoryAdapter extends BaseQuickAdapter<XQuestionHistoryBean.DataBean, BaseViewHolder> {
    public XQuestionHistoryAdapter() {
        super(R.layout.item_x_question_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, XQuestionHistoryBean.DataBean item) {
        // The case name and the submit time are each written only when non-empty.
        if (!TextUtils.isEmpty(item.getCaseName()))
            helper.setText(R.id.x_question_history_name, item.getCaseName());
        // The submit time is shown after its label as the string it arrives in, without parsing.
        if (!TextUtils.isEmpty(item.getSubmitTime()))
            helper.setText(R.id.x_question_history_endtime, "交卷时间：" + item.getSubmitTime());
        // usedSeconds is formatted by DateUtils.GetMinutes and placed after the time-used label.
        helper.setText(R.id.x_question_history_date, "用时：" + DateUtils.GetMinutes(item.getUsedSeconds()));
        // The score always gets the "分" suffix, e.g. 90 becomes "90分".
        helper.setText(R.id.x_question_history_score, item.getScore() + "分");
    }
}
