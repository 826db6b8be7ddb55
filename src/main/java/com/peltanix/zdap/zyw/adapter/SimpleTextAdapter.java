/*
 * Puts each string of the given list into the tv_1 view of whatever layout the caller passes in;
 * nothing else in the row is bound.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

import java.util.List;

public class SimpleTextAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SimpleTextAdapter(int layoutResId,List<String> stringList) {
        super(layoutResId,stringList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        viewHolder.setText(R.id.tv_1,item);
    }
}
