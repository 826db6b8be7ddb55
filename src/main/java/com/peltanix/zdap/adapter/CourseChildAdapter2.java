/*
 * Lists section files from SecFileBeanOut, writing each file name into tv_title and its section
 * name into tv_2 in the layout the caller passes.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.SecFileBeanOut;

import java.util.List;

public class CourseChildAdapter2 extends BaseQuickAdapter<SecFileBeanOut,BaseViewHolder> {
    public CourseChildAdapter2(int layoutResId, @Nullable List<SecFileBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecFileBeanOut item) {
        helper.setText(R.id.tv_title,item.getFileName());
        helper.setText(R.id.tv_2,item.getSectionName());
    }
}
