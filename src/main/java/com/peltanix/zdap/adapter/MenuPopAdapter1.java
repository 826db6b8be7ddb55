/*
 * Lists NameListBean.DataBean entries by name in tv_1 of the caller's layout. It works like
 * MenuPopAdapter except for the item type and the getter used.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.NameListBean;

import java.util.List;

public class MenuPopAdapter1 extends BaseQuickAdapter<NameListBean.DataBean,BaseViewHolder> {

    public MenuPopAdapter1(int layoutId, List<NameListBean.DataBean> list) {
        super(layoutId,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameListBean.DataBean item) {
        helper.setText(R.id.tv_1,item.getName());
    }

}
