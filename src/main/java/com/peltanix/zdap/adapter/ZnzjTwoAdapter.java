/*
 * Binds one row per random-question type: the type name from StringUtils, the maximum question
 * count and the currently chosen count. Two views are registered for child clicks, so the
 * adapter's child-click listener handles count changes.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.RandomQuestionTypeBean;
import com.peltanix.zdap.utils.StringUtils;

public class ZnzjTwoAdapter extends BaseQuickAdapter<RandomQuestionTypeBean.DataBean, BaseViewHolder> {
    public ZnzjTwoAdapter() {
        super(R.layout.item_znzj_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, RandomQuestionTypeBean.DataBean item) {
        helper.addOnClickListener(R.id.item_znzj_two_j);
        helper.addOnClickListener(R.id.item_znzj_two_add);
        helper.setText(R.id.item_znzj_two_question_type, StringUtils.getQuestionTypeName(item.getQuestionType()));
        helper.setText(R.id.item_znzj_two_all_num, "最多" + item.getQuestionCount() + "题");
        // Appending "" passes the count as text rather than as an int, which setText would read as
        // a string resource id.
        helper.setText(R.id.item_znzj_two_num, item.getSeletedQCount() + "");

    }
}
