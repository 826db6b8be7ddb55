/*
 * Lists the sections of a chapter, prefixing each name with a number taken from its layout
 * position plus one.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PracticeKzSxBean;

import java.util.List;

public class TeachMaterialRightAdapter extends BaseQuickAdapter<PracticeKzSxBean.DataBean, BaseViewHolder> {
    public TeachMaterialRightAdapter(int layoutResId, @Nullable List<PracticeKzSxBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeKzSxBean.DataBean item) {
        TextView item_name=helper.getView(R.id.item_teach_material_right_name);

        // Example: the row at position 0 shows "第1节:" followed by the name.
        String s="第" + (helper.getLayoutPosition() + 1) + "节:";
        item_name.setText(s+item.getName());
    }
}
