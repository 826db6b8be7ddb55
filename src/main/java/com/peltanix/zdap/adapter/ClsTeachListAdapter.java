/*
 * Lists teaching entries for any bean type that implements ClsTeachListBeanInt. There is no
 * no-argument constructor, so callers must pass a layout. Each row shows the title and registers
 * ll_right and cl_content for child clicks.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClsTeachListBeanInt;

import java.util.List;

/**
 * 授课列表的通用适配器
 */
public class ClsTeachListAdapter<T extends ClsTeachListBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {


    public ClsTeachListAdapter(int layoutResId) {
        super(layoutResId);
    }


    public ClsTeachListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.addOnClickListener(R.id.ll_right).addOnClickListener(R.id.cl_content);
        // With the "" prefix, a null title shows as "null".
        helper.setText(R.id.tv_title, "" + item.getTitle());
    }
}
