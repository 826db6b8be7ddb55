/*
 * Binds student results into item_review_student_list rows with name, number and score.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ReviewDetailBean;

import java.util.List;

/**
 * @Description：测评适配器
 */
public class ReviewStudentListAdapter extends BaseQuickAdapter<ReviewDetailBean.DataBean, BaseViewHolder> {

    public ReviewStudentListAdapter(List<ReviewDetailBean.DataBean> data) {
        super(R.layout.item_review_student_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewDetailBean.DataBean item) {

        // An empty or null name or number skips setText and keeps the view's previous text, while
        // the score is always set, turned into text by appending "".
        if (!TextUtils.isEmpty(item.getStudentName())) {
            helper.setText(R.id.item_review_student_name, item.getStudentName());
        }
        if (!TextUtils.isEmpty(item.getStudentNo())) {
            helper.setText(R.id.item_review_student_no, item.getStudentNo());
        }
        helper.setText(R.id.item_review_student_score, item.getScore() + "");
    }
}
