/*
 * Stores a string list for a layout the caller chooses, but convert binds no data, so each row
 * shows only what that layout itself defines.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：首页分类列表的适配器
 */

public class ClassifyTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClassifyTopAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

    }
}
