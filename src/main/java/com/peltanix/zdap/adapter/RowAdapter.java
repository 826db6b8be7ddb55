/*
 * Shows a list of FormAbstractEntity.DataBean entries, one row each, writing the entry's name into
 * the tv_item_cont view of the layout passed in.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.FormAbstractEntity;

import java.util.List;

public class RowAdapter extends BaseQuickAdapter<FormAbstractEntity.DataBean, BaseViewHolder> {

    /**
     * The caller chooses the row layout, but it must contain a tv_item_cont text view.
     */
    public RowAdapter(int layoutResId, List<FormAbstractEntity.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FormAbstractEntity.DataBean dataBean) {
        holder.setText(R.id.tv_item_cont,dataBean.getName());
    }
}
