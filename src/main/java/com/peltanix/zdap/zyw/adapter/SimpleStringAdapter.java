/*
 * Puts each string of the list into the tv_menu_name view of the fixed item_menu layout; no
 * initial list is passed in.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

public class SimpleStringAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public SimpleStringAdapter() {
        super(R.layout.item_menu);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        viewHolder.setText(R.id.tv_menu_name,item);
    }
}
