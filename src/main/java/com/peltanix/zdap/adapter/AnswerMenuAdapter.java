/*
 * Shows each string in the list as the menu name of its row.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

import java.util.List;

public class AnswerMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AnswerMenuAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Concatenating with an empty string turns a null item into the text null.
        helper.setText(R.id.tv_menu_name,""+item);
    }
}
