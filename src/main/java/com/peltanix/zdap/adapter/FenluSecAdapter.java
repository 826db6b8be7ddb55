/*
 * Shows each subtype as its subject code, followed by a space and a label, in the row's
 * tv_item_cont view.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class FenluSecAdapter extends BaseQuickAdapter<SubTypeBeanOut, BaseViewHolder>{

    public FenluSecAdapter(int layoutResId, @Nullable List<SubTypeBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubTypeBeanOut item) {
        // The label falls back to the plain name when StringUtil treats the subject name as empty,
        // so code 2001 with an empty subject name and name Y gives 2001 Y.
        if(StringUtil.isEmpty(item.getSubjectName())){
            helper.setText(R.id.tv_item_cont,item.getSubjectCode()+" "+item.getName());
        }else{
            helper.setText(R.id.tv_item_cont,item.getSubjectCode()+" "+item.getSubjectName());
        }
    }
}
