/*
 * Lists XZSListBean entries in item_ppwindow_b_task rows and shows only each entry's name. The
 * text is written only when the name is non-empty, so an empty name leaves it unchanged.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XZSListBean;

public class XTaskPpwindowAdapter extends BaseQuickAdapter<XZSListBean.DataBean, BaseViewHolder> {


    public XTaskPpwindowAdapter(){
        super(R.layout.item_ppwindow_b_task);
    }
    @Override
    protected void convert(BaseViewHolder helper, XZSListBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.item_ppwindow_b_task_name,item.getName());
        }
    }
}
