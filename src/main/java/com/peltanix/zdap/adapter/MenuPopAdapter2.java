/*
 * Lists CaseInfBean position entries (PositionDtosBean) by name in tv_1 of the caller's layout,
 * one row per entry in the supplied list, and registers no click targets.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CaseInfBean;

import java.util.List;

public class MenuPopAdapter2 extends BaseQuickAdapter<CaseInfBean.DataBean.PositionDtosBean,BaseViewHolder> {

    public MenuPopAdapter2(int layoutId, List<CaseInfBean.DataBean.PositionDtosBean> list) {
        super(layoutId,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseInfBean.DataBean.PositionDtosBean item) {
        helper.setText(R.id.tv_1,item.getName());
    }

}
