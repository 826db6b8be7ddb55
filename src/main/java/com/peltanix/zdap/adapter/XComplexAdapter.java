/*
 * Shows the name of each comprehensive case assessment in its row.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XComplexBean;

/**
 * X类综合案例能力测评Adapter
 */

public class XComplexAdapter extends BaseQuickAdapter<XComplexBean.DataBean, BaseViewHolder> {
    public XComplexAdapter() {
        super(R.layout.item_x_complex);
    }

    @Override
    protected void convert(BaseViewHolder helper, XComplexBean.DataBean item) {
        // Empty names are skipped, leaving the row's current text.
        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.item_x_complex_name, item.getName());
    }
}
