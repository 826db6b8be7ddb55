/*
 * Lists pre-class entries for students, for any bean type that implements
 * ClsPrepareManagerStuListBeanInt. Rows use item_clspre_stu_list by default, or a layout the
 * caller passes. Each bind writes title and creation time, and registers the two clickable areas.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClsPrepareManagerStuListBeanInt;

import java.util.List;

/**
 * 课前列表的通用适配器
 */
public class ClsPrePareManagerStuListAdapter<T extends ClsPrepareManagerStuListBeanInt>  extends BaseQuickAdapter<T, BaseViewHolder> {


    public ClsPrePareManagerStuListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ClsPrePareManagerStuListAdapter() {
        super(R.layout.item_clspre_stu_list);
    }

    public ClsPrePareManagerStuListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Clicks on ll_right and cl_content arrive at the adapter's item-child-click listener,
        // distinguished by view id.
        helper.addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.cl_content);
        helper.setText(R.id.tv_title, ""+item.getTitle())
                .setText(R.id.tv_date, ""+item.getCreatTime());
        // ll_right is shown only when isRemark() is true, so rows without a remark expose just the
        // content area.
        helper.setVisible(R.id.ll_right, item.isRemark());
    }
}
