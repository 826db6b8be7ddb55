/*
 * Binds popup list rows for any item type implementing BTaskPopupInterface. It shows getName, or
 * getCourseName when the name is empty.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.BTaskPopupInterface;

import java.util.List;

public class BTaskPpwindowAdapter<T extends BTaskPopupInterface> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BTaskPpwindowAdapter(List<T> bTaskPopupInterfaceList) {
        super(R.layout.item_ppwindow_b_task, bTaskPopupInterfaceList);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // A non-empty name takes priority over the course name. When both are empty, the text view
        // is left unchanged.
        if (TextUtils.isEmpty(item.getName())) {
            if (!TextUtils.isEmpty(item.getCourseName())) {
                helper.setText(R.id.item_ppwindow_b_task_name, item.getCourseName());
            }
        } else {
            helper.setText(R.id.item_ppwindow_b_task_name, item.getName());
        }
    }
}
