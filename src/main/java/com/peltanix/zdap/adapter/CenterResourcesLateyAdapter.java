/*
 * Inflates item_center_resources_latey for each string item, but convert binds nothing, so every
 * row shows only the layout's own static content, whatever list is supplied.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

/**
 * 描述：中心-资源：展示分类子项分类--分类子项Adapter
 */

public class CenterResourcesLateyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CenterResourcesLateyAdapter() {
        super(R.layout.item_center_resources_latey);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //暂时不用
    }
}
