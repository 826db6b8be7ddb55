/*
 * Adapts a list of strings to rows of the fixed item_home_case layout; convert writes nothing, so
 * every row looks as inflated whatever its string.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

public class HomeCaseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeCaseAdapter() {
        super(R.layout.item_home_case);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
