/*
 * Binds review training task items of any ReviewTrainTaskBeanInt subtype into rows of the given
 * layout. Each row gets the item's title, a score followed by a unit suffix, and the case name.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ReviewTrainTaskBeanInt;

import java.util.List;

public class ReviewTrainTaskAdapter<T extends ReviewTrainTaskBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Creates the adapter with no initial data, so rows appear only after data is supplied through
     * the BaseQuickAdapter base class.
     */
    public ReviewTrainTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ReviewTrainTaskAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T rttbi) {

        if (!TextUtils.isEmpty(rttbi.getCaseName())){
            holder.setText(R.id.item_review_name,""+rttbi.getTitle());
        }

        holder.setText(R.id.item_reviewed_num,rttbi.getScore()+"分");
        holder.setText(R.id.item_review_score,rttbi.getCaseName());
    }
}
