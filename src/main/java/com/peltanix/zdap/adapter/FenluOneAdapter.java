/*
 * Displays each SummaryBean's name as its row's only text, using a caller-supplied layout that
 * must contain tv_item_cont.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.h5.SummaryBean;

import java.util.List;

public class FenluOneAdapter extends BaseQuickAdapter<SummaryBean, BaseViewHolder> {

    /**
     * The data list may be null.
     */
    public FenluOneAdapter(int layoutResId, @Nullable List<SummaryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SummaryBean item) {
        helper.setText(R.id.tv_item_cont,item.getName());
    }
}
