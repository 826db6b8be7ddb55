/*
 * Draws selectable name chips whose text colour and background follow each item's isIsSelected
 * flag. Selection lives in the data, so toggling a chip means changing the flag and refreshing its
 * row.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XZSListBean;

public class XZSSeletedAdapter extends BaseQuickAdapter<XZSListBean.DataBean, BaseViewHolder> {

    public XZSSeletedAdapter(){
        super(R.layout.item_xzs_seleted);
    }

    @Override
    protected void convert(BaseViewHolder helper, XZSListBean.DataBean item) {
        TextView title = helper.getView(R.id.item_xzs_seleted_name);
        if (!TextUtils.isEmpty(item.getName())){
            title.setText(item.getName());
        }
        // Selected chips get red text and kz_seleted_child_shape, others grey text and
        // item_kz_nomal_child; each branch sets both, so a chip never mixes styles from the two
        // states.
        if (item.isIsSelected()){
            title.setTextColor(Color.parseColor("#F44235"));
            title.setBackgroundResource(R.drawable.kz_seleted_child_shape);
        }else {
            title.setTextColor(Color.parseColor("#666666"));
            title.setBackgroundResource(R.drawable.item_kz_nomal_child);
        }
    }
}
