/*
 * Shows each subject as its code, a space and its subject name in the row's tv_item_cont text
 * view.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class EntrySecAdapter extends BaseQuickAdapter<NewSubjectEntity.DataBean,BaseViewHolder>{

    public EntrySecAdapter(int layoutResId, @Nullable List<NewSubjectEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSubjectEntity.DataBean item) {
        // Either branch builds the same code-space-name text, so code 1001 with subject name X
        // gives 1001 X whether or not StringUtil treats the name as empty.
        if(StringUtil.isEmpty(item.getSubjectName())){
            helper.setText(R.id.tv_item_cont,item.getSubjectCode()+" "+item.getSubjectName());
        }else{
            helper.setText(R.id.tv_item_cont,item.getSubjectCode()+" "+item.getSubjectName());
        }
    }
}
