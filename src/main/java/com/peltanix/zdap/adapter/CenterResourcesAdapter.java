/*
 * Shows each category string in the fixed item_center_resources layout, which the no-argument
 * constructor selects, by writing the string into the classify-name text view.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

/**
 * 描述：中心-资源：粗线布局显示分类--分类Adapter
 */
public class CenterResourcesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CenterResourcesAdapter() {
        super(R.layout.item_center_resources);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_center_classify_name,item);
    }
}
