/*
 * Holds a list of strings in item_review_subject_detail rows; convert writes nothing to the row,
 * so each row shows its layout unchanged.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

import java.util.List;

/**
 * @Description：测评客观详情adapter
 */
public class ReviewSubjectDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReviewSubjectDetailAdapter(List<String> data) {
        super(R.layout.item_review_subject_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
