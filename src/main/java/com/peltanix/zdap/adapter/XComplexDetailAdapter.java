/*
 * Binds one case detail row of the comprehensive assessment with its name, mastery rate and
 * question count; it uses the same row layout as XQuestionDetailAdapter.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XComplexBean;

/**
 * X类综合案例能力测评Detail Adapter
 */

public class XComplexDetailAdapter extends BaseQuickAdapter<XComplexBean.DataBean.CaseDetailBean, BaseViewHolder> {
    public XComplexDetailAdapter() {
        super(R.layout.item_x_question_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, XComplexBean.DataBean.CaseDetailBean item) {
        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.item_x_question_detail_title, item.getName());
        // The mastery rate is shown with a percent sign, e.g. 80 becomes "80%".
        helper.setText(R.id.item_x_question_detail_num1, item.getMasteryRate() + "%");
        // The count is prefixed with the question-count label, e.g. 12 gives "题量：12".
        helper.setText(R.id.item_x_question_detail_num, "题量：" + item.getTopicCount());
    }
}
