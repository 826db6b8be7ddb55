/*
 * Generic adapter over a raw BaseQuickAdapter that takes its layout and data from the caller;
 * convert is empty, so rows show only their layout.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class testAdapter extends BaseQuickAdapter {
    /**
     * @param layoutResId layout id
     * @param data        data
     */
    public testAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
