/*
 * Binds one item detail row of the self-test practice with its name, mastery rate and question
 * count; it uses the same row layout as XComplexDetailAdapter.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XQuestionDetailBean;

/**
 * X类案例自助评测练习Detail Adapter
 */

public class XQuestionDetailAdapter extends BaseQuickAdapter<XQuestionDetailBean.DataBean.ItemDetailBean, BaseViewHolder> {
    public XQuestionDetailAdapter() {
        super(R.layout.item_x_question_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, XQuestionDetailBean.DataBean.ItemDetailBean item) {
        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.item_x_question_detail_title, item.getName());
        // The mastery rate gets a percent sign, e.g. 75 becomes "75%".
        helper.setText(R.id.item_x_question_detail_num1, item.getMasteryRate() + "%");
        // The question count is prefixed with its label, e.g. 8 gives "题量：8".
        helper.setText(R.id.item_x_question_detail_num, "题量：" + item.getTopicCount());
    }
}
