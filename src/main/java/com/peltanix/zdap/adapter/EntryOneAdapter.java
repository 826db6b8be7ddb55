/*
 * Shows each summary entry's name as the single text of its row, in a layout supplied by the
 * caller that must contain tv_item_cont.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.NewSummaryEntity;

import java.util.List;

public class EntryOneAdapter extends BaseQuickAdapter<NewSummaryEntity.DataBean, BaseViewHolder> {

    /**
     * The data list may be null.
     */
    public EntryOneAdapter(int layoutResId, @Nullable List<NewSummaryEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSummaryEntity.DataBean item) {
         helper.setText(R.id.tv_item_cont,item.getName());
    }
}
