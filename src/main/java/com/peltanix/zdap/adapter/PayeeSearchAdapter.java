/*
 * Binds payee search results into a caller-chosen row layout, showing only each entry's name in
 * tv_item_cont.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PayeeSearchEntity;

import java.util.List;

public class PayeeSearchAdapter extends BaseQuickAdapter<PayeeSearchEntity.DataBean, BaseViewHolder> {
    public PayeeSearchAdapter(int layoutResId, @Nullable List<PayeeSearchEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayeeSearchEntity.DataBean item) {

        // No click targets are registered here, so taps reach only the adapter's whole-row
        // listener, if one is set.
        helper.setText(R.id.tv_item_cont, item.getName());

    }
}
