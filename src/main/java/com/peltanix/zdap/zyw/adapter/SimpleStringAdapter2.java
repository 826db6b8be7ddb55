package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.Weiget.AddMinusView;
import com.peltanix.zdap.zyw.entity.StrAndIntBean;

import java.util.List;

/**
 * Name plus an AddMinusView per row; the view's inventory and chosen count are reset from the item on every bind.
 */
public class SimpleStringAdapter2 extends BaseQuickAdapter<StrAndIntBean,BaseViewHolder> {

    public SimpleStringAdapter2(int layoutResId, List<StrAndIntBean> beanList) {
        super(layoutResId,beanList);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, StrAndIntBean item) {
        viewHolder.setText(R.id.tv_content,item.getName());
        AddMinusView view = viewHolder.getView(R.id.view_add_or_del);
        // Set on each bind because the recycled AddMinusView would otherwise keep the previous
        // row's count. The chosen count is kept in the item, so it outlives a recycled row.
        view.setInventory(item.getCount());
        view.setOnNowNumListener(nowNum -> item.setSelCount(nowNum));
        view.setText(item.getSelCount() + "");
    }
}
