/*
 * Shows a list of FormSubjectEntity.DataBean entries, one row each, writing the subject name into
 * the tv_item_cont view of the layout passed in.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.FormSubjectEntity;

import java.util.List;

public class RowSecAdapter extends BaseQuickAdapter<FormSubjectEntity.DataBean, BaseViewHolder> {

    /**
     * The caller chooses the row layout, but it must contain a tv_item_cont text view.
     */
    public RowSecAdapter(int layoutResId, List<FormSubjectEntity.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FormSubjectEntity.DataBean dataBean) {

        holder.setText(R.id.tv_item_cont,dataBean.getSubjectName());

    }

}
