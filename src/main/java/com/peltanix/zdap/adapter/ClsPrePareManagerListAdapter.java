/*
 * Lists pre-class preparation entries for any bean type that implements
 * ClsPrepareManagerListBeanInt. Rows use item_clspre_list by default, or a layout the caller
 * passes. Each bind registers four clickable child views. It writes title, class name, class time
 * and tip, and gives the end button a fixed label.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClsPrepareManagerListBeanInt;
import com.peltanix.zdap.utils.CommonUtils;

import java.util.List;

/**
 * 课前列表的通用适配器
 */
public class ClsPrePareManagerListAdapter<T extends ClsPrepareManagerListBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {


    public ClsPrePareManagerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ClsPrePareManagerListAdapter() {
        super(R.layout.item_clspre_list);
    }

    public ClsPrePareManagerListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.cl_content)
                .addOnClickListener(R.id.tv_end_cls)
                .addOnClickListener(R.id.tv_detail);

        // The "" prefix makes a null value show as "null". Class time goes into tv_date.
        helper.setText(R.id.tv_title, ""+item.getTitle())
                .setText(R.id.tv_cls_name, ""+item.getClsName())
                .setText(R.id.tv_date, ""+item.getClsTime())
                .setText(R.id.tv_tip, ""+item.getTip());
        // The end button's label does not depend on the item. It is always the str_tj string
        // resource.
        helper.setText(R.id.tv_end_cls, CommonUtils.getResourceStr(R.string.str_tj));

    }
}
