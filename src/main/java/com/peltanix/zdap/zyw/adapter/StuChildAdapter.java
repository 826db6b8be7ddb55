/*
 * Shows each student of a generic list as a checkbox labelled with the name and checked from the
 * item's selected flag. The checkbox is registered as a child click. The adapter never writes the
 * tick back into the item, so the flag changes only where the click listener sets it.
 */
package com.peltanix.zdap.zyw.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.StuNameBeanInt;

public class StuChildAdapter<T extends StuNameBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {
    public StuChildAdapter() {
        super(R.layout.item_static_xue_c);
    }
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        CheckBox tv_content = (CheckBox) helper.getView(R.id.tv_content);
        tv_content.setText(item.getName());
        tv_content.setChecked(item.isSel());
        helper.addOnClickListener(R.id.tv_content);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
