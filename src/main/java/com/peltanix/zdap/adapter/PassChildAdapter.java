/*
 * Holds PassGuanZEntity items in a caller-chosen row layout. convert writes nothing, so each row
 * shows the layout exactly as inflated.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.entity.PassGuanZEntity;

import java.util.List;

public class PassChildAdapter extends BaseQuickAdapter<PassGuanZEntity, BaseViewHolder> {
    public PassChildAdapter(int layoutResId, @Nullable List<PassGuanZEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassGuanZEntity item) {
    }
}
