/*
 * Lists department entries for a popup. It writes each DepartListBean.DataBean's department name
 * into tv_1 of the layout the caller supplies along with the list.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.DepartListBean;

import java.util.List;

public class MenuPopAdapter extends BaseQuickAdapter<DepartListBean.DataBean,BaseViewHolder> {

    public MenuPopAdapter(int layoutId, List<DepartListBean.DataBean> list) {
        super(layoutId,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartListBean.DataBean item) {
        helper.setText(R.id.tv_1,item.getDepartmentName());
    }

}
