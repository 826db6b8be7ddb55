/*
 * Lists after-class homework for any bean type that implements ClsAfterStuListBeanInt. Rows use
 * item_cls_aft_list by default, or a layout the caller passes. Each bind registers four child
 * views for clicks, which the host receives through the adapter's child-click listener. The bind
 * also writes title, status text, class name and class time into text views.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClsAfterStuListBeanInt;

import java.util.List;

/**
 * 课后作业列表的通用适配器
 */
public class ClsAfterTaskListAdapter<T extends ClsAfterStuListBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {


    public ClsAfterTaskListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ClsAfterTaskListAdapter() {
        super(R.layout.item_cls_aft_list);
    }

    public ClsAfterTaskListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Child clicks go through BaseQuickAdapter's item-child-click listener, so the host must
        // set that listener and tell ll_right, cl_content, tv_end_cls and tv_detail apart by view
        // id.
        helper.addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.cl_content)
                .addOnClickListener(R.id.tv_end_cls)
                .addOnClickListener(R.id.tv_detail);

        // Prefixing "" turns every value into a String, so a null title shows the text "null"
        // rather than an empty view. The class time is written into tv_tip.
        helper.setText(R.id.tv_title, "" + item.getTitle())
                .setText(R.id.tv_status, "" + item.getStatuStr())
                .setText(R.id.tv_cls_name, "" + item.getClsName())
                .setText(R.id.tv_tip, "" + item.getClsTime());
    }
}
